// Stand-in for the cocos2d-android engine (no registry serves it): the game only names this type.
package org.cocos2d.actions.interval;

import org.cocos2d.types.CCBezierConfig;

public class CCBezierTo extends CCBezierBy {
	protected CCBezierTo(float d, CCBezierConfig config) {
		super(d, config);
	}
}
