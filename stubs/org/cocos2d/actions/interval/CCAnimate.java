// Stand-in for the cocos2d-android engine (no registry serves it): shows an animation's frames on
// a sprite, each for the animation's delay.
package org.cocos2d.actions.interval;

import java.util.List;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;

public class CCAnimate extends CCIntervalAction {
	private final List<CCSpriteFrame> frames;

	private CCAnimate(CCAnimation animation) {
		super(animation.delay() * animation.frames().size());
		frames = animation.frames();
	}

	public static CCAnimate action(CCAnimation animation) {
		return new CCAnimate(animation);
	}

	@Override
	public void update(float t) {
		if (frames.isEmpty())
			return;
		int i = Math.min(frames.size() - 1, (int) (t * frames.size()));
		((CCSprite) target).setDisplayFrame(frames.get(i));
	}
}
