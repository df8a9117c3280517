/*
 * Stage 1-5 spawn schedule of 80 monsters of types 1 to 3, the first after 1400 ticks. The
 * countIndex range picks tables for the monster type and the gap before the next spawn. The ranges
 * are a slow start, normal spawns, a first wave from 28, a slow middle from 43, normal spawns from
 * 48 and a second wave from 67, plus single type-3 spawns at fixed indexes.
 */
package com.cyvevik.mcmc;

class GameLevel5 extends GameLevel {
	
    public GameLevel5() {
    				
    	count = 1400;
    	s_stagenum = "Stage 1-5";
    	MAXMonster = 80;
    	
    	waveMonsterStart = new int[2];
    	waveMonsterStart[0] = 28;    
    	waveMonsterStart[1] = 67;
    	
    	appearMonsterType = new int[3];
    	appearMonsterType[0] = 1 ;    	
    	appearMonsterType[1] = 2 ;
    	appearMonsterType[2] = 3 ;
    	
	}
	
    //스테이지 레벨 5
     public void TimeStart(){
   	 	
    	 CreatePoint();   	 										
	}
     
     public int CreatePoint(){
    	 
    	 int[] Sta_M = {1};
    	 int[] Sta_T = {1050};
    	 int[] Nor1_M = {1,1,1,1,1,2,2};
    	 int[] Nor1_T = {50,100,150,200,250,300};    	  
    	 
    	 int[] Wave1_M = {1,1,1,1,2};    	 
    	 int[] Wave1_T = {20};
    	 
    	 int[] Mid_M = {1,1,1,1,2};    	 
    	 int[] Mid_T = {600}; 
    	 
    	 int[] Nor2_M = {1,1,1,1,2,2};
    	 int[] Nor2_T = {50,100,150,200,250,300};
    	 
    	 int[] Wave2_M = {1,1,1,1,2,3};    	 
    	 int[] Wave2_T = {20};
    	 
    	 int[] absM ={3}; //기사형
    	 int[] absT ={400};    	  
    	 
    	 Mtype = -1; 
    	
    	 if (countIndex < MAXMonster) {   
    		 time++;
    		 if (time == count) {    	      		
        	       		 
    			 // Wave2_M gives type 3 and type 2 once in six draws each, with 20-tick gaps and
    			 // always an unused row.
    			 if(countIndex >= waveMonsterStart[1]) {    			 
        			 Rand_Monster(Wave2_M, Wave2_T);
        			 Rand_Y_Pos(1);
        		     }  
    		
    			 else if(countIndex >= 48){    			 
       			  	 Rand_Monster(Nor2_M, Nor2_T);
       			  	 Rand_Y_Pos(5);
       			  	 
       			  	}else if(countIndex == 15 || countIndex == 35 || 
       			  			countIndex ==45 || countIndex == 55){
       			  	 
       			  	 // Indexes 15, 35 and 45 reach this test and get type 3 with a 400-tick pause.
       			  	 // For 35 and 45, this takes the place of the first-wave and middle branches
       			  	 // below, because the chain stops at the first match.
       			  	 Rand_Monster(absM,absT);
       			  	 Rand_Y_Pos(1);
       			  	 
       			  	}else if(countIndex >= 43){
       			  	 
       			  	 Rand_Monster(Mid_M,Mid_T);
       			  	 Rand_Y_Pos(5);
       			  	 
       			  	}else if(countIndex >= waveMonsterStart[0]){    			 
       			  	 // Indexes 28 to 42, except 35, spawn with 20-tick gaps and give type 2 in one
       			  	 // draw of five.
       			  	 Rand_Monster(Wave1_M, Wave1_T);
       			  	 Rand_Y_Pos(1);
       			  	}else if(countIndex >= 5){
       			  	 
       			  	 // Indexes 5 to 27, except 15, give type 2 in two draws of seven, with gaps of
       			  	 // 50 to 300 ticks.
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
