// Stand-in for the cocos2d-android engine (no registry serves it): an action with a duration.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;

public abstract class CCIntervalAction extends CCAction {
	protected CCIntervalAction(float d) {
		duration = d;
	}
}
