/*
 * Monster with 90 life that starts at x 800 on the given lane and walks left one 10 px step per
 * 0.8 s. It dies by turning gray or by spinning and shrinking toward a target point. Move() must
 * run first, because it creates the sprite and caches the animations and the step sequence that
 * later calls reuse. The step sequence calls spriteMoveFinished, which restarts the walk until
 * RunAnimation switches state, and a finished death sequence calls del.
 */
package com.cyvevik.mcmc.Monster;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.ease.CCEaseIn;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.actions.interval.CCTintBy;
import org.cocos2d.actions.interval.CCTintTo;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

public class Monster1 extends Monster {
	static final int SPRITE_SHEET = 8;
	static final int MOVE_FRAME_COUNT = 4;
	static final int ATTACK_FRAME_COUNT = 8;
	static final int DIE_FRAME_COUNT = 2;
	static final int FRAME_PER_ROW = 4;
	public Monster1(int line) {
		this.type = 1;
		this.speed = 0.8f;
		this.x = 800;
		this.y = line;
		this.maxlife=90;
		this.life = 90;
		this.monsterpower = 10;
		this.attackspeed = 100;
		this.shootready = false;
		this.del = false;
		this.jumpcnt =1;
		this.setAllSheet(CCSpriteSheet.spriteSheet("img/monster/mon1_total.png"));
		CreateHPbar();
		
		// -1 matches no state, so a first RunAnimation call with state 0, 1 or 2 passes its
		// checks.
		tmpstate=-1;
		
	}
	public void Move() {
		monsterAni(x, y);
	}

	public void attack() {// 每 90 次呼叫準備攻擊一次
		// attackspeed starts at 100, so the check first passes at 180, on the 81st call. After the
		// reset and increment it counts from 1 to 90, so each later attack comes 90 calls apart.
		// shootready stays true until setShootReady.
		if (attackspeed % 90 == 0) {
			this.shootready = true;
			attackspeed = 0;
		}
		attackspeed++;
	}

	public void monsterAni(float x, float y) {
		monsterSprit = CCSprite.sprite(this.getAllSheet(), CGRect.make(0, 0,
				70, 75));
		this.getAllSheet().addChild(monsterSprit);
		monsterSprit.setPosition(CGPoint.ccp(x, y));
		moveAnimation = CCAnimation.animation("move", 0.1f);
		attackAnimation = CCAnimation.animation("attack", 0.1f);
		dieAnimation = CCAnimation.animation("die", 0.1f);
		for (int i = 0; i < SPRITE_SHEET; i++) {
			// The column is i % 4 and the row is i / 4, so i = 5 cuts the 70 by 75 cell at (70,
			// 75). Indexes 0 to 3 fill the walk and 4 to 7 fill the attack.
			int tempCount = i % FRAME_PER_ROW;
			float tempRow = i / FRAME_PER_ROW;
			if (i < MOVE_FRAME_COUNT) {

				CCSpriteFrame _moveframe = CCSpriteFrame.frame(this
						.getAllSheet().getTexture(), CGRect.make(tempCount
						* 70, 75 * tempRow, 70, 75), CGPoint.ccp(0, 0));
				this.moveAnimation.addFrame(_moveframe);
			} else if (i < SPRITE_SHEET) {
				CCSpriteFrame _attackframe = CCSpriteFrame.frame(this
						.getAllSheet().getTexture(), CGRect.make(tempCount
						* 70, 75 * tempRow, 70, 75), CGPoint.ccp(0, 0));
				this.attackAnimation.addFrame(_attackframe);
			} else {
				CCSpriteFrame _dieframe = CCSpriteFrame.frame(this.getAllSheet()
						.getTexture(), CGRect.make(tempCount * 70, 75 * tempRow,
						70, 75), CGPoint.ccp(0, 0));
				this.dieAnimation.addFrame(_dieframe);
			}
		}

		this.moveAction = CCAnimate.action(this.moveAnimation);
		this.moverepeat = CCRepeatForever.action(this.moveAction);
		// One step moves 10 px left in speed seconds, which is 12.5 px/s at 0.8. The callback at
		// its end chains the next step.
		this.actionMoveBy = CCMoveBy.action(this.speed, CGPoint.ccp(-10, 0));
		CCCallFuncN actionMoveDone = CCCallFuncN.action(this,
				"spriteMoveFinished");// 移動結束後再繼續移動
		this.MoveSeqactions = CCSequence.actions(this.actionMoveBy, actionMoveDone);

		this.attackAction = CCAnimate.action(this.attackAnimation);
		this.attackrepeat = CCRepeatForever.action(this.attackAction);

	}

	////////////////////////
	// (3)給予 死亡 格式 +
	// 函式即到達動作 結束後會做什麼
	///////////////////////
	public void RunAnimation(int state, int chaType, float toX, float toY) {
		// Skips a repeat of the current state, and any change once dying has started, so death is
		// final.
		if (tmpstate != state&&tmpstate!=2) {
			if (state == 0) {
				MonSTATE = MonsterSTATE.MOVE;
			} else if (state == 1) {
				MonSTATE = MonsterSTATE.ATTACK;
			} else if (state == 2) {
				MonSTATE = MonsterSTATE.DIE;
			}
			switch (MonSTATE) {
			case MOVE:
				// Calling stopAllActions first keeps two loops from stacking on the sprite; it
				// also ends a running Hurt flash.
				this.monsterSprit.stopAllActions();
				this.monsterSprit.runAction(this.moverepeat);
				this.monsterSprit.runAction(this.MoveSeqactions);
				break;
			case ATTACK:
				this.monsterSprit.stopAllActions();
				this.monsterSprit.runAction(this.attackrepeat);
				break;
			// Only chaType 5 and 7 start a death sequence, each 0.3 s long and ending in del.
			// tmpstate still becomes 2 for any chaType.
			case DIE:
				// 分開從大哪樣死 彈射或傳送
				if(chaType==5) {//主角是block型態
					this.monsterSprit.stopAllActions();
					 CCCallFuncN actiondieDone = CCCallFuncN.action(this,
								"del");
					this.DieSeqactions=CCSequence.actions(CCTintTo.action(0.3f,
							ccColor3B.ccGRAY),actiondieDone);
					 monsterSprit.runAction(this.DieSeqactions);
					
				}
				if(chaType==7) {//主角是dash型態
					this.monsterSprit.stopAllActions();
					
		            CCEaseIn easeIn=CCEaseIn.action(CCMoveTo.action(0.3f, CGPoint.ccp(toX,toY)),2);
			        CCScaleTo scale=CCScaleTo.action(0.3f,0.1f);
			        CCRotateTo rotate=CCRotateTo.action(0.3f,270);
			         CCCallFuncN actiondieDone = CCCallFuncN.action(this,"del");
			        // The spin to 270 degrees, the shrink to a tenth and the ease-in move to (toX,
			        // toY) run together, and del fires only after all three end.
			        this.DieSeqactions=CCSequence.actions(CCSpawn.actions(rotate, scale, easeIn),actiondieDone);
			        monsterSprit.runAction(this.DieSeqactions);
			       
				}
				
				break;

			}
			tmpstate = state;//tmpstate 當下動作
		}
	}
	
	public void Hurt() {//受傷閃紅
			// Starts a flash only when none is running on the sprite, so flashes never overlap. Each
			// one lowers green and blue by 200 over 0.1 s, then reverses. A flash that stopAllActions
			// cut short left its tint, so a new one starts from white.
			if(monsterSprit.getAction(TINT_TAG) == null){
				monsterSprit.setColor(ccColor3B.ccWHITE);
		        CCTintBy Tintaction = CCTintBy.action(0.1f,ccColor3B.ccc3(0, -200, -200));
                tintseq = CCSequence.actions(Tintaction,Tintaction.reverse());
                tintseq.setTag(TINT_TAG);
		        monsterSprit.runAction(tintseq);}
			
		        
		
	}
	

	public void spriteMoveFinished(Object sender) {
		// Each step restarts the walk loop from its first frame and reruns the same cached
		// sequence, which ends here again.
		this.monsterSprit.stopAllActions();
		this.monsterSprit.runAction(this.moverepeat);
		this.monsterSprit.runAction(this.MoveSeqactions);
	}

	public void del(Object node) {
		// Only marks the monster; the flag is read through getisdel.
		this.del = true;
	}

}
