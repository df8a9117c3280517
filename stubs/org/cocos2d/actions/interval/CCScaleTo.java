// Stand-in for the cocos2d-android engine (no registry serves it): scales a node to a factor.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCScaleTo extends CCIntervalAction {
	private final float endX, endY;
	private float fromX, fromY;

	private CCScaleTo(float d, float sx, float sy) {
		super(d);
		endX = sx;
		endY = sy;
	}

	public static CCScaleTo action(float d, float s) {
		return new CCScaleTo(d, s, s);
	}

	public static CCScaleTo action(float d, float sx, float sy) {
		return new CCScaleTo(d, sx, sy);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		fromX = aTarget.getScaleX();
		fromY = aTarget.getScaleY();
	}

	@Override
	public void update(float t) {
		target.setScaleX(fromX + (endX - fromX) * t);
		target.setScaleY(fromY + (endY - fromY) * t);
	}
}
