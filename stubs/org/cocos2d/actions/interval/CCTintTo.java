// Stand-in for the cocos2d-android engine (no registry serves it): a sprite's colour to a colour.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

/**
 * Only a CCSprite target works here, unlike the engine, which tints any node with a colour.
 */
public class CCTintTo extends CCIntervalAction {
	private final ccColor3B to;
	protected ccColor3B from, delta;

	protected CCTintTo(float d, ccColor3B to) {
		super(d);
		this.to = to;
	}

	public static CCTintTo action(float d, ccColor3B to) {
		return new CCTintTo(d, to);
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		from = ((CCSprite) aTarget).getColor();
		if (to != null)
			delta = ccColor3B.ccc3(to.r - from.r, to.g - from.g, to.b - from.b);
	}

	@Override
	public void update(float t) {
		((CCSprite) target).setColor(ccColor3B.ccc3(Math.round(from.r + delta.r * t), Math.round(from.g + delta.g * t),
				Math.round(from.b + delta.b * t)));
	}
}
