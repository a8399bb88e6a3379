// Stand-in for androidx's AccessibilityNodeInfoCompat: wraps a platform node.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfo {
    /**
     * androidx hides the wrapped node behind unwrap(); here it is a public field.
     */
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
