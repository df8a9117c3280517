// Stand-in for the cocos2d-android engine (no registry serves it): a sprite's opacity from 255 to 0.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCSprite;

public class CCFadeOut extends CCIntervalAction {
	private CCFadeOut(float d) {
		super(d);
	}

	public static CCFadeOut action(float d) {
		return new CCFadeOut(d);
	}

	@Override
	public void update(float t) {
		((CCSprite) target).setOpacity(Math.round(255 * (1 - t)));
	}
}
