/*
 * Shows a logo that fades in on a white layer, then hands over to the main menu scene after a 0.6
 * s delay or on a touch. scene stores the context and stage count in static fields that the later
 * switch reads, so it must run before the layer is built.
 */
package com.cyvevik.mcmc;

import android.content.Context;
import android.view.MotionEvent;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class GameLogoLayer extends CCColorLayer {
	
	private static Context _cocos2dContext;
	protected CGSize winSize = CCDirector.sharedDirector().displaySize();
	static int MaxOpenStage;
	
	protected GameLogoLayer(ccColor4B color) {
		super(color);
		
		this.setIsTouchEnabled( true );
		
		 CreateBackGround();
		 // CCCallFunc finds gamelogoDone by name, so renaming that method breaks the timed switch;
		 // the switch is due at 0.6 s, before the 1.0 s fade-in has finished.
		 this.runAction(CCSequence.actions(CCDelayTime.action(0.6f),CCCallFunc.action(this, "gamelogoDone")));
	}
	
	public static CCScene scene(Context cocos2dContext , int _MaxOpenStage)
    {
         GameLogoLayer.set_cocos2dContext(cocos2dContext);
         MaxOpenStage = _MaxOpenStage;
         CCScene scene = CCScene.node();
         GameLogoLayer layer = new GameLogoLayer( ccColor4B.ccc4(255, 255, 255, 255) );
         scene.addChild(layer);
         return scene;
   }
	public void CreateBackGround(){
		CCSprite ground = CCSprite.sprite("img/png_dgu_logo.png");
		ground.setPosition(CGPoint.ccp(winSize.width/2, winSize.height/2));
		// Opacity starts at 0 so CCFadeIn ramps it up to full.
		ground.setOpacity(0);
		this.addChild(ground,0);
		
		ground.setOpacity(0);
		ground.runAction(CCFadeIn.action(1.0f));
	}
	public void gamelogoDone(){
		CCDirector.sharedDirector().replaceScene(GameMainLayer.scene(GameLogoLayer.get_cocos2dContext(),MaxOpenStage));
	}
	
	@Override
	public boolean ccTouchesBegan( MotionEvent event ) 
	{
		// Passes the same stored context and stage count as the timed path.
		CCDirector.sharedDirector().replaceScene(GameMainLayer.scene(GameLogoLayer.get_cocos2dContext(),MaxOpenStage));
		return true;
	}
	public static void set_cocos2dContext(Context cocos2dContext) {
		GameLogoLayer._cocos2dContext = cocos2dContext;
	}
	public static Context get_cocos2dContext() {
		return _cocos2dContext;
	}
}
