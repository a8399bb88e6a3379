// Stand-in for the ads SDK's webview start-up result.
package signals;

public class WebViewState {
}
