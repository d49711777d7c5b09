/*
 * 5.1-channel 3D home theatre: BD_HTS_5_1_Model with the 3D sound key in place of the subtitle key.
 */
package com.samsung.remoteTV.autoLayouting.Model.BD_Model;

import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class BD_HTS_5_1_3D_Model extends BD_HTS_5_1_Model {

	@Override
	protected void fill_Full_D_HotKeys() {
		super.fill_Full_D_HotKeys();
		putKey(R.id.full_d_2_2_holder, REMOCONCODE.REMOCON_BD_3D_SOUND, R.string.string_3d_Sound, R.drawable.btn_3d_action);
	}
}
