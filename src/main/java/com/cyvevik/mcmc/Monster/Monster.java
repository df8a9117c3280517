/*
 * Base monster that holds the sprite, cached animations and action chains, life, attack readiness
 * and the state code tmpstate, with empty hooks that Monster1 and Monster2 override. setSpeed and
 * returnSpeed swap the walking step and replay the current state through RunAnimation. SetHPbar
 * scales the health bar from life and maxlife.
 */
package com.cyvevik.mcmc.Monster;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class Monster extends CCLayer{
	enum MonsterSTATE {
		MOVE, ATTACK, DIE, JUMP
	};

	/**
	 * speed is the number of seconds one 10 px step to the left takes. x and y are the start
	 * point: getMonY keeps returning that y, while getMonX reads the moving sprite.
	 */
	float x, y, speed,maxlife,life;
	/**
	 * tmpstate is the state RunAnimation last applied: -1 none, 0 walk, 1 attack, 2 dying.
	 */
	int monsterpower, type, attackspeed, tmpstate,jumpcnt;
	boolean shootready, del,isjump,speeddrop;

	CCSprite monsterSprit,hp_bar,hp_bar_bg,hpSprite;
	CCAnimation moveAnimation, attackAnimation, dieAnimation;
	CCAnimate moveAction, attackAction, dieAction;
	private CCSpriteSheet AllSheet;
	CCMoveBy actionMoveBy;
	CCMoveTo actionMoveTo;
	CCSequence MoveSeqactions,DieSeqactions,tintseq; // 動態函式 (1)宣告
	static final int TINT_TAG = 1; // tintseq's tag, to find it among the sprite's running actions
	CCRepeatForever moverepeat, attackrepeat,dierepeat;
	CGRect MonCrashBox;// 預測框

	MonsterSTATE MonSTATE;// 角色狀態

	public void Move() {
	}

	public void attack() {
	}

	public void monsterAni(float x, float y) {
	}

	public void RunAnimation(int state, int chaType, float toX, float toY) {
	}
	public void Hurt() {
	}
	public void Jump() {
	}

	public void spriteMoveFinished(Object sender) {// (2)給予 移動 格式 + 函式即到達動作 結束後會做什麼
	}

	public void del(Object node) {
	}

	public float getLife() {
		return life;
	}

	public float getMaxLife() {
		return maxlife;
	}

	public float getMonY() {
		return y;
	}

	public float getMonX() {
		return monsterSprit.getPosition().x;
	}

	public CCSpriteSheet getAllSheet() {
		return AllSheet;
	}

	public boolean getShootReady() {
		return shootready;
	}

	public CCSprite getMonSprite() {
		return monsterSprit;
	}

	public int getMonPower() {
		return monsterpower;
	}

	public int getMonType() {
		return type;
	}

	public int getMontmpState() {// 取得怪物當前動作 0 :走路 1攻擊 2死亡或變色
		return tmpstate;
	}

	public CGRect getMonCrashBox() {

		// Rebuilt on every call from the sprite's current position, as a 50 by 50 box whose corner
		// sits at that position.
		MonCrashBox=CGRect.make(monsterSprit.getPosition().x,monsterSprit.getPosition().y,50,50);

		return MonCrashBox;
	}

	public boolean getisdel() {
		return del;
	}
	
	public boolean getisjump() {
		return isjump;
	}

	public int getjumpcnt() {
		return jumpcnt;
	}
	
	//取得血條資訊
	public CCSprite GetHPbar() {
		return hp_bar;
	}
	public CCSprite GetHPbarBG() {
		return hp_bar_bg;
	}
	

	public void setAllSheet(CCSpriteSheet allSheet) {
		this.AllSheet = allSheet;
	}

	/**
	 * A dmg of -1 sets life to zero at once; any other value is subtracted as it is.
	 */
	public void setLife(int dmg) {
		if (dmg != -1)
			this.life -= dmg;
		else
			this.life = 0;
	}
	public void setShootReady() {
		shootready = false;
	}

	
	public void setSpeed(float spd){
		
		// The step is rebuilt at 5.0 s per 10 px, or 2 px/s. tmpstate is forced to -1 so that
		// RunAnimation's same-state check lets the current state replay with the slower step.
		monsterSprit.stopAllActions();
		actionMoveBy = CCMoveBy.action(5.0f, CGPoint.ccp(-10, 0));
		CCCallFuncN actionMoveDone = CCCallFuncN.action(this,"spriteMoveFinished");
		this.MoveSeqactions = CCSequence.actions(this.actionMoveBy,  actionMoveDone);
		int tmp=tmpstate;
		tmpstate=-1;
		this.RunAnimation(tmp,-1,0,0);
		
		 // This delay must start after RunAnimation, because walking's stopAllActions would cancel
		 // it. After 1 s, returnSpeed restores a 1.2 s step, about 8.3 px/s.
		 monsterSprit.runAction(CCSequence.actions(
	               CCDelayTime.action(1.0f),
	                CCCallFuncN.action(this, "returnSpeed")));
		
	}//完成緩速效果
	
	public void returnSpeed(Object sender) {//還原速度
		monsterSprit.stopAllActions();
		actionMoveBy = CCMoveBy.action(1.2f, CGPoint.ccp(-10, 0));
		CCCallFuncN actionMoveDone = CCCallFuncN.action(this,"spriteMoveFinished");
		this.MoveSeqactions = CCSequence.actions(this.actionMoveBy,  actionMoveDone);
		int tmp=tmpstate;
		tmpstate=-1;
		this.RunAnimation(tmp,-1,0,0);
	}
	public void CreateHPbar(){
		hp_bar=CCSprite.sprite("img/hp.png");
		hp_bar.setAnchorPoint(0, 0);
		hp_bar_bg=CCSprite.sprite("img/hp_bg.png");
		hp_bar_bg.setAnchorPoint(0, 0);
	}
	public void SetHPbar(){
		// Both bars sit half the sprite's width and height back from its position, which is its
		// lower left for a centered sprite. The fill sits 1 px above its background.
		hp_bar.setPosition(getMonX()-getMonSprite().getContentSize().width/2,
				getMonY()-getMonSprite().getContentSize().height/2+1);
		hp_bar_bg.setPosition(getMonX()-getMonSprite().getContentSize().width/2,
				getMonY()-getMonSprite().getContentSize().height/2);
		hp_bar_bg.setScaleX(this.getMaxLife()/this.getMaxLife());
		// The fill's width is the share of life left: 45 of 90 gives scale 0.5, and the anchor set
		// in CreateHPbar makes it shrink toward the left end.
		hp_bar.setScaleX(this.getLife()/this.getMaxLife());
	}

}
