package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 15 is Character19's unit with its own sheet.
 */
public class Character15 extends Character19 {
	public Character15(float _x, float _y, int rectPosIndex) {
		super(_x, _y, rectPosIndex);
		type = 15;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha15_total.png"));
	}
}
