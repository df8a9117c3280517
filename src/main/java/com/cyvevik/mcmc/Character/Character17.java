package com.cyvevik.mcmc.Character;

import org.cocos2d.nodes.CCSpriteSheet;

/**
 * Unit type 17 is Character19's unit with its own sheet.
 */
public class Character17 extends Character19 {
	public Character17(float _x, float _y, int rectPosIndex) {
		super(_x, _y, rectPosIndex);
		type = 17;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha17_total.png"));
	}
}
