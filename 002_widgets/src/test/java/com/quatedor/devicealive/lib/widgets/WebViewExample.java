package com.quatedor.devicealive.lib.widgets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quatedor.devicealive.lib.DAContent;
import com.quatedor.devicealive.lib.PackageContainer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * Example: does the host's part (an Activity and a content package folder), runs a command list
 * that makes a WebView, then a SetVar on its variable, and prints each URL the WebView loaded.
 * Run: mvn -q -pl 002_widgets test -Dtest=WebViewExample
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewExample {
	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A temporary folder with assets/index.html serves as the content package.
		File folder = Files.createTempDirectory("content").toFile();
		new File(folder, "assets").mkdir();
		Files.writeString(new File(folder, "assets/index.html").toPath(), "<html><body>Hello</body></html>");
		PackageContainer.open(folder);

		DAContent script = new DAContent(activity);
		script.doAction(new JSONArray("[{\"cmd\": \"WebView\", \"varname\": \"strWebViewUrl\","
				+ " \"file\": \"index.html\", \"fileparams\": \"?lang=en\","
				+ " \"on_page_finished\": {\"cmd\": \"SetVar\", \"varname\": \"strLastPage\", \"value\": \"#\"}}]"));
		ViewGroup content = activity.findViewById(android.R.id.content);
		WebView webView = (WebView) content.getChildAt(0);
		// Expected to print the file URL of assets/index.html followed by ?lang=en.
		System.out.println("loaded: " + shadowOf(webView).getLastLoadedUrl());

		// A changed value, so the bound WebView navigates to it.
		script.doAction(new JSONArray("[{\"cmd\": \"SetVar\", \"varname\": \"strWebViewUrl\", \"value\": \"https://example.org/next.html\"}]"));
		System.out.println("loaded: " + shadowOf(webView).getLastLoadedUrl());
	}
}
