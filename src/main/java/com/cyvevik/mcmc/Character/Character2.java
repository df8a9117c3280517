/*
 * Sets up character type 2 with 20 life and a bob value of 50, and runs a timed three-phase
 * animation cycle on a twelve-cell sprite sheet. Move, through characterAni, builds the sprite and
 * three looping actions from the sheet: cells 0–3 for idle, 4–7 for attack and 8–11 for the third
 * loop. RunAnimation swaps loops, but only when the requested state differs from the last one
 * applied, which is tracked in tmpstate. attack is called repeatedly and advances a counter that
 * switches loops at fixed counts and raises shootready at the end of each cycle.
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

public class Character2 extends Character
{
	static final int SPRITE_SHEET = 12;
	static final int FRAME_PER_ROW = 4;
	static final int IDLE_FRAME_COUNT = 4;
	static final int ATTACK_FRAME_COUNT = 8;
	
	/**
	 * Copied into bob by the constructor.
	 */
	static final int needbob = 50;
	public Character2(float _x,float _y , int rectPosIndex)
	{
		type = 2;
		x = _x;
		y = _y;
		life = 20;
		bob = needbob;
		rectPos = rectPosIndex;
		attackspeed = 0;
		shootready = false;
		isCool = false;
		Cooltime = 10;
		setAllSheet (CCSpriteSheet.spriteSheet("img/character/cha2_total.png"));
		// -1 matches no state, so the first RunAnimation call always applies its loop.
		tmpstate = -1;
	}
	
	public void Move()
	{
		characterAni(x,y);
	}
	

	public void characterAni(float _x , float _y)
	{	
		characterSprit = CCSprite.sprite(getAllSheet(),CGRect.make(0, 0, 70, 80));
		getAllSheet().addChild(characterSprit);		
		characterSprit.setPosition(CGPoint.ccp(_x, _y));

		CCAnimation idleAnimation =CCAnimation.animation("idle", 0.2f);
		CCAnimation attackAnimation =CCAnimation.animation("attack", 0.2f);
		CCAnimation etcAnimation =CCAnimation.animation("etc", 0.2f);

		for(int i=0;i<SPRITE_SHEET;i++)
		{
			// For example, i = 9 gives column 1 and row 2, which is the cell at (70, 160) that
			// goes into the third loop.
			int tempCount = i % FRAME_PER_ROW;
			float tempRow = i / FRAME_PER_ROW;
			if (i < IDLE_FRAME_COUNT)
			{
				CCSpriteFrame _idleframe = CCSpriteFrame.frame(getAllSheet().getTexture(), CGRect.make(tempCount*70, tempRow*80, 70, 80), CGPoint.ccp(0,0));	
				idleAnimation.addFrame(_idleframe);	
			}
			else if(i < ATTACK_FRAME_COUNT)
			{
				CCSpriteFrame _attackframe = CCSpriteFrame.frame(getAllSheet().getTexture(), CGRect.make(tempCount*70, tempRow*80, 70, 80), CGPoint.ccp(0,0));	
				attackAnimation.addFrame(_attackframe);
			}
			else
			{
				CCSpriteFrame _etcframe = CCSpriteFrame.frame(getAllSheet().getTexture(), CGRect.make(tempCount*70, tempRow*80, 70, 80), CGPoint.ccp(0,0));	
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
		// Repeating the current state does nothing, so calls on every tick do not restart the
		// running loop.
		if(tmpstate == state)
		{

		}
		else
		{
			// Any other value keeps the previous ChaSTATE but is still stored in tmpstate.
			if(state ==0)
			{
				ChaSTATE = CharacterSTATE.IDLE;
			}
			else if(state == 1)
			{
				ChaSTATE = CharacterSTATE.ATTACK;
			}
			else if(state == 2)
			{
				ChaSTATE = CharacterSTATE.ETC;
			}

			switch(ChaSTATE)
			{
			case IDLE:
				characterSprit.stopAllActions();
				characterSprit.runAction(idlerepeat);
				break;

			case ATTACK:
				characterSprit.stopAllActions();
				characterSprit.runAction(attackrepeat);
				break;

			case ETC:
				characterSprit.stopAllActions();
				characterSprit.runAction(etcrepeat);
				break;
			}
			tmpstate = state;
		}
	}
	
	public void attack()
	{
		// The counter starts at 0. Its values run as follows: at 400 the attack loop starts, at
		// 600 the third loop starts, and at 800 the character fires and returns to idle. After the
		// reset the increment sets it to 1, so every later cycle takes 800 calls, while the first
		// takes 801.
		if(attackspeed==800)
		{
			shootready = true;
			attackspeed = 0;
			RunAnimation(0);
		}
		else if(attackspeed==600)
		{
			RunAnimation(2);
		}
		else if(attackspeed==400)
		{
			RunAnimation(1);
		}
		attackspeed++;
		
	}
}
