package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 18 is Character19's unit with its own sheet.
 */
public class Character18 extends Character19 {
	public Character18(float _x, float _y, int rectPosIndex) {
		super(_x, _y, rectPosIndex);
		type = 18;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha18_total.png"));
	}
}
