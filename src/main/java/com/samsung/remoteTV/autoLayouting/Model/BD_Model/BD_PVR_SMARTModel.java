/*
 * Blu-ray recorder with smart features: BD_PVRModel whose first control key opens the smart hub.
 */
package com.samsung.remoteTV.autoLayouting.Model.BD_Model;

import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class BD_PVR_SMARTModel extends BD_PVRModel {

	@Override
	protected void fill_Full_B_HotKeys() {
		super.fill_Full_B_HotKeys();
		putKey(R.id.control_full_b_1, REMOCONCODE.REMOCON_CONTENTS, R.string.string_SmartHub, R.drawable.btn_02_action);
	}
}
