// Stand-in for the cocos2d-android engine (no registry serves it): the root of what the director
// runs.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCScene extends CCNode {
	protected CCScene() {
		setContentSize(CCDirector.sharedDirector().displaySize());
		anchorPoint = CGPoint.ccp(0.5f, 0.5f);
		isRelativeAnchorPoint = false;
	}

	public static CCScene node() {
		return new CCScene();
	}
}
