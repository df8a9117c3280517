/*
 * Straight shot of type 8 with power 20, moving its sprite right from the given point without end.
 */
package com.cyvevik.mcmc.Weapon;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Weapon8  extends Weapon {
	
	// 构造方法
		public Weapon8(float x, float y) {
			isWeaponRange = false;
			this.type = 8;
			this.x = x;
			this.y = y;
			speed = 1f;
			power = 20;
			weaponSprite = CCSprite.sprite("img/weapon/weapon8.png");
			weaponSprite.setPosition(CGPoint.ccp(x, y));
			Fire();

		}

		// 射击方法
		@Override
		public void Fire() {
			// With speed 1 each step covers 500 units per second, slower than the 0.7 second steps
			// of types 1 and 6.
			actionMoveBy = CCMoveBy.action(speed, CGPoint.ccp(500, 0));
			CCRepeatForever actionMovrepeat = CCRepeatForever.action(actionMoveBy);
			weaponSprite.runAction(actionMovrepeat);
		}
	}
