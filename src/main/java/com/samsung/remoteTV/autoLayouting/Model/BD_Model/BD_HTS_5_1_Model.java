/*
 * 5.1-channel home theatre: its sound grid offers Pro Logic II decoding.
 */
package com.samsung.remoteTV.autoLayouting.Model.BD_Model;

import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class BD_HTS_5_1_Model extends BD_HTSModel {

	@Override
	protected void fill_Full_D_HotKeys() {
		super.fill_Full_D_HotKeys();
		putKey(R.id.full_d_1_2_holder, REMOCONCODE.REMOCON_BD_PL2, R.string.string_PL_II, R.drawable.btn_02_action);
	}
}
