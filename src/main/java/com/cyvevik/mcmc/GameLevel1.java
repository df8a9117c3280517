/*
 * Stage 1-1 spawn schedule. Each CreatePoint call ticks time and spawns a type-1 monster at tick
 * 300, then every 1000 ticks, until ten have spawned. TimeStart also advances the title-text
 * timer.
 */
package com.cyvevik.mcmc;

class GameLevel1 extends GameLevel {
	
    public GameLevel1() {
		
    	count = 300;
    	s_stagenum = "Stage 1-1";
    	MAXMonster = 10;
    	// Stage 1 has no waves.
    	waveMonsterStart = new int[0];
    	
    	appearMonsterType = new int[1];
    	appearMonsterType[0] = 1;
    	
	}
	
    //스테이지 레벨 1 
     public void TimeStart(){
   	 										   	  
    	 CreatePoint();
    	 txtTime();	 						
	}
     
     public void txtTime(){
    	 
    	 if (countIndex < MAXMonster) {
		 	if (textcheck){
		 		 texttime++;
			 }else { 
				 texttime = 0;
			 }	
    	 }
     }     
     
     
     public int CreatePoint(){
    	
    	int[] Nor_M1 = {1};
    	int[] Nor_T1 = {1000};
    	 
    	Mtype = -1;
    	
    	 if (countIndex < MAXMonster) {  
    		 time++;
    		 if (time == count) {
    			 Rand_Monster(Nor_M1, Nor_T1);
    			 // With n = 2, about half the spawns keep the previous row.
    			 Rand_Y_Pos(2);
    			 countIndex++;
    			 time = 0;
    		 }
    	 }     	    
    		return Mtype;
    	 }       		
}
