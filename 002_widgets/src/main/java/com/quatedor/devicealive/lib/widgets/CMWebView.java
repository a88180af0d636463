package com.quatedor.devicealive.lib.widgets;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatedor.devicealive.lib.DAContent;
import com.quatedor.devicealive.lib.PackageContainer;
import com.quatedor.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Provides a basic web browser widget.
 * 
 * 
 * Usage
 * -----
 * 
 * 	{
 *		"cmd": "WebView",
 *		...props...
 *		"on_page_finished": { "cmd": "SetVar", "varname": "strWebViewUrl", "value": "#" }
 *	}
 *
 *
 * Note
 * ----
 * 
 *	Setting a variable to an URL ("varname", "value" in Set Variable Action) will navigate the Web View to the URL.
 *
 * 
 * Props
 * -----
 * 		type: "WebView"
 * 		url: a URL to load
 * 		file: load a file in project assets directory
 * 		fileparams: additinal parameters for the file to load
 * 		on_page_finished: triggered when page is fully loaded
 * 		clear_cache: clears cache on load (default=true)
 * 		zoom_controls: display built-in zoom controls (default=false)
 * 		dom_storage_enabled: set DOM Storage enabled (default=true)
 * 		javascript_enabled: set JavaScript enabled (default=true)
 * 		initial_scale: initial zoom scale
 */
public class CMWebView extends CMView {
	public static final String LOG_ID = "DAContent.WebView";
	private WebView	mWidget;
	private String	mUrl; // the last URL this content loaded itself: only pages of its origin may use the bridge
	

	public CMWebView() {
		Log.i(LOG_ID, "new");
	}
	
	
	@Override
	protected void init(){
		super.init();
		mWidget = new WebView(mActivity);
		if (mObj.optBoolean("clear_cache", true)) mWidget.clearCache(true);
		mWidget.getSettings().setJavaScriptEnabled(mObj.optBoolean("javascript_enabled", true));
		mWidget.setWebViewClient(new DAWebViewClient(this));
		mWidget.setWebChromeClient(new DAWebChromeClient(this));
		// Scripts see this object as the global "_bridge_"; only @JavascriptInterface methods are
		// callable, so only action() is reachable.
		mWidget.addJavascriptInterface(new JavaScriptBridge(this), "_bridge_");

		mWidget.getSettings().setBuiltInZoomControls(mObj.optBoolean("zoom_controls", false));
		mWidget.getSettings().setDomStorageEnabled(mObj.optBoolean("dom_storage_enabled", true));
		// 0 leaves scaling to the WebView default.
		mWidget.setInitialScale(mObj.optInt("initial_scale", 0));
		
		mView = mWidget;
		super.init();
	}
	
	
	@Override
	public void destroy(){
		super.destroy();
		if (mWidget!=null) mWidget.destroy();
	}
	
	
// VAR
	@Override
	public Object getVar(String subtype){
		return mWidget.getUrl();
	}
	
	
	@Override
	public void setVar(Object value){
		try {
			// If value is null, toString() throws before mUrl is assigned, so the previous origin
			// stays.
			mWidget.loadUrl(mUrl = value.toString());
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * @return whether url has the origin (scheme, host, port) of the last URL this content loaded itself
	 */
	private boolean isOwnOrigin(String url) {
		// Until a url or file prop or setVar has loaded something, every bridge call is refused.
		if (url==null || mUrl==null) return false;
		Uri a = Uri.parse(url), b = Uri.parse(mUrl);
		return String.valueOf(a.getScheme()).equalsIgnoreCase(String.valueOf(b.getScheme())) && String.valueOf(a.getHost()).equalsIgnoreCase(String.valueOf(b.getHost())) && a.getPort()==b.getPort();
	}
	

// SETUP	
	@Override
	public void updateProps(JSONObject props) {
		Log.i(LOG_ID, "updateProps()");
		super.updateProps(props); // update base-class first
		
		try {
			if (props.has("url")) mWidget.loadUrl(mUrl = props.optString("url", null)); //sets the initial URL
			if (props.has("file")) {
				// fileparams is appended after the path (for example "?id=3"); optString gives ""
				// when it is absent.
				mWidget.loadUrl(mUrl = "file://"+PackageContainer.resolveAssetPath(props.getString("file"))+props.optString("fileparams"));
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	

// JAVASCRIPT BRIDGE
	/**
	 * Implements a javascript bridge.
	 */
	public class JavaScriptBridge {
		DAContent mParent;
		
		/**
		 * Constructor 
		 * 
		 * @param parent
		 */
		JavaScriptBridge(DAContent parent) {
			Log.i(LOG_ID, "new JavaScriptBridge()");
			mParent = parent;
		}

		
		@Override
		public String toString() {
			Log.i(LOG_ID, "JSBridge: toString()");
			return "JsBridge";
		}
		
		
		public void xx() {
			Log.i(LOG_ID, "JSBridge: xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
		}
		
		
		@JavascriptInterface
		public void action(final String s) {
			Log.i(LOG_ID, "JSBridge: call(string): " + s);
			try {
				// The argument must be a JSON array text; anything else throws, is logged here and
				// runs no action.
				final JSONArray arr = new JSONArray(s);
				if (arr!=null) {
					mParent.mController.postDelayed(new Runnable() { public void run() {
						// The page URL is read when the posted task runs, not when the script
						// called, so a page that navigated away in between is refused.
						if (!isOwnOrigin(mWidget.getUrl())) { Log.i(LOG_ID, "JSBridge: refused for " + mWidget.getUrl()); return; }
						Log.i(LOG_ID, "JSBridge: action: " + arr);
						mParent.doAction(arr);
					}}, 1L);
				} else {
					Log.i(LOG_ID, "JSBridge: arr = null");
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}

		
		public void _action(final Object o) {
			Log.i(LOG_ID, "JSBridge: call(object)!");
			Log.i(LOG_ID, "JSBridge: call(object): " + o);
		}
	}
	
// WEB VIEW CLIENT
	/**
	 * Implements Android WebViewClient
	 * 
	 */
	public class DAWebViewClient extends WebViewClient {
		CMWebView mParent;
		
		
		DAWebViewClient(CMWebView parent) {
			Log.i(LOG_ID, "new DAWebViewClient()");
			mParent = parent;
		}
		

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url){
			Log.i(LOG_ID, "** webviewclient: shouldOverrideUrlLoading: " + url);
			// Links load in place and do not update mUrl, so after following a link to another
			// origin the bridge refuses calls.
			return false;
		}
		

		@Override
		public void onPageFinished(WebView view, String url) {
			Log.i(LOG_ID, "** webviewclient: onPageFinished: " + url);
			// Fires for every finished page, including pages reached by following links.
			CMWebView.this.doAction(mParent.getEventHandler("on_page_finished"));
	    }
	}


// WEB CHROME CLIENT
	/**
	 * Implements Android WebChromeClient
	 * 
 	 */
	public class DAWebChromeClient extends WebChromeClient {
		CMWebView mParent;
		AlertDialog mDialog;
		JsPromptResult mResult;
		View.OnAttachStateChangeListener mDetachListener;

		
		DAWebChromeClient(CMWebView parent) {
			Log.i(LOG_ID, "new DAWebChromeClient()");
			mParent = parent;
		}
		
		
		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			Log.i(LOG_ID, "** webchrome: " + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + " " + consoleMessage.message());
			// Returning true stops the WebView from logging the message itself.
			return true;
		}


		@Override
		public boolean onJsPrompt(WebView view, String url, String message, final String defaultValue, final JsPromptResult result) {
			Log.i(LOG_ID, "** webchrome: onJsPrompt: "+url+", "+message+", "+defaultValue);

			AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
			LinearLayout l = new LinearLayout(mActivity);
			l.setOrientation(LinearLayout.VERTICAL);
			
			TextView tv = new TextView(mActivity);
			tv.setText(message);
			tv.setTextSize(24);
			l.addView(tv);

			final EditText e = new EditText(mActivity);
			e.setSingleLine(true);
			e.setText(defaultValue);
			l.addView(e);

			builder.setView(l)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dlg, int which) {
		            try {
		            	dlg.dismiss();
            			mDialog = null;
		            	mResult.confirm(e.getText().toString());
		            	mResult = null;
		            } catch(Exception ex) {
		            }
		        }})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dlg, int which) {
		            try {
		            	dlg.dismiss();
						mDialog = null;
			            // Cancel hands the page the default value; only back or outside dismissal
			            // makes prompt() return null.
			            mResult.confirm(defaultValue);
			            mResult = null;
		            } catch(Exception ex) {
		            }
		        }})
				.setOnCancelListener(new DialogInterface.OnCancelListener() { public void onCancel(DialogInterface dlg) {
					mDialog = null;
					if (mResult!=null) { mResult.cancel(); mResult = null; }
				}});

			// cancel the pending prompt and close the dialog when the web view goes away
			if (mDetachListener==null) view.addOnAttachStateChangeListener(mDetachListener = new View.OnAttachStateChangeListener() {
				@Override
				public void onViewAttachedToWindow(View v) {
				}

				@Override
				public void onViewDetachedFromWindow(View v) {
					// Ends the pending prompt() so the page is not left waiting after the view is
					// gone.
					if (mResult!=null) { mResult.cancel(); mResult = null; }
					if (mDialog!=null) { mDialog.dismiss(); mDialog = null; }
				}
			});

			mResult = result;
			mDialog = builder.create();
			mDialog.show();
			// Having returned true, the result must be confirmed or cancelled by the dialog or the
			// detach listener.
			return true; //means weve handled it (web shouldnt do it)
		}
	}
}
