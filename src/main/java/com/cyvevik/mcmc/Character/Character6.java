/*
 * Builds a type 6 character with 70x80 frames, an idle loop and an attack loop, plus a range box
 * that stretches from its position to x = 800. RunAnimation maps code 0 to idle and 1 to attack,
 * and tmpstate skips repeated codes. attack counts calls and raises shootready once every 90
 * calls. Move must run before RunAnimation so that the sprite and loops exist.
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

public class Character6 extends Character  {
	/**
	 * Frames 0-3 are idle and 4-11 are attack, so with 12 frames the etc branch receives none.
	 */
	static final int SPRITE_SHEET = 12;
	
	static final int IDLE_FRAME_COUNT = 4;
	static final int ATTACK_FRAME_COUNT = 12;
	static final int FRAME_PER_ROW = 4;
	
	static final int	needbob = 175;
	
	
	public Character6(float cx, float cy, int clayRectPos) {
		
		type = 6;

		x = cx;
		y = cy;
		life = 20;
		bob = needbob;
		
		rectPos = clayRectPos;		
		// The width 800 - x puts the right edge at x = 800; for example, x = 100 gives width 700.
		// The height is 10.
		chaRangeBox = CGRect.make(x, y, 800-x,10);
		
		attackspeed = 90;			// 공격속도
		shootready = false;
		
		isCool = false;				//스킬 쿨타임 여부
		Cooltime = 10;				//스킬 쿨타임
		
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha6_total.png"));
		
		// -1 matches no code, so the first RunAnimation call always switches the animation.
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
        
        
        CCAnimation idleAnimation = CCAnimation.animation("idle", 0.2f);
        CCAnimation attackAnimation = CCAnimation.animation("attack", 0.2f);
        CCAnimation etcAnimation = CCAnimation.animation("etc", 0.2f);
                
        for (int i = 0; i < SPRITE_SHEET; i++) {
            // Example: i = 6 gives column 2 and row 1, so the frame rectangle is (140, 80, 70,
            // 80).
            int tempCount = i % FRAME_PER_ROW;
            float tempRow = i / FRAME_PER_ROW;
            //스프라이트 시트에서 프레임별 좌표를 잘라 각 CCAnimation에 추가한다.
            if( i < IDLE_FRAME_COUNT) { 
            	CCSpriteFrame idleFrame = CCSpriteFrame.frame(getAllSheet().getTexture(), CGRect.make(tempCount*70, 80*tempRow, 70, 80), CGPoint.ccp(0, 0));
            	idleAnimation.addFrame(idleFrame);
            }                        
            else if( i < ATTACK_FRAME_COUNT )
            {
                CCSpriteFrame attackFrame = CCSpriteFrame.frame(getAllSheet().getTexture(), CGRect.make(tempCount*70, 80*tempRow, 70, 80), CGPoint.ccp(0, 0));
                attackAnimation.addFrame(attackFrame);
            }
            else
            {
                CCSpriteFrame etcFrame = CCSpriteFrame.frame(getAllSheet().getTexture(), CGRect.make(tempCount*70, 80*tempRow,70, 80), CGPoint.ccp(0, 0));
                etcAnimation.addFrame(etcFrame);
            }
        }

        idleAction = CCAnimate.action(idleAnimation);
        idlerepeat = CCRepeatForever.action(idleAction);
       
        // Eight frames at 0.2 s each make a 1.6-second attack loop.
        attackAction = CCAnimate.action(attackAnimation);
        attackrepeat = CCRepeatForever.action(attackAction);
        
        etcAction = CCAnimate.action(etcAnimation);
        etcrepeat = CCRepeatForever.action(etcAction);

    }    
	
	
	
	@Override
	public void RunAnimation(int state) {									
		// Skips a code equal to the last one handled, so the running loop is not restarted.
		if( tmpstate == state ) return ;
		// Codes other than 0 and 1 keep the previous ChaSTATE; the switch then restarts that
		// state's loop, and tmpstate takes the new code.
		if( state == 0 ) ChaSTATE = CharacterSTATE.IDLE;
		 else if( state == 1) ChaSTATE = CharacterSTATE.ATTACK;		 
		
		switch (ChaSTATE) {
        case IDLE:  
        	characterSprit.stopAllActions();       	 
        	characterSprit.runAction(idlerepeat);  				
            break;
        case ATTACK:
        	characterSprit.stopAllActions();
        	characterSprit.runAction(attackrepeat);
        	break;
        default:
        	break; }
		
        
        tmpstate = state;
	}

	@Override
	public void attack() {		
		// attackspeed starts at 90, so the first call fires: 90 % 90 is 0, attackspeed resets to 0
		// and then increments to 1, and the next shot comes 89 calls later.
		if((attackspeed % 90) == 0){
			shootready = true;
			attackspeed = 0;
		} attackspeed++;
	}


	
	
}
