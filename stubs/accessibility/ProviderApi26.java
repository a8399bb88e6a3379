// Stand-in for androidx's AccessibilityNodeProviderCompat API 26 platform provider.
package accessibility;

import app.ui.TaggedDispatcher;

/**
 * Unlike androidx, this adds no override of addExtraDataToAccessibilityNodeInfo, so the platform's
 * empty default applies.
 */
public class ProviderApi26 extends ProviderApi19 {
    public ProviderApi26(TaggedDispatcher compat) {
        super(compat);
    }
}
