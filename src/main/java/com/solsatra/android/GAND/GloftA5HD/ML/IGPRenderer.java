/*
 * Drives the native engine from the GL thread. Surface creation waits for the view size, records
 * the starting language and initializes native code. Resizes are forwarded, and each frame first
 * pushes any language change, then renders. Width, height and context are static, so they hold the
 * values from the most recently built renderer.
 */
package com.solsatra.android.GAND.GloftA5HD.ML;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.Display;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class IGPRenderer implements GLSurfaceView.Renderer
{
	//native func
	private static native void nativeInit(int iLanguage,int iW,int iH); 
	private static native void nativeResize(int iWidth,int iHeight);
    private static native void nativeRender();
    private static native void nativeDone();   
    private static native void nativeChangeLanguage(int iSelection);  
	
    //param
	public static int m_iWidth = 0;
	public static int m_iHeight = 0;
	public static Context mContext = null;
	
	public static int s_iOldLanguage=-1;
	
	public IGPRenderer(Context context)
	{
		mContext = context;
		
		// Requires IGPActivity.m_sInstance to be set first; nativeInit receives this display size,
		// not the view size.
		Display lDisplay =IGPActivity.m_sInstance.getWindowManager().getDefaultDisplay();

        m_iWidth = lDisplay.getWidth();
        m_iHeight = lDisplay.getHeight();

	}
	
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		// wait until the view has reported its size
		while(IGPGLSurfaceView.mDevice_W ==-1 || IGPGLSurfaceView.mDevice_H == -1)
		{
			try 
			{
				Thread.sleep(50);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Only the first surface creation records the language, so a recreated surface keeps
		// whatever onDrawFrame last saw.
		if(s_iOldLanguage<0)
			s_iOldLanguage=IGPActivity.s_iLanguage;
		nativeInit(IGPActivity.s_iLanguage,m_iWidth,m_iHeight);
		IGPActivity.nativeInit();		
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{		
		nativeResize(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{
		if(s_iOldLanguage!= IGPActivity.s_iLanguage)	
		{
			s_iOldLanguage = IGPActivity.s_iLanguage;
			nativeChangeLanguage(IGPActivity.s_iLanguage);
		}
		
		nativeRender();
	}
	
	/**
	 * Returns 1 or 2 for the two manufacturer names checked, matching only all-lowercase or
	 * capitalized spellings, and 0 otherwise.
	 */
	public static int isMotoPhone()
	{
		int iIsMoto = 0;
		String Manufacture = Build.MANUFACTURER;
		if(Manufacture.equals("motorola") || Manufacture.equals("Motorola"))
			iIsMoto = 1;
		else if(Manufacture.equals("Samsung") || Manufacture.equals("samsung"))
			iIsMoto = 2;
		return iIsMoto;
	}
}
