// Stand-in for the cocos2d-android engine (no registry serves it): runs an action again and again.
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
	private final CCIntervalAction other;

	private CCRepeatForever(CCIntervalAction other) {
		this.other = other;
	}

	public static CCRepeatForever action(CCIntervalAction other) {
		return new CCRepeatForever(other);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		other.start(aTarget);
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		float d = other.getDuration();
		if (d <= 0) {
			other.update(1);
			return;
		}
		while (elapsed >= d) {
			other.update(1);
			elapsed -= d;
			other.start(target);
		}
		other.update(elapsed / d);
	}

	@Override
	public void update(float t) {
	}

	@Override
	public boolean isDone() {
		return false;
	}
}
