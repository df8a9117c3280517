// Stand-in for the cocos2d-android engine (no registry serves it): an item whose image follows its
// state (selected while pressed or selected(), disabled while not enabled).
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCMenuItem {
	private final CCSprite normal, selected, disabled;

	private CCMenuItemImage(String normal, String selected, String disabled, Object target, String selector) {
		super(target, selector);
		this.normal = CCSprite.sprite(normal);
		this.selected = CCSprite.sprite(selected);
		this.disabled = disabled == null ? null : CCSprite.sprite(disabled);
		setContentSize(this.normal.getContentSize());
	}

	public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
		return new CCMenuItemImage(normal, selected, null, target, selector);
	}

	public static CCMenuItemImage item(String normal, String selected, String disabled, Object target, String selector) {
		return new CCMenuItemImage(normal, selected, disabled, target, selector);
	}

	/** The image shown now. */
	public CCSprite image() {
		if (!isEnabled() && disabled != null)
			return disabled;
		return isSelected() ? selected : normal;
	}

	@Override
	public String describe() {
		return image().getTexture().getPath() + " " + super.describe();
	}
}
