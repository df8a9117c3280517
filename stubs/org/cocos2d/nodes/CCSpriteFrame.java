// Stand-in for the cocos2d-android engine (no registry serves it): one rectangle of an image, a
// frame of an animation.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCSpriteFrame {
	final CCTexture2D texture;
	final CGRect rect;

	private CCSpriteFrame(CCTexture2D texture, CGRect rect) {
		this.texture = texture;
		this.rect = CGRect.make(rect);
	}

	public static CCSpriteFrame frame(CCTexture2D texture, CGRect rect, CGPoint offset) {
		return new CCSpriteFrame(texture, rect);
	}
}
