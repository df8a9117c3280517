/*
 * Runs one stage of a grid battle as a cocos2d layer. The player first picks up to eight of 36
 * table items into a left column of slots, then places the matching characters on a 9 by 5 grid
 * while monsters move along five lanes. The constructor builds the selection screen and schedules
 * update every frame and bob on a timer. GoParallax switches GM from CHOOSESLOT to PLAY, scrolls
 * the background and starts the stage, and after seqParallax finishes, update runs spawn, attack,
 * hit and death passes in a fixed order while the touch handlers place, cancel or collect.
 * Per-frame work goes through shared Vector fields that are filled and flushed inside one pass,
 * while the static MAX_OPEN_STAGE and CURRENT_STAGE survive scene rebuilds.
 */
package com.cyvevik.mcmc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.MotionEvent;

import com.cyvevik.mcmc.Character.Character;
import com.cyvevik.mcmc.Character.Character1;
import com.cyvevik.mcmc.Character.Character10;
import com.cyvevik.mcmc.Character.Character11;
import com.cyvevik.mcmc.Character.Character12;
import com.cyvevik.mcmc.Character.Character13;
import com.cyvevik.mcmc.Character.Character14;
import com.cyvevik.mcmc.Character.Character15;
import com.cyvevik.mcmc.Character.Character16;
import com.cyvevik.mcmc.Character.Character17;
import com.cyvevik.mcmc.Character.Character18;
import com.cyvevik.mcmc.Character.Character19;
import com.cyvevik.mcmc.Character.Character2;
import com.cyvevik.mcmc.Character.Character20;
import com.cyvevik.mcmc.Character.Character21;
import com.cyvevik.mcmc.Character.Character22;
import com.cyvevik.mcmc.Character.Character23;
import com.cyvevik.mcmc.Character.Character24;
import com.cyvevik.mcmc.Character.Character25;
import com.cyvevik.mcmc.Character.Character26;
import com.cyvevik.mcmc.Character.Character27;
import com.cyvevik.mcmc.Character.Character28;
import com.cyvevik.mcmc.Character.Character29;
import com.cyvevik.mcmc.Character.Character3;
import com.cyvevik.mcmc.Character.Character30;
import com.cyvevik.mcmc.Character.Character31;
import com.cyvevik.mcmc.Character.Character32;
import com.cyvevik.mcmc.Character.Character33;
import com.cyvevik.mcmc.Character.Character34;
import com.cyvevik.mcmc.Character.Character35;
import com.cyvevik.mcmc.Character.Character36;
import com.cyvevik.mcmc.Character.Character37;
import com.cyvevik.mcmc.Character.Character4;
import com.cyvevik.mcmc.Character.Character5;
import com.cyvevik.mcmc.Character.Character6;
import com.cyvevik.mcmc.Character.Character7;
import com.cyvevik.mcmc.Character.Character8;
import com.cyvevik.mcmc.Character.Character9;
import com.cyvevik.mcmc.Monster.Monster;
import com.cyvevik.mcmc.Monster.Monster1;
import com.cyvevik.mcmc.Monster.Monster2;
import com.cyvevik.mcmc.Monster.Monster3;
import com.cyvevik.mcmc.Monster.Monster4;
import com.cyvevik.mcmc.Weapon.Weapon;
import com.cyvevik.mcmc.Weapon.Weapon1;
import com.cyvevik.mcmc.Weapon.Weapon2;
import com.cyvevik.mcmc.Weapon.Weapon3;
import com.cyvevik.mcmc.Weapon.Weapon5;
import com.cyvevik.mcmc.Weapon.Weapon6;
import com.cyvevik.mcmc.Weapon.Weapon8;

import java.util.Random;
import java.util.Vector;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.ease.CCEaseBounceOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCBlink;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.actions.interval.CCTintTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCParallaxNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Built only through scene(), which sets the static stage fields before the constructor reads
 * them; a win or a loss sets GM to CUT and ends in a menu that replaces the whole scene.
 */
public class GameAdventureLayer extends CCLayer {
	/**
	 * Static, so it is shared by every instance and stays set across the scene rebuilds done by
	 * Reset and NextStage.
	 */
	private static Context _cocos2dContext;
	//Vectors for 캐릭터
	Vector<Character>  _characters; 
	/**
	 * Scratch lists that Shoot, MonsterAtt and DieCharacter fill during one pass and clear before
	 * the pass ends; only _characters and _deffires hold units from frame to frame.
	 */
	Vector<Character>  _idlecharacters; 
	Vector<Character>  _attcharacters; 
	Vector<Character>  _diecharacters; 
	Vector<Character>  _hurtcharacters; 
	Vector<Character>  _deffires; 
	
	//Vectors for 몬스터
	Vector<Monster> _monsters;
	/**
	 * Like the character scratch lists, these are filled and cleared inside one pass, while
	 * _monsters holds every live monster and is the list the passes walk.
	 */
	Vector<Monster> _movemonsters;
	Vector<Monster> _attmonsters;
	Vector<Monster> _diemonsters;
	Vector<Monster> _jumpmonsters;
	Vector<Monster> _hurtmonsters;
	Vector<Monster> _dieAnimonsters;
	
	//Vectors for 웨폰
	Vector<Weapon> _weapons; 
	/**
	 * Weapons queued here are removed from _weapons and the layer at the end of
	 * CharacterWeaponAtt.
	 */
	Vector<Weapon> _dieweapons;
	Vector<Weapon> _addweapons;
	
	//Vector for 노드
	Vector<CGRect> _gridRects;
	/**
	 * Holds the background and the per-stage monster previews; it is moved 400 units right when
	 * play starts, and its contents move at half that rate because they were added with a 0.5
	 * ratio.
	 */
	CCParallaxNode voidNode; 
	
	//Vector bob
	Vector<CCSprite> _bobs;
	/**
	 * _bobs and _defboxs are cleared by CleanUp, and _defboxs holds the five boxes dropped by
	 * createdefencebox until a monster touches one.
	 */
	CCSprite SpriteBob;
	
	//Vector 방어막
	Vector<CCSprite> _defboxs;
	
	//Stage관련 변수
	static int MAX_OPEN_STAGE;
	/**
	 * Both are static and set by scene(); CURRENT_STAGE picks the GameLevel, and MAX_OPEN_STAGE is
	 * both the number of unlocked table items and the required selection size below eight.
	 */
	static int CURRENT_STAGE;
	
	//슬롯관련 변수
	boolean[] _gridRectchks;
	/**
	 * _gridRectchks has one flag per grid cell, in the same order as _gridRects; true means the
	 * cell is free, and placement sets it to false while DieCharacter sets it back.
	 */
	CCSprite bgSprite;
	CCSprite bgSlotTable;
	CCMenuItem[] Slotitem;
	CCMenu SlotTableMenu1,SlotTableMenu2,SlotTableMenu1_backg,SlotTableMenu2_backg;
	CCMenuItem[] SlotTableitem,SlotTableitem_backg;
	/**
	 * In CHOOSESLOT an entry means the item has been moved into a left slot; GoParallax resets all
	 * entries, and from then on an entry means the item is armed for placement.
	 */
	Boolean[] isSlotTable;
	Boolean[] isCool;
	/**
	 * One cover sprite per chosen slot, shown by BobSlotSel whenever the slot's cost is above
	 * int_bob.
	 */
	CCSprite[] nomonySlot;
	/**
	 * Maps each left slot to the table index it holds, with -1 for an empty slot; numSlot counts
	 * the filled slots from index 0, and pullSlot is the slot being emptied.
	 */
	Integer[] slotTableIndex;
	Integer numSlot,pullSlot;
	CCMenu GoParallaxMenu;
	CCMenu GoBackMenu;
	CCMenuItem GoParallaxItem;
	CCMenuItem GoBackItem;
	CGSize winSize = CCDirector.sharedDirector().displaySize();
	boolean isPaused;
	
	//슬롯페이지 관련 변수
	CCMenu GoNextSlotMenu;
	CCMenuItem GoNextSlotItem;
	CCMenu GoBackSlotMenu;
	CCMenuItem GoBackSlotItem;
	
	//베이스 캐릭터
	Character character;
	
	//BOB 관련 변수
	protected String s_bob; //BOB 창에 보여줄
	/**
	 * The numeric value behind ccl_bob; UIUpdateBob keeps the two in step, and placement is
	 * allowed only while it covers the item's getneedbob cost.
	 */
	int int_bob; //실제 계산 할 
	protected CCLabel ccl_bob;
	
	//몬스터 게이지
	float monstergauge;
	CCSprite Puase;
	
	Monster monster;
	Weapon weapon;
	
	//스테이지
	GameLevel gamelv;
	CCIntervalAction seqParallax;
	/**
	 * moncnt counts monsters removed by DieMonster and is compared with getMaxMon to detect a win,
	 * while createMonCnt counts spawns and is matched against the wave start numbers.
	 */
	int moncnt = 0;
	int createMonCnt = 0;
	int tmpRepeatAniCnt;
	
	//게임 패배
	CCMenu reStart_pMenu;
	CCSprite failbg;
	
	//게임 클리어
	CCSprite Cleartext;
	
	//원소
	CCSprite gridpointSprite;
	
	//캔슬 원소
	CCMenuItem Cancelitem;
	CCSprite CancelSprite;
	CCRepeatForever Cancelrepeat;
	CCMenu SlotMenu;
	CCSprite Green_bar;
	CCMenuItemImage back;
	CCMenu backmenu;
	CCMenuItem indexItem;
	CCMenu indexMenu;
	CCMenu CancelMenu;
	boolean firstplay;
	CCMenu goStage_pMenu;
	CCMenuItem restart_p;
	CCMenuItem gostage_p;
	/**
	 * bobisfirst is set when a touch lands on a collectible, so the same touch neither arms nor
	 * places anything, and ccTouchesEnded clears it; iscancel is true while the next release
	 * removes a character instead of placing one.
	 */
	boolean bobisfirst;
	boolean iscancel;
	boolean text = true;
	boolean text1 = true;
	boolean text2 = true;
	
	// GAMEMODE관련 enum
	enum GAMEMODE{
		/**
		 * update and ccTouchesBegan, Moved and Ended only act in CHOOSESLOT or PLAY, so CUT
		 * freezes the stage logic and the touch handling.
		 */
		CHOOSESLOT,PLAY,PLAY2 ,CUT
		}
	GAMEMODE GM;
	//슬롯페이지 enum
	enum SLOTPAGE{
		PAGE1,PAGE2
	}
	/**
	 * Only update reads SP, and it reapplies the item visibility for the current page on every
	 * frame, so the page buttons only need to flip this value.
	 */
	SLOTPAGE SP;
	
	/**
	 * Builds the selection screen in order: sounds, lists, background with previews, grid, table,
	 * menus, then SlotInit, which needs the menus to exist. bob is scheduled every 6 s on stages 1
	 * and 2 and every 10 s otherwise, but it spawns nothing until play has started.
	 */
	protected GameAdventureLayer() {
		setIsTouchEnabled(true);
		GM = GAMEMODE.CHOOSESLOT;
		SP =  SLOTPAGE.PAGE1;
		PreloadEff();
		CreateVector();
		CreateBackgound();
		CreateGrid();
		CreatebgSlotTable();
		CreateSlotMenu();
		SlotInit();
		schedule("update");
		if(CURRENT_STAGE ==1 || CURRENT_STAGE == 2){
			schedule("bob", 6.0f);
		}else{
			schedule("bob", 10.0f);
		}
	}
	/**
	 * The static fields must be assigned before the layer is built, because the constructor reads
	 * CURRENT_STAGE in LoadStage and in the bob schedule, and MAX_OPEN_STAGE in SlotInit.
	 */
	public static CCScene scene(Context cocos2dContext,int _MaxOpenStage,int _StageNUM) 
	{
		set_cocos2dContext(cocos2dContext);
		MAX_OPEN_STAGE = _MaxOpenStage;
		CURRENT_STAGE = _StageNUM;
		CCScene scene = CCScene.node();
		GameAdventureLayer layer = new GameAdventureLayer();
		scene.addChild(layer);
		return scene;
	}
	//효과음 미리 불러오기 !
	public void PreloadEff()
	{
		// Preloads the short effects that the battle passes play, so the first use does not wait
		// on loading.
		SoundEngine.sharedEngine().preloadEffect(_cocos2dContext, R.raw.bow_1);
		SoundEngine.sharedEngine().preloadEffect(_cocos2dContext, R.raw.bob);
		SoundEngine.sharedEngine().preloadEffect(_cocos2dContext, R.raw.bow_8);
		SoundEngine.sharedEngine().preloadEffect(_cocos2dContext, R.raw.setup_cha);
		SoundEngine.sharedEngine().preloadEffect(_cocos2dContext, R.raw.slot_btn);
		SoundEngine.sharedEngine().preloadEffect(_cocos2dContext, R.raw.menu_btn);
		SoundEngine.sharedEngine().preloadEffect(_cocos2dContext, R.raw.boom_cha3);
		SoundEngine.sharedEngine().preloadEffect(_cocos2dContext, R.raw.boom_box);
		SoundEngine.sharedEngine().preloadEffect(_cocos2dContext, R.raw.mon_die2);
		SoundEngine.sharedEngine().preloadEffect(_cocos2dContext, R.raw.boom_cha5);
		SoundEngine.sharedEngine().preloadEffect(_cocos2dContext, R.raw.box);
		SoundEngine.sharedEngine().preloadEffect(_cocos2dContext, R.raw.boy_die_1);
		SoundEngine.sharedEngine().preloadEffect(_cocos2dContext, R.raw.boy_die_2);
		SoundEngine.sharedEngine().preloadEffect(_cocos2dContext, R.raw.mon_att);
	}
	
	// 벡터 초기화 !
	public void CreateVector()
	{
		// Every list starts empty; character is a plain Character so SlotTableitemCallback_PLAY
		// and BobSlotSel can call getneedbob before anything has been placed.
		_characters = new Vector<Character>();
		_idlecharacters = new Vector<Character>();
		_attcharacters = new Vector<Character>();
		_diecharacters = new Vector<Character>();
		_hurtcharacters = new Vector<Character>();
		
		_monsters = new Vector<Monster>();
		_movemonsters = new Vector<Monster>();
		_attmonsters = new Vector<Monster>();
		_diemonsters = new Vector<Monster>();	
		_jumpmonsters = new Vector<Monster>();				
		_hurtmonsters = new Vector<Monster>();
		
		_weapons = new Vector<Weapon>();	
		_dieweapons = new Vector<Weapon>();	
		_addweapons = new Vector<Weapon>();	
		
		_bobs = new Vector<CCSprite>();	
		
		_defboxs = new Vector<CCSprite>();	
		_deffires = new Vector<Character>();	
		
		_dieAnimonsters = new Vector<Monster>();	
		
		character = new Character();

	}
	
	//레벨 전환시 데이터 중복 x !
	public void CleanUp()
	{
		// Empties the shared lists and then detaches the layer with cleanup, which stops its
		// scheduled update and bob; callers replace the scene right after.
		if(!_characters.isEmpty()) _characters.clear();
		if(!_monsters.isEmpty()) _monsters.clear();
		if(!_diemonsters.isEmpty()) _diemonsters.clear();
		if(!_weapons.isEmpty()) _weapons.clear();	
		if(!_dieweapons.isEmpty()) _dieweapons.clear();
		
		if(!_bobs.isEmpty()) _bobs.clear();
			
		if(!_defboxs.isEmpty()) _defboxs.clear();
		if(!_deffires.isEmpty()) _deffires.clear();
		
		
		removeFromParentAndCleanup(true);
	}
	
	//BackGroundImage
	public void CreateBackgound()
	{				
		// The background sits at offset -400 in the parallax node, and the monster previews are
		// placed on a 3 by 3 block of 70 by 75 cells starting at x 640 and y 212.
		bgSprite = CCSprite.sprite("img/back_01.png");
		bgSprite.setAnchorPoint(CGPoint.ccp(0,0));
		voidNode = CCParallaxNode.node();
		voidNode.addChild(bgSprite, 0, 0.5f, 0.5f, -400, 0);
		
		Vector<CGRect> _tmpgridRects = new Vector<CGRect>();
		
		for (int i = 0;i<3;i++) {
			for (int j = 0; j < 3; j++) {
				CGRect gridRect = CGRect.make(i * 70 + 640, j * 75 + 212, 70, 75);
				_tmpgridRects.add(gridRect);
			}
		}
		
		// LoadStage must run here because gamelv is first needed for the preview types; it only
		// sets gamelv for stages 1 to 8, and at most nine types fit the nine preview cells.
		LoadStage();
		int[] appearTypes = gamelv.getAppearMonsterType();
		for(int i  = 0; i <  appearTypes.length;i++){
			CGRect tmprect = _tmpgridRects.elementAt(i);
			CCSpriteSheet AllSheet = CCSpriteSheet.spriteSheet("img/monster/mon"+appearTypes[i]+"_total.png");

			// Each monster sheet is read as 4 columns by 2 rows, and only the four frames of the
			// top row, j 0 to 3, are added to the idle loop.
			float w = AllSheet.getTexture().getWidth() / 4.0f;
	        float h = AllSheet.getTexture().getHeight() / 2.0f;
			
	        CCSprite indexchar = CCSprite.sprite(AllSheet, CGRect.make(0, 0, w, h));
			AllSheet.addChild(indexchar);
			indexchar.setPosition(CGPoint.ccp(tmprect.origin.x,tmprect.origin.y));
			
			CCAnimation idleAnimation;
			idleAnimation = CCAnimation.animation("idle", 0.200f);
			
			CCSpriteFrame _idleframe;
			for (int j = 0; j < 8; j++) {
				int tempCount = j%4;
				float tempRow = (j)/4;
				if(j < 4){
					_idleframe = CCSpriteFrame.frame(AllSheet.getTexture(), CGRect.make(tempCount*w, tempRow*h, w, h), CGPoint.ccp(0, 0));
					idleAnimation.addFrame(_idleframe);	
				}
			}
			CCAnimate idleAction = CCAnimate.action(idleAnimation);
			CCRepeatForever idle = CCRepeatForever.action(idleAction);
			// The sheet's tag is its index i, which is how createdefencebox later removes each
			// preview by tag.
			AllSheet.setTag(i);
			voidNode.addChild(AllSheet, 0, 0.5f, 0.5f, 0, 0);
			indexchar.runAction(idle);
		}
		addChild(voidNode, Define.BG_SPRITE);
	}
	//Create Grid Nodes For MAP!!!
	public void CreateGrid()
	{
		// Builds 45 cells of 70 by 75, nine columns from x 130 and five rows from y 98, with index
		// i*5+j. For example, cell 7 is column 1, row 2, at origin (200, 248). All cells start
		// free.
		_gridRects = new Vector<CGRect>();
		
		_gridRectchks = new boolean[45];
		int cnt =0;
		for (int i = 0;i<9;i++) {
			for (int j = 0; j < 5; j++) {
				CGRect gridRect = CGRect.make(i * 70+130, j * 75+98, 70, 75);
				_gridRects.add(gridRect);
				_gridRectchks[cnt] = true;
				cnt++;
			}
		}
	}
	/**
	 * The table background starts low at y 10 and bounces up 250 units over one second.
	 */
	public void CreatebgSlotTable()
	{
		bgSlotTable = CCSprite.sprite("img/slotTable.png");
		bgSlotTable.setPosition(CGPoint.make(340,10));		
		addChild(bgSlotTable, 1);
		CCMoveBy move = CCMoveBy.action(1.0f, CGPoint.ccp(0, 250));
		CCEaseBounceOut moveSpeed = CCEaseBounceOut.action(move);
		bgSlotTable.runAction(moveSpeed);
	}
	
	//슬롯메뉴 init !
	public void CreateSlotMenu()
	{
		//좌측 슬롯초기화!
		Slotitem = new CCMenuItem[8];
		// Eight left slots, each starting empty with -1; their items stay disabled-looking
		// placeholders, and the chosen table items are moved on top of them.
		slotTableIndex = new Integer[8];		
		numSlot = 0;	pullSlot = 0;
		for(int i = 0; i < 8;i++)
		{
			slotTableIndex[i] = -1;
			Slotitem[i] = CCMenuItemImage.item("btn/slot_char/slot_enable.png",
														   "btn/slot_char/slot_enable.png",
														   "btn/slot_char/slot_enable.png", this, "SlotitemCallback"+i);
		}

		SlotMenu = CCMenu.menu(Slotitem[0], Slotitem[1], Slotitem[2], Slotitem[3],Slotitem[4], Slotitem[5], Slotitem[6], Slotitem[7]);
		SlotMenu.setPosition(CGPoint.make(54,240));
		SlotMenu.alignItemsVertically(5.0f);
		addChild(SlotMenu, Define.SLOT_MENU);
		
		
		// The 36 table items come in pairs: SlotTableitem is the one that moves and is tapped, and
		// SlotTableitem_backg is a faint copy that stays behind at the table position.
		SlotTableitem = new CCMenuItem[36];
		SlotTableitem_backg = new CCMenuItem[36];
		isSlotTable = new Boolean[36];
		isCool = new Boolean[36];
		for(int i = 0; i < 36;i++)
		{
			SlotTableitem[i] = CCMenuItemImage.item("btn/slot_char/slot_"+(i+1)+".png",
													     "btn/slot_char/slot_"+(i+1)+"_on.png",
													     "btn/slot_char/slot_enable.png", this, "SlotTableitemCallback");
			SlotTableitem_backg[i] = CCMenuItemImage.item("btn/slot_char/slot_"+(i+1)+".png",
				     "btn/slot_char/slot_"+(i+1)+"_on.png",
				     "btn/slot_char/slot.png", this, "SlotTableitemCallback"+i);	
			isSlotTable[i] = false;
			isCool[i] = false;
		}

		// Items 0 to 19 form page 1 and items 20 to 35 form page 2; update shows one page at a
		// time.
		SlotTableMenu1 = CCMenu.menu(SlotTableitem[0], SlotTableitem[1], SlotTableitem[2], SlotTableitem[3],SlotTableitem[4], SlotTableitem[5], SlotTableitem[6], SlotTableitem[7],SlotTableitem[8], SlotTableitem[9], SlotTableitem[10], SlotTableitem[11]
													,SlotTableitem[12], SlotTableitem[13],SlotTableitem[14], SlotTableitem[15], SlotTableitem[16], SlotTableitem[17],SlotTableitem[18], SlotTableitem[19]);
		SlotTableMenu1_backg = CCMenu.menu(SlotTableitem_backg[0], SlotTableitem_backg[1], SlotTableitem_backg[2], SlotTableitem_backg[3],SlotTableitem_backg[4], SlotTableitem_backg[5], SlotTableitem_backg[6], SlotTableitem_backg[7],SlotTableitem_backg[8], SlotTableitem_backg[9], SlotTableitem_backg[10], SlotTableitem_backg[11]
				,SlotTableitem_backg[12], SlotTableitem_backg[13],SlotTableitem_backg[14], SlotTableitem_backg[15], SlotTableitem_backg[16], SlotTableitem_backg[17],SlotTableitem_backg[18], SlotTableitem_backg[19]);
	
		SlotTableMenu2 = CCMenu.menu(SlotTableitem[20], SlotTableitem[21], SlotTableitem[22], SlotTableitem[23],SlotTableitem[24], SlotTableitem[25], SlotTableitem[26], SlotTableitem[27],
				SlotTableitem[28], SlotTableitem[29], SlotTableitem[30], SlotTableitem[31],SlotTableitem[32], SlotTableitem[33],SlotTableitem[34], SlotTableitem[35]);
		SlotTableMenu2_backg = CCMenu.menu(SlotTableitem_backg[20], SlotTableitem_backg[21], SlotTableitem_backg[22], SlotTableitem_backg[23],SlotTableitem_backg[24], SlotTableitem_backg[25], SlotTableitem_backg[26], SlotTableitem_backg[27],
				SlotTableitem_backg[28], SlotTableitem_backg[29], SlotTableitem_backg[30], SlotTableitem_backg[31],SlotTableitem_backg[32], SlotTableitem_backg[33],SlotTableitem_backg[34], SlotTableitem_backg[35]);

		SlotTableMenu1.setPosition(CGPoint.make(50,120));
		SlotTableMenu2.setPosition(CGPoint.make(50,120));
		
		SlotTableMenu1_backg.setPosition(CGPoint.make(50,120));
		SlotTableMenu2_backg.setPosition(CGPoint.make(50,120));
		// The copies are made untouchable and semi-transparent, so taps reach only the real items
		// above them.
		SlotTableMenu1_backg.setIsTouchEnabled(false);
		SlotTableMenu2_backg.setIsTouchEnabled(false);
		SlotTableMenu1_backg.setOpacity(100);
		SlotTableMenu2_backg.setOpacity(100);
		
		// Page 1 is 5 rows by 4 columns at x = j*100+160 and y = 230 - i*53, so item 5 sits at
		// (260, 177).
		int tmpCnt = 0;
		for(int i = 0 ;i < 5;i++)
		{
			for(int j = 0 ; j < 4;j++)
			{
				SlotTableitem[tmpCnt].setPosition(CGPoint.make(j*100+160, -i*53 + 230));
				SlotTableitem_backg[tmpCnt].setPosition(CGPoint.make(j*100+160, -i*53 + 230));
				tmpCnt++;
			}
		}
		// Page 2 starts 20 units higher and stops after four rows, once tmpCnt reaches 36 (24, 28,
		// 32, 36), so it holds 16 items.
		for(int i = 0 ;i < 5;i++)
		{
			for(int j = 0 ; j < 4;j++)
			{
				SlotTableitem[tmpCnt].setPosition(CGPoint.make(j*100+160, -i*53 + 250));
				SlotTableitem_backg[tmpCnt].setPosition(CGPoint.make(j*100+160, -i*53 + 250));
				tmpCnt++;
			}
			if(tmpCnt>=36) break;
		}
		addChild(SlotTableMenu1_backg, Define.SLOT_TABLE_MENU);
		addChild(SlotTableMenu2_backg, Define.SLOT_TABLE_MENU);
		addChild(SlotTableMenu1, Define.SLOT_TABLE_MENU);
		addChild(SlotTableMenu2, Define.SLOT_TABLE_MENU);

	
		
		// Only the page 1 menus move up 20 units; SlotPosXY adds 20 for page 2 items so both land
		// on the same screen spot.
		SlotTableMenu1.runAction(CCEaseBounceOut.action(CCMoveBy.action(1.0f, CGPoint.ccp(0, 20))));
		SlotTableMenu1_backg.runAction(CCEaseBounceOut.action(CCMoveBy.action(1.0f, CGPoint.ccp(0, 20))));
				
		GoParallaxItem = CCMenuItemImage.item("btn/bt_go.png",
				   "btn/bt_go_on.png",
				   "btn/bt_go_off.png", this, "GoParallax");
		GoParallaxMenu = CCMenu.menu(GoParallaxItem);	
		GoParallaxMenu.setPosition(CGPoint.make(100,100));
		// The menu is placed at (100, 100) and the item offset is set relative to it, as with the
		// other buttons below.
		GoParallaxItem.setPosition(CGPoint.ccp(winSize.width / 2  + 200, winSize.height / 2 - 240));
		addChild(GoParallaxMenu,4);
		
	
		
		GoNextSlotItem =  CCMenuItemImage.item("btn/bt_next.png",
				   "btn/bt_next_on.png", this, "GoNextSlotMenu");
		GoNextSlotMenu = CCMenu.menu(GoNextSlotItem);	
		GoNextSlotMenu.setPosition(CGPoint.make(100,100));
		GoNextSlotItem.setPosition(CGPoint.ccp(winSize.width / 2  - 140, winSize.height / 2 - 240));
		addChild(GoNextSlotMenu,Define.SLOT_PAGE_BTN);
		
		GoBackSlotItem =  CCMenuItemImage.item("btn/bt_back.png",
				   "btn/bt_back_on.png", this, "GoBackSlotMenu");
		GoBackSlotMenu = CCMenu.menu(GoBackSlotItem);	
		GoBackSlotMenu.setPosition(CGPoint.make(100,100));
		GoBackSlotItem.setPosition(CGPoint.ccp(winSize.width / 2  - 140, winSize.height / 2 - 240));
		addChild(GoBackSlotMenu,Define.SLOT_PAGE_BTN);
		
		
		// GoBackItem toggles pause through Puase; it stays hidden until play starts.
		GoBackItem = CCMenuItemImage.item("btn/pu.png","btn/re.png", this, "Puase");
		GoBackMenu = CCMenu.menu(GoBackItem);
		GoBackMenu.setPosition(CGPoint.make(100,100));
		GoBackItem.setPosition(CGPoint.ccp(winSize.width / 2 + 250 , winSize.height / 2+95 ));
		addChild(GoBackMenu,4);
		GoBackMenu.setVisible(false);
		
		indexItem = CCMenuItemImage.item("btn/bt_index.png","btn/bt_index_on.png", this, "GoindexMenu");
		indexMenu = CCMenu.menu(indexItem);
		indexMenu.setPosition(CGPoint.make(100,100));
		indexItem.setPosition(CGPoint.ccp(winSize.width / 2 - 450 , winSize.height / 2  - 400 ));
		indexMenu.setScale(0.6f);
		addChild(indexMenu,4);
		
		back = CCMenuItemImage.item("btn/bt_gomain.png", "btn/bt_gomain_on.png", this,"GoMain");
		backmenu = CCMenu.menu(back);
		backmenu.setPosition(CGPoint.make(0,0));
		backmenu.setScale(0.6f);
		back.setPosition(CGPoint.ccp(winSize.width / 2 + 500 , winSize.height / 2  + 300 ));
		
		addChild(backmenu,4);
		

		
		// The restart and stage buttons are at z 201, above the pause overlay at 200, and stay
		// hidden until Puase shows them.
		restart_p = CCMenuItemImage.item("btn/restart.png", "btn/restart.png", this,"Reset");
		reStart_pMenu = CCMenu.menu(restart_p);
		reStart_pMenu.setPosition(CGPoint.make(100,100));
		restart_p.setPosition(CGPoint.ccp(winSize.width / 2 + 250, winSize.height / 2 ));
		addChild(reStart_pMenu,201);
		
		gostage_p = CCMenuItemImage.item("btn/gostage.png", "btn/gostage.png", this,"GoSelect");
		goStage_pMenu = CCMenu.menu(gostage_p);
		goStage_pMenu.setPosition(CGPoint.make(100,100));
		gostage_p.setPosition(CGPoint.ccp(winSize.width / 2 + 250, winSize.height / 2 - 100 ));
		addChild(goStage_pMenu,201);
		
		
		
	}
	
	//테이블 페이지 init
	public void SlotInit()
	{
		// GO stays disabled until the selection size is reached, and only the first MAX_OPEN_STAGE
		// table items are enabled; with MAX_OPEN_STAGE 3, items 0 to 2 can be chosen.
		GoParallaxItem.setIsEnabled(false);
		
		GoNextSlotMenu.setVisible(true);
		GoNextSlotItem.setIsEnabled(true);

		GoBackSlotMenu.setVisible(false);
		GoBackSlotItem.setIsEnabled(false);
		
		goStage_pMenu.setVisible(false);
		reStart_pMenu.setVisible(false);
		

		for(int i =  0 ; i < 36 ; i++)
		{		
			if(i<MAX_OPEN_STAGE)
			{
				SlotTableitem[i].setIsEnabled(true);
				SlotTableitem_backg[i].setIsEnabled(true);		
			}
			else
			{
				SlotTableitem[i].setIsEnabled(false);	
				SlotTableitem_backg[i].setIsEnabled(false);	
			}
		}
		
		for(int i = 0 ;i < 36;i++)
		{
			if(i<20)
			{
				SlotTableitem[i].setVisible(true);
				SlotTableitem_backg[i].setVisible(true);
			}
			else
			{
				SlotTableitem[i].setVisible(false);	
				SlotTableitem_backg[i].setVisible(false);
			}
		}
	}
	

	
	//GO 버튼 선택 시 !
	public void GoParallax(Object sender)
	{
		// Requires exactly MAX_OPEN_STAGE chosen items when fewer than eight are unlocked, and
		// exactly eight otherwise; with MAX_OPEN_STAGE 5, numSlot must be 5.
		SoundEngine.sharedEngine().playEffect(get_cocos2dContext(), R.raw.menu_btn);
		boolean go = false;
		if(MAX_OPEN_STAGE < 8){
			if(numSlot == MAX_OPEN_STAGE)go = true; 
		}else{
			if(numSlot == 8) go = true;
		}
		
		if(go){
			// Unchosen items are hidden and disabled; the chosen ones stay where they are, on top
			// of the left slots, and become the placement buttons.
			for(int i = 0 ; i < 36 ; i++){
				if(!isSlotTable[i])
				{
					SlotTableitem[i].setIsEnabled(false);
					SlotTableitem[i].setVisible(false);
				}
			}
			
			CCSprite[] slotIcons = new CCSprite[numSlot];
			// The slot item positions are local to SlotMenu at (54, 240), so adding that offset
			// gives layer coordinates for the icons and covers.
			for(int j = 0;j<numSlot;j++){
				slotIcons[j] =  CCSprite.sprite("btn/slot_char/slot_"+(slotTableIndex[j]+1)+".png");
				slotIcons[j].setPosition(Slotitem[j].getPosition().x + 54, Slotitem[j].getPosition().y + 240);
				addChild(slotIcons[j],90);
			}
			
			nomonySlot = new CCSprite[numSlot];
			for(int j = 0;j<numSlot;j++){
				nomonySlot[j] =  CCSprite.sprite("btn/slot_char/slot_enable.png");
				nomonySlot[j].setPosition(Slotitem[j].getPosition().x + 54, Slotitem[j].getPosition().y + 240);
				addChild(nomonySlot[j],Define.NO_MONEY_SLOT);
			}
			
			removeChild(SlotTableMenu1_backg, true);
			removeChild(SlotTableMenu2_backg, true);
			removeChild(GoNextSlotMenu, true);
			removeChild(GoBackSlotMenu, true);
			removeChild(bgSlotTable, true);
			removeChild(indexMenu, true);
			removeChild(backmenu, true);

			// CreateBackgroungParallax must set seqParallax before GM becomes PLAY, since update
			// and bob call seqParallax.isDone as soon as the mode is PLAY.
			GoBackMenu.setVisible(true);
			CreateBackgroungParallax();
			GM = GAMEMODE.PLAY;
			// The flags are reset because in PLAY they mean an item is armed, and nothing should
			// be armed at the start.
			for(int i = 0 ; i < 36 ; i++) isSlotTable[i] = false;
			StartStage();
			CreateBOB_UI();
		}
	}
	//BACKGROUND NODE ACTION !
	public void CreateBackgroungParallax()
	{
		// When the 3 s scroll ends, the sequence drops the boxes and then shows the start title;
		// isDone on this sequence is the gate for all play logic.
		removeChild(GoParallaxMenu,true);
		seqParallax = CCSequence.actions(CCMoveBy.action(3.0f, CGPoint.make(400, 0)),CCCallFunc.action(this, "createdefencebox"),CCCallFunc.action(this, "startTitle"));
		voidNode.runAction(seqParallax);
	}
	public void startTitle()
	{	
		// The title grows to double size in 0.3 s, stays 0.7 s, and removeMe then removes it.
		float delayTime = 0.7f;
		CCSprite title = CCSprite.sprite("img/starttitle.png");
		title.setPosition(CGPoint.ccp(400,200));
		addChild(title,Define.TITLE);
		
		title.runAction(CCSequence.actions(CCScaleTo.action(0.3f, 2.0f),
	                    CCDelayTime.action(delayTime),
	                    CCCallFuncN.action(this, "removeMe")));
	}
	
	/**
	 * Used as the last step of sequences built with CCCallFuncN, which passes the running node as
	 * sender.
	 */
	public void removeMe(Object sender)
	{
		removeChild((CCNode)sender, true);
	}
	/**
	 * Removes the preview sheets by the tags 0 to n-1 set in CreateBackgound, then drops five
	 * boxes from y 480 by 118 + 75i, so they land at y 362, 287, 212, 137 and 62, the five lane
	 * heights.
	 */
	public void createdefencebox()
	{
		//monster 중복 삭제
		
		for(int i  = 0;i<gamelv.getAppearMonsterType().length;i++) voidNode.removeChild(i, true);
		
		Defbox = new CCSprite[5];
		for(int i = 0;i< 5 ;i++){
			Defbox[i] = CCSprite.sprite("img/box.png");
			Defbox[i].setPosition(CGPoint.ccp(100,480));
			addChild(Defbox[i], Define.DEF_BOX);
			Defbox[i].runAction(CCMoveBy.action(1.0f+(0.1f*i), CGPoint.make(0,-118-(75*i))));
			_defboxs.add(Defbox[i]);
			
		}	
		
	}
	/**
	 * Set by createdefencebox; the boxes are also tracked in _defboxs, which is the list
	 * Defenceboxchk checks.
	 */
	CCSprite[] Defbox;
	//BOB관련 화면 넣기 !	
	public void CreateBOB_UI()
	{
		// Stage 1 starts with 100 and every other stage with 50; the label and int_bob are created
		// together so UIUpdateBob can update both.
		CCSprite UI_Bob = CCSprite.sprite("img/bg_bob.png");
		UI_Bob.setPosition(CGPoint.ccp(200,440));
		addChild(UI_Bob,Define.UI_INFO);
	        
		if(CURRENT_STAGE == 1){
			s_bob  = "100";
			int_bob = 100;
		}else{
			s_bob  = "50";
			int_bob = 50;
		}
		ccl_bob = CCLabel.makeLabel(s_bob, "DroidSans", 32);
		ccl_bob.setColor(ccColor3B.ccBLACK);
		ccl_bob.setPosition(CGPoint.ccp(230,440));
		addChild(ccl_bob,Define.UI_INFO);
		
	}
	/**
	 * Disarms every chosen item and toggles cancel mode, so at most one of placement and removal
	 * is pending at a time.
	 */
	public void CancelF(Object sender)//cancel지정
	{
		for(int j = 0 ;j < 8 ;j++)
		{
			if(slotTableIndex[j] != -1)
			{
				SlotTableitem[slotTableIndex[j]].unselected();
				isSlotTable[slotTableIndex[j]] = false;

			}
			
		}
		if(iscancel ==true)
		{
			iscancel = false;
			Cancelitem.unselected();
		}
		else
		{
			iscancel = true;
			Cancelitem.selected();
		}
	}
	
	/**
	 * Shows one of three hint images, for 4 s for n 0 and 3 s otherwise; any other n shows
	 * nothing.
	 */
	public void spritetext(int n){
			if(n==0){
				float delayTime = 4.0f;
				CCSprite title = CCSprite.sprite("img/text1.png");
				title.setPosition(CGPoint.ccp(winSize.width/2 + 50,winSize.height/2 - 130));
				addChild(title,Define.TITLE);
			
				title.runAction(CCSequence.actions(
			                    CCDelayTime.action(delayTime),
			                    CCCallFuncN.action(this, "removeMe")));
			}
			else if(n==1){
				float delayTime = 3.0f;
				CCSprite title = CCSprite.sprite("img/text2.png");
				title.setPosition(CGPoint.ccp(winSize.width/2 + 50,winSize.height/2 - 130));
				addChild(title,Define.TITLE);
			
				title.runAction(CCSequence.actions(
			                    CCDelayTime.action(delayTime),
			                    CCCallFuncN.action(this, "removeMe")));
			}
			else if(n==2){
				float delayTime = 3.0f;
				CCSprite title = CCSprite.sprite("img/text3.png");
				title.setPosition(CGPoint.ccp(winSize.width/2+ 50,winSize.height/2 - 130));
				addChild(title,Define.TITLE);
			
				title.runAction(CCSequence.actions(
			                    CCDelayTime.action(delayTime),
			                    CCCallFuncN.action(this, "removeMe")));
			}
		
	}
	/**
	 * Maps stage numbers 1 to 8 to their GameLevel; other values leave gamelv unchanged.
	 */
	public void LoadStage()
	{
		if(CURRENT_STAGE == 1){
			gamelv = new GameLevel1();
		}else if(CURRENT_STAGE == 2){
			gamelv = new GameLevel2();
		}else if(CURRENT_STAGE == 3){
			gamelv = new GameLevel3();
		}else if(CURRENT_STAGE == 4){
			gamelv = new GameLevel4();
		}else if(CURRENT_STAGE == 5){
			gamelv = new GameLevel5();
		}else if(CURRENT_STAGE == 6){
			gamelv = new GameLevel6();
		}else if(CURRENT_STAGE == 7){
			gamelv = new GameLevel7();
		}else if(CURRENT_STAGE == 8){
			gamelv = new GameLevel8();
		}
	}
	
	public void StartStage()
	{
		// Starts the looping stage music, then builds the in-play UI that later passes need: the
		// stage label, the grid marker, the cancel button and its animation, and the monster
		// gauge.
		SoundEngine.sharedEngine().setSoundVolume(0.5f);
		SoundEngine.sharedEngine().playSound(_cocos2dContext, R.raw.fight_lastversion, true);
		
		CCLabel ccl_stage = CCLabel.makeLabel(gamelv.getStagenum(), "DroidSans", 32);
		ccl_stage.setColor(ccColor3B.ccBLACK);
		ccl_stage.setPosition(CGPoint.ccp(700,25));
		addChild(ccl_stage, Define.UI_INFO);
		
		{
			gridpointSprite= CCSprite.sprite("img/gridpoint.png");
			addChild(gridpointSprite, Define.GRID_POINT);
			gridpointSprite.setVisible(false);
			
			Cancelitem = CCMenuItemImage.item("btn/bt_cancel.png", "btn/bt_cancel_on.png", this, "CancelF");
			CancelMenu = CCMenu.menu(Cancelitem);
			Cancelitem.setPosition(CGPoint.ccp(-60,200));
			addChild(CancelMenu,4);
		
			CCSpriteSheet AllSheet = CCSpriteSheet.spriteSheet("img/cancelAni.png");
			addChild(AllSheet, 100);
			CancelSprite = CCSprite.sprite(AllSheet,CGRect.make(0, 0, 50, 50));
			AllSheet.addChild(CancelSprite);
			CCAnimation CancelAnimation;
			CancelAnimation = CCAnimation.animation("CancelAni", 0.200f);
			// Two 50 by 50 frames side by side (x 0 and 50, row 0) loop every 0.2 s; Cancelrepeat
			// is kept so the touch handlers can start and stop the same action.
			for (int i = 0; i<2; i++) {
				int tempCount = i%2;
				int tempRow =  i/2;
				CCSpriteFrame _idleframe;
				_idleframe = CCSpriteFrame.frame(AllSheet.getTexture(), CGRect.make(tempCount*50, tempRow*50, 50, 50), CGPoint.ccp(0, 0));
				CancelAnimation.addFrame(_idleframe);
			}
			CCAnimate CancelAction = CCAnimate.action(CancelAnimation);
			Cancelrepeat = CCRepeatForever.action(CancelAction);
			CancelSprite.setVisible(false);
			
		}
		
		CCSprite mon_bar_bg = CCSprite.sprite("img/bg_mon_gauge.png");
		mon_bar_bg.setAnchorPoint(CGPoint.ccp(1,1));
		mon_bar_bg.setPosition(CGPoint.ccp(620,460));
		
		Green_bar = CCSprite.sprite("img/mon_gauge.png");
		// Anchored at its top right with X scale 0, so MonsterStateBar makes it grow leftward from
		// x 616.
		Green_bar.setAnchorPoint(CGPoint.ccp(1, 1));
		Green_bar.setPosition(CGPoint.ccp(616,460));
		Green_bar.setScaleX(0f);
		addChild(mon_bar_bg,Define.UI_INFO);
		addChild(Green_bar,Define.UI_INFO);
	}
	
	// 여기 부터는 슬롯 선택을 위해서 왼쪽 (오른쪽) 메뉴 선택시 !
	
	public void GoNextSlotMenu(Object sender)
	{
		// Only SP changes here; update shows or hides the items for the new page on the next
		// frame.
		SoundEngine.sharedEngine().playEffect(get_cocos2dContext(), R.raw.menu_btn);
		SP = SLOTPAGE.PAGE2;
		GoBackSlotMenu.setVisible(true);
		GoBackSlotItem.setIsEnabled(true);
		
		GoNextSlotMenu.setVisible(false);
		GoNextSlotItem.setIsEnabled(false);
	}
	
	public void GoBackSlotMenu(Object sender)
	{
		SoundEngine.sharedEngine().playEffect(get_cocos2dContext(), R.raw.menu_btn);
		SP = SLOTPAGE.PAGE1;
		
		GoNextSlotMenu.setVisible(true);
		GoNextSlotItem.setIsEnabled(true);
		
		GoBackSlotMenu.setVisible(false);
		GoBackSlotItem.setIsEnabled(false);	
	}
	
	public void Puase(Object sender)
	{	
		// Pausing stops the director and dims the screen with an overlay at z 200, while
		// GoBackMenu is raised to z 201 so it stays usable for resuming. The table menus and
		// cancel button are disabled separately because they take touches on their own, not
		// through this layer.
		if(isPaused)
		{
			setIsTouchEnabled(true);
			SoundEngine.sharedEngine().resumeSound();
			CCDirector.sharedDirector().resume();
			reorderChild(GoBackMenu, 4);
			SlotTableMenu1.setIsTouchEnabled(true);
			SlotTableMenu2.setIsTouchEnabled(true);
			CancelMenu.setIsTouchEnabled(true);
			removeChild(Puase, true);
			GoBackItem.unselected();
			goStage_pMenu.setVisible(false);
			reStart_pMenu.setVisible(false);
		
			goStage_pMenu.setIsTouchEnabled(true);
			reStart_pMenu.setIsTouchEnabled(true);
			isPaused = false;
		}
		else
		{
			setIsTouchEnabled(false);
			SoundEngine.sharedEngine().pauseSound();
			CCDirector.sharedDirector().pause();
			reorderChild(GoBackMenu, 201);
			SlotTableMenu1.setIsTouchEnabled(false);
			SlotTableMenu2.setIsTouchEnabled(false);
			CancelMenu.setIsTouchEnabled(false);
			Puase = CCSprite.sprite("img/black_op1.png");
			Puase.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height / 2));
			Puase.setColor(ccColor3B.ccBLACK);
			Puase.setOpacity(100);
			addChild(Puase,200);
			GoBackItem.selected();
			
			goStage_pMenu.setVisible(true);
			reStart_pMenu.setVisible(true);
			
			goStage_pMenu.setIsTouchEnabled(true);
			reStart_pMenu.setIsTouchEnabled(true);
			isPaused = true;
		}
	}
	/**
	 * Restart is only visible while paused, so calling Puase here resumes the director before the
	 * rebuilt scene for the same stage replaces this one.
	 */
	public void Reset(Object sender){
		CleanUp();
		Puase(sender);
		SoundEngine.sharedEngine().stopSound();
		SoundEngine.purgeSharedEngine();
		SoundEngine.sharedEngine().preloadSound(get_cocos2dContext(), R.raw.fight_lastversion);
		SoundEngine.sharedEngine().preloadSound(get_cocos2dContext(), R.raw.game_over);
		CCDirector.sharedDirector().replaceScene(scene(get_cocos2dContext(),MAX_OPEN_STAGE,CURRENT_STAGE));
	}
	
	public void GoindexMenu(Object sender){
		SoundEngine.sharedEngine().playEffect(get_cocos2dContext(), R.raw.menu_btn);
		// The sound engine is stopped, purged and rebuilt with the stage music preloaded before
		// the scene is replaced; the other exits follow the same steps.
		SoundEngine.sharedEngine().stopSound();
	SoundEngine.purgeSharedEngine();
		SoundEngine.sharedEngine().preloadSound(get_cocos2dContext(), R.raw.fight_lastversion);
		CCDirector.sharedDirector().replaceScene(GameIndexLayer.scene(get_cocos2dContext(), MAX_OPEN_STAGE, CURRENT_STAGE));
	}
	
	public void GoMain(Object sender){
		SoundEngine.sharedEngine().playEffect(get_cocos2dContext(), R.raw.menu_btn);
		SoundEngine.sharedEngine().stopSound();
		SoundEngine.purgeSharedEngine();
		SoundEngine.sharedEngine().preloadSound(get_cocos2dContext(), R.raw.fight_lastversion);
		SoundEngine.sharedEngine().preloadSound(get_cocos2dContext(), R.raw.game_over);
		CCDirector.sharedDirector().replaceScene(GameMainLayer.scene(get_cocos2dContext(), MAX_OPEN_STAGE));
	}
	/**
	 * Like Reset, reached only from the pause screen, so Puase resumes the director before the
	 * stage select scene takes over.
	 */
	public void GoSelect(Object sender){
		SoundEngine.sharedEngine().playEffect(get_cocos2dContext(), R.raw.menu_btn);
		CleanUp();	
		Puase(sender);
		SoundEngine.sharedEngine().stopSound();
		SoundEngine.purgeSharedEngine();
		SoundEngine.sharedEngine().preloadSound(get_cocos2dContext(), R.raw.fight_lastversion);
		SoundEngine.sharedEngine().preloadSound(get_cocos2dContext(), R.raw.game_over);
		CCDirector.sharedDirector().replaceScene(GameSelectLayer.scene(get_cocos2dContext(), MAX_OPEN_STAGE));
	}
	
	/**
	 * Returns a left slot position in table-menu coordinates: slot item + SlotMenu (54, 240) -
	 * page 1 menu (50, 140) = slot item + (4, 100). Page 2 items add 20 because their menu sits at
	 * (50, 120). Slots 8 and up give (0, 0).
	 */
	public CGPoint SlotPosXY(int num) // 왼쪽슬롯의 위치 넣어주는 함수
	{
		float x = 0, y = 0;
		if(num < 8){
			x = Slotitem[num].getPosition().x + 4;
			y=  Slotitem[num].getPosition().y + 100;
			if(slotTableIndex[num]>19){
				y +=20;
			}
		}
		return CGPoint.make(x,y);
	}
	
	/**
	 * Shifts the left slots after pullSlot one step down and moves their items to match. For
	 * example, slotTableIndex {5,9,2} with pullSlot 1 becomes {5,2,-1} and numSlot drops to 2.
	 */
	public void PullLSlot()
	{
		// tmpEnd is the last filled slot, which is cleared after the shift.
		int tmpEnd = numSlot-1;
		
		for(int i  = pullSlot;i<tmpEnd;i++)
		{	
			slotTableIndex[i]  = slotTableIndex[i+1];		
			if(slotTableIndex[i] < 20)
			{
				SlotTableitem[slotTableIndex[i]].setPosition(SlotPosXY(i));
			}
			else
			{
				SlotTableitem[slotTableIndex[i]].setPosition(SlotPosXY(i));
			}	
		}
		numSlot -= 1;
		slotTableIndex[tmpEnd] = -1;
		
		// Re-evaluates GO after a removal; since numSlot never passes 8, the >= test acts like the
		// == test used elsewhere.
		if(MAX_OPEN_STAGE < 8){
			if(numSlot == MAX_OPEN_STAGE)GoParallaxItem.setIsEnabled(true);
			else GoParallaxItem.setIsEnabled(false);
		}else{
			if(numSlot>=8) GoParallaxItem.setIsEnabled(true);
			else GoParallaxItem.setIsEnabled(false);
		}
	}
	
	/**
	 * x and y are the item's column and row in the table, used to put a deselected item back at
	 * its table spot.
	 */
	public void SlotTableitemCallback_CHOOSESLOT(int SlotNumber,int x,int y)
	{
		SoundEngine.sharedEngine().playEffect(_cocos2dContext, R.raw.slot_btn);
		
		// Selecting takes the next free left slot, numSlot, and animates the item there in 0.15 s;
		// with eight already chosen, an unchosen item is ignored.
		if(!isSlotTable[SlotNumber] && numSlot < 8)
		{
			isSlotTable[SlotNumber] = true;
			slotTableIndex[numSlot] = SlotNumber;
			CCMoveTo move = CCMoveTo.action(0.15f, SlotPosXY(numSlot));
			SlotTableitem[SlotNumber].runAction(move);
			numSlot++;		
		}
		else if(isSlotTable[SlotNumber])
		{
			isSlotTable[SlotNumber] = false;		
			
			// For example, item 6 has x 2 and y 1, so it returns to (360, 177).
			if(SlotNumber < 20)
			{
				SlotTableitem[SlotNumber].setPosition(CGPoint.make(x*100+160, -y*53 + 230));
			}
			else
			{
				SlotTableitem[SlotNumber].setPosition(CGPoint.make(x*100+160, -y*53 + 250));
			}		

			// Finds the left slot holding this item, and PullLSlot closes the gap so the filled
			// slots stay packed from index 0.
			for(int i = 0 ; i < 8;i++)
			{
				if(slotTableIndex[i] == SlotNumber)
				{
					pullSlot = i;
					break;
				}
			}
			if(numSlot > pullSlot)PullLSlot();
			
		}

		if(MAX_OPEN_STAGE < 8){
			if(numSlot == MAX_OPEN_STAGE)GoParallaxItem.setIsEnabled(true);
			else GoParallaxItem.setIsEnabled(false);
		}else{
			if(numSlot == 8) GoParallaxItem.setIsEnabled(true);
			else GoParallaxItem.setIsEnabled(false);
		}
	}
	
	/**
	 * An item can only be armed while int_bob covers its cost; otherwise the counter blinks for
	 * one second. Arming one item disarms all others and leaves cancel mode, so at most one item
	 * is armed at a time.
	 */
	public void SlotTableitemCallback_PLAY(int SlotNumber)
	{
		if(int_bob >= character.getneedbob(SlotNumber)){
			if(!isCool[SlotNumber]){
				SoundEngine.sharedEngine().playEffect(_cocos2dContext, R.raw.slot_btn);

				if(!isSlotTable[SlotNumber])
				{
					SlotTableitem[SlotNumber].selected();
					isSlotTable[SlotNumber] = true;
					for(int i = 0 ; i < 36;i++)
					{
						if(i != SlotNumber)
						{
							SlotTableitem[i].unselected();
							isSlotTable[i] = false;
							iscancel = false;
							Cancelitem.unselected();
						}
					}	
				}
				else
				{
					iscancel = false;
					Cancelitem.unselected();
					SlotTableitem[SlotNumber].unselected();
					isSlotTable[SlotNumber] = false;		
				}
			}
		}else{
			ccl_bob.runAction(CCBlink.action(1.0f, 5));
		}
	}
	/**
	 * Finds the pressed item by comparing the sender with each table item; the index decides the
	 * slot, and GM decides whether the tap selects or arms it.
	 */
	public void SlotTableitemCallback(Object sender)
	{
		for(int i = 0 ; i < SlotTableitem.length;i++)
		{
			if(sender.equals(SlotTableitem[i]))
			{
				switch(GM)
				{
					case CHOOSESLOT : SlotTableitemCallback_CHOOSESLOT(i, i%4,i/4); break;
					case PLAY : SlotTableitemCallback_PLAY(i);break;
				}		
				break;
			}
		}
	}
	/**
	 * Overlap test for two rectangles with strict edges, where the vertical overlap must be more
	 * than 10 units. For example, with a and b both 70 by 75 and a above b by 60, the overlap is
	 * 15 and the test passes; at 66 above the overlap is 9 and it fails.
	 */
	public static boolean intersects(CGRect a, CGRect b) {
		return  a.origin.x > b.origin.x-a.size.width
			&& a.origin.x < b.origin.x-a.size.width + (b.size.width+a.size.width)
			&& a.origin.y > b.origin.y-a.size.height + 10
			&& a.origin.y < b.origin.y-a.size.height + (b.size.height+a.size.height -10);
		}
	/**
	 * The five lane heights map to levels 10 to 14, and any other y gives 0. A character in grid
	 * row j sits at y 480 - (98 + 75j) - 20, so row 0 is 362 with level 10 and row 4 is 62 with
	 * level 14, drawing lower lanes on top.
	 */
	public int GetLineLayerLV(float y ) // 라인별 레벨을 나누어주는 함수 디폴트 값은 0이다.
	{
		int lv = 0;
		if(y == 362)lv = 10;
		if(y == 287)lv = 11;
		if(y == 212)lv = 12;
		if(y == 137)lv = 13;
		if(y == 62)lv = 14;
		
		return lv;
	}
	public void update(float dt) {// 메인 스케줄함수다 여기서 충돌체크도 넣음

		
		// In CHOOSESLOT, visibility is reapplied every frame; an item from the other page stays
		// visible while chosen, because it is sitting in a left slot.
		switch (GM) {
		case CHOOSESLOT:
			switch(SP){
			case PAGE1:
				for(int i = 0 ; i < 36;i++)
				{
					if(i<20)
					{
						SlotTableitem[i].setVisible(true);
						SlotTableitem_backg[i].setVisible(true);
					}
					else
					{
						if(!isSlotTable[i])SlotTableitem[i].setVisible(false);	
						else SlotTableitem[i].setVisible(true);	
						SlotTableitem_backg[i].setVisible(false);
					}
				}
				break;
			case PAGE2: 
				for(int i = 0 ; i < 36;i++){
					if(i<20)
					{
						if(!isSlotTable[i])SlotTableitem[i].setVisible(false);	
						else SlotTableitem[i].setVisible(true);	
						SlotTableitem_backg[i].setVisible(false);
					}else{
						SlotTableitem[i].setVisible(true);	
						SlotTableitem_backg[i].setVisible(true);
					}
				}
				break;
			}
			break;	
		case PLAY:
		{ 
			// No play logic runs until the opening scroll has finished.
			if(seqParallax.isDone()){	

				// GameLevel's timer advances once per frame, and on stage 1 the hints appear when
				// gettexttime reaches exactly 80, 400 or 1000.
				gamelv.TimeStart();
				if(gamelv.gettexttime()==80 && CURRENT_STAGE == 1){
					spritetext(0);
				}
				else if(gamelv.gettexttime()==400 && CURRENT_STAGE == 1){
					spritetext(1);
				}
				else if(gamelv.gettexttime()==1000 && CURRENT_STAGE == 1){
					spritetext(2);
				}
				else if(gamelv.gettexttime() > 1000)gamelv.settxtcheck(false); 
				
				// getMtype returns -1 when nothing spawns this frame; otherwise it gives the
				// monster type for CreateMonster, with getActualY as its lane.
				if(gamelv.getMtype() != -1){
					
					CreateMonster(gamelv.getMtype(), gamelv.getActualY());
					MonsterStateBar();
					int[] waveStarts = gamelv.getWaveMonsterStart();
					// When the spawn count matches a wave start, the wave banner is shown and the
					// entry is overwritten with -1 in the returned array.
					for(int i = 0; i <  waveStarts.length;i++){
						if(createMonCnt ==waveStarts[i]){
							CCSprite wave = CCSprite.sprite("img/wave_title.png");
							wave.setPosition(CGPoint.ccp(400,200));
							addChild(wave,100);
							wave.runAction(CCSequence.actions(CCScaleTo.action(0.3f, 2.0f),
									CCDelayTime.action(1.5f),CCCallFuncN.action(this, "removeMe")));
							waveStarts[i] = -1;
						}
					}
					createMonCnt++;
				}		
				// The order matters: characters fire first, weapon hits are resolved, monsters
				// act, then deaths, boxes and fires are checked, and covers and HP bars are
				// refreshed last.
				Shoot();
				CharacterWeaponAtt();
				MonsterAtt();
				Die();
				Defenceboxchk();
				Firechk();
				
				BobSlotSel();
				SetHPbar(); 
			}
		}
		break;
		}
	}
	
	public void SetHPbar()
	{
		// Each monster refreshes its own HP bar; this runs after all the damage passes of the
		// frame.
		for(Monster mon : _monsters)
		{
			mon.SetHPbar();
		}
	}
	public void BobSlotSel(){
		// The covers are only visual; the cost check that blocks placement is in
		// SlotTableitemCallback_PLAY.
		for(int j = 0;j<numSlot;j++){
			if(character.getneedbob(slotTableIndex[j]) > int_bob)
			{
				nomonySlot[j].setVisible(true);
			}
			else{
				nomonySlot[j].setVisible(false);
			}
		}
	
	}
	public void bob(float dt)
	{
		// Runs on the timer set in the constructor, even during selection, but it only spawns once
		// play has started.
		if(GM == GAMEMODE.PLAY)
		{
			if(seqParallax.isDone())CreateBob();
		}
	}
	
	
	public void MonsterStateBar(){
		// The gauge is retargeted on every spawn, animating its X scale over 2 s to the value
		// gamelv derives from its indexed monster count.
		monstergauge = gamelv.getcountIndexMon();
		Green_bar.runAction(CCScaleTo.action(2.0f, gamelv.monster_remind(monstergauge), 1.0f));
	}
	
	public void CreateMonster(int MonsterType,int Line){

		// Types 1 to 4 are the only ones built here.
		switch(MonsterType)
		{
			case 1:monster = new Monster1(Line);break;
			case 2:monster = new Monster2(Line);break;
			case 3:monster = new Monster3(Line);break;
			case 4:monster = new Monster4(Line);break;
		}
		// The sheet and both HP bar parts are drawn at the lane level plus 5, so on a lane
		// monsters draw above the characters on that lane.
		addChild(monster.getAllSheet(),GetLineLayerLV(monster.getMonY())+5);
		addChild(monster.GetHPbarBG(), GetLineLayerLV(monster.getMonY()) + 5);
		addChild(monster.GetHPbar(), GetLineLayerLV(monster.getMonY()) + 5);
		monster.Move();
		_monsters.add(monster);
		monster.RunAnimation(0, -1, 0, 0);
					
	}
	
	
	public void DieMonster(Vector<Monster> _diemonsters) {
		// Each dead monster gets life -1, is dropped from _monsters and the layer, and counts
		// toward moncnt; callers pass the shared _diemonsters list itself, which is cleared here.
		for (Monster mon : _diemonsters) {
			mon.setLife(-1); 	
			SoundEngine.sharedEngine().playEffect(_cocos2dContext, R.raw.mon_die2);
			_monsters.remove(mon);
			mon.getMonSprite().stopAllActions();
			mon.getAllSheet().stopAllActions();
			removeChild(mon.getAllSheet(), true);
			removeChild(mon.GetHPbar(),true);
			removeChild(mon.GetHPbarBG(),true);
			moncnt++;
		}
		
		_diemonsters.clear();// 닫고 리셋!
		_dieAnimonsters.clear();
		// The win check runs each time monsters are removed, so the stage ends on the call where
		// moncnt reaches the level's maximum.
		if (moncnt ==gamelv.getMaxMon()) { // 게임 클리어 !

			// CURRENT_STAGE advances at most to 9. A new stage is unlocked and saved only when it
			// passes MAX_OPEN_STAGE and is not 9; for example, clearing stage 3 with
			// MAX_OPEN_STAGE 3 stores 4 and sets firstplay.
			if(CURRENT_STAGE<=8)CURRENT_STAGE += 1;
			if(CURRENT_STAGE > MAX_OPEN_STAGE && CURRENT_STAGE!=9)
				{
				SharedPreferences pref =	CCDirector.sharedDirector().getActivity().getApplicationContext().getSharedPreferences("Variable",Activity.MODE_PRIVATE);
					Editor editor = pref.edit();
					editor.putInt("KEY",CURRENT_STAGE);
					editor.commit();
					MAX_OPEN_STAGE = CURRENT_STAGE;
					firstplay = true;
				}
			// CUT stops the play passes in update and the touch handling, and the table and slot
			// menus are removed before the clear scene is shown.
			GM = GAMEMODE.CUT;
			removeChild(SlotMenu, true);
			removeChild(SlotTableMenu1, true);
			removeChild(SlotTableMenu2, true);
			removeChild(GoBackMenu, true);
			setIsTouchEnabled(false);
			CreateClearScene();
			SoundEngine.sharedEngine().stopSound();
			SoundEngine.purgeSharedEngine();
			SoundEngine.sharedEngine().preloadSound(get_cocos2dContext(), R.raw.fight_lastversion);
			SoundEngine.sharedEngine().playSound(_cocos2dContext, R.raw.victory,false);
		}
	}
	
	
////////////////////////////히어로 부분
	//히어로 소환 유니트 삭제 부분
	public void DieCharacter(Vector<Character> _diecharacter) 
	{
		// Character types 1, 4, 6 and 8 play one of two death sounds at even odds, since
		// nextInt(10) gives five even values out of ten. Freeing the grid cell lets a new
		// character be placed there.
		for (Character cha : _diecharacter) {	
			if(cha.getType() == 1 || cha.getType() == 4|| cha.getType() == 6|| cha.getType() == 8)
			{
				if(new Random().nextInt(10)%2 == 0) SoundEngine.sharedEngine().playEffect(_cocos2dContext, R.raw.boy_die_2);
				else SoundEngine.sharedEngine().playEffect(_cocos2dContext, R.raw.boy_die_1);
	
			}
			_characters.remove(cha);
			cha.getChaSprite().stopAllActions();
			cha.getAllSheet().stopAllActions();
			removeChild(cha.getAllSheet(), true);
			_gridRectchks[cha.getRectPos()]  = true;
		}
		_diecharacter.clear();
		
	}
	//히어로 무기 사출 부분
	public void CreateWeapon(Character cha,float PosX,float PosY) 
	{
		// Starts as a plain Weapon, so types without a case still produce one; type 3 also plays
		// its sound when it fires.
		Weapon addWeapon = new Weapon();
		switch (cha.getType()) {
		case 1:addWeapon = new Weapon1(PosX,PosY);break;
		case 2:addWeapon = new Weapon2(PosX,PosY);break;
		case 3:
			{
				SoundEngine.sharedEngine().playEffect(_cocos2dContext, R.raw.boom_cha3);
				addWeapon = new Weapon3(PosX,PosY);
			}break;
		case 5:addWeapon = new Weapon5(PosX,PosY);break;
		case 6:addWeapon = new Weapon6(PosX,PosY);break;
		case 8:addWeapon = new Weapon8(PosX,PosY);break;

		}
		addChild(addWeapon.getWeaponSprite(), Define.WEAPONS);
		_weapons.add(addWeapon);
		// Called after every shot; getShootReady decides when the next shot may come.
		cha.setShootReady();
	}
	//히어로 무기 쏠때 아니면 공격 실행 부분!!!
	public void Shoot() {	
		// attackerType is only set by type 7 and is passed to the death animation of the monsters
		// it hit; otherwise it stays -1.
		int attackerType = -1;
		for(Character cha : _characters)
		{	
			if(cha.getType()==7 && cha.getEctSound()){
				SoundEngine.sharedEngine().playEffect(_cocos2dContext, R.raw.box);
				cha.setEctSound();
			}
			
			switch(cha.getType())
			{
			
			// Type 4 never attacks here; it is only handled as a target in MonsterAtt.
			case 4:	break;
			case 2: 
			case 3: 
			case 5: 
			{
				// Types 2, 3 and 5 attack and fire whenever ready, whether or not any monster is
				// in range.
				cha.attack();
				if(cha.getShootReady())CreateWeapon(cha, cha.getChaSprite().getPosition().x, cha.getChaSprite().getPosition().y);
			}break;
			
			default:
			{
				// Other characters idle when there are no monsters; type 7 is excluded from
				// idling, and its sound is handled at the top of the loop.
				if(_monsters.isEmpty() && cha.getType() != 7 )
				{
					_idlecharacters.add(cha); //cha_idle
				}
				for(Monster mon : _monsters)
				{
				
					// A monster counts as in range when the character's range box meets the
					// monster's crash box, unless the monster's state is 2.
					if(CGRect.intersects(cha.getChaRangeBox(),mon.getMonCrashBox() ) && mon.getMontmpState() != 2)
					{
						if(cha.getType() == 7)
						{
							// Type 7 does not fire a weapon: each ready trigger queues the monster
							// for death animation 2 and uses up the readiness.
							if(cha.getShootReady())
							{
								_dieAnimonsters.add(mon);
								_attcharacters.add(cha);
								attackerType = cha.getType(); 
								cha.setShootReady();
								
							}
						}
						else
						{
							if(!_attcharacters.contains(cha))
							{
								_attcharacters.add(cha);//apend
								cha.attack();
							}
							if(cha.getShootReady())
								CreateWeapon(cha, cha.getChaSprite().getPosition().x,cha.getChaSprite().getPosition().y);	
						}
						
					}
					else if(mon == _monsters.lastElement() && !_attcharacters.contains(cha)&& cha.getType() != 7 ) {
						_idlecharacters.add(cha);
					}
					// Flushed inside the monster loop, so each queued monster plays its animation
					// with this character's position.
					for(Monster mona : _dieAnimonsters)
					{
						mona.RunAnimation(2,attackerType,cha.getChaX(),cha.getChaY());
					}
					_dieAnimonsters.clear(); 
				}
			
				// The idle and attack lists are flushed for each character, so its animation is
				// set within the same frame.
				for(Character ia : _idlecharacters)
				{
					ia.RunAnimation(0);
				}
				_idlecharacters.clear(); 
				
				for(Character aa: _attcharacters)
				{
					aa.RunAnimation(1);
				}
				_attcharacters.clear();
				
			
			}
			
			}
			
			
			
		}
		
	}
	//히어로 무기와 몬스터의 충돌체크 부분
	public void CharacterWeaponAtt() 
	{
		// Resolves each weapon against every monster, then applies damage and deaths before moving
		// to the next weapon; weapons to remove are collected and removed only after the outer
		// loop.
		for (Weapon wea : _weapons) //히어로 무기들 
		{
			CGRect weaponRect = CGRect.make(wea.getWeaponSprite().getBoundingBox());
			
			
			for (Monster m : _monsters) // 몬스터들
			{
				CGRect monsterRect = CGRect.make(m.getMonSprite().getBoundingBox());
				
				// Types 2, 3 and 5 skip the direct hit. Others hit a monster on the same lane that
				// is 1 to 69 units ahead; for example, a weapon at x 300 hits a monster at x 350.
				// The monster is hurt if its life exceeds the weapon power and dies otherwise.
				if(wea.getWeaType() != 2 && wea.getWeaType() != 3 && wea.getWeaType() != 5)
				{
					if (wea.getWeaY() == m.getMonY()) {
						if((0 < m.getMonX() - wea.getWeaX()) && (70 > m.getMonX() - wea.getWeaX()))
						{
							if(m.getLife() > wea.getWeaponPower())
							{
								if(!_hurtmonsters.contains(m))_hurtmonsters.add(m);
							}
							else if(m.getLife() <= wea.getWeaponPower())
							{
								_diemonsters.add(m);
							}
							_dieweapons.add(wea);
						}
					}
				}
				// Types 3 and 5 kill every overlapping monster, whatever its life, once
				// getisboomdel is true.
				if(wea.getWeaType() == 3 )
				{
					if(wea.getisboomdel() && intersects(monsterRect,weaponRect))
					{
						_diemonsters.add(m);
						_dieweapons.add(wea);
					}
				}
				if(wea.getWeaType() == 5 )
				{
					if(wea.getisboomdel() && intersects(monsterRect,weaponRect))
					{
						_diemonsters.add(m);
						_dieweapons.add(wea);
					}
				}
			}
			
			// Hurt monsters take the power of the weapon that hit them, flash red and white, and a
			// type 6 weapon also sets their speed to 0.
			for(Monster mh : _hurtmonsters)
			{
				if(wea.getWeaType() == 6)
				{
					mh.setSpeed(0);
				}
				
				mh.setLife(wea.getWeaponPower());	
				CCTintTo Tintaction = CCTintTo.action(0.1f, ccColor3B.ccRED);
				CCTintTo Tintaction1 = CCTintTo.action(0.2f, ccColor3B.ccWHITE);
			    mh.getMonSprite().runAction(CCSpawn.actions(Tintaction1,Tintaction));
			}
			_hurtmonsters.clear();
			// Dead monsters are removed before the next weapon is checked, so the next weapon
			// cannot hit them.
			if(!_diemonsters.isEmpty())
				DieMonster(_diemonsters);
			
			// Weapons past x 800 are dropped, and types 2 to 5 are also dropped when getisdel
			// reports it.
			if(wea.getWeaponX() > 800) _dieweapons.add(wea); //불필요한 무기들 스크린밖으로 나가버리면 삭제
			if(wea.getWeaType() == 2 || wea.getWeaType() == 3 || wea.getWeaType() == 4 || wea.getWeaType() == 5)
			{
				if(wea.getisdel())
				{
					_dieweapons.add(wea);
				}
			}
			
		}
		
	
		
		for (Weapon dwe : _dieweapons) //닫고. 클리어!!!
		{
			// The removal sound is chosen by weapon type, and types other than 1, 6 and 8 play
			// nothing.
			effSound(dwe.getWeaType());
			_weapons.remove(dwe);
			dwe.getWeaponSprite().stopAllActions();
			removeChild(dwe.getWeaponSprite(), true);
		}
		_dieweapons.clear();
	
					
		
	}
	
	public void effSound(int weaType) {
		switch (weaType) {
		case 1:
			SoundEngine.sharedEngine().playEffect(_cocos2dContext, R.raw.bow_1);
			break;
		case 6:
			SoundEngine.sharedEngine().playEffect(_cocos2dContext, R.raw.bow_6);
			break;
		case 8:
			SoundEngine.sharedEngine().playEffect(_cocos2dContext, R.raw.bow_8);
			break;

		}
	}
	
	/**
	 * For each monster, checks every character on its lane, decides whether the monster attacks or
	 * moves, applies damage, and flushes the per-monster lists before the next monster.
	 */
	public void MonsterAtt() {
		// 몬스터하고 유니트와의 충돌체크 ! 여기서 !!! 
		for (Monster mon : _monsters) //몬스터들
		{
			if(_characters.isEmpty() )
			{
				_movemonsters.add(mon); //걸을 몬스터들
			}
			for (Character cha : _characters) // 유니트들
			{
				// A character is blocked when the monster is on its lane and 1 to 69 units to its
				// right, the same window the weapons use.
				if ((cha.getChaY() == mon.getMonY())  && (70 > mon.getMonX() - cha.getChaX()) && (0 < mon.getMonX() - cha.getChaX())) 
				{
					// A ready type 5 character reacts first with its own animation and sound, and
					// the monster does nothing to it in that frame.
					if(cha.getType()==5&&cha.getRunReady()){
						cha.RunAnimation(1); 
						SoundEngine.sharedEngine().playEffect(_cocos2dContext, R.raw.boom_cha5);
						cha.setRunReady();
						
					}else if((mon.getMontmpState() != 2 && mon.getMontmpState() != 3)){
						if(mon.getMonType() == 3 && mon.getjumpcnt() == 0)
						{
							mon.Jump();
						}
						else if(mon.getjumpcnt() == 1) //jump가 끝난 후 공격모션 실행
						{
							mon.attack();
							// On a ready hit, a character with life left is queued as hurt, and
							// one at 0 or below is queued to die.
							if (mon.getShootReady()) {
								SoundEngine.sharedEngine().playEffect(_cocos2dContext, R.raw.mon_att);
								if(cha.getLife() > 0)
								{
									_hurtcharacters.add(cha); //hurt model run 
								}
								else
								{
									_diecharacters.add(cha);
								}	
								mon.setShootReady();
							}
							_attmonsters.add(mon); // 오른쪽 유니트가 근접했으면 공격 모션 run animation
						}
					}
				}
				else if(cha == _characters.lastElement() && !_attmonsters.contains(mon)) 
				{
					_movemonsters.add(mon);
				}
			}
			
			for(Character cha : _hurtcharacters)
			{
				// Hurt characters take the current monster's power; type 4 then shows animation 4
				// below 50 life and animation 3 below 100, so at 70 it shows 3.
				cha.setLife(mon.getMonPower());
				if(cha.getType() == 4){
					if(cha.getLife() < 50){
						cha.RunAnimation(4);
					}
					else if(cha.getLife() < 100){
						cha.RunAnimation(3);
					}
				}
			}
			_hurtcharacters.clear();
			
			if(!_diecharacters.isEmpty()) DieCharacter(_diecharacters);
			
			for (Monster att : _attmonsters) // 공격하는 몬스터들
			{
				att.RunAnimation(1,-1,0,0);
			}
			_attmonsters.clear();
			for (Monster moni : _movemonsters) // 앞으로 걸어가는 애들
			{
				moni.RunAnimation(0,-1,0,0);
			}
			_movemonsters.clear();
		}
	}
	
	/**
	 * The delta may be negative; placement passes minus the character's getbob, and collection
	 * passes 25.
	 */
	public void UIUpdateBob(int bob){
		int tmpbob = int_bob + bob;
		s_bob = Integer.toString(tmpbob);
		ccl_bob.setString(s_bob);
		int_bob = tmpbob;
	}
	
	public void CreateBob()
	{
		// The collectible is a Weapon2 built with the three-argument constructor; it sits in
		// _weapons at the BOB level until getBob or bobCollected takes it away.
		weapon = new Weapon2(0, 0,1);
		addChild(weapon.getWeaponSprite(), Define.BOB);
		_weapons.add(weapon);
	}
	
	public void Defenceboxchk()
	{
		// Loops over a copy because a hit box is removed from _defboxs inside the loop.
		for(CCSprite box : new Vector<CCSprite>(_defboxs))
		{
			for(Monster mo : _monsters)
			{
				// A box stops at the first monster it touches: the monster dies, the box goes, and
				// fire spreads on that monster's lane. The break also ends the monster loop that
				// DieMonster just changed.
				if(intersects(box.getBoundingBox(),mo.getMonSprite().getBoundingBox()))
				{
					SoundEngine.sharedEngine().playEffect(_cocos2dContext, R.raw.boom_box);
					float tmpY = mo.getMonY();
					removeChild(box, true);
					_defboxs.remove(box);
					_diemonsters.add(mo);
					if(!_diemonsters.isEmpty())DieMonster(_diemonsters);
					BoxFire(tmpY);
					break;
				}
			}

		}
	
		
	}
	
	public void BoxFire(float y){

		// Spawns 23 fire units from x 100 to 760, 30 apart, on the given lane; -1 as the rect
		// position keeps them off the grid, and they live in _deffires rather than _characters.
		for(int i = 0;i < 23;i++){
			character = new Character37(i * 30 +100, y,-1); 
			addChild(character.getAllSheet(), GetLineLayerLV(character.getChaY())); 
			character.Move(); 
			_deffires.add(character); 
		}
		
	}
	
	public void Firechk()
	{
		// Any monster touching a fire dies at once; the monsters are walked as a copy because
		// DieMonster removes them from _monsters.
		for(Character fire : _deffires)
		{
			for(Monster mo : new Vector<Monster>(_monsters))
			{
				if(intersects(fire.getChaSprite().getBoundingBox(),mo.getMonCrashBox()))
				{
					_diemonsters.add(mo);
					if(!_diemonsters.isEmpty())DieMonster(_diemonsters);
				}
			}
		}
		// Fires reporting getFiredel are removed, and the copy keeps the list safe while they are
		// taken out.
		for(Character f : new Vector<Character>(_deffires))
		{
			if(f.getFiredel())
			{
				f.getChaSprite().stopAllActions();
				f.getAllSheet().stopAllActions();
				removeChild(f.getAllSheet(), true);
				_deffires.remove(f);
			}
		}
	}
	
	
	//죽음관련 업데이트 체크
	public void Die() 
	{
		
		// Both loops run over copies, since DieMonster and DieCharacter remove from the lists they
		// are walking.
		for(Monster md : new Vector<Monster>(_monsters))
		{
			if(md.getisdel()){
				_diemonsters.add(md);
				if(!_diemonsters.isEmpty())DieMonster(_diemonsters);
			}
		}
		
		
		for (Character cha : new Vector<Character>(_characters)) // 유니트들
		{		
			// Only characters with life exactly 0 are removed here; MonsterAtt handles those that
			// were already at 0 or below when hit.
			if (cha.getLife() == 0) {
				_diecharacters.add(cha);
				if(!_diecharacters.isEmpty()) DieCharacter(_diecharacters);
			}
		}
		
		for(Monster mon : _monsters)
		{
			// Any monster at x 100 or less loses the stage; failSequence sets GM to CUT, so the
			// next update does not run this check again.
			if (mon.getMonX() <= 100) {// 몬스터가 이거리 이하로 들어왔을 경우 게임 패배
				
				for (int i = 0; i < 36; i++) {
					SlotTableitem[i].setIsEnabled(false);
					SlotTableitem[i].setVisible(false);
				}
				
				removeChild(SlotMenu, true);
				removeChild(SlotTableMenu1, true);
				removeChild(SlotTableMenu2, true);
				removeChild(GoBackMenu, true);
				SoundEngine.sharedEngine().stopSound();
				SoundEngine.purgeSharedEngine();
				SoundEngine.sharedEngine().preloadSound(get_cocos2dContext(), R.raw.fight_lastversion);
				SoundEngine.sharedEngine().playSound(_cocos2dContext, R.raw.game_over,false);
				
				failSequence();
			}
		}
	}
	/**
	 * Fades the fail image in over 5 s, and only then does GoFail show the buttons.
	 */
	public void failSequence(){
		GM = GAMEMODE.CUT;
		failbg = CCSprite.sprite("img/fail.png");
		failbg.setPosition(CGPoint.ccp(winSize.width / 2,winSize.height / 2));
		float delayTime = 5.0f;
		addChild(failbg,Define.CUT);
		failbg.setOpacity(0);
		setIsTouchEnabled(false);
		failbg.runAction(CCSequence.actions(CCFadeIn.action(delayTime),CCCallFunc.action(this, "GoFail") ));
	}
	/**
	 * Retry goes to NextStage, which with firstplay unset rebuilds the same stage, since a loss
	 * leaves CURRENT_STAGE unchanged.
	 */
	public void GoFail(){
		AllStop();
		GM = GAMEMODE.CUT;
		CCSprite black_opa = CCSprite.sprite("img/black_op1.png");
		black_opa.setPosition(CGPoint.ccp(winSize.width / 2,winSize.height / 2 ));
		black_opa.setColor(ccColor3B.ccBLACK);
		black_opa.setOpacity(100);
		addChild(black_opa,Define.CUT_BOTTOM);
		
		CCMenuItem[] Failitem = new CCMenuItem[2];
		Failitem[0] =   CCMenuItemImage.item("btn/bt_gomain.png", "btn/bt_gomain_on.png", this, "GoMain");
		Failitem[1] =   CCMenuItemImage.item("btn/bt_retry.png", "btn/bt_retry_on.png", this, "NextStage");
		CCMenu menu = CCMenu.menu(Failitem[0],Failitem[1]);
		menu.setPosition(CGPoint.make(0,0));
 		Failitem[0].setPosition(CGPoint.ccp(winSize.width / 2 -50 , winSize.height / 2 - 60));
 		Failitem[1].setPosition(CGPoint.ccp(winSize.width / 2 + 110 , winSize.height / 2 - 60));
		addChild(menu,Define.CUT_MENU);
		menu.setIsTouchEnabled(true);
	}
	public void CreateClearScene()
	{
		
		
		CCSprite black_opa = CCSprite.sprite("img/black_op1.png");
		black_opa.setPosition(CGPoint.ccp(winSize.width / 2,winSize.height / 2 ));
		black_opa.setColor(ccColor3B.ccBLACK);
		black_opa.setOpacity(100);
		addChild(black_opa,Define.CUT_BOTTOM);
		
		// The final branch follows a win on stage 8, when CURRENT_STAGE has become 9, and only
		// offers the main menu. A newly unlocked stage shows the reward, and a replayed stage
		// shows only a next button.
		if(CURRENT_STAGE ==9)
		{
			Cleartext = CCSprite.sprite("img/clear_notget.png");
			Cleartext.setPosition(CGPoint.make(winSize.width / 2, winSize.height / 2 - 240));
			addChild(Cleartext,Define.CUT);
			CCMoveBy move = CCMoveBy.action(2.0f, CGPoint.ccp(0, 240));
			CCEaseBounceOut moveSpeed = CCEaseBounceOut.action(move);
			Cleartext.runAction(CCSequence.actions(moveSpeed, CCCallFunc.action(this, "gomainbutton")));
		}else if(firstplay){
			Cleartext = CCSprite.sprite("img/clear.png");
			Cleartext.setPosition(CGPoint.make(winSize.width / 2, winSize.height / 2 - 240));
			addChild(Cleartext,Define.CUT);
			CCMoveBy move = CCMoveBy.action(2.0f, CGPoint.ccp(0, 240));
			CCEaseBounceOut moveSpeed = CCEaseBounceOut.action(move);
			Cleartext.runAction(CCSequence.actions(moveSpeed,CCCallFunc.action(this, "GetCharacterSlot"),CCCallFunc.action(this, "pressbutton")));
		}
		else{
			Cleartext = CCSprite.sprite("img/clear_notget.png");
			Cleartext.setPosition(CGPoint.make(winSize.width / 2, winSize.height / 2 - 240));
			addChild(Cleartext,Define.CUT);
			CCMoveBy move = CCMoveBy.action(2.0f, CGPoint.ccp(0, 240));
			CCEaseBounceOut moveSpeed = CCEaseBounceOut.action(move);
			Cleartext.runAction(CCSequence.actions(moveSpeed,CCCallFunc.action(this, "notpressbutton")));
		}	
		
		
	}
	public void GetCharacterSlot(){
		// Shows the table item that the unlock just enabled: SlotInit enables items below
		// MAX_OPEN_STAGE, so the new item has index CURRENT_STAGE - 1 and its image is
		// slot_CURRENT_STAGE.
		CCSprite getchar = CCSprite.sprite("btn/slot_char/slot_"+CURRENT_STAGE+".png");
		getchar.setPosition(CGPoint.ccp(winSize.width / 2 + 25,winSize.height / 2 - 50 ));
		getchar.setOpacity(0);
		getchar.runAction(CCSpawn.actions(CCScaleTo.action(1.0f, 1.3f),CCFadeIn.action(1.0f)));
		addChild(getchar,Define.CUT);
	
	}
	public void pressbutton(){
		CCMenuItem[] pressbtn = new CCMenuItem[1];
		pressbtn[0] =   CCMenuItemImage.item("btn/bt_next.png", "btn/bt_next_on.png", this, "NextStage");
		CCMenu menu = CCMenu.menu(pressbtn[0]);
		menu.setPosition(CGPoint.make(0, 0));
		pressbtn[0].setPosition(CGPoint.make(winSize.width / 2 + 25, winSize.height / 2 - 130));
		addChild(menu,Define.CUT_MENU);
		menu.setIsTouchEnabled(true);
	}
	public void notpressbutton(){
		CCMenuItem[] pressbtn = new CCMenuItem[1];
		pressbtn[0] =   CCMenuItemImage.item("btn/bt_next.png", "btn/bt_next_on.png", this, "NextStage");
		CCMenu menu = CCMenu.menu(pressbtn[0]);
		menu.setPosition(CGPoint.make(0, 0));
		pressbtn[0].setPosition(CGPoint.make(winSize.width / 2, winSize.height / 2 - 30));
		addChild(menu,Define.CUT_MENU);
		menu.setIsTouchEnabled(true);
	}
	public void gomainbutton(){
		CCMenuItem[] pressbtn = new CCMenuItem[1];
		pressbtn[0] =   CCMenuItemImage.item("btn/bt_gomain.png", "btn/bt_gomain_on.png", this, "GoMain");
		CCMenu menu = CCMenu.menu(pressbtn[0]);
		menu.setPosition(CGPoint.make(0, 0));
		pressbtn[0].setPosition(CGPoint.make(winSize.width / 2, winSize.height / 2 - 30));
		addChild(menu,Define.CUT_MENU);
		menu.setIsTouchEnabled(true);
	}
	/**
	 * A first clear goes to GameClearLayer; otherwise the stage in CURRENT_STAGE is rebuilt, which
	 * is the next stage after a win and the same one after a loss.
	 */
	public void NextStage(Object sender)
	{
		CleanUp();
		SoundEngine.sharedEngine().stopSound();
		SoundEngine.purgeSharedEngine();
		SoundEngine.sharedEngine().preloadSound(get_cocos2dContext(), R.raw.fight_lastversion);
		SoundEngine.sharedEngine().preloadSound(get_cocos2dContext(), R.raw.game_over);
		if(firstplay)CCDirector.sharedDirector().replaceScene(GameClearLayer.scene(get_cocos2dContext(), MAX_OPEN_STAGE,CURRENT_STAGE));
		else CCDirector.sharedDirector().replaceScene(scene(get_cocos2dContext(), MAX_OPEN_STAGE,CURRENT_STAGE));
	}
	
	public void AllStop()
	{
		// Stops the sprite actions of every live character and monster, so they freeze under the
		// fail menu.
		for (Character ca : _characters) // 유니트들
		{
			ca.getChaSprite().stopAllActions();
		}
		
		for (Monster mo : _monsters) // 몬스터들
		{	
			mo.getMonSprite().stopAllActions();
			
		}
	}
	//히어로 소환 부분
	public void CreateCharacter(int type,float PosX,float PosY) 
	{
		// type is the 0-based table index, and the class number is one higher.
		int CharacterType = type + 1;
		
		// Places the character in the first free cell under the touch; a touch outside the grid or
		// on a taken cell does nothing. Cell 0, at origin (130, 98), gives the position (180,
		// 362).
		for (int i = 0; i < _gridRects.size(); i++) {
		
			if (_gridRects.elementAt(i).contains(PosX, PosY) && _gridRectchks[i]) 
			{
				float CharacterPosX = 50+_gridRects.elementAt(i).origin.x;
				float CharacterPosY = 480-_gridRects.elementAt(i).origin.y - 20;
				
				switch(CharacterType)
				{
				case 1:character = new Character1(CharacterPosX, CharacterPosY, i); break;
				case 2:character = new Character2(CharacterPosX, CharacterPosY, i); break;
				case 3:character = new Character3(CharacterPosX, CharacterPosY, i); break;
				case 4:character = new Character4(CharacterPosX, CharacterPosY, i); break;
				case 5:character = new Character5(CharacterPosX, CharacterPosY, i); break;
				case 6:character = new Character6(CharacterPosX, CharacterPosY, i); break;
				case 7:character = new Character7(CharacterPosX, CharacterPosY, i); break;
				case 8:character = new Character8(CharacterPosX, CharacterPosY, i); break;
				case 9:character = new Character9(CharacterPosX, CharacterPosY, i); break;
				case 10:character = new Character10(CharacterPosX, CharacterPosY, i); break;
				case 11:character = new Character11(CharacterPosX, CharacterPosY, i); break;
				case 12:character = new Character12(CharacterPosX, CharacterPosY, i); break;
				case 13:character = new Character13(CharacterPosX, CharacterPosY, i); break;
				case 14:character = new Character14(CharacterPosX, CharacterPosY, i); break;
				case 15:character = new Character15(CharacterPosX, CharacterPosY, i); break;
				case 16:character = new Character16(CharacterPosX, CharacterPosY, i); break;
				case 17:character = new Character17(CharacterPosX, CharacterPosY, i); break;
				case 18:character = new Character18(CharacterPosX, CharacterPosY, i); break;
				case 19:character = new Character19(CharacterPosX, CharacterPosY, i); break;
				case 20:character = new Character20(CharacterPosX, CharacterPosY, i); break;
				case 21:character = new Character21(CharacterPosX, CharacterPosY, i); break;
				case 22:character = new Character22(CharacterPosX, CharacterPosY, i); break;
				case 23:character = new Character23(CharacterPosX, CharacterPosY, i); break;
				case 24:character = new Character24(CharacterPosX, CharacterPosY, i); break;
				case 25:character = new Character25(CharacterPosX, CharacterPosY, i); break;
				case 26:character = new Character26(CharacterPosX, CharacterPosY, i); break;
				case 27:character = new Character27(CharacterPosX, CharacterPosY, i); break;
				case 28:character = new Character28(CharacterPosX, CharacterPosY, i); break;
				case 29:character = new Character29(CharacterPosX, CharacterPosY, i); break;
				case 30:character = new Character30(CharacterPosX, CharacterPosY, i); break;
				case 31:character = new Character31(CharacterPosX, CharacterPosY, i); break;
				case 32:character = new Character32(CharacterPosX, CharacterPosY, i); break;
				case 33:character = new Character33(CharacterPosX, CharacterPosY, i); break;
				case 34:character = new Character34(CharacterPosX, CharacterPosY, i); break;
				case 35:character = new Character35(CharacterPosX, CharacterPosY, i); break;
				case 36:character = new Character36(CharacterPosX, CharacterPosY, i); break;
				}
				
			
				// The character's draw level comes from its lane height, as worked out in
				// GetLineLayerLV.
				SoundEngine.sharedEngine().playEffect(_cocos2dContext, R.raw.setup_cha);
				addChild(character.getAllSheet(), GetLineLayerLV(character.getChaY()));
				
				character.Move(); 
				_characters.add(character); 
	
				_gridRectchks[i] = false; 
				character.RunAnimation( 0); 
				
				////슬롯새로고침하는 거임 아래
				
				for(int allslot = 0 ; allslot <36;allslot++)
				{
					// Every item is disarmed and cancel mode is cleared after a placement, so a
					// new item must be armed for the next one.
					SlotTableitem[allslot].unselected();
					isSlotTable[allslot] = false;
				}
				iscancel = false;
				Cancelitem.unselected();
				
				// The cost was checked when the item was armed; here the character's getbob is
				// subtracted.
				UIUpdateBob(-character.getbob());

				// 캐릭터 사용하면 슬롯에 쿨타임 걸어주는 부분. 
				for(int j = 0 ;j < 8 ;j++)
				{
					// The used item is disabled for the character's cooldown, and actioncoolend
					// enables it again. A black cover anchored at its top edge shrinks in height
					// from 1 to 0 over the same time and is then removed.
					if(slotTableIndex[j] == type)
					{
						CCCallFuncN actioncoolend = CCCallFuncN.action(this, "actioncoolend");
						CCSequence coolSeqactions = CCSequence.actions(CCDelayTime.action(character.getCooltime()),actioncoolend);
						SlotTableitem[type].setIsEnabled(false);
						SlotTableitem[type].runAction(coolSeqactions);
					
						CCSprite upperSprite = CCSprite.sprite("btn/slot_char/slot_upper_cool2.png");
						
						upperSprite.setPosition(Slotitem[j].getPosition().x + 54, Slotitem[j].getPosition().y + 240+26);
						upperSprite.setColor(ccColor3B.ccBLACK);
						upperSprite.setAnchorPoint(CGPoint.ccp(0.5f, 1.0f));
						addChild(upperSprite,Define.UPPER_SLOT_MENU);
						
						CCCallFuncN uppercooldone = CCCallFuncN.action(this, "uppercooldone");
						CCSequence uppercoolSeqactions = CCSequence.actions(CCScaleTo.action(character.getCooltime(), 1.0f, 0.0f),uppercooldone);
						upperSprite.runAction(uppercoolSeqactions);
						
					}
				}
			}		
		}
		
	}
	public void cancelCharacter(float PosX,float PosY) 
	{
		// Matches are collected into their own list because DieCharacter removes from _characters,
		// which this loop is walking.
		Vector<Character> _Cancelcharacters = new Vector<Character>();
		//캔슬버튼이 눌러지고나서 지정장소를 누르면 그 위치의 히어로가 사라지는거임
		for (int i = 0; i < _gridRects.size(); i++) {
			// Only taken cells under the touch count; DieCharacter frees the cell, and cancel mode
			// ends whether or not anything was removed.
			if(_gridRects.elementAt(i).contains(PosX, PosY) && !_gridRectchks[i])
			{	
				
				for(Character cha : _characters)
				{
					if(cha.getRectPos() == i)
					{
						_Cancelcharacters.add(cha);
					}
				}
			}
		}
		DieCharacter(_Cancelcharacters);
		iscancel = false;
		Cancelitem.unselected();
		
		
	}
	/**
	 * Called by the cooldown sequence with the cover sprite as sender.
	 */
	public void uppercooldone(Object sender)
	{
		removeChild((CCSprite)sender, true);
		
	}
	//쿨타임 끝냄
	public void actioncoolend(Object sender)
	{
		((CCMenuItem)sender).setIsEnabled(true);
	
	}
	
	/**
	 * Touch coordinates are converted to GL space before testing, and only type 2 weapons count.
	 * The first one hit starts flying, and bobisfirst stops the rest of this touch from arming or
	 * placing.
	 */
	public void getBob(float x,float y)
	{
		
		for(Weapon bob : _weapons)
		{
			if(bob.getWeaType() == 2)
			{
				 CGPoint point = CCDirector.sharedDirector().convertToGL(CGPoint.make(x, y));
				 if (!bob.getWeaponSprite().getBoundingBox().contains(point.x, point.y)) continue;
				 SoundEngine.sharedEngine().playEffect(_cocos2dContext, R.raw.bob);
					CCCallFuncN actionMoveDone = CCCallFuncN.action(this, "bobCollected");
					// The bob flies to the counter at (160,430), and bobCollected() then adds 25.
					CCMoveTo actionMoveTo = CCMoveTo.action(0.2f, CGPoint.ccp(160, 430));
					CCSequence MoveSeqactions = CCSequence.actions(actionMoveTo, actionMoveDone);
					bob.getWeaponSprite().runAction(MoveSeqactions);
					bobisfirst = true;
					break;
				 
				
			}
		}
		
		
		
		
	}
	public void bobCollected(Object sender)
	{
		// The sprite is removed by identity, and _weapons is walked as a copy because the matching
		// entry is removed inside the loop.
		CCSprite bobSprite = (CCSprite)sender;
		UIUpdateBob(25);
		removeChild(bobSprite, true);
		for(Weapon w : new Vector<Weapon>(_weapons))
		{
			if(bobSprite==w.getWeaponSprite())_weapons.remove(w);
		}
	
	}
	
	
	public void slotNot(float x,float y){
		GoParallaxMenu.getBoundingBox().contains(x, y);
		
	}
	/**
	 * Collection is tried first. With an item armed, the free cell under the finger is marked with
	 * gridpointSprite; the grid rectangles are in raw touch coordinates, and y is flipped with a
	 * 480 height for drawing.
	 */
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		switch(GM)
			{
				case PLAY:
					if(seqParallax.isDone())
					{
						getBob(event.getX(), event.getY());
						if(!bobisfirst)
						{
							for(int slotnum = 0; slotnum < 36;slotnum++)
							{
								if(isSlotTable[slotnum] == true)
								{
									for (int i = 0; i < _gridRects.size(); i++) 
									{
										if (_gridRects.elementAt(i).contains(event.getX(),event.getY()))
										{
											if(iscancel ==true)
											{
												CancelSprite.setVisible(true);
												CancelSprite.setPosition(CGPoint.ccp(50+_gridRects.elementAt(i).origin.x,480-_gridRects.elementAt(i).origin.y - 20));
							
											}
											if(_gridRectchks[i])
											{
												gridpointSprite.setVisible(true);
												gridpointSprite.setPosition(CGPoint.ccp(50+_gridRects.elementAt(i).origin.x,480-_gridRects.elementAt(i).origin.y - 20));
											}
											else
											{
												gridpointSprite.setVisible(false);
											}	
										}
									}	
								}
							}	
							// In cancel mode, the marker follows the finger, offset by 60 left and
							// 60 up, and its animation starts.
							if(iscancel == true)
							{
								CancelSprite.setVisible(true);
								CancelSprite.setPosition(CGPoint.ccp(event.getX() - 60 ,480-event.getY() + 60));
								CancelSprite.runAction(Cancelrepeat);
							}
						}	
					}
		}
		return true;
		
		
	}

	/**
	 * Same marking as ccTouchesBegan while dragging, but it does not try collection and does not
	 * restart the cancel animation.
	 */
	@Override
	public boolean ccTouchesMoved(MotionEvent event) { // 드래그 되는 부분에서 그려주기
		switch(GM)
			{
			case PLAY:
				if(seqParallax.isDone() && !bobisfirst) {
					for(int slotnum = 0; slotnum < 36;slotnum++)
					{
						if(isSlotTable[slotnum] == true)
						{
							for (int i = 0; i < _gridRects.size(); i++) {			
								if (_gridRects.elementAt(i).contains(event.getX(),event.getY()))
								{
									if(_gridRectchks[i])
									{
										gridpointSprite.setVisible(true);
										gridpointSprite.setPosition(CGPoint.ccp(50+_gridRects.elementAt(i).origin.x,480-_gridRects.elementAt(i).origin.y - 20));
									}
									else
									{
										gridpointSprite.setVisible(false);
									}		
								}
							}	
						}
					}	
					if(iscancel == true)
					{
						CancelSprite.setVisible(true);
						CancelSprite.setPosition(CGPoint.ccp(event.getX() - 60 ,480-event.getY() + 60));
					}
				}
			}
		return true;
				
	}

	/**
	 * Releasing places the armed item at the touch point, or removes the character there in cancel
	 * mode. bobisfirst is cleared on every release once play has started, so the next touch is
	 * handled normally.
	 */
	@Override
	public boolean ccTouchesEnded(MotionEvent event) { //마우스 땔때 그려주는거
		switch(GM)
			{
			case PLAY:
				if(seqParallax.isDone())
				{
					if(!bobisfirst)
					{
						for(int i = 0 ;i <36 ;i++)
						{
							if(isSlotTable[i])
							{
								gridpointSprite.setVisible(false);
								CreateCharacter(i, event.getX(), event.getY());				
							}		
						}
						if(iscancel)
						{
							cancelCharacter(event.getX(), event.getY());
							CancelSprite.setVisible(false);
							CancelSprite.stopAction(Cancelrepeat);
						}
					}
				bobisfirst = false;
			}
		}
		return true;
					
	}
	/**
	 * Set by scene() before the layer is built, since PreloadEff in the constructor already needs
	 * the context.
	 */
	public static void set_cocos2dContext(Context _cocos2dContext) {
		GameAdventureLayer._cocos2dContext = _cocos2dContext;
	}
	public static Context get_cocos2dContext() {
		return _cocos2dContext;
	}

	
}
