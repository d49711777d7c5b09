/*
 * Draws fading trails behind one or two fingers on top of its children while still passing every
 * touch to them. Each finger owns a ring of ARRAY_SIZE overlapping paths drawn with a faint paint.
 * Every new segment is appended to all of them while the oldest path is cleared, so a recent
 * segment lies in many copies and looks solid, and older ones lie in fewer and fade. Touch
 * handling feeds points into addOnePath and addTwoPaths, which smooth them into arcs. draw paints
 * both rings and, after a finger lifts, clears one path per frame until the trail is gone.
 */
package com.samsung.remoteTV.view.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TraceLayout extends FrameLayout 
{
	public TraceLayout(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		// The paint is set up before the first draw, and every slot is filled here because the
		// array declarations leave them empty.
		setPaint();
		for (int i = 0; i < ARRAY_SIZE; i ++)
		{
			paths[i] = new Path();
			pointerPaths[i] = new Path();
		}
	}

	@Override
    public void draw(Canvas canvas)
    {
        // Children are drawn first, so the trail appears over them.
        super.draw(canvas);
        if (!OnFading)
		{
			// While a stroke is live the fade counter is held at zero, so a later lift always
			// starts a full fade.
			counter = 0;
			for(Path dp : paths)
			{
				RectF rectF = new RectF();
				dp.computeBounds(rectF, false);
				int width = (int) Math.abs(rectF.left - rectF.right);
				int height = (int) Math.abs(rectF.bottom - rectF.top);
				// With two fingers down, copies whose bounds reach 250 pixels in either direction
				// are skipped.
				if (isTwoFinger)
				{
					if (dp != null && width < 250 && height < 250)
							canvas.drawPath(dp, paint);
				}
				else 
					canvas.drawPath(dp, paint);
			}
		}
		else
		{
			// Fading after the last finger lifts: each frame clears the oldest path and advances
			// the ring, so the trail loses one copy per frame.
			paths[WhosNext].reset();
			if (WhosNext == ARRAY_SIZE - 1)
				WhosNext = 0;
			else 
				WhosNext++;
			for(Path dp : paths)
			{
				if (dp != null)
				{
					canvas.drawPath(dp, paint);
				}
			}
			// Example with 16 paths: frames with counter 0 to 14 each clear one path and request
			// another frame; at 15 both rings are cleared completely for a last redraw; the frame
			// that finds 16 ends the fade.
			if (counter < ARRAY_SIZE - 1)
			{
				counter ++;
				invalidate();
			}
			else if (counter == ARRAY_SIZE - 1)
			{
				counter++;
				for (int i = 0; i < ARRAY_SIZE; i ++)
				{
					paths[i].reset();
					pointerPaths[i].reset();
				}
				invalidate();
			}
			else 
			{
				OnFading = false;
				counter = 0;
			}
		}
        
		// The second finger's ring uses its own index and counter; while it is live, only copies
		// under 180 pixels tall are drawn.
		if (OnPointerFading == false)
		{
			pointerCounter = 0;
			for(Path dp : pointerPaths)
			{
				RectF rectF = new RectF();
				dp.computeBounds(rectF, false);
				int width = (int) Math.abs(rectF.left - rectF.right);
				int height = (int) Math.abs(rectF.bottom - rectF.top);
				if (dp != null && height < 180)
				{
						if (dp != null) 
							canvas.drawPath(dp, paint);
				}
				
			}
		}
		else
		{
			// The pointer fade clears one path per frame and shows only copies under 150 by 150
			// pixels; it requests ARRAY_SIZE more frames, and the draw that finds the counter at
			// ARRAY_SIZE ends it.
			pointerPaths[WhosNextPointer].reset();
			if (WhosNextPointer == ARRAY_SIZE - 1)
				WhosNextPointer = 0;
			else 
				WhosNextPointer++;
			for(Path dp : pointerPaths)
			{
				RectF rectF = new RectF();
				dp.computeBounds(rectF, false);
				int width = (int) Math.abs(rectF.left - rectF.right);
				int height = (int) Math.abs(rectF.bottom - rectF.top);
				if (dp != null && width < 150 && height < 150)
				{
					if (dp != null)
					{
						canvas.drawPath(dp, paint);
					}
				}
			}
			if (pointerCounter < ARRAY_SIZE)
			{
				invalidate();
				pointerCounter++;
			}
			else 
			{
				OnPointerFading = false;
				pointerCounter = 0;
			}
		}

    }
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) 
	{	  
	  // Tracking runs only while enabled; the event still goes to the children, but their result
	  // is ignored and true is returned, so this layout keeps receiving the gesture.
	  boolean ret = false;
      if(isEnabled() == true) 
      {
		  int actionIndex = event.getAction();
          
		  switch (actionIndex & MotionEvent.ACTION_MASK)
		  {
		  case MotionEvent.ACTION_DOWN:
			  OnFading = false;
			  IsFirstStroke = true;
			  float x = event.getX();
			  float y = event.getY();
			  // A trace starts only when the touch begins between y 90 and 488; the flag then
			  // stays set until ACTION_UP, so later moves outside that band still draw.
			  if (y > 90 && y < 488)
				  downInOkArea = true;
			  // Every copy starts at the touch point, so each path in the ring begins with the
			  // same move.
			  if (downInOkArea)
				  for (int i = 0; i < ARRAY_SIZE; i ++)
					  paths[i].moveTo(x, y);
			  mXa = x;
			  mYa = y;
		      break;
		  
		  // The second finger is always read at pointer index 1, and its ring starts only if the
		  // first finger began inside the band.
		  case MotionEvent.ACTION_POINTER_DOWN:
			  isTwoFinger = true;
			  IsFirstPointerStroke = true;
			  float x1 = event.getX(1);
			  float y1 = event.getY(1);
			  if (downInOkArea)
				  for (int i = 0; i < ARRAY_SIZE; i ++)
					  pointerPaths[i].moveTo(x1, y1); 
			  PointXa = x1;
			  PointYa = y1;
			  break;
              
		  case MotionEvent.ACTION_MOVE:
			  if (downInOkArea)
				  if (event.getPointerCount() == 1)
				  {
					  // Once a single pointer remains, the two-finger flag is cleared, so draw
					  // stops applying the 250 pixel limit.
					  addOnePath(event); isTwoFinger = false;
				  }
				  else 
					  addTwoPaths(event);
		      break;
		  
		  // Lifting the last finger starts the fade and disables tracking until the next
		  // ACTION_DOWN.
		  case MotionEvent.ACTION_UP:
			  downInOkArea = false;
			  isTwoFinger = false;
			  OnFading = true;
			  invalidate();
		      break;
          
		  case MotionEvent.ACTION_POINTER_UP:
			  OnPointerFading = true;
			  isTwoFinger = false;
			  invalidate();
			  break;
		  }
	      super.dispatchTouchEvent(event);
	      ret = true;
      }
      else
      {
    	  ret = super.dispatchTouchEvent(event);
      }
		  
      return ret;
    }
  
	/**
	 * Feeds the first finger's position into its ring, and does nothing while a fade runs. The
	 * first move after a down draws a straight segment, only if it is under 170 pixels, because an
	 * arc needs two earlier points. Later moves are smoothed into arcs, and then only a small area
	 * is repainted.
	 */
	public void addOnePath(MotionEvent event)
	{
		float x = event.getX();
        float y = event.getY();

        if (!OnFading)
        if (IsFirstStroke)
    	{
        	if ((downInOkArea) && (distance(x, y, mXa, mYa) < 170))
        		for (Path iter : paths)
        			iter.lineTo(x, y);
        	// B becomes the first tracked point while A still holds the down point, which gives
        	// AddSmoothed a direction for the next arc.
        	mXb = x; mYb = y;
        	IsFirstStroke = false;
    		invalidate();
    	}
    	else 
    	{
    		AddSmoothed(x, y);
            int l = (int) (mXb > x ? x : mXb), r = (int) (mXb > x ? mXb : x);
            int t = (int) (mYb > y ? y : mYb), d = (int) (mYb > y ? mYb : y);
            // Every third smoothed move repaints the bounds of the path cleared next, which holds
            // the longest stretch of trail, widened by OFFSET and clamped to 0..480 by 0..700.
            // Other moves repaint the new segment's box plus 20 pixels. This counter is shared
            // with the second finger.
            if (InvCounter == 2)
            {
            	RectF rect = new RectF();
            	paths[WhosNext].computeBounds(rect, false);
             	invalidate( (int) rect.left > OFFSET ? ((int) rect.left - OFFSET) : 0, (int) rect.top > OFFSET ? ((int) rect.top - OFFSET) : 0,
             				(int) rect.right < 480 - OFFSET ? ((int) rect.right + OFFSET) : 480, (int)rect.bottom < 700 - OFFSET ? ((int) rect.bottom + OFFSET) : 700);
            	InvCounter = 0;
            }
            else 
            {
            	invalidate(l - 20, t - 20, r + 20, d + 20);
            	InvCounter ++;
            }
            // Shifts the window: old B becomes A and the new point becomes B for the next call.
            mXa = mXb;
            mYa = mYb;
            mXb = x;
            mYb = y;
    	}
	}
	/**
	 * Handles a two-finger move: the first pointer goes through addOnePath, then from its second
	 * move on, pointer index 1 is smoothed into pointerPaths using the Point fields.
	 */
	public void addTwoPaths(MotionEvent event)
	{
		addOnePath(event);
		
		float x = event.getX(1);
        float y = event.getY(1);
			
		if (IsFirstPointerStroke)
    	{
			if ((downInOkArea) && (distance(x, y, PointXa, PointYa) < 170))
        		for (Path iter : pointerPaths)
        			iter.lineTo(x, y);
			PointXb = x; PointYb = y;
			IsFirstPointerStroke = false;
    		invalidate();
    	}
    	else 
    	{
    		AddSmoothedPointer(x,y);
            int l = (int) (PointXb > x ? x : PointXb), r = (int) (PointXb > x ? PointXb : x);
            int t = (int) (PointYb > y ? y : PointYb), d = (int) (PointYb > y ? PointYb : y);
            if (InvCounter == 2)
            {
            	RectF rect = new RectF();
            	pointerPaths[WhosNextPointer].computeBounds(rect, false);
             	invalidate( (int) rect.left > OFFSET ? ((int) rect.left - OFFSET) : 0, (int) rect.top > OFFSET ? ((int) rect.top - OFFSET) : 0,
             				(int) rect.right < 480 - OFFSET  ? ((int) rect.right + OFFSET) : 480, (int) rect.bottom < 700 - OFFSET ? ((int) rect.bottom + OFFSET) : 700);
            	InvCounter = 0;
            }
            else 
            {
            	invalidate(l - 20, t - 20, r + 20, d + 20);
            	InvCounter ++;
            }
            PointXa = PointXb;
            PointYa = PointYb;
            PointXb = x;
            PointYb = y;
    	}
	}
	
	/**
	 * Joins B to the new point C with a circular arc meant to continue the A-to-B heading. Gamma
	 * is the turn angle between AB and BC, capped at 1 radian. The radius is R =
	 * (BC/2)/sin(Gamma/2), capped at 10000, so a nearly straight move gives a very flat arc rather
	 * than an unbounded one.
	 */
	public void AddSmoothed(float x, float y)
	{
		float Xab = mXb - mXa;
        float Yab = mYb - mYa;
        float AB = length(Xab, Yab);
        float Xbc = x - mXb;
        float Ybc = y - mYb;
        float BC = length(Xbc, Ybc);
        float cosGamma = (((Xab * Xbc) + (Yab * Ybc)) / AB / BC);
        float Gamma = (float)Math.acos(cosGamma);
        if (Gamma > 1) Gamma = 1;
        float Xd = (mXb + x) / 2;
        float Yd = (mYb + y) / 2;
        float BD = BC / 2;
        float R = BD / (float)Math.sin(Gamma / 2);
        if (R > 10000) R = 10000;
        // The centre O lies on the perpendicular bisector of BC, at R·cos(Gamma/2) from its
        // midpoint D, along the normal whose dot product with AB is not positive. Example: BC = 20
        // and Gamma = 1 give R ≈ 20.9 and DO ≈ 18.3.
        float DO = R * (float)Math.cos(Gamma / 2);
        float Xk = (Ybc / BC);
        float Yk = (-Xbc / BC);
        if (((Xk * Xab) + (Yk * Yab)) > 0)
        {
        	Xk = -Xk;
        	Yk = -Yk;
        }
        float Xo = Xd + (Xk * DO);
        float Yo = Yd + (Yk * DO);
        // Clearing the oldest path before appending to every path is what tapers the trail: a
        // segment added k moves ago remains in 16 - k paths.
        paths[WhosNext].reset();
        if (WhosNext == ARRAY_SIZE - 1)
        	WhosNext = 0;
        else 
        	WhosNext++;
        // AB is reused as the bottom edge of the circle's bounding square.
        AB = Yo + R;
        RectF oval = new RectF((Xo - R), (Yo - R), (Xo + R), AB);
        float startAngle, endAngle, lengthArc;
        // The sign of the cross product gives the turn direction, and the angles are ordered so
        // the sweep from startAngle to endAngle is positive, which addArc draws clockwise on
        // screen; sweeps past 360 wrap below.
        if (Yab * Xbc - Xab * Ybc < 0)
        {
	        startAngle = (float) Math.toDegrees(CalculateAngleByPoints(Xo, Yo, mXb, mYb, R));
	        endAngle = (float) Math.toDegrees(CalculateAngleByPoints(Xo, Yo, x, y, R));
        }
        else
        {
        	endAngle = (float) Math.toDegrees(CalculateAngleByPoints(Xo, Yo, mXb, mYb, R));
	        startAngle = (float) Math.toDegrees(CalculateAngleByPoints(Xo, Yo, x, y, R));
        }
        if (startAngle <= endAngle) lengthArc = endAngle - startAngle;
        else lengthArc = (float) 360.0 - startAngle + endAngle;  
 
        // Steps of 170 pixels or more, or sweeps of 180 degrees or more, add nothing, which leaves
        // that part of the trail empty.
        if (distance(x, y, mXb, mYb) < 170 && lengthArc < 180)
        for (Path iter : paths)
        	iter.addArc(oval, startAngle, lengthArc);
	}
	/**
	 * Same arc construction for the second finger, using the Point fields and WhosNextPointer.
	 */
	public void AddSmoothedPointer(float x, float y)
	{
		float Xab = PointXb - PointXa;
        float Yab = PointYb - PointYa;
        float AB = length(Xab, Yab);
        float Xbc = x - PointXb;
        float Ybc = y - PointYb;
        float BC = length(Xbc, Ybc);
        float cosGaPointPointa = (((Xab * Xbc) + (Yab * Ybc)) / AB / BC);
        float GaPointPointa = (float)Math.acos(cosGaPointPointa);
        if (GaPointPointa > 1) GaPointPointa = 1;
        float Xd = (PointXb + x) / 2;
        float Yd = (PointYb + y) / 2;
        float BD = BC / 2;
        float R = BD / (float)Math.sin(GaPointPointa / 2);
        if (R > 10000) R = 10000;
        float DO = R * (float)Math.cos(GaPointPointa / 2);
        float Xk = (Ybc / BC);
        float Yk = (-Xbc / BC);
        if (((Xk * Xab) + (Yk * Yab)) > 0)
        {
        	Xk = -Xk;
        	Yk = -Yk;
        }
        float Xo = Xd + (Xk * DO);
        float Yo = Yd + (Yk * DO);
        pointerPaths[WhosNextPointer].reset();
        if (WhosNextPointer == ARRAY_SIZE - 1)
        	WhosNextPointer = 0;
        else 
        	WhosNextPointer++;
        AB = Yo + R;
        RectF oval = new RectF((Xo - R), (Yo - R), (Xo + R), AB);
        float startAngle, endAngle, lengthArc;
        if (Yab * Xbc - Xab * Ybc < 0)
        {
	        startAngle = (float) Math.toDegrees(CalculateAngleByPoints(Xo, Yo, PointXb, PointYb, R));
	        endAngle = (float) Math.toDegrees(CalculateAngleByPoints(Xo, Yo, x, y, R));
        }
        else
        {
        	endAngle = (float) Math.toDegrees(CalculateAngleByPoints(Xo, Yo, PointXb, PointYb, R));
	        startAngle = (float) Math.toDegrees(CalculateAngleByPoints(Xo, Yo, x, y, R));
        }
        if (startAngle <= endAngle) lengthArc = endAngle - startAngle;
        else lengthArc = (float) 360.0 - startAngle + endAngle;
        
        if (distance(x, y, PointXb, PointYb) < 170 && lengthArc < 180)
	        for (Path iter : pointerPaths)
	        	iter.addArc(oval, startAngle, lengthArc);
	}
	
	/**
	 * One faint stroke paint serves every copy; the low ALPHA lets overlapping copies build up.
	 * setAlpha replaces the alpha of the colour set just before it.
	 */
	void setPaint() 
	{
		paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setColor(0x00FFFF00);
        paint.setAlpha(ALPHA);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(TRACE_SIZE);
	}
	
	public float distance(float x1, float y1, float x2, float y2) 
	{
		  return (float) Math.sqrt(((x1 - x2) * (x1 - x2)) + ((y1 - y2) * (y1 - y2)));
	}
	
	/**
	 * Returns the angle of B around O in radians from 0 to 2π, with y growing downward, so angles
	 * increase clockwise as Canvas arcs expect. The signs of the offsets choose the quadrant; e.g.
	 * a point below and right of O gives Phi, and one above and left gives π + Phi.
	 */
	float CalculateAngleByPoints(float xo, float yo, float xb, float yb, float R)
	{
		float Phi = (float) Math.asin(Math.abs(yo - yb) / R);
		if (xo - xb >= 0 && yo - yb >= 0) return 3.1415927F + Phi;
		if (xo - xb < 0 && yo - yb >= 0) return 6.2831855F - Phi;
		if (xo - xb >= 0 && yo - yb < 0) return 3.1415927F - Phi;
		if (xo - xb < 0 && yo - yb < 0) return Phi;
		return 0;
	}
	
	public float length(float x, float y) 
	{
		  return (float) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
	}	
	
	
	/**
	 * Stroke width in pixels, number of copies per ring, alpha of each copy, and the padding
	 * around periodic repaints.
	 */
	private static Integer TRACE_SIZE = 16;
	private static Integer ARRAY_SIZE = 16;
	private static Integer ALPHA = 17;
	private static Integer OFFSET = 100;
	/**
	 * Counts smoothed moves since the last large repaint, from 0 to 2.
	 */
	int InvCounter = 0;
	boolean isTwoFinger = false;
	boolean downInOkArea = false;
	boolean IsFirstStroke = true, IsFirstPointerStroke = true, OnFading = false, OnPointerFading = false;
	/**
	 * WhosNext and WhosNextPointer index the next path to clear in each ring and wrap at
	 * ARRAY_SIZE; counter and pointerCounter count fade frames.
	 */
	int WhosNext = 0, WhosNextPointer = 0, counter = 0, pointerCounter = 0;
	Paint paint = new Paint();
	/**
	 * A and B, the first finger's last two points, used for arc smoothing.
	 */
	private float mXa = 0, mYa = 0, mXb = 0, mYb = 0;
	private float PointXa = 0, PointYa = 0, PointXb = 0, PointYb = 0; //for 2nd finger
	Path[] paths = new Path[ARRAY_SIZE];
	Path[] pointerPaths = new Path[ARRAY_SIZE];
}
