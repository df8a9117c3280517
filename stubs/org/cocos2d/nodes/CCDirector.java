// Stand-in for the cocos2d-android engine (no registry serves it): one director that runs a scene,
// ticks it on the main thread every animation interval (a Handler on the main Looper), hands the
// view's touches to menus and layers, and lists what a frame would draw. It renders nothing.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static CCDirector shared;

	private View view;
	private Activity activity;
	private CCScene runningScene;
	private boolean paused;
	private double intervalMs = 1000.0 / 60;
	private Handler handler;
	private long lastTick;
	private double nextTick;
	private final LinkedHashSet<CCNode> timed = new LinkedHashSet<CCNode>();
	private CCMenu touchMenu;
	private CCMenuItem touchItem;

	private final Runnable tick = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			float dt = (now - lastTick) / 1000f;
			lastTick = now;
			if (!paused) {
				for (CCNode n : new ArrayList<CCNode>(timed)) {
					if (n.isRunning())
						n.tick(dt);
				}
				List<CCNode> idle = new ArrayList<CCNode>();
				for (CCNode n : timed)
					if (n.isIdle() || !n.isRunning())
						idle.add(n);
				timed.removeAll(idle);
			}
			nextTick = Math.max(nextTick + intervalMs, now + 1);
			handler.postAtTime(this, (long) Math.ceil(nextTick));
		}
	};

	public static CCDirector sharedDirector() {
		if (shared == null)
			shared = new CCDirector();
		return shared;
	}

	/** A new view starts the director afresh: not paused, nothing timed. */
	public void attachInView(View v) {
		view = v;
		activity = (Activity) v.getContext();
		paused = false;
		timed.clear();
	}

	public Activity getActivity() {
		return activity;
	}

	/** The manifest fixes the orientation; nothing to do here. */
	public void setDeviceOrientation(int orientation) {
	}

	public void setAnimationInterval(double seconds) {
		intervalMs = seconds * 1000;
	}

	public void runWithScene(CCScene scene) {
		replaceScene(scene);
		if (handler == null)
			handler = new Handler(Looper.getMainLooper());
		handler.removeCallbacks(tick);
		lastTick = SystemClock.uptimeMillis();
		nextTick = lastTick + intervalMs;
		handler.postAtTime(tick, (long) Math.ceil(nextTick));
	}

	public void replaceScene(CCScene scene) {
		CCScene old = runningScene;
		runningScene = scene;
		touchMenu = null;
		touchItem = null;
		if (old != null) {
			old.onExit();
			old.cleanup();
		}
		scene.onEnter();
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}

	public void end() {
		if (handler != null)
			handler.removeCallbacks(tick);
		if (runningScene != null) {
			runningScene.onExit();
			runningScene.cleanup();
			runningScene = null;
		}
		timed.clear();
	}

	void register(CCNode node) {
		timed.add(node);
	}

	/** The view's size once laid out, else the display's size in pixels. */
	public CGSize displaySize() {
		if (view != null && view.getWidth() > 0 && view.getHeight() > 0)
			return new CGSize(view.getWidth(), view.getHeight());
		DisplayMetrics m = activity.getResources().getDisplayMetrics();
		return new CGSize(m.widthPixels, m.heightPixels);
	}

	/** From the view's coordinates (y down) to the engine's (y up). */
	public CGPoint convertToGL(CGPoint p) {
		return CGPoint.ccp(p.x, displaySize().height - p.y);
	}

	// ----- touches -----

	/**
	 * A touch goes first to the menus, topmost first: one takes it when it lands on a visible,
	 * enabled item (down selects, up on the same item activates). Other touches go to the
	 * touch-enabled layers.
	 */
	public boolean dispatchTouch(MotionEvent e) {
		if (runningScene == null)
			return false;
		CGPoint gl = convertToGL(CGPoint.ccp(e.getX(), e.getY()));
		int action = e.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			touchMenu = null;
			touchItem = null;
			List<CCNode> menus = new ArrayList<CCNode>();
			collect(runningScene, menus, true);
			for (int i = menus.size() - 1; i >= 0; i--) {
				CCMenu m = (CCMenu) menus.get(i);
				if (!m.isTouchEnabled() || !m.getVisible())
					continue;
				CCMenuItem item = m.itemAt(gl);
				if (item != null) {
					touchMenu = m;
					touchItem = item;
					item.selected();
					return true;
				}
			}
		}
		if (touchMenu != null) {
			CCMenuItem item = touchMenu.itemAt(gl);
			if (action == MotionEvent.ACTION_MOVE) {
				if (item != touchItem) {
					if (touchItem != null)
						touchItem.unselected();
					touchItem = item;
					if (item != null)
						item.selected();
				}
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				CCMenuItem selected = touchItem;
				touchMenu = null;
				touchItem = null;
				if (selected != null) {
					selected.unselected();
					if (selected == item && action == MotionEvent.ACTION_UP)
						selected.activate();
				}
			}
			return true;
		}
		List<CCNode> layers = new ArrayList<CCNode>();
		collect(runningScene, layers, false);
		for (CCNode n : layers) {
			CCLayer l = (CCLayer) n;
			if (!l.isRunning() || !l.isTouchEnabled())
				continue;
			if (action == MotionEvent.ACTION_DOWN)
				l.ccTouchesBegan(e);
			else if (action == MotionEvent.ACTION_MOVE)
				l.ccTouchesMoved(e);
			else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
				l.ccTouchesEnded(e);
		}
		return true;
	}

	/** The menus (or the other layers) under node, in drawing order. */
	private static void collect(CCNode node, List<CCNode> out, boolean menus) {
		if (node instanceof CCLayer && (node instanceof CCMenu) == menus)
			out.add(node);
		for (CCNode c : node.children)
			collect(c, out, menus);
	}

	// ----- the screen -----

	/**
	 * What a frame would draw: the running scene's visible nodes in drawing order, each with its
	 * image (or text), position in view coordinates (y down, as taps take them) and, for a menu
	 * item, its state.
	 */
	public String listScreen() {
		StringBuilder sb = new StringBuilder();
		if (runningScene != null)
			list(runningScene, sb);
		return sb.toString();
	}

	private void list(CCNode node, StringBuilder sb) {
		if (!node.visible)
			return;
		String what = null;
		if (node instanceof CCLabel)
			what = "text \"" + ((CCLabel) node).getString() + "\"";
		else if (node instanceof CCSprite) {
			CCSprite s = (CCSprite) node;
			what = s.texture.getPath();
			if (s.rect.size.width != s.texture.getWidth() || s.rect.size.height != s.texture.getHeight())
				what += " " + s.rect;
			if (s.opacity != 255)
				what += " opacity " + s.opacity;
		} else if (node instanceof CCMenuItem)
			what = ((CCMenuItem) node).describe();
		else if (node instanceof CCColorLayer)
			what = "colour layer " + ((CCColorLayer) node).describe();
		if (what != null) {
			CGRect box = node.getBoundingBox();
			CGPoint c = node.parent == null ? CGPoint.ccp(box.origin.x + box.size.width / 2, box.origin.y + box.size.height / 2)
					: node.parent.convertToWorldSpace(box.origin.x + box.size.width / 2, box.origin.y + box.size.height / 2);
			sb.append(what).append(" at ").append(Math.round(c.x)).append(',')
					.append(Math.round(displaySize().height - c.y)).append('\n');
		}
		for (CCNode c : node.children)
			list(c, sb);
	}
}
