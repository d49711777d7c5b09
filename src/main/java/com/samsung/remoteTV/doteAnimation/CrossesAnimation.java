/*
 * Builds a tile animation shaped as a horizontal bar crossed by four vertical arms. The
 * constructor sizes the bounding rect around the start tile, then fills the rule table with one
 * SetTileRules call per tile offset from _x0, _y0. The bar runs from offset 0 to 17 on the start
 * row. Columns 4, 7, 10 and 13 each gain four tiles above and below. Tiles farther along carry
 * more leading zeros, so the nonzero part of each list begins later.
 */
package com.samsung.remoteTV.doteAnimation;

import java.util.Arrays;

public class CrossesAnimation extends TileAnimation {

	public CrossesAnimation(int x_, int y_, Panel panel_) {
		
		// Passes 20, the length of the longest rule lists below, such as the one at (17, 0).
		super( x_, y_, 20, panel_ );
		
		// The rect spans column offsets -1 to 18 and row offsets -5 to 5, one more on each side
		// than the rules use (0 to 17 and -4 to 4). With _x0 = 2 and an X offset of 0, left is (2
		// - 1) * 20 = 20 and right is (2 + 18) * 20 = 400.
		_rect.top = (int) ( (_y0 - 5) * 20.0F + panel_.get_tilesYOffset());
		_rect.left = (int) ( (_x0 - 1) * 20.0F + panel_.get_tilesXOffset());
		_rect.bottom = (int) ( (_y0 + 5) * 20.0F + panel_.get_tilesYOffset());
		_rect.right = (int) ( (_x0 + 18) * 20.0F + panel_.get_tilesXOffset());
		// The rules reach 17 tiles to the right and 4 tiles up and down, so they fall inside the
		// rect set above.
		GenerateRulesOfAnimation();
	}

	@Override
	public void GenerateRulesOfAnimation() {
				
		// The start row is set once, outside the loop, since it has no mirror. Lists grow by about
		// one entry per column and gain leading zeros, from none at offset 0 to ten at offset 17.
		SetTileRules( 0, 0, Arrays.asList( new Integer[] { 248, 166, 140, 121, 102, 82, 61, 30, 0 } ));
		SetTileRules( 1, 0, Arrays.asList( new Integer[] { 87, 233, 156, 136, 118, 98, 77, 53, 20, 0 } ));
		SetTileRules( 2, 0, Arrays.asList( new Integer[] { 0, 183, 212, 150, 132, 113, 93, 72, 47, 0 } ));
		SetTileRules( 3, 0, Arrays.asList( new Integer[] { 0, 183, 254, 230, 203, 184, 162, 135, 102, 43, 0 } ));
		SetTileRules( 4, 0, Arrays.asList( new Integer[] { 0, 0, 248, 254, 220, 199, 179, 157, 129, 91, 33, 0 } ));
		SetTileRules( 5, 0, Arrays.asList( new Integer[] { 0, 0, 0, 253, 250, 212, 194, 177, 153, 121, 84, 25, 0 } ));
		SetTileRules( 6, 0, Arrays.asList( new Integer[] { 0, 0, 0, 253, 253, 249, 230, 217, 198, 171, 131, 68, 12, 0 } ));
		SetTileRules( 7, 0, Arrays.asList( new Integer[] { 0, 0, 0, 50, 248, 254, 244, 228, 213, 192, 163, 118, 53, 0 } ));
		SetTileRules( 8, 0, Arrays.asList( new Integer[] { 0, 0, 0, 0, 150, 252, 255, 240, 225, 209, 186, 154, 103, 36, 0 } ));
		// Columns 8 and 9 share an identical list, so the leading-zero count does not rise by
		// exactly one per column.
		SetTileRules( 9, 0, Arrays.asList( new Integer[] { 0, 0, 0, 0, 150, 252, 255, 240, 225, 209, 186, 154, 103, 36, 0 } ));
		SetTileRules( 10, 0, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 230, 255, 254, 235, 221, 205, 179, 145, 85, 27, 0 } ));
		SetTileRules( 11, 0, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 0, 254, 253, 251, 232, 218, 199, 173, 135, 73, 17, 0 } ));
		SetTileRules( 12, 0, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 0, 0, 249, 245, 210, 192, 171, 146, 115, 73, 17, 0 } ));
		SetTileRules( 13, 0, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 0, 0, 114, 250, 236, 205, 188, 165, 140, 108, 59, 0 } ));
		SetTileRules( 14, 0, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 0, 0, 0, 205, 255, 226, 201, 182, 160, 133, 99, 38, 0 } ));
		SetTileRules( 15, 0, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 255, 187, 145, 127, 107, 87, 65, 38, 0 } ));
		SetTileRules( 16, 0, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 249, 168, 141, 122, 103, 82, 60, 31, 0 } ));
		SetTileRules( 17, 0, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 81, 234, 156, 136, 117, 99, 77, 54, 21, 0 } ));
		
		// iy takes the values -1 and 1 to mirror the crosses above and below the row
		for( int iy = -1; iy != 3; iy += 2 ) 
		{			
			// With iy at -1 and then 1, each call sets one tile above and one below the row. Four
			// columns times four heights give 32 off-row tiles.
			SetTileRules( 4, iy, Arrays.asList( new Integer[] { 0, 0, 0, 50, 239, 158, 137, 120, 99, 79, 55, 24, 0 } ));
			SetTileRules( 4, iy * 2, Arrays.asList( new Integer[] { 0, 0, 0, 0, 150, 220, 152, 133, 114, 95, 74, 49, 12, 0 } ));
			SetTileRules( 4, iy * 3, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 230, 198, 148, 129, 110, 90, 68, 41, 0 } ));
			// Within an arm the leading zeros grow with height, from three at (4, ±1) to six at
			// (4, ±4).
			SetTileRules( 4, iy * 4, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 0, 254, 178, 143, 125, 105, 85, 63, 36, 0 } ));
			
			SetTileRules( 7, iy, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 230, 198, 148, 129, 110, 90, 68, 43, 0 } ));
			SetTileRules( 7, iy * 2, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 0, 254, 178, 143, 126, 105, 86, 63, 36, 0 } ));
			SetTileRules( 7, iy * 3, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 0, 0, 245, 163, 140, 120, 101, 80, 57, 27, 0 } ));
			SetTileRules( 7, iy * 4, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 0, 0, 114, 227, 153, 135, 116, 97, 75, 52, 17, 0 } ));

			SetTileRules( 10, iy, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 0, 0, 245, 163, 139, 121, 101, 80, 57, 27, 0 } ));
			SetTileRules( 10, iy * 2, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 0, 0, 114, 227, 153, 135, 116, 96, 75, 52, 17, 0 } ));
			SetTileRules( 10, iy * 3, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 0, 0, 0, 205, 206, 150, 130, 111, 92, 70, 45, 0 } ));
			// (10, ±4) and (13, ±2) share one list, so tiles in different arms can carry identical
			// rules.
			SetTileRules( 10, iy * 4, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 255, 186, 145, 126, 107, 87, 65, 38, 0 } ));

			SetTileRules( 13, iy, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 0, 0, 0, 205, 206, 149, 130, 111, 92, 70, 45, 0 } ));
			SetTileRules( 13, iy * 2, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 255, 186, 145, 126, 107, 87, 65, 38, 0 } ));
			// Arm tiles line up with bar tiles: (13, ±3) uses exactly the same list as (16, 0).
			SetTileRules( 13, iy * 3, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 249, 168, 141, 122, 103, 82, 60, 31, 0 } ));
			// The far arm tip at (13, ±4) has a 20-entry list, as long as the bar end at (17, 0).
			SetTileRules( 13, iy * 4, Arrays.asList( new Integer[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 78, 234, 156, 136, 117, 98, 77, 54, 21, 0 } ));
								
		}
	}

}
