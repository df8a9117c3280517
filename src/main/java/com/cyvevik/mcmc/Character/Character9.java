package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 9 is Character19's unit with its own sheet.
 */
public class Character9 extends Character19 {
	public Character9(float _x, float _y, int rectPosIndex) {
		super(_x, _y, rectPosIndex);
		type = 9;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha9_total.png"));
	}
}
