/*
 * 7.1-channel 3D home theatre: BD_HTS_5_1_3D_Model with Neo:6 decoding in place of Pro Logic II.
 */
package com.samsung.remoteTV.autoLayouting.Model.BD_Model;

import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class BD_HTS_7_1_3D_Model extends BD_HTS_5_1_3D_Model {

	@Override
	protected void fill_Full_D_HotKeys() {
		super.fill_Full_D_HotKeys();
		putKey(R.id.full_d_1_2_holder, REMOCONCODE.REMOCON_BD_NEO6, R.string.string_NEO6, R.drawable.btn_02_action);
	}
}
