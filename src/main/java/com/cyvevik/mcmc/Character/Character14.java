package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 14 is Character19's unit with its own sheet.
 */
public class Character14 extends Character19 {
	public Character14(float _x, float _y, int rectPosIndex) {
		super(_x, _y, rectPosIndex);
		type = 14;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha14_total.png"));
	}
}
