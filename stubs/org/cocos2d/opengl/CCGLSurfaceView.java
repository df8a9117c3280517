// Stand-in for the cocos2d-android engine (no registry serves it): the view the director draws
// into. Here a plain android View that hands its touches to the engine; it renders nothing.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.nodes.CCDirector;

public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return CCDirector.sharedDirector().dispatchTouch(event);
	}
}
