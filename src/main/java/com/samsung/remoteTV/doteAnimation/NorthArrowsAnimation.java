/*
 * Sets up integer lists for a set of arrow shapes stacked above one another, and bounds their area
 * in pixels. Column 0 gets one list per arrow tip at rows 0, 3, 6, 9 and 12. A two-pass loop then
 * adds the wing tiles on both sides: at column k, the wing sits k rows below its tip. Tile size 20
 * and the panel offsets turn the tile bounds into the pixel rectangle.
 */
package com.samsung.remoteTV.doteAnimation;

import java.util.Arrays;

public class NorthArrowsAnimation extends TileAnimation {
    /**
     * The rectangle spans columns -6 to 6 and rows -1 to 18 around the origin. That wraps offsets
     * -5 to 5 and 0 to 17 with one tile of margin.
     */
    public NorthArrowsAnimation(int x_, int y_, Panel panel_) {
        super(x_, y_, 20, panel_);
        // Here the lists are registered before _rect is set, the reverse of LinesAnimation.
        // GenerateRulesOfAnimation never reads _rect, so the order makes no difference to the
        // shown code.
        GenerateRulesOfAnimation();
        _rect.top = (int) ((_y0-1)*20.0F + panel_.get_tilesYOffset());
        _rect.left = (int) ((_x0-6)*20.0F + panel_.get_tilesXOffset());
        _rect.bottom = (int) ((_y0+18)*20.0F + panel_.get_tilesYOffset());
        _rect.right = (int) ((_x0+6)*20.0F + panel_.get_tilesXOffset());
    }

    @Override
    public void GenerateRulesOfAnimation(){

        // The tip at row 12 has no leading zero. The tips at rows 9, 6, 3 and 0 open with 1, 3, 5
        // and 6 zeros, so each lower-row tip starts later in its list.
        SetTileRules(0,12, Arrays.asList(new Integer[]{
                144,248,235,190,174,162,150,136,120,102,81,56,16,0
        }));
        SetTileRules(0,9, Arrays.asList(new Integer[]{
                0,70,206,252,211,179,168,156,143,128,111,92,70,40,0
        }));
        SetTileRules(0,6, Arrays.asList(new Integer[]{
                0,0,0,89,219,249,206,177,167,155,141,126,109,90,67,36,0
        }));
        SetTileRules(0,3, Arrays.asList(new Integer[]{
                0,0,0,0,0,160,253,229,186,172,161,148,134,118,100,79,53,0
        }));
        SetTileRules(0,0, Arrays.asList(new Integer[]{
                0,0,0,0,0,0,88,219,254,248,236,221,204,184,162,138,111,80,40,0
        }));

        // sgn runs over -1 and 1 to mirror the arrow wings on both sides of the center column
        for(int sgn = -1; sgn != 3; sgn += 2){
            // sgn is -1 and then 1. It steps by 2 from -1, so the != 3 test ends the loop after
            // exactly two passes. Column 0 never comes up, because it was set above. The row 12
            // wing tiles at columns ±1 to ±5 sit at rows 13 to 17. Each begins with the tip's
            // 144,248,235,190 and then falls away faster.
            SetTileRules(5*sgn,17, Arrays.asList(new Integer[]{
		    144,248,235,190,166,109,0
            }));
            // Columns ±4 and ±5 of each arrow always get identical lists, the shortest in their
            // group.
            SetTileRules(4*sgn,16, Arrays.asList(new Integer[]{
                    144,248,235,190,166,109,0
            }));
            SetTileRules(3*sgn,15, Arrays.asList(new Integer[]{
                    144,248,235,190,171,143,103,51,0
            }));
            SetTileRules(2*sgn,14, Arrays.asList(new Integer[]{
                    144,248,235,190,173,155,131,101,66,16,0
            }));
            SetTileRules(sgn,13, Arrays.asList(new Integer[]{
                    144,248,235,190,173,160,143,124,101,75,41,0
            }));

            // These lists follow the row 9 tip: the same prefix up to 179, then a shorter tail
            // than the tip's.
            SetTileRules(5*sgn,14, Arrays.asList(new Integer[]{
                    0,70,206,252,211,179,142,68,0
            }));
            SetTileRules(4*sgn,13, Arrays.asList(new Integer[]{
                    0,70,206,252,211,179,142,68,0
            }));
            SetTileRules(3*sgn,12, Arrays.asList(new Integer[]{
                    0,70,206,252,211,179,159,125,79,16,0
            }));
            SetTileRules(2*sgn,11, Arrays.asList(new Integer[]{
                    0,70,206,252,211,179,165,144,117,84,44,0
            }));
            SetTileRules(1*sgn,10, Arrays.asList(new Integer[]{
                    0,70,206,252,211,179,168,152,134,113,89,59,16,0
            }));

            SetTileRules(5*sgn,11, Arrays.asList(new Integer[]{
                    0,0,0,89,219,249,206,177,134,57,0
            }));
            SetTileRules(4*sgn,10, Arrays.asList(new Integer[]{
                    0,0,0,89,219,249,206,177,134,57,0
            }));
            SetTileRules(3*sgn,9, Arrays.asList(new Integer[]{
                    0,0,0,89,219,249,206,177,155,120,72,0
            }));
            SetTileRules(2*sgn,8, Arrays.asList(new Integer[]{
                    0,0,0,89,219,249,206,177,162,141,113,80,38,0
            }));
            SetTileRules(1*sgn,7, Arrays.asList(new Integer[]{
                    0,0,0,89,219,249,206,177,165,150,132,110,85,55,0
            }));
            
            SetTileRules(5*sgn,8, Arrays.asList(new Integer[]{
                    0,0,0,0,0,160,253,229,186,161,100,0
            }));
            SetTileRules(4*sgn,7, Arrays.asList(new Integer[]{
                    0,0,0,0,0,160,253,229,186,161,100,0
            }));
            SetTileRules(3*sgn,6, Arrays.asList(new Integer[]{
                    0,0,0,0,0,160,253,229,186,169,139,97,43,0
            }));
            SetTileRules(2*sgn,5, Arrays.asList(new Integer[]{
                    0,0,0,0,0,160,253,229,186,171,152,128,97,61,0
            }));
            SetTileRules(sgn,4, Arrays.asList(new Integer[]{
                    0,0,0,0,0,160,253,229,186,172,158,141,121,98,71,36,0
            }));

            // The wings of the row 0 tip shrink from 18 entries at ±1 to 14 at ±5, against 20 in
            // the tip itself.
            SetTileRules(5*sgn,5, Arrays.asList(new Integer[]{
                    0,0,0,0,0,0,88,219,249,206,177,134,57,0
            }));
            SetTileRules(4*sgn,4, Arrays.asList(new Integer[]{
                    0,0,0,0,0,0,88,219,249,206,177,134,57,0
            }));
            SetTileRules(3*sgn,3, Arrays.asList(new Integer[]{
                    0,0,0,0,0,0,88,219,253,233,203,166,122,73,0
            }));
            SetTileRules(2*sgn,2, Arrays.asList(new Integer[]{
                    0,0,0,0,0,0,88,219,254,240,219,193,162,128,89,41,0
            }));
            SetTileRules(sgn,1, Arrays.asList(new Integer[]{
                    0,0,0,0,0,0,88,219,254,245,229,210,187,162,133,101,63,0
            }));
        }
    }
}
