package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 29 is Character19's unit with its own sheet.
 */
public class Character29 extends Character19 {
	public Character29(float _x, float _y, int rectPosIndex) {
		super(_x, _y, rectPosIndex);
		type = 29;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha29_total.png"));
	}
}
