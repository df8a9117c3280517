// Stand-in for the cocos2d-android engine (no registry serves it): the scene-graph node. It keeps
// children by z, its transform, the actions it runs and the selectors it schedules; the director
// steps those only while the node is in the running scene. It draws nothing.
package org.cocos2d.nodes;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
	protected CGPoint position = CGPoint.ccp(0, 0);
	protected CGPoint anchorPoint = CGPoint.ccp(0, 0);
	protected CGSize contentSize = new CGSize(0, 0);
	protected float scaleX = 1, scaleY = 1, rotation;
	protected boolean visible = true;
	/** Sprites and items sit at their anchor; layers, scenes and menus are not shifted by it. */
	protected boolean isRelativeAnchorPoint = true;
	int zOrder;
	int tag = -1;
	CCNode parent;
	final List<CCNode> children = new ArrayList<CCNode>();
	boolean running;
	final List<CCAction> actions = new ArrayList<CCAction>();
	final List<Timer> timers = new ArrayList<Timer>();

	static class Timer {
		final Method method;
		final float interval;
		float elapsed;

		Timer(Method method, float interval) {
			this.method = method;
			this.interval = interval;
		}
	}

	// ----- tree -----

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	public void addChild(CCNode child, int z) {
		child.parent = this;
		insert(child, z);
		if (running)
			child.onEnter();
	}

	private void insert(CCNode child, int z) {
		child.zOrder = z;
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z)
			i--;
		children.add(i, child);
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (child == null || !children.remove(child))
			return;
		if (running)
			child.onExit();
		if (cleanup)
			child.cleanup();
		child.parent = null;
	}

	public void removeChild(int aTag, boolean cleanup) {
		for (CCNode c : children) {
			if (c.tag == aTag) {
				removeChild(c, cleanup);
				return;
			}
		}
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent != null)
			parent.removeChild(this, cleanup);
	}

	public void reorderChild(CCNode child, int z) {
		if (children.remove(child))
			insert(child, z);
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public CCNode getParent() {
		return parent;
	}

	public void setTag(int aTag) {
		tag = aTag;
	}

	public boolean isRunning() {
		return running;
	}

	public void onEnter() {
		running = true;
		for (CCNode c : new ArrayList<CCNode>(children))
			c.onEnter();
		if (!actions.isEmpty() || !timers.isEmpty())
			CCDirector.sharedDirector().register(this);
	}

	public void onExit() {
		running = false;
		for (CCNode c : new ArrayList<CCNode>(children))
			c.onExit();
	}

	/** Stops the node's actions and selectors, and those of its children. */
	public void cleanup() {
		stopAllActions();
		timers.clear();
		for (CCNode c : new ArrayList<CCNode>(children))
			c.cleanup();
	}

	// ----- geometry -----

	public void setPosition(CGPoint p) {
		setPosition(p.x, p.y);
	}

	public void setPosition(float x, float y) {
		position = CGPoint.ccp(x, y);
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(position.x, position.y);
	}

	public void setAnchorPoint(CGPoint p) {
		anchorPoint = CGPoint.ccp(p.x, p.y);
	}

	public void setAnchorPoint(float x, float y) {
		anchorPoint = CGPoint.ccp(x, y);
	}

	public void setContentSize(CGSize s) {
		contentSize = new CGSize(s.width, s.height);
	}

	public CGSize getContentSize() {
		return new CGSize(contentSize.width, contentSize.height);
	}

	public void setScale(float s) {
		scaleX = scaleY = s;
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setRotation(float r) {
		rotation = r;
	}

	public float getRotation() {
		return rotation;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean getVisible() {
		return visible;
	}

	/** A point of this node's space in its parent's space. Rotation is clockwise in degrees. */
	public CGPoint toParent(float x, float y) {
		float ax = anchorPoint.x * contentSize.width, ay = anchorPoint.y * contentSize.height;
		float dx = (x - ax) * scaleX, dy = (y - ay) * scaleY;
		double r = Math.toRadians(-rotation);
		float rx = (float) (dx * Math.cos(r) - dy * Math.sin(r));
		float ry = (float) (dx * Math.sin(r) + dy * Math.cos(r));
		float bx = position.x + (isRelativeAnchorPoint ? 0 : ax);
		float by = position.y + (isRelativeAnchorPoint ? 0 : ay);
		return CGPoint.ccp(bx + rx, by + ry);
	}

	/** A point of this node's parent's space in this node's space. */
	public CGPoint fromParent(float x, float y) {
		float ax = anchorPoint.x * contentSize.width, ay = anchorPoint.y * contentSize.height;
		float dx = x - position.x - (isRelativeAnchorPoint ? 0 : ax);
		float dy = y - position.y - (isRelativeAnchorPoint ? 0 : ay);
		double r = Math.toRadians(rotation);
		float rx = (float) (dx * Math.cos(r) - dy * Math.sin(r));
		float ry = (float) (dx * Math.sin(r) + dy * Math.cos(r));
		return CGPoint.ccp(rx / scaleX + ax, ry / scaleY + ay);
	}

	public CGPoint convertToWorldSpace(float x, float y) {
		CGPoint p = toParent(x, y);
		return parent == null ? p : parent.convertToWorldSpace(p.x, p.y);
	}

	public CGPoint convertToNodeSpace(float x, float y) {
		CGPoint p = parent == null ? CGPoint.ccp(x, y) : parent.convertToNodeSpace(x, y);
		return fromParent(p.x, p.y);
	}

	/** The node's content rectangle in its parent's space. */
	public CGRect getBoundingBox() {
		float w = contentSize.width, h = contentSize.height;
		CGPoint[] c = { toParent(0, 0), toParent(w, 0), toParent(0, h), toParent(w, h) };
		float minX = c[0].x, maxX = c[0].x, minY = c[0].y, maxY = c[0].y;
		for (CGPoint p : c) {
			minX = Math.min(minX, p.x);
			maxX = Math.max(maxX, p.x);
			minY = Math.min(minY, p.y);
			maxY = Math.max(maxY, p.y);
		}
		return CGRect.make(minX, minY, maxX - minX, maxY - minY);
	}

	// ----- actions and selectors -----

	public CCAction runAction(CCAction action) {
		if (!actions.contains(action))
			actions.add(action);
		action.start(this);
		if (running)
			CCDirector.sharedDirector().register(this);
		return action;
	}

	public void stopAction(CCAction action) {
		actions.remove(action);
	}

	public void stopAllActions() {
		actions.clear();
	}

	/** The running action with that tag, or null. */
	public CCAction getAction(int aTag) {
		for (CCAction a : actions)
			if (a.getTag() == aTag)
				return a;
		return null;
	}

	public int numberOfRunningActions() {
		return actions.size();
	}

	public void schedule(String selector) {
		schedule(selector, 0);
	}

	public void schedule(String selector, float interval) {
		timers.add(new Timer(Selector.require(this, selector, float.class), interval));
		if (running)
			CCDirector.sharedDirector().register(this);
	}

	/** One frame of dt seconds: the scheduled selectors, then the running actions. */
	void tick(float dt) {
		for (Timer t : new ArrayList<Timer>(timers)) {
			if (!running || !timers.contains(t))
				continue;
			t.elapsed += dt;
			if (t.elapsed >= t.interval) {
				float passed = t.elapsed;
				// When a timer fires, this stub keeps the time beyond the interval for the next
				// firing, while the engine's timer starts again from zero. For example, with
				// interval 0.5 and frames of 0.3 s, the second frame fires with 0.6 and leaves
				// 0.1, so the next firing comes one frame sooner than in the engine.
				t.elapsed = t.interval > 0 ? t.elapsed - t.interval : 0;
				Selector.call(t.method, this, passed);
			}
		}
		for (CCAction a : new ArrayList<CCAction>(actions)) {
			if (!running || !actions.contains(a))
				continue;
			a.step(dt);
			if (a.isDone())
				actions.remove(a);
		}
	}

	boolean isIdle() {
		return actions.isEmpty() && timers.isEmpty();
	}
}
