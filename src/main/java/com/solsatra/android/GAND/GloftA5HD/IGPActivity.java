/*
 * A full-screen activity that hosts its own GL surface view, sends device details to native code
 * at creation and forwards key presses and first-pointer touches to native handlers. Pausing waits
 * in 20 ms steps until native code reports that it can be interrupted. Static helpers let native
 * code open a browser, send the task to the background or switch to s_classMainActivity; they
 * reach the activity through m_sInstance, and s_classMainActivity must be set before Exit runs.
 */
package com.solsatra.android.GAND.GloftA5HD;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import java.util.Locale;

public class IGPActivity extends Activity
{
    /**
     * Static, so lifecycle calls and static helpers share one view; each onCreate replaces it.
     */
    private static GLSurfaceView mGLView;

    /**
     * Lets BackToMainActivity start the main activity and finish this one at most once per
     * creation.
     */
    static boolean s_isExit = false;  
    static int     s_iLanguage = 0;
    public static IGPActivity m_sInstance = null;
    public static Class<Activity> s_classMainActivity = null;

    /**
     * Called when the activity is first created.
     */
    @SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	// Cleared here because the static flag outlives an earlier instance that already exited.
    	s_isExit = false;
        super.onCreate(savedInstanceState);

    	// Set the screen to Full screen landscape (without title bar)
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN |
        						  WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
        			     WindowManager.LayoutParams.FLAG_FULLSCREEN |
        			     WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        // Must come before setContentView; the platform throws if window features are requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

    	// The static helpers Exit and sendAppToBackground reach the activity through this field.
    	IGPActivity.m_sInstance = this;
    	
        mGLView = new IGPGLSurfaceView(this);
        setContentView(mGLView);

        String country = Locale.getDefault().getCountry();
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The device id, the MANUFACTURER_MODEL string and the OS release go to native code
        // together with the locale country.
        String UDID = manager.getDeviceId();
        String deviceType = Build.MANUFACTURER+"_"+Build.MODEL;
        String deviceFW = Build.VERSION.RELEASE;
        
        nativeGetInfo(country, UDID, deviceType, deviceFW);
    }
    
    @Override
    protected void onPause()
    {
    	// Blocks the UI thread, polling every 20 ms, until native code returns nonzero; if native
    	// code needs 100 ms, about five polls pass before the view is paused.
    	while (nativeCanInterrupt() == 0)
    	{
    		try
            {
                Thread.sleep(20); // 50Hz
            } 
            catch (Exception ex)
            {
            }
    	}
    	
        super.onPause();
        if (mGLView != null)
        {
            mGLView.onPause();
        }
        
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (mGLView != null)
        {
            mGLView.onResume();
        }
        
        // Only asks the VM for a collection; the VM may ignore the request.
        System.gc();
    }
    
    @Override
    protected void onRestart()
    {
        super.onRestart();
    }
    
    @Override
    protected void onStart()
    {
        super.onStart();
    }
    
    @Override
    protected void onStop()
    {
    	super.onStop();
    }
    
    // Native methods:
    static
    {
	   // Runs once, when the class is first used, so the library is loaded before any native
	   // method is called.
	   System.loadLibrary("igp");
    }
    
    public static native void nativeInit();
    public static native void nativeGetInfo(String country, String Imei, String deviceName, String firmware);
    
    private static native int  nativeCanInterrupt();
    
    ////////////////////////////////// PUBLIC FUNCTION ////////////////////////
    public static void openBrowser(String szURL)
    {
        // Null or empty URLs are ignored; a URL that no activity handles throws inside the try,
        // and the exception is only printed.
        if (null == szURL || szURL.length() <= 0)
        {
	 		return;
        }
	 		
        try 
        {
           Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(szURL));
	   
           IGPRenderer.mContext.startActivity(i);
        } 
        catch (Exception ex)
        {
           ex.printStackTrace();
        }         
    }
    
    public static void sendAppToBackground()
    {    
       // Passing true moves the whole task back even when this activity is not at its root.
       IGPActivity.m_sInstance.moveTaskToBack(true);    	       
    }
    
    public static void Exit()
    {    
       IGPActivity.m_sInstance.BackToMainActivity();
    }
    
    public void BackToMainActivity()
    {
    	// The first call starts the main activity and finishes this one; later calls skip both but
    	// still set IGPRenderer.s_iOldLanguage to -1.
    	if (false == s_isExit)
    	{
    		Intent i = new Intent(m_sInstance, s_classMainActivity);
    		
    		IGPActivity.m_sInstance.startActivity(i);
    		
    		this.finish();  
    		
    		s_isExit = true;
    	}  
    	
    	IGPRenderer.s_iOldLanguage = -1; 
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg)
    {
    	// Every key goes to native code first; volume and camera keys then return false so the
    	// system still handles them, while all other keys are consumed.
    	nativeOnKeyDown(keyCode);
    	
    	if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
			keyCode == KeyEvent.KEYCODE_VOLUME_UP   ||
			keyCode == KeyEvent.KEYCODE_CAMERA)
    		return false;

    	return true;
    }
    
    private static native void nativeOnKeyDown(int key);                
                                                                          
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent msg)
    {
    	// Mirrors onKeyDown for key releases, with the same keys left to the system.
    	nativeOnKeyUp(keyCode);
    	
    	if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
			keyCode == KeyEvent.KEYCODE_VOLUME_UP   ||
			keyCode == KeyEvent.KEYCODE_CAMERA)
    		return false;
    	
    	return true;
    }
    
    private static native void nativeOnKeyUp(int key);
    
    private static native void nativeOnTouch(int action,int x,int y, int pointerId); 
    
    /**
     * Forwards only pointer id 0, with codes 1 for down, 0 for up and 2 for move; other actions,
     * such as cancel or secondary pointers, are not forwarded but still return true.
     */
    public boolean onTouchEvent(MotionEvent event)
    {
    	int x=(int)event.getX(); 
    	int y=(int)event.getY();
    	    	
    	switch(event.getAction())
    	{
    		case MotionEvent.ACTION_DOWN:
    		{
    			nativeOnTouch(1, x, y, 0);
    			break;
    		}    		    		    		
    		case MotionEvent.ACTION_UP:
    		{
    			nativeOnTouch(0, x, y, 0);
    			break;
    		}
    		case MotionEvent.ACTION_MOVE:
    		{
    			nativeOnTouch(2, x, y, 0);
    			break;
    		}
    	}
    	
    	return true;
    }
}
