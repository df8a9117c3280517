package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 33 is Character19's unit with its own sheet.
 */
public class Character33 extends Character19 {
	public Character33(float _x, float _y, int rectPosIndex) {
		super(_x, _y, rectPosIndex);
		type = 33;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha33_total.png"));
	}
}
