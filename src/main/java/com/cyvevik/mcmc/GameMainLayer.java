/*
 * Builds the main menu scene as a multiplexer of four sibling layers (main, option, help and
 * credit) at indices 0 to 3. The scene factory that takes a context stores it, preloads the click
 * effect and starts the looping menu music. Every inner layer's button callbacks read that stored
 * context and switch pages through the shared static multiplexer. Start leaves the menu by
 * stopping sound and replacing the scene with the stage-select scene.
 */
package com.cyvevik.mcmc;

import android.content.Context;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCMultiplexLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class GameMainLayer extends CCLayer {

	/**
	 * Each scene call reassigns this, so callbacks act on the most recently built multiplexer. The
	 * order passed to CCMultiplexLayer.node fixes the indices used with switchTo.
	 */
	public static CCMultiplexLayer layer;
	private static Context _cocos2dContext;
	static Context c;
	static int MaxOpenStage;
	/**
	 * Builds the same page set without setting the context or touching sound, so it relies on an
	 * earlier call of the other scene method. Otherwise the click callbacks pass whatever context
	 * is stored, possibly null.
	 */
	public static CCScene scene(){

		CCScene scene = CCScene.node();

	      layer = CCMultiplexLayer.node(new MainLayer(), new OptionLayer(ccColor4B.ccc4(255, 255, 255, 0)),new HelpLayer(),new CreditLayer());
	      scene.addChild(layer, 1);
	      return scene;
	  }	
	
	public static CCScene scene(Context cocos2dContext, int _MaxOpenStage){

	      GameMainLayer.set_cocos2dContext(cocos2dContext);
	      // Preloading here means the first button press plays the click without loading it at
	      // that moment.
	      SoundEngine.sharedEngine().preloadEffect(GameMainLayer.get_cocos2dContext(),R.raw.menu_btn);
	      SoundEngine.sharedEngine().setSoundVolume(0.5f);
	      SoundEngine.sharedEngine().setEffectsVolume(1.0f);
		  // The final true makes the menu music loop until Start stops it.
		  SoundEngine.sharedEngine().playSound(GameMainLayer.get_cocos2dContext(), R.raw.vs_main_lastversion, true);
	      MaxOpenStage = _MaxOpenStage;

		CCScene scene = CCScene.node();
	      
	      // The four layers are constructed now, so each page's sprites and menu exist before any
	      // switch.
	      layer = CCMultiplexLayer.node(new MainLayer(), new OptionLayer(ccColor4B.ccc4(255, 255, 255, 0)),new HelpLayer(),new CreditLayer());
	      scene.addChild(layer, 1);
	      return scene;
	  }
	protected GameMainLayer( ) {
		this.setIsTouchEnabled( true );
	}

	public static void set_cocos2dContext(Context cocos2dContext) {
		GameMainLayer._cocos2dContext = cocos2dContext;
	}
	public static Context get_cocos2dContext() {
		return _cocos2dContext;
	}
	static class OptionLayer extends CCColorLayer{

		CGSize winSize = CCDirector.sharedDirector().displaySize();
		public OptionLayer( ccColor4B color ){
			super(color);
			CreateBackGround();
			CreateMenu();
		}

		public void CreateBackGround(){
			CCSprite ground = CCSprite.sprite("img/GameMainLayer.jpg");
			ground.setPosition(CGPoint.ccp(winSize.width/2, winSize.height/2));
			// Opacity 100 of 255 shows the background dimmed under the back button.
			ground.setOpacity(100);
			this.addChild(ground,0);
		}

		public void CreateMenu(){
			CCMenuItem[] Optionitem={
					CCMenuItemImage.item("btn/bt_back.png", "btn/bt_back_on.png", this, "menuCallback")
			};
			CCMenu menu = CCMenu.menu(Optionitem[0]);
			// With the menu at the origin, item positions are in the layer's own coordinates.
			menu.setPosition(	CGPoint.make(0, 0));
			Optionitem[0].setPosition(CGPoint.ccp(winSize.width/2+200, winSize.height/2-100));
			this.addChild( menu ,1);
			menu.setIsTouchEnabled(true);
		}
		public void menuCallback(Object sender){
			SoundEngine.sharedEngine().playEffect(GameMainLayer.get_cocos2dContext(), R.raw.menu_btn);
			// Index 0 returns to the main page.
			layer.switchTo(0);
		}
	}


	static class HelpLayer extends CCLayer{

		CGSize winSize = CCDirector.sharedDirector().displaySize();
		CCSprite ground1,ground2,ground3;
		/**
		 * Counts presses on the help button: 0 shows page 1, 1 shows page 2, and 2 shows page 3.
		 */
		int helpPage = 0;
		public HelpLayer(){
			CreateBackGround();
			CreateMenu();
		}

		public void CreateBackGround(){
			// Initial z-orders 3, 2, 1 stack help1 on top, so the first page is shown first.
			ground1 = CCSprite.sprite("img/help1.png");
			ground1.setPosition(CGPoint.ccp(winSize.width/2, winSize.height/2));
			this.addChild(ground1,3);

			ground2 = CCSprite.sprite("img/help2.png");
			ground2.setPosition(CGPoint.ccp(winSize.width/2, winSize.height/2));
			this.addChild(ground2,2);

			ground3 = CCSprite.sprite("img/help3.png");
			ground3.setPosition(CGPoint.ccp(winSize.width/2, winSize.height/2));
			this.addChild(ground3,1);
		}

		public void CreateMenu(){
			CCMenuItem[] Helpitem = {CCMenuItemImage.item("btn/5.png", "btn/5.png", this, "menuCallback")};
			CCMenu menu = CCMenu.menu(Helpitem[0]);
			menu.setPosition(	CGPoint.make(0, 0));

			Helpitem[0].setPosition(CGPoint.ccp(winSize.width/2+300, winSize.height/2));

			// Z-order 10 keeps the button above every page, whose z-orders reach at most 6.
			this.addChild( menu ,10);
			menu.setIsTouchEnabled(true);
		}
		// Each press brings the next help page to the front; after the last page the order is reset.
		public void menuCallback(Object sender){
			if(helpPage==0){
				SoundEngine.sharedEngine().playEffect(GameMainLayer.get_cocos2dContext(), R.raw.menu_btn);
				// Z 5 lifts page 2 above page 1 at 3.
				this.reorderChild(ground2,5);
				helpPage+=1;
			}
			else if(helpPage==1){
				SoundEngine.sharedEngine().playEffect(GameMainLayer.get_cocos2dContext(), R.raw.menu_btn);
				// Z 6 lifts page 3 above page 2 at 5.
				this.reorderChild(ground3,6);
				helpPage+=1;
			}

			else if(helpPage==2){
				// Restoring 3, 2, 1 and clearing helpPage makes the next visit start on page 1
				// again.
				this.reorderChild(ground1,3);
				this.reorderChild(ground2,2);
				this.reorderChild(ground3,1);
				helpPage=0;
				SoundEngine.sharedEngine().playEffect(GameMainLayer.get_cocos2dContext(), R.raw.menu_btn);
				layer.switchTo(0);
			}


		}
	}

	static class CreditLayer extends CCLayer{
		CGSize winSize = CCDirector.sharedDirector().displaySize();
		public CreditLayer()
		{
			CreateBackGround();
			CreateMenu();
		}
		public void CreateBackGround()
		{
			CCSprite ground = CCSprite.sprite("img/credit.png");
			ground.setPosition(CGPoint.ccp(winSize.width/2, winSize.height/2));
			this.addChild(ground,0);
		}

		public void CreateMenu()
		{
			CCMenuItem[] Credititem = {CCMenuItemImage.item("btn/bt_back.png", "btn/bt_back_on.png", this, "menuCallback")};
			CCMenu menu = CCMenu.menu(Credititem[0]);
			menu.setPosition(CGPoint.make(0, 0));
			Credititem[0].setPosition(CGPoint.ccp(winSize.width/2+270, winSize.height/2-130));
			this.addChild( menu ,1);
			menu.setIsTouchEnabled(true);
		}
		public void menuCallback(Object sender)
		{
			SoundEngine.sharedEngine().playEffect(GameMainLayer.get_cocos2dContext(), R.raw.menu_btn);
			layer.switchTo(0);
		}
	}
	/**
	 * Page 0 of the multiplexer, and the one every other page returns to.
	 */
	static class MainLayer extends CCLayer{
		CGSize winSize = CCDirector.sharedDirector().displaySize();

		public MainLayer(){
			CreateBackGround();
			CreateMenu(); 
		}
		public void CreateBackGround()
		{
			CCSprite ground = CCSprite.sprite("img/GameMainLayer.jpg");
			ground.setPosition(CGPoint.ccp(winSize.width/2, winSize.height/2));
			this.addChild(ground,0);
		}

		public void CreateMenu(){
			CCMenuItem[] Mainitem = {
					CCMenuItemImage.item( "btn/bt_start.png", "btn/bt_start_on.png", this, "menuCallbackStart"),
					CCMenuItemImage.item( "btn/bt_help.png", "btn/bt_help_on.png", this, "menuCallbackHelp"),
					CCMenuItemImage.item( "btn/bt_credit.png", "btn/bt_credit_on.png", this, "menuCallbackCredit")
			};
			CCMenu menu = CCMenu.menu(Mainitem[0],Mainitem[1],Mainitem[2]);
			menu.setPosition(	CGPoint.make(0, 0));
			// Start, Help and Credit stack 50 units apart, 200 left of the centre.
			Mainitem[0].setPosition(CGPoint.ccp(winSize.width/2-200, winSize.height/2));
			Mainitem[1].setPosition(CGPoint.ccp(winSize.width/2-200, winSize.height/2-50));
			Mainitem[2].setPosition(CGPoint.ccp(winSize.width/2-200, winSize.height/2-100));
			this.addChild( menu ,1);
			menu.setIsTouchEnabled(true);
		}
		public void menuCallbackStart(Object sender){
			SoundEngine.sharedEngine().playEffect(GameMainLayer.get_cocos2dContext(), R.raw.menu_btn);
			// Music is stopped and the shared sound engine purged before leaving, so the menu
			// music does not continue into stage select.
			SoundEngine.sharedEngine().stopSound();
			SoundEngine.purgeSharedEngine();
			// MaxOpenStage is the value stored by the last context-taking scene call.
			CCDirector.sharedDirector().replaceScene(GameSelectLayer.scene(GameMainLayer.get_cocos2dContext(),MaxOpenStage));
		}
		public void menuCallbackOption(Object sender){
			SoundEngine.sharedEngine().playEffect(GameMainLayer.get_cocos2dContext(), R.raw.menu_btn);
			layer.switchTo(1);
		}
		public void menuCallbackHelp(Object sender){
			SoundEngine.sharedEngine().playEffect(GameMainLayer.get_cocos2dContext(), R.raw.menu_btn);
			layer.switchTo(2);
		}
		public void menuCallbackCredit(Object sender){
			SoundEngine.sharedEngine().playEffect(GameMainLayer.get_cocos2dContext(), R.raw.menu_btn);
			layer.switchTo(3);
		}
	}
}
