package com.quatedor.devicealive.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.quatedor.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of what a content script makes. A script is rooted in an Activity; the content that its
 * commands create shares the root's activity, controller and variables.
 *
 * Commands
 * --------
 *
 * 	{ "cmd": "SetVar", "varname": "strName", "value": "..." }
 * 		sets a variable; a value starting with "#" stands for this content's own value.
 * 		Content whose "varname" is that variable gets the new value.
 *
 * 	{ "cmd": "X", ...props... }
 * 		creates the widget CMX (see the widgets package).
 */
public class DAContent {
	public static final String LOG_ID = "DAContent";
	private static final String WIDGET_CLASS_PREFIX = "com.quatedor.devicealive.lib.widgets.CM";

	protected Activity mActivity;
	protected JSONObject mObj = new JSONObject();
	/** Runs actions on the main thread; the JavaScript bridge posts to it from the browser's thread. */
	public Handler mController;
	/** The script's variables. */
	Map<String, Object> mVars;
	/** The script's live content, told when a variable that it binds changes. */
	List<DAContent> mContents;


	/**
	 * Leaves activity, controller, variables and content list null; create() copies them from the
	 * creating content before init().
	 */
	protected DAContent() {
	}


	/**
	 * Roots a script in activity.
	 */
	public DAContent(Activity activity) {
		mActivity = activity;
		mController = new Handler(Looper.getMainLooper());
		mVars = new HashMap<>();
		mContents = new ArrayList<>();
	}


	protected void init() {
	}


	public void updateProps(JSONObject props) {
	}


	/**
	 * Afterwards a SetVar no longer reaches this content; subclasses detach their views before
	 * calling this.
	 */
	public void destroy() {
		mContents.remove(this);
	}


// VAR
	public Object getVar(String subtype) {
		return null;
	}


	public void setVar(Object value) {
	}


// ACTIONS
	/**
	 * @return the action(s) under name in this content's JSON, null when there are none
	 */
	protected JSONArray getEventHandler(String name) {
		// A single action object is wrapped so that callers always get an array; any other value
		// gives null.
		Object handler = mObj.opt(name);
		if (handler instanceof JSONObject) return new JSONArray().put(handler);
		return mObj.optJSONArray(name);
	}


	/**
	 * Runs each command of actions in order.
	 */
	public void doAction(JSONArray actions) {
		if (actions == null) return;
		for (int i = 0; i < actions.length(); i++) {
			JSONObject action = actions.optJSONObject(i);
			String cmd = action.optString("cmd");
			Log.i(LOG_ID, "doAction: " + cmd);
			// Any other cmd, even an empty one, is taken as a widget class name.
			if (cmd.equals("SetVar")) {
				setVariable(action.optString("varname"), action.opt("value"));
			} else {
				create(cmd, action);
			}
		}
	}


	private void setVariable(String name, Object value) {
		// A value such as "#x" stands for getVar("x") of this content.
		boolean own = value instanceof String && ((String) value).startsWith("#");
		if (own) value = getVar(((String) value).substring(1));
		Object old = mVars.put(name, value);
		// An unchanged value stops here, so bound content is not told again and, for example, a
		// WebView does not reload.
		if (value == null ? old == null : value.equals(old)) return;

		// the content that gave its own value holds it already
		for (DAContent content : new ArrayList<>(mContents)) {
			if (name.equals(content.mObj.optString("varname")) && !(own && content == this)) content.setVar(value);
		}
	}


	private void create(String cmd, JSONObject obj) {
		DAContent content;
		try {
			// getConstructor() finds only a public no-argument constructor; a widget class without
			// one is skipped like an unknown cmd.
			content = (DAContent) Class.forName(WIDGET_CLASS_PREFIX + cmd).getConstructor().newInstance();
		} catch (Exception e) {
			Log.i(LOG_ID, "unknown cmd: " + cmd);
			return;
		}
		// Shared state is set before init(), which for CMView already uses mActivity.
		content.mActivity = mActivity;
		content.mController = mController;
		content.mVars = mVars;
		content.mContents = mContents;
		content.mObj = obj;
		mContents.add(content);
		content.init();
		content.updateProps(obj);
	}
}
