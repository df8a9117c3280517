package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 8 shoots like Character1 (life 20, a shot every 90 attack() calls) and costs 200. The
 * layer turns its shots into Weapon8.
 */
public class Character8 extends Character1 {
	static final int needbob = 200;

	public Character8(float x, float y, int rectpos) {
		super(x, y, rectpos);
		type = 8;
		bob = needbob;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha8_total.png"));
	}
}
