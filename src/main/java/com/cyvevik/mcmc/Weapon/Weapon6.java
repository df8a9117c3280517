/*
 * Straight shot of type 6, matching Weapon1 in speed and power 10 but with its own image; the
 * sprite starts at the given point.
 */
package com.cyvevik.mcmc.Weapon;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Weapon6 extends Weapon {

	// 构造方法
	public Weapon6(float x, float y) {
		isWeaponRange = false;
		this.type = 6;
		this.x = x;
		this.y = y;
		speed = 0.7f;
		power = 10;
		weaponSprite = CCSprite.sprite("img/weapon/weapon6.png");
		weaponSprite.setPosition(CGPoint.ccp(x, y));
		Fire();

	}

	// 射击方法
	@Override
	public void Fire() {
		// The sprite moves 500 units right every 0.7 seconds, repeated forever; no end point is
		// set.
		actionMoveBy = CCMoveBy.action(speed, CGPoint.ccp(500, 0));
		CCRepeatForever actionMovrepeat = CCRepeatForever.action(actionMoveBy);
		weaponSprite.runAction(actionMovrepeat);
	}
}
