/*
 * Builds a type 5 character with 70x75 frames: 0-7 are idle, 8-15 are etc and 16-19 are attack.
 * State 0 plays idle once; readyend then replays it until repeatAniMaxCnt is reached, switches to
 * the endless etc loop and sets runready. State 1 plays attack once, and then boom sets shootready
 * and sets life to 0. Move must run first, because characterAni builds the sequences that
 * RunAnimation and readyend reuse. The sequences are kept in fields so that the callbacks can
 * restart the same instances.
 */
package com.cyvevik.mcmc.Character;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class Character5 extends Character  {
	/**
	 * Twenty frames; unlike the other variants, etc comes before attack on this sheet.
	 */
	static final int SPRITE_SHEET = 20;
	
	static final int IDLE_FRAME_COUNT = 8;
	/**
	 * Exclusive upper index of the etc range; indices 16-19 fall through to attack.
	 */
	static final int ETC_FRAME_COUNT = 16;
	static final int FRAME_PER_ROW = 4;
	
	static final int	needbob = 25;
	
	/**
	 * Kept as fields so that readyend can rerun the idle sequence and RunAnimation can reach both
	 * one-shot chains.
	 */
	CCSequence coolSeqactions;
	CCSequence readySeqactions;
	
	public Character5(float cx, float cy, int clayRectPos) {
		
		type = 5;

		x = cx;
		y = cy;
		life = 20;
		bob = needbob;
		rectPos = clayRectPos;
		
		attackspeed = 90;
		shootready = false;
		runready = false;
		Cooltime = 50;
		repeatAniCnt = 0;
		// Worked timing: the first pass plus 15 replays gives 16 idle passes of 8 frames x 0.2 s,
		// which is 25.6 seconds before the switch to etc.
		repeatAniMaxCnt = 15;
		
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha5_total.png"));
		
		tmpstate = -1;
		}
	
	
	@Override
	public void Move(){
		characterAni(x, y);
	}
	
	public void characterAni(float x, float y) {

        // 스프라이트의 생성 (해당 사이즈별로 하나씩 잘라서 애니메이션을 구현해야한다)
        characterSprit = CCSprite.sprite(getAllSheet(), CGRect.make(0, 0, 70, 75));
        getAllSheet().addChild(characterSprit);
        
        //스프라이트의 위치를 지정한다.
        characterSprit.setPosition(CGPoint.ccp(x, y));
       
        
        CCAnimation idleAnimation = CCAnimation.animation("idle", 0.2f);
        CCAnimation attackAnimation = CCAnimation.animation("attack", 0.2f);
        CCAnimation etcAnimation = CCAnimation.animation("etc", 0.2f);
                
        for (int i = 0; i < SPRITE_SHEET; i++) {
            int tempCount = i % FRAME_PER_ROW;
            float tempRow = i / FRAME_PER_ROW;            
            //스프라이트 시트에서 프레임별 좌표를 잘라 각 CCAnimation에 추가한다.
            if( i < IDLE_FRAME_COUNT) { 
            	CCSpriteFrame idleFrame = CCSpriteFrame.frame(getAllSheet().getTexture(), CGRect.make(tempCount*70, 75*tempRow, 70, 75), CGPoint.ccp(0, 0));
            	idleAnimation.addFrame(idleFrame);
            }                        
            else if( i < ETC_FRAME_COUNT )
            {
                CCSpriteFrame etcFrame = CCSpriteFrame.frame(getAllSheet().getTexture(), CGRect.make(tempCount*70, 75*tempRow, 70, 75), CGPoint.ccp(0, 0));
                etcAnimation.addFrame(etcFrame);
            }
            else
            {
                CCSpriteFrame attackFrame = CCSpriteFrame.frame(getAllSheet().getTexture(), CGRect.make(tempCount*70, 75*tempRow,70, 75), CGPoint.ccp(0, 0));
                attackAnimation.addFrame(attackFrame);
            }
        }
        
        idleAction = CCAnimate.action(idleAnimation);
        // Looked up by name, so readyend must keep that exact name and its Object parameter; the
        // same applies to boom below.
        CCCallFuncN readyend = CCCallFuncN.action(this, "readyend");
        readySeqactions = CCSequence.actions(
        		idleAction,
                readyend);
        
        etcAction = CCAnimate.action(etcAnimation);
        etcrepeat = CCRepeatForever.action(etcAction);
        
        // attackAction is shared by the unused repeat and by coolSeqactions, and only the sequence
        // is ever started here.
        attackAction = CCAnimate.action(attackAnimation);
        attackrepeat = CCRepeatForever.action(attackAction);
        CCCallFuncN actionend = CCCallFuncN.action(this, "boom");
        coolSeqactions = CCSequence.actions(
        		attackAction,
                actionend);

    }
    
	@Override
	public void RunAnimation(int state) { 
		// The guard applies only to calls to RunAnimation; readyend restarts idle through
		// runAction directly, so it is not blocked.
		if( tmpstate == state ) return ;
		
		// Codes 0, 1 and 2 map to idle, attack and etc; any other code keeps the previous
		// ChaSTATE.
		if( state == 0 ) ChaSTATE = CharacterSTATE.IDLE;
		 else if( state == 1) ChaSTATE = CharacterSTATE.ATTACK;	
		 else if( state == 2) ChaSTATE = CharacterSTATE.ETC;
		
		switch (ChaSTATE) {
        case IDLE:  
        	characterSprit.stopAllActions();       	 
        	// A single idle pass is started; the looping comes from readyend calling itself back
        	// through the sequence.
        	characterSprit.runAction(readySeqactions);
            break;
        case ATTACK:
        	characterSprit.stopAllActions();
        	// Plays attack once, and its end triggers boom.
        	characterSprit.runAction(coolSeqactions);
        	break;
        case ETC:
        	characterSprit.stopAllActions();
        	characterSprit.runAction(etcrepeat);
        	break;
        default:
        	break;
        }
		tmpstate = state;
	}	
	
	// 대기 애니메이션을 repeatAniMaxCnt번 반복한 뒤 ETC 상태로 넘어간다
	public void readyend(Object sender) {		
		// Trace: the counter goes from 0 to 15 over 15 callbacks, each rerunning idle; on the 16th
		// callback 15 < 15 fails and the else branch runs.
		if( repeatAniCnt < repeatAniMaxCnt ) {
			repeatAniCnt++;
			characterSprit.stopAllActions();      	 
        	characterSprit.runAction(readySeqactions);
		} else {
			// Resetting lets a later return to state 0 count from zero again; RunAnimation(2)
			// passes its guard because tmpstate is still 0.
			repeatAniCnt = 0;
			RunAnimation(2);
			runready = true;
		}
		
	}
	
	/**
	 * Called when the single attack pass ends; it sets the shot flag and sets life to 0 in the
	 * same step.
	 */
	public void boom(Object sender) {		
		shootready = true;
		life=0;
	}
	
	/**
	 * Empty, because for this variant shootready is raised only by boom.
	 */
	@Override
	public void attack(){
	}

	
	
}
