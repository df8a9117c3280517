/*
 * Type 2 projectile with two launch modes. The two-argument constructor arcs a half-size sprite
 * from just above the given point, with power 10. The mode constructor drops a powerless sprite
 * from a random spot. Either way Fire schedules the del callback after 8 seconds, which raises the
 * del flag for the game to read.
 */
package com.cyvevik.mcmc.Weapon;

import java.util.Random;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCBezierBy;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CCBezierConfig;
import org.cocos2d.types.CGPoint;

public class Weapon2 extends Weapon {

	public Weapon2(float x, float y) {
		isWeaponRange = false;
		isduration = false;
		this.type = 2;
		this.x = x;
		this.y = 15 + y;
		speed = 1;
		power = 10;
		duration = 500;
		weaponSprite = CCSprite.sprite("img/weapon/weapon2.png");
		weaponSprite.setPosition(CGPoint.ccp(this.x, this.y));
		weaponSprite.setScale(0.5f);
		Fire(0);
	}

	public Weapon2(float x, float y, int mode) {
		isWeaponRange = false;
		isduration = false;
		del = false;
		this.type = 2;
		this.RandPos();
		speed = 1;
		power = 0;
		duration = 500;
		weaponSprite = CCSprite.sprite("img/weapon/weapon2.png");
		weaponSprite.setPosition(CGPoint.ccp(this.x, this.y));
		Fire(mode);
	}

	public void RandPos() {
		Random random = new Random();
		// x lands in 150 to 749 and y in 400 to 599; the passed x and y are not used.
		this.x = random.nextInt(600) + 150;
		this.y = random.nextInt(200) + 400;
	}

	public void Fire(int mode) {
		if (mode == 0) {
			CCBezierConfig bezier = new CCBezierConfig();
			bezier.controlPoint_1 = CGPoint.ccp(10f, 50f);
			bezier.controlPoint_2 = CGPoint.ccp(5f, -10f);
			bezier.endPosition = CGPoint.ccp(6f, -5f);

			weaponSprite.runAction(CCScaleTo.action(1.0f, 1.0f));
			weaponSprite.runAction(CCBezierBy.action(1f, bezier));
		} else {
			CCMoveBy move = CCMoveBy.action(2.0f, CGPoint.ccp(0, -300));
			weaponSprite.runAction(move);
		}
		// The string names the del(Object) method below, which the action calls after the 8 second
		// delay.
		CCCallFuncN del = CCCallFuncN.action(this, "del");
		weaponSprite
				.runAction(CCSequence.actions(CCDelayTime.action(8.0f), del));
	}

	public void del(Object sender) {
		del = true;
	}

	@Override
	public void duration() {

		del = true;

	}
}
