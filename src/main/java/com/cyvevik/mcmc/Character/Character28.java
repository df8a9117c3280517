package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 28 is Character19's unit with its own sheet.
 */
public class Character28 extends Character19 {
	public Character28(float _x, float _y, int rectPosIndex) {
		super(_x, _y, rectPosIndex);
		type = 28;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha28_total.png"));
	}
}
