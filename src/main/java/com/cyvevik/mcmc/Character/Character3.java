package com.cyvevik.mcmc.Character;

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
 * A bomb. Cells are 70x80, four per row, and all 12 frames make one fuse animation. Once placed it
 * plays that animation once; boom then readies the blast (the layer makes a Weapon3) and drops life
 * to 0, so it blows up once and is removed.
 */
public class Character3 extends Character {
	static final int SPRITE_SHEET = 12;
	static final int FRAME_PER_ROW = 4;

	static final int	needbob = 150;

	CCSequence boomSeqactions;

	public Character3(float cx, float cy, int clayRectPos) {

		type = 3;

		x = cx;
		y = cy;
		life = 20;
		bob = needbob;
		rectPos = clayRectPos;

		shootready = false;
		Cooltime = 50;

		setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha3_total.png"));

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

        CCAnimation attackAnimation = CCAnimation.animation("attack", 0.2f);
        for (int i = 0; i < SPRITE_SHEET; i++) {
            int tempCount = i % FRAME_PER_ROW;
            float tempRow = i / FRAME_PER_ROW;
            CCSpriteFrame attackFrame = CCSpriteFrame.frame(getAllSheet().getTexture(), CGRect.make(tempCount*70, 80*tempRow, 70, 80), CGPoint.ccp(0, 0));
            attackAnimation.addFrame(attackFrame);
        }

        attackAction = CCAnimate.action(attackAnimation);
        // 12 frames at 0.2 s, so the blast comes 2.4 s after placing.
        boomSeqactions = CCSequence.actions(
        		attackAction,
        		CCCallFuncN.action(this, "boom"));
    }

	@Override
	public void RunAnimation(int state) {
		// Only the first call (state 0, on placing) lights the fuse.
		if( tmpstate != -1 || state != 0 ) return ;
		characterSprit.stopAllActions();
		characterSprit.runAction(boomSeqactions);
		tmpstate = state;
	}

	public void boom(Object sender) {
		shootready = true;
		life = 0;
	}

	@Override
	public void attack(){
	}
}
