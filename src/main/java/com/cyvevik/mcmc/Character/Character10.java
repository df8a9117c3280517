/*
 * Defines character type 10, using the same sheet-slicing scheme as Character1 but with an
 * eight-frame sheet: four idle frames in the first row and four attack frames in the second. Its
 * constructor sets life and timers but leaves bob at 0 and chaRangeBox null. tmpstate is never
 * updated, so gettmpstate returns 0. Move must be called before RunAnimation, because it creates
 * the sprite and the looping actions.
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

public class Character10 extends Character {


	static final int FRAME_PER_ROW = 4;
	static final int SPRITE_SHEET = 8;
	static final int IDLE_FRAME_COUNT = 4;
	static final int ATTACK_FRAME_COUNT = 8;
	public Character10(float x, float y, int rectpos) 
	{
		type = 10; 
		this.x = x; 
		this.y = y;
		life = 50; 
		rectPos = rectpos;
		attackspeed = 90; 
    	shootready = false; 
    	isCool = false; 
    	// A cooldown of 1, against 10 for Character1.
    	Cooltime = 1;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha10_total.png"));
	}
	public void Move() 
	{
		// 이미지 불러오기 	
			characterAni(x,y);
	}
	
	public void characterAni(float x, float y)
	{
		characterSprit = CCSprite.sprite(getAllSheet(), CGRect.make(0, 0, 70, 80));
		getAllSheet().addChild(characterSprit);
		characterSprit.setPosition(CGPoint.ccp(x,y));
		
		
		CCAnimation idleAnimation = CCAnimation.animation("idle", .2f);
		CCAnimation attackAnimation = CCAnimation.animation("attack", .2f);
		CCAnimation etcAnimation = CCAnimation.animation("etc", .2f);
		
		// For example, i = 6 maps to column 2, row 1, which is the cell at (140, 80). Indices 0 to
		// 3 go to idle and 4 to 7 go to attack.
		for(int i=0; i < SPRITE_SHEET; ++i) {
	        int tempCount = i % FRAME_PER_ROW;
	        float tempRow = i / FRAME_PER_ROW;
	        
	        if(i < IDLE_FRAME_COUNT) {		// Idle 애니메이션

	        	CCSpriteFrame _idleframe = CCSpriteFrame.frame(
	    				getAllSheet().getTexture(), 
	    				CGRect.make(tempCount * 70, tempRow * 80, 70, 80), 
	    				CGPoint.ccp(0, 0)
	    			);
	                 
	            idleAnimation.addFrame(_idleframe);
	        }
	        else if(i < SPRITE_SHEET) { // Attack 애니메이션
	        	CCSpriteFrame _attackframe = CCSpriteFrame.frame(
	                   getAllSheet().getTexture(), 
	                   CGRect.make(tempCount * 70, tempRow * 80, 70, 80), 
	                   CGPoint.ccp(0, 0)
	            	);
	                  
	        	attackAnimation.addFrame(_attackframe);
	        }
	        else { // Etc 애니메이션

	        	CCSpriteFrame _etcframe = CCSpriteFrame.frame(
	    				getAllSheet().getTexture(), 
	    				CGRect.make(tempCount * 70, tempRow * 80, 70, 80), 
	    				CGPoint.ccp(0, 0)
	    			);
	                 
	            etcAnimation.addFrame(_etcframe);
	        }
	    }
	   
		idleAction = CCAnimate.action(idleAnimation);
		idlerepeat = CCRepeatForever.action(idleAction);
		attackAction = CCAnimate.action(attackAnimation);
		attackrepeat = CCRepeatForever.action(attackAction);
		etcAction = CCAnimate.action(etcAnimation);
		etcrepeat = CCRepeatForever.action(etcAction);
		
	}
	
	    /**
	     * There is no check against the previous state here. Every call stops the current loop and
	     * starts the chosen one from its first frame, and a state other than 0 or 1 replays the
	     * last chosen loop.
	     */
	    public void RunAnimation(int state)
	    {
	    	
			if(state ==0)
    		{	
				ChaSTATE = CharacterSTATE.IDLE; 
    		}
    		else if(state ==1)
    		{	
    			ChaSTATE = CharacterSTATE.ATTACK;
	    		
    		}
	    		
    		switch(ChaSTATE)
    		{
    		case IDLE:
    			{
    				characterSprit.stopAllActions();
		            characterSprit.runAction(idlerepeat);
		              
		            break ;
    			}
    			case ATTACK:    // 공격		   
	    		{
	    			characterSprit.stopAllActions();
	                characterSprit.runAction(attackrepeat);
	                
	    		break;	
	    		}
	    		default:
	    			break; 
    		}
	    		
	    }

	   
	    public void attack()
		{
	    		
	    	// Uses the same counter as Character1: it fires on the first call, then once every 90
	    	// calls.
	    	if((attackspeed%90)==0)
	    	{	
		    	shootready = true;
		    	attackspeed = 0;
	    	}
	    		attackspeed++;
		}

	 
}
