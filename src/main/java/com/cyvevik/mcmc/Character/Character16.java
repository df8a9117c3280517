package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 16 is Character19's unit with its own sheet.
 */
public class Character16 extends Character19 {
	public Character16(float _x, float _y, int rectPosIndex) {
		super(_x, _y, rectPosIndex);
		type = 16;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha16_total.png"));
	}
}
