// Stand-in for the cocos2d-android engine (no registry serves it): a sprite's colour by a delta.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

public class CCTintBy extends CCIntervalAction {
	private final ccColor3B by;
	private ccColor3B from;

	private CCTintBy(float d, ccColor3B by) {
		super(d);
		this.by = by;
	}

	public static CCTintBy action(float d, ccColor3B by) {
		return new CCTintBy(d, by);
	}

	public CCTintBy reverse() {
		return new CCTintBy(duration, ccColor3B.ccc3(-by.r, -by.g, -by.b));
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		from = ((CCSprite) aTarget).getColor();
	}

	@Override
	public void update(float t) {
		((CCSprite) target).setColor(ccColor3B.ccc3(Math.round(from.r + by.r * t), Math.round(from.g + by.g * t),
				Math.round(from.b + by.b * t)));
	}
}
