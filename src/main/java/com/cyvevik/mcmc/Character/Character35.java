package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 35 is Character19's unit with its own sheet.
 */
public class Character35 extends Character19 {
	public Character35(float _x, float _y, int rectPosIndex) {
		super(_x, _y, rectPosIndex);
		type = 35;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha35_total.png"));
	}
}
