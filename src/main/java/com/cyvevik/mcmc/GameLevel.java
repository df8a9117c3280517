package com.cyvevik.mcmc;

import java.util.Random;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;

//적 소환 및 상태업데이트 담당
abstract class GameLevel extends CCLayer {
	
	/**
	 * Spawner base class. Subclasses set count (delay before the first spawn), MAXMonster and the
	 * type tables in their constructors, then each CreatePoint call advances time by one.
	 */
	Random rand = new Random();
	
	/**
	 * The five linecheck flags mark which of the five rows are still free in the current round.
	 */
	boolean textcheck = true;    //Title 띄우기
	boolean linecheck1 = true;   //소환할 몬스터의 열이 끝났는지 판별
	boolean linecheck2 = true;
	boolean linecheck3 = true;	
	boolean linecheck4 = true;
	boolean linecheck5 = true;	
	
	/**
	 * Number of rows used this round. At 5, all flags are freed again.
	 */
	int checkcnt = 0;
	String s_stagenum;				//현재 스테이지 번호
	
	int MAXMonster;              //최대 등장 몬스터 수
	int Mtype;                   //현재 소환할 몬스터 종류
	int countIndex;              //지금까지 소환된 몬스터 수(넣을필요x. 그냥사용하면됨)
	CCSprite wave ;
	float PresentMonster;        //남은 몬스터 잔량 표시
	int time;                    //소환 시간 조절용 변수
	int count;                   //몬스터와 몬스터 사이 거리                    
	int[] waveMonsterStart;      //웨이브 시작하는 번호
	int texttime;                //텍스트 업데이트 시간조절용 변수
	int[] appearMonsterType;     //스테이지에 등장하는 몬스터 종류
	int actualY = 362 ;
	
	public GameLevel()  {
	}
	
	//각 스테이지 시작 시간 조절 및 스테이지 별 Mtype 소환 패턴 설정
	public abstract void TimeStart();
	
	//몬스터 y좌표 반환
	public int getActualY(){
		return actualY;
	}
	
	//각 스테이지에 등장하는 몬스터 종류 반환
	public int[] getAppearMonsterType(){
		return appearMonsterType;
	}
	
	//각 스테이지별 웨이브 시작하는 해당 몬스터 번호 반환
	public int[] getWaveMonsterStart(){
		return waveMonsterStart;
	}
	
	//현재 소환할 몬스터 종류 반환
	public int getMtype(){
		return Mtype;
	}
	
	//최대 등장 몬스터 수 반환
	public int getMaxMon(){
		return MAXMonster;
	}
	
	public int getcountIndexMon(){
		return countIndex;
	}
	//현재 스테이지 번호
	public String getStagenum(){
		return s_stagenum;
	}
	
	//임의로 잡은 시간 (time 변수) 반환
	public int gettime(){
		return time;
	} 
	
	public int gettexttime(){
		return texttime;
	}
	
	/**
	 * Sets textcheck and returns the new value.
	 */
	public boolean settxtcheck(boolean val) {
		textcheck = val;
		return textcheck;
	}
	
	/**
	 * Float division, e.g. 5 of 10 gives 0.5. A MAXMonster of 0 gives Infinity or NaN, not an
	 * exception.
	 */
	public float monster_remind(float spawned){
		PresentMonster = spawned/MAXMonster;
		return PresentMonster;
	}
	//이번에 소환할 몬스터 종류 반환 (소환하지 않으면 -1)
	public abstract int CreatePoint();
		
	//Random Y Position
	public float Rand_Y_Pos(int n){	
	// n must be at least 1, or nextInt throws. For n > 1, roll == 0 keeps the previous actualY,
	// e.g. 1 call in 5 for n = 5. n == 1 always picks a row.
	int roll = rand.nextInt(n);
	boolean newRow = true;
	if(n != 1 && roll == 0 ) newRow = false ;
	
	if(newRow){
		// Rows 0 to 4 map to y = 362, 287, 212, 137 and 62, 75 apart. A used row steps to the next
		// one, wrapping from 4 to 0, so each row is used once per round of five.
		int rangeY = rand.nextInt(5);
		
		for(int i =0 ; i<5 ;i++){
			if(checkcnt ==5){
				linecheck1 = true; 
				linecheck2 = true; 
				linecheck3 = true; 
				linecheck4 = true; 
				linecheck5 = true; 
				checkcnt = 0;
				i = 0;
			}
			if(rangeY==0 &&linecheck1 == true){
				actualY = 362;
				linecheck1 = false;
				checkcnt++;
				break;
			}else if(rangeY==0 && linecheck1 == false){
				rangeY++; 
				i =0;
			}
			if(rangeY==1 &&linecheck2 == true){
				actualY = 287; 
				linecheck2 = false;
				checkcnt++;
				break;
			}else if(rangeY==1 && linecheck2 == false){
				rangeY++;
				i =0;
			}
			if(rangeY==2 &&linecheck3 == true){
				actualY = 212; 
				linecheck3 = false;
				checkcnt++;
				break;
			}else if(rangeY==2 && linecheck3 == false){
				rangeY++;
				i =0;
			}
			if(rangeY==3 &&linecheck4 == true){
				actualY = 137; 
				linecheck4 = false;
				checkcnt++;
				break;
			}else if(rangeY==3 && linecheck4 == false){
				rangeY++;
				i =0;
			}
			if(rangeY==4 &&linecheck5 == true){
				actualY = 62; 
				linecheck5 = false;
				checkcnt++;
				break;
			}else if(rangeY==4 && linecheck5 == false){
				rangeY -= 4;
				i =0;
			}
		}
	}
	return actualY;
}
	//몬스터 종류와 다음 소환 간격을 무작위로 선택
	public void Rand_Monster(int[] type, int[] time){
		
		Random random = new Random();
		
		// Both arrays must be non-empty. Repeated entries weight the pick, e.g. {1,1,2} gives type
		// 1 two times in three.
		int monsterType = type[random.nextInt(type.length)];
		int nextTime = time[random.nextInt(time.length)];
		
		Mtype = monsterType;
		// The gap picked now is the number of calls before the next spawn.
		count = nextTime;				
	}		
}
