/*
 * 3D Blu-ray player: BD_PModel with the 3D key in place of the subtitle key of the hot-key row.
 */
package com.samsung.remoteTV.autoLayouting.Model.BD_Model;

import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class BD_P_3DModel extends BD_PModel {

	@Override
	protected void fill_Full_D_HotKeys() {
		super.fill_Full_D_HotKeys();
		putKey(R.id.full_d_bd_p_3, REMOCONCODE.REMOCON_BD_3D, R.string.string_threeD, R.drawable.btn_3d_action);
	}
}
