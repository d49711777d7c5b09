/*
 * Sets up a block of tile rules that is three columns wide and thirty rows tall, anchored at the
 * base-class tile (_x0, _y0). The constructor passes the position and panel to TileAnimation. It
 * then derives the bounding rectangle _rect from _x0, _y0 and the panel's tile offsets, and
 * finally calls GenerateRulesOfAnimation, which hands one value list per tile offset to
 * SetTileRules. The centre column gets its own table and the two side columns share a second one,
 * so the block is mirror-symmetric about column 0.
 */
package com.samsung.remoteTV.doteAnimation;

import java.util.Arrays;

public class VLineAnimation extends TileAnimation{

	public VLineAnimation(int x_,
			int y_,
			Panel panel_)
	{
		// The base constructor runs first and receives the 19 unchanged. The _x0 and _y0 used
		// below are read only after it returns.
		super(x_, y_, 19,panel_);
				// Each edge is a tile coordinate times 20.0F plus the panel offset, truncated to
				// int. With _x0 = 5, _y0 = 2 and zero offsets, this gives top 20, left 40, bottom
				// 660 and right 160. The box reaches one row above the anchor and 31 rows below
				// it, and three columns either side, which is wider than the columns 0 and ±1 that
				// receive rules.
				_rect.top = (int)((_y0 - 1) * 20.0F + panel_.get_tilesYOffset());
				_rect.left = (int)((_x0 - 3) * 20.0F + panel_.get_tilesXOffset());
				_rect.bottom = (int)((_y0 + 31) * 20.0F + panel_.get_tilesYOffset());
				_rect.right = (int)((_x0 + 3) * 20.0F + panel_.get_tilesXOffset());
		// Rules are generated only after _rect is filled, as the last step of construction.
		GenerateRulesOfAnimation();
	}
	
	@Override
	public void GenerateRulesOfAnimation()
	{		
		// Column 0 gets thirty rows, numbered 0 to 29, and every list ends in 0. Going down the
		// rows, the count of leading zeros grows by one about every three rows, so the same
		// falling run of values sits further along each list.
		SetTileRules(0, 0, Arrays.asList(254,248,239,227,211,192,167,136,88,0));
		SetTileRules(0, 1, Arrays.asList(255,250,242,231,216,198,175,146,105,0));
		SetTileRules(0, 2, Arrays.asList(255,252,245,235,221,204,183,156,120,59,0));
		SetTileRules(0, 3, Arrays.asList(85,253,247,238,226,210,190,165,132,83,0));
		SetTileRules(0, 4, Arrays.asList(0,254,250,241,230,215,196,173,143,102,0));
		SetTileRules(0, 5, Arrays.asList(0,255,251,244,234,220,202,181,153,117,49,0));
		SetTileRules(0, 6, Arrays.asList(0,180,253,247,237,224,208,188,162,129,76,0));
		SetTileRules(0, 7, Arrays.asList(0,0,254,249,240,228,213,195,171,140,96,0));
		SetTileRules(0, 8, Arrays.asList(0,0,255,251,243,232,218,201,180,150,112,38,0));
		SetTileRules(0, 9, Arrays.asList(0,0,246,253,246,236,223,206,186,160,125,70,0));
		SetTileRules(0, 10, Arrays.asList(0,0,0,254,248,239,227,212,193,168,137,91,0));
		SetTileRules(0, 11, Arrays.asList(0,0,0,255,250,242,231,218,199,176,148,107,22,0));
		SetTileRules(0, 12, Arrays.asList(0,0,0,255,252,245,235,222,205,184,157,121,62,0));
		SetTileRules(0, 13, Arrays.asList(0,0,0,45,253,248,238,226,210,191,166,134,85,0));
		SetTileRules(0, 14, Arrays.asList(0, 0, 0, 0, 254,250,242,230,215,197,174,145,103,0));
		SetTileRules(0, 15, Arrays.asList(0, 0, 0, 0,255,252,244,234,220,203,182,154,117,53,0));
		SetTileRules(0, 16, Arrays.asList(0,0,0,0,143,253,247,237,225,209,189,164,130,79,0));
		SetTileRules(0, 17, Arrays.asList(0,0,0,0,0,254,249,241,229,214,195,172,141,98,0));
		SetTileRules(0, 18, Arrays.asList(0, 0, 0, 0, 0,255,251,244,233,219,201,181,152,114,43,0));
		SetTileRules(0, 19, Arrays.asList(0,0,0,0,0,225,253,246,236,223,207,187,161,127,72,0));
		SetTileRules(0, 20, Arrays.asList(0,0,0,0,0,0,254,249,240,228,212,193,169,138,93,0));
		SetTileRules(0, 21, Arrays.asList(0,0,0,0,0,0,255,250,243,232,217,200,177,149,109,29,0));
		SetTileRules(0, 22, Arrays.asList(0,0,0,0,0,0,255,252,246,235,222,205,186,158,123,65,0));
		SetTileRules(0, 23, Arrays.asList(0,0,0,0,0,0,0,254,248,239,227,211,191,167,135,87,0));
		SetTileRules(0, 24, Arrays.asList(0,0,0,0,0,0,0,255,250,242,231,216,198,175,146,105,0));
		SetTileRules(0, 25, Arrays.asList(0,0,0,0,0,0,0,104,252,245,234,221,204,183,156,120,57,0));
		SetTileRules(0, 26, Arrays.asList(0,0,0,0,0,0,0,0,253,247,238,225,209,190,165,132,81,0));
		SetTileRules(0, 27, Arrays.asList(0,0,0,0,0,0,0,0,254,249,241,229,215,196,173,143,100,0));
		SetTileRules(0, 28, Arrays.asList(0,0,0,0,0,0,0,0,255,251,244,233,219,202,180,153,115,47,0));
		SetTileRules(0, 29, Arrays.asList(0,0,0,0,0,0,0,0,195,253,247,237,224,208,188,162,128,75,0));
		// i takes only the values -1 and 1: it starts at -1, steps by 2 to 1, and then reaches 3
		// and stops. The centre column 0 is therefore skipped here, and both side columns get
		// identical lists.
		for(int i=-1; i!=3; i+=2)
		{
			// Side-column lists shift their leading zeros row by row in a similar way to column 0,
			// but every value in them stays at or below 52.
			SetTileRules(i, 0, Arrays.asList(52,50,48,46,43,40,36,29,21,0));
			SetTileRules(i, 1, Arrays.asList(52,51,49,47,44,41,37,31,24,0));
			SetTileRules(i, 2, Arrays.asList(17,51,49,49,45,42,42,38,33,26,17,0));
			SetTileRules(i, 3, Arrays.asList(0,51,51,50,45,43,39,36,29,20,0));
			SetTileRules(i, 4, Arrays.asList(0,51,50,50,46,44,40,36,31,23,0));
			SetTileRules(i, 5, Arrays.asList(0,36,51,50,47,45,42,38,33,26,15,0));
			SetTileRules(i, 6, Arrays.asList(0,0,51,50,47,46,44,38,34,28,19,0));
			SetTileRules(i, 7, Arrays.asList(0,0,51,50,48,46,44,39,36,30,22,0));
			SetTileRules(i, 8, Arrays.asList(0,0,49,50,50,47,46,41,37,32,25,14,0));
			SetTileRules(i, 9, Arrays.asList(0,0,0,50,50,48,47,43,39,32,25,14,0));
			SetTileRules(i, 10, Arrays.asList(0,0,0,50,50,49,48,44,42,36,30,20,0));
			SetTileRules(i, 11, Arrays.asList(0,0,0,51,50,50,48,45,43,38,32,24,12,0));
			SetTileRules(i, 12, Arrays.asList(0,0,0,0,50,50,48,45,43,40,34,26,17,0));
			SetTileRules(i, 13, Arrays.asList(0,0,0,0,52,50,48,45,44,41,35,28,21,0));
			SetTileRules(i, 14, Arrays.asList(0,0,0,0,51,50,50,45,45,41,37,30,24,0));
			SetTileRules(i, 15, Arrays.asList(0,0,0,0,29,51,50,46,45,42,38,32,28,26,0));
			SetTileRules(i, 16, Arrays.asList(0,0,0,0,0,51,50,47,46,43,39,34,28,20,0));
			SetTileRules(i, 17, Arrays.asList(0,0,0,0,0,51,51,48,47,44,40,36,30,23,0));
			SetTileRules(i, 18, Arrays.asList(0,0,0,0,0,45,51,50,48,45,42,37,32,25,14,0));
			SetTileRules(i, 19, Arrays.asList(0,0,0,0,0,0,51,50,48,46,43,38,34,28,19,0));
			SetTileRules(i, 20, Arrays.asList(0,0,0,0,0,0,51,50,49,46,44,40,36,30,22,0));
			SetTileRules(i, 21, Arrays.asList(0,0,0,0,0,0,51,50,49,47,45,41,37,32,24,13,0));
			SetTileRules(i, 22, Arrays.asList(0,0,0,0,0,0,0,51,50,48,47,42,39,34,27,17,0));
			SetTileRules(i, 23, Arrays.asList(0,0,0,0,0,0,0,51,50,48,47,43,41,36,29,21,0));
			SetTileRules(i, 24, Arrays.asList(0,0,0,0,0,0,0,21,50,49,48,44,42,37,31,23,0));
			SetTileRules(i, 25, Arrays.asList(0,0,0,0,0,0,0,0,51,50,48,45,43,38,33,26,16,0));
			SetTileRules(i, 26, Arrays.asList(0,0,0,0,0,0,0,0,51,50,49,46,44,39,35,29,20,0));
			SetTileRules(i, 27, Arrays.asList(0,0,0,0,0,0,0,0,51,50,49,47,45,40,36,31,23,0));
			SetTileRules(i, 28, Arrays.asList(0,0,0,0,0,0,0,0,39,51,49,48,46,42,38,32,26,15,0));
			SetTileRules(i, 29, Arrays.asList(0,0,0,0,0,0,0,0,0,51,51,48,46,43,39,34,28,19,0));
		}
		
	}
}
