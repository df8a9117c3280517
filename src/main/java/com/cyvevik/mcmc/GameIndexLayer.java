/*
 * Builds an index screen of animated character and monster sprites, each with a description image,
 * chosen from grids of slot buttons. scene() stores the Android context and the two stage counts
 * in static fields and starts a looping background sound. It then wraps three inner layers in a
 * CCMultiplexLayer kept in the static field layer, and the layers move between each other with
 * layer.switchTo(0, 1 or 2). The inner layers read the context and counts from those statics while
 * they are being built, so the fields must be set first, as scene() does. The main layer's back
 * button resets the sound engine and replaces the scene with the adventure scene, passing the same
 * counts back.
 */
package com.cyvevik.mcmc;

import android.content.Context;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCMultiplexLayer;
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

//キャラクター、モンスター紹介
public class GameIndexLayer extends CCLayer
{
	/**
	 * Set by scene() and copied by the inner layers' constructors through GetMaxOpenStage; it
	 * decides which slot buttons stay enabled.
	 */
	static int MaxOpenStage;
	/**
	 * Not used for display here; it is copied by the inner layers and passed back unchanged to the
	 * adventure scene.
	 */
	static int StageNUM;
	// メインレイヤー:0
		// キャラクター紹介レイヤー:1
		// モンスター紹介レイヤー:2
	public static CCMultiplexLayer layer;
	/**
	 * Every sound call in the inner layers reads this, so it must be set before any of them is
	 * constructed.
	 */
	static private Context _cocos2dContext;

	/**
	 * Read once, when the object is created, from the director's display size.
	 */
	CGSize winSize = CCDirector.sharedDirector().displaySize();
	/**
	 * scene() never creates an instance of this outer class; it only builds the three inner
	 * layers.
	 */
	protected GameIndexLayer()
	{
		// Indexシーンでのタッチイベントを許可
		this.setIsTouchEnabled(true);
	}

	// 画面をセット 音楽を奏で始める(BGM) + 引継ぎを読み込む + indexmain,indexcha,indexmonレイヤーを追加
	public static CCScene scene(Context cocos2dContext, int _MaxOpenStage, int _StageNUM)
	{
		// Stored first because the next line reads the static field, and indexMain's constructor
		// preloads effects with it.
		set_cocos2dContext(cocos2dContext);
		// BGMを再生
		SoundEngine.sharedEngine().playSound(_cocos2dContext, R.raw.map_lastversion, true);
		// Both counts are assigned before the layers are built on the following lines, because
		// indexCha and indexMon copy them in their constructors.
		MaxOpenStage = _MaxOpenStage;
		StageNUM = _StageNUM;
		CCScene scene = CCScene.node();

		// The argument order fixes the switchTo indices: 0 is indexMain, 1 is indexCha and 2 is
		// indexMon. Java evaluates the arguments left to right, so indexMain is constructed first.
		// Each call to scene() replaces the static reference with a new multiplex layer.
		layer = CCMultiplexLayer.node(new indexMain(), new indexCha(), new indexMon());

		scene.addChild(layer, 1);
		return scene;
	}

	// サウンド再生用のコンテキストを保存
	public static void set_cocos2dContext(Context _cocos2dContext)
	{
		GameIndexLayer._cocos2dContext = _cocos2dContext;
	}

	// サウンド再生用のコンテキストを取得
	public static Context get_cocos2dContext()
	{
		return _cocos2dContext;
	}

	public static int GetMaxOpenStage()
	{
		return MaxOpenStage;
	}

	public static int GetStageNUM()
	{
		return StageNUM;
	}

	// ----------------------------------------------------------
	// indexMainレイヤー
	// メインレイヤー (Tag = 0)
	static class indexMain extends CCLayer
	{
		/**
		 * Read once, when the layer is created; all positions below are offsets from the screen
		 * centre.
		 */
		CGSize winSize = CCDirector.sharedDirector().displaySize();
		CCSprite indexmon,indexcha;
		public indexMain()
		{
			
			// The click effects are preloaded here because the buttons of all three layers play
			// them, and this constructor runs before the other two.
			SoundEngine.sharedEngine().preloadEffect(_cocos2dContext, R.raw.slot_btn); 
			SoundEngine.sharedEngine().preloadEffect(_cocos2dContext, R.raw.menu_btn); 
			CreateBackgound();
			CreateMenu();
		}
		
		public void CreateBackgound()
		{
			// The background is centred at z 0, so every later child draws on top of it.
			CCSprite ground = CCSprite.sprite("img/index_char/indexmain.png");
			ground.setPosition(CGPoint.ccp(winSize.width/2,winSize.height/2));
			addChild(ground,0);
			
			CCSprite indexTitle = CCSprite.sprite("btn/bt_index.png");
			indexTitle.setPosition(CGPoint.ccp(winSize.width/2-10,winSize.height/2 +190));
			indexTitle.setScale(0.8f);
			addChild(indexTitle);
		}

		public void CreateMenu()
		{
			// アイテムのアニメーションを先にここで作っちゃいましょう
			CCMenuItem[] Mainitem = new CCMenuItem[3];
			float h = 0, w = 0;

			// 以下キャラクター
			CCSpriteSheet AllSheetC = CCSpriteSheet.spriteSheet("img/character/cha1_total.png");
			// The sheet is treated as 4 columns by 3 rows, and the cell size comes from the
			// texture size. For example, a 280x225 texture gives 70x75 cells.
			w = AllSheetC.getTexture().getWidth() / 4; // スプライトの幅を求めます
			h = AllSheetC.getTexture().getHeight() / 3; // スプライトの高さを求めます			
			// The sprite starts on the top-left cell of the sheet.
			indexcha = CCSprite.sprite(AllSheetC, CGRect.make(0, 0, w, h));

			// The sprite is a child of the sheet it was cut from, so it is drawn in one batch with
			// that sheet's texture.
			AllSheetC.addChild(indexcha);

			// スプライトをループさせて動きを表示させたい場合はここに作るのみ
			CCAnimation idleAnimationC = CCAnimation.animation("idle", 0.2f);
			// スプライトの位置をセットします
			indexcha.setPosition(CGPoint.ccp(winSize.width / 2 - 200,winSize.height / 2 - 40));
			// ループしますが、フレームに使うのは1段目の4コマのみです
			for (int j = 0; j < 8; j++)
			{
				// tempCountを「j」を4で割った（余り）で取得します
				int tempCount = j % 4;
				// tempRowを「j」を4で割った（商）で取得します
				float tempRow = j / 4;
				// j が4未満だったら
				if (j < 4)
				{
					// ↑のtempCount、tempRowと上記で取得した「w」、「h」を利用して、アニメーションのフレームを作成します
					CCSpriteFrame _idleframe = CCSpriteFrame.frame(AllSheetC.getTexture(),
							CGRect.make(tempCount * w, tempRow * h, w, h), CGPoint.ccp(0, 0));

					// ↑で作成したアニメーションフレームをアニメーションに加えていきます
					// j = 0 (一番左上)から「3」(1段目の右端)までの部分のフレーム
					// CCSpriteFrameオブジェクトでそれをadd(加える)していきます・・・
					idleAnimationC.addFrame(_idleframe);
				}
			}
			// ↑で作っていったアニメーションをAction化します（idleA)
			CCAnimate idleActionC = CCAnimate.action(idleAnimationC);
			// リピートさせたい場合は、↑で作ったアクションをCCRepeatForeverで纏めてリピート用のアクションを作成します。「idle」
			CCRepeatForever idleC = CCRepeatForever.action(idleActionC);

			// スプライトをシーンに加えてあげます
			addChild(AllSheetC,10);

			// 実際のCCScene（このコードはレイヤーですが・・・）に動きを「run」で加えてあげます
			indexcha.runAction(idleC);
			// ここまでキャラクター
			// *********************************************************************************************************************************			
			
			CCSpriteSheet AllSheetM = CCSpriteSheet.spriteSheet("img/monster/mon1_total.png");
			// スプライトシートの最初のコマ(70x75)でスプライトを作成します
			indexmon = CCSprite.sprite(AllSheetM, CGRect.make(0, 0, 70, 75));
			// indexの作成とスプライトシートに追加します
			AllSheetM.addChild(indexmon);
			// 0.2f is the delay per frame, so the four frames added below make one 0.8-second
			// cycle.
			CCAnimation idleAnimationM = CCAnimation.animation("idle", 0.2f);
			// スプライトの位置をセットします
			indexmon.setPosition(CGPoint.ccp(winSize.width / 2 +210,winSize.height / 2 - 30));
			// j runs from 0 to 7, but only j < 4 adds a frame, so tempRow is always 0. The frames
			// are therefore the top-row cells at x = 0, 70, 140 and 210.
			for (int j = 0; j < 8; j++)
			{
				// tempCountを「j」を4で割った（余り）で取得します
				int tempCount = j % 4;
				// tempRowを「j」を4で割った（商）で取得します
				float tempRow = j / 4;
				// j が4未満だったら
				if (j < 4)
				{
					// ↑のtempCount、tempRowとコマのサイズ(70x75)を利用して、アニメーションのフレームを作成します
					CCSpriteFrame _idleframe = CCSpriteFrame.frame(AllSheetM.getTexture(),
							CGRect.make(tempCount * 70, tempRow * 75, 70, 75), CGPoint.ccp(0, 0));

					// ↑で作成したアニメーションフレームをアニメーションに加えていきます
					// j = 0 (一番左上)から「3」(1段目の右端)までの部分のフレーム
					// CCSpriteFrameオブジェクトでそれをadd(加える)していきます・・・
					idleAnimationM.addFrame(_idleframe);
				}
			}
			// ↑で作っていったアニメーションをAction化します（idleA)
			CCAnimate idleActionM = CCAnimate.action(idleAnimationM);
			// リピートさせたい場合は、↑で作ったアクションをCCRepeatForeverで纏めてリピート用のアクションを作成します。「idle」
			CCRepeatForever idleM = CCRepeatForever.action(idleActionM);

			// スプライトをシーンに加えてあげます
			addChild(AllSheetM, 10);

			// 実際のCCScene（このコードはレイヤーですが・・・）に動きを「run」で加えてあげます
			indexmon.runAction(idleM);
			
			// Callbacks are given as method names on this, so the methods below must keep exactly
			// these names.
			Mainitem[0] = CCMenuItemImage.item("img/index_char/char_index.png","img/index_char/char_index.png",this,"GoCharacterIndex");
			Mainitem[1] = CCMenuItemImage.item("img/index_mon/mon_index.png","img/index_mon/mon_index.png", this, "GoMonsterIndex");
			// アドベンチャー画面に戻る
			Mainitem[2] = CCMenuItemImage.item("btn/bt_back.png", "btn/bt_back_on.png", this, "GoAdventure");


			// Create the menu
			CCMenu menu = CCMenu.menu( Mainitem[0],Mainitem[1],Mainitem[2]);
			// The menu sits at the origin, so the item positions set below are plain screen
			// coordinates.
			menu.setPosition(CGPoint.make(0, 0));

			Mainitem[0].setPosition(CGPoint.ccp(winSize.width/2-200,winSize.height/2-50));
			Mainitem[1].setPosition(CGPoint.ccp(winSize.width/2+200,winSize.height/2-50));
			
			Mainitem[2].setPosition(CGPoint.ccp(winSize.width/2+260,winSize.height/2 + 180));
			
			addChild(menu, 1);

			// Touch is enabled explicitly on the menu so its three items react to taps.
			menu.setIsTouchEnabled(true);
		}

		/**
		 * Plays the click, stops the background sound, and then resets the engine before switching
		 * to the adventure scene with the same counts.
		 */
		public void GoAdventure(Object sender)
		{
			SoundEngine.sharedEngine().playEffect(_cocos2dContext, R.raw.menu_btn);
			SoundEngine.sharedEngine().stopSound();
			// After the purge, the sharedEngine() call on the next line gets a new engine, so the
			// map sound is preloaded into that one.
			SoundEngine.purgeSharedEngine();
			SoundEngine.sharedEngine().preloadSound(_cocos2dContext, R.raw.map_lastversion);
			CCDirector.sharedDirector().replaceScene(GameAdventureLayer.scene(_cocos2dContext, MaxOpenStage, StageNUM));
			
		}
		
		// キャラクター説明レイヤーへの繋ぎ
		public void GoCharacterIndex(Object sender)
		{
			SoundEngine.sharedEngine().playEffect(get_cocos2dContext(), R.raw.menu_btn);
			// Index 1 is indexCha, the second layer passed to CCMultiplexLayer.node.
			layer.switchTo(1);
		}
		
		// モンスター説明レイヤーへの繋ぎ
		public void GoMonsterIndex(Object sender)
		{
			SoundEngine.sharedEngine().playEffect(get_cocos2dContext(), R.raw.menu_btn);
			// Index 2 is indexMon.
			layer.switchTo(2);
		}
	}
	// end of indexMain
	
	
	// レイヤータグ1
	static class indexCha extends CCLayer
	{
		/**
		 * Read once, when the layer is created.
		 */
		CGSize winSize = CCDirector.sharedDirector().displaySize();		
		CCMenuItem[] IndexCharItem;
		CCMenu IndexCharTable1,IndexCharTable2;
		CCMenuItem GoIndexMain,GoNextSlotItem;
		
		// 付け外し問題 ****************
		static int MaxStageOpen;
		static int StageNUM;
		
		CCMenu GoNextSlotMenu;
		
		// キャラクター一覧 ************************
		CCSpriteSheet[] AllSheet;
		/**
		 * All of these arrays have 36 entries. Entry i matches file number i+1 and slot button
		 * IndexCharItem[i].
		 */
		CCSprite[] indexchar;	
		CCSprite[] char_desc; // インデックス説明
		CCAnimation [] idleAnimation;
		/**
		 * Reused for each sheet in turn while indexcharAni runs.
		 */
		float w, h;
		CCSpriteFrame [] _idleframe;		
		CCAnimate [] idleAction;
		CCRepeatForever [] idle;	
		
		// 付け外し問題 ******************************************************
		CCMenu indexMain;
		
		// 2ページ
		enum SLOTPAGE
		{
			PAGE1, PAGE2
		}
		;

		/**
		 * Holds the current page: PAGE1 shows slot items 0–19 and PAGE2 shows items 20–35.
		 */
		SLOTPAGE SP;
	
		/**
		 * IndexInit must run after CreateMenu, because it changes the IndexCharItem entries that
		 * CreateMenu creates.
		 */
		public indexCha()
		{	
			MaxStageOpen = GameIndexLayer.GetMaxOpenStage();
			StageNUM = GameIndexLayer.GetStageNUM();
			SP = SLOTPAGE.PAGE1;
			
			indexcharAni();		
			CreateBackgound();
			CreateMenu();
			IndexInit();
		}
		
		public void indexcharAni()
		{
			AllSheet = new CCSpriteSheet[36];
			indexchar = new CCSprite[36];
			char_desc = new CCSprite[36];
			idleAnimation = new CCAnimation[36];			
			_idleframe = new CCSpriteFrame[36];
			idleAction = new CCAnimate[36];
			idle = new CCRepeatForever[36];			
			for(int i=0; i<36; i++)
			{
				h = 0; w = 0;
				// Loads cha1_total.png through cha36_total.png, one sheet per slot.
				AllSheet[i] = CCSpriteSheet.spriteSheet("img/character/cha" + (i+1) + "_total.png");
				w = AllSheet[i].getTexture().getWidth() / 4;
				
				// Sheet index 4 (cha5) is cut into 5 rows and every other sheet into 3. Only the
				// cell height changes, and the frames still come from the top row.
				if(i != 4){
					h = AllSheet[i].getTexture().getHeight() / 3;
				}else if(i == 4){
					h = AllSheet[i].getTexture().getHeight() / 5;
				}
				indexchar[i] = CCSprite.sprite(AllSheet[i], CGRect.make(0,0,w,h));
				
				AllSheet[i].addChild(indexchar[i]);
				idleAnimation[i] = CCAnimation.animation("idle", 0.2f);
				
				// All 36 sprites share one position; visibility decides which one is shown.
				indexchar[i].setPosition(CGPoint.ccp(winSize.width/2 + 210,winSize.height/2 + 80));
				
				char_desc[i] = CCSprite.sprite("img/index_char/char" + (i+1) + "_desc.png");				
				char_desc[i].setPosition(CGPoint.ccp(630,200));				
				addChild(char_desc[i],3);				
				
				// Because j < 4, tempRow is always 0 and the frames sit at x = 0, w, 2w and 3w.
				// _idleframe[i] ends up holding only the last of the four frames.
				for(int j=0; j<4; j++)
				{					
					int tempCount = j % 4;					
					float tempRow = j / 4;					
					if(j < 4)
					{
						_idleframe[i] = CCSpriteFrame.frame(AllSheet[i].getTexture(), CGRect.make(tempCount * w, tempRow * h,
								w, h), CGPoint.ccp(0, 0));
						idleAnimation[i].addFrame(_idleframe[i]);
					}
				}
				idleAction[i] = CCAnimate.action(idleAnimation[i]);
				idle[i] = CCRepeatForever.action(idleAction[i]);
				// The sheet goes in at z 90, above the description image at z 3, so the sprite
				// draws over it.
				addChild(AllSheet[i], 90);
			}
			
			// The loop starts at 1, so character 0 is the only one left visible and animated when
			// the layer opens.
			for(int i=1; i<36; i++)
			{
				indexchar[i].stopAllActions();
				indexchar[i].setVisible(false);
				char_desc[i].setVisible(false);
			}
			indexchar[0].runAction(idle[0]);
		}
		
		/**
		 * Hides and stops every sprite, then shows and animates only entry num, which must be
		 * between 0 and 35.
		 */
		public void RunAnimation(int num)
		{
			for(int i=0; i<36; i++)
			{
				indexchar[i].stopAllActions();
				indexchar[i].setVisible(false);
				char_desc[i].setVisible(false);
			}
			
			indexchar[num].setVisible(true);
			char_desc[num].setVisible(true);
			indexchar[num].runAction(idle[num]);
		}
		
		public void CreateBackgound()
		{
			// The background is at z 0 and the description base is at z 1, so both stay below the
			// menus and sprites.
			CCSprite ground = CCSprite.sprite("img/index_char/bg_index_char.png");
			ground.setPosition(CGPoint.ccp(winSize.width/2,winSize.height/2));
			addChild(ground,0);
			
			CCSprite bgdesc = CCSprite.sprite("img/index_char/base_desc.png");
			bgdesc.setPosition(CGPoint.ccp(winSize.width/2 + 210,winSize.height/2));
			addChild(bgdesc,1);
				
		}

		public void CreateMenu()
		{
			// Each item has normal, pressed and disabled images. The disabled image, slot.png, is
			// shared by all of them.
			IndexCharItem = new CCMenuItem[36];
			for(int i=0; i<36; i++)
			{
				IndexCharItem[i] = CCMenuItemImage.item("btn/slot_char/slot_" + (i+1) + ".png",
						"btn/slot_char/slot_" + (i+1) + "_on.png",
						"btn/slot_char/slot.png", this, "IndexTableitemCallback");
			}
		
			// The first menu holds items 0–19 and the second holds items 20–35, 16 items in all.
			IndexCharTable1 = CCMenu.menu( IndexCharItem[0], IndexCharItem[1], IndexCharItem[2], 
					IndexCharItem[3], IndexCharItem[4], IndexCharItem[5], IndexCharItem[6], IndexCharItem[7],
					IndexCharItem[8], IndexCharItem[9], IndexCharItem[10], IndexCharItem[11], IndexCharItem[12],
					IndexCharItem[13], IndexCharItem[14], IndexCharItem[15], IndexCharItem[16], IndexCharItem[17],
					IndexCharItem[18], IndexCharItem[19] );
			
			IndexCharTable2 = CCMenu.menu( IndexCharItem[20], IndexCharItem[21], IndexCharItem[22], 
					IndexCharItem[23], IndexCharItem[24], IndexCharItem[25], IndexCharItem[26], IndexCharItem[27],
					IndexCharItem[28], IndexCharItem[29], IndexCharItem[30], IndexCharItem[31], IndexCharItem[32],
					IndexCharItem[33], IndexCharItem[34], IndexCharItem[35] );
			
			// Both menus share one origin, so the pages overlap and only item visibility tells
			// them apart.
			IndexCharTable1.setPosition(CGPoint.make(120, 350));	
			IndexCharTable2.setPosition(CGPoint.make(120, 350));
			
			// tmpCnt carries on across both loops. The first loop puts items 0–19 in 5 rows of 4
			// at (j*100, -i*50); for example, item 6 is row 1, column 2, at (200, -50). The second
			// loop starts the rows again, so item 20 sits where item 0 does.
			int tmpCnt = 0;			
			for(int i=0; i<5; i++)
			{
				for(int j=0; j<4; j++)
				{
					IndexCharItem[tmpCnt].setPosition(CGPoint.make(j * 100, -i*50));
					tmpCnt++;
				}
			}		
			for(int i=0; i<5; i++)
			{
				for(int j=0; j<4; j++)
				{
					IndexCharItem[tmpCnt].setPosition(CGPoint.make(j * 100, -i*50));
					tmpCnt++;
				}
				// After four rows of the second loop, tmpCnt reaches 36. Breaking here stops a
				// fifth row from indexing past the end of the array.
				if(tmpCnt >=36){break;}
			}
			addChild(IndexCharTable1, 3);
			addChild(IndexCharTable2, 3);
			
			// menuback
			GoIndexMain = CCMenuItemImage.item("btn/bt_back.png", "btn/bt_back_on.png", this, "GoindexMenu");
			// The back menu is offset by (100, 50), which the item position on the next lines adds
			// to.
			indexMain = CCMenu.menu(GoIndexMain);
			indexMain.setPosition(CGPoint.make(100, 50));
			GoIndexMain.setPosition(CGPoint.ccp(winSize.width/2 + 200,winSize.height/2 - 240));
			addChild(indexMain, 2);		
			// menu ボタン
			GoNextSlotItem = CCMenuItemImage.item("btn/bt_next.png", "btn/bt_next_on.png", this, "GoNextSlotMenu");
			GoNextSlotMenu = CCMenu.menu(GoNextSlotItem);
			GoNextSlotMenu.setPosition(CGPoint.make(100, 100));
			GoNextSlotItem.setPosition(CGPoint.ccp(winSize.width/2 - 120, winSize.height/2 - 240));
			addChild(GoNextSlotMenu, 2);		
		}
		
		public void IndexInit()
		{
			// Items from MaxStageOpen onward are disabled. For example, 5 leaves items 0–4
			// enabled, and any value of 36 or more disables none.
			for(int i=MaxStageOpen; i<36; i++)
			{
				IndexCharItem[i].setIsEnabled(false);			
			}
			
			// Sets the starting visibility to match SP, which is PAGE1.
			for(int i=0; i<36; i++)
			{
				if(i < 20)
					IndexCharItem[i].setVisible(true);
				else
					IndexCharItem[i].setVisible(false);
			}		
		}
		
		// 前画面へ戻る
		public void GoindexMenu(Object sender)
		{	
			SoundEngine.sharedEngine().playEffect(get_cocos2dContext(), R.raw.menu_btn);
			// Index 0 returns to indexMain.
			layer.switchTo(0);
		}		
		
		/**
		 * Toggles SP between the two pages and swaps which 20/16 group of items is visible.
		 */
		public void GoNextSlotMenu(Object sender)
		{	
			SoundEngine.sharedEngine().playEffect(get_cocos2dContext(), R.raw.menu_btn);
			if (SP == SLOTPAGE.PAGE1)
			{
				SP = SLOTPAGE.PAGE2;
				for(int i=0; i<36; i++)
				{
					if(i < 20)
						IndexCharItem[i].setVisible(false);
					else
						IndexCharItem[i].setVisible(true);
				}				
			}
			else if (SP == SLOTPAGE.PAGE2)
			{
				SP = SLOTPAGE.PAGE1;
				for(int i=0; i<36; i++)
				{
					if(i < 20)
						IndexCharItem[i].setVisible(true);
					else
						IndexCharItem[i].setVisible(false);
				}			
			}
		}
		
		/** Frame update*/
		public void update(float dt)
		{
			// Pageの状態を調べる
			switch (SP)
			{
			// Applies the same visibility split as GoNextSlotMenu for the current SP, so the items
			// match SP whenever this runs.
			case PAGE1:
				for(int i=0; i<36; i++)
				{
					if(i < 20)
						IndexCharItem[i].setVisible(true);
					else
						IndexCharItem[i].setVisible(false);
				}				
				break;
			case PAGE2:
				for(int i=0; i<36; i++)
				{
					if(i < 20)
						IndexCharItem[i].setVisible(false);
					else
						IndexCharItem[i].setVisible(true);
				}				
				break;
			default:
				break;
			}
		}
		
		public void IndexTableitem(int num)
		{
			RunAnimation(num);
		}
		/**
		 * Finds the tapped item by comparing references with sender, then shows the character at
		 * that index.
		 */
		public void IndexTableitemCallback(Object sender)
		{
			SoundEngine.sharedEngine().playEffect(get_cocos2dContext(), R.raw.slot_btn);
			for(int i=0; i<IndexCharItem.length; i++)
			{
				if(IndexCharItem[i] == sender)
				{
					IndexTableitem(i);
				}
			}
		}

		enum GAMEMODE
		{
			CHOOSESLOT, PLAY, PLAY2
		}
		;

		GAMEMODE GM;
		// enum end
	}	
	// end of indexCha
	
	// -----------------------------------------------------
	// indexMonレイヤー タグ2
	static class indexMon extends CCLayer
	{
		/**
		 * Read once, when the layer is created.
		 */
		CGSize winSize = CCDirector.sharedDirector().displaySize();		
		CCMenuItem[] IndexMonItem;
		CCMenu IndexMonsterTable;
		CCMenuItem GoIndexMain;	
		
		// 付け外し問題 ****************
		static int MaxStageOpen;
		/**
		 * Like indexCha's copies, these statics are overwritten each time an indexMon is
		 * constructed.
		 */
		static int StageNUM;
		
		CCMenu indexmain;
		
		// モンスター紹介用変数
		CCSpriteSheet[] AllSheet;
		/**
		 * All of these arrays have 20 entries. Entry i matches mon(i+1) files and IndexMonItem[i].
		 */
		CCSprite[] indexmon;
		CCSprite[] char_desc; // インデックス説明
		CCAnimation [] idleAnimation;
		float w, h;
		CCSpriteFrame [] _idleframe;		
		CCAnimate [] idleAction;
		CCRepeatForever [] idle;
				
		/**
		 * The order of calls matters: IndexInit changes the items that CreateMenu builds.
		 */
		public indexMon()
		{
			// 付け外し問題 ****************************************
			StageNUM = GameIndexLayer.GetStageNUM();
			MaxStageOpen = GameIndexLayer.GetMaxOpenStage();			
			
			setIsTouchEnabled(true);		
			indexmonAni();
			CreateBackground();
			CreateMenu();
			IndexInit();			
		}
		
		public void indexmonAni()
		{
			AllSheet = new CCSpriteSheet[20];
			indexmon = new CCSprite[20];
			char_desc = new CCSprite[20];
			idleAnimation = new CCAnimation[20];			
			_idleframe = new CCSpriteFrame[20];
			idleAction = new CCAnimate[20];
			idle = new CCRepeatForever[20];		
			
			for(int i=0; i<20; i++)
			{
				h = 0; w = 0;
				AllSheet[i] = CCSpriteSheet.spriteSheet("img/monster/mon" + (i+1) + "_total.png");
				w = AllSheet[i].getTexture().getWidth() / 4;
				// Monster sheets are cut 4 columns by 2 rows, and the animation uses the top row
				// only.
				h = AllSheet[i].getTexture().getHeight() / 2;
				indexmon[i] = CCSprite.sprite(AllSheet[i], CGRect.make(0,0,w,h));
				
				AllSheet[i].addChild(indexmon[i]);
				idleAnimation[i] = CCAnimation.animation("idle", 0.2f);
				
				// All 20 sprites share one position, and only one is visible at a time.
				indexmon[i].setPosition(CGPoint.ccp(winSize.width/2 + 210,winSize.height/2 + 80));
				
				char_desc[i] = CCSprite.sprite("img/index_mon/mon" + (i+1) + "_desc.png");				
				char_desc[i].setPosition(CGPoint.ccp(630,200));				
				addChild(char_desc[i],3);				
				
				// As in indexCha, tempRow stays 0, so the frames are the four top-row cells.
				for(int j=0; j<4; j++)
				{					
					int tempCount = j % 4;					
					float tempRow = j / 4;					
					if(j < 4)
					{
						_idleframe[i] = CCSpriteFrame.frame(AllSheet[i].getTexture(), CGRect.make(tempCount * w, tempRow * h,
								w, h), CGPoint.ccp(0, 0));
						idleAnimation[i].addFrame(_idleframe[i]);
					}
				}
				idleAction[i] = CCAnimate.action(idleAnimation[i]);
				idle[i] = CCRepeatForever.action(idleAction[i]);
				addChild(AllSheet[i], 90);
			}
			
			// Only monster 0 is left visible and animated at the start.
			for(int i=1; i<20; i++)
			{
				indexmon[i].stopAllActions();
				indexmon[i].setVisible(false);
				char_desc[i].setVisible(false);
			}
			indexmon[0].runAction(idle[0]);
		}
		/**
		 * num must be between 0 and 19. Every sprite is hidden first, so exactly one is left
		 * showing.
		 */
		public void RunAnimation(int num)
		{
			for(int i=0; i<20; i++)
			{
				indexmon[i].stopAllActions();
				indexmon[i].setVisible(false);
				char_desc[i].setVisible(false);
			}
			
			indexmon[num].setVisible(true);
			indexmon[num].runAction(idle[num]);
			char_desc[num].setVisible(true);
		}
		
		public void CreateBackground()
		{
			CCSprite ground = CCSprite.sprite("img/index_mon/bg_index_mon.png");
			ground.setPosition(CGPoint.ccp(winSize.width/2,winSize.height/2));
			addChild(ground,0);
			
			CCSprite bgdesc = CCSprite.sprite("img/index_mon/base_desc.png");
			bgdesc.setPosition(CGPoint.ccp(winSize.width/2 + 210,winSize.height/2));
			addChild(bgdesc,1);
				
		}
		
		public void CreateMenu()
		{
			IndexMonItem = new CCMenuItem[20];
			for(int i=0; i<20; i++)
			{
				IndexMonItem[i] = CCMenuItemImage.item("btn/slot_mon/m_slot_" + (i+1) + ".png",
						"btn/slot_mon/m_slot_" + (i+1) + "_on.png",
						"btn/slot_mon/slot.png", this, "IndexTableitemCallback");
			}
		
			// One menu holds all 20 monster slots, so this layer has no paging.
			IndexMonsterTable = CCMenu.menu( IndexMonItem[0], IndexMonItem[1], IndexMonItem[2], 
					IndexMonItem[3], IndexMonItem[4], IndexMonItem[5], IndexMonItem[6], IndexMonItem[7],
					IndexMonItem[8], IndexMonItem[9], IndexMonItem[10], IndexMonItem[11], IndexMonItem[12],
					IndexMonItem[13], IndexMonItem[14], IndexMonItem[15], IndexMonItem[16], IndexMonItem[17],
					IndexMonItem[18], IndexMonItem[19] );
			
			IndexMonsterTable.setPosition(CGPoint.make(120, 350));	
			
			int tmpCnt = 0;			
			// Fills 5 rows of 4 at (j*100, -i*50) from the menu origin; for example, item 19 sits
			// at (300, -200).
			for(int i=0; i<5; i++)
			{
				for(int j=0; j<4; j++)
				{
					IndexMonItem[tmpCnt].setPosition(CGPoint.make(j * 100, -i*50));
					tmpCnt++;
				}
			}		

			addChild(IndexMonsterTable, 3);
			// menu ボタン
			GoIndexMain = CCMenuItemImage.item("btn/bt_back.png", "btn/bt_back_on.png", this, "GoindexMenu");
			indexmain = CCMenu.menu(GoIndexMain);
			indexmain.setPosition(CGPoint.make(100, 50));
			GoIndexMain.setPosition(CGPoint.ccp(winSize.width/2 + 200,winSize.height/2 - 240));
			addChild(indexmain, 2);	
			
		}
		
		// 選択されたモンスターに切り替わるよ
		public void IndexTableitem(int num)
		{
			RunAnimation(num);
		}
		/**
		 * Starts at item 1, so item 0 is never changed. Items below MaxStageOpen/2 (integer
		 * division) are made visible and the rest are disabled. For example, 7 gives 3: items 1–2
		 * are set visible and items 3–19 are disabled.
		 */
		public void IndexInit()
		{
			for(int i=1; i<20; i++)
			{
				if(i < MaxStageOpen / 2)
					IndexMonItem[i].setVisible(true);
				else
					IndexMonItem[i].setIsEnabled(false);
			}
		}
		
		// 前画面へ戻る
		public void GoindexMenu(Object sender)
		{		
			// Index 0 returns to indexMain.
			SoundEngine.sharedEngine().playEffect(get_cocos2dContext(), R.raw.menu_btn);
			layer.switchTo(0);
		}
		
		/**
		 * Finds the tapped item by reference equality and shows that monster with its description.
		 */
		public void IndexTableitemCallback(Object sender)
		{
			SoundEngine.sharedEngine().playEffect(get_cocos2dContext(), R.raw.slot_btn);			
			for(int i=0; i<IndexMonItem.length; i++)
			{			
				if(IndexMonItem[i] == sender)
				{
					IndexTableitem(i);
				}
			}
		}		
		
	}
	// end of indexMon
}
