/*
 * Runs a full-screen activity that shows an IGPGLSurfaceView and passes lifecycle, key and touch
 * events to the native library loaded as igp. On creation it sends native code the locale country,
 * the telephony device id, manufacturer_model and the OS release. onPause blocks until native code
 * allows interruption, and only then pauses the view. Static helpers let native code open a
 * browser, move the task to the back, or return to s_classMainActivity, which must be set before
 * Exit is called.
 */
package com.solsatra.android.GAND.GloftA5HD.ML;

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

public class IGPActivity extends Activity {
	public static IGPActivity m_sInstance;
	
	public static Class<Activity>	s_classMainActivity;

	private static GLSurfaceView mGLView;
	
	static {
		// Runs when the class loads, so the native methods are bound before onCreate.
		System.loadLibrary("igp");
	}
	
	/**
	 * Makes BackToMainActivity start the main activity and finish this one only once. onCreate
	 * resets it.
	 */
	static boolean s_isExit = false;
	static int s_iLanguage = 0;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		s_isExit = false;
		super.onCreate(savedInstanceState);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN
						| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_FULLSCREEN
						| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// requestWindowFeature must come before setContentView, which follows below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		m_sInstance = this;
		
		mGLView = new IGPGLSurfaceView(this);
		setContentView(mGLView);

		String str_country = Locale.getDefault().getCountry();

		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
	    String UDID = tm.getDeviceId();
	    String DeviceType = Build.MANUFACTURER + "_" + Build.MODEL;
	    String DeviceFW = Build.VERSION.RELEASE;
	    nativeGetInfo(str_country, UDID, DeviceType, DeviceFW);
	}

	@Override
	protected void onPause() {
		// Polls every 20 ms on the UI thread until nativeCanInterrupt returns non-zero, with no
		// timeout.
		while(nativeCanInterrupt() == 0)
		{
            try {
				Thread.sleep(20);
			} catch (Exception e) {
			}
		}
		
		super.onPause();
		if (mGLView != null) {
			mGLView.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mGLView != null) {
			mGLView.onResume();
		}
		System.gc();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	// native interface method

	public native static void nativeInit();

	public static void openBrowser(String strUrl) {
		// Ignores null or empty URLs.
		if (strUrl == null || strUrl.length() <= 0)
			return;

		try {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(strUrl));
			IGPRenderer.mContext.startActivity(browserIntent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void sendAppToBackground() {
		m_sInstance.moveTaskToBack(true);
	}

	public static void Exit() {
		m_sInstance.BackToMainActivity();
	}

	public void BackToMainActivity() {
		if (s_isExit == false) {
			Intent intent = new Intent(m_sInstance, s_classMainActivity);
			m_sInstance.startActivity(intent);
			finish();
			s_isExit = true;
		}
		
		// Runs even when the exit has already happened, resetting IGPRenderer's stored language to
		// -1.
		IGPRenderer.s_iOldLanguage = -1;
	}

    public native static void nativeGetInfo(String country, String UDID, String DeviceType, String DeviceFW);
    
	private native static void nativeOnTouch(int i_type, int i_x, int i_y,
			int i_pointID);
	private native static int nativeCanInterrupt();

	private native static void nativeOnKeyDown(int code);

	private native static void nativeOnKeyUp(int code);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		nativeOnKeyDown(keyCode);
		// Volume and camera keys return false so the system still handles them. Every other key is
		// consumed after native code sees it.
		return !(keyCode == KeyEvent.KEYCODE_VOLUME_UP
				|| keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_CAMERA);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		nativeOnKeyUp(keyCode);
		return !(keyCode == KeyEvent.KEYCODE_VOLUME_UP
				|| keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_CAMERA);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		// Only the first pointer is reported, always with id 0, as type 1 for down, 0 for up and 2
		// for move. Other actions, such as cancel, are dropped but the event is still consumed.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			nativeOnTouch(1, x, y, 0);
			break;
		case MotionEvent.ACTION_UP:
			nativeOnTouch(0, x, y, 0);
			break;
		case MotionEvent.ACTION_MOVE:
			nativeOnTouch(2, x, y, 0);
			break;
		}
		return true;
	}
}
