package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 12 is Character19's unit with its own sheet.
 */
public class Character12 extends Character19 {
	public Character12(float _x, float _y, int rectPosIndex) {
		super(_x, _y, rectPosIndex);
		type = 12;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha12_total.png"));
	}
}
