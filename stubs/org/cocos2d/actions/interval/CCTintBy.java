// Stand-in for the cocos2d-android engine (no registry serves it): a sprite's colour by a delta.
package org.cocos2d.actions.interval;

import org.cocos2d.types.ccColor3B;

public class CCTintBy extends CCTintTo {
	private CCTintBy(float d, ccColor3B by) {
		super(d, null);
		delta = by;
	}

	public static CCTintBy action(float d, ccColor3B by) {
		return new CCTintBy(d, by);
	}

	public CCTintBy reverse() {
		return new CCTintBy(duration, ccColor3B.ccc3(-delta.r, -delta.g, -delta.b));
	}
}
