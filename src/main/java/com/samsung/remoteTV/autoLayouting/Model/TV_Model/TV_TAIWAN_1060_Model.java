/*
 * Taiwanese TV of the 1060 series, the base of the Taiwanese series: TV_US_1060_Model with the Taiwanese label of
 * the centred source key.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.smartview.R;

public class TV_TAIWAN_1060_Model extends TV_US_1060_Model {
    public TV_TAIWAN_1060_Model(){
            super();
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }

	protected void fill_Full_A() {
		super.fill_Full_A();
		_associationTable.put(R.id.full_a_top_string_center, new ItemDescription(null, R.string.string_tw_Source,0));
	}
}
