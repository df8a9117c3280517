// Stand-in for the cocos2d-android engine (no registry serves it): each child sits at its offset
// plus this node's position times the child's ratio.
package org.cocos2d.nodes;

import java.util.HashMap;
import java.util.Map;

public class CCParallaxNode extends CCNode {
	private final Map<CCNode, float[]> placing = new HashMap<CCNode, float[]>();

	public static CCParallaxNode node() {
		return new CCParallaxNode();
	}

	public void addChild(CCNode child, int z, float ratioX, float ratioY, float offsetX, float offsetY) {
		placing.put(child, new float[] { ratioX, ratioY, offsetX, offsetY });
		addChild(child, z);
		place(child);
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		for (CCNode c : children)
			place(c);
	}

	private void place(CCNode c) {
		float[] p = placing.get(c);
		if (p != null)
			c.setPosition(p[2] + position.x * p[0] - position.x, p[3] + position.y * p[1] - position.y);
	}
}
