/*
 * Drives the native game engine from the GLSurfaceView render thread. The constructor caches the
 * display size. onSurfaceCreated blocks until IGPGLSurfaceView has recorded its size, then
 * initializes the native side with the current language and the cached size. onSurfaceChanged
 * forwards the surface size, and each frame first pushes any language change set on IGPActivity
 * and then renders. A static helper classifies the device maker.
 */
package com.solsatra.android.GAND.GloftA5HD;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.Display;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class IGPRenderer implements GLSurfaceView.Renderer 
{
	/**
	 * Language last sent to native code; -1 means none yet, so the first surface creation seeds
	 * it.
	 */
	public static int s_iOldLanguage = -1;

	//Native methods
	private static native void nativeDone();
	private static native void nativeResize(int w, int h);
	private static native void nativeRender();
	private static native void nativeInit(int language, int m_iWidth, int m_iHeight);
	private static native void nativeChangeLanguage(int newLanguage);
	
	public static int m_iWidth, m_iHeight;
	
	//Context of the glsurface
	public 	static Context mContext  = null;

	//Constructor
	public IGPRenderer(Context context)
	{
		//Save the context for future use
		mContext = context;

		//get display width and height
		Display display = IGPActivity.m_sInstance.getWindowManager().getDefaultDisplay();
		// The display size, not the view size, is what nativeInit later receives.
		m_iWidth = display.getWidth(); 
		m_iHeight = display.getHeight(); 
	}

/*-----------------------------------------------------------------------------------------*/
  

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) 
	{
		// wait until the surface view knows its size
		while( IGPGLSurfaceView.mDevice_W == -1 || IGPGLSurfaceView.mDevice_H == -1 )
		{
			// Polls every 50 ms on the GL thread; an interrupt is only printed and the wait
			// continues.
			try
			{
				Thread.sleep(50);
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}

		// init current language
		if (s_iOldLanguage < 0)
			s_iOldLanguage = IGPActivity.s_iLanguage;

		// initialize
		nativeInit(IGPActivity.s_iLanguage, m_iWidth, m_iHeight);
		IGPActivity.nativeInit();
	}


/*-----------------------------------------------------------------------------------------*/

	
	
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) 
	{
		//Notify the native code
		nativeResize(width, height);
	}

/*-----------------------------------------------------------------------------------------*/
	  
	@Override
	public void onDrawFrame(GL10 gl)
	{
		// programatically change language
		if (s_iOldLanguage != IGPActivity.s_iLanguage)
		{
			// Recorded first so that a given change is forwarded once, not on every frame.
			s_iOldLanguage = IGPActivity.s_iLanguage;
			nativeChangeLanguage(IGPActivity.s_iLanguage);
		}
		
		//Render one frame
		nativeRender();
	}
	   
/*-----------------------------------------------------------------------------------------*/
	// returns 1 for a Motorola device, 2 for a Samsung device, 0 otherwise
	public static int isMotoPhone(){
	    String Manufacture  = Build.MANUFACTURER;

	    // Only these two exact spellings match; an upper-case maker string returns 0.
	    if(Manufacture.equals("motorola") || Manufacture.equals("Motorola")){
	        return 1;
	    }    
	    if(Manufacture.equals("Samsung") || Manufacture.equals("samsung")){
           return 2;
       }  

	    return 0;    
	}  
}
