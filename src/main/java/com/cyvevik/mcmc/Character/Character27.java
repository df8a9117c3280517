package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 27 is Character19's unit with its own sheet.
 */
public class Character27 extends Character19 {
	public Character27(float _x, float _y, int rectPosIndex) {
		super(_x, _y, rectPosIndex);
		type = 27;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha27_total.png"));
	}
}
