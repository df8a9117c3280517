/*
 * Builds a type 37 character that cuts 50x60 frames from one sprite sheet into idle, attack and
 * etc animations and switches between them by state code. The constructor only stores position,
 * life, slot and sheet; Move must run before RunAnimation, because characterAni creates the sprite
 * and the repeating actions that RunAnimation starts. Move also starts one idle pass that ends in
 * spriteMoveFinished, which sets firedel. The attack method counts calls and raises shootready
 * once per 90-call cycle.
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

public class Character37 extends Character {
	/**
	 * Number of frames cut from the sheet: indices 0-3 feed idle and 4-7 feed attack.
	 */
	static final int SPRITE_SHEET = 8;
	
	static final int IDLE_FRAME_COUNT = 4;
	/**
	 * Works as the exclusive upper frame index of the attack range, not as a count of attack
	 * frames.
	 */
	static final int ATTACK_FRAME_COUNT = 8;
	/**
	 * Column is i % 4 and row is i / 4, so frames are read left to right, one row of four at a
	 * time.
	 */
	static final int FRAME_PER_ROW = 4;
	
	
	public Character37(float cx, float cy, int clayRectPos) {
		
		type = 37;

		x = cx;
		y = cy;
		life = 20;
		
		rectPos = clayRectPos;
		
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha37_total.png"));
		
		}
	
	
	@Override
	public void Move(){
		// Each call creates a new sprite at the current x, y and adds it to the sheet.
		characterAni(x, y);
	}
	
	public void characterAni(float x, float y) {

        // 스프라이트의 생성 (해당 사이즈별로 하나씩 잘라서 애니메이션을 구현해야한다)
        characterSprit = CCSprite.sprite(getAllSheet(), CGRect.make(0, 0, 50, 60));
        // The sprite must be a child of the sheet that supplies its texture so that it is drawn
        // through that sheet.
        getAllSheet().addChild(characterSprit);
        
        //스프라이트의 위치를 지정한다.
        characterSprit.setPosition(CGPoint.ccp(x, y));
        
        
        CCAnimation idleAnimation = CCAnimation.animation("idle", 0.2f);
        CCAnimation attackAnimation = CCAnimation.animation("attack", 0.2f);
        CCAnimation etcAnimation = CCAnimation.animation("etc", 0.2f);
                
        for (int i = 0; i < SPRITE_SHEET; i++) {
            // Example: i = 5 gives column 1 and row 1, so the frame rectangle starts at (50, 60)
            // and is 50x60.
            int tempCount = i % FRAME_PER_ROW;
            float tempRow = i / FRAME_PER_ROW;
            //스프라이트 시트에서 프레임별 좌표를 잘라 각 CCAnimation에 추가한다.
            if( i < IDLE_FRAME_COUNT) { 
            	CCSpriteFrame idleFrame = CCSpriteFrame.frame(getAllSheet().getTexture(), CGRect.make(tempCount*50, 60*tempRow, 50,60), CGPoint.ccp(0, 0));
            	idleAnimation.addFrame(idleFrame);
            }                        
            else if( i < ATTACK_FRAME_COUNT )
            {
                CCSpriteFrame attackFrame = CCSpriteFrame.frame(getAllSheet().getTexture(), CGRect.make(tempCount*50, 60*tempRow, 50,60), CGPoint.ccp(0, 0));
                attackAnimation.addFrame(attackFrame);
            }
            else
            {
                CCSpriteFrame etcFrame = CCSpriteFrame.frame(getAllSheet().getTexture(), CGRect.make(tempCount*50, 60*tempRow,50,60), CGPoint.ccp(0, 0));
                etcAnimation.addFrame(etcFrame);
            }
        }

        // The same idleAction instance is wrapped both by the endless repeat and by the one-shot
        // sequence below.
        idleAction = CCAnimate.action(idleAnimation);
        idlerepeat = CCRepeatForever.action(idleAction);
        
        // CCCallFuncN looks the method up by name, so spriteMoveFinished must keep that exact name
        // and its Object parameter.
        CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "spriteMoveFinished");
        CCSequence MoveSeqactions = CCSequence.actions(
        		idleAction,
                actionMoveDone);
        
        attackAction = CCAnimate.action(attackAnimation);
        attackrepeat = CCRepeatForever.action(attackAction);
        
        etcAction = CCAnimate.action(etcAnimation);
        etcrepeat = CCRepeatForever.action(etcAction);        
        
        // Only the single idle pass starts here; the repeating actions wait until RunAnimation is
        // called.
        characterSprit.runAction(MoveSeqactions);

    }    
	
	
	
	/**
	 * Runs when the first idle pass finishes and raises the firedel flag.
	 */
	public void spriteMoveFinished(Object sender) {
		firedel = true;
	}	
	
	
	@Override
	public void RunAnimation(int state) {									
		// Code 0 selects idle and 1 selects attack; any other code keeps the previous ChaSTATE and
		// restarts its animation, because this variant has no tmpstate guard.
		if( state == 0 ) ChaSTATE = CharacterSTATE.IDLE;
		 else if( state == 1) ChaSTATE = CharacterSTATE.ATTACK;		 
		
		switch (ChaSTATE) {
        case IDLE:  
        	// Stopping first keeps two animations from driving the sprite at once, and it also
        	// cancels the initial sequence before spriteMoveFinished can fire.
        	characterSprit.stopAllActions();       	 
        	characterSprit.runAction(idlerepeat);  				
            break;
        case ATTACK:
        	characterSprit.stopAllActions();
        	characterSprit.runAction(attackrepeat);
        	break;
        default:
        	break; }		
	}

	@Override
	public void attack() {
		// After a reset, attackspeed is incremented to 1, so the next true test comes 89 calls
		// later, when it reaches 90.
		if((attackspeed % 90) == 0){
			shootready = true;
			attackspeed = 0;
		}
		attackspeed++; 
	}


}
