/*
 * Checks the index screens for heroes and monsters through taps from stage 3's party selection,
 * and also opens GameIndexLayer directly for a given progress to check which entries are enabled.
 * switchTo(1) and switchTo(2) put the hero and monster pages on top, so each is read as the
 * layer's first child.
 */
package com.cyvevik.mcmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;

public class IndexTest extends GameTest {
	/** From the main menu to stage 3's party selection. */
	private void openStage3() {
		pass(1);
		tap(200, 240);
		tap(100, 240);
		// Stage 3's button, the third in the first row of stage buttons.
		tap(480, 190);
	}

	@Test
	public void indexShowsUnlockedHeroesAndMonstersAndReturnsToTheStage() {
		launch(3);
		openStage3();
		// The index button on party selection; (200,290) opens the hero page.
		tap(230, 380);
		assertEquals(GameIndexLayer.layer, shown());
		tap(200, 290);
		GameIndexLayer.indexCha heroes = (GameIndexLayer.indexCha) GameIndexLayer.layer.getChildren().get(0);
		// Hero 2's entry shows its animation and description, and a tap at (420,130) leaves it
		// shown.
		tap(220, 130);
		assertTrue(heroes.indexchar[1].getVisible() && heroes.char_desc[1].getVisible());
		assertFalse(heroes.indexchar[0].getVisible());
		assertEquals(1, heroes.indexchar[1].numberOfRunningActions());
		tap(420, 130);
		assertTrue(heroes.indexchar[1].getVisible());
		tap(380, 380);
		assertTrue(heroes.IndexCharItem[20].getVisible() && !heroes.IndexCharItem[0].getVisible());
		// Back returns to the index menu, where (600,290) opens the monster page.
		tap(700, 430);
		tap(600, 290);
		GameIndexLayer.indexMon monsters = (GameIndexLayer.indexMon) GameIndexLayer.layer.getChildren().get(0);
		tap(220, 130);
		assertTrue(monsters.indexmon[0].getVisible());
		tap(700, 430);
		assertEquals(0, GameIndexLayer.layer.shown());
		// From the index menu, (660,60) returns to stage 3's party selection and (700,60) to the
		// main menu.
		tap(660, 60);
		assertTrue(shown() instanceof GameAdventureLayer);
		assertEquals(3, GameAdventureLayer.CURRENT_STAGE);
		tap(700, 60);
		assertEquals(GameMainLayer.layer, shown());
	}

	@Test
	public void indexEnablesHeroesByProgressAndMonstersByHalfOfIt() {
		launch(0);
		// Each case is progress, heroes enabled and monsters enabled. Monsters follow half the
		// progress, so progress 5 enables 5 heroes and 5 / 2 = 2 monsters.
		int[][] cases = { { 1, 1, 1 }, { 5, 5, 2 } };
		for (int[] c : cases) {
			CCDirector.sharedDirector().replaceScene(GameIndexLayer.scene(activity, c[0], 1));
			GameIndexLayer.layer.switchTo(1);
			GameIndexLayer.indexCha heroes = (GameIndexLayer.indexCha) GameIndexLayer.layer.getChildren().get(0);
			GameIndexLayer.layer.switchTo(2);
			GameIndexLayer.indexMon monsters = (GameIndexLayer.indexMon) GameIndexLayer.layer.getChildren().get(0);
			for (int i = 0; i < 36; i++)
				assertEquals(i < c[1], heroes.IndexCharItem[i].isEnabled());
			for (int i = 0; i < 20; i++)
				assertEquals(i < c[2], monsters.IndexMonItem[i].isEnabled());
		}
	}

	@Test
	public void heroIndexPageButtonFlipsBetweenTheTwoPages() {
		launch(0);
		CCDirector.sharedDirector().replaceScene(GameIndexLayer.scene(activity, 1, 1));
		GameIndexLayer.layer.switchTo(1);
		GameIndexLayer.indexCha heroes = (GameIndexLayer.indexCha) GameIndexLayer.layer.getChildren().get(0);
		// The first page shows entries 0 to 19 and the second 20 to 35. Three presses check first,
		// second, first.
		for (int press = 0; press < 3; press++) {
			boolean first = press % 2 == 0;
			for (int i = 0; i < 36; i++)
				assertEquals(first == i < 20, heroes.IndexCharItem[i].getVisible());
			tap(380, 380);
		}
	}
}
