// Stand-in for the cocos2d-android engine (no registry serves it): runs an action slowly at first,
// then faster (time to the power rate).
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;

public class CCEaseIn extends CCEaseAction {
	private final float rate;

	private CCEaseIn(CCIntervalAction other, float rate) {
		super(other);
		this.rate = rate;
	}

	public static CCEaseIn action(CCIntervalAction other, float rate) {
		return new CCEaseIn(other, rate);
	}

	@Override
	public void update(float t) {
		other.update((float) Math.pow(t, rate));
	}
}
