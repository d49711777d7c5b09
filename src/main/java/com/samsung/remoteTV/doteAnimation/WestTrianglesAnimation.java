/*
 * Sets up a triangular fan of tile rules spreading right from the anchor tile (_x0, _y0). Row 0
 * gets columns 0 to 14, and the later columns also get rows stepping out to ±5 above and below,
 * each tile receiving one value list through SetTileRules. The constructor hands the position and
 * panel to TileAnimation, sizes _rect from _x0, _y0 and the panel offsets, and then calls
 * GenerateRulesOfAnimation. Every off-axis row is set for both signs from one loop, so the pattern
 * is mirror-symmetric about row 0.
 */
package com.samsung.remoteTV.doteAnimation;

import java.util.Arrays;

public class WestTrianglesAnimation extends TileAnimation{


	public WestTrianglesAnimation(int x_,
			int y_,
			Panel panel_)
	{
		// The base constructor runs first and receives the 19 unchanged. The _x0 and _y0 used
		// below are read only after it returns.
		super(x_, y_, 19,panel_);
		// Each edge is a tile coordinate times 20.0F plus the panel offset, truncated to int. With
		// _x0 = 5, _y0 = 10 and zero offsets, this gives top 80, left 80, bottom 320 and right
		// 420. The box spans six rows either side of the anchor and runs from one column left of
		// it to sixteen right, enclosing columns 0 to 14 and rows -5 to 5.
		_rect.top = (int)((_y0 - 6) * 20.0F + panel_.get_tilesYOffset());
		_rect.left = (int)((_x0 - 1) * 20.0F + panel_.get_tilesXOffset());
		_rect.bottom = (int)((_y0 + 6) * 20.0F + panel_.get_tilesYOffset());
		_rect.right = (int)((_x0 + 16) * 20.0F + panel_.get_tilesXOffset());
		// Rules are generated only after _rect is filled, as the last step of construction.
		GenerateRulesOfAnimation();
	}
	
	@Override
	public void GenerateRulesOfAnimation()
	{	
		// Row 0 is filled outside the loop because it has no mirrored partner. It runs column by
		// column from 0 to 14, with lists of differing lengths that each end in 0.
		SetTileRules(0, 0, Arrays.asList(0, 0, 0, 0, 123, 244, 254, 248, 238, 227, 214, 199, 182, 163, 142, 119, 93,60,0));
		SetTileRules(1, 0, Arrays.asList(0, 0, 0, 0, 123, 244, 235, 187, 174, 167, 155, 143, 128, 112, 94, 70, 38, 0));
		SetTileRules(2, 0, Arrays.asList(0, 0, 0, 0, 123, 244, 235, 187, 174, 165, 153, 138, 121, 102, 79, 49, 0));
		// Columns come in groups of three that share their opening values. Columns 0 to 2 open
		// with four zeros, 3 to 5 with three zeros, 6 to 8 with one zero, and 9 to 14 with a
		// nonzero 154.
		SetTileRules(3, 0, Arrays.asList(0, 0, 0, 181, 255, 255, 254, 249, 245, 238, 229, 216, 199, 176, 143, 91, 42, 0));
		SetTileRules(4, 0, Arrays.asList(0, 0, 0, 181, 254, 253, 249, 233, 225, 215, 201, 182, 155, 116, 59, 16, 0));
		SetTileRules(5, 0, Arrays.asList(0, 0, 0, 181, 254, 253, 249, 233, 224, 214, 198, 174, 141, 91, 33, 0));
		SetTileRules(6, 0, Arrays.asList(0, 92, 230, 255, 255, 253, 247, 242, 235, 224, 210, 191, 164, 126, 67, 17, 0));
		SetTileRules(7, 0, Arrays.asList(0, 92, 230, 252, 255, 243, 229, 222, 211, 194, 172, 141, 95, 45, 0));
		SetTileRules(8, 0, Arrays.asList(0, 92, 230, 252, 255, 242, 229, 221, 208, 189, 162, 124, 56, 0));
		SetTileRules(9, 0, Arrays.asList(154, 254, 255, 255, 251, 245, 240, 231, 219, 203, 161, 105, 51, 0));
		SetTileRules(10, 0, Arrays.asList(154, 254, 252, 252, 236, 227, 218, 205, 186, 160, 125, 65, 28, 0));
		SetTileRules(11, 0, Arrays.asList(154, 254, 252, 252, 235, 226, 216, 201, 179, 148, 103, 42, 0));
		SetTileRules(12, 0, Arrays.asList(154, 254, 224, 181, 172, 159, 146, 129, 108, 84, 53, 0));
		SetTileRules(13, 0, Arrays.asList(154, 254, 224, 181, 171, 157, 135, 110, 78, 38, 0));
		SetTileRules(14, 0, Arrays.asList(154, 254, 224, 181, 171, 153, 131, 102, 67, 18, 0));
		
		// i is only -1 and then 1, so each call inside sets row +k and row -k of a column to the
		// same list. Row 0 is never touched here.
		for(int i=-1; i!=3; i+=2)
		{
			// How far the rows reach depends on the column. Columns 14, 11, 8 and 5 go out to ±5,
			// columns 13, 10, 7 and 4 to ±4, and columns 12, 9, 6 and 3 to ±3. Column 2 reaches ±2
			// and column 1 only ±1, so the outline narrows toward column 0.
			SetTileRules(14, 5*i, Arrays.asList(154, 254, 224, 181, 150, 75, 0));
			SetTileRules(14, 4*i, Arrays.asList(154, 254, 224, 181, 160, 110, 39, 0));
			SetTileRules(14, 3*i, Arrays.asList(154, 254, 224, 181, 165, 129, 80, 9, 0));
			SetTileRules(14, 2*i, Arrays.asList(154, 254, 224, 181, 167, 141, 104, 57, 0));
			SetTileRules(14, i, Arrays.asList(154, 254, 224, 181, 169, 148, 120, 84, 38, 0));
			
			SetTileRules(13, 4*i, Arrays.asList(154, 254, 224, 181, 163, 121, 62, 0));
			SetTileRules(13, 3*i, Arrays.asList(154, 254, 224, 181, 166, 136, 93, 37, 0));
			SetTileRules(13, 2*i, Arrays.asList(154, 254, 224, 181, 168, 145, 113, 72, 14, 0));
			SetTileRules(13, i, Arrays.asList(154, 254, 224, 181, 170, 152, 127, 94, 54, 0));
			
			SetTileRules(12, 3*i, Arrays.asList(154, 254, 224, 181, 170, 151, 126, 94, 54, 0));
			SetTileRules(12, 2*i, Arrays.asList(154, 254, 224, 181, 171, 155, 135, 109, 78, 38, 0));
			SetTileRules(12, i, Arrays.asList(154, 254, 224, 181, 172, 159, 141, 122, 95, 65, 22, 0));
			
			// Within a column, rows near 0 can keep the opening of that column's row-0 list. In
			// column 11, rows ±1 and ±2 open with 154, 254, 252, 252 as row 0 does, while rows ±3
			// to ±5 open with 0, 92, 227, 243. Columns 10, 8, 5 and 4 split their rows the same
			// way.
			SetTileRules(11, 5*i, Arrays.asList(0, 92, 227, 243, 194, 170, 109, 10, 0));
			SetTileRules(11, 4*i, Arrays.asList(0, 92, 227, 243, 195, 172, 133, 70, 0));
			SetTileRules(11, 3*i, Arrays.asList(0, 92, 227, 243, 196, 174, 145, 103, 42, 0));
			SetTileRules(11, 2*i, Arrays.asList(154, 254, 252, 252, 225, 209, 184, 144, 79, 22, 0));
			SetTileRules(11, i, Arrays.asList(154, 254, 252, 252, 226, 214, 194, 165, 123, 53, 0));
			
			SetTileRules(10, 4*i, Arrays.asList(0, 92, 227, 243, 194, 173, 140, 88, 15, 0));
			SetTileRules(10, 3*i, Arrays.asList(0, 92, 227, 243, 194, 174, 150, 113, 62, 0));
			SetTileRules(10, 2*i, Arrays.asList(0, 92, 227, 243, 194, 175, 156, 128, 89, 41, 0));
			SetTileRules(10, i, Arrays.asList(154, 254, 252, 252, 235, 226, 216, 199, 175, 142, 90, 42, 0));

			SetTileRules(9, 3*i, Arrays.asList(0, 92, 227, 243, 194, 175, 160, 138, 107, 71, 22, 0));
			SetTileRules(9, 2*i, Arrays.asList(0, 92, 227, 243, 194, 175, 162, 144, 120, 91, 56, 0));
			SetTileRules(9, i, Arrays.asList(0, 92, 227, 243, 194, 176, 164, 149, 129, 106, 78, 42, 0));

			SetTileRules(8, 5*i, Arrays.asList(0, 0, 0, 181, 254, 214, 179, 138, 56, 0));
			SetTileRules(8, 4*i, Arrays.asList(0, 0, 0, 181, 254, 214, 179 ,152, 98, 21, 0));
			SetTileRules(8, 3*i, Arrays.asList(0, 0, 0, 181, 254, 214, 179, 159, 123, 68, 0));
			SetTileRules(8, 2*i, Arrays.asList(0, 254, 230, 252, 255, 242, 229, 217, 195, 162, 109, 42, 0));
			SetTileRules(8, i, Arrays.asList(0, 92, 230, 252, 255, 242, 229, 220, 203, 178, 142, 86, 28, 0));

			SetTileRules(7, 4*i, Arrays.asList(0, 0, 0, 181, 254, 214, 179, 156, 111, 48, 0));
			SetTileRules(7, 3*i, Arrays.asList(0, 0, 0, 181, 254, 214, 179, 161, 128, 83, 23, 0));
			SetTileRules(7, 2*i, Arrays.asList(0, 0, 0, 181, 254, 214, 179, 165, 139, 105, 62, 0));
			SetTileRules(7, i, Arrays.asList(0, 92, 230, 252, 255, 242, 229, 220, 207, 186, 157, 114, 56, 0));

			SetTileRules(6, 3*i, Arrays.asList(0, 0, 0, 181, 254, 214, 179, 167, 147, 120, 87, 45, 0));
			SetTileRules(6, 2*i, Arrays.asList(0, 0, 0, 181, 254, 214, 179, 168, 153, 130, 104, 71, 28, 0));
			SetTileRules(6, i, Arrays.asList(0, 0, 0, 181, 254, 214, 179, 169, 155, 137, 116, 91, 58, 0));
			
			SetTileRules(5, 5*i, Arrays.asList(0, 0, 0, 0, 123, 244, 235, 187, 161, 93, 0));
			SetTileRules(5, 4*i, Arrays.asList(0, 0, 0, 0, 123, 244, 235, 187, 167, 123, 55, 0));
			SetTileRules(5, 3*i, Arrays.asList(0, 0, 0, 0, 123, 244, 235, 187, 170, 138, 91, 28, 0));
			SetTileRules(5, 2*i, Arrays.asList(0, 0, 0, 181, 254, 253, 249, 233, 222, 205, 178, 133, 58, 0));
			SetTileRules(5, i, Arrays.asList(0, 0, 0, 181, 254, 253, 249, 233, 223, 210, 189, 158, 111, 48, 0));
			
			SetTileRules(4, 4*i, Arrays.asList(0, 0, 0, 0, 123, 244, 235, 187, 168, 131, 76, 0));
			SetTileRules(4, 3*i, Arrays.asList(0, 0, 0, 0, 123, 244, 235, 187, 171, 143, 103, 50, 0));
			SetTileRules(4, 2*i, Arrays.asList(0, 0, 0, 0, 123, 244, 235, 187, 173, 151, 120, 81, 29, 0));
			SetTileRules(4, i, Arrays.asList(0, 0, 0, 181, 254, 253, 249, 233, 224, 213, 195, 170, 133, 71, 33, 0));
			
			SetTileRules(3, 3*i, Arrays.asList(0, 0, 0, 0, 123, 244, 235, 187, 173, 156, 131, 101, 63, 0));
			SetTileRules(3, 2*i, Arrays.asList(0, 0, 0, 0, 123, 244, 235, 187, 173, 160, 139, 115, 85, 48, 0));
			SetTileRules(3, i, Arrays.asList(0, 0, 0, 0, 123, 244, 235, 187, 174, 164, 145, 125, 101, 72, 33, 0));
			
			SetTileRules(2, 2*i, Arrays.asList(0, 0, 0, 0, 123, 244, 235, 187, 174, 162, 145, 125, 101, 72, 33, 0));
			SetTileRules(2, i, Arrays.asList(0, 0, 0, 0, 123, 244, 235, 187, 174, 163, 149, 132, 113, 89, 60, 15, 0));
			
			// Column 1 gets only rows ±1, and column 0 has rules on row 0 alone.
			SetTileRules(1, i, Arrays.asList(0, 0, 0, 0, 123, 244, 235, 187, 174, 165, 153, 138, 122, 102, 80, 50, 0));
		}	
	}
}
