/*
 * Builds a type 4 character with 70x80 frames split into idle, hurt1 and hurt2 loops. It has no
 * attack behaviour: RunAnimation ignores codes 1 and 2, and attack is empty. Move must run before
 * RunAnimation, because characterAni only builds the sprite and the repeating actions without
 * starting any of them. tmpstate remembers the last code that was handled, so calling again with
 * the same code does not restart the running loop.
 */
package com.cyvevik.mcmc.Character;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class Character4 extends Character {
	/**
	 * Twelve frames: indices 0-3 are idle, 4-7 are hurt1 and 8-11 are hurt2.
	 */
	static final int SPRITE_SHEET = 12;
	
	static final int IDLE_FRAME_COUNT = 4;
	/**
	 * HURT1 and HURT2 act as cumulative exclusive upper indices: 8 ends hurt1 and 12 ends hurt2.
	 */
	static final int HURT1_FRAME_COUNT = 8;
	static final int HURT2_FRAME_COUNT = 12;
	static final int FRAME_PER_ROW = 4;
	
	static final int	needbob = 50;
	
	public Character4(float cx, float cy, int clayRectPos) {
	
		type = 4;

		x = cx;
		y = cy;
		life = 200;
		bob = needbob;
		bob = needbob;
		
		rectPos = clayRectPos;
		
		isCool = false;				//스킬 쿨타임 여부
		Cooltime = 60;				//스킬 쿨타임
		
		attackspeed = 90;			// 공격속도
		shootready = false;
		
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha4_total.png"));
		
		// -1 matches no state code, so the first RunAnimation call with 0, 3 or 4 is never skipped
		// by the repeat guard.
		tmpstate = -1;
		}
	
	
	@Override
	public void Move(){
		characterAni(x, y);
	}
	
	public void characterAni(float x, float y) {

        // 스프라이트의 생성 (해당 사이즈별로 하나씩 잘라서 애니메이션을 구현해야한다)
        characterSprit = CCSprite.sprite(getAllSheet(), CGRect.make(0, 0, 70, 80));
        getAllSheet().addChild(characterSprit);
        //스프라이트의 위치를 지정한다.
        characterSprit.setPosition(CGPoint.ccp(x, y));
        // The 0.2 is the delay per frame, so each four-frame loop lasts 0.8 seconds.
        CCAnimation idleAnimation = CCAnimation.animation("idle", 0.2f);
        CCAnimation hurt1Animation = CCAnimation.animation("hurt1", 0.2f);
        CCAnimation hurt2Animation = CCAnimation.animation("hurt2", 0.2f);
                
        for (int i = 0; i < SPRITE_SHEET; i++) {
            // Example: i = 9 gives column 1 and row 2, so the rectangle is (70, 160, 70, 80),
            // which is the second hurt2 frame.
            int tempCount = i % FRAME_PER_ROW;
            float tempRow = i / FRAME_PER_ROW;            
            //스프라이트 시트에서 프레임별 좌표를 잘라 각 CCAnimation에 추가한다.
            if( i < IDLE_FRAME_COUNT) { 
            	CCSpriteFrame idleFrame = CCSpriteFrame.frame(getAllSheet().getTexture(), CGRect.make(tempCount*70, 80*tempRow, 70, 80), CGPoint.ccp(0, 0));
            	idleAnimation.addFrame(idleFrame);
            }                        
            else if( i < HURT1_FRAME_COUNT )
            {
                CCSpriteFrame hurt1Frame = CCSpriteFrame.frame(getAllSheet().getTexture(), CGRect.make(tempCount*70, 80*tempRow, 70, 80), CGPoint.ccp(0, 0));
                hurt1Animation.addFrame(hurt1Frame);
            }
            else
            {
                CCSpriteFrame hurt2Frame = CCSpriteFrame.frame(getAllSheet().getTexture(), CGRect.make(tempCount*70, 80*tempRow,70, 80), CGPoint.ccp(0, 0));
                hurt2Animation.addFrame(hurt2Frame);
            }
        }

        // The three repeats are only stored here; nothing plays until RunAnimation selects one of
        // them.
        idleAction = CCAnimate.action(idleAnimation);
        idlerepeat = CCRepeatForever.action(idleAction);
        
        hurt1Action = CCAnimate.action(hurt1Animation);
        hurt1repeat = CCRepeatForever.action(hurt1Action);
        
        hurt2Action = CCAnimate.action(hurt2Animation);
        hurt2repeat = CCRepeatForever.action(hurt2Action);

    }
	
	
	@Override
	public void RunAnimation(int state) {
		// Codes 1 and 2 return before tmpstate is updated, so the current animation keeps running.
		if( state == 1 || state == 2) return ;
		// Without this guard, each repeated call would restart the loop from frame 0.
		if( tmpstate == state ) return ;
		// Code 0 selects idle, 3 selects hurt1 and 4 selects hurt2; any other code keeps the
		// previous ChaSTATE, and the switch restarts that state's loop.
		if( state == 0 ) ChaSTATE = CharacterSTATE.IDLE;
		 else if( state == 3) ChaSTATE = CharacterSTATE.HURT1; 
		 else if( state == 4) ChaSTATE = CharacterSTATE.HURT2;		 
		
		switch (ChaSTATE) {
        case IDLE:  
        	characterSprit.stopAllActions();       	 
        	characterSprit.runAction(idlerepeat);  				
            break;
        case HURT1:
        	characterSprit.stopAllActions();
        	characterSprit.runAction(hurt1repeat);
        	break;
        case HURT2:
        	characterSprit.stopAllActions();
        	characterSprit.runAction(hurt2repeat);
        	break;
        default:
        	break; }
		
		
		// Recorded after the switch so that the next identical code is skipped.
		tmpstate = state;
	}
	
	/**
	 * Left empty, so this variant never sets shootready through attack.
	 */
	@Override
	public void attack(){}
}
