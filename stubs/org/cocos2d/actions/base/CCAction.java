// Stand-in for the cocos2d-android engine (no registry serves it): something a node does over
// time. start() may be called again to run the same action anew.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
	protected CCNode target;
	protected float duration;
	protected float elapsed;
	private int tag = -1;

	public void start(CCNode aTarget) {
		target = aTarget;
		elapsed = 0;
	}

	/** One frame of dt seconds. */
	public void step(float dt) {
		elapsed += dt;
		update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
	}

	/** Shows the action at t, from 0 (start) to 1 (end). */
	public abstract void update(float t);

	public boolean isDone() {
		return elapsed >= duration;
	}

	public float getDuration() {
		return duration;
	}

	public void setTag(int aTag) {
		tag = aTag;
	}

	public int getTag() {
		return tag;
	}
}
