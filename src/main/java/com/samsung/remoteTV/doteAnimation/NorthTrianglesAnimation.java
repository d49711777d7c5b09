/*
 * Fills a TileAnimation with one list of values per cell. In the SetTileRules calls, call the
 * first argument the column and the second the row: the column runs from -5 to 5 and the row from
 * 0 to 14, and together they form a triangle. It is one cell wide at row 0 and eleven wide at row
 * 5, and each later three-row band repeats widths 7, 9 and 11. The constructor first sizes _rect
 * in pixels around _x0 and _y0 using Panel's cell size and offsets, then calls
 * GenerateRulesOfAnimation once. Column 0 is written in a straight run, and every other column is
 * written by one loop that mirrors each call to the negative and positive side.
 */
package com.samsung.remoteTV.doteAnimation;

import java.util.Arrays;

public class NorthTrianglesAnimation extends TileAnimation {

    /**
     * The bounds below read _x0 and _y0 as cell units, since they are multiplied by Panel._side;
     * Panel.playAnimation passes its float coordinates here truncated to int.
     */
    public NorthTrianglesAnimation(int x_, int y_, Panel panel_){
        // The third argument, 19, equals the number of values in the longest list below, the one
        // for row 0, column 0.
        super(x_,y_,19,panel_);

        // Top sits one cell above _y0, the same row shift Panel.onDraw applies with _side * (y -
        // 1); for example _y0 = 5 and a Y offset of 0 give 4 * 20 = 80 px, and the cast truncates
        // toward zero.
        _rect.top = (int)((_y0 - 1) * Panel._side + panel_.get_tilesYOffset());
        // Left is six cells left of _x0, one more than the widest column of -5 used below; _x0 =
        // 10 with a zero offset gives 4 * 20 = 80 px.
        _rect.left = (int)((_x0 - 6) * Panel._side + panel_.get_tilesXOffset());
        // Bottom is 16 cells below _y0 while rows only go to 14, so the box is 17 cells tall; with
        // _y0 = 5 it lands at 21 * 20 = 420 px.
        _rect.bottom = (int)(( _y0 + 16) * Panel._side + panel_.get_tilesYOffset());
        // Right is six cells right of _x0, so the box is 12 cells or 240 px wide, 320 px for _x0 =
        // 10. The offsets are read only here, so later calls to set_tilesXOffset or
        // set_tilesYOffset do not move this rectangle, which Panel's tick unions into its redraw
        // region.
        _rect.right = (int)(( _x0 + 6) * Panel._side + panel_.get_tilesXOffset());
        // Runs after _rect is set and still inside the constructor, so every list exists before
        // Panel.playAnimation hands the new object to startAnimation.
        GenerateRulesOfAnimation();
    }

    /**
     * No cell is registered twice: column 0 is written only outside the loop, and the loop's
     * columns i * k, for i of -1 and 1 and k from 1 to 5, are all distinct and nonzero. Every list
     * ends with 0, and within a row the lists get shorter toward the edges; for example row 14 has
     * 11 values at column 0 but only 7 at columns -5 and 5.
     */
    @Override
    public void GenerateRulesOfAnimation(){
        //1
        SetTileRules(0, 0, Arrays.asList(0,
                0,
                0,
                0,
                123,
                244,
                254,
                248,
                238,
                227,
                214,
                199,
                182,
                163,
                142,
                119,
                93,
                60,
                0));

        //2
        SetTileRules(0, 1, Arrays.asList(0,
                0,
                0,
                0,
                123,
                244,
                235,
                187,
                174,
                167,
                155,
                143,
                128,
                112,
                94,
                70,
                38,
                0));

        //3
        SetTileRules(0, 2, Arrays.asList(0,
                0,
                0,
                0,
                123,
                244,
                235,
                187,
                174,
                165,
                153,
                138,
                121,
                102, 79,
                49,
                0));

        //4
        SetTileRules(0, 3, Arrays.asList(0,
                0,
                0,
                181,
                255,
                255,
                254,
                249,
                245,
                238,
                229,
                216,
                199,
                176,
                143,
                91,
                42,
                0));

        //5
        SetTileRules(0, 4, Arrays.asList(0,
                0,
                0,
                181,
                254,
                253,
                249,
                233,
                225,
                215,
                201,
                182,
                155,
                116,
                59,
                16,
                0));

        //6
        SetTileRules(0, 5, Arrays.asList(0,
                0,
                0,
                181,
                254,
                253,
                249,
                233,
                224,
                214,
                198,
                174,
                141,
                91,
                33,
                0));

        //7
        SetTileRules(0, 6, Arrays.asList(0,
                92,
                230,
                255,
                255,
                253,
                247,
                242,
                235,
                224,
                210,
                191,
                164,
                126,
                67,
                17,
                0));

        //8
        SetTileRules(0, 7, Arrays.asList(0,
                92,
                230,
                252,
                255,
                243,
                229,
                222,
                211,
                194,
                172,
                141,
                95,
                45,
                0));

        //9
        SetTileRules(0, 8, Arrays.asList(0,
                92,
                230,
                252,
                255,
                242,
                229,
                221,
                208,
                189,
                162,
                124,
                56,
                0));

        //10
        SetTileRules(0, 9, Arrays.asList(154,
                254,
                255,
                255,
                251,
                245,
                240,
                231,
                219,
                203,
                161,
                105,
                51,
                0));

        //11
        SetTileRules(0, 10, Arrays.asList(154,
                254,
                252,
                252,
                236,
                227,
                218,
                205,
                186,
                160,
                125,
                65,
                28,
                0));

        //12
        SetTileRules(0, 11, Arrays.asList(154,
                254,
                252,
                252,
                235,
                226,
                216,
                201,
                179,
                148,
                103,
                42,
                0));

        //13
        SetTileRules(0, 12, Arrays.asList(154,
                254,
                224,
                181,
                172,
                159,
                146,
                129,
                108,
                84,
                53,
                0));

        //14
        SetTileRules(0, 13, Arrays.asList(154,
                254,
                224,
                181,
                171,
                157,
                135,
                110,
                78,
                38,
                0));

        //15
        SetTileRules(0, 14, Arrays.asList(154,
                254,
                224,
                181,
                171,
                153,
                131,
                102,
                67,
                18,
                0));

        // i takes -1 and then 1, and the test i != 3 stops it exactly on reaching 3, so the body
        // runs twice, left side first. A step other than 2 would skip 3 and never stop. Every call
        // inside uses i or i * k as its column, so each list lands at a mirrored pair of columns
        // with identical values.
        for(int i = -1; i != 3; i+=2){
            // Rows 12 to 14 begin every list with 154, 254, 224, 181 and have no leading zero, so
            // all their cells are nonzero from the first position and differ only after the fourth
            // value. Row 14 reaches out to columns -5 and 5.
            SetTileRules(i*5, 14, Arrays.asList(154,
                    254,
                    224,
                    181,
                    150,
                    75,
                    0));
            // Moving inward along row 14 adds values before the closing 0: 8 at columns ±4, 9 at
            // ±3 and ±2, and 10 at ±1.
            SetTileRules(i*4, 14, Arrays.asList(154,
                    254,
                    224,
                    181,
                    160,
                    110,
                    39,
                    0));
            SetTileRules(i*3, 14, Arrays.asList(154,
                    254,
                    224,
                    181,
                    165,
                    129,
                    80,
                    9,
                    0));
            SetTileRules(i*2, 14, Arrays.asList(154,
                    254,
                    224,
                    181,
                    167,
                    141,
                    104,
                    57,
                    0));
            SetTileRules(i, 14, Arrays.asList(154,
                    254,
                    224,
                    181,
                    169,
                    148,
                    120,
                    84,
                    38,
                    0));

            // Row 13 stops at columns -4 and 4, one cell fewer per side than row 14.
            SetTileRules(i*4, 13, Arrays.asList(154,
                    254,
                    224,
                    181,
                    163,
                    121,
                    62,
                    0));
            SetTileRules(i*3, 13, Arrays.asList(154,
                    254,
                    224,
                    181,
                    166,
                    136,
                    93,
                    37,
                    0));
            SetTileRules(i*2, 13, Arrays.asList(154,
                    254,
                    224,
                    181,
                    168,
                    145,
                    113,
                    72,
                    14,
                    0));
            SetTileRules(i, 13, Arrays.asList(154,
                    254,
                    224,
                    181,
                    170,
                    152,
                    127,
                    94,
                    54,
                    0));

            // Row 12 narrows to columns -3 to 3, so rows 12 to 14 have widths 7, 9 and 11, the
            // widths each earlier three-row band repeats.
            SetTileRules(i*3, 12, Arrays.asList(154,
                    254,
                    224,
                    181,
                    170,
                    151,
                    126,
                    94,
                    54,
                    0));
            SetTileRules(i*2, 12, Arrays.asList(154,
                    254,
                    224,
                    181,
                    171,
                    155,
                    135,
                    109,
                    78,
                    38,
                    0));
            SetTileRules(i, 12, Arrays.asList(154,
                    254,
                    224,
                    181,
                    172,
                    159,
                    141,
                    122,
                    95,
                    65,
                    22,
                    0));

            // In rows 9 to 11 the cells split into two groups. The outer cells, starting here,
            // begin 0, 92, 227, 243, one position later than the inner cells, which begin 154,
            // 254, 252, 252. The inner group is columns -2 to 2 in row 11, -1 to 1 in row 10 and
            // column 0 alone in row 9, which makes a small triangle inside the band.
            SetTileRules(i*5, 11, Arrays.asList(0,
                    92,
                    227,
                    243,
                    194,
                    170,
                    109,
                    10,
                    0));
            SetTileRules(i*4, 11, Arrays.asList(0,
                    92,
                    227,
                    243,
                    195,
                    172,
                    133,
                    70,
                    0));
            SetTileRules(i*3, 11, Arrays.asList(0,
                    92,
                    227,
                    243,
                    196,
                    174,
                    145,
                    103,
                    42,
                    0));
            // Columns ±2 and ±1 of row 11 belong to the inner group and match the column 0 list of
            // that row in their first four values.
            SetTileRules(i*2, 11, Arrays.asList(154,
                    254,
                    252,
                    252,
                    225,
                    209,
                    184,
                    144,
                    79,
                    22,
                    0));
            SetTileRules(i, 11, Arrays.asList(154,
                    254,
                    252,
                    252,
                    226,
                    214,
                    194,
                    165,
                    123,
                    53,
                    0));

            // Row 10 spans columns -4 to 4; only ±1 and column 0 use the early start.
            SetTileRules(i*4, 10, Arrays.asList(0,
                    92,
                    227,
                    243,
                    194,
                    173,
                    140,
                    88,
                    15,
                    0));
            SetTileRules(i*3, 10, Arrays.asList(0,
                    92,
                    227,
                    243,
                    194,
                    174,
                    150,
                    113,
                    62,
                    0));
            SetTileRules(i*2, 10, Arrays.asList(0,
                    92,
                    227,
                    243,
                    194,
                    175,
                    156,
                    128,
                    89,
                    41,
                    0));
            SetTileRules(i, 10, Arrays.asList(154,
                    254,
                    252,
                    252,
                    235,
                    226,
                    216,
                    199,
                    175,
                    142,
                    90,
                    42,
                    0));

            // Every mirrored cell of row 9 uses the later start, so column 0 alone is the tip of
            // that band's inner triangle.
            SetTileRules(i*3, 9, Arrays.asList(0,
                    92,
                    227,
                    243,
                    194,
                    175,
                    160,
                    138,
                    107,
                    71,
                    22,
                    0));
            SetTileRules(i*2, 9, Arrays.asList(0,
                    92,
                    227,
                    243,
                    194,
                    175,
                    162,
                    144,
                    120,
                    91,
                    56,
                    0));
            SetTileRules(i, 9, Arrays.asList(0,
                    92,
                    227,
                    243,
                    194,
                    176,
                    164,
                    149,
                    129,
                    106,
                    78,
                    42,
                    0));

            // Rows 6 to 8 repeat the two-group split one step later. Outer cells begin with three
            // zeros and then 181. The inner triangle begins with a single zero: columns -2 to 2 in
            // row 8, -1 to 1 in row 7 and column 0 in row 6.
            SetTileRules(i*5, 8, Arrays.asList(0,
                    0,
                    0,
                    181,
                    254,
                    214,
                    179,
                    138,
                    56,
                    0));
            SetTileRules(i*4, 8, Arrays.asList(0,
                    0,
                    0,
                    181,
                    254,
                    214,
                    179,
                    152,
                    98,
                    21,
                    0));
            SetTileRules(i*3, 8, Arrays.asList(0,
                    0,
                    0,
                    181,
                    254,
                    214,
                    179,
                    159,
                    123,
                    68,
                    0));
            SetTileRules(i*2, 8, Arrays.asList(0,
                    92,
                    230,
                    252,
                    255,
                    242,
                    229,
                    217,
                    195,
                    162,
                    109,
                    42,
                    0));
            SetTileRules(i, 8, Arrays.asList(0,
                    92,
                    230,
                    252,
                    255,
                    242,
                    229,
                    220,
                    203,
                    178,
                    142,
                    86,
                    28,
                    0));

            // Row 7 spans columns -4 to 4, and its columns ±4 to ±2 use the three-zero start.
            SetTileRules(i*4, 7, Arrays.asList(0,
                    0,
                    0,
                    181,
                    254,
                    214,
                    179,
                    156,
                    111,
                    48,
                    0));
            SetTileRules(i*3, 7, Arrays.asList(0,
                    0,
                    0,
                    181,
                    254,
                    214,
                    179,
                    161,
                    128,
                    83,
                    23,
                    0));
            SetTileRules(i*2, 7, Arrays.asList(0,
                    0,
                    0,
                    181,
                    254,
                    214,
                    179,
                    165,
                    139,
                    105,
                    62,
                    0));
            SetTileRules(i, 7, Arrays.asList(0,
                    92,
                    230,
                    252,
                    255,
                    242,
                    229,
                    220,
                    207,
                    186,
                    157,
                    114,
                    56,
                    0));

            // All mirrored cells of row 6 use the three-zero start, and only the column 0 list
            // begins with a single zero.
            SetTileRules(i*3, 6, Arrays.asList(0,
                    0,
                    0,
                    181,
                    254,
                    214,
                    179,
                    167,
                    147,
                    120,
                    87,
                    45,
                    0));
            SetTileRules(i*2, 6, Arrays.asList(0,
                    0,
                    0,
                    181,
                    254,
                    214,
                    179,
                    168,
                    153,
                    130,
                    104,
                    71,
                    28,
                    0));
            SetTileRules(i, 6, Arrays.asList(0,
                    0,
                    0,
                    181,
                    254,
                    214,
                    179,
                    169,
                    155,
                    137,
                    116,
                    91,
                    58,
                    0));

            // Rows 3 to 5 shift once more. Outer cells begin with four zeros and then 123, 244,
            // 235, 187, while the inner triangle begins with three zeros and then 181. Row 5 spans
            // -5 to 5, the widest row of this band.
            SetTileRules(i*5, 5, Arrays.asList(0,
                    0,
                    0,
                    0,
                    123,
                    244,
                    235,
                    187,
                    161,
                    93,
                    0));
            SetTileRules(i*4, 5, Arrays.asList(0,
                    0,
                    0,
                    0,
                    123,
                    244,
                    235,
                    187,
                    167,
                    123,
                    55,
                    0));
            SetTileRules(i*3, 5, Arrays.asList(0,
                    0,
                    0,
                    0,
                    123,
                    244,
                    235,
                    187,
                    170,
                    138,
                    91,
                    28,
                    0));
            // Columns ±2 and ±1 of row 5 form the inner group and share their first eight values,
            // 0, 0, 0, 181, 254, 253, 249, 233, with the column 0 list of the same row.
            SetTileRules(i*2, 5, Arrays.asList(0,
                    0,
                    0,
                    181,
                    254,
                    253,
                    249,
                    233,
                    222,
                    205,
                    178,
                    133,
                    58,
                    0));
            SetTileRules(i, 5, Arrays.asList(0,
                    0,
                    0,
                    181,
                    254,
                    253,
                    249,
                    233,
                    223,
                    210,
                    189,
                    158,
                    111,
                    48,
                    0));

            SetTileRules(i*4, 4, Arrays.asList(0,
                    0,
                    0,
                    0,
                    123,
                    244,
                    235,
                    187,
                    168,
                    131,
                    76,
                    0));
            SetTileRules(i*3, 4, Arrays.asList(0,
                    0,
                    0,
                    0,
                    123,
                    244,
                    235,
                    187,
                    171,
                    143,
                    103,
                    50,
                    0));
            SetTileRules(i*2, 4, Arrays.asList(0,
                    0,
                    0,
                    0,
                    123,
                    244,
                    235,
                    187,
                    173,
                    151,
                    120,
                    81,
                    29,
                    0));
            // In row 4 only columns ±1 join column 0 in the three-zero group.
            SetTileRules(i, 4, Arrays.asList(0,
                    0,
                    0,
                    181,
                    254,
                    253,
                    249,
                    233,
                    224,
                    213,
                    195,
                    170,
                    133,
                    71,
                    33,
                    0));

            // Row 3 spans columns -3 to 3; all its mirrored cells start with four zeros, leaving
            // column 0 as the only three-zero cell.
            SetTileRules(i*3, 3, Arrays.asList(0,
                    0,
                    0,
                    0,
                    123,
                    244,
                    235,
                    187,
                    173,
                    156,
                    131,
                    101,
                    63,
                    0));
            SetTileRules(i*2, 3, Arrays.asList(0,
                    0,
                    0,
                    0,
                    123,
                    244,
                    235,
                    187,
                    173,
                    160,
                    139,
                    115,
                    85,
                    48,
                    0));
            SetTileRules(i, 3, Arrays.asList(0,
                    0,
                    0,
                    0,
                    123,
                    244,
                    235,
                    187,
                    174,
                    164,
                    145,
                    125,
                    101,
                    72,
                    33,
                    0));

            // Rows 0 to 2 form the apex band. Every cell there, column 0 included, begins with
            // four zeros followed by 123, 244, the latest start anywhere in the pattern. Row 2
            // spans columns -2 to 2.
            SetTileRules(i*2, 2, Arrays.asList(0,
                    0,
                    0,
                    0,
                    123,
                    244,
                    235,
                    187,
                    174,
                    162,
                    145,
                    125,
                    101,
                    72,
                    33,
                    0));
            SetTileRules(i, 2, Arrays.asList(0,
                    0,
                    0,
                    0,
                    123,
                    244,
                    235,
                    187,
                    174,
                    163,
                    149,
                    132,
                    113,
                    89,
                    60,
                    15,
                    0));

            // Row 1 adds only columns -1 and 1 beside column 0, and row 0 holds column 0 alone,
            // completing the one-cell tip.
            SetTileRules(i, 1, Arrays.asList(0,
                    0,
                    0,
                    0,
                    123,
                    244,
                    235,
                    187,
                    174,
                    165,
                    153,
                    138,
                    122,
                    102,
                    80,
                    50,
                    0));
        }

    }
}
