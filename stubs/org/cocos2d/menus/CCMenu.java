// Stand-in for the cocos2d-android engine (no registry serves it): a screen-sized layer at the
// middle of the screen holding items placed relative to it. It takes the touches that land on its
// visible, enabled items.
package org.cocos2d.menus;

import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCMenu extends CCLayer {
	private CCMenu(CCMenuItem... items) {
		setPosition(contentSize.width / 2, contentSize.height / 2);
		setIsTouchEnabled(true);
		for (CCMenuItem item : items)
			addChild(item);
	}

	public static CCMenu menu(CCMenuItem... items) {
		return new CCMenu(items);
	}

	public void alignItemsHorizontally(float padding) {
		List<CCNode> items = getChildren();
		float width = -padding;
		for (CCNode item : items)
			width += item.getContentSize().width * item.getScaleX() + padding;
		float x = -width / 2;
		for (CCNode item : items) {
			float w = item.getContentSize().width * item.getScaleX();
			item.setPosition(x + w / 2, 0);
			x += w + padding;
		}
	}

	public void alignItemsVertically(float padding) {
		List<CCNode> items = getChildren();
		float height = -padding;
		for (CCNode item : items)
			height += item.getContentSize().height * item.getScaleY() + padding;
		float y = height / 2;
		for (CCNode item : items) {
			float h = item.getContentSize().height * item.getScaleY();
			item.setPosition(0, y - h / 2);
			y -= h + padding;
		}
	}

	public void setOpacity(int o) {
		for (CCNode item : getChildren())
			((CCMenuItem) item).setOpacity(o);
	}

	/** The topmost visible, enabled item under a point of the screen (y up), or null. */
	public CCMenuItem itemAt(CGPoint world) {
		CGPoint p = convertToNodeSpace(world.x, world.y);
		List<CCNode> items = getChildren();
		for (int i = items.size() - 1; i >= 0; i--) {
			CCMenuItem item = (CCMenuItem) items.get(i);
			CGRect box = item.getBoundingBox();
			if (item.getVisible() && item.isEnabled() && box.contains(p.x, p.y))
				return item;
		}
		return null;
	}
}
