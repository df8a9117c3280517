// Stand-in for the cocos2d-android engine (no registry serves it): actions at the same time.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

/**
 * Starts all actions together; at 2 s and 1 s, the shorter ends halfway through.
 */
public class CCSpawn extends CCIntervalAction {
	private final CCAction[] actions;

	private CCSpawn(CCAction[] actions) {
		super(longest(actions));
		this.actions = actions;
	}

	private static float longest(CCAction[] actions) {
		float d = 0;
		for (CCAction a : actions)
			d = Math.max(d, a.getDuration());
		return d;
	}

	public static CCSpawn actions(CCAction... actions) {
		return new CCSpawn(actions);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		for (CCAction a : actions)
			a.start(aTarget);
	}

	@Override
	public void update(float t) {
		for (CCAction a : actions) {
			float d = a.getDuration();
			a.update(d <= 0 ? 1 : Math.min(1, t * duration / d));
		}
	}
}
