/*
 * Type 5 burst with power 1000 at the given point, without Weapon3's 15 unit lift. Over 0.3
 * seconds it grows from half to full size while fading out. Then boom raises boomdel and runs del,
 * which raises del.
 */
package com.cyvevik.mcmc.Weapon;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Weapon5 extends Weapon {

	public Weapon5(float x, float y) {
		isWeaponRange = false;
		isduration = false;
		boomdel = false;
		del = false;
		this.type = 5;
		this.x = x;
		this.y = y;
		speed = 1;
		power = 1000;
		duration = 500;
		weaponSprite = CCSprite.sprite("img/weapon/weapon5.png");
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
		
		// The flag is true right after Fire queues the actions, before the fade ends.
		isduration = true;
	}
	
	public void boom(Object sender){
		boomdel = true;
		weaponSprite.runAction(CCCallFuncN.action(this, "del"));
	}
	
	public void del(Object sender){
		del = true;
	}

}
