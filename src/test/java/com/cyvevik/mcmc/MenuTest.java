package com.cyvevik.mcmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2d.sound.SoundEngine;
import org.junit.Test;

public class MenuTest extends GameTest {
	@Test
	public void launchShowsTheLogoThenTheMenuByTimeOrTouch() {
		launch(0);
		assertTrue(shown() instanceof GameLogoLayer);
		assertTrue(screen().contains("img/png_dgu_logo.png"));
		pass(0.5);
		assertTrue(shown() instanceof GameLogoLayer);
		pass(0.2);
		assertEquals(GameMainLayer.layer, shown());
		assertEquals(R.raw.vs_main_lastversion, music());
		assertTrue(SoundEngine.sharedEngine().isLooping());
		assertEquals(1, GameMainLayer.MaxOpenStage);

		launch(4);
		tap(400, 240);
		assertEquals(GameMainLayer.layer, shown());
		assertEquals(4, GameMainLayer.MaxOpenStage);
	}
}
