package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 34 is Character19's unit with its own sheet.
 */
public class Character34 extends Character19 {
	public Character34(float _x, float _y, int rectPosIndex) {
		super(_x, _y, rectPosIndex);
		type = 34;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha34_total.png"));
	}
}
