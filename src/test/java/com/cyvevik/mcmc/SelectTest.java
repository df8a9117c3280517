/*
 * Walks from the main menu into stage selection, the stage pages and a battle. It checks that
 * saved progress N enables exactly the first N stages, party table items and index items.
 * enabled() requires the enabled items to form a leading run. pageStages reads the shown page's
 * field named "stage" by reflection, because its type is not reached directly here.
 */
package com.cyvevik.mcmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.junit.Test;

public class SelectTest extends GameTest {
	private static int enabled(CCMenuItemImage[] items) {
		// Counts the leading enabled items and then asserts that every later item is disabled, so
		// a gap in the run fails.
		int n = 0;
		while (n < items.length && items[n].isEnabled())
			n++;
		for (int i = n; i < items.length; i++)
			assertFalse(items[i].isEnabled());
		return n;
	}

	private static GameSelectLayer.ZoneLayer zones() {
		// Works only while the zone page is the layer's first child.
		return (GameSelectLayer.ZoneLayer) GameSelectLayer.layer.getChildren().get(0);
	}

	@Test
	public void zonesOpenStagePagesAndAStageOpensItsBattle() {
		launch(0);
		pass(1);
		tap(200, 240);
		assertEquals(1, enabled(zones().zone));
		// A tap at (250,240) keeps the zone page (0), and a tap at (100,240) opens zone 1's stages
		// (1).
		tap(250, 240);
		assertEquals(0, GameSelectLayer.layer.shown());
		tap(100, 240);
		assertEquals(1, GameSelectLayer.layer.shown());
		assertEquals(1, enabled((CCMenuItemImage[]) pageStages()));
		assertTrue(screen().contains("btn/stage/bt_stage_lock.png disabled at 330,190"));
		// Each tap at (650,400) goes back one step: from the stages to the zones, then to the main
		// menu.
		tap(650, 400);
		assertEquals(0, GameSelectLayer.layer.shown());
		tap(650, 400);
		assertEquals(GameMainLayer.layer, shown());

		tap(200, 240);
		tap(100, 240);
		tap(180, 190);
		assertTrue(shown() instanceof GameAdventureLayer);
		assertEquals(1, GameAdventureLayer.CURRENT_STAGE);
		// Entering stage 1 stops the music.
		assertEquals(-1, music());
	}

	@Test
	public void savedProgressReachesStagesPartyTableAndIndex() {
		launch(5);
		pass(1);
		tap(200, 240);
		tap(100, 240);
		assertEquals(5, enabled((CCMenuItemImage[]) pageStages()));
		tap(180, 290);
		assertEquals(5, GameAdventureLayer.CURRENT_STAGE);
		GameAdventureLayer battle = (GameAdventureLayer) shown();
		for (int i = 0; i < 36; i++)
			assertEquals(i < 5, battle.SlotTableitem[i].isEnabled());
		// These two taps lead to the hero index layer, where the same first five heroes must be
		// enabled.
		tap(230, 380);
		tap(200, 290);
		GameIndexLayer.indexCha heroes = (GameIndexLayer.indexCha) GameIndexLayer.layer.getChildren().get(0);
		for (int i = 0; i < 36; i++)
			assertEquals(i < 5, heroes.IndexCharItem[i].isEnabled());
	}

	@Test
	public void progressOpensZonesOfEightStagesAndTheirStages() {
		launch(0);
		// Each case is {progress, zones enabled, stages enabled}; progress 8 still opens one zone,
		// with all eight of its stages.
		int[][] cases = { { 1, 1, 1 }, { 8, 1, 8 } };
		for (int[] c : cases) {
			CCDirector.sharedDirector().replaceScene(GameSelectLayer.scene(activity, c[0]));
			assertEquals(c[1], enabled(zones().zone));
			GameSelectLayer.layer.switchTo(c[1]);
			assertEquals(c[2], enabled((CCMenuItemImage[]) pageStages()));
		}
	}

	/** The stage buttons of the stage page shown. */
	private static Object pageStages() {
		Object page = GameSelectLayer.layer.getChildren().get(0);
		try {
			// getDeclaredField looks only at the page's own class. A lookup failure becomes an
			// AssertionError, so the test fails instead of erroring.
			return page.getClass().getDeclaredField("stage").get(page);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
