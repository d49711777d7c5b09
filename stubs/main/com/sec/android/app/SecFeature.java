/*
 * Stand-in for the phone platform's feature flags, which TVOutRestriction reads by reflection:
 * this phone has HDMI TV out, served by the tvoutservice that android.os.ITvOutService stands in
 * for.
 */
package com.sec.android.app;

public class SecFeature {
	public boolean SEC_USES_TVOUT_HDMI = true;
}
