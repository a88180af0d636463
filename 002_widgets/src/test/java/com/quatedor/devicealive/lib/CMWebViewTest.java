/*
 * Tests CMWebView only through DAContent command lists, the way a script would use it. run()
 * passes a JSON array to the root DAContent. Its create() builds the class CM plus the command
 * name, adds it to the shared mContents, then calls init and updateProps. CMView.init adds each
 * view to android.R.id.content, so webView(i) finds the i-th WebView in the order they were
 * created. The assertions read state that Robolectric's shadows record (URLs loaded, settings,
 * clients, JavaScript interfaces). The prompt tests call onJsPrompt on the WebChromeClient and
 * then use the dialog it shows.
 */
package com.quatedor.devicealive.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.quatedor.devicealive.lib.widgets.CMWebView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CMWebViewTest {
	private Activity activity;
	private DAContent script;

	@Before
	public void setUp() {
		// setup() takes the activity through creation up to the resumed state, so its content view
		// exists for addContentView.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Each test gets a new root, so variables and content do not carry over between tests.
		// PackageContainer's folder is static, so a test that loads a file must open the package
		// itself.
		script = new DAContent(activity);
	}

	private void run(String actions) throws Exception {
		script.doAction(new JSONArray(actions));
	}

	private WebView webView(int index) {
		return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
	}

	private String lastLoaded(int index) {
		return shadowOf(webView(index)).getLastLoadedUrl();
	}

	@Test
	public void createsAWebViewWithItsPropsOnTheScreen() throws Exception {
		run("[{\"cmd\": \"WebView\", \"javascript_enabled\": false, \"zoom_controls\": true, \"dom_storage_enabled\": false}]");
		assertTrue(script.mContents.get(0) instanceof CMWebView);
		WebView view = webView(0);
		assertTrue(shadowOf(view).wasClearCacheCalled());
		assertFalse(view.getSettings().getJavaScriptEnabled());
		assertTrue(view.getSettings().getBuiltInZoomControls());
		assertFalse(view.getSettings().getDomStorageEnabled());
	}

	@Test
	public void loadsAUrlOrAFileFromTheContentPackage() throws Exception {
		PackageContainer.open(new File("/content/demo"));
		run("[{\"cmd\": \"WebView\", \"url\": \"https://example.org/a.html\"},"
				+ " {\"cmd\": \"WebView\", \"file\": \"page.html\", \"fileparams\": \"?x=1\"}]");
		assertEquals("https://example.org/a.html", lastLoaded(0));
		assertEquals("file:///content/demo/assets/page.html?x=1", lastLoaded(1));
	}

	@Test
	public void setVarNavigatesTheBoundWebViewOnlyWhenTheValueChanges() throws Exception {
		// setVariable stores strUrl, finds no old value, and calls setVar on the WebView bound to
		// strUrl, which loads that URL.
		run("[{\"cmd\": \"WebView\", \"varname\": \"strUrl\"}, {\"cmd\": \"SetVar\", \"varname\": \"strUrl\", \"value\": \"https://example.org/b.html\"}]");
		assertEquals("https://example.org/b.html", lastLoaded(0));

		webView(0).loadUrl("about:blank");
		// The value is the same as before, so mVars.put returns an equal old value and setVariable
		// returns early; about:blank stays the last URL loaded.
		run("[{\"cmd\": \"SetVar\", \"varname\": \"strUrl\", \"value\": \"https://example.org/b.html\"}]");
		assertEquals("about:blank", lastLoaded(0));
	}

	@Test
	public void onPageFinishedRunsItsActionsWithHashForTheOwnUrl() throws Exception {
		// The value "#" makes setVariable ask the content running the action for its own value
		// through getVar. The test expects that value to be the URL of the finished page, which
		// then reaches the WebView bound to strSeen.
		run("[{\"cmd\": \"WebView\", \"url\": \"https://example.org/c.html\","
				+ " \"on_page_finished\": [{\"cmd\": \"SetVar\", \"varname\": \"strSeen\", \"value\": \"#\"}]},"
				+ " {\"cmd\": \"WebView\", \"varname\": \"strSeen\"}]");
		// The second WebView has no url or file, so it has loaded nothing yet.
		assertNull(lastLoaded(1));
		shadowOf(webView(0)).getWebViewClient().onPageFinished(webView(0), "https://example.org/c.html");
		assertEquals("https://example.org/c.html", lastLoaded(1));
	}

	@Test
	public void theJavaScriptBridgeRunsActionsThroughTheControllerForPagesOfItsOwnOrigin() throws Exception {
		run("[{\"cmd\": \"WebView\", \"varname\": \"strUrl\", \"url\": \"https://example.org/a.html\"}]");
		CMWebView.JavaScriptBridge bridge = (CMWebView.JavaScriptBridge) shadowOf(webView(0)).getJavascriptInterface("_bridge_");
		// The bridge method must carry @JavascriptInterface, because a page's script can only call
		// annotated methods of an interface added to a WebView.
		assertTrue(CMWebView.JavaScriptBridge.class.getMethod("action", String.class).isAnnotationPresent(JavascriptInterface.class));

		// A string that is not a JSON array must not throw, so that the next call still works.
		bridge.action("not a JSON array");
		bridge.action("[{\"cmd\": \"SetVar\", \"varname\": \"strUrl\", \"value\": \"https://example.org/d.html\"}]");
		// Nothing has loaded yet because the bridge posts its actions to mController on the main
		// looper. idleFor then runs the posted work.
		assertEquals("https://example.org/a.html", lastLoaded(0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals("https://example.org/d.html", lastLoaded(0));

		// a link took the page to another site
		shadowOf(webView(0)).pushEntryToHistory("https://other.example/x.html");
		bridge.action("[{\"cmd\": \"SetVar\", \"varname\": \"strUrl\", \"value\": \"https://other.example/y.html\"}]");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals("https://example.org/d.html", lastLoaded(0));
	}

	@Test
	public void unknownCommandsAreSkipped() throws Exception {
		// create() catches the failed class lookup for CMNoSuchWidget, logs it and returns. The
		// loop in doAction then goes on to the second command.
		run("[{\"cmd\": \"NoSuchWidget\"}, {\"cmd\": \"WebView\", \"url\": \"https://example.org/e.html\"}]");
		assertEquals("https://example.org/e.html", lastLoaded(0));
	}

	private JsPromptResult prompt() throws Exception {
		run("[{\"cmd\": \"WebView\", \"varname\": \"strUrl\"}]");
		// A result with a receiver that does nothing; its shadow records whether it was confirmed
		// or cancelled.
		JsPromptResult result = new JsPromptResult(r -> { });
		// true means the client shows the prompt itself instead of letting WebView handle it.
		assertTrue(shadowOf(webView(0)).getWebChromeClient().onJsPrompt(webView(0), "https://example.org/", "Your name?", "guest", result));
		return result;
	}

	@Test
	public void promptAnswersTheTypedTextOnOk() throws Exception {
		JsPromptResult result = prompt();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The expected layout: the dialog's custom frame holds one ViewGroup, with the message at
		// index 0 and an EditText at index 1 filled in with the default value.
		ViewGroup custom = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
		assertEquals("Your name?", ((TextView) custom.getChildAt(0)).getText().toString());
		EditText edit = (EditText) custom.getChildAt(1);
		assertEquals("guest", edit.getText().toString());
		edit.setText("Ada");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// idle() runs the messages the dialog posted, so the result is set and the dialog closed
		// before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Ada", result.getStringResult());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void promptAnswersTheDefaultOnCancelAndIsCancelledWhenDismissed() throws Exception {
		JsPromptResult result = prompt();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The negative button confirms the prompt with the default text; it does not cancel it.
		assertEquals("guest", result.getStringResult());

		// back button or a touch outside
		JsPromptResult dismissed = new JsPromptResult(r -> { });
		shadowOf(webView(0)).getWebChromeClient().onJsPrompt(webView(0), "https://example.org/", "Again?", "", dismissed);
		// cancel() acts like the back button or a touch outside the dialog, and that should cancel
		// the prompt.
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(dismissed).wasCancelled());
	}

	@Test
	public void destroyTakesTheWebViewAwayCancelsAPendingPromptAndUnbindsIt() throws Exception {
		JsPromptResult result = prompt();
		WebView view = webView(0);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

		// CMView.destroy removes the view from its parent, and DAContent.destroy removes the
		// content from mContents. That is why the later SetVar reaches nothing, and
		// getLastLoadedUrl stays null.
		script.mContents.get(0).destroy();
		assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
		assertTrue(shadowOf(view).wasDestroyCalled());
		assertTrue(shadowOf(result).wasCancelled());
		assertFalse(dialog.isShowing());
		run("[{\"cmd\": \"SetVar\", \"varname\": \"strUrl\", \"value\": \"https://example.org/f.html\"}]");
		assertNull(shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void consoleMessagesAreLogged() throws Exception {
		run("[{\"cmd\": \"WebView\"}]");
		shadowOf(webView(0)).getWebChromeClient().onConsoleMessage(new ConsoleMessage("hello", "page.js", 3, ConsoleMessage.MessageLevel.LOG));
		// Expected log format: "** webchrome: " followed by source:line and the message, under
		// CMWebView.LOG_ID.
		assertTrue(ShadowLog.getLogsForTag(CMWebView.LOG_ID).stream().anyMatch(l -> l.msg.equals("** webchrome: page.js:3 hello")));
	}
}
