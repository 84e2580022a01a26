/*
 * Hosts the GL rendering surface: it installs an IGPRenderer, stores the view's size in static
 * fields that the renderer polls, and pauses or resumes native code when window focus changes.
 */
package com.solsatra.android.GAND.GloftA5HD.ML;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class IGPGLSurfaceView extends GLSurfaceView{
	private static native void nativeResume();
    private static native void nativePause();
    
    /**
     * These stay -1 until the first size change, and surface creation waits for both to leave -1.
     * Volatile makes the UI-thread writes visible to the GL thread.
     */
    public static volatile int mDevice_W=-1;
    public static volatile int mDevice_H=-1;
    
	IGPRenderer mRenderer;
	public IGPGLSurfaceView(Context context)
	{
		super(context);
        mRenderer=  new IGPRenderer(context ); 	                
        setRenderer(mRenderer);	        
	}

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus)
        	nativeResume();
        else 
        	nativePause();
    }
    
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) 
    {
        mDevice_W=w;
        mDevice_H=h;
    }
}
