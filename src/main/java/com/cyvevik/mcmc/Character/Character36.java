package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 36 is Character19's unit with its own sheet.
 */
public class Character36 extends Character19 {
	public Character36(float _x, float _y, int rectPosIndex) {
		super(_x, _y, rectPosIndex);
		type = 36;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha36_total.png"));
	}
}
