package pl.jalbevio.app;

import android.os.Bundle;
import android.view.WindowManager;

import com.getcapacitor.BridgeActivity;

// MainActivity — blokuje screenshoty/nagrywanie ekranu (FLAG_SECURE)
// oraz ustawia media playback bez wymogu user gesture

public class MainActivity extends BridgeActivity {
    /**
     * Called again whenever the activity is recreated, so both settings are reapplied to the new
     * window and WebView each time.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first: the base class sets up the bridge and WebView that bridge.getWebView()
        // below depends on.
        super.onCreate(savedInstanceState);

        // 🔐 FLAG_SECURE: blokuje screenshoty, screen recording i podgląd w "Nowe okna"
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        );

        // 🔊 Umożliwia odtwarzanie dźwięku bez user gesture (WebView)
        bridge.getWebView().getSettings().setMediaPlaybackRequiresUserGesture(false);
    }
}
