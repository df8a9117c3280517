/*
 * Drives spawning for one stage. Each CreatePoint call counts a tick, and every count-th tick
 * (1560 here) picks a monster table and a Y-position argument by countIndex, then advances
 * countIndex until MAXMonster is reached.
 */
package com.cyvevik.mcmc;

class GameLevel8 extends GameLevel{
	public GameLevel8()
	{
		//  Stage 1-8
		count = 1560;
		s_stagenum="Stage 1-8";
		MAXMonster = 101;
		waveMonsterStart = new int[2];
		
		// 몬스터 등장 n주기 시작 할 시점
		waveMonsterStart[0] = 44;
		waveMonsterStart[1] = 84;
		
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
		
		int[] Nor1_M = {1,1,1,2,4};
		int[] Nor1_T = {50,100,150,200,250};	
		
		int[] Wave1_M = {1,1,1,2,2,3};
		int[] Wave1_T = {20};
		
		int[] Mid_M = {1,1,1,1,2};
		int[] Mid_T = {600};
		
		int[] Nor2_M = {1,1,2,3,4};
		int[] Nor2_T = {50,100,150,200};
		
		int[] Wave2_M = {1,2,3,4};
		int[] Wave2_T = {20};
		
		int[] absM = {4};
		int[] absT = {400};
		
		Mtype = -1;
		
		if( countIndex < MAXMonster)
		{
			time++;
			if(time == count)
			{

				// Branch order decides overlaps: 84 and up always uses Wave2, and the fixed list
				// wins next. So 61 to 64 use Mid, 65 to 83 use Nor2 except 70, 44 to 59 use Wave1
				// except 53, and 5 to 43 use Nor1 except 13 and 33.
				if (countIndex >= waveMonsterStart[1])
				{	Rand_Monster(Wave2_M,Wave2_T); Rand_Y_Pos(1);}
				else if (countIndex == 13 
					  || countIndex == 33
					  || countIndex == 53
					  || countIndex == 60
					  || countIndex == 70
					  || countIndex == 90)
				{Rand_Monster(absM,absT); Rand_Y_Pos(1);}
				
				
				else if (countIndex >= 65)
				{	Rand_Monster(Nor2_M,Nor2_T); Rand_Y_Pos(5);}
				else if(countIndex >= 60)
				{	Rand_Monster(Mid_M,Mid_T); Rand_Y_Pos(5);}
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
				
				// Resetting time makes the next spawn wait another full count ticks.
				time = 0;
			}
		}
		return Mtype;
	}
}
