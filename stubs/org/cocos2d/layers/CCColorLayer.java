// Stand-in for the cocos2d-android engine (no registry serves it): a layer filled with a colour.
package org.cocos2d.layers;

import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer {
	private final ccColor4B color;

	protected CCColorLayer(ccColor4B color) {
		this.color = color;
	}

	public String describe() {
		return "rgba(" + color.r + "," + color.g + "," + color.b + "," + color.a + ")";
	}
}
