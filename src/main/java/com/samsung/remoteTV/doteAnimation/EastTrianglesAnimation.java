/*
 * The mirror image of WestTrianglesAnimation across its columns: every rule that West sets at
 * column c is set here at column 14 - c, in the same box.
 */
package com.samsung.remoteTV.doteAnimation;

import java.util.List;

public class EastTrianglesAnimation extends WestTrianglesAnimation{

	public EastTrianglesAnimation(int x_,
			int y_,
			Panel panel_)
	{
		super(x_, y_, panel_);
	}

	@Override
	public void SetTileRules(int offsetX_, int offsetY_, List<Integer> rules_)
	{
		super.SetTileRules(14 - offsetX_, offsetY_, rules_);
	}
}
