// Stand-in for the cocos2d-android engine (no registry serves it): runs another action with its
// time reshaped by the subclass.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public abstract class CCEaseAction extends CCIntervalAction {
	protected final CCIntervalAction other;

	protected CCEaseAction(CCIntervalAction other) {
		super(other.getDuration());
		this.other = other;
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		other.start(aTarget);
	}
}
