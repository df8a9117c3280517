// Stand-in for the cocos2d-android engine (no registry serves it): runs an action so that it ends
// bouncing on its end point.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;

public class CCEaseBounceOut extends CCEaseAction {
	private CCEaseBounceOut(CCIntervalAction other) {
		super(other);
	}

	public static CCEaseBounceOut action(CCIntervalAction other) {
		return new CCEaseBounceOut(other);
	}

	/** Falls to 1 along a parabola, then makes three smaller hops. */
	@Override
	public void update(float t) {
		float b;
		if (t < 1 / 2.75f)
			b = 7.5625f * t * t;
		else if (t < 2 / 2.75f)
			b = 7.5625f * (t -= 1.5f / 2.75f) * t + 0.75f;
		else if (t < 2.5f / 2.75f)
			b = 7.5625f * (t -= 2.25f / 2.75f) * t + 0.9375f;
		else
			b = 7.5625f * (t -= 2.625f / 2.75f) * t + 0.984375f;
		other.update(b);
	}
}
