// Stand-in for the cocos2d-android engine (no registry serves it): runs an action slowly at first,
// then faster (time to the power rate).
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCEaseIn extends CCIntervalAction {
	private final CCIntervalAction other;
	private final float rate;

	private CCEaseIn(CCIntervalAction other, float rate) {
		super(other.getDuration());
		this.other = other;
		this.rate = rate;
	}

	public static CCEaseIn action(CCIntervalAction other, float rate) {
		return new CCEaseIn(other, rate);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		other.start(aTarget);
	}

	@Override
	public void update(float t) {
		other.update((float) Math.pow(t, rate));
	}
}
