/*
 * Host setting, not a stand-in: Robolectric's built-in shadow of TabHost keeps the tab indicators
 * out of the TabWidget, so TVRemoteTabController could not find them. These empty shadows replace
 * those of TabHost and its TabSpec and let the platform's own classes run.
 */
package stubs;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
