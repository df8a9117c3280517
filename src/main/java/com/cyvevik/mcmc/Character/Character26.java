package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 26 is Character19's unit with its own sheet.
 */
public class Character26 extends Character19 {
	public Character26(float _x, float _y, int rectPosIndex) {
		super(_x, _y, rectPosIndex);
		type = 26;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha26_total.png"));
	}
}
