/*
 * Sets up a character whose look comes from a single 70x80-cell sprite sheet and whose shooting is
 * timed by counting calls. Construction records position, type, life and slot and loads the sheet
 * image. Move creates the sprite and the looping idle and attack actions; RunAnimation then picks
 * one according to a signal. RunAnimation relies on what characterAni assigned, so Move must come
 * first. Each attack call advances a counter that periodically sets shootready.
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

public class Character23 extends Character{

    final static int FRAME_PER_ROW = 4; //한 줄의 프레임수
    final static int IDLE_FRAME_COUNT = 4; //대기 모션 총 프레임 수
    final static int ATTACK_FRAME_COUNT = 8; //공격 모션 총 프레임 수
    final static int SPRITE_SHEET = 8; //스프라이트 시트의 총 프레임 수

    public Character23(float x, float y, int rectPos){
        super.type = 23;
        super.x = x;
        super.y = y;
        super.life = 50; //캐릭터 목숨
        super.rectPos =  rectPos;

        // 90 % 90 == 0, so the first attack() call already marks a shot ready.
        super.attackspeed = 90;
        super.shootready = false;

        setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha23_total.png"));

    }

    @Override
    public void Move() {
        characterAni(x, y);
    }

    public void characterAni(float x, float y){

        characterSprit = CCSprite.sprite(getAllSheet(), CGRect.make(0, 0, 70, 80));
        // Sprites in a sprite sheet draw from its one texture, which is why every frame below is
        // cut from getAllSheet().getTexture().
        getAllSheet().addChild(characterSprit);

        characterSprit.setPosition(CGPoint.ccp(x, y));

        CCAnimation idleAnimation = CCAnimation.animation("idle", 0.2f);
        // At 0.2 s per frame, each four-frame loop takes 0.8 s.
        CCAnimation attackAnimation = CCAnimation.animation("attack", 0.2f);

        CCAnimation etcAnimation =CCAnimation.animation("etc", 0.2f);

        for (int i = 0; i < SPRITE_SHEET; i++) { //전체프레임(8장) 한번에
            // Maps index to grid cell: for example, i = 6 gives column 2 and row 1, which is the
            // rect at (140, 80).
            int tempCount = i % FRAME_PER_ROW;
            // The int division happens first, so the float row holds 0 or 1 here.
            float tempRow = (i / FRAME_PER_ROW);

            // i = 0..3 (the top row) become idle frames.
            if(i < IDLE_FRAME_COUNT) {
                CCSpriteFrame idleFrame = CCSpriteFrame.frame(
                        getAllSheet().getTexture(),
                        CGRect.make(tempCount * 70, tempRow * 80, 70, 80),
                        CGPoint.ccp(0, 0)
                );
                idleAnimation.addFrame((idleFrame)); //왼쪽 -> 오른쪽 순으로 프레임추가
            }else if(i < IDLE_FRAME_COUNT+ATTACK_FRAME_COUNT) {
                // Because the loop stops at 8, this branch receives i = 4..7, giving the attack
                // loop the four second-row cells.
                CCSpriteFrame attackFrame = CCSpriteFrame.frame(
                        getAllSheet().getTexture(),
                        CGRect.make(tempCount * 70, tempRow * 80, 70, 80),
                        CGPoint.ccp(0, 0)
                );
                attackAnimation.addFrame(attackFrame); //왼쪽 -> 오른쪽 순으로 프레임추가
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
        // Only stopAllActions ends this repeat.
        idlerepeat = CCRepeatForever.action(idleAction); //프레임 0 ~ 3 반복

        attackAction = CCAnimate.action(attackAnimation);
        attackrepeat = CCRepeatForever.action(attackAction);

        etcAction = CCAnimate.action(etcAnimation);
        etcrepeat = CCRepeatForever.action(etcAction);
    }

    @Override
    public void RunAnimation(int SIGNAL) {
        // Signals other than 0 and 1 leave ChaSTATE unchanged and replay its animation.
        if(SIGNAL == 0){
            ChaSTATE = CharacterSTATE.IDLE;
        }else if( SIGNAL == 1 ){
            ChaSTATE = CharacterSTATE.ATTACK;
        }

        switch (ChaSTATE){
            case IDLE : {
                // Clearing running actions first prevents two repeats from driving the sprite at
                // once.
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
        // Shots occur on calls 1, 91, 181 and so on, because the counter resets to 0 and is then
        // incremented, taking 90 more calls to return to 90.
        if(attackspeed%90==0){
            shootready=true;
            // Resetting to 0, rather than letting the counter grow, keeps the modulo check on a
            // 90-call cycle.
            attackspeed=0;
        }

        attackspeed++;
    }
}
