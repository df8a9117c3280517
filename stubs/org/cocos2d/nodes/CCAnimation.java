// Stand-in for the cocos2d-android engine (no registry serves it): frames shown delay seconds each.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

public class CCAnimation {
	private final float delay;
	private final List<CCSpriteFrame> frames = new ArrayList<CCSpriteFrame>();

	private CCAnimation(float delay) {
		this.delay = delay;
	}

	public static CCAnimation animation(String name, float delay) {
		return new CCAnimation(delay);
	}

	public void addFrame(CCSpriteFrame frame) {
		frames.add(frame);
	}

	public float delay() {
		return delay;
	}

	public List<CCSpriteFrame> frames() {
		return frames;
	}
}
