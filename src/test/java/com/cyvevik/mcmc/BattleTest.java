/*
 * Drives the battle screen as a player would, through taps and passing time on the activity, and
 * then checks the fields of the GameAdventureLayer it opened. open() and fight() take a test from
 * launch to live lanes, and place(), slot(), cellX()/cellY() and lane() turn a hero number and a
 * grid cell into taps or world coordinates. Most tests call holdSpawns() and then add monsters
 * with CreateMonster, so the counts they assert come only from what the test itself spawned. The
 * field b always holds the layer most recently opened; after a restart the test must reassign it.
 */
package com.cyvevik.mcmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.cyvevik.mcmc.Character.Character;
import com.cyvevik.mcmc.Monster.Monster;
import com.cyvevik.mcmc.Weapon.Weapon;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The battle jobs, played with taps and time from MCMCActivity. */
public class BattleTest extends GameTest {
	/**
	 * The layer under test, set by open() and reassigned by tests that restart the stage.
	 */
	GameAdventureLayer b;

	/** Launches with that progress and opens the stage's party selection. */
	GameAdventureLayer open(int key, int stage) {
		// Starts with this saved progress, then the two taps lead from the main menu to the stage
		// buttons.
		launch(key);
		pass(1);
		tap(200, 240);
		tap(100, 240);
		// Stage buttons sit four to a row, 150 px apart and with rows 100 px apart: stage 3 is
		// (480,190) and stage 5 is (180,290).
		tap(180 + (stage - 1) % 4 * 150, 190 + (stage - 1) / 4 * 100);
		b = (GameAdventureLayer) shown();
		pass(1);
		return b;
	}

	/** Chooses the party's first min(progress, 8) heroes, presses GO and waits for the lanes. */
	void fight() {
		// Party entries sit four to a row, 100 px apart and with rows 53 px apart. With progress 2
		// this taps the first two heroes.
		for (int k = 0; k < Math.min(GameAdventureLayer.MAX_OPEN_STAGE, 8); k++)
			tap(210 + k % 4 * 100, 110 + k / 4 * 53);
		pass(0.5);
		// The GO button; the 4.5 s pass lets the scroll and the box drop finish before the test
		// acts.
		tap(700, 380);
		pass(4.5);
	}

	/** Taps the party slot of hero n (1..8), the n-th of the left column. */
	void slot(int hero) {
		// Left column slots are 53 px apart, starting at view y 55, so hero 3 is (54,161).
		tap(54, 55 + 53 * (hero - 1));
	}

	static float cellX(int col) {
		// View x of grid column col: column 0 is 165, which the layer snaps to the cell centre
		// 180.
		return 165 + col * 70;
	}

	static float cellY(int row) {
		// View y (down) of grid row col: row 4 is 435, which is world y 45 and snaps to lane(4) =
		// 62.
		return 135 + row * 75;
	}

	static int lane(int row) {
		// World y of a row's lane and of its box: row 0 is 362 and row 4 is 62.
		return 362 - 75 * row;
	}

	/** Arms hero's slot and taps the cell, again when the tap picked up a bob instead. */
	Character place(int hero, int col, int row) {
		// The loop ends only once _characters grows, so the slot must be off cooldown and
		// affordable, and the cell must be free.
		int before = b._characters.size();
		slot(hero);
		while (b._characters.size() == before) {
			tap(cellX(col), cellY(row));
			pass(0.25);
		}
		return b._characters.lastElement();
	}

	/** Holds the stage's own monsters back, so a test spawns its own. */
	void holdSpawns() {
		// A far negative spawn clock, so the stage timer never reaches its next monster during a
		// test.
		b.gamelv.time = -1000000;
	}

	int bobLabel() {
		return Integer.parseInt(b.ccl_bob.getString());
	}

	@Test
	public void partySelectionMovesSlotsToTheColumnAndBackAndEnablesGo() {
		// With progress 3 only heroes 1 to 3 can be chosen, and stage 3 shows its monster sheet in
		// the preview.
		open(3, 3);
		assertFalse(b.GoParallaxItem.isEnabled());
		assertTrue(b.SlotTableitem[2].isEnabled() && !b.SlotTableitem[3].isEnabled());
		assertTrue(screen().contains("img/monster/mon2_total.png"));
		// Chooses hero 2 and then hero 1; the column fills from the top in that order, 53 px
		// apart.
		tap(310, 110);
		tap(210, 110);
		pass(0.3);
		assertEquals(CGPoint.make(54, 425.5f).toString(), worldOf(b.SlotTableitem[1]));
		assertEquals(CGPoint.make(54, 372.5f).toString(), worldOf(b.SlotTableitem[0]));
		// Removing the top slot moves hero 1 up into it and returns hero 2 to its table place.
		tap(54, 55);
		assertEquals(0, (int) b.slotTableIndex[0]);
		assertEquals(-1, (int) b.slotTableIndex[1]);
		assertEquals(CGPoint.make(54, 425.5f).toString(), worldOf(b.SlotTableitem[0]));
		assertEquals(CGPoint.make(310, 370).toString(), worldOf(b.SlotTableitem[1]));
		tap(310, 110);
		assertFalse(b.GoParallaxItem.isEnabled());
		// GO turns on only with the third hero, all that progress 3 unlocks.
		tap(410, 110);
		assertTrue(b.GoParallaxItem.isEnabled());
		// The page button hides entries from the first page and shows those from index 20, and a
		// second press flips them back.
		tap(360, 380);
		pass(0.1);
		assertTrue(b.SlotTableitem[20].getVisible() && !b.SlotTableitem[5].getVisible());
		tap(360, 380);
		pass(0.1);
		assertTrue(!b.SlotTableitem[20].getVisible() && b.SlotTableitem[5].getVisible());
	}

	/**
	 * Positions are relative to the parent, so they are compared in world space.
	 */
	private static String worldOf(CCNode n) {
		CGPoint p = n.getPosition();
		return n.getParent().convertToWorldSpace(p.x, p.y).toString();
	}

	@Test
	public void goScrollsDropsBoxesAndStageOneBringsTextsAndMonsters() {
		open(1, 1);
		fight();
		assertNull(b.bgSlotTable.getParent());
		assertEquals(R.raw.fight_lastversion, music());
		assertTrue(SoundEngine.sharedEngine().isLooping());
		assertTrue(screen().contains("text \"100\"") && screen().contains("text \"Stage 1-1\""));
		for (int i = 0; i < 5; i++)
			assertEquals(lane(i), b.Defbox[i].getPosition().y, 0.01);
		assertTrue(screen().contains("img/text1.png"));
		pass(5.5);
		assertTrue(screen().contains("img/text2.png"));
		assertEquals(1, b._monsters.size());
		pass(2);
		assertEquals(0.1f, b.Green_bar.getScaleX(), 0.001);
		pass(8);
		assertTrue(screen().contains("img/text3.png"));
	}

	@Test
	public void waveTitleShowsWhenStageTwoReachesItsWave() {
		// Stage 2 opens with 50 bob, against 100 on stage 1.
		open(2, 2);
		fight();
		assertTrue(screen().contains("text \"50\""));
		boolean seen = false;
		while (b.createMonCnt <= 22) {
			// Putting the clock one tick before count forces one spawn for each step, so the wave
			// title must appear exactly when the 23rd monster is made.
			b.gamelv.time = b.gamelv.count - 1;
			pass(0.02);
			seen |= screen().contains("img/wave_title.png");
			assertEquals(b.createMonCnt > 22, seen);
		}
	}

	@Test
	public void armedSlotPlacesItsHeroOnAFreeCellAndCoolsDown() {
		open(2, 1);
		fight();
		holdSpawns();
		// A second tap on an armed slot disarms it.
		slot(1);
		assertTrue(b.SlotTableitem[0].isSelected());
		slot(1);
		assertFalse(b.SlotTableitem[0].isSelected());
		slot(1);
		// Pressing down only shows the grid marker, snapped to the cell centre; the hero is placed
		// when the touch goes up.
		touch(MotionEvent.ACTION_DOWN, cellX(0), cellY(4));
		assertTrue(b.gridpointSprite.getVisible());
		assertEquals(CGPoint.make(180, 62).toString(), b.gridpointSprite.getPosition().toString());
		touch(MotionEvent.ACTION_UP, cellX(0), cellY(4));
		assertEquals(1, b._characters.size());
		// Hero 1 costs the full 100, so hero 2's slot can't be armed and the bob label runs one
		// action.
		assertEquals(0, bobLabel());
		assertFalse(b.SlotTableitem[0].isEnabled());
		assertTrue(screen().contains("btn/slot_char/slot_upper_cool2.png"));
		assertTrue(SoundEngine.sharedEngine().effectsPlayed().contains(R.raw.setup_cha));
		slot(2);
		assertFalse(b.SlotTableitem[1].isSelected());
		assertEquals(1, b.ccl_bob.numberOfRunningActions());

		// After 100 more bob, a tap on the occupied cell places nothing, and the next cell takes
		// hero 2 for 50.
		b.UIUpdateBob(100);
		slot(2);
		tap(cellX(0), cellY(4));
		assertEquals(1, b._characters.size());
		tap(cellX(1), cellY(4));
		assertEquals(2, b._characters.size());
		assertEquals(50, bobLabel());
		// About 10 s of cooldown enables slot 1 again.
		pass(10.2);
		assertTrue(b.SlotTableitem[0].isEnabled());
		assertFalse(screen().contains("btn/slot_char/slot_upper_cool2.png"));
	}

	/** The oldest bob of that power: 0 from the sky, 10 from hero 2. */
	Weapon bob(int power) {
		for (Weapon w : b._weapons)
			if (w.getWeaType() == 2 && w.getWeaponPower() == power)
				return w;
		return null;
	}

	@Test
	public void bobsDropAndAddTwentyFiveAndHeroTwoMakesThem() {
		open(2, 1);
		fight();
		holdSpawns();
		// Sky bobs need a further 2 s to come to rest before they can be tapped.
		while (bob(0) == null)
			pass(0.5);
		pass(2);
		Weapon bob = bob(0);
		CGPoint p = bob.getWeaponSprite().getPosition();
		// Sprite y is world (up), so 480 - y gives the view y for the tap.
		tap(p.x, 480 - p.y);
		pass(0.3);
		assertFalse(b._weapons.contains(bob));
		// 100 + 25 = 125, enough for hero 1, so its no-money mark stays hidden; once hero 2 is
		// placed for 50, 75 is left and the mark shows.
		assertEquals(125, bobLabel());
		assertFalse(b.nomonySlot[0].getVisible());
		Character maker = place(2, 3, 1);
		pass(0.1);
		assertTrue(b.nomonySlot[0].getVisible());
		while (bob(10) == null)
			pass(0.1);
		// Hero 2's own bob, worth 10, appears within 10 px of it.
		assertEquals(maker.getChaX(), bob(10).getWeaponSprite().getPosition().x, 10);
	}

	@Test
	public void boltsKillAMonsterAndAMonsterBitesAWallDown() {
		open(8, 1);
		fight();
		holdSpawns();
		b.UIUpdateBob(1000);
		// The shooter is in lane 2 facing the monster being shot; hero 4 in lane 0 takes the
		// bites.
		place(1, 3, 2);
		Character wall = place(4, 3, 0);
		b.CreateMonster(1, lane(2));
		Monster shot = b.monster;
		b.CreateMonster(2, lane(0));
		pass(4);
		assertTrue(shot.GetHPbar().getScaleX() < 1);
		pass(12);
		// Only one kill is counted by now, and with the shots gone only bobs remain.
		assertEquals(1, b.moncnt);
		for (Weapon w : b._weapons)
			assertEquals(2, w.getWeaType());
		pass(40);
		assertTrue(wall.getLife() < 100 && wall.gettmpstate() >= 3);
		pass(20);
		assertFalse(b._characters.contains(wall));
		// A destroyed wall leaves the list and frees its grid cell.
		assertTrue(b._gridRectchks[wall.getRectPos()]);
	}

	@Test
	public void bombMineAndTrapKillTheMonstersTheyMeet() {
		open(8, 8);
		fight();
		holdSpawns();
		b.UIUpdateBob(1000);
		// The trap in lane 0, the mine in lane 4 and, 18 s later, the bomb in lane 2, each with a
		// monster in its lane.
		Character trap = place(7, 3, 0);
		Character mine = place(5, 2, 4);
		b.CreateMonster(1, lane(2));
		pass(18);
		Character bomb = place(3, 6, 2);
		b.CreateMonster(1, lane(4));
		b.CreateMonster(1, lane(0));
		pass(3);
		// The bomb explodes 2.4 s after placing, killing the lane 2 monster and leaving the list;
		// later the trap and the mine each make one kill.
		assertEquals(1, b.moncnt);
		assertFalse(b._characters.contains(bomb));
		pass(27);
		assertEquals(2, b.moncnt);
		assertTrue(trap.getShootReady() && b._characters.contains(trap));
		pass(5);
		assertEquals(3, b.moncnt);
		assertFalse(b._characters.contains(mine));
		for (int effect : new int[] { R.raw.boom_cha3, R.raw.box, R.raw.boom_cha5 })
			assertTrue(SoundEngine.sharedEngine().effectsPlayed().contains(effect));
	}

	@Test
	public void aMonsterAtABoxDestroysBothAndTheLaneBurns() {
		open(1, 1);
		fight();
		holdSpawns();
		// Two monsters in lane 1, 2 s apart: the first hits the box and both die in the blast.
		b.CreateMonster(1, lane(1));
		pass(2);
		b.CreateMonster(1, lane(1));
		Monster behind = b.monster;
		while (b._defboxs.size() == 5)
			pass(0.02);
		assertEquals(2, b.moncnt);
		assertNull(b.Defbox[1].getParent());
		// The box leaves 23 flames along the lane, gone within 1 s, while the second monster is
		// still right of column 0.
		assertEquals(23, b._deffires.size());
		assertTrue(behind.getMonX() > 165);
		pass(1);
		assertEquals(0, b._deffires.size());
	}

	@Test
	public void cancelRemovesTheTappedHeroAndFreesItsCell() {
		open(1, 1);
		fight();
		holdSpawns();
		Character hero = place(1, 2, 4);
		// The cancel button; the next cell tap removes that hero and detaches its sheet.
		tap(340, 40);
		assertTrue(b.Cancelitem.isSelected());
		tap(cellX(2), cellY(4));
		assertTrue(b._characters.isEmpty());
		assertTrue(b._gridRectchks[hero.getRectPos()]);
		assertFalse(b.Cancelitem.isSelected());
		assertNull(hero.getAllSheet().getParent());
	}

	@Test
	public void pauseStopsGameAndMusicAndOffersRestartAndStageSelect() {
		open(1, 1);
		fight();
		// The pause button stops both the director and the music; the text clock stays frozen
		// until the second press.
		tap(750, 45);
		assertTrue(CCDirector.sharedDirector().isPaused());
		assertEquals(-1, music());
		assertTrue(screen().contains("img/black_op1.png opacity 100") && screen().contains("btn/restart.png"));
		float text = b.gamelv.gettexttime();
		pass(1);
		assertEquals(text, b.gamelv.gettexttime(), 0);
		tap(750, 45);
		assertEquals(R.raw.fight_lastversion, music());
		pass(1);
		assertTrue(b.gamelv.gettexttime() > text);
		tap(750, 45);
		// Restart opens a fresh layer at party selection; the stage select button is at (750,240).
		tap(750, 140);
		assertFalse(CCDirector.sharedDirector().isPaused());
		assertTrue(shown() instanceof GameAdventureLayer && shown() != b);
		assertEquals(GameAdventureLayer.GAMEMODE.CHOOSESLOT, ((GameAdventureLayer) shown()).GM);
		b = (GameAdventureLayer) shown();
		pass(1);
		fight();
		tap(750, 45);
		tap(750, 240);
		assertEquals(GameSelectLayer.layer, shown());
	}

	@Test
	public void aMonsterPastTheLineLosesAndRetryReplaysTheStage() {
		open(1, 1);
		fight();
		holdSpawns();
		// The first lane 4 monster takes the box out; the second then meets no box and loses the
		// game.
		b.CreateMonster(1, lane(4));
		while (b._defboxs.size() == 5)
			pass(1);
		pass(1);
		b.CreateMonster(1, lane(4));
		while (b.GM != GameAdventureLayer.GAMEMODE.CUT)
			pass(0.1);
		assertEquals(1, b.moncnt);
		assertEquals(R.raw.game_over, music());
		assertFalse(SoundEngine.sharedEngine().isLooping());
		// The fail background fades in over about 5.2 s before retry can be tapped.
		assertTrue(b.failbg.getOpacity() < 10);
		pass(5.2);
		assertEquals(255, b.failbg.getOpacity());
		assertTrue(screen().contains("btn/bt_retry.png normal at 510,300"));
		tap(510, 300);
		assertTrue(shown() instanceof GameAdventureLayer && shown() != b);
		assertEquals(1, GameAdventureLayer.CURRENT_STAGE);
	}

	/** Holds all five lanes with hero 1, then lets the monsters come until the stage is won. */
	void winStageOne() {
		// 500 bob covers five of hero 1 at 100; each placement waits out the slot's cooldown.
		b.UIUpdateBob(500);
		holdSpawns();
		for (int row = 0; row < 5; row++) {
			while (!b.SlotTableitem[0].isEnabled())
				pass(0.5);
			place(1, 0, row);
		}
		// Zero on the clock releases the stage's monsters against the full column.
		b.gamelv.time = 0;
		while (b.GM != GameAdventureLayer.GAMEMODE.CUT)
			pass(1);
	}

	@Test
	public void firstClearSavesTheNextStageAndShowsItsHeroThenRepeatedClearGoesOn() {
		open(1, 1);
		fight();
		winStageOne();
		// A first clear of stage 1 saves progress 2 and shows hero 2; clearing it again with
		// progress 2 shows clear_notget instead, and its button opens stage 2.
		assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("Variable", 0).getInt("KEY", 1));
		assertEquals(R.raw.victory, music());
		assertTrue(screen().contains("img/clear.png"));
		pass(2.1);
		assertTrue(screen().contains("btn/slot_char/slot_2.png") && screen().contains("btn/bt_next.png normal at 425,370"));
		tap(425, 370);
		assertTrue(shown() instanceof GameClearLayer);

		open(2, 1);
		fight();
		winStageOne();
		assertTrue(screen().contains("img/clear_notget.png"));
		pass(2.1);
		tap(400, 270);
		assertTrue(shown() instanceof GameAdventureLayer);
		assertEquals(2, GameAdventureLayer.CURRENT_STAGE);
	}

	@Test
	public void clearScreenAnimatesTheNewHeroAndItsButtonsGoOn() {
		launch(2);
		// Opens the clear screen straight away, for progress 2 and stage 2.
		CCDirector.sharedDirector().replaceScene(GameClearLayer.scene(activity, 2, 2));
		GameClearLayer clear = (GameClearLayer) shown();
		assertTrue(clear.indexchar[1].getVisible() && !clear.indexchar[0].getVisible());
		pass(0.5);
		// After 0.5 s the animation shows hero 2's third 70-px frame, at x = 140.
		assertTrue(screen().contains("img/character/cha2_total.png [140.0,0.0,70.0,80.0]"));
		assertTrue(screen().contains("img/index_char/char2_desc.png") && screen().contains("btn/slot_char/slot_2.png"));
		// Next opens stage 2 with 2 stages open, and the other button goes to the main menu with
		// the same count.
		tap(600, 430);
		assertTrue(shown() instanceof GameAdventureLayer);
		assertEquals(2, GameAdventureLayer.CURRENT_STAGE);
		assertEquals(2, GameAdventureLayer.MAX_OPEN_STAGE);

		CCDirector.sharedDirector().replaceScene(GameClearLayer.scene(activity, 2, 2));
		tap(200, 430);
		assertEquals(GameMainLayer.layer, shown());
		assertEquals(2, GameMainLayer.MaxOpenStage);
	}
}
