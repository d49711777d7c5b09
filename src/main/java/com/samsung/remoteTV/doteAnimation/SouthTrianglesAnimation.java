/*
 * Builds a southward triangle animation from four waves whose tops start three rows apart, at rows
 * 0, 3, 6 and 9. The first wave fills a wedge over rows 0 to 5 that narrows from columns -5..5 to
 * the centre tile. Each later wave is a V whose arms are three tiles wide, starting at ±5..±3 and
 * closing onto the centre five rows lower. The number of leading zeros (0, 1, 3, 4) delays each
 * wave's onset by that many frames. Centre tiles are set row by row, and the loop fills the
 * mirrored pairs to the left and right.
 */
package com.samsung.remoteTV.doteAnimation;

import java.util.Arrays;

public class SouthTrianglesAnimation extends TileAnimation {

	public  SouthTrianglesAnimation(int x_,int y_,Panel panel_)
	{
		// Nineteen frames equal the longest sequence registered here, the 19-entry centre list at
		// row 14.
		super(x_,y_,19,panel_);
		// Pixel bounds run from one row above the origin through row 16, past the lowest used row
		// 14, and six tile columns either side.
		_rect.top=(int) ((_y0-1)*20 + panel_.get_tilesYOffset());
		_rect.left = (int) ((_x0-6)*20 + panel_.get_tilesXOffset());
		_rect.bottom = (int) ((_y0+16)* 20 + panel_.get_tilesYOffset());
		_rect.right = (int) ((_x0+6)*20 + panel_.get_tilesXOffset());
	GenerateRulesOfAnimation();	
	}
	
	@Override
	public void GenerateRulesOfAnimation() {
		
            // Centre tiles are registered from row 14 up to row 0. Each is a different tile, so
            // the order only sets their order in _animatedTiles. Rows 12 to 14 belong to the
            // fourth wave: four zeros, then 123, 244.
            SetTileRules(0, 14, Arrays.asList(
            		    0,0,0,0,
            		    123,244,254,248,238,
            		    227,214,199,182,163,
            		    142,119,93,60,
            		    0));
            SetTileRules(0, 13, Arrays.asList(
            		    0,0,0,0,
            		    123,244,235,187,174,
            		    167,155,143,128,112,
            		    94,70,38,
            		    0));
            SetTileRules(0, 12, Arrays.asList(
            		    0,0,0,0,
            		    123,244,235,187,174,
            		    165,153,138,121,102,79,
            		    49,
            		    0));
            // Rows 9 to 11 belong to the third wave: three zeros, then 181. So the centre column
            // lights three frames after the first wave starts.
            SetTileRules(0, 11, Arrays.asList(
            		    0,0,0,
            		    181,255,255,254,249,
            		    245,238,229,216,199,
            		    176,143,91,42,
            		    0));
            SetTileRules(0, 10, Arrays.asList(
            		    0,0,0,
            		    181,254,253,249,233,
            		    225,215,201,182,155,
            		    116,59,16,
            		    0));
            SetTileRules(0, 9, Arrays.asList(
            		    0,0,0,
            		    181,254,253,249,233,
            		    224,214,198,174,141,
            		    91,33,
            		    0));
            // Rows 6 to 8 belong to the second wave, delayed one frame by the single leading zero
            // before 92.
            SetTileRules(0, 8, Arrays.asList(
            		    0,92,230,
            		    255,255,253,247,242,
            		    235,224,210,191,164,
            		    126,67,17,
            		    0));
            SetTileRules(0, 7, Arrays.asList(
            		    0,92,230,
            		    252,255,243,229,222,
            		    211,194,172,141,95,
            		    45,
            		    0));
            SetTileRules(0, 6, Arrays.asList(
            		    0,92,230,
            		    252,255,242,229,221,
            		    208,189,162,124,56,
            		    0));
            // Rows 0 to 5 are the first wave's centre tiles, which light at once. Rows 3 to 5 open
            // with 154,254,252,252 and rows 0 to 2 with 154,254,224,181, the same split the side
            // tiles of those rows use.
            SetTileRules(0, 5, Arrays.asList(
            		    154,254,255,255,
            		    251,245,240,231,219,
            		    203,161,105,51,
            		    0));
            SetTileRules(0, 4, Arrays.asList(
            		    154,254,252,252,
            		    236,227,218,205,186,
            		    160,125,65,28,
            		    0));
            SetTileRules(0, 3, Arrays.asList(
            		    154,254,252,252,
            		    235,226,216,201,179,
            		    148,103,42,
            		    0));
            SetTileRules(0, 2, Arrays.asList(
            		    154, 254,224, 181,
            		    172,159,146,129,108,
            		    84, 53,
            		    0));
            SetTileRules(0, 1, Arrays.asList(
            		    154, 254,224, 181,
            		    171,157,135,110, 78,
            		    38,
            		    0));
            SetTileRules(0, 0, Arrays.asList(
            		    154, 254,224, 181,
            		    171,153,131,102, 67,
            		    18,
            		    0));
            
            // i = -1 and i = 1: mirrored tiles on both sides of the centre column
            for (int i = -1; i!=3;i+=2)
            {
            	// Row 0 spans ±1 to ±5, the widest row of the first wedge. Its lists lengthen
            	// inward, from 7 entries at ±5 to 10 at ±1, so the wedge darkens from its edges
            	// toward the centre.
            	SetTileRules(i*5, 0, Arrays.asList(154, 254,224, 181,150,75, 0));
            	SetTileRules(i*4, 0, Arrays.asList(154, 254,224, 181,160,110, 39, 0));
            	SetTileRules(i*3, 0, Arrays.asList(154, 254,224, 181,165,129, 80, 9, 0));
            	SetTileRules(i*2, 0, Arrays.asList(154, 254,224, 181,167, 141, 104, 57, 0));
            	SetTileRules(i, 0, Arrays.asList(154, 254,224, 181,169, 148, 120, 84, 38, 0));
            	
            	// Rows 1 and 2 narrow the first wave to ±4 and ±3, with the same onset values and
            	// tails that grow longer nearer the centre.
            	SetTileRules(i*4, 1,  Arrays.asList(154, 254,224, 181,163, 121, 62, 0));
            	SetTileRules(i*3, 1,  Arrays.asList(154, 254,224, 181,166, 136, 93, 37, 0));
            	SetTileRules(i*2, 1,  Arrays.asList(154, 254,224, 181,168, 145, 113, 72, 14, 0));
            	SetTileRules(i, 1,   Arrays.asList(154, 254,224, 181,170, 152, 127, 94, 54, 0));

            	SetTileRules(i*3, 2,  Arrays.asList(154, 254,224, 181,170, 151, 126, 94, 54, 0));
            	SetTileRules(i*2, 2,  Arrays.asList(154, 254,224, 181,171, 155, 135, 109, 78, 38, 0));
            	SetTileRules(i, 2,   Arrays.asList(154, 254,224, 181,172, 159, 141, 122, 95, 65, 22, 0));
            	// At row 3 the waves meet: ±5 to ±3 start the second wave (0,92), while ±2 and ±1
            	// continue the first (154,254,252,252). Rows 4 and 5 repeat this split one column
            	// further in.
            	SetTileRules(i*5, 3,Arrays.asList(0,92,  227,243,194, 170,  109, 10,0));
            	SetTileRules(i*4, 3,Arrays.asList(0,92,  227,243,195, 172,  133, 70,0));
            	SetTileRules(i*3, 3,Arrays.asList(0,92,  227,243,196, 174,  145, 103, 42,0));
            	SetTileRules(i*2, 3,Arrays.asList(154, 254, 252, 252,225, 209, 184, 144, 79, 22, 0));
            	SetTileRules(i, 3,Arrays.asList(154, 254, 252, 252,226, 214, 194, 165, 123, 53, 0));
            	SetTileRules(i*4, 4,Arrays.asList(0,92,  227,243,194, 173, 140, 88, 15, 0));
            	SetTileRules(i*3, 4,Arrays.asList(0,92,  227,243,194, 174, 150, 113, 62, 0));
            	SetTileRules(i*2, 4,Arrays.asList(0,92,  227,243,194, 175, 156, 128, 89, 41, 0));
            	SetTileRules(i, 4 , Arrays.asList(154, 254, 252, 252,235, 226, 216, 199, 175, 142, 90, 42, 0));
            	SetTileRules(i*3, 5,Arrays.asList(0,92,  227,243,194, 175, 160, 138, 107, 71, 22, 0));
            	SetTileRules(i*2, 5,Arrays.asList(0,92,  227,243,194, 175, 162, 144, 120, 91, 56, 0));
            	SetTileRules(i, 5, Arrays.asList(0,92,  227,243,194, 176, 164, 149, 129, 106, 78, 42, 0));
            	// Rows 6 to 8 pair third-wave tiles (three zeros, then 181) at the outer columns
            	// with second-wave tiles nearer the centre. The boundary again shifts one column
            	// inward per row.
            	SetTileRules(i*5, 6, Arrays.asList(0,0,0,  181,254,214,179,  138, 56, 0));
            	SetTileRules(i*4, 6, Arrays.asList(0,0,0,  181,254,214,179, 152, 98, 21, 0));
            	SetTileRules(i*3, 6, Arrays.asList(0,0,0,  181,254,214,179, 159, 123, 68, 0));
            	SetTileRules(i*2, 6, Arrays.asList(0,92,230, 252,255,242,229, 217, 195, 162, 109, 42, 0));
            	SetTileRules(i, 6, Arrays.asList(0,92,  230,252,255,242,229, 220, 203, 178, 142, 86, 28, 0));
            	SetTileRules(i*4, 7, Arrays.asList(0,0,0,  181,254,214,179, 156, 111, 48, 0));
            	SetTileRules(i*3, 7, Arrays.asList(0,0,0,  181,254,214,179, 161, 128, 83, 23, 0));
            	SetTileRules(i*2, 7, Arrays.asList(0,0,0,  181,254,214,179, 165, 139, 105, 62, 0));
            	SetTileRules(i, 7, Arrays.asList(0,92,  230,252,255,242,229, 220, 207, 186, 157, 114, 56, 0));
            	SetTileRules(i*3, 8, Arrays.asList(0,0,0,  181,254,214,179, 167, 147, 120, 87, 45, 0));
            	SetTileRules(i*2, 8, Arrays.asList(0,0,0,  181,254,214,179, 168, 153, 130, 104, 71, 28, 0));
            	SetTileRules(i, 8, Arrays.asList(0,0,0,  181,254,214,179, 169, 155, 137, 116, 91, 58, 0));

            	// Rows 9 to 11 repeat the pattern one wave later: fourth-wave tiles (four zeros,
            	// then 123) outside, third-wave tiles inside.
            	SetTileRules(i*5, 9, Arrays.asList(0,0,0,0,  123,244,235,187, 161, 93, 0));
            	SetTileRules(i*4, 9, Arrays.asList(0,0,0,0,  123,244,235,187, 167, 123, 55, 0));
            	SetTileRules(i*3, 9, Arrays.asList(0,0,0,0,  123,244,235,187, 170, 138, 91, 28, 0));
            	SetTileRules(i*2, 9, Arrays.asList(0,0,0,  181,254,253,249,233, 222, 205, 178, 133, 58, 0));
            	SetTileRules(i, 9,Arrays.asList( 0,0,0,  181,254,253,249,233, 223, 210, 189, 158, 111, 48, 0));
            	SetTileRules(i*4, 10, Arrays.asList(0,0,0,0,  123,244,235,187, 168, 131, 76, 0));
            	SetTileRules(i*3, 10, Arrays.asList(0,0,0,0,  123,244,235,187, 171, 143, 103, 50, 0));
            	SetTileRules(i*2, 10, Arrays.asList(0,0,0,0,  123,244,235,187, 173, 151, 120, 81, 29, 0));
            	SetTileRules(i, 10, Arrays.asList(0,0,0,  181,254,253,249,233, 224, 213, 195, 170, 133, 71, 33, 0));

            	SetTileRules(i*3, 11, Arrays.asList(0,0,0,0,  123,244,235,187, 173, 156, 131, 101, 63, 0));
            	SetTileRules(i*2, 11, Arrays.asList(0,0,0,0,  123,244,235,187, 173,160, 139, 115, 85, 48, 0));
            	SetTileRules(i, 11, Arrays.asList(0,0,0,0,  123,244,235,187, 174,164, 145, 125, 101, 72,33, 0));
            	// Rows 12 and 13 carry only the fourth wave's closing arms, first ±2 and ±1, then
            	// ±1 alone, before the centre tile at row 14 ends the V.
            	SetTileRules(i*2, 12, Arrays.asList(0,0,0,0,  123,244,235,187, 174,162, 145, 125, 101, 72,33, 0));
            	SetTileRules(i, 12, Arrays.asList(0,0,0,0,  123,244,235,187, 174,163, 149, 132, 113, 89,60, 15,0));
            	SetTileRules(i, 13, Arrays.asList(0,0,0,0,  123,244,235,187, 174,165, 153, 138, 122, 102,80, 50,0));
            }
	}
}
