/*
 * Stage 1-2 spawn schedule of thirty type-1 monsters. The first arrives after 1000 CreatePoint
 * ticks; after that, the interval drawn at each spawn sets the wait before the next one.
 */
package com.cyvevik.mcmc;

class GameLevel2 extends GameLevel {
	
    public GameLevel2()  {
		
    	count = 1000;
    	s_stagenum = "Stage 1-2";
    	MAXMonster = 30;
    	
    	waveMonsterStart = new int[1];
    	waveMonsterStart[0] = 22;

    	appearMonsterType = new int[1];
    	appearMonsterType[0] = 1;
    
	}
	
    //스테이지 레벨 2
     public void TimeStart(){
   	 										
    	 CreatePoint();				
		}
     
     public int CreatePoint(){
    	 
    	 int[] Sta1_M = {1};
    	 int[] Sta1_T = {800};    	 
    	 int[] Nor1_M = {1};
    	 int[] Nor1_T = {100,200,300,400} ;
    	 int[] WaveM = {1};
    	 int[] WaveT = {20};
    	 
	    	Mtype = -1;
    	 
    	 if (countIndex < MAXMonster) {   
    		 time++;
    		 if (time == count) {
    			 // The test is strictly greater than 22, so spawns 23 to 29 form the wave with
    			 // 20-tick gaps. Spawns 0 to 4 wait 800 ticks, and spawns 5 to 22 wait a random
    			 // 100 to 400.
    			 if(countIndex > waveMonsterStart[0]){    			 
    			 Rand_Monster(WaveM, WaveT);
    			 Rand_Y_Pos(5);					
    		 }
    		 else if (countIndex < 5) {    			 
    			 Rand_Monster(Sta1_M, Sta1_T); 
    			 Rand_Y_Pos(5);    			 
    		 } else { 
				    
    			 Rand_Monster(Nor1_M, Nor1_T); 
    			 Rand_Y_Pos(5);	
    		 }  
    		 countIndex++;
		 	 time = 0;
    	 }
    	 }     	    
    		return Mtype;
    	 }			 
}
