/*
 * Base type for projectiles. Subclasses set type, power, speed and a sprite in their constructors
 * and start its cocos2d actions there. The game then reads position, power and the state flags
 * through the getters here. The flags isduration, boomdel and del are raised by subclass action
 * callbacks and are only read or reset in this class.
 */
package com.cyvevik.mcmc.Weapon;

import com.cyvevik.mcmc.GameAdventureLayer;

import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCSprite;

public class Weapon {

	GameAdventureLayer game;

	// 类型
	protected int type;
	// 子弹
	CCSprite weaponSprite;

	// speed:子弹飞行速度
	// power:子弹威力
	// x,y:子弹起始位置
	float x;
	float y;

	float speed;
	int power;

	// 子弹飞行特效
	CCMoveBy actionMoveBy;
	CCMoveTo actionMoveTo;
	CCSequence MoveSeqactions;

	// 判断子弹射的范围:true为360度转圈射,false为单点射
	boolean isWeaponRange = false;

	/** 判断boom的持续时间 */
	// 持续时间
	int duration;

	// 持续时间是否结束
	boolean isduration = false;

	// 持续伤害是否结束
	boolean boomdel;

	// 删除用的
	boolean del = false;

	public Weapon() {

	}

	public Weapon(float x, float y) {

	}

	public Weapon(float x, float y, int mode) {

	}

	// 射击
	public void Fire() {

	}

	// 持续时间
	public void duration() {

	};

	public CCSprite getWeaponSprite() {
		return weaponSprite;
	}

	// 获取type类型
	public int getWeaType() {
		return type;

	}

	// 获取子弹的x位置
	public float getWeaponX() {
		// The value comes from the sprite's current position, so it follows the running move
		// actions rather than the starting x field.
		return weaponSprite.getPosition().x;
	}

	// 判断子弹是否旋转
	public boolean isWeaponRange() {
		return isWeaponRange;
	}

	public boolean getisduration() {
		return isduration;
	}

	public void setisduration() {
		// This only clears the flag; subclasses such as Weapon3 set it true in Fire.
		isduration = false;
	}

	// 获取威力
	public int getWeaponPower() {
		return power;
	}

	// 返回X坐标
	public float getWeaX() {
		return weaponSprite.getPosition().x;
	}

	// 返回Y坐标
	public float getWeaY() {
		return weaponSprite.getPosition().y;
	}

	// 判断boom用的返回值
	public boolean getisboomdel() {
		return boomdel;
	}

	// 删除用返回值
	public boolean getisdel() {
		return del;
	}

}
