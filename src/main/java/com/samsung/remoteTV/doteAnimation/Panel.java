/*
 * Custom View holding a fixed 25 by 30 grid of Tile objects, one bitmap drawn for every tile, and
 * a list of running TileAnimation objects driven by a Handler tick. playAnimation builds the
 * animation for an AnimationType, and startAnimation queues it, posting onTick only when the list
 * was empty. Each tick calls NextFrame on every animation, unions their _rect into _drawrect,
 * invalidates that area and reposts itself after 35 ms, stopping once _animations is empty. onDraw
 * draws each tile in _changedTiles at its own alpha and then empties that list; Panel itself never
 * adds to it.
 */
package com.samsung.remoteTV.doteAnimation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.smartview.R;

import java.util.concurrent.CopyOnWriteArrayList;

public class Panel extends View {

    /**
     * Cell size in pixels. Tile (x, y) is drawn at _side * (x - 1) + _halfside and _side * (y -
     * 1), plus the offsets, so tile (3, 2) with zero offsets lands at (50, 20).
     */
    public static final float _side = 20f;
	public static final float _touchsensitivity = _side * 2.5f;
    public static final float _halfside = 0.5f * _side;

	public Tile[][] _tiles;

	public int _widthintiles;
	public int _heightintiles;

	public CopyOnWriteArrayList<Tile> _changedTiles;
	private float _tilesXOffset = 0;

	private float _tilesYOffset = 0;
	private Bitmap _tilebitmap;
    public Rect _drawrect = new Rect();
	private BitmapFactory.Options opts = new BitmapFactory.Options();
    private Paint _paint = new Paint();

    /**
     * Copy-on-write lists let the tick and onDraw iterate while items are added; each loop walks a
     * snapshot, so an item added mid-loop is first seen on the next pass.
     */
    public CopyOnWriteArrayList<TileAnimation> _animations = new CopyOnWriteArrayList<TileAnimation>();

	public Panel(Context context_){
		super(context_);
		init();
	}
	
	public Panel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public Panel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	private void init(){
		requestFocus();
		setFocusableInTouchMode(true);
        _widthintiles  = 25;
        _heightintiles = 30;
        // Decodes the bitmap at its stored pixel size, without density scaling; setTileBitmap(int)
        // reuses these same options.
        opts.inScaled = false;
        _tilebitmap = BitmapFactory.decodeResource(getResources(), R.drawable.temp, opts);

		// Indexed [x][y], so the first index runs 0 to 24 and the second 0 to 29. Each Tile also
		// stores its own coordinates because onDraw positions tiles from the list alone.
		_tiles = new Tile[_widthintiles][_heightintiles];
		_changedTiles = new CopyOnWriteArrayList<Tile>();
		
		for(int x = 0; x < _widthintiles; x++)
			for(int y = 0; y < _heightintiles; y++){
				_tiles[x][y] = new Tile();
				_tiles[x][y]._x = x;
				_tiles[x][y]._y = y;
			} 
		
	}

    public void setTileBitmap(int id_){
        _tilebitmap = BitmapFactory.decodeResource(getResources(), id_, opts);
    }

    public void setTileBitmap(Bitmap bitmap_){
        _tilebitmap = bitmap_;
    }
	
	@Override
	protected void onDraw(Canvas canvas_) {

		// When no animation is queued nothing is drawn and _changedTiles keeps its contents.
		if((_animations.isEmpty()) || (_changedTiles.isEmpty()))
            return;
		for(Tile tile : _changedTiles){

			_paint.setAlpha(tile._alpha);
			canvas_.drawBitmap(_tilebitmap,_side * (tile._x - 1) + _halfside + _tilesXOffset, _side * (tile._y - 1) + _tilesYOffset,_paint);
            // Cleared for every drawn tile before the list is emptied.
            tile._issetnextstep = false;

		}
        _changedTiles.clear();
	}

	@Override public boolean onTouchEvent(MotionEvent event_) {

        return super.onTouchEvent(event_);
	}

    /**
     * x_ and y_ are cast to int, truncating toward zero, so 3.7 becomes 3 and -0.5 becomes 0; a
     * null type_ throws NullPointerException at the switch.
     */
    public void playAnimation(float x_, float y_, TileAnimation.AnimationType type_){
        switch (type_){
            case Circle:
                startAnimation(new CircleAnimation((int)x_, (int)y_, this));
                break;
            case Lines:
                startAnimation(new LinesAnimation((int)x_, (int)y_, this));
                break;
            case SouthArrows:
                startAnimation(new SouthArrowsAnimation((int)x_, (int)y_, this));
                break;
            case NorthArrows:
                startAnimation(new NorthArrowsAnimation((int)x_, (int)y_, this));
                break;

            case Crosses:
                startAnimation(new CrossesAnimation((int)x_, (int)y_, this));
                break;
            case NorthTriangles:
                startAnimation(new NorthTrianglesAnimation((int)x_, (int)y_, this));
                break;
            case SouthTriangles:
                startAnimation(new SouthTrianglesAnimation((int)x_, (int)y_, this));
                break;
            case EastTriangles:
                startAnimation(new EastTrianglesAnimation((int)x_, (int)y_, this));
                break;
            case WestTriangles:
                startAnimation(new WestTrianglesAnimation((int)x_, (int)y_, this));
                break;
            case HLine:
                startAnimation(new HLineAnimation((int)x_, (int)y_, this));
                break;
            case VLine:
                startAnimation(new VLineAnimation((int)x_, (int)y_, this));
                break;
        }
    }

    /**
     * Posting only when the list goes from empty to non-empty keeps a single onTick chain; a
     * second post would advance every animation twice per 35 ms.
     */
    public void startAnimation(TileAnimation animation_){
        if(_animations.isEmpty()){
            _animations.add(animation_);
            Timer.postDelayed(onTick, 0);
        }
        else{
            _animations.add(animation_);
        }
    }

    @Override
    public void clearAnimation(){

        // Calls clear on each animation but leaves it in _animations, and onTick keeps
        // rescheduling until that list is empty.
        for(TileAnimation animation : _animations){
            animation.clear();
            }

    }

    /**
     * new Handler() binds to the Looper of the thread that constructs the Panel, so onTick runs on
     * that thread.
     */
    public Handler Timer = new Handler();
    public Runnable onTick = new Runnable() {
        @Override
        public void run() {
            _drawrect.setEmpty();
            if(_animations.isEmpty()){
                if(!_changedTiles.isEmpty()){
                    for(Tile tile : _changedTiles)
                        tile._alpha = 0x0;
                    invalidate();
                }
                // Not reposted here; the chain stays stopped until startAnimation finds an empty
                // list and posts onTick again.
                Timer.removeCallbacks(this);
            }
            else{
                for(TileAnimation animation : _animations){
                    animation.NextFrame();
                    _drawrect.union(animation._rect);
                }
                // Only the union of the animations' _rect areas is marked for redraw, so each
                // animation's _rect must cover all of its cells.
                invalidate(_drawrect);
                Timer.postDelayed(this, 35);
            }
        }
    };

    /**
     * NorthTrianglesAnimation reads the offsets only in its constructor, while onDraw reads the
     * current values on every draw.
     */
    public float get_tilesXOffset() {
        return _tilesXOffset;
    }

    public void set_tilesXOffset(float _tilesXOffset) {
        this._tilesXOffset = _tilesXOffset;
    }

    public float get_tilesYOffset() {
        return _tilesYOffset;
    }

    public void set_tilesYOffset(float _tilesYOffset) {
        this._tilesYOffset = _tilesYOffset;
    }
}
