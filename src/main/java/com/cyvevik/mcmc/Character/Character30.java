package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 30 is Character19's unit with its own sheet.
 */
public class Character30 extends Character19 {
	public Character30(float _x, float _y, int rectPosIndex) {
		super(_x, _y, rectPosIndex);
		type = 30;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha30_total.png"));
	}
}
