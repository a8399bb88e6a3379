// Stand-in for androidx's AccessibilityNodeProviderCompat API 19 platform provider.
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.ui.TaggedDispatcher;

/**
 * Text search isn't overridden, so the platform default answers it; androidx's provider forwards
 * it to the compat provider.
 */
public class ProviderApi19 extends AccessibilityNodeProvider {
    final TaggedDispatcher compat;

    public ProviderApi19(TaggedDispatcher compat) {
        this.compat = compat;
    }

    private static AccessibilityNodeInfo unwrap(NodeInfo node) {
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return unwrap(compat.getSlotAt(virtualViewId));
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        return unwrap(compat.getSlot(focus));
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.performAction(virtualViewId, action, arguments);
    }
}
