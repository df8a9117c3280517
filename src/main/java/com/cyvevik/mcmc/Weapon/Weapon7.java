/*
 * Type 7 projectile with power 0 that slides 140 units right from the given point over one second,
 * then raises del through the del callback.
 */
package com.cyvevik.mcmc.Weapon;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Weapon7  extends Weapon {

	public Weapon7(float x, float y) {
		isWeaponRange = false;
		isduration = false;
		boomdel = false;
		del = false;
		this.type = 7;
		this.x = x;
		this.y = y;
		speed = 1;
		power = 0;
		duration = 500;
		weaponSprite = CCSprite.sprite("img/weapon/weapon7.png");
		weaponSprite.setPosition(CGPoint.ccp(this.x, this.y));
		weaponSprite.setScale(0.5f);
		Fire();
	}

	@Override
	public void Fire() {
		
		CCCallFuncN del=CCCallFuncN.action(this, "del");
		weaponSprite.runAction(CCSequence.actions(CCMoveBy.action(speed, CGPoint.ccp(140, 0)),del));
	
	}
	
	
	/**
	 * Sets boomdel and then del via a callback action, the same pattern as the burst weapons; Fire
	 * here only reaches del.
	 */
	public void boom(Object sender){
		boomdel = true;
		weaponSprite.runAction(CCCallFuncN.action(this, "del"));
	}
	
	public void del(Object sender){
		del = true;
	}

}
