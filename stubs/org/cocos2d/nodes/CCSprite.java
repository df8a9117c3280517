// Stand-in for the cocos2d-android engine (no registry serves it): a node showing a rectangle of
// an image, with its opacity and colour. Nothing is drawn.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCSprite extends CCNode {
	CCTexture2D texture;
	CGRect rect;
	int opacity = 255;
	ccColor3B color = ccColor3B.ccWHITE;

	protected CCSprite() {
		anchorPoint = CGPoint.ccp(0.5f, 0.5f);
	}

	public static CCSprite sprite(String path) {
		CCSprite s = new CCSprite();
		CCTexture2D t = CCTexture2D.load(path);
		s.setTextureRect(t, CGRect.make(0, 0, t.getWidth(), t.getHeight()));
		return s;
	}

	public static CCSprite sprite(CCSpriteSheet sheet, CGRect rect) {
		CCSprite s = new CCSprite();
		s.setTextureRect(sheet.getTexture(), rect);
		return s;
	}

	void setTextureRect(CCTexture2D t, CGRect r) {
		texture = t;
		rect = CGRect.make(r);
		contentSize = new CGSize(r.size.width, r.size.height);
	}

	public void setDisplayFrame(CCSpriteFrame frame) {
		setTextureRect(frame.texture, frame.rect);
	}

	public CCTexture2D getTexture() {
		return texture;
	}

	public void setOpacity(int o) {
		opacity = o;
	}

	public int getOpacity() {
		return opacity;
	}

	public void setColor(ccColor3B c) {
		// This only stores a copy of the colour. The engine's sprite also tints the quad it draws
		// with it, which this stub never does.
		color = ccColor3B.ccc3(c.r, c.g, c.b);
	}

	public ccColor3B getColor() {
		return color;
	}
}
