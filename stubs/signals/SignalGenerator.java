// Stand-in for the ads SDK's signal generator: counts its webview start-ups.
package signals;

import com.google.android.gms.internal.ads.Dl;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalGenerator {
    public final Dl eventSink = new Dl();
    public final AtomicInteger retryCount = new AtomicInteger();
    public final AtomicBoolean webViewReady = new AtomicBoolean();
    public int webViewStarts;

    public void initializeWebView() {
        webViewStarts++;
    }
}
