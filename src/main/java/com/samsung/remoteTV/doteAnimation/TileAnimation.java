/*
 * Drives one tile animation on a Panel. The constructor turns a pixel point into a tile origin,
 * subclasses attach value lists with SetTileRules, and each NextFrame advances every attached
 * tile. After _steps frames the animation removes itself and releases its tiles.
 */
package com.samsung.remoteTV.doteAnimation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TileAnimation {
	    public enum AnimationType { Circle, Lines, SouthArrows, NorthArrows, Crosses, NorthTriangles, SouthTriangles, EastTriangles, WestTriangles, HLine, VLine };
	   public int _x0,_y0;
		
  protected        int _steps;
    protected Panel _panel;
    public android.graphics.Rect _rect;
    public      CopyOnWriteArrayList<Tile> _animatedTiles;
    private Object _syncObject = new Object();
    
    public TileAnimation(int x_, int y_, int steps_, Panel panel_)
        {
            _steps = steps_;
            _panel = panel_;
            _animatedTiles = new CopyOnWriteArrayList<Tile>();
            _rect = new android.graphics.Rect();
            // With x_ = 130 and an X offset of 10: (130 - 10) / 20 = 6, truncated by the cast.
            _x0 = (int)((x_ - _panel.get_tilesXOffset()) / 20.0F);
            _y0 = (int)((y_ - _panel.get_tilesYOffset()) / 20.0F+0);
        }


    public void GenerateRulesOfAnimation(){}
    
    public void NextFrame()
    {
                if (_steps != 0)
                {
                   for(Tile  t : _animatedTiles){
                        if (t.setNextAnimationStep())
                            _panel._changedTiles.add(t);
                    }
                    _steps--;
                }
                else
                {
                	 // Ending branch: drops one reference per attached tile and clears a tile's
                	 // steps only when no other animation still counts on it.
                	 _panel._animations.remove(this);
                    for(Tile t : _animatedTiles){
                        t._inanimations--;
                        if (t._inanimations == 0)
                            t._animationSteps.clear();
                    }
                }
    }

    public void SetTileRules(int offsetX_, int offsetY_, List<Integer> rules_)
        {
            // add animation to suitable tile
            if ((_x0 + offsetX_) >= 0 && (_y0 + offsetY_) >= 0 && (_x0 + offsetX_) < _panel._widthintiles && (_y0 + offsetY_) < _panel._heightintiles)
            {
                _panel._tiles[_x0+offsetX_][_y0+offsetY_].setAnimationSteps(new ArrayList<Integer>(rules_));
                _animatedTiles.add(_panel._tiles[_x0+offsetX_][_y0+offsetY_]);              
            }
        }

    public void clear()
        {
            	// Forces the next NextFrame call into the ending branch.
            	synchronized( _syncObject){
            _steps = 0;
            	}
        }

}
