// Stand-in for the cocos2d-android engine (no registry serves it): a screen-sized node that may
// take touches. It keeps its middle as anchor without being shifted by it.
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCLayer extends CCNode {
	private boolean isTouchEnabled;

	public CCLayer() {
		setContentSize(CCDirector.sharedDirector().displaySize());
		anchorPoint = CGPoint.ccp(0.5f, 0.5f);
		isRelativeAnchorPoint = false;
	}

	public void setIsTouchEnabled(boolean enabled) {
		isTouchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return isTouchEnabled;
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		return false;
	}
}
