// Stand-in for the ads SDK's signal generator: counts its webview start-ups.
package signals;

import com.google.android.gms.internal.ads.EventSink;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalGenerator {
    public final EventSink eventSink = new EventSink();
    public final AtomicInteger retryCount = new AtomicInteger();
    public final AtomicBoolean webViewReady = new AtomicBoolean();
    public int webViewStarts;

    public void initializeWebView() {
        webViewStarts++;
    }
}
