/*
 * Base TV model whose only change is the tab order 0, 1, 2.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

public class TV_default_Model extends TvModel {

	public TV_default_Model() {
		super();

		tab_order = new int[3];
        tab_order[1] = 1;
        tab_order[2] = 2;
        tab_order = tab_order.clone();
	}
}
