/*
 * Italian TV of the 1060 series: uses TV_ITALY_1180_Model unchanged, apart from rebuilding tab_order as {0, 1, 2}.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

public class TV_ITALY_1060_Model extends TV_ITALY_1180_Model {
    public TV_ITALY_1060_Model(){
            super();
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }
}
