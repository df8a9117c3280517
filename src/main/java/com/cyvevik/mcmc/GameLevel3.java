/*
 * Stage 1-3 spawn schedule of sixty monsters, the first after 1500 ticks. Later gaps depend on
 * countIndex: 1200 ticks for the first five, 100 to 400 for normal spawns, 20 in the wave from
 * index 33, and 400 after the fixed type-2 spawns.
 */
package com.cyvevik.mcmc;

class GameLevel3 extends GameLevel {
		
    public GameLevel3() {
		
    	count = 1500;
    	s_stagenum = "Stage 1-3";
    	MAXMonster = 60;
    	
    	waveMonsterStart = new int[1];
    	waveMonsterStart[0] = 32;
    	
    	appearMonsterType = new int[2];
    	appearMonsterType[0] = 1 ;    	
    	appearMonsterType[1] = 2 ;
	}
	
    //스테이지 레벨 3
     public void TimeStart(){
   	 	 
    	 CreatePoint();								
	}
     
     public int CreatePoint(){
    	 
    	 int[] Sta_M1 = {1};
    	 int[] Sta_T1 = {1200};     	 
    	 int[] Nor_M2 = {1,1,1,1,1,1};
    	 int[] Nor_T2 = {100,200,300,400};
    	 int[] absM = {2}; //쫄따구
    	 int[] absT = {400};
    	 int[] WaveM = {1,1,1,1,1,2}; 
    	 int[] WaveT = {20};	
    	 
    	Mtype = -1; 
    	 
    	 if (countIndex < MAXMonster) {      		 
    		 time++;
    		 if (time == count) {
    			 if (countIndex < 5) {     			 
        			 Rand_Monster(Sta_M1, Sta_T1); 
        			 Rand_Y_Pos(5);
        		 } 	   			 
    			 else if( countIndex == 15 || countIndex == 25 || 
    					  countIndex == 35 || countIndex == 45 || countIndex == 55){
    				 // These indexes are tested before the wave branch, so 35, 45 and 55 still
    				 // give type 2 and a 400-tick pause inside the wave. Rand_Y_Pos(1) always
    				 // moves to an unused row.
    				 Rand_Monster(absM,absT);
    				 Rand_Y_Pos(1);
    			 }        		   		 
    			 
    			 else if(countIndex > waveMonsterStart[0]){ 			 
        			 // WaveM lists type 2 once in six entries, so about one wave spawn in six is
        			 // type 2.
        			 Rand_Monster(WaveM, WaveT);
        			 Rand_Y_Pos(1);
        		                     } else { 
        			 									    
        				 Rand_Monster(Nor_M2, Nor_T2); 
        				 Rand_Y_Pos(5);
        			 }    			 
    			 countIndex++;
    			 time = 0;
    		 }
    	 }  
    	 
    	return Mtype;
    }	 
		 
}
