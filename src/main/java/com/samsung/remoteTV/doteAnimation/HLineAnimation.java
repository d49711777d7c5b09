/*
 * VLineAnimation turned on its side: every rule that VLine sets at (column, row) is set here at
 * (row, column), so the line runs thirty columns to the right of the anchor, three rows high.
 */
package com.samsung.remoteTV.doteAnimation;

import java.util.List;

public class HLineAnimation extends VLineAnimation{

	public HLineAnimation(int x_,
			int y_,
			Panel panel_)
	{
		super(x_, y_, panel_);
		_rect.top = (int)((_y0 - 3) * 20.0F + panel_.get_tilesYOffset());
		_rect.left = (int)((_x0 - 1) * 20.0F + panel_.get_tilesXOffset());
		_rect.bottom = (int)((_y0 + 3) * 20.0F + panel_.get_tilesYOffset());
		_rect.right = (int)((_x0 + 31) * 20.0F + panel_.get_tilesXOffset());
	}

	@Override
	public void SetTileRules(int offsetX_, int offsetY_, List<Integer> rules_)
	{
		super.SetTileRules(offsetY_, offsetX_, rules_);
	}
}
