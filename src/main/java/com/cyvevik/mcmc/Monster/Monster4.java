/*
 * Defines a type-4 monster with 390 life that starts at x = 800 on the given row and walks 10 px
 * every 1.0 s. Move creates the sprite and builds move and attack animations from a 4-column sheet
 * of 75×85 frames. RunAnimation then switches among walking, attacking and two death effects, with
 * no jump state. The walk step reschedules itself through spriteMoveFinished, and death sequences
 * end in del, which raises the del flag. attack times shots and Hurt plays the hit flash.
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

public class Monster4 extends Monster {
	final static int SPRITE_SHEET = 8;
	final static int FRAME_PER_ROW = 4;
	final static int MOVE_FRAME_COUNT = 4;
	final static int ATTACK_FRAME_COUNT = 8;
	final static int DIE_FRAME_COUNT = 2;

	public Monster4(int line) {
		type =4;
		x=800;		
		y=line;
		maxlife=390;
		life=390;
		speed = 1.0f;
		monsterpower=10;
		attackspeed=100;
		shootready=false;
		del=false;		
		// jumpcnt starts at 1 here, while Monster3 starts it at 0 so that it can jump.
		jumpcnt=1;
		setAllSheet(CCSpriteSheet.spriteSheet("img/monster/mon4_total.png"));		
		CreateHPbar();
		tmpstate=-1;
	}
	
	@Override
	public void Move(){
		monsterAni(x,y);	
	}	
	
	/**
	 * attackspeed begins at 100, so the first shot comes on the 81st call, when the counter
	 * reaches 180. After that the counter resets to 1 and a shot comes every 90 calls.
	 */
	public void attack(){
		if(attackspeed%90==0){
			shootready=true; 
			attackspeed=0;
		}	
		attackspeed++;
	}	
	
	/**
	 * Creates monsterSprit, so it has to run before RunAnimation, Hurt or spriteMoveFinished touch
	 * the sprite.
	 */
	public void monsterAni(float x, float y) {

		monsterSprit = CCSprite.sprite(getAllSheet(), CGRect.make(0, 0, 75, 85));// 75*85

		getAllSheet().addChild(monsterSprit);
		monsterSprit.setPosition(CGPoint.ccp(x, y));

		moveAnimation = CCAnimation.animation("move", 0.1f);
		attackAnimation = CCAnimation.animation("attack", 0.1f);
		dieAnimation = CCAnimation.animation("die", 0.1f);

		// Column is i % 4 and row is i / 4, so i = 2 takes the rectangle at (150, 0). Indices 0–3
		// feed the move animation and 4–7 feed the attack animation.
		for (int i = 0; i < SPRITE_SHEET; i++) {
			int tempCount = i % FRAME_PER_ROW;
			float tempRow = i / FRAME_PER_ROW;
			if (i < MOVE_FRAME_COUNT) {
				CCSpriteFrame _moveframe = CCSpriteFrame.frame(getAllSheet()
						.getTexture(),
						CGRect.make(tempCount * 75, 85 * tempRow, 75, 85),
						CGPoint.ccp(0, 0));

				moveAnimation.addFrame(_moveframe);
			} else if (i < (MOVE_FRAME_COUNT+ATTACK_FRAME_COUNT)) {
				CCSpriteFrame _attackframe = CCSpriteFrame.frame(getAllSheet()
						.getTexture(),
						CGRect.make(tempCount * 75, tempRow * 85, 75, 85),
						CGPoint.ccp(0, 0));

				attackAnimation.addFrame(_attackframe);
			} else {
				CCSpriteFrame _dieframe = CCSpriteFrame.frame(getAllSheet()
						.getTexture(),
						CGRect.make(tempCount * 75, tempRow * 85, 75, 85),
						CGPoint.ccp(0, 0));
				dieAnimation.addFrame(_dieframe);
			}

		}

		// Create queue.
		moveAction = CCAnimate.action(moveAnimation);
		moverepeat = CCRepeatForever.action(moveAction);
		// A 10 px step over 1.0 s, rerun by spriteMoveFinished, moves the monster 10 px per
		// second.
		actionMoveBy = CCMoveBy.action(speed, CGPoint.ccp(-10.0f, 0.0f));
		// The callback is found by its name, so spriteMoveFinished and del must keep their names
		// and their Object parameter.
		CCCallFuncN actionMoveDone = CCCallFuncN.action(this,
				"spriteMoveFinished");

		MoveSeqactions = CCSequence.actions(actionMoveBy, actionMoveDone);
		
		attackAction= CCAnimate.action(attackAnimation);
		attackrepeat=CCRepeatForever.action(attackAction);
		
	}	

	public void RunAnimation(int state,int chaType,float toX,float toY) {		
		// Only the DIE state locks: once state 2 is recorded, no later call changes the animation.
		// Repeating the current state is ignored, so running actions are not restarted.
		if(tmpstate!=state&&tmpstate!=2){
			// A state outside 0–2 leaves MonSTATE unchanged and replays its case.
			if(state==0)
				MonSTATE = MonsterSTATE.MOVE;
			else if(state==1)
				MonSTATE = MonsterSTATE.ATTACK;
			else if(state==2)
				MonSTATE = MonsterSTATE.DIE;
			
			switch (MonSTATE) {
			case MOVE:			
					monsterSprit.stopAllActions();					
					monsterSprit.runAction(moverepeat);
					// The looping frame animation and the self-chaining step sequence run side by
					// side.
					monsterSprit.runAction(MoveSeqactions);
					break;
			case ATTACK:			
					monsterSprit.stopAllActions();	
					monsterSprit.runAction(attackrepeat);
					break;
			case DIE:			
				// chaType 5 tints the sprite grey over 0.3 s. chaType 7 rotates, shrinks and eases
				// it to (toX, toY) in parallel. Both finish with del.
				if(chaType==5){
					monsterSprit.stopAllActions();	
						CCCallFuncN actiondieDone = CCCallFuncN.action(this, "del"); 
						DieSeqactions = CCSequence.actions(CCTintTo.action(0.3f,ccColor3B.ccGRAY), actiondieDone);
						monsterSprit.runAction(DieSeqactions);				
				}
				if(chaType==7){
					monsterSprit.stopAllActions();	
						CCEaseIn easeIn = CCEaseIn.action(CCMoveTo.action(0.3f,CGPoint.ccp(toX,toY)),2);
						CCScaleTo scale=CCScaleTo.action(0.3f, 0.1f);
						CCRotateTo rotate= CCRotateTo.action(0.3f, 270);	
						CCCallFuncN actiondieDone = CCCallFuncN.action(this, "del");
						DieSeqactions = CCSequence.actions(CCSpawn.actions(rotate,scale,easeIn), actiondieDone);									
						monsterSprit.runAction(DieSeqactions);

				}
				
				break;
			}
			tmpstate=state;
		}		
	}

	public void Hurt(){		
			// The 0.2 s flash, which lowers green and blue, is not restarted while one is running
			// on the sprite. A flash that stopAllActions cut short left its tint, so a new one
			// starts from white.
			if(monsterSprit.getAction(TINT_TAG) == null){
			  monsterSprit.setColor(ccColor3B.ccWHITE);
			  CCTintBy Tintaction=CCTintBy.action(0.1f,ccColor3B.ccc3(0, -200, -200));
			  // The reverse restores green and blue, so the sprite ends white again, and the tag
			  // marks the flash for the check above.
			  tintseq=CCSequence.actions(Tintaction,Tintaction.reverse());
			  tintseq.setTag(TINT_TAG);
			  monsterSprit.runAction(tintseq);
			}
	}
	
	public void spriteMoveFinished(Object sender) {
		
		// Stopping everything first avoids stacking a second copy of the frame loop each step.
		monsterSprit.stopAllActions();		
		monsterSprit.runAction(moverepeat);
		monsterSprit.runAction(MoveSeqactions);
	}
	
	
	/**
	 * Marks the monster for removal without touching the sprite.
	 */
	public void del(Object node)
	{
		del=true;
	}
	
}
