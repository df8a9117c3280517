/*
 * Hosts the game on Android. onCreate sets up a full-screen, always-on cocos2d GL view and
 * preloads three sounds. onStart reads the highest unlocked stage from preferences, attaches the
 * shared director to the view at 60 frames per second and runs the logo scene with that stage.
 * Leaving the activity tears everything down: onPause releases the sound engine and ends the
 * process, and onStop ends the director. The back key needs two presses within two seconds to
 * finish, and a two-item menu resumes or pauses sound.
 */
package com.cyvevik.mcmc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;

public class MCMCActivity extends Activity {
	 private Context _cocos2dContext;
	 protected CCGLSurfaceView _glSurfaceView;
	 public class MyPhoneStateListener extends PhoneStateListener {

         @Override
         public void onCallStateChanged(int state, String incomingNumber) {
         }
	 }
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
 
        // Message 0 arrives 2 seconds after the first back press and closes the exit window by
        // clearing mFlag.
        mHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					mFlag = false;
				}
			}
		};
		
		// Window features must be requested before setContentView, which is why this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	 	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	 	getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
	 				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        _glSurfaceView = new CCGLSurfaceView(this);
        setContentView(_glSurfaceView);        
        _cocos2dContext = this;
        
        // Loads the three tracks into the shared engine up front, so later playback does not have
        // to load them.
        SoundEngine.sharedEngine().preloadSound(_cocos2dContext, R.raw.vs_main_lastversion);
        SoundEngine.sharedEngine().preloadSound(_cocos2dContext, R.raw.map_lastversion);
        SoundEngine.sharedEngine().preloadSound(_cocos2dContext, R.raw.fight_lastversion);
       
       
       
    }
 
    public void onStart()
    {
    	super.onStart();
    	getSharedPreferences("Variable", MODE_PRIVATE);
        // Read from key "KEY" in the private "Variable" preferences file. When nothing is stored
        // yet, stage 1 is used.
        MaxOpenStage = getSharedPreferences("Variable", MODE_PRIVATE).getInt("KEY", 1); 
    	/* CCDirector"에 실제 그림 그리는 "뷰" CCGLSurfaceView를 붙여 줍니다. */
		CCDirector.sharedDirector().attachInView(_glSurfaceView);
		// The director is attached to the GL view before the scene runs, so it has a surface to
		// draw on.
		CCDirector.sharedDirector().setDeviceOrientation(2);
		/* 프레임은 1초에 60번입니다.(약0.01666666753590107). */ 
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60);
		
		CCScene scene = GameLogoLayer.scene(_cocos2dContext, MaxOpenStage);
		CCDirector.sharedDirector().runWithScene(scene);
        
    	
    }
    
  
    public void onPause()
    {
    	super.onPause();
    	SoundEngine.sharedEngine().realesAllSounds();
    	SoundEngine.sharedEngine().realesAllEffects();
    	SoundEngine.purgeSharedEngine();
    	isPause = false; 
    	// System.exit ends the whole process, so any return to the app starts over from onCreate.
    	System.exit(0);
    }
    
    
    public void onResume()
    {
    	super.onResume();
    }
    
    public void onStop()
    {
    	super.onStop();
    			
    	// Stops the director's drawing once the activity is no longer visible.
    	CCDirector.sharedDirector().end();
    }
    
    public void onDestroy()
    {
    	super.onDestroy();
    	SoundEngine.sharedEngine().realesAllSounds();
    	SoundEngine.sharedEngine().realesAllEffects();
    	SoundEngine.purgeSharedEngine();
    	isPause = false;
    	System.exit(0);
    }
    
    /**
     * True only during the 2-second window after a first back press.
     */
    private boolean mFlag = false;
    SharedPreferences pref;
	private Handler mHandler;
    /**
     * Holds 1 until onStart reads the stored value.
     */
    int MaxOpenStage = 1; 
    boolean isPause;
	CCScene tmpRunningScene;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// On the first press, shows a toast, opens a 2-second window and returns without
			// passing the key to the superclass. A second press inside the window finishes the
			// activity and then also passes the key on.
			if (!mFlag) {
				Toast.makeText(this, "Press back once more to exit.",
						Toast.LENGTH_SHORT).show();
				mFlag = true;
				mHandler.sendEmptyMessageDelayed(0, 2000);
				return false;
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public Handler getHandler()
	{
		return mHandler;
	}

	/**
	 * The ids 0 and 1 given here are the ones onOptionsItemSelected switches on.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, 0, 0, "A");
		menu.add(Menu.NONE, 1, 0, "B");
		
		return true;
	}
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case 0:
			SoundEngine.sharedEngine().resumeSound();			
			break;
		case 1:
			SoundEngine.sharedEngine().pauseSound();

			break;
		// An unknown id returns false so the system can handle the item.
		default:
			result = false;
		}
		return result;
	}
	
}
