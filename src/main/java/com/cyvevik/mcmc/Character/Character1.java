/*
 * Defines character type 1. The constructor sets its stats and loads one sprite sheet, and Move
 * cuts that sheet into 70x80 frames to build looping idle and attack animations on a new sprite.
 * RunAnimation swaps between those loops only when the requested state changes, and attack raises
 * shootready on a fixed call count. Move must run before RunAnimation, because the sprite and
 * loops it uses are created there.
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

public class Character1 extends Character{
	static final int FRAME_PER_ROW = 4;
	static final int SPRITE_SHEET = 12;
	static final int IDLE_FRAME_COUNT = 4;
	static final int ATTACK_FRAME_COUNT = 12;
	static final int needbob = 100; 
	public Character1(float x, float y, int rectpos) 
	{
		type = 1; 
		this.x = x; 
		this.y = y;
		life = 20;  
		// The same cost that getneedbob(0) returns.
		bob = needbob;  
		rectPos = rectpos;
		// The range box starts at the character and reaches x = 800 with a height of 10, so at x
		// 100 it covers 100 to 800.
		chaRangeBox = CGRect.make(x, y, 800-x, 10);
		attackspeed = 90; 
    	shootready = false; 
    	isCool = false; 
    	Cooltime = 10;
		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha1_total.png"));
		// -1 matches no valid state, so the first RunAnimation call always starts a loop.
		tmpstate = -1; 
	}
	
		
	public void Move() 
	{
		// 이미지 불러오기 
		//파라메터 : x좌표, y좌표
		characterAni(x,y);
		
	}
	
	public void characterAni(float x, float y)
	{
		// The sprite starts on the first 70x80 cell of the sheet and is added to the sheet node,
		// which draws it.
		characterSprit = CCSprite.sprite(getAllSheet(), CGRect.make(0, 0, 70, 80));
		getAllSheet().addChild(characterSprit);
		characterSprit.setPosition(CGPoint.ccp(x,y));
		
		
		CCAnimation idleAnimation = CCAnimation.animation("idle", .2f);
		CCAnimation attackAnimation = CCAnimation.animation("attack", .2f);
		CCAnimation etcAnimation = CCAnimation.animation("etc", .2f);
		
		// Frames are read left to right, four per row. For example, i = 5 gives column 1, row 1,
		// which is the cell at (70, 80). Indices 0 to 3 feed idle and 4 to 11 feed attack.
		for(int i=0; i < SPRITE_SHEET; ++i) {
	        int tempCount = i % FRAME_PER_ROW;
	        // Integer division happens before the float conversion, so the row is always a whole
	        // number.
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
	
	    public void RunAnimation(int state)
	    {
	    	// Skipping a repeated state keeps the running loop from restarting at its first frame.
	    	if(tmpstate !=state)
	    	{
				// A state other than 0 or 1 leaves ChaSTATE as it was, so the previous loop is
				// started again.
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
	    				// Stopping first ensures only one loop drives the sprite at a time.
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
	    		
	    		tmpstate =state; 
	    	}
	    }
	    
	   
	    public void attack()
		{
	    		
	    	// attackspeed starts at 90, so the first call fires. It then resets to 0 and is
	    	// incremented to 1, so the next shot comes 90 calls later.
	    	if((attackspeed%90)==0)
	    	{	
		    	shootready = true;
		    	attackspeed = 0;
	    	}
	    		attackspeed++;
		}

	 
}
