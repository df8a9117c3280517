// Stand-in for the cocos2d-android engine (no registry serves it): calls the target's public
// method of the given name with the node that runs the action.
package org.cocos2d.actions.instant;

import org.cocos2d.nodes.Selector;

public class CCCallFuncN extends CCCallFunc {
	private CCCallFuncN(Object callee, String selector) {
		super(callee, selector, Object.class);
	}

	public static CCCallFuncN action(Object callee, String selector) {
		return new CCCallFuncN(callee, selector);
	}

	@Override
	public void update(float t) {
		Selector.call(method, callee, target);
	}
}
