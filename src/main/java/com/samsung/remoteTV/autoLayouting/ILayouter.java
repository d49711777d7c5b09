/*
 * Contract for filling a view hierarchy from a Model under a holder id.
 */
package com.samsung.remoteTV.autoLayouting;

import android.view.View;

import com.samsung.remoteTV.autoLayouting.Model.Model;

public interface ILayouter {

	View ApplyLayoutForModel(Model device, View viewParent, int idHolder);
}
