/*
 * Teletext TV of the 1060 series: uses TV_READY_1180_Model unchanged, apart from rebuilding tab_order as {0, 1, 2}.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

public class TV_READY_1060_Model extends TV_READY_1180_Model {
    public TV_READY_1060_Model(){
            super();
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }
}
