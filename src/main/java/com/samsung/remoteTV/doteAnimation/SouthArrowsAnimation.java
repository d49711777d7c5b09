/*
 * Builds a southward chevron animation. The constructor sets the pixel bounds, then registers a
 * brightness sequence for each tile around the tile origin through SetTileRules. Five V-shaped
 * arrows are laid out three rows apart, each spanning columns -5 to 5 with its point on the centre
 * column. Later arrows start later because their sequences begin with more zeros.
 */
package com.samsung.remoteTV.doteAnimation;

import java.util.Arrays;

public class SouthArrowsAnimation extends TileAnimation {

	public  SouthArrowsAnimation(int x_,int y_,Panel panel_)
	{
		// Twenty frames match the longest sequence below, the 20-entry list at row 18, so every
		// value gets a frame.
		super(x_,y_,20,panel_);
		// Pixel bounds use 20-pixel tiles and run from one row above the origin down to row 19,
		// six columns either side, covering every offset used below.
		_rect.top=(int) ((_y0-1)*20 + panel_.get_tilesYOffset());
		_rect.left = (int) ((_x0-6)*20 + panel_.get_tilesXOffset());
		_rect.bottom = (int) ((_y0+19)* 20 + panel_.get_tilesYOffset());
		_rect.right = (int) ((_x0+6)*20 + panel_.get_tilesXOffset());
		GenerateRulesOfAnimation();
	}
	    @Override
	    public void GenerateRulesOfAnimation() {
	            // Centre-column points of the five arrows sit at rows 6, 9, 12, 15 and 18; their
	            // leading zeros (0, 1, 3, 5, 6) delay each arrow's onset by that many frames.
	            SetTileRules(0, 6, Arrays.asList(144,248,235,190,174,162,150,136,120,102,81,56,16,0));
	            SetTileRules(0, 9, Arrays.asList(0,70,206,252,211,179,168,156,143,128,111,92,70,40,0));
	            SetTileRules(0, 12, Arrays.asList(0,0,0,89,219,249,206,177,167,155,141,126,109,90,67,36,0));
	            SetTileRules(0, 15, Arrays.asList(0,0,0,0,0,160,253,229,186,172,161,148,134,118,100,79,53,0));
	            SetTileRules(0, 18, Arrays.asList(0,0,0,0,0,0,88,219,254,248,236,221,204,184,162,138,111,80,40,0));

	        // i = -1 and i = 1: mirrored tiles on both sides of the centre column
	        for (int i = -1; i!=3;i+=2)
	        {
	        	// Each arrow's arms climb one row per column outward: the first runs (±5,1),
	        	// (±4,2), (±3,3), (±2,4), (±1,5) into its point at (0,6). No tile is given two
	        	// rules. Outer tiles get shorter lists (7 entries at ±5 against 12 at ±1), so they
	        	// go dark sooner.
	        	SetTileRules(i*5, 1, Arrays.asList(144,248,235,190,166,109,0));
	        	SetTileRules(i*4, 2, Arrays.asList(144,248,235,190,166,109,0));
	        	SetTileRules(i*3, 3, Arrays.asList(144,248,235,190,171,143,103,51,0));
	        	SetTileRules(i*2, 4, Arrays.asList(144,248,235,190,173,155,131,101,66,16,0));
	        	SetTileRules(i, 5,   Arrays.asList(144,248,235,190,173,160,143,124,101,75,41,0));
	        	SetTileRules(i*5, 4, Arrays.asList(0,70,206,252,211,179,142,68,0));
	        	SetTileRules(i*4, 5, Arrays.asList(0,70,206,252,211,179,142,68,0));
	        	SetTileRules(i*3, 6, Arrays.asList(0,70,206,252,211,179,159,125,79,16,0));
	        	SetTileRules(i*2, 7, Arrays.asList(0,70,206,252,211,179,165,144,117,84,44,0));
	        	SetTileRules(i, 8,   Arrays.asList(0,70,206,252,211,179,168,152,134,113,89,59,16,0));
	        	SetTileRules(i*5, 7, Arrays.asList(0,0,0,89,219,249,206,177,134,57,0));
	        	SetTileRules(i*4, 8, Arrays.asList(0,0,0,89,219,249,206,177,134,57,0));
	        	SetTileRules(i*3, 9, Arrays.asList(0,0,0,89,219,249,206,177,155,120,72,0));
	        	SetTileRules(i*2, 10,Arrays.asList(0,0,0,89,219,249,206,177,162,141,113,80,38,0));
	        	SetTileRules(i, 11,  Arrays.asList(0,0,0,89,219,249,206,177,165,150,132,110,85,55,0));
	        	SetTileRules(i*5, 10,Arrays.asList(0,0,0,0,0,160,253,229,186,161,100,0));
	        	SetTileRules(i*4, 11,Arrays.asList(0,0,0,0,0,160,253,229,186,161,100,0));
	        	SetTileRules(i*3, 12, Arrays.asList(0,0,0,0,0,160,253,229,186,169,139,97,43,0));
	        	SetTileRules(i*2, 13, Arrays.asList(0,0,0,0,0,160,253,229,186,171,152,128,97,61,0));
	        	SetTileRules(i, 14, Arrays.asList(0,0,0,0,0,160,253,229,186,172,158,141,121,98,71,36,0));
	        	SetTileRules(i*5, 13,Arrays.asList(0,0,0,0,0,0,88,219,249,206,177,134,57,0));
	        	SetTileRules(i*4, 14,Arrays.asList(0,0,0,0,0,0,88,219,249,206,177,134,57,0));
	        	SetTileRules(i*3, 15,Arrays.asList(0,0,0,0,0,0,88,219,253,233,203,166,122,73,0));
	        	SetTileRules(i*2, 16,Arrays.asList(0,0,0,0,0,0,88,219,254,240,219,193,162,128,89,41,0));
	        	SetTileRules(i, 17,  Arrays.asList(0,0,0,0,0,0,88,219,254,245,229,210,187,162,133,101,63,0));
	        }
	    }
}
