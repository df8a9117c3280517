/*
 * Checks the battle rules one piece at a time. It covers stage spawn scripts, lane picking, box
 * overlap and draw layers, party slots, hero costs and states, weapon damage and the end of stage
 * 8. battle() builds a battle scene directly, without the menus. Hero and weapon checks then call
 * layer methods such as CharacterWeaponAtt and DieMonster by hand. Timed behaviour advances
 * through pass(), so the times asserted add up within a test.
 */
package com.cyvevik.mcmc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvevik.mcmc.Character.Character;
import com.cyvevik.mcmc.Character.Character2;
import com.cyvevik.mcmc.Character.Character3;
import com.cyvevik.mcmc.Character.Character4;
import com.cyvevik.mcmc.Character.Character5;
import com.cyvevik.mcmc.Character.Character7;
import com.cyvevik.mcmc.Monster.Monster;
import com.cyvevik.mcmc.Monster.Monster1;
import com.cyvevik.mcmc.Weapon.Weapon;
import com.cyvevik.mcmc.Weapon.Weapon1;
import com.cyvevik.mcmc.Weapon.Weapon3;
import com.cyvevik.mcmc.Weapon.Weapon6;
import com.cyvevik.mcmc.Weapon.Weapon8;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGRect;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules the battle jobs rest on. */
public class RulesTest extends GameTest {
	/** A battle screen of that stage, in party selection. */
	GameAdventureLayer battle(int maxOpenStage, int stage) {
		// The activity is launched only when none exists yet, so one test can build two battles in
		// a row.
		if (activity == null)
			launch(0);
		CCDirector.sharedDirector().replaceScene(GameAdventureLayer.scene(activity, maxOpenStage, stage));
		return (GameAdventureLayer) shown();
	}

	@Test
	public void stageScriptsSpawnTheirMonstersKindsAndWaves() {
		launch(0);
		GameLevel[] levels = { new GameLevel1(), new GameLevel2(), new GameLevel3(), new GameLevel4(), new GameLevel5(),
				new GameLevel6(), new GameLevel7(), new GameLevel8() };
		// The call number of each level's first spawn; level 1 spawns first at CreatePoint call
		// 300.
		int[] first = { 300, 1000, 1500, 1500, 1400, 1550, 1500, 1560 };
		int[] count = { 10, 30, 60, 99, 80, 80, 90, 101 };
		int[][] waves = { {}, { 22 }, { 32 }, { 33, 75 }, { 28, 67 }, { 31, 64 }, { 33, 77 }, { 44, 84 } };
		// Spawn index after which the next one comes 20 calls later, and an index of a fixed kind.
		int[][] waveGaps = { {}, { 23 }, { 33 }, { 33, 75 }, { 28, 67 }, { 31, 64 }, { 77 }, { 44, 84 } };
		// Pairs of {spawn index, expected kind}; for example, level 3's spawn at index 15 must be
		// kind 2.
		int[][] fixedKind = { { 0, 1 }, { 0, 1 }, { 15, 2 }, { 0, 1 }, { 15, 3 }, { 13, 3 }, { 15, 4 }, { 13, 4 } };
		for (int l = 0; l < 8; l++) {
			GameLevel lv = levels[l];
			assertArrayEquals(waves[l], lv.getWaveMonsterStart());
			Set<Integer> allowed = new HashSet<Integer>();
			for (int t : lv.getAppearMonsterType())
				allowed.add(t);
			int calls = 0, spawns = 0, firstAt = -1;
			int[] gaps = new int[count[l]], kinds = new int[count[l]];
			// Each CreatePoint call is one tick, and -1 means nothing spawned that tick. The
			// million-call cap ends the loop even if a script never reaches its maximum.
			while (calls < 1000000 && lv.getcountIndexMon() < lv.getMaxMon()) {
				calls++;
				if (lv.CreatePoint() != -1) {
					if (firstAt < 0)
						firstAt = calls;
					kinds[spawns] = lv.getMtype();
					// lv.count is read right after each spawn; waveGaps expects 20 at the listed
					// indices.
					gaps[spawns++] = lv.count;
					assertTrue(allowed.contains(lv.getMtype()));
				}
			}
			assertEquals(first[l], firstAt);
			assertEquals(count[l], spawns);
			// Once the maximum is reached, further calls still return -1.
			assertEquals(-1, lv.CreatePoint());
			for (int w : waveGaps[l])
				assertEquals(20, gaps[w]);
			assertEquals(fixedKind[l][1], kinds[fixedKind[l][0]]);
		}
	}

	@Test
	public void randomLanesUseEachLaneOnceARound() {
		launch(0);
		GameLevel lv = new GameLevel1();
		for (int round = 0; round < 3; round++) {
			// The TreeSet sorts the values and drops repeats, so five distinct values per round
			// mean each lane came once. Three rounds show that the set of lanes is used again
			// after each round.
			Set<Float> lanes = new TreeSet<Float>();
			for (int i = 0; i < 5; i++)
				lanes.add(lv.Rand_Y_Pos(1));
			assertEquals("[62.0, 137.0, 212.0, 287.0, 362.0]", lanes.toString());
		}
	}

	@Test
	public void boxesOverlapByMoreThanTenAndLanesGetTheirLayers() {
		CGRect a = CGRect.make(0, 0, 70, 75);
		// Worked cases with 70x75 boxes: (69,64) overlaps by 1 wide and 11 high and counts. (0,65)
		// overlaps by only 10 high and does not. (70,0) only touches and does not. The mirrored
		// (-69,-64) counts like the first.
		assertTrue(GameAdventureLayer.intersects(a, CGRect.make(69, 64, 70, 75)));
		assertFalse(GameAdventureLayer.intersects(a, CGRect.make(0, 65, 70, 75)));
		assertFalse(GameAdventureLayer.intersects(a, CGRect.make(70, 0, 70, 75)));
		assertTrue(GameAdventureLayer.intersects(a, CGRect.make(-69, -64, 70, 75)));
		GameAdventureLayer b = battle(1, 1);
		// From the top lane (y 362) down to the bottom lane (62), the layers are 10 to 14; y 100
		// is not a lane and gives 0.
		int[] lanes = { 362, 287, 212, 137, 62, 100 };
		int[] layers = { 10, 11, 12, 13, 14, 0 };
		for (int i = 0; i < lanes.length; i++)
			assertEquals(layers[i], b.GetLineLayerLV(lanes[i]));
	}

	@Test
	public void leftSlotsCloseUpAndGoNeedsTheWholeParty() {
		GameAdventureLayer b = battle(8, 1);
		// The table item i sits at column i % 4 and row i / 4; items 5, 9 and 2 fill slots 0 to 2.
		for (int i : new int[] { 5, 9, 2 })
			b.SlotTableitemCallback_CHOOSESLOT(i, i % 4, i / 4);
		// Pulling slot 1 drops item 9 and moves the later items up. That leaves [5, 2, -1, ...]
		// with two slots used, and item 2's sprite now stands at slot 1's position.
		b.pullSlot = 1;
		b.PullLSlot();
		assertArrayEquals(new Integer[] { 5, 2, -1, -1, -1, -1, -1, -1 }, b.slotTableIndex);
		assertEquals(2, (int) b.numSlot);
		assertEquals(b.SlotPosXY(1).toString(), b.SlotTableitem[2].getPosition().toString());
		// Slot numbers past the eight slots give (0,0).
		assertEquals("(0.0,0.0)", b.SlotPosXY(8).toString());
		// Once item 25 is put in slot 2, the assertion below wants Slotitem[2] 120 below that
		// slot's position.
		b.slotTableIndex[2] = 25;
		assertEquals(b.SlotPosXY(2).y, b.Slotitem[2].getPosition().y + 120, 0.001);

		b = battle(8, 1);
		for (int i = 0; i < 7; i++)
			b.SlotTableitemCallback_CHOOSESLOT(i, i % 4, i / 4);
		// With seven heroes, Go leaves the mode at CHOOSESLOT. The eighth hero enables Go, a ninth
		// choice leaves the count at 8, and Go then switches to PLAY.
		b.GoParallax(null);
		assertEquals(GameAdventureLayer.GAMEMODE.CHOOSESLOT, b.GM);
		b.SlotTableitemCallback_CHOOSESLOT(7, 3, 1);
		assertTrue(b.GoParallaxItem.isEnabled());
		b.SlotTableitemCallback_CHOOSESLOT(8, 0, 2);
		assertEquals(8, (int) b.numSlot);
		b.GoParallax(null);
		assertEquals(GameAdventureLayer.GAMEMODE.PLAY, b.GM);
	}

	@Test
	public void heroesCostByTableIndex() {
		launch(0);
		// The cost of each table index from 0 to 9; index -1 gives 0.
		int[] costs = { 100, 50, 150, 50, 25, 175, 150, 200, 50, 0 };
		for (int i = 0; i < costs.length; i++)
			assertEquals(costs[i], new Character().getneedbob(i));
		assertEquals(0, new Character().getneedbob(-1));
	}

	/** A hero as the layer makes it: built, put on the screen and started idle. */
	private static <C extends Character> C onScreen(C c) {
		// The sheet is added to the running scene before Move and the idle animation, so the
		// actions it runs there advance with pass().
		CCDirector.sharedDirector().getRunningScene().addChild(c.getAllSheet());
		c.Move();
		c.RunAnimation(0);
		return c;
	}

	@Test
	public void heroStatesFollowTheirRules() {
		launch(0);
		pass(1);
		Character2 maker = onScreen(new Character2(200, 212, 0));
		// For this hero, 401 attack calls reach state 1. Another 200 reach state 2 with no shot
		// ready, and another 200 make the shot ready and return to state 0.
		for (int i = 0; i < 401; i++)
			maker.attack();
		assertEquals(1, maker.gettmpstate());
		for (int i = 0; i < 200; i++)
			maker.attack();
		assertEquals(2, maker.gettmpstate());
		assertFalse(maker.getShootReady());
		for (int i = 0; i < 200; i++)
			maker.attack();
		assertTrue(maker.getShootReady());
		assertEquals(0, maker.gettmpstate());

		Character4 wall = onScreen(new Character4(200, 287, 1));
		// Animation 1 leaves this hero in state 0, while animations 3 and 4 set the state to
		// match.
		wall.RunAnimation(1);
		assertEquals(0, wall.gettmpstate());
		wall.RunAnimation(3);
		assertEquals(3, wall.gettmpstate());
		wall.RunAnimation(4);
		assertEquals(4, wall.gettmpstate());

		Character5 mine = onScreen(new Character5(200, 362, 2));
		Character3 bomb = onScreen(new Character3(200, 137, 3));
		Character7 trap = onScreen(new Character7(200, 62, 4));
		assertTrue(trap.getShootReady());
		// After firing, the trap is still not ready at 1.5 s and is ready again, in state 0, by
		// 1.7 s.
		trap.setShootReady();
		trap.RunAnimation(1);
		assertTrue(trap.getEctSound());
		pass(1.5);
		assertFalse(trap.getShootReady());
		pass(0.2);
		assertTrue(trap.getShootReady());
		assertEquals(0, trap.gettmpstate());

		// By 2.5 s after it was placed, the bomb is ready and has no life left. Firing it again
		// leaves it not ready 3 s later.
		pass(0.8);
		assertTrue(bomb.getShootReady());
		assertEquals(0, bomb.getLife());
		bomb.setShootReady();
		bomb.RunAnimation(0);
		pass(3);
		assertFalse(bomb.getShootReady());

		assertFalse(mine.getRunReady());
		// The mine becomes run-ready, in state 2, within the 26.5 s passed since it was placed.
		// Animation 1 then makes it ready with no life 0.9 s later.
		pass(21);
		assertTrue(mine.getRunReady());
		assertEquals(2, mine.gettmpstate());
		mine.RunAnimation(1);
		pass(0.9);
		assertTrue(mine.getShootReady());
		assertEquals(0, mine.getLife());
	}

	@Test
	public void monstersLoseLifeByWeaponKind() {
		GameAdventureLayer b = battle(1, 1);
		Monster1 m = new Monster1(212);
		// setLife(30) reads back as 60, and a negative argument reads back as 0.
		m.setLife(30);
		assertEquals(60, m.getLife(), 0);
		m.setLife(-1);
		assertEquals(0, m.getLife(), 0);

		b.CreateMonster(1, 212);
		Monster mon = b.monster;
		// Weapons start 30 to the left of the monster. A Weapon1 in its lane takes 20 life, and so
		// does a Weapon8. A Weapon1 in lane 137 takes nothing.
		hit(b, new Weapon1(mon.getMonX() - 30, 212));
		assertEquals(80, mon.getLife(), 0);
		hit(b, new Weapon8(mon.getMonX() - 30, 212));
		assertEquals(60, mon.getLife(), 0);
		hit(b, new Weapon1(mon.getMonX() - 30, 137));
		assertEquals(60, mon.getLife(), 0);
		float x = mon.getMonX();
		// Weapon6 takes 10 over 0.9 s, and the monster moves less than 3 to the left in that time.
		hit(b, new Weapon6(mon.getMonX() - 30, 212));
		pass(0.9);
		assertEquals(50, mon.getLife(), 0);
		assertTrue(x - mon.getMonX() < 3);
		Weapon3 blast = new Weapon3(mon.getMonX(), 212);
		hit(b, blast);
		// The Weapon3 kills nothing until boom() runs; the next collision pass then raises the
		// kill count to 1.
		assertEquals(0, b.moncnt);
		blast.boom(null);
		b.CharacterWeaponAtt();
		assertEquals(1, b.moncnt);

		b.CreateMonster(1, 212);
		mon = b.monster;
		mon.setLife(70);
		hit(b, new Weapon8(mon.getMonX() - 30, 212));
		// This hit kills the monster, so the kill count reaches 2 and the monster leaves
		// _monsters.
		assertEquals(2, b.moncnt);
		assertFalse(b._monsters.contains(mon));
	}

	private static void hit(GameAdventureLayer b, Weapon w) {
		// The sprite is added at z 99 and the weapon joins _weapons, and then a single collision
		// pass runs.
		b.addChild(w.getWeaponSprite(), 99);
		b._weapons.add(w);
		b.CharacterWeaponAtt();
	}

	@Test
	public void clearingStageEightOffersOnlyTheMainMenu() {
		GameAdventureLayer b = battle(8, 8);
		b.CreateMonster(1, 212);
		// The kill count is set one short of the level's maximum, so this death clears the stage.
		b.moncnt = b.gamelv.getMaxMon() - 1;
		Vector<Monster> dead = new Vector<Monster>();
		dead.add(b.monster);
		b.DieMonster(dead);
		// Clearing stage 8 moves the current stage to 9 but leaves the open maximum at 8, and
		// nothing is stored under KEY.
		assertEquals(9, GameAdventureLayer.CURRENT_STAGE);
		assertEquals(8, GameAdventureLayer.MAX_OPEN_STAGE);
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("Variable", 0).contains("KEY"));
		assertTrue(screen().contains("img/clear_notget.png"));
		pass(2.1);
		// After 2.1 s, the only offered button, at (400,270), leads back to the main menu.
		tap(400, 270);
		assertEquals(GameMainLayer.layer, shown());
	}
}
