/*
 * Type 3 burst with power 1000, placed 15 units above the given point. Over 0.3 seconds it grows
 * from half to full size while fading out. Then boom sets boomdel and queues del, so boomdel rises
 * before del.
 */
package com.cyvevik.mcmc.Weapon;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Weapon3 extends Weapon {

	public Weapon3(float x, float y) {
		isWeaponRange = false;
		isduration = false;
		boomdel = false;
		del = false;
		this.type = 3;
		this.x = x;
		this.y = 15 + y;
		speed = 1;
		power = 1000;
		duration = 500;
		weaponSprite = CCSprite.sprite("img/weapon/weapon3.png");
		weaponSprite.setPosition(CGPoint.ccp(this.x, this.y));
		weaponSprite.setScale(0.5f);
		Fire();
	}

	@Override
	public void Fire() {

		weaponSprite.runAction(CCSequence.actions(
				CCSpawn.actions(CCScaleTo.action(0.3f, 1.0f),
						CCFadeOut.action(0.3f)),
				CCCallFuncN.action(this, "boom")));

		// The flag is set as soon as the actions are queued, not when they finish.
		isduration = true;
	}

	public void boom(Object sender) {
		boomdel = true;
		weaponSprite.runAction(CCCallFuncN.action(this, "del"));
	}

	public void del(Object sender) {
		del = true;
	}

}
