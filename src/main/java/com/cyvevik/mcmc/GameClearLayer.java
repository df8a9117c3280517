/*
 * Builds the stage-clear screen. The static scene factory first stores the context, the highest
 * opened stage and a stage number in static fields, and only then creates the layer. The layer's
 * constructor reads those values: it loads 36 character animations, then draws the background, the
 * character chosen by the stage number, its slot and description images, and two buttons. Each
 * button plays a click, resets the shared sound engine and replaces the running scene, either with
 * the adventure scene or with the main scene.
 */
package com.cyvevik.mcmc;

import android.content.Context;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class GameClearLayer extends CCLayer {
	
	//===========================
	//Application Variables
	//===========================

	//globals
	CGSize				winSize;		// get the window size
	
	/**
	 * One endless idle action per character index 0 to 35, filled by indexcharAni and started by
	 * RunAnimation.
	 */
	CCRepeatForever[] 	idle; // 무한히 반복될 액션
	CCAnimate 	idleAction;
	CCSpriteSheet[] AllSheet;
	CCSprite[] indexchar; 
	
	/**
	 * These are static, so scene must write them before constructing the layer. A later scene call
	 * overwrites them for any layer still alive.
	 */
	static int MaxOpenStage = 0;
	static int NextStage = 0;
	
	/**
	 * Set by scene; the button handlers use it for sound calls and to build the next scene.
	 */
	private static Context _cocos2dContext;
	
	//===========================
	//Called automatically
	//===========================
	
	// Scene 자식으로 등록
	// 레이어 제작후 파일 최상단에 static 함수로 scene 을 반환해야 함.
	// 함수명은 scene 으로 명명할것
	public static CCScene scene(Context cocos2dContext, int _MaxOpenStage, int _StageNUM) {	
		set_cocos2dContext(cocos2dContext);
		SoundEngine.sharedEngine().preloadEffect(get_cocos2dContext(), R.raw.menu_btn);
		
		// 또 전달할 파라미터가 있다면 그것은 static 함수의 파라미터로 추가
		MaxOpenStage = _MaxOpenStage;
		NextStage = _StageNUM;
		// 바꿀 씬의 기본 값은 모두 node 임
		// 니가 필요에 의해 layerWithColor 등을 사용하지 않는 한 건드릴 필요 없음.
		CCScene scene = CCScene.node();
		// 캔버스 역할을 할 ccLayer 객체를 만들고
		GameClearLayer layer = new GameClearLayer();
		//scene 에 추가
		scene.addChild(layer);
		// 만들어진 씬을 넘김
		return scene;
	}
	
	//===========================
	//Application Functions
	//===========================
	
	// 생성자 함수
	// 메소드 혹은 클래스명 선언시 일반적인 코딩 방식과는 다르다는 점에 유의할것.
	protected GameClearLayer(){
		// 이 레이어에서 터치 가능토록 함
		setIsTouchEnabled(true);
		// 화면 사이즈를 받아옴
		winSize = CCDirector.sharedDirector().displaySize();
		// Must run before CreateBackgound, because that method calls RunAnimation on the arrays
		// filled here.
		indexcharAni();
		
		CreateBackgound();

	}
	
	//===========================
	//Application Implementation
	//===========================

	public void indexcharAni()
	{ 	
		AllSheet = new CCSpriteSheet[36];
		indexchar = new CCSprite[36];
		idle = new CCRepeatForever[36];
		
		for(int i = 0; i < 36; i++ )
		{
			// Sheet files are numbered from 1 while the arrays start at 0, so index i loads
			// cha(i+1)_total.png.
			AllSheet[i] = CCSpriteSheet.spriteSheet("img/character/cha" + (i + 1) + "_total.png");
			indexchar[i] = CCSprite.sprite(AllSheet[i], CGRect.make(0, 0, 70, 80));
			
			AllSheet[i].addChild(indexchar[i]);
			indexchar[i].setPosition(CGPoint.ccp(winSize.width / 2 - 80, winSize.height / 2 + 55));
			
			CCAnimation idleAnimation = CCAnimation.animation("idle", 0.2f);
			
			// Only j from 0 to 3 adds a frame, and tempRow is then 0. The frames are therefore the
			// 70x80 cells at x = 0, 70, 140 and 210 of the top row, giving a 0.8 s loop at 0.2 s
			// per frame.
			for( int j = 0; j < 8; j++ )
			{
				int tempCount = j % 4;
				float tempRow = j / 4;
				CCSpriteFrame _idleframe;
				
				if( j < 4 )
				{
					_idleframe = CCSpriteFrame.frame(AllSheet[i].getTexture(), CGRect.make(70*tempCount, 80*tempRow, 70, 80), CGPoint.ccp(0, 0));
					idleAnimation.addFrame(_idleframe);		
				}
			}
			idleAction = CCAnimate.action(idleAnimation);
			idle[i] = CCRepeatForever.action(idleAction);
			// Sheets sit at z 9, above the z 0 background images and below the menu at z 104.
			addChild(AllSheet[i], 9);
		}
		
		// Every character starts stopped and hidden, so none shows until RunAnimation picks one.
		for( int i = 0; i < 36; i++ )
		{
			indexchar[i].stopAllActions();
			indexchar[i].setVisible(false);
		}
		
	}
	
	/**
	 * num must lie in 0 to 35. The method hides all characters and shows and animates only that
	 * one.
	 */
	public void RunAnimation(int num) { //캐릭터 애니메이션

		for (int i=0; i<36 ; i++) {
			indexchar[i].stopAllActions();
			indexchar[i].setVisible(false);
		}
		indexchar[num].setVisible(true);
		indexchar[num].runAction(idle[num]);
	}
	
	//배경화면 생성
	public void CreateBackgound(){		 
		
		//배경화면
		CCSprite getcharground = CCSprite.sprite("img/bg_getchar.png");
		getcharground.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height / 2));
		addChild(getcharground, 0);
		
		// NextStage is 1-based. For example, NextStage 3 animates indexchar[2], cut from
		// cha3_total.png, and the lines below load slot_3.png and char3_desc.png. A value outside
		// 1 to 36 throws ArrayIndexOutOfBoundsException here.
		RunAnimation(NextStage - 1);
		
		CCSprite getchar = CCSprite.sprite("btn/slot_char/slot_" + NextStage + ".png");
		getchar.setPosition(CGPoint.ccp(winSize.width / 2 - 80, winSize.height / 2 - 45));
		addChild(getchar, 0);
		
		CCSprite getchar_desc = CCSprite.sprite("img/index_char/char" + NextStage + "_desc.png");	
		getchar_desc.setPosition(CGPoint.ccp(winSize.width / 2 + 120, winSize.height / 2 + 5));
		addChild(getchar_desc, 0);
			
		// The selector strings name the handler methods below, so a rename must keep each string
		// and its public method with an Object parameter in step.
		CCMenuItem[] Clearitem = {
				 CCMenuItemImage.item("btn/bt_gomain.png", "btn/bt_gomain_on.png", this, "Gomain"),
				 CCMenuItemImage.item("btn/next_stage.png", "btn/next_stage_on.png", this, "GoAdventure"),
		};
		
		CCMenu menu = CCMenu.menu(Clearitem[0], Clearitem[1]);
		// With the menu at the origin, item positions are layer coordinates: 200 left and right of
		// centre and 190 below it.
		menu.setPosition(CGPoint.make(0, 0));		
		Clearitem[0].setScale(0.7f);
		Clearitem[1].setScale(1.3f);
		
		Clearitem[0].setPosition(CGPoint.ccp(winSize.width / 2 - 200, winSize.height / 2 - 190));
		Clearitem[1].setPosition(CGPoint.ccp(winSize.width / 2 + 200, winSize.height / 2 - 190));		
		addChild(menu, 104);
		menu.setIsTouchEnabled(true);
						
	}
	
	//다음 스테이지 이동
	public void GoAdventure(Object sender){
		
		// Plays the click, stops and purges the sound engine, preloads the victory sound, then
		// opens the adventure scene with both static values.
		SoundEngine.sharedEngine().playEffect(_cocos2dContext, R.raw.menu_btn);
		SoundEngine.sharedEngine().stopSound();
	    SoundEngine.purgeSharedEngine();
	    SoundEngine.sharedEngine().preloadSound(get_cocos2dContext(), R.raw.victory);
		CCDirector.sharedDirector().replaceScene(GameAdventureLayer.scene(get_cocos2dContext(), MaxOpenStage, NextStage));
		
	}
	
	
	//메인으로 이동
	public void Gomain(Object sender){
		
		SoundEngine.sharedEngine().playEffect(_cocos2dContext, R.raw.menu_btn);
		SoundEngine.sharedEngine().stopSound();
	    SoundEngine.purgeSharedEngine();
	    SoundEngine.sharedEngine().preloadSound(get_cocos2dContext(), R.raw.victory);		
		// The main scene receives only MaxOpenStage.
		CCDirector.sharedDirector().replaceScene(GameMainLayer.scene(get_cocos2dContext(), MaxOpenStage));
		
	}
	
	public static void set_cocos2dContext(Context _cocos2dContext) {
		GameClearLayer._cocos2dContext = _cocos2dContext;
	}

	public static Context get_cocos2dContext() {
		return _cocos2dContext;
	}
}
