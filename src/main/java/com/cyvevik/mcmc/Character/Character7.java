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

/**
 * A trap. Cells are 70x80, four per row: frames 0-3 idle, 4-11 attack. It is armed when placed.
 * The layer pulls a monster that meets the range box into it while shootready is set, clears it
 * and calls RunAnimation(1), which plays the attack once and then re-arms the trap.
 */
public class Character7 extends Character {
	static final int SPRITE_SHEET = 12;
	static final int IDLE_FRAME_COUNT = 4;
	static final int FRAME_PER_ROW = 4;

	static final int	needbob = 150;

	CCSequence attackSeqactions;

	public Character7(float cx, float cy, int clayRectPos) {

		type = 7;

		x = cx;
		y = cy;
		life = 20;
		bob = needbob;
		rectPos = clayRectPos;
		// One cell ahead, the 70 px at which monsters bite.
		chaRangeBox = CGRect.make(x, y, 70, 10);

		shootready = true;
		ectSound = false;
		Cooltime = 10;

		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha7_total.png"));

		tmpstate = -1;
	}

	@Override
	public void Move(){
		characterAni(x, y);
	}

	public void characterAni(float x, float y) {

        characterSprit = CCSprite.sprite(getAllSheet(), CGRect.make(0, 0, 70, 80));
        getAllSheet().addChild(characterSprit);
        characterSprit.setPosition(CGPoint.ccp(x, y));

        CCAnimation idleAnimation = CCAnimation.animation("idle", 0.2f);
        CCAnimation attackAnimation = CCAnimation.animation("attack", 0.2f);
        for (int i = 0; i < SPRITE_SHEET; i++) {
            int tempCount = i % FRAME_PER_ROW;
            float tempRow = i / FRAME_PER_ROW;
            CCSpriteFrame frame = CCSpriteFrame.frame(getAllSheet().getTexture(), CGRect.make(tempCount*70, 80*tempRow, 70, 80), CGPoint.ccp(0, 0));
            if( i < IDLE_FRAME_COUNT)
            	idleAnimation.addFrame(frame);
            else
            	attackAnimation.addFrame(frame);
        }

        idleAction = CCAnimate.action(idleAnimation);
        idlerepeat = CCRepeatForever.action(idleAction);

        attackAction = CCAnimate.action(attackAnimation);
        // Plays the attack once (8 frames, 1.6 s), then rearm sets shootready and idles.
        attackSeqactions = CCSequence.actions(
        		attackAction,
        		CCCallFuncN.action(this, "rearm"));
    }

	@Override
	public void RunAnimation(int state) {
		if( tmpstate == state ) return ;

		if( state == 0 ) ChaSTATE = CharacterSTATE.IDLE;
		 else if( state == 1) ChaSTATE = CharacterSTATE.ATTACK;

		switch (ChaSTATE) {
        case IDLE:
        	characterSprit.stopAllActions();
        	characterSprit.runAction(idlerepeat);
            break;
        case ATTACK:
        	// Shoot plays the trap's sound once for this.
        	ectSound = true;
        	characterSprit.stopAllActions();
        	characterSprit.runAction(attackSeqactions);
        	break;
        default:
        	break;
        }
		tmpstate = state;
	}

	public void rearm(Object sender) {
		shootready = true;
		RunAnimation(0);
	}

	@Override
	public void attack(){
	}
}
