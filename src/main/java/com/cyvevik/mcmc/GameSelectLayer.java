/*
 * Builds the stage-selection scene: a CCMultiplexLayer whose page 0 is a zone picker and whose
 * pages 1 to 5 each show eight stage buttons for one zone. scene() must run first, because it
 * stores the sound context, the static multiplex layer and MaxOpenStage that every inner layer
 * reads while it is built and when its buttons are pressed. A zone button switches the multiplex
 * to that zone's page, and a page's back button switches back to page 0. A stage button resets the
 * SoundEngine and replaces the scene with GameAdventureLayer for the global stage number, while
 * back on the zone page returns to GameMainLayer.
 */
package com.cyvevik.mcmc;

import android.content.Context;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCBezierBy;
import org.cocos2d.actions.interval.CCBezierTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCMultiplexLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CCBezierConfig;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class GameSelectLayer extends CCColorLayer {	
	protected CGSize winSize = CCDirector.sharedDirector().displaySize();
	/**
	 * Shared by every inner layer so their callbacks can call switchTo; it is null until scene()
	 * runs, so a back or zone press before then would fail.
	 */
	public static CCMultiplexLayer layer;
	private static Context _cocos2dContext; //声音
	/**
	 * Highest unlocked global stage number; the zone and stage layers read it only in their
	 * constructors, so a change takes effect the next time scene() is built.
	 */
	static int MaxOpenStage;										
	
	/**
	 * Enables touch on the color layer; scene() does not create this class, it only uses its
	 * static members.
	 */
	protected GameSelectLayer(ccColor4B color) {
		super(color);
		this.setIsTouchEnabled(true);
	}
	
	/**
	 * Entry point that returns a new scene each call; it replaces the static context, layer and
	 * MaxOpenStage, so the last scene built wins.
	 */
	public static CCScene scene(Context cocos2dContext, int _MaxOpenStage)
	{		
		// 加载音效
		set_cocos2dContext(cocos2dContext);			
		SoundEngine.sharedEngine().preloadEffect(get_cocos2dContext(), (R.raw.zone_stage_btn));	
		SoundEngine.sharedEngine().preloadEffect(get_cocos2dContext(), (R.raw.menu_btn));
		// The final true makes the map music loop until a stage or back press calls stopSound.
		SoundEngine.sharedEngine().playSound(_cocos2dContext, R.raw.map_lastversion, true);
		
		// Must be assigned before the layers below are constructed, because their constructors
		// decide which buttons are disabled from this value.
		MaxOpenStage = _MaxOpenStage;
        CCScene scene = CCScene.node();
        // Argument order fixes the page indexes: 0 is ZoneLayer and zone k (1 to 5) is StageLayer
        // k, which ZoneSelectDone relies on by switching to zone index + 1.
        layer = CCMultiplexLayer.node(new ZoneLayer(),new StageLayer1(),new StageLayer2(),new StageLayer3(),new StageLayer4(),new StageLayer5());
		scene.addChild(layer,1);
		return scene;
	}
    /**
     * Static setter and getter for the context that every SoundEngine call and scene factory here
     * uses; scene() sets it before anything reads it.
     */
    public static void set_cocos2dContext(Context _cocos2dContext) {
		GameSelectLayer._cocos2dContext = _cocos2dContext;
	}
	public static Context get_cocos2dContext() {
		return _cocos2dContext;
	}
    
	/**
	 * Stage page for zone 1 (stages 1 to 8); StageLayer2 to 5 repeat the same layout and differ
	 * only in the unlock limit and the offset added to the stage number.
	 */
	static class StageLayer1 extends CCLayer {
		CGSize winSize = CCDirector.sharedDirector().displaySize();
		CCMenuItemImage stage[];
		
		public StageLayer1(){
			CreateBackGround();
			CreateStageMenu();			
		}
		public void CreateBackGround(){
			CCSprite ground = CCSprite.sprite("img/GameStageLayer.jpg");
			ground.setPosition(CGPoint.ccp(winSize.width/2,winSize.height/2));
			// Opacity runs from 0 to 255, so 80 dims the backdrop, and z-order 0 keeps it beneath
			// the menus added at z 2.
			ground.setOpacity(80);
			addChild(ground,0);
		}
		
		/**
		 * Builds eight stage buttons as one menu, disables those beyond MaxOpenStage, then adds a
		 * separate back menu.
		 */
		public void CreateStageMenu(){
			stage = new CCMenuItemImage[8];
			
			for (int i=1; i<9; i++){				
				// The selector is looked up by method name, so renaming StageSelectDone silently
				// breaks the button; the third image is what a disabled (locked) item shows.
				stage[i-1] = CCMenuItemImage.item("btn/stage/bt_stage_"+(i)+"_off.png",
						"btn/stage/bt_stage_"+(i)+"_on.png","btn/stage/bt_stage_lock.png", this, "StageSelectDone");				
			}	
			
			CCMenu stagemenu = CCMenu.menu(stage[0], stage[1], stage[2], stage[3],
					stage[4], stage[5], stage[6], stage[7]);
			stagemenu.setPosition(CGPoint.ccp(winSize.width/2 - 220, winSize.height/2 + 50));		
			int btnposX = 150;
			int cnt =0;
			// Places items relative to the menu origin in two rows of four: index 5 (i=2, j=2)
			// lands at (150, -100), and the rightmost column sits 450 points to the right.
			for (int i = 1; i < 3; i++) { 
				for(int j =1; j <5; j++){			
					stage[cnt].setPosition(CGPoint.make((j - 1) * btnposX, (i - 1) * (-100)));
					cnt++;
				}
			}			
			addChild(stagemenu,2);
			
			// With MaxOpenStage 3, 3 % 8 = 3, so indexes 3 to 7 lock and stages 1 to 3 stay
			// playable; at 0 every button locks, and at 8 or more none do.
			if(MaxOpenStage < 8){
				for(int i=MaxOpenStage % 8; i< stage.length; i++){
					stage[i].setIsEnabled(false);	
				}		
			}
			
			CCMenuItemImage back =  CCMenuItemImage.item("btn/bt_back.png",
					"btn/bt_back_on.png", this, "BackSelectDone");
			CCMenu backmenu = CCMenu.menu(back);
			// With the menu at (0, 0), the item position below is in absolute screen coordinates,
			// bottom right of centre.
			backmenu.setPosition(CGPoint.make(0, 0));
			back.setPosition(CGPoint.ccp(winSize.width/2 + 250,winSize.height/2 - 160));			
			addChild(backmenu,2);
		}
		
		/**
		 * Plays the click effect and returns to the zone page at multiplex index 0.
		 */
		public void BackSelectDone(Object sender){
			SoundEngine.sharedEngine().playEffect(get_cocos2dContext(), (R.raw.menu_btn));
			layer.switchTo(0);
		}
		
		/**
		 * Finds the pressed item by identity in the stage array; its index i is the stage within
		 * this zone.
		 */
		public void StageSelectDone(Object sender) {
			SoundEngine.sharedEngine().playEffect(get_cocos2dContext(), (R.raw.zone_stage_btn));
			CCMenuItemImage senderstage = (CCMenuItemImage) sender;
			for(int i=0; i<stage.length; i++){
				if(senderstage == stage[i]){
					// Stops the looping music, discards the engine, and preloads the map music
					// into a fresh shared engine before leaving the scene.
					SoundEngine.sharedEngine().stopSound();
					SoundEngine.purgeSharedEngine();
					SoundEngine.sharedEngine().preloadSound(GameSelectLayer.get_cocos2dContext(), R.raw.map_lastversion);
					// Global stage is i + 1 plus this zone's offset of 0 times 8, so the first
					// button starts stage 1.
					CCDirector.sharedDirector().replaceScene(GameAdventureLayer.scene(get_cocos2dContext(), MaxOpenStage, i+1+0*8));
				}
			}			
		}
		
	}
	
	/**
	 * Stage page for zone 2; unlike StageLayer1, its callbacks play no click effect.
	 */
	static class StageLayer2 extends CCLayer {
		CGSize winSize = CCDirector.sharedDirector().displaySize();
		CCMenuItemImage stage[];
		
		public StageLayer2(){
			CreateBackGround();
			CreateStageMenu();			
		}
		public void CreateBackGround(){
			CCSprite ground = CCSprite.sprite("img/GameStageLayer.jpg");
			ground.setPosition(CGPoint.ccp(winSize.width/2,winSize.height/2));
			ground.setOpacity(80);
			addChild(ground,0);
		}
		
		public void CreateStageMenu(){
			stage = new CCMenuItemImage[8];
			
			for (int i=1; i<9; i++){				
				stage[i-1] = CCMenuItemImage.item("btn/stage/bt_stage_"+(i)+"_off.png",
						"btn/stage/bt_stage_"+(i)+"_on.png","btn/stage/bt_stage_lock.png", this, "StageSelectDone");				
			}	
			
			CCMenu stagemenu = CCMenu.menu(stage[0], stage[1], stage[2], stage[3],
					stage[4], stage[5], stage[6], stage[7]);
			stagemenu.setPosition(CGPoint.ccp(winSize.width/2 - 220, winSize.height/2 + 50));		
			int btnposX = 150;
			int cnt =0;
			for (int i = 1; i < 3; i++) { 
				for(int j =1; j <5; j++){			
					stage[cnt].setPosition(CGPoint.make((j - 1) * btnposX, (i - 1) * (-100)));
					cnt++;
				}
			}			
			addChild(stagemenu,2);
			
			// MaxOpenStage 12 gives 12 % 8 = 4, leaving stages 9 to 12 open; at 8 the remainder 0
			// locks all eight, and at 16 or more none lock.
			if(MaxOpenStage < 16){
				for(int i=MaxOpenStage % 8; i< stage.length; i++){
					stage[i].setIsEnabled(false);	
				}		
			}
			
			CCMenuItemImage back =  CCMenuItemImage.item("btn/bt_back.png",
					"btn/bt_back_on.png", this, "BackSelectDone");
			CCMenu backmenu = CCMenu.menu(back);
			backmenu.setPosition(CGPoint.make(0, 0));
			back.setPosition(CGPoint.ccp(winSize.width/2 + 250,winSize.height/2 - 160));			
			addChild(backmenu,2);
		}
				
		public void BackSelectDone(Object sender){
			layer.switchTo(0);
		}
		
		public void StageSelectDone(Object sender) {
			CCMenuItemImage senderstage = (CCMenuItemImage) sender;
			for(int i=0; i<stage.length; i++){
				if(senderstage == stage[i]){
					SoundEngine.sharedEngine().stopSound();
					SoundEngine.purgeSharedEngine();
					SoundEngine.sharedEngine().preloadSound(GameSelectLayer.get_cocos2dContext(), R.raw.map_lastversion);
					// Offset 1 times 8, so index 0 maps to stage 9 and index 7 to stage 16.
					CCDirector.sharedDirector().replaceScene(GameAdventureLayer.scene(get_cocos2dContext(), MaxOpenStage, i+1+1*8));
				}
			}			
		}
		
	}
	
	/**
	 * Stage page for zone 3, covering global stages 17 to 24.
	 */
	static class StageLayer3 extends CCLayer {
		CGSize winSize = CCDirector.sharedDirector().displaySize();
		CCMenuItemImage stage[];
		
		public StageLayer3(){
			CreateBackGround();
			CreateStageMenu();			
		}
		public void CreateBackGround(){
			CCSprite ground = CCSprite.sprite("img/GameStageLayer.jpg");
			ground.setPosition(CGPoint.ccp(winSize.width/2,winSize.height/2));
			ground.setOpacity(80);
			addChild(ground,0);
		}
		
		public void CreateStageMenu(){
			stage = new CCMenuItemImage[8];
			
			for (int i=1; i<9; i++){				
				stage[i-1] = CCMenuItemImage.item("btn/stage/bt_stage_"+(i)+"_off.png",
						"btn/stage/bt_stage_"+(i)+"_on.png","btn/stage/bt_stage_lock.png", this, "StageSelectDone");				
			}	
			
			CCMenu stagemenu = CCMenu.menu(stage[0], stage[1], stage[2], stage[3],
					stage[4], stage[5], stage[6], stage[7]);
			stagemenu.setPosition(CGPoint.ccp(winSize.width/2 - 220, winSize.height/2 + 50));		
			int btnposX = 150;
			int cnt =0;
			for (int i = 1; i < 3; i++) { 
				for(int j =1; j <5; j++){			
					stage[cnt].setPosition(CGPoint.make((j - 1) * btnposX, (i - 1) * (-100)));
					cnt++;
				}
			}			
			addChild(stagemenu,2);
			
			// MaxOpenStage 19 gives remainder 3, so stages 17 to 19 stay open and indexes 3 to 7
			// lock.
			if(MaxOpenStage < 24){
				for(int i=MaxOpenStage % 8; i< stage.length; i++){
					stage[i].setIsEnabled(false);	
				}		
			}
			
			CCMenuItemImage back =  CCMenuItemImage.item("btn/bt_back.png",
					"btn/bt_back_on.png", this, "BackSelectDone");
			CCMenu backmenu = CCMenu.menu(back);
			backmenu.setPosition(CGPoint.make(0, 0));
			back.setPosition(CGPoint.ccp(winSize.width/2 + 250,winSize.height/2- 160));			
			addChild(backmenu,2);
		}
				
		public void BackSelectDone(Object sender){
			layer.switchTo(0);
		}
		
		public void StageSelectDone(Object sender) {
			CCMenuItemImage senderstage = (CCMenuItemImage) sender;
			for(int i=0; i<stage.length; i++){
				if(senderstage == stage[i]){
					SoundEngine.sharedEngine().stopSound();
					SoundEngine.purgeSharedEngine();
					SoundEngine.sharedEngine().preloadSound(GameSelectLayer.get_cocos2dContext(), R.raw.map_lastversion);
					// Index 2 here gives 2 + 1 + 16 = stage 19.
					CCDirector.sharedDirector().replaceScene(GameAdventureLayer.scene(get_cocos2dContext(), MaxOpenStage, i+1+2*8));
				}
			}			
		}
		
	}

	/**
	 * Stage page for zone 4, covering global stages 25 to 32 (offset 3 times 8).
	 */
	static class StageLayer4 extends CCLayer {
		CGSize winSize = CCDirector.sharedDirector().displaySize();
		CCMenuItemImage stage[];
		
		public StageLayer4(){
			CreateBackGround();
			CreateStageMenu();			
		}
		public void CreateBackGround(){
			CCSprite ground = CCSprite.sprite("img/GameStageLayer.jpg");
			ground.setPosition(CGPoint.ccp(winSize.width/2,winSize.height/2));
			ground.setOpacity(80);
			addChild(ground,0);
		}
		
		public void CreateStageMenu(){
			stage = new CCMenuItemImage[8];
			
			for (int i=1; i<9; i++){				
				stage[i-1] = CCMenuItemImage.item("btn/stage/bt_stage_"+(i)+"_off.png",
						"btn/stage/bt_stage_"+(i)+"_on.png","btn/stage/bt_stage_lock.png", this, "StageSelectDone");				
			}	
			
			CCMenu stagemenu = CCMenu.menu(stage[0], stage[1], stage[2], stage[3],
					stage[4], stage[5], stage[6], stage[7]);
			stagemenu.setPosition(CGPoint.ccp(winSize.width/2 - 220, winSize.height/2 + 50));		
			int btnposX = 150;
			int cnt =0;
			for (int i = 1; i < 3; i++) { 
				for(int j =1; j <5; j++){			
					stage[cnt].setPosition(CGPoint.make((j - 1) * btnposX, (i - 1) * (-100)));
					cnt++;
				}
			}			
			addChild(stagemenu,2);
			
			if(MaxOpenStage < 32){
				for(int i=MaxOpenStage % 8; i< stage.length; i++){
					stage[i].setIsEnabled(false);	
				}		
			}
			
			CCMenuItemImage back =  CCMenuItemImage.item("btn/bt_back.png",
					"btn/bt_back_on.png", this, "BackSelectDone");
			CCMenu backmenu = CCMenu.menu(back);
			backmenu.setPosition(CGPoint.make(0, 0));
			back.setPosition(CGPoint.ccp(winSize.width/2 + 250,winSize.height/2 - 160));			
			addChild(backmenu,2);
		}
				
		public void BackSelectDone(Object sender){
			layer.switchTo(0);
		}
		
		public void StageSelectDone(Object sender) {
			CCMenuItemImage senderstage = (CCMenuItemImage) sender;
			for(int i=0; i<stage.length; i++){
				if(senderstage == stage[i]){
					SoundEngine.sharedEngine().stopSound();
					SoundEngine.purgeSharedEngine();
					SoundEngine.sharedEngine().preloadSound(GameSelectLayer.get_cocos2dContext(), R.raw.map_lastversion);
					CCDirector.sharedDirector().replaceScene(GameAdventureLayer.scene(get_cocos2dContext(), MaxOpenStage, i+1+3*8));
				}
			}			
		}
		
	}

	/**
	 * Stage page for zone 5, covering global stages 33 to 40 (offset 4 times 8).
	 */
	static class StageLayer5 extends CCLayer {
		CGSize winSize = CCDirector.sharedDirector().displaySize();
		CCMenuItemImage stage[];
		
		public StageLayer5(){
			CreateBackGround();
			CreateStageMenu();			
		}
		public void CreateBackGround(){
			CCSprite ground = CCSprite.sprite("img/GameStageLayer.jpg");
			ground.setPosition(CGPoint.ccp(winSize.width/2,winSize.height/2));
			ground.setOpacity(80);
			addChild(ground,0);
		}
		
		public void CreateStageMenu(){
			stage = new CCMenuItemImage[8];
			
			for (int i=1; i<9; i++){				
				stage[i-1] = CCMenuItemImage.item("btn/stage/bt_stage_"+(i)+"_off.png",
						"btn/stage/bt_stage_"+(i)+"_on.png","btn/stage/bt_stage_lock.png", this, "StageSelectDone");				
			}	
			
			CCMenu stagemenu = CCMenu.menu(stage[0], stage[1], stage[2], stage[3],
					stage[4], stage[5], stage[6], stage[7]);
			stagemenu.setPosition(CGPoint.ccp(winSize.width/2 - 220, winSize.height/2 + 50));		
			int btnposX = 150;
			int cnt =0;
			for (int i = 1; i < 3; i++) { 
				for(int j =1; j <5; j++){			
					stage[cnt].setPosition(CGPoint.make((j - 1) * btnposX, (i - 1) * (-100)));
					cnt++;
				}
			}			
			addChild(stagemenu,2);
			
			// MaxOpenStage 35 gives remainder 3, opening stages 33 to 35; at 40 or more all eight
			// are enabled.
			if(MaxOpenStage < 40){
				for(int i=MaxOpenStage % 8; i< stage.length; i++){
					stage[i].setIsEnabled(false);	
				}		
			}
			
			CCMenuItemImage back =  CCMenuItemImage.item("btn/bt_back.png",
					"btn/bt_back_on.png", this, "BackSelectDone");
			CCMenu backmenu = CCMenu.menu(back);
			backmenu.setPosition(CGPoint.make(0, 0));
			back.setPosition(CGPoint.ccp(winSize.width/2 + 250,winSize.height/2 - 160));			
			addChild(backmenu,2);
		}
				
		public void BackSelectDone(Object sender){
			layer.switchTo(0);
		}
		
		public void StageSelectDone(Object sender) {
			CCMenuItemImage senderstage = (CCMenuItemImage) sender;
			for(int i=0; i<stage.length; i++){
				if(senderstage == stage[i]){
					SoundEngine.sharedEngine().stopSound();
					SoundEngine.purgeSharedEngine();
					SoundEngine.sharedEngine().preloadSound(GameSelectLayer.get_cocos2dContext(), R.raw.map_lastversion);
					CCDirector.sharedDirector().replaceScene(GameAdventureLayer.scene(get_cocos2dContext(), MaxOpenStage, i+1+4*8));
				}
			}			
		}
		
	}
	
	/**
	 * Page 0 of the multiplex: five zone buttons unlocked by MaxOpenStage, a back button to the
	 * main scene, and a bezier hop loop for the sprite held in kingimg.
	 */
	static class ZoneLayer extends CCLayer{
		CGSize winSize = CCDirector.sharedDirector().displaySize();
		CCMenuItemImage zone[];
		CCMenu zonemenu;
		CCSprite kingimg;
		CCBezierTo[] kingmove;
		CGPoint[] midpoint1;
		CGPoint[] midpoint2;
		CGPoint[] endpoint;
		int tmpkingpos;
		int kingmovecnt;
		
		public ZoneLayer(){
			CreateBackGround();
			CreateZoneMenu();
			creatRoot();
		}			
		public void CreateBackGround(){
			CCSprite ground = CCSprite.sprite("img/GameStageLayer.jpg");
			ground.setPosition(CGPoint.ccp(winSize.width/2,winSize.height/2));
			ground.setOpacity(80);
			addChild(ground,0);
		}
		
			
		/**
		 * Lays the five zone buttons out in one centred row, locks zones whose first stage is
		 * above MaxOpenStage, and adds the back menu.
		 */
		public void CreateZoneMenu(){
			int openZoneCount;
			zone = new CCMenuItemImage[5];
			
			for(int i=1; i<6; i++){
				// Zone buttons reuse the stage images numbered 1 to 5, and the tag stores the
				// zero-based zone index.
				zone[i-1]= CCMenuItemImage.item("btn/stage/bt_stage_"+i+"_off.png",	
						"btn/stage/bt_stage_"+i+"_on.png", "btn/stage/bt_stage_lock.png", this,	"ZoneSelectDone");
				zone[i-1].setTag(i-1);
			}
			
			zonemenu = CCMenu.menu(zone[0], zone[1], zone[2], zone[3],zone[4]);
			zonemenu.setPosition(CGPoint.ccp(winSize.width/2, winSize.height/2));
			 zonemenu.alignItemsHorizontally(50); //위치 정렬				
			 addChild(zonemenu,2);
			 zonemenu.setIsTouchEnabled(true);
			 
			
			 // Each zone covers eight stages, and openZoneCount is the number of open zones.
			 // MaxOpenStage 20 gives openZoneCount 3, so zones 4 and 5 are disabled below and
			 // tmpkingpos is 2.
			 if(MaxOpenStage < 9) 		openZoneCount = 1;
			 else if(MaxOpenStage < 17) openZoneCount = 2;
			 else if(MaxOpenStage < 25) openZoneCount = 3;
			 else if(MaxOpenStage < 33) openZoneCount = 4;
			 else 						openZoneCount = 5;			 
			
			// Zero-based index of the highest open zone, which runKing decrements on each hop.
			tmpkingpos = openZoneCount-1;			 
			
			// Locks every zone from index openZoneCount upward, so when openZoneCount is 5 nothing
			// is locked.
			for(int i=openZoneCount; i <zone.length; i++){
				zone[i].setIsEnabled(false); 
			}
			
			CCMenuItemImage back =  CCMenuItemImage.item("btn/bt_back.png",
					"btn/bt_back_on.png", this, "BackSelectDone");
			CCMenu backmenu = CCMenu.menu(back);
			backmenu.setPosition(CGPoint.make(0, 0));
			back.setPosition(CGPoint.ccp(winSize.width/2 + 250,winSize.height/2 - 160));			
			addChild(backmenu,2);
		}
		
		/**
		 * Plays the click effect, then stops and purges the engine, preloads the map music into
		 * the new engine, and replaces this scene with GameMainLayer.
		 */
		public void BackSelectDone(Object sender){
			SoundEngine.sharedEngine().playEffect(get_cocos2dContext(), (R.raw.menu_btn));
			SoundEngine.sharedEngine().stopSound();
			SoundEngine.purgeSharedEngine();
			SoundEngine.sharedEngine().preloadSound(GameSelectLayer.get_cocos2dContext(), R.raw.map_lastversion);
			CCDirector.sharedDirector().replaceScene(GameMainLayer.scene(get_cocos2dContext(), MaxOpenStage));
		}

		
		public void creatRoot(){
		}

		
		
		/**
		 * A zone at index i switches to multiplex page i + 1, its StageLayer; locked zones never
		 * fire this callback.
		 */
		public void ZoneSelectDone(Object sender){
			SoundEngine.sharedEngine().playEffect(get_cocos2dContext(), (R.raw.zone_stage_btn));
			CCMenuItemImage senderzone = (CCMenuItemImage) sender;
			for(int i=0; i<zone.length; i++){
				if(senderzone == zone[i]){
					layer.switchTo(i+1);
				}
			}
		}
		
		
		
		
		
		/**
		 * Starts one hop only while kingmovecnt is positive; when it reaches 0 the hop loop stops.
		 */
		public void runKing(int kingpos){
			CCBezierConfig bezier = new CCBezierConfig();
			bezier.controlPoint_1 = CGPoint.ccp(50, 100);
			bezier.controlPoint_2 = CGPoint.ccp(50, -100);
			bezier.endPosition = CGPoint.ccp(0, 0);
			// CCBezierBy moves relative to the current position, and with an end offset of (0, 0)
			// the sprite arcs through the control points and is back where it started after 1
			// second.
			CCBezierBy kingmove = CCBezierBy.action(1, bezier);
			
			// Each pass decrements both counters and queues kingmoveDone(), which calls runKing again,
			// so the hop repeats until kingmovecnt reaches 0.
			if(kingmovecnt > 0){
				kingmovecnt--;
				tmpkingpos--;
				CCSequence seq = CCSequence.actions(kingmove,CCCallFuncN.action(this, "kingmoveDone"));
				kingimg.runAction(seq);
			}
		}
		
		/**
		 * Called by CCCallFuncN after each hop and starts the next one through runKing.
		 */
		public void kingmoveDone(Object sender){

			runKing(tmpkingpos);
			
		}
		
	}
	
	
}
