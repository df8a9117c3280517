// Stand-in for the cocos2d-android engine (no registry serves it): calls the target's public
// method of the given name, with no argument.
package org.cocos2d.actions.instant;

import java.lang.reflect.Method;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.Selector;

public class CCCallFunc extends CCAction {
	protected final Object callee;
	protected final Method method;

	protected CCCallFunc(Object callee, String selector, Class<?>... params) {
		this.callee = callee;
		method = Selector.require(callee, selector, params);
	}

	public static CCCallFunc action(Object callee, String selector) {
		return new CCCallFunc(callee, selector);
	}

	@Override
	public void update(float t) {
		Selector.call(method, callee);
	}
}
