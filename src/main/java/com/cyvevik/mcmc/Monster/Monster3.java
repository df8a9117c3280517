/*
 * Defines a type-3 monster that starts at x = 800 on the given row and is drawn from one 4-column
 * sheet of 75×85 frames. Move builds the sprite and its animations. RunAnimation then switches
 * between walking, attacking, dying and a one-time 100 px jump. The walk step restarts itself
 * through spriteMoveFinished, death sequences end in del, and mbDone ends a jump and reopens state
 * changes. attack counts calls to raise shootready, and Hurt flashes the sprite red.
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

public class Monster3 extends Monster {
	final static int SPRITE_SHEET = 8;
	final static int FRAME_PER_ROW = 4;
	final static int MOVE_FRAME_COUNT = 4;
	final static int ATTACK_FRAME_COUNT = 8;
	final static int DIE_FRAME_COUNT = 2;

	public Monster3(int line) {
		type =3;
		x=800;	
		y=line;
		maxlife=120;
		life=120;
		speed = 0.90f;
		monsterpower=10;
		attackspeed=100;
		shootready=false;
		del=false;
		isjump=false;
		jumpcnt= 0;
		setAllSheet(CCSpriteSheet.spriteSheet("img/monster/mon3_total.png"));		
		CreateHPbar();
		tmpstate=-1;
	}	
	
	@Override
	public void Move(){
		monsterAni(x,y);	
	}	
	
	/**
	 * Counts calls. attackspeed starts at 100, so shootready is first set on the 81st call, when
	 * the counter reaches 180. The counter then restarts at 1 and shootready is set again every 90
	 * calls.
	 */
	public void attack(){
		if(attackspeed%90==0){
			shootready=true; 
			attackspeed=0;
		}	
		attackspeed++;
	}	
	
	/**
	 * Must run before RunAnimation, Hurt or the callbacks, because it creates monsterSprit as a
	 * child of the sheet and builds the animations they run. The x and y parameters shadow the
	 * fields of the same name.
	 */
	public void monsterAni(float x, float y) {

		monsterSprit = CCSprite.sprite(getAllSheet(), CGRect.make(0, 0, 75, 85));// 75*85

		getAllSheet().addChild(monsterSprit);
		monsterSprit.setPosition(CGPoint.ccp(x, y));

		moveAnimation = CCAnimation.animation("move", 0.1f);
		attackAnimation = CCAnimation.animation("attack", 0.1f);
		dieAnimation = CCAnimation.animation("die", 0.1f);

		// Frame i sits at column i % 4 and row i / 4 (integer division), so i = 5 takes the
		// rectangle at (75, 85). Indices 0–3 (row 0) become move frames and 4–7 (row 1) become
		// attack frames.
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
		// One walk step moves 20 px left over speed seconds, and spriteMoveFinished reruns the
		// same objects, so at 0.90 s the monster covers about 22 px per second.
		actionMoveBy = CCMoveBy.action(speed, CGPoint.ccp(-20.0f, 0.0f));
		// CCCallFuncN looks the callback up by name, so spriteMoveFinished, del and mbDone must
		// keep their names and their single Object parameter.
		CCCallFuncN actionMoveDone = CCCallFuncN.action(this,
				"spriteMoveFinished");

		MoveSeqactions = CCSequence.actions(actionMoveBy, actionMoveDone);
		
		attackAction= CCAnimate.action(attackAnimation);
		attackrepeat=CCRepeatForever.action(attackAction);
		
	}
	

	public void RunAnimation(int state,int chaType,float toX,float toY) {
		// A call is ignored when the state is unchanged, while dying (2) or while jumping (3).
		// mbDone resets tmpstate to -1 to end the jump lock, but nothing in this class clears the
		// death lock.
		if(tmpstate!=state&&tmpstate!=2 &&tmpstate!=3){
			if(state==0)
				MonSTATE = MonsterSTATE.MOVE;
			else if(state==1)
				MonSTATE = MonsterSTATE.ATTACK;
			else if(state==2)
				MonSTATE = MonsterSTATE.DIE;
			else if(state==3)
				MonSTATE=MonsterSTATE.JUMP;
			
			switch (MonSTATE) {
			case MOVE:			
					monsterSprit.stopAllActions();					
					monsterSprit.runAction(moverepeat);
					// The frame loop animates in place while the move sequence shifts the sprite
					// and chains itself through spriteMoveFinished.
					monsterSprit.runAction(MoveSeqactions);
					break;
			case ATTACK:			
					monsterSprit.stopAllActions();	
					monsterSprit.runAction(attackrepeat);
					break;
			case DIE:			
				// chaType 5 greys the sprite over 0.3 s. chaType 7 spins it to 270°, shrinks it to
				// a tenth and eases it to (toX, toY), all at once. Both end in del, and any other
				// chaType keeps the current actions but still records state 2.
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
				
			case JUMP:				
				tmpstate=state;			
					monsterSprit.stopAllActions();					
					// The jump is a 100 px move left over 0.7 s with no frame animation, and
					// mbDone runs when it ends.
					CCMoveBy mb=CCMoveBy.action(0.7f,CGPoint.ccp(-100, 0));			
					CCCallFuncN mbDone = CCCallFuncN.action(this,
							"mbDone");
					CCSequence mbSeqactions = CCSequence.actions(mb, mbDone);
					monsterSprit.runAction(mbSeqactions);				
				break;
			}
			tmpstate=state;
		}
		
	}

	public void Hurt(){		
			// A new flash starts only when none is running on the sprite, so hits within 0.2 s
			// don't stack. A flash that stopAllActions cut short left its tint, so a new one starts
			// from white.
			if(monsterSprit.getAction(TINT_TAG) == null){
			  monsterSprit.setColor(ccColor3B.ccWHITE);
			  CCTintBy Tintaction=CCTintBy.action(0.1f,ccColor3B.ccc3(0, -200, -200));
			  // The reversed tint adds back the 200 taken from green and blue, and the tag lets
			  // the check above find the running flash.
			  tintseq=CCSequence.actions(Tintaction,Tintaction.reverse());
			  tintseq.setTag(TINT_TAG);
			  monsterSprit.runAction(tintseq);
			}
	}
	
	public void Jump(){	
		// jumpcnt is never reset in this class, so each instance jumps at most once.
		if(jumpcnt==0){
			isjump=true;
			jumpcnt=1;
			RunAnimation(3,-1,-1,-1);
		}
	}
	
	/**
	 * Rebuilds the walk step at 10 px instead of 20 but starts nothing. The sprite stays still
	 * until RunAnimation runs again, which tmpstate = -1 allows for any state.
	 */
	public void mbDone(Object sender){
			isjump=false;
			tmpstate=-1;
			monsterSprit.stopAllActions();			
			actionMoveBy = CCMoveBy.action(speed, CGPoint.ccp(-10.0f, 0.0f));
			CCCallFuncN actionMoveDone = CCCallFuncN.action(this,
					"spriteMoveFinished");
	
			MoveSeqactions = CCSequence.actions(actionMoveBy, actionMoveDone);
	}
	
	/**
	 * Restarting both actions keeps the walk looping until another state calls stopAllActions.
	 */
	public void spriteMoveFinished(Object sender) {
		
		monsterSprit.stopAllActions();		
		monsterSprit.runAction(moverepeat);
		monsterSprit.runAction(MoveSeqactions);
	}
	
	
	
	/**
	 * Only sets the flag. Neither the sprite nor the sheet is removed here.
	 */
	public void del(Object node)
	{
		del=true;
	}

}
