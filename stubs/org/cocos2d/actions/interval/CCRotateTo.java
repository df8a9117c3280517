// Stand-in for the cocos2d-android engine (no registry serves it): turns a node to an angle.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCRotateTo extends CCIntervalAction {
	private final float end;
	private float from;

	private CCRotateTo(float d, float angle) {
		super(d);
		end = angle;
	}

	public static CCRotateTo action(float d, float angle) {
		return new CCRotateTo(d, angle);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		from = aTarget.getRotation();
	}

	@Override
	public void update(float t) {
		target.setRotation(from + (end - from) * t);
	}
}
