// Stand-in for the cocos2d-android engine (no registry serves it): actions one after another. A
// callback inside may run this same sequence anew; the old run then stops where it is.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCIntervalAction {
	private final CCAction[] actions;
	private int current, run;
	private boolean currentStarted;
	private float finished;

	private CCSequence(CCAction[] actions) {
		super(total(actions));
		this.actions = actions;
	}

	private static float total(CCAction[] actions) {
		float d = 0;
		for (CCAction a : actions)
			d += a.getDuration();
		return d;
	}

	public static CCSequence actions(CCAction first, CCAction... others) {
		CCAction[] all = new CCAction[others.length + 1];
		all[0] = first;
		System.arraycopy(others, 0, all, 1, others.length);
		return new CCSequence(all);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		current = 0;
		currentStarted = false;
		finished = 0;
		run++;
	}

	@Override
	public void update(float t) {
		int thisRun = run;
		float now = t * duration;
		while (current < actions.length) {
			CCAction a = actions[current];
			if (!currentStarted) {
				currentStarted = true;
				a.start(target);
			}
			float d = a.getDuration();
			if (t < 1 && d > 0 && now - finished < d) {
				a.update((now - finished) / d);
				return;
			}
			a.update(1);
			if (thisRun != run)
				return;
			finished += d;
			current++;
			currentStarted = false;
		}
	}
}
