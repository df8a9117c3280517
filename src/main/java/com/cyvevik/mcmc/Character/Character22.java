/*
 * Sets up a playable character drawn from one sprite sheet of 70x80 cells, whose shots are paced
 * by a call counter. The constructor stores position, type, life and slot, and loads the sheet.
 * Move builds the sprite and the looping idle and attack actions, and RunAnimation switches
 * between them. Move must run before RunAnimation, because characterAni is what assigns the sprite
 * and the repeat actions that RunAnimation starts. attack is called repeatedly and raises
 * shootready on a fixed cadence.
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

public class Character22 extends Character{

    final static int FRAME_PER_ROW = 4; //한 줄의 프레임수
    final static int IDLE_FRAME_COUNT = 4; //대기 모션 총 프레임 수
    final static int ATTACK_FRAME_COUNT = 8; //공격 모션 총 프레임 수
    final static int SPRITE_SHEET = 8; //스프라이트 시트의 총 프레임 수

    public Character22(float x, float y, int rectPos){
        super.type = 22;
        super.x = x;
        super.y = y;
        super.life = 50; //캐릭터 목숨
        super.rectPos =  rectPos;

        // Starting at 90 makes the first attack() call fire at once, since 90 % 90 == 0.
        super.attackspeed = 90;
        super.shootready = false;

        setAllSheet(CCSpriteSheet.spriteSheet("img/character/cha22_total.png"));

    }

    @Override
    public void Move() {
        characterAni(x, y);
    }

    public void characterAni(float x, float y){

        // Sprite 설정 (전체 시트 안에 Sprite 생성)
        characterSprit = CCSprite.sprite(getAllSheet(), CGRect.make(0, 0, 70, 80));
        // The sprite is a child of the sheet, so every frame it shows must come from the sheet's
        // texture, which the loop below uses.
        getAllSheet().addChild(characterSprit);
        // Sprite 위치 설정
        characterSprit.setPosition(CGPoint.ccp(x, y));

        // 동작별 Animation 및 Action 선언
        CCAnimation idleAnimation = CCAnimation.animation("idle", 0.2f);
        // Each frame stays up for 0.2 s, so a four-frame loop lasts 0.8 s.
        CCAnimation attackAnimation = CCAnimation.animation("attack", 0.2f);

        CCAnimation etcAnimation =CCAnimation.animation("etc", 0.2f);

        // 동작별 Animation에 이미지를 프레임 형태로 저장
        for (int i = 0; i < SPRITE_SHEET; i++) { //전체프레임 한번에
            // Column and row of cell i: for example, i = 5 gives column 1 and row 1, so its rect
            // starts at (70, 80).
            int tempCount = i % FRAME_PER_ROW;
            // The integer division is done before the result widens to float, so the row is always
            // a whole number.
            float tempRow = (i / FRAME_PER_ROW);

            // Indices 0..3, the whole first row, go to idle because IDLE_FRAME_COUNT is 4.
            if(i < IDLE_FRAME_COUNT) {
                CCSpriteFrame idleFrame = CCSpriteFrame.frame(
                        getAllSheet().getTexture(),
                        CGRect.make(tempCount * 70, tempRow * 80, 70, 80),
                        CGPoint.ccp(0, 0)
                );
                idleAnimation.addFrame((idleFrame)); //왼쪽 -> 오른쪽 순으로 프레임추가
            }else if(i < IDLE_FRAME_COUNT+ATTACK_FRAME_COUNT) {
                // With SPRITE_SHEET at 8, this branch gets i = 4..7 (the second row), so the
                // attack loop has four frames.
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

        // 동작별 Animation 및 Action 선언 , 반복
        idleAction = CCAnimate.action(idleAnimation);
        // The repeat never ends on its own; only stopAllActions in RunAnimation halts it.
        idlerepeat = CCRepeatForever.action(idleAction); //프레임 0 ~ 3 반복

        attackAction = CCAnimate.action(attackAnimation);
        attackrepeat = CCRepeatForever.action(attackAction);

        etcAction = CCAnimate.action(etcAnimation);
        etcrepeat = CCRepeatForever.action(etcAction);
    }

    @Override
    public void RunAnimation(int SIGNAL) {
        // Only 0 and 1 change the state; any other signal restarts whichever animation matches the
        // current ChaSTATE.
        if(SIGNAL == 0){
            ChaSTATE = CharacterSTATE.IDLE;
        }else if( SIGNAL == 1 ){
            ChaSTATE = CharacterSTATE.ATTACK;
        }

        switch (ChaSTATE){
            case IDLE : {
                // Stopping first keeps the old repeat from running alongside the new one on the
                // same sprite.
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
        // Fires on calls 1, 91, 181 and so on: after a shot the counter goes to 0 and then to 1,
        // so it reaches 90 again 90 calls later.
        if(attackspeed%90==0){
            // This method only sets the flag and never clears it.
            shootready=true;
            attackspeed=0;
        }

        attackspeed++;
    }
}
