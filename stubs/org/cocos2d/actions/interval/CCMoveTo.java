// Stand-in for the cocos2d-android engine (no registry serves it): moves a node to a point.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCIntervalAction {
	private final CGPoint end;
	protected CGPoint from, delta;

	protected CCMoveTo(float d, CGPoint end) {
		super(d);
		this.end = end;
	}

	public static CCMoveTo action(float d, CGPoint end) {
		return new CCMoveTo(d, end);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		from = aTarget.getPosition();
		if (end != null)
			delta = CGPoint.ccp(end.x - from.x, end.y - from.y);
	}

	@Override
	public void update(float t) {
		target.setPosition(from.x + delta.x * t, from.y + delta.y * t);
	}
}
