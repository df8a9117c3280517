package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 13 is Character19's unit with its own sheet.
 */
public class Character13 extends Character19 {
	public Character13(float _x, float _y, int rectPosIndex) {
		super(_x, _y, rectPosIndex);
		type = 13;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha13_total.png"));
	}
}
