package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 31 is Character19's unit with its own sheet.
 */
public class Character31 extends Character19 {
	public Character31(float _x, float _y, int rectPosIndex) {
		super(_x, _y, rectPosIndex);
		type = 31;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha31_total.png"));
	}
}
