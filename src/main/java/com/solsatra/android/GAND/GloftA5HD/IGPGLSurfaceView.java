/*
 * Installs an IGPRenderer, forwards window focus changes to native resume and pause, and publishes
 * its measured size in static fields that the renderer's GL thread polls.
 */
package com.solsatra.android.GAND.GloftA5HD;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class IGPGLSurfaceView extends GLSurfaceView 
{               
	//Renderer instance  
	IGPRenderer 		mRenderer;
	
	//Device size of the glsurface
	public static volatile int mDevice_W	= -1;
	public static volatile int mDevice_H = -1;
	
	public IGPGLSurfaceView(Context context)
	{
		super(context);

		mRenderer = new IGPRenderer(context);
		setRenderer(mRenderer);		
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		if( hasFocus )
			nativeResume();
		else
			nativePause();
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) 
	{
		// Both must leave -1 before the renderer's surface setup can proceed.
		mDevice_W = w;
		mDevice_H = h;
	}
	
	private static native void nativeResume();
	private static native void nativePause();
}
