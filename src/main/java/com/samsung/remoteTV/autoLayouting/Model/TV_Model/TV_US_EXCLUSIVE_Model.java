/*
 * Retailer-exclusive US TV: uses TV_US_Model unchanged, apart from rebuilding tab_order as {0, 1, 2}.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

public class TV_US_EXCLUSIVE_Model extends TV_US_Model {
    public TV_US_EXCLUSIVE_Model(){
            super();
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }
}
