/*
 * Chinese TV of the 1180 series: TV_EU_1180_Model with the Chinese label of the source key.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.smartview.R;

public class TV_CHINA_1180_Model extends TV_EU_1180_Model {
    public TV_CHINA_1180_Model(){
            super();
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }

	protected void fill_Full_A() {
		super.fill_Full_A();
		_associationTable.put(R.id.full_a_top_string_center, new ItemDescription(null, R.string.string_Source_cn,0));
	}
}
