package com.cyvevik.mcmc;

import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Plays the game as a player does: MCMCActivity on the 800x480 screen, taps and time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameTest {
	MCMCActivity activity;
	private final PrintStream stderr = System.err;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	/** Keeps what the engine prints while the test plays: a callback or selector that threw. */
	@Before
	public void watchEngine() {
		System.setErr(new PrintStream(printed, true));
	}

	/** On a device such an exception ends the game, so none may be thrown. */
	@After
	public void nothingThrew() {
		System.setErr(stderr);
		System.err.print(printed);
		assertFalse(printed.toString(), printed.toString().contains("cocos2d: "));
	}

	/** Starts the game with that progress saved under "KEY" (0: nothing saved). */
	MCMCActivity launch(int savedKey) {
		if (savedKey > 0)
			RuntimeEnvironment.getApplication().getSharedPreferences("Variable", 0).edit().putInt("KEY", savedKey).commit();
		activity = Robolectric.buildActivity(MCMCActivity.class).setup().get();
		return activity;
	}

	void pass(double seconds) {
		Launch.pass(seconds);
	}

	void tap(float x, float y) {
		Launch.tap(activity, x, y);
	}

	void touch(int action, float x, float y) {
		Launch.touch(activity, action, x, y);
	}

	/** The running scene's top layer. */
	static CCNode shown() {
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	static String screen() {
		return CCDirector.sharedDirector().listScreen();
	}

	static int music() {
		return SoundEngine.sharedEngine().heardSound();
	}
}
