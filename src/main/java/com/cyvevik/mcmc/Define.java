package com.cyvevik.mcmc;

/**
 * Layer and tag numbers for the level and menu screens. Several values repeat (99 for WEAPONS, BOB
 * and SLOT_MENU; 100 and 101 twice each), so these numbers cannot tell those items apart.
 */
public class Define {
	
	//레벨 스테이지에서 레이어 번호
	public static final int BG_SPRITE				= 0;		//백그라운드 번호
	public static final int BG_BOUNDING			= 1;		//백그라운드 Landscape 번호
	public static final int UI_INFO				= 2;		//UI 관련 번호
	public static final int SLOT_PAGE_BTN			= 4;		//슬롯 페이지 변경 버튼
	
	//MENU 레이어 번호
	public static final int WEAPONS				= 99;		//무기 선택 메뉴
	public static final int BOB					= 99;
	
	public static final int DEF_BOX				= 50; 	//기본 정보 상자
	public static final int SLOT_MENU				= 99; 	//슬롯메뉴
	public static final int TITLE					= 101; 	//메인메뉴
	public static final int BOTTOM_TABLE			= 90; 	//하단 테이블
	public static final int NO_MONEY_SLOT			= 101; 	//돈부족 메시지
	public static final int SLOT_TABLE_MENU		= 100; 	//슬롯메뉴 선택 박스
	public static final int GRID_POINT			= 100;
	public static final int UPPER_SLOT_MENU		= 102;	//슬롯메뉴 상단 메시지
	
	/**
	 * The cut-screen values 200 to 202 sit above every menu value here.
	 */
	public static final int CUT_BOTTOM			= 200;	//잘리는곳에서 배경화면
	public static final int CUT					= 201;	//잘린 배경
	public static final int CUT_MENU				= 202;	//잘린곳에서 메뉴
	
}
