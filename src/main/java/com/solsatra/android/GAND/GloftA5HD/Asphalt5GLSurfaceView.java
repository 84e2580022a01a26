/*
 * Hosts the OpenGL surface and attaches a renderer created in the constructor, then lets window
 * focus drive pausing and resuming. Gaining focus rebuilds the sound-pool flag array and resumes.
 * Losing focus stops sounds, releases pooled ones and pauses. onResume and onPause each forward to
 * native code and record the result in isResumeAction.
 */
package com.solsatra.android.GAND.GloftA5HD;

import android.content.Context;
import android.opengl.GLSurfaceView;

class Asphalt5GLSurfaceView extends GLSurfaceView {
	Asphalt5Renderer mRenderer;
	public static int mDevice_W = -1;
	public static int mDevice_H = -1;
	
	public Asphalt5GLSurfaceView(Context context) {
		super(context);		
		mRenderer = new Asphalt5Renderer(context);
		setRenderer(mRenderer);
	}
	
	// Size changes are ignored here; the renderer is resized in onSurfaceChanged.
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if (hasWindowFocus)
		{
			GLMediaPlayer.initSoundPoolArray();
			onResume();
		}
		else
		{
			// Every loaded sound is stopped, then only pool-flagged ones are released; the rest
			// stay loaded as stopped, and playSoundBig prepares them again.
			GLMediaPlayer.stopAllSounds();
			GLMediaPlayer.destroySoundPool();
			onPause();
			
		}
	}
	

	@Override
	public void onResume() {
		super.onResume();
		nativeResume();
		isResumeAction = true;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		nativePause();
		isResumeAction = false;
	}
	
	private native void nativeResume ();
	private native void nativePause ();
	
	public boolean				isResumeAction				= false;
}
