/*
 * Sets up a character drawn from a sprite sheet laid out as 70x80 cells, with shot timing driven
 * by a call counter. The constructor sets position, type, life and slot and loads the sheet image.
 * Move builds the sprite and the idle and attack loops, and RunAnimation starts one of them
 * depending on the signal it gets. Since those loops and the sprite are assigned in characterAni,
 * Move must be called before RunAnimation. attack increments a counter and flags shootready every
 * 90 calls.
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

public class Character25 extends Character{

    final static int FRAME_PER_ROW = 4; //한 줄의 프레임수
    final static int IDLE_FRAME_COUNT = 4; //대기 모션 총 프레임 수
    final static int ATTACK_FRAME_COUNT = 8; //공격 모션 총 프레임 수
    final static int SPRITE_SHEET = 8; //스프라이트 시트의 총 프레임 수

    public Character25(float x, float y, int rectPos){
        super.type = 25;
        super.x = x;
        super.y = y;
        super.life = 50;
        super.rectPos =  rectPos;

        // Seeding the counter with 90 makes the first attack() call fire, since 90 % 90 == 0.
        super.attackspeed = 90;
        super.shootready = false;

        setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha25_total.png"));

    }

    @Override
    public void Move() {
        characterAni(x, y);
    }

    public void characterAni(float x, float y){

        characterSprit = CCSprite.sprite(getAllSheet(), CGRect.make(0, 0, 70, 80));
        // Every frame below is cut from this sheet's texture, as sprites batched in a sprite sheet
        // require.
        getAllSheet().addChild(characterSprit);

        characterSprit.setPosition(CGPoint.ccp(x, y));

        // With 0.2 s per frame, the idle and attack loops each run 0.8 s per cycle.
        CCAnimation idleAnimation = CCAnimation.animation("idle", 0.2f);
        CCAnimation attackAnimation = CCAnimation.animation("attack", 0.2f);

        CCAnimation etcAnimation =CCAnimation.animation("etc", 0.2f);

        for (int i = 0; i < SPRITE_SHEET; i++) {
            // Converts index to cell: for example, i = 4 gives column 0 and row 1, so the rect
            // starts at (0, 80).
            int tempCount = i % FRAME_PER_ROW;
            // The row comes from integer division and is then stored as a whole-number float.
            float tempRow = (i / FRAME_PER_ROW);

            // Indices 0..3 fill the idle loop from the top row.
            if(i < IDLE_FRAME_COUNT) {
                CCSpriteFrame idleFrame = CCSpriteFrame.frame(
                        getAllSheet().getTexture(),
                        CGRect.make(tempCount * 70, tempRow * 80, 70, 80),
                        CGPoint.ccp(0, 0)
                );
                idleAnimation.addFrame((idleFrame));
            }else if(i < IDLE_FRAME_COUNT+ATTACK_FRAME_COUNT) {
                // Since the loop stops at 8, only i = 4..7 land here, so attack plays the four
                // cells of the second row.
                CCSpriteFrame attackFrame = CCSpriteFrame.frame(
                        getAllSheet().getTexture(),
                        CGRect.make(tempCount * 70, tempRow * 80, 70, 80),
                        CGPoint.ccp(0, 0)
                );
                attackAnimation.addFrame(attackFrame);
            } else {
                CCSpriteFrame etcFrame = CCSpriteFrame.frame(
                        getAllSheet().getTexture(),
                        CGRect.make(tempCount * 70, tempRow * 80, 70, 80),
                        CGPoint.ccp(0, 0)
                );
                etcAnimation.addFrame(etcFrame);
            }

        }

        idleAction = CCAnimate.action(idleAnimation);
        // Continues until stopAllActions is called on the sprite.
        idlerepeat = CCRepeatForever.action(idleAction);

        attackAction = CCAnimate.action(attackAnimation);
        attackrepeat = CCRepeatForever.action(attackAction);

        etcAction = CCAnimate.action(etcAnimation);
        etcrepeat = CCRepeatForever.action(etcAction);
    }

    @Override
    public void RunAnimation(int SIGNAL) {
        // Only 0 and 1 update ChaSTATE; other values replay the current state's loop.
        if(SIGNAL == 0){
            ChaSTATE = CharacterSTATE.IDLE;
        }else if( SIGNAL == 1 ){
            ChaSTATE = CharacterSTATE.ATTACK;
        }

        switch (ChaSTATE){
            case IDLE : {
                // Stopping first ensures only one repeat controls the sprite.
                characterSprit.stopAllActions();
                characterSprit.runAction(idlerepeat);
                break;
            }
            case ATTACK: {

                characterSprit.stopAllActions();
                characterSprit.runAction(attackrepeat);
                break;
            }

            default: break ;
        }
    }

    @Override
    public void attack() {
        // Fires on calls 1, 91, 181 and so on, because after each reset to 0 the counter is
        // incremented and needs 90 more calls to reach 90.
        if(attackspeed%90==0){
            shootready=true;
            // Resetting keeps the counter in the range 1..90.
            attackspeed=0;
        }

        attackspeed++;
    }
}
