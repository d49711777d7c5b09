/*
 * Builds a tile animation centred on one tile. The constructor sizes the bounding rect to 7 tiles
 * on each side of the centre, then fills the rule table with one SetTileRules call per tile
 * offset, each offset relative to _x0, _y0. Tiles at about the same distance from the centre share
 * a rule list. One quadrant's worth of calls is mirrored into all four by the sign loops.
 */
package com.samsung.remoteTV.doteAnimation;

import java.util.Arrays;

public class CircleAnimation extends TileAnimation {
		
	/**
	 * Passes 14 to the superclass, the same as the length of the longest rule lists set below.
	 */
	public CircleAnimation(int x_, int y_, Panel panel_ ) {
		super( x_, y_, 14, panel_ );
		// Each tile step is 20.0F units, shifted by the panel's tile offset, and the cast
		// truncates. With _x0 = 10 and an X offset of 5, left is (10 - 7) * 20 + 5 = 65 and right
		// is (10 + 7) * 20 + 5 = 345.
		_rect.top = (int) ( (_y0 - 7) * 20.0F + panel_.get_tilesYOffset());
		_rect.left = (int) ( (_x0 - 7) * 20.0F + panel_.get_tilesXOffset());
		_rect.bottom = (int) ( (_y0 + 7) * 20.0F + panel_.get_tilesYOffset());
		_rect.right = (int) ( (_x0 + 7) * 20.0F + panel_.get_tilesXOffset());
		// Every offset given a rule below lies within 6 tiles of the centre, inside the 7-tile
		// reach of the rect.
		GenerateRulesOfAnimation();		
	}

	@Override
	public void GenerateRulesOfAnimation() {
		
		// The centre is set outside the loops because mirroring offset 0 by -1 and 1 would set it
		// twice.
		SetTileRules( 0, 0, Arrays.asList( new Integer[] {253, 227, 186, 135, 75, 0 } ));
		
		// ix and iy take the values -1 and 1 to mirror each rule into every quadrant
		for( int ix = -1; ix != 3; ix += 2 ) 
		{
			// The loop ends only when ix equals 3, so it relies on starting at -1 and stepping by
			// 2; another start or step would never hit 3 and would not stop. Only axis tiles reach
			// 6 tiles out.
			SetTileRules( ix * 6, 0, Arrays.asList( new Integer[] {0, 0, 0, 0, 0, 0, 0, 14, 28, 28, 26, 26, 25, 0 } ));
			SetTileRules( ix * 5, 0, Arrays.asList( new Integer[] {0, 0, 0, 0, 0, 0, 26, 27, 28, 28, 26, 24, 17, 0 } ));
			SetTileRules( ix * 4, 0, Arrays.asList( new Integer[] {0, 0, 0, 0, 76, 75, 70, 63, 55, 44, 30, 0 } ));
			SetTileRules( ix * 3, 0, Arrays.asList( new Integer[] {0, 0, 75, 150, 137, 119, 94, 67, 34, 0 } ));
			SetTileRules( ix * 2, 0, Arrays.asList( new Integer[] {0, 253, 235, 204, 164, 119, 67, 0 } ));
			SetTileRules( ix, 0, Arrays.asList( new Integer[] {253, 227, 186, 135, 75, 0 } ));
						
			// The vertical axis repeats the horizontal rings list for list, so the figure is
			// unchanged when x and y are swapped.
			SetTileRules( 0, ix * 6, Arrays.asList( new Integer[] {0, 0, 0, 0, 0, 0, 0, 14, 28, 28, 26, 26, 25, 0 } ));
			SetTileRules( 0, ix * 5, Arrays.asList( new Integer[] {0, 0, 0, 0, 0, 0, 26, 27, 28, 28, 26, 24, 17, 0 } ));
			SetTileRules( 0, ix * 4, Arrays.asList( new Integer[] {0, 0, 0, 0, 76, 75, 70, 63, 55, 44, 30, 0 } ));
			SetTileRules( 0, ix * 3, Arrays.asList( new Integer[] {0, 0, 75, 150, 137, 119, 94, 67, 34, 0 } ));
			SetTileRules( 0, ix * 2, Arrays.asList( new Integer[] {0, 253, 235, 204, 164, 119, 67, 0 } ));
			SetTileRules( 0, ix, Arrays.asList( new Integer[] {253, 227, 186, 135, 75, 0 } ));						

			// Nesting the second sign loop picks one quadrant per (ix, iy) pair, so each off-axis
			// offset below is set exactly once in every quadrant.
			for( int iy = -1; iy != 3; iy += 2 ) 
			{
				SetTileRules( ix * 2, iy * 5, Arrays.asList( new Integer[] {0, 0, 0, 0, 0, 0, 26, 27, 28, 28, 26, 24, 17, 0 } ));
				SetTileRules( ix, iy * 5, Arrays.asList( new Integer[] {0, 0, 0, 0, 0, 0, 26, 27, 28, 28, 26, 24, 17, 0 } ));
	
				// Lists follow distance rather than row: (3, 4) and (4, 3) are 5 tiles from the
				// centre and get the same 14-entry list as (5, 0), while (4, 4), about 5.7 away,
				// gets no rule at all.
				SetTileRules( ix * 3, iy * 4, Arrays.asList( new Integer[] {0, 0, 0, 0, 0, 0, 26, 27, 28, 28, 26, 24, 17, 0 } ));				
				SetTileRules( ix * 2, iy * 4, Arrays.asList( new Integer[] {0, 0, 0, 0, 76, 75, 70, 63, 55, 44, 30, 0 } ));
				SetTileRules( ix, iy * 4, Arrays.asList( new Integer[] {0, 0, 0, 0, 76, 75, 70, 63, 55, 44, 30, 0 } ));
				SetTileRules( ix * 4, iy * 3, Arrays.asList( new Integer[] {0, 0, 0, 0, 0, 0, 26, 27, 28, 28, 26, 24, 17, 0 } ));				
				SetTileRules( ix * 3, iy * 3, Arrays.asList( new Integer[] {0, 0, 0, 0, 76, 75, 70, 63, 55, 44, 30, 0 } ));
				SetTileRules( ix * 2, iy * 3, Arrays.asList( new Integer[] {0, 0, 75, 150, 137, 119, 94, 67, 34, 0 } ));
				SetTileRules( ix, iy * 3, Arrays.asList( new Integer[] {0, 0, 75, 150, 137, 119, 94, 67, 34, 0 } ));
				SetTileRules( ix * 5, iy * 2, Arrays.asList( new Integer[] {0, 0, 0, 0, 0, 0, 26, 27, 28, 28, 26, 24, 17, 0 } ));				
				SetTileRules( ix * 4, iy * 2, Arrays.asList( new Integer[] {0, 0, 0, 0, 76, 75, 70, 63, 55, 44, 30, 0 } ));
				SetTileRules( ix * 3, iy * 2, Arrays.asList( new Integer[] {0, 0, 75, 150, 137, 119, 94, 67, 34, 0 } ));
				// (2, 2) is about 2.8 tiles out, so it takes the 10-entry list used at (3, 0)
				// rather than the 8-entry one at (2, 0).
				SetTileRules( ix * 2, iy * 2, Arrays.asList( new Integer[] {0, 0, 75, 150, 137, 119, 94, 67, 34, 0 } ));
				SetTileRules( ix, iy * 2, Arrays.asList( new Integer[] {0, 253, 235, 204, 164, 119, 67, 0 } ));
				SetTileRules( ix * 5, iy, Arrays.asList( new Integer[] {0, 0, 0, 0, 0, 0, 26, 27, 28, 28, 26, 24, 17, 0 } ));				
				SetTileRules( ix * 4, iy, Arrays.asList( new Integer[] {0, 0, 0, 0, 76, 75, 70, 63, 55, 44, 30, 0 } ));
				SetTileRules( ix * 3, iy, Arrays.asList( new Integer[] {0, 0, 75, 150, 137, 119, 94, 67, 34, 0 } ));
				SetTileRules( ix * 2, iy, Arrays.asList( new Integer[] {0, 253, 235, 204, 164, 119, 67, 0 } ));
				// The nearest diagonal, about 1.4 tiles out, shares the centre's 6-entry list.
				SetTileRules( ix, iy, Arrays.asList( new Integer[] {253, 227, 186, 135, 75, 0 } ));
			}
		}				
	}	
}
