/*
 * Where a dot animation starts and which one it is; the payload of the animation events.
 */
package com.samsung.remoteTV;

import com.samsung.remoteTV.doteAnimation.TileAnimation;

public class AnimationData {
	private final float _x;
	private final float _y;
	private final TileAnimation.AnimationType _type;

	public AnimationData(float x, float y, TileAnimation.AnimationType type) {
		_x = x;
		_y = y;
		_type = type;
	}

	public float get_x() {
		return _x;
	}

	public float get_y() {
		return _y;
	}

	public TileAnimation.AnimationType get_type() {
		return _type;
	}
}
