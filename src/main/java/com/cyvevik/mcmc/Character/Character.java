/*
 * Holds the shared state and accessors for playable characters built on a cocos2d sprite sheet.
 * Subclasses set type, life, cost and timers in their constructors, create the sprite and looping
 * animations in Move, switch loops in RunAnimation and raise shootready in attack. Callers read
 * flags such as shootready, then clear them through the matching set methods, which only ever
 * reset them to false.
 */
package com.cyvevik.mcmc.Character;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class Character {
	protected int type;
	float x;
	float y;
	boolean shootready;
	int tmpstate;
	CharacterSTATE ChaSTATE;
	int rectPos; 
	CCSprite characterSprit;
	int life;
	int bob;
	CCSprite hpbar;
	CCSpriteSheet AllSheet;
	/**
	 * Read once per instance from the shared director, so a director must exist before any
	 * character is constructed.
	 */
	CGSize winSize = CCDirector.sharedDirector().displaySize();
	enum CharacterSTATE 
	{
		IDLE,
		ATTACK,
		ETC,
		HURT1,
		HURT2,
	}
	CCAnimate idleAction;
	CCAnimate attackAction;
	CCAnimate etcAction;
	CCAnimate hurt1Action;
	CCAnimate hurt2Action;

	CCRepeatForever idlerepeat;
	CCRepeatForever attackrepeat;
	CCRepeatForever etcrepeat;
	CCRepeatForever hurt1repeat;
	CCRepeatForever hurt2repeat;

	CGRect chaRangeBox;
	int attackspeed;
	boolean isCool;
	float Cooltime;
	boolean firedel;
	boolean ectSound;
	int repeatAniMaxCnt;
	int repeatAniCnt;
	boolean runready;

	public Character()
	{
	
		 
	}
	public Character(float x, float y, int rectpos)
	{
		this.x = x;
		this.y = y;
		rectPos = rectpos;

	}
	public void Move()
	{
		
	}
   public void attack()
	{
		
	}
	
   public void RunAnimation(int state)
   {
	   
   }
   
   public CCSpriteSheet getAllSheet() {
	return AllSheet;
}
public void setAllSheet(CCSpriteSheet allSheet) {
	AllSheet = allSheet;
}
   public CCSprite getChaSprite() {
	   return characterSprit;
   }
   public float getChaX() 
   {
	   return characterSprit.getPosition().x;
   }
   
   /**
    * For type 7 the returned x is moved left by half the sprite width, giving its left edge
    * instead of its centre. For example, a centre of 300 with a width of 70 gives 265. Every other
    * type returns the centre unchanged.
    */
   public float getChaXForMonster() 
   {
	   float tmpX = characterSprit.getPosition().x; 
	   if(type ==7)
	   {
		   tmpX = tmpX - characterSprit.getContentSize().getWidth()/2; 
	   }
	   return tmpX;
   }
   
   
   /**
    * Returns the y given at construction, not the sprite's current position as getChaX does.
    */
   public float getChaY() 
   {
	   return y;
   }
   
   public int getRectPos() 
   {
	   return rectPos; 
   }
  
   public int getType() 
   {
	   return type; 
   }
   
  public int getbob() 
   {
	   return bob; 
   }
   
  /**
   * Looks up the cost for a zero-based type index by switching on type+1. getneedbob(0) returns
   * 100 and getneedbob(7) returns 200, while any index outside 0 to 8 matches no case and returns
   * 0.
   */
  public int  getneedbob(int type) 
  {
	  int needbob =0;
	  switch(type+1)
	   {
	   case 1:
		   needbob = 100; 
		   break; 
	   case 2:
		   needbob = 50; 
		   break; 
	   case 3:
		   needbob = 150;
		   break; 
	   case 4:
		   needbob = 50;
		   break; 
	   case 5:
		   needbob = 25; 
		   break; 
	   case 6:
		   needbob = 175;
		   break; 
	   case 7:
		   needbob = 150; 
		   break;
	   case 8:
		   needbob = 200; 
		   break; 
		   
	   case 9:
		   needbob = 50; 
		   break; 
	   }
	  return needbob; 
  }
  
   public boolean getShootReady() 
   {
	   return shootready;   
   }

   public boolean getEctSound() 
   {
	   return ectSound;   
   }
   public void setEctSound()
   {
	   ectSound = false; 
   }
   public boolean getRunReady() 
   {
	   return runready;   
   }
   public void setRunReady()
   {
	   runready = false; 
   }
   public void setShootReady()
   {
	   shootready = false; 
   }
   public int getLife()
   {
	   return life; 
   }
  
   /**
    * Subtracts dmg rather than assigning it, so life 20 with dmg 5 becomes 15. No lower bound is
    * applied, so life can go below zero.
    */
   public void setLife(int dmg)
   {
	  life =life - dmg; 
   }
   
   public boolean getFiredel()
   {
	  return firedel; 
   }
   public int gettmpstate()
   {
	  return tmpstate; 
   }
   
   public boolean getisCool()
   {
	  return isCool; 
   }
  
   public void setisCool(boolean val)
  {
	   isCool = val; 
  }
  
  public float getCooltime()
  {
	  return Cooltime; 
  }
 
  public void setCooltime(float val)
  {
	  Cooltime = val; 
  }
  
  public CGRect getChaRangeBox()
  {
	  return chaRangeBox; 
  }
  
}
