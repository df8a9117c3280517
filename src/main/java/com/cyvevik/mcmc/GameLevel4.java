/*
 * Stage 1-4 spawn schedule of 99 monsters of types 1 and 2, the first after 1500 ticks. The
 * countIndex range picks a table pair that sets both the monster type and the gap before the next
 * spawn. The ranges are a slow start, then normal spawns, a first wave, a slow middle, more normal
 * spawns, and a second wave.
 */
package com.cyvevik.mcmc;

class GameLevel4 extends GameLevel {
	
    public GameLevel4() {
		
    	count = 1500;
    	s_stagenum = "Stage 1-4";
    	MAXMonster = 99;
    	
    	waveMonsterStart = new int[2];
    	waveMonsterStart[0] = 33;    
    	waveMonsterStart[1] = 75;
    	
    	appearMonsterType = new int[2];
    	appearMonsterType[0] = 1 ;    	
    	appearMonsterType[1] = 2 ;    	
    	
	}
	
    //스테이지 레벨 4
     public void TimeStart(){
   	 										   	  
    	 CreatePoint();								
	}
     
     public int CreatePoint(){
    	 
    	 int[] Sta_M = {1};
    	 int[] Sta_T = {1050};
    	 int[] Nor1_M = {1,1,1,2,2};
    	 int[] Nor1_T = {50,100,150,200,250};    	  
    	 
    	 int[] Wave1_M = {1,1,2};    	 
    	 int[] Wave1_T = {20};
    	 
    	 int[] Mid_M = {1,1,2};    	 
    	 int[] Mid_T = {600};   
    	 
    	 int[] Nor2_M = {1,2};
    	 int[] Nor2_T = {50,100,150,200,250}; 
    	 
    	 int[] Wave2_M = {1,2};    	 
    	 int[] Wave2_T = {20};
    	 
    	 Mtype = -1; 
    	 
    	 if (countIndex < MAXMonster) {  
    		 time++;
    		 if (time == count) {    			
    			 				 
    			 // The branches are tested from the highest threshold down, so each covers the
    			 // range from its threshold up to the next one. For example, index 40 fails 75, 48
    			 // and 43, then meets 33 and gets Wave1 with a 20-tick gap.
    			 if(countIndex >= waveMonsterStart[1]) {    			 
        			 Rand_Monster(Wave2_M, Wave2_T);
        			 Rand_Y_Pos(1);
        		     }  
    		
    			 else if(countIndex >= 48){    			 
       			  	 Rand_Monster(Nor2_M, Nor2_T);
       			  	 Rand_Y_Pos(5);
       			  	 
       			  	}else if(countIndex >= 43){
   			  	 
       			  	 // Indexes 43 to 47 pause 600 ticks between spawns, a break between the two
       			  	 // waves.
       			  	 Rand_Monster(Mid_M,Mid_T);
       			  	 Rand_Y_Pos(5);

       			  	}else if(countIndex >= waveMonsterStart[0]){    			 
       			  	 Rand_Monster(Wave1_M, Wave1_T);
       			  	 Rand_Y_Pos(1);
       			  	}else if(countIndex >= 5){
       			  		// Indexes 5 to 32 give type 2 two times in five, with gaps of 50 to 250
       			  		// ticks.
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
