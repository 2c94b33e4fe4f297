/*
 * Robolectric test that registers a WebView package, builds and then recreates MainActivity, and
 * checks the rebuilt activity's window security, media autoplay setting and loaded URL.
 */
package pl.jalbevio.app;

import static org.junit.Assert.*;

import android.content.pm.PackageInfo;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void recreatedActivityIsSecureAndPlaysMediaWithoutGesture() {
        // The shadow reports this package as the current WebView provider for any lookup made
        // while the activity is set up.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);

        // recreate() tears down and rebuilds the activity after setup, so the assertions check
        // state applied again on recreation, not only on first launch.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();

        // Masking the window flags leaves a nonzero value only when FLAG_SECURE is set.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        assertFalse(activity.getBridge().getWebView().getSettings().getMediaPlaybackRequiresUserGesture());
        assertEquals("https://localhost", activity.getBridge().getWebView().getUrl());
    }
}
