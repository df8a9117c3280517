package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 11 is Character19's unit with its own sheet.
 */
public class Character11 extends Character19 {
	public Character11(float _x, float _y, int rectPosIndex) {
		super(_x, _y, rectPosIndex);
		type = 11;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha11_total.png"));
	}
}
