package com.cyvevik.mcmc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: runs MCMCActivity on an 800x480 landscape screen, lets 2 s pass, then follows
 * -Dplay, a list of "x,y" taps (view coordinates, y down) and "wN" waits (N seconds), printing what
 * the screen shows at the start, after those 2 s and after each step. Run it with
 * mvn -q test -Dtest=Launch -Dplay="..."
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Launch {
	@Test
	public void play() {
		MCMCActivity activity = Robolectric.buildActivity(MCMCActivity.class).setup().get();
		show("start");
		pass(2);
		show("2 s");
		for (String step : System.getProperty("play", "").trim().split("[\\s;]+")) {
			if (step.isEmpty())
				continue;
			if (step.startsWith("w")) {
				pass(Double.parseDouble(step.substring(1)));
			} else {
				String[] xy = step.split(",");
				tap(activity, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			}
			show(step);
		}
	}

	static void pass(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	static void tap(MCMCActivity activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** One touch event (down, move or up) at a view point, through the activity's dispatch. */
	static void touch(MCMCActivity activity, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
	}

	private static void show(String step) {
		System.out.println("== after " + step + " ==");
		System.out.print(CCDirector.sharedDirector().listScreen());
	}
}
