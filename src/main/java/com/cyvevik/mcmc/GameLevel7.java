/*
 * Schedules monster spawns for one stage. The constructor fixes the tick interval, the spawn cap
 * and the wave thresholds. Each CreatePoint call advances a tick counter, and every count ticks it
 * picks a monster table and a Y-position argument from countIndex, then advances countIndex.
 */
package com.cyvevik.mcmc;

class GameLevel7 extends GameLevel {
	public GameLevel7()
	{
		//  Stage 1-7	
		count = 1500;
		s_stagenum="Stage 1-7";
		MAXMonster = 90;
		waveMonsterStart = new int[2];
		
		// 몬스터 등장 n주기 시작 할 시점
		waveMonsterStart[0] = 33;
		waveMonsterStart[1] = 77;
		
		// 등장 몬스터 type설정
		appearMonsterType = new int[4];
		appearMonsterType[0] = 1 ;
		appearMonsterType[1] = 2 ;
		appearMonsterType[2] = 3 ;
		appearMonsterType[3] = 4;
	}
	public void TimeStart()
	{
		CreatePoint();
	}
	public int CreatePoint()
	{
		/* count 숫자는 리젠 시간을 결정(낮을 수록 빡세짐) */
		
		int[] Sta_M = {1};
		int[] Sta_T = {1050};
		
		int[] Nor1_M = {1,1,1,1,1,2,2};
		int[] Nor1_T = {50,100,150,200,250,300};	
		
		int[] Wave1_M = {1,1,1,1,1,2,2,3,4};
		int[] Wave1_T = {20};
		
		int[] Mid_M = {1};
		int[] Mid_T = {600};
		
		int[] Wave2_M = {1,1,1,1,2,2,3,4};
		int[] Wave2_T = {20};
		
		int[] absM = {4};
		int[] absT = {400};
		
		Mtype = -1;
		
		// Once countIndex reaches MAXMonster (90), time stops advancing and every call returns -1.
		if( countIndex < MAXMonster)
		{
			time++;
			if(time == count)
			{

				// The checks run in order, so the fixed list 15, 30, 40, 57, 68 applies only below
				// 77, and indices 23 to 76 outside that list take the Mid tables.
				if (countIndex >= waveMonsterStart[1])
				{	Rand_Monster(Wave2_M,Wave2_T); Rand_Y_Pos(1);}
				else if (countIndex == 15 
					  || countIndex == 30
					  || countIndex == 40
					  || countIndex == 57
					  || countIndex == 68)
				{Rand_Monster(absM,absT); Rand_Y_Pos(1);}
				
				else if (countIndex >= 23){Rand_Monster(Mid_M,Mid_T); Rand_Y_Pos(5);}
				else if (countIndex >= waveMonsterStart[0])
				{Rand_Monster(Wave1_M,Wave1_T); Rand_Y_Pos(1);}
				else
				{
					if (countIndex >=5)
					{
						Rand_Monster(Nor1_M,Nor1_T); Rand_Y_Pos(5);
					}
					else
					{
						Rand_Monster(Sta_M,Sta_T); Rand_Y_Pos(5);
					}
				}
				
				countIndex++;
				
				time = 0;
			}
		}
		return Mtype;
	}
}
