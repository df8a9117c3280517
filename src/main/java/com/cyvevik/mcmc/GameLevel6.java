/*
 * Stage 1-6 spawn schedule of 80 monsters of types 1 to 3, the first after 1550 ticks. The
 * countIndex range picks tables for the monster type and the gap before the next spawn. The ranges
 * are a slow start, normal spawns, a first wave from 31, a slow middle from 45, normal spawns from
 * 50 and a second wave from 64. Single type-3 spawns with 400-tick pauses occur at fixed indexes.
 */
package com.cyvevik.mcmc;

class GameLevel6 extends GameLevel {
	
    public GameLevel6() {
		
    	count = 1550;
    	s_stagenum = "Stage 1-6";
    	MAXMonster = 80;
    	
    	waveMonsterStart = new int[2];
    	waveMonsterStart[0] = 31;    
    	waveMonsterStart[1] = 64;
    	
    	appearMonsterType = new int[3];
		appearMonsterType[0] = 1 ;    	
		appearMonsterType[1] = 2 ;
		appearMonsterType[2] = 3 ;
		
	}
	
    //스테이지 레벨 6
     public void TimeStart(){
   	 										
    	 CreatePoint();   	
		}
     
     public int CreatePoint(){
    	 
    	 int[] Sta_M = {1};
    	 int[] Sta_T = {1050};
    	 int[] Nor1_M = {1,1,1,1,1,2,2};
    	 int[] Nor1_T = {50,100,150,200,250,300};    	  
    	 
    	 int[] Wave1_M = {1,1,1,1,1,1,2,2,3};    	 
    	 int[] Wave1_T = {20};
    	 
    	 int[] Mid_M = {1,1,1,1,2};    	 
    	 int[] Mid_T = {600}; 
    	 
    	 int[] Nor2_M = {1,1,1,1,1,2,2,2,3};
    	 int[] Nor2_T = {50,100,150,200,250,300};
    	 
    	 int[] Wave2_M = {1,1,1,1,2,3};    	 
    	 int[] Wave2_T = {20};
    	 
    	 int[] absM ={3}; //기사형
    	 int[] absT ={400};    	  
    	 
    	 Mtype = -1; 
    	
    	 if (countIndex < MAXMonster) {
    		 time++;
    		 if (time == count) { 
    			 
    			 // This is tested first, so every index from 64 on uses Wave2, whatever the lists
    			 // below contain.
    			 if(countIndex >= waveMonsterStart[1]) {    			 
        			 Rand_Monster(Wave2_M, Wave2_T);
        			 Rand_Y_Pos(1);
        		     }  
    			 
    			 else if( countIndex == 13 || countIndex == 33 || countIndex == 53 ||
     			  		countIndex ==60 || countIndex == 70){
     			  	 
     			  	 // Indexes 13, 33, 53 and 60 reach this test. 33 falls inside the first wave,
     			  	 // and 53 and 60 inside the later normal range; each gets type 3 and a
     			  	 // 400-tick pause instead.
     			  	 Rand_Monster(absM,absT);
     			  	 Rand_Y_Pos(1);
     			  	 
     			  	}else if(countIndex >= 50){    			 
       			  	 // Nor2_M draws type 3 once in nine and type 2 three times in nine, with gaps
       			  	 // of 50 to 300 ticks.
       			  	 Rand_Monster(Nor2_M, Nor2_T);
       			  	 Rand_Y_Pos(5);
       			  	 
       			  	}else if(countIndex >= 45){
       			  	 
       			  	 Rand_Monster(Mid_M,Mid_T);
       			  	 Rand_Y_Pos(5);
       			  	 
       			  	}else if(countIndex >= waveMonsterStart[0]){    			 
       			  	 // Indexes 31 to 44, except 33, spawn with 20-tick gaps. Wave1_M also draws
       			  	 // type 3 once in nine.
       			  	 Rand_Monster(Wave1_M, Wave1_T);
       			  	 Rand_Y_Pos(1);
       			  	}else if(countIndex >= 5){
       			  	 
       			  	 Rand_Monster(Nor1_M,Nor1_T);
       			  	 Rand_Y_Pos(5);
       			  		
       			  	} else {     			  	
           			 Rand_Monster(Sta_M, Sta_T);
           			 Rand_Y_Pos(5);
           			    
           		 	} 
    			 
    			 countIndex++;
    			 time = 0;
    		 }
    	 }  
    	 
    	return Mtype;
    }	     		 
}
