/*
 * Sets up character type 21 with 50 life, loads its own sprite sheet, and drives its looping
 * animations and shot timing. Move, through characterAni, must run before RunAnimation, because it
 * creates characterSprit and the repeating actions that RunAnimation starts. Eight 70×80 cells are
 * read from the sheet: the first four make the idle loop and the next four the attack loop. attack
 * is called repeatedly and raises shootready once every 90 calls.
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

public class Character21 extends Character
{

	/**
	 * Cells sit four to a row: the column is the index modulo this value and the row is the index
	 * divided by it.
	 */
	static final int FRAME_PER_ROW = 4;
	static final int IDLE_FRAME_COUNT = 4;
	static final int ATTACK_FRAME_COUNT = 8;
	static final int SPRITE_SHEET = 8;
	
	public Character21(float _x,float _y , int rectPosIndex)
	{
		type = 21;
		x = _x;
		y = _y;
		life = 50;
		rectPos = rectPosIndex;
		// Starting at 90 makes the first attack() call fire immediately, since 90 % 90 is 0.
		attackspeed = 90;
		shootready = false;
		setAllSheet (CCSpriteSheet.spriteSheet("img/character/cha21_total.png"));
	}


	public void Move()
	{
		characterAni(x,y);
	}		

	public void characterAni(float _x , float _y)
	{	
		// Each call creates a new sprite on the sheet's top-left cell, adds it to the sheet, and
		// rebuilds every looping action.
		characterSprit = CCSprite.sprite(getAllSheet(),CGRect.make(0, 0, 70, 80));
		getAllSheet().addChild(characterSprit);		
		characterSprit.setPosition(CGPoint.ccp(_x, _y));

		CCAnimation idleAnimation =CCAnimation.animation("idle", 0.2f);
		CCAnimation attackAnimation =CCAnimation.animation("attack", 0.2f);
		CCAnimation etcAnimation =CCAnimation.animation("etc", 0.2f);

		for(int i=0;i<SPRITE_SHEET;i++)
		{
			int tempCount = i % FRAME_PER_ROW;
			// Integer division happens before the float store. For example, i = 7 gives column 3
			// and row 1, so the cell at (210, 80).
			float tempRow = i / FRAME_PER_ROW;
			if (i < IDLE_FRAME_COUNT)
			{
				CCSpriteFrame _idleframe = CCSpriteFrame.frame(getAllSheet().getTexture(), CGRect.make(tempCount*70, tempRow*80, 70, 80), CGPoint.ccp(0,0));	
				idleAnimation.addFrame(_idleframe);	
			}
			else if(i < SPRITE_SHEET)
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
		// Values other than 0 or 1 keep the previous ChaSTATE and restart that loop.
		if(state ==0)
		{
			ChaSTATE = CharacterSTATE.IDLE;
		}
		else if(state == 1)
		{
			ChaSTATE = CharacterSTATE.ATTACK;
		}

		switch(ChaSTATE)
		{
		case IDLE:
			// Stopping first keeps only one looping animation on the sprite.
			characterSprit.stopAllActions();
			characterSprit.runAction(idlerepeat);
			break;

		case ATTACK:
			characterSprit.stopAllActions();
			characterSprit.runAction(attackrepeat);
			break;
		}
	}
	
	public void attack()
	{
		// The reset to 0 is followed by the increment to 1, so the next fire comes when the
		// counter reaches 90, 89 calls later.
		if(attackspeed % 90==0)
		{
			shootready = true;
			attackspeed = 0;
		}
		attackspeed++;
	}
}
