package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 32 is Character19's unit with its own sheet.
 */
public class Character32 extends Character19 {
	public Character32(float _x, float _y, int rectPosIndex) {
		super(_x, _y, rectPosIndex);
		type = 32;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha32_total.png"));
	}
}
