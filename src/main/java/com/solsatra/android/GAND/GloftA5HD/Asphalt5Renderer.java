package com.solsatra.android.GAND.GloftA5HD;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.Display;
import com.solsatra.android.GAND.GloftA5HD.ML.Asphalt5;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Drives native rendering on the GL thread and caps the frame rate at FPS.
 */
class Asphalt5Renderer implements GLSurfaceView.Renderer {
	public static final boolean DEBUG 			= GLDebug.DEBUG;
	public static final boolean LIMIT_FPS 		= true;
	public static final int FPS 				= 20; 
	/**
	 * 1000 / 20 gives 50 ms per frame.
	 */
	public static final int FRAME_TIME 		= 1000 / FPS;
	public static Context mContext				= null;

	public Asphalt5Renderer(Context context) {
		mContext = context;
	}
	
	//this function is called when the surface is created, we use it to init OpenGL ES
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GLDebug.debugMessage(GLDebug.LOG_WARN, "Asphalt5", "onSurfaceCreated");
		// Called again in every surface callback because native code needs the env of the current
		// GL thread.
		nativeGetJNIEnv ();		
		GLResLoader.init();
		GLMediaPlayer.init();
		// PVRT is disabled on HTC devices and on the Sony X10
		int iUsePvrt = !Build.MANUFACTURER.toLowerCase().contains("htc")
				&& !(Build.MANUFACTURER.toLowerCase().contains("sony") && Build.MODEL.toLowerCase()
						.contains("x10")) ? 1 : 0;
		// The second argument is 1 when PVRT is allowed and 0 for the excluded devices.
		Asphalt5.nativeInit (0, iUsePvrt);
		Display		d 	= ((Activity) mContext).getWindowManager().getDefaultDisplay();
		int 		w 	= d.getWidth();
		int 		h 	= d.getHeight();
		// Uses the display size, not the surface size; the surface size only arrives later in
		// onSurfaceChanged.
		nativeInit( Asphalt5.m_bEnableKeyboard, 1, w, h, Asphalt5.mCurrentLang);
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLDebug.debugMessage(GLDebug.LOG_WARN, "Asphalt5Renderer", "onSurfaceChanged");
		nativeGetJNIEnv ();
		
		GLResLoader.init();

		nativeResize(width, height);
	}

	public void surfaceDestroyed(GL10 gl) {
		GLDebug.debugMessage(GLDebug.LOG_WARN, "Asphalt5Renderer", "surfaceDestroyed");
		nativeDestroy();
	}
	
	//everytime the surface is ready to draw a frame, this function is called
	//so all our drawing is done from here, or better, from native code called from here 
	public void onDrawFrame(GL10 gl) {
		long 		tStart = System.currentTimeMillis();
		nativeRender();
		try {
			// A frame that took 30 ms sleeps 20 ms; one that took longer gives a negative value,
			// which makes sleep throw and is swallowed, so there is no wait.
			Thread.sleep(FRAME_TIME - (System.currentTimeMillis() - tStart));
		} catch (Exception e) //Thread.sleep() can throw InterruptedException
		{
		}
	}

	/* native methods */
	private native void nativeInit(int m_bEnableKeyboard, int m_bUseMipmapping, int w, int h, int m_iLang);

	private static native void nativeRender();

	private static native void nativeResize(int w, int h);

	private native void nativeGetJNIEnv();
	
	private native void nativeDestroy();
}
