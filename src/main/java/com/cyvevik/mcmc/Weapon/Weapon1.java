/*
 * Straight shot of type 1 with power 10: the sprite starts at the given point and moves right
 * without end.
 */
package com.cyvevik.mcmc.Weapon;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Weapon1 extends Weapon {

	// 构造方法
	public Weapon1(float x, float y) {
		isWeaponRange = false;
		this.type = 1;
		this.x = x;
		this.y = y;
		speed = 0.7f;
		power = 10;
		weaponSprite = CCSprite.sprite("img/weapon/weapon1.png");
		weaponSprite.setPosition(CGPoint.ccp(x, y));
		Fire();

	}

	// 射击方法
	@Override
	public void Fire() {
		// Each step moves 500 units right in 0.7 seconds and repeats forever, so nothing here
		// stops or removes the sprite.
		actionMoveBy = CCMoveBy.action(speed, CGPoint.ccp(500, 0));
		CCRepeatForever actionMovrepeat = CCRepeatForever.action(actionMoveBy);
		weaponSprite.runAction(actionMovrepeat);
	}
}
