/*
 * Italian TV of the 1050 series: uses TV_EU_1050_Model unchanged, apart from rebuilding tab_order as {0, 1, 2}.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

public class TV_ITALY_1050_Model extends TV_EU_1050_Model {
    public TV_ITALY_1050_Model(){
            super();
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }
}
