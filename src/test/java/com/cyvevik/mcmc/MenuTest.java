/*
 * Drives the app from launch through the logo, main menu, help and credit pages, stage selection,
 * options menu and back key, and checks what is shown, which music plays and how many button
 * sounds play. Time moves only through pass() and input only through tap() and key events, so each
 * test's steps run in order on one activity.
 */
package com.cyvevik.mcmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import java.util.Collections;

import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends GameTest {
	@Test
	public void launchShowsTheLogoThenTheMenuByTimeOrTouch() {
		launch(0);
		assertTrue(shown() instanceof GameLogoLayer);
		assertTrue(screen().contains("img/png_dgu_logo.png"));
		// The logo is still up after 0.5 s but the menu is up after 0.7 s, so the switch falls
		// between those two times.
		pass(0.5);
		assertTrue(shown() instanceof GameLogoLayer);
		pass(0.2);
		assertEquals(GameMainLayer.layer, shown());
		assertEquals(R.raw.vs_main_lastversion, music());
		assertTrue(SoundEngine.sharedEngine().isLooping());
		// Saved progress of 0 still counts as stage 1 open.
		assertEquals(1, GameMainLayer.MaxOpenStage);

		launch(4);
		// A tap before the logo's time is up goes straight to the menu.
		tap(400, 240);
		assertEquals(GameMainLayer.layer, shown());
		assertEquals(4, GameMainLayer.MaxOpenStage);
	}

	/** The help page on top: the last one drawn. */
	private static String topHelpPage() {
		String top = null;
		// Later lines overwrite earlier ones, so the result is the last help image drawn, cut at
		// its first space; it is null when there is none.
		for (String line : screen().split("\n"))
			if (line.startsWith("img/help"))
				top = line.substring(0, line.indexOf(' '));
		return top;
	}

	private static int buttonEffects() {
		return Collections.frequency(SoundEngine.sharedEngine().effectsPlayed(), R.raw.menu_btn);
	}

	@Test
	public void helpTurnsThreePagesThenReturnsAndCreditReturns() {
		launch(0);
		pass(1);
		int effects = buttonEffects();
		tap(200, 290);
		assertEquals(2, GameMainLayer.layer.shown());
		assertEquals("img/help1.png", topHelpPage());
		tap(700, 240);
		assertEquals("img/help2.png", topHelpPage());
		tap(700, 240);
		assertEquals("img/help3.png", topHelpPage());
		tap(700, 240);
		assertEquals(0, GameMainLayer.layer.shown());
		tap(200, 290);
		assertEquals("img/help1.png", topHelpPage());

		tap(700, 240);
		tap(700, 240);
		tap(700, 240);
		tap(200, 340);
		assertEquals(3, GameMainLayer.layer.shown());
		tap(670, 370);
		assertEquals(0, GameMainLayer.layer.shown());
		// One button sound per tap: there are ten taps since the baseline was taken.
		assertEquals(effects + 10, buttonEffects());
	}

	@Test
	public void startStopsTheMenuMusicAndOpensStageSelection() {
		launch(0);
		pass(1);
		tap(200, 240);
		assertEquals(GameSelectLayer.layer, shown());
		assertEquals(R.raw.map_lastversion, music());
	}

	private void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backWarnsThenExitsWithinTwoSecondsAndOptionsPauseTheMusic() {
		launch(0);
		pass(1);
		// Item 1 stops the music (-1), and item 0 starts the menu music again.
		shadowOf(activity).clickMenuItem(1);
		assertEquals(-1, music());
		shadowOf(activity).clickMenuItem(0);
		assertEquals(R.raw.vs_main_lastversion, music());

		pressBack();
		assertEquals("Press back once more to exit.", ShadowToast.getTextOfLatestToast());
		// After 2.1 s the exit window is gone, so the next press warns again; the toast log is
		// reset so that the check sees the new toast.
		pass(2.1);
		ShadowToast.reset();
		pressBack();
		assertEquals("Press back once more to exit.", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// A second press 1.5 s after the warning is inside the window and finishes the activity.
		pass(1.5);
		pressBack();
		assertTrue(activity.isFinishing());
	}
}
