// Stand-in for the cocos2d-android engine (no registry serves it): hides and shows a node a number
// of times, then leaves it as it was.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCBlink extends CCIntervalAction {
	private final int times;
	private boolean wasVisible;

	private CCBlink(float d, int times) {
		super(d);
		this.times = times;
	}

	public static CCBlink action(float d, int times) {
		return new CCBlink(d, times);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		wasVisible = aTarget.getVisible();
	}

	@Override
	public void update(float t) {
		float phase = t * times % 1;
		target.setVisible(t >= 1 ? wasVisible : phase >= 0.5f);
	}
}
