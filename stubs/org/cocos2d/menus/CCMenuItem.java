// Stand-in for the cocos2d-android engine (no registry serves it): a pressable item that calls its
// target's public method of the given name with itself. A name the target lacks makes an item that
// does nothing.
package org.cocos2d.menus;

import java.lang.reflect.Method;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.Selector;
import org.cocos2d.types.CGPoint;

public class CCMenuItem extends CCNode {
	private final Object target;
	private final Method method;
	private boolean isEnabled = true;
	private boolean isSelected;
	int opacity = 255;

	protected CCMenuItem(Object target, String selector) {
		this.target = target;
		method = Selector.find(target, selector, Object.class);
		anchorPoint = CGPoint.ccp(0.5f, 0.5f);
	}

	public void activate() {
		if (isEnabled && method != null)
			Selector.call(method, target, this);
	}

	public void selected() {
		isSelected = true;
	}

	public void unselected() {
		isSelected = false;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setIsEnabled(boolean enabled) {
		isEnabled = enabled;
	}

	public boolean isEnabled() {
		return isEnabled;
	}

	public void setOpacity(int o) {
		opacity = o;
	}

	public String describe() {
		return (isEnabled ? isSelected ? "selected" : "normal" : "disabled") + (opacity != 255 ? " opacity " + opacity : "");
	}
}
