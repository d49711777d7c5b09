/*
 * Sets up a fixed set of integer lists for tiles on four horizontal runs to the left of a starting
 * tile, and bounds the area they cover. The constructor passes a tile size of 20 to TileAnimation,
 * turns the tile origin into a pixel rectangle, and then fills in the lists through
 * GenerateRulesOfAnimation. Each SetTileRules call pairs an offset pair with one list. The lists
 * are the only data. Lists further left start with more zeros, and each list ends in 0.
 */
package com.samsung.remoteTV.doteAnimation;

import java.util.Arrays;

/**
 * Holds no state of its own. All position and list data live in TileAnimation, through _x0, _y0,
 * _rect and SetTileRules.
 */
public class LinesAnimation extends TileAnimation {
    /**
     * x_ and y_ are tile coordinates. The 20 passed up matches the 20.0F used below, so each tile
     * index becomes 20 pixels plus the panel's tile offset.
     */
    public LinesAnimation(int x_, int y_, Panel panel_) {
        super(x_, y_, 20, panel_);
        // With _y0 = 10 and a Y offset of 5, top is (10-1)*20+5 = 185 and bottom is (10+6)*20+5 =
        // 325. That spans rows -1 to 6 around the origin, which holds the second arguments 0 to 5
        // used below with one row to spare on each side.
        _rect.top = (int) ((_y0-1)*20.0F + panel_.get_tilesYOffset());
        // Columns run from _x0-17 to _x0+1. The first arguments below span -16 to 0, so the run
        // fits with one tile of margin on both sides. Adding a column offset beyond -16 would need
        // this bound widened.
        _rect.left = (int) ((_x0-17)*20.0F + panel_.get_tilesXOffset());
        _rect.bottom = (int) ((_y0+6)*20.0F + panel_.get_tilesYOffset());
        _rect.right = (int) ((_x0+1)*20.0F + panel_.get_tilesXOffset());
        // GenerateRulesOfAnimation reads nothing from _rect itself, so calling it after the bounds
        // are set or before them gives the same lists.
        GenerateRulesOfAnimation();
    }

    @Override
    public void GenerateRulesOfAnimation(){
        // Column 0 of run 3 has no leading zero and a nonzero first value. Each step left adds a
        // leading zero about every one or two columns, so column -16 opens with ten zeros.
        SetTileRules(0,3, Arrays.asList(new Integer[]{
                254,    245,    230,    209,    185,    157,    125,    88,     41,     0
        }));
        SetTileRules(-1,3, Arrays.asList(new Integer[]{
                147,    252,    241,    224,    202,    176,    147,    113,    75,     29,     0
        }));
        SetTileRules(-2,3, Arrays.asList(new Integer[]{
                0,  254,    250,    236,    217,    194,    167,    136,    101,    59,     0
        }));
        SetTileRules(-3,3, Arrays.asList(new Integer[]{
                0,  254,    246,    230,    210,    186,    158,    126,    89,     42,      0
        }));
        // Column -4 shows the stagger: two zeros, then a short entry of 135 ahead of the 253 peak.
        // The same short entry appears before the peak at -7, -10, -13 and -16.
        SetTileRules(-4,3, Arrays.asList(new Integer[]{
                0,  0,  135,    253,    241,    224,    202,    177,    148,    114,    75,     21,     0
        }));
        SetTileRules(-5,3, Arrays.asList(new Integer[]{
                0,  0,  0,  251,    250,    236,    218,    195,    168,    138,    102,    60,     0
        }));
        SetTileRules(-6,3, Arrays.asList(new Integer[]{
                0,  0,  0,  0,  255,    246,    231,    211,    186,    158,    128,    91,     44,     0
        }));
        SetTileRules(-7,3, Arrays.asList(new Integer[]{
                0,  0,  0,  0,  121,    253,    242,    225,    203,    178,    148,    115,    76,     23,     0
        }));
        SetTileRules(-8,3, Arrays.asList(new Integer[]{
                0,  0,  0,  0,  0,  246,    250,    237,    218,    195,    169,    138,    105,    62,     0
        }));
        SetTileRules(-9,3, Arrays.asList(new Integer[]{
                0,  0,  0,  0,  0,  0,  255,    246,    231,    211,    188,    159,    127,    91,     45,     0
        }));
        SetTileRules(-10,3, Arrays.asList(new Integer[]{
                0,  0,  0,  0,  0,  0,  108,    253,    242,    225,    204,    178,    149,    116,    77,     25,     0
        }));
        SetTileRules(-11,3, Arrays.asList(new Integer[]{
                0,  0,  0,  0,  0,  0,  0,  240,    250,    237,    219,    196,    169,    141,    104,    63,     0
        }));
        SetTileRules(-12,3, Arrays.asList(new Integer[]{
                0,  0,  0,  0,  0,  0,  0,  0,  255,    247,    232,    212,    188,    160,    128,    92,     47,     0
        }));
        SetTileRules(-13,3, Arrays.asList(new Integer[]{
                0,  0,  0,  0,  0,  0,  0,  0,  94,     253,    243,    226,    204,    179,    150,    117,     79,     27,      0
        }));
        SetTileRules(-14,3, Arrays.asList(new Integer[]{
                0,  0,  0,  0,  0,  0,  0,  0,  0,  233,    251,    238,    219,    197,    170,    140,    105,    64,     0
        }));
        SetTileRules(-15,3, Arrays.asList(new Integer[]{
                0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  255,    247,    232,    212,    188,    161,    129,    93,     48,     0
        }));
        SetTileRules(-16,3, Arrays.asList(new Integer[]{
                0,  0,  0,  0,  0,  0,  0,  0,  0,  0,  82,     253,    243,    226,    206,    181,    152,    118,    81,     0
        }));
        // Run 0 starts at column -3 rather than 0. Its leading zeros grow by one per column, from
        // none at -3 to four at -9.
        SetTileRules(-3,0, Arrays.asList(new Integer[]{
                255,    248,    235,    218,    198,    174,    148,    118,    84,     41,     0
        }));
        SetTileRules(-4,0, Arrays.asList(new Integer[]{
                98,     254,    245,    231,    213,    192,    168,    140,    110,     74,     26,     0
        }));
        SetTileRules(-5,0, Arrays.asList(new Integer[]{
                0,  202,    252,    242,    227,    208,    186,    161,    133,    102,    65,     0
        }));
        SetTileRules(-6,0, Arrays.asList(new Integer[]{
                0,  0,  255,    250,    239,    223,    203,    180,    155,    126,    93,    53,     0
        }));
        SetTileRules(-7,0, Arrays.asList(new Integer[]{
                0,  0,  0,  255,    248,    235,    218,    198,    174,    148,    118,    84,     41,     0
        }));
        SetTileRules(-8,0, Arrays.asList(new Integer[]{
                0,  0,  0,  97,    254,    245,    231,    213,    193,    168,    141,    110,    74,     27,      0
        }));
        SetTileRules(-9,0, Arrays.asList(new Integer[]{
                0,  0,  0,  0,  201,    252,    242,    227,    208,    186,    161,    133,    101,    64,     0
        }));
        // Run 5 is offset two columns further left than run 0. Its lists for -6, -7 and -9 equal
        // those of run 0 at the same columns, and -8 differs only by one in two entries. The list
        // at -5 is two entries shorter than run 0's.
        SetTileRules(-5,5, Arrays.asList(new Integer[]{
                0,  202,    252,    242,    227,    208,    186,    161,    133,    64,     0
        }));
        SetTileRules(-6,5, Arrays.asList(new Integer[]{
                0,  0,  255,    250,    239,    223,    203,    180,    155,    126,    93,     53,     0
        }));
        SetTileRules(-7,5, Arrays.asList(new Integer[]{
                0,  0,  0,  255,    248,    235,    218,    198,    174,    148,    118,    84,     41,     0
        }));
        SetTileRules(-8,5, Arrays.asList(new Integer[]{
                0,  0,  0,  98,     254,    245,    231,    213,    192,    168,    141,    110,    74,     27,     0
        }));
        SetTileRules(-9,5, Arrays.asList(new Integer[]{
                0,  0,  0,  0,  201,    252,    242,    227,    208,    186,    161,    133,    101,    64,     0
        }));
        SetTileRules(-10,5, Arrays.asList(new Integer[]{
                0,  0,  0,  0,  0,  255,    250,    239,    223,    203,    180,    156,    126,    93,    53,     0
        }));
        SetTileRules(-11,5, Arrays.asList(new Integer[]{
                0,  0,  0,  0,  0,  0,  255,    248,    235,    218,    198,    174,    148,    118,    84,     41,     0
        }));
        // Run 2's values peak near 186 instead of near 255, while keeping the same falling shape
        // and trailing 0 as the other runs.
        SetTileRules(-6,2, Arrays.asList(new Integer[]{
                0,  0,  0,  186,    181,    171,    159,    144,    127,    108,    86,    61,     30,     0
        }));
        SetTileRules(-7,2, Arrays.asList(new Integer[]{
                0,  0,  0,  71,     185,    179,    168,    155,    140,    123,    103,    81,     54,      20,     0
        }));
        SetTileRules(-8,2, Arrays.asList(new Integer[]{
                0,  0,  0,  0,  147,    184,    177,    166,    152,    136,    117,    97,     74,     47,      0
        }));
        SetTileRules(-9,2, Arrays.asList(new Integer[]{
                0,  0,  0,  0,  0,  186,    182,    174,    163,    148,    131,    114,    92,     68,      39,     0
        }));
        SetTileRules(-10,2, Arrays.asList(new Integer[]{
                0,  0,  0,  0,  0,  0,  186,    181,    171,    159,    144,    127,    108,    87,     61,     30,     0
        }));
        SetTileRules(-11,2, Arrays.asList(new Integer[]{
                0,  0,  0,  0,  0,  0,  70,     185,    179,    168,    155,    140,    123,    103,    80,     54,      20,     0
        }));
        SetTileRules(-12,2, Arrays.asList(new Integer[]{
                0,  0,  0,  0,  0,  0,  0,  146,    184,    177,    166,    152,    136,    117,    97,     74,     47,      0
        }));
    }
}
