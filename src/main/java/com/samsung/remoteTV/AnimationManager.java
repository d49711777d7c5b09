/*
 * Stops and detaches an ImageView's background animation; nullifyHard also recycles every frame
 * bitmap, while nullifySoft leaves the bitmaps usable.
 */
package com.samsung.remoteTV;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class AnimationManager
{
	//	to exercise extreme memory caution
	private static void recycleAnimationFrames(AnimationDrawable animation)
	{
		for(int i = 0; i < animation.getNumberOfFrames(); i++)
		{
			((BitmapDrawable)animation.getFrame(i)).getBitmap().recycle();
		}
	}
	static public void nullifyHard(ImageView image)
	{
		// The cast throws ClassCastException if the background is a drawable of another type; a
		// null background is skipped.
		AnimationDrawable reference = (AnimationDrawable) image.getBackground();

		if(reference != null)
		{					
			reference.stop();
			reference.setCallback(null);
			// The view drops the drawable before its bitmaps are recycled, so it no longer draws
			// them.
			image.setBackgroundResource(0);
			
			recycleAnimationFrames(reference);			
		}
	}

	static public void nullifySoft(ImageView image)
	{
		AnimationDrawable reference = (AnimationDrawable) image.getBackground();

		if(reference != null)
		{					
			reference.stop();
			reference.setCallback(null);
			image.setBackgroundResource(0);
		}
	}

}
