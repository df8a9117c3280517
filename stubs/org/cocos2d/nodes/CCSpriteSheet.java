// Stand-in for the cocos2d-android engine (no registry serves it): a node holding one image whose
// rectangles its sprites show.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;

public class CCSpriteSheet extends CCNode {
	private final CCTexture2D texture;

	private CCSpriteSheet(CCTexture2D texture) {
		this.texture = texture;
	}

	public static CCSpriteSheet spriteSheet(String path) {
		return new CCSpriteSheet(CCTexture2D.load(path));
	}

	public CCTexture2D getTexture() {
		return texture;
	}
}
