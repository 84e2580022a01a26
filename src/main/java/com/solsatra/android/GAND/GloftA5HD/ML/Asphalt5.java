package com.solsatra.android.GAND.GloftA5HD.ML;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * The game's launcher activity: it shows the GL view, whose renderer starts the native engine with
 * the keyboard and language set here. The view pauses and resumes itself on window focus.
 */
public class Asphalt5 extends Activity {
    public static Asphalt5 mThis;
    public static int m_bEnableKeyboard;
    public static int mCurrentLang = 0;

    static {
        // Runs when the class is first used, so nativeInit is bound before anything calls it.
        System.loadLibrary("game");
    }

    public static native void nativeInit(int isGame, int usePvrt);

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The platform accepts window features only before content is set, so this has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mThis = this;
        // 1 only for a hardware QWERTY keyboard; any other keyboard type, or none, gives 0.
        m_bEnableKeyboard = getResources().getConfiguration().keyboard
                == Configuration.KEYBOARD_QWERTY ? 1 : 0;
        // IGPActivity.Exit returns here.
        IGPActivity.s_classMainActivity = (Class) Asphalt5.class;
        setContentView(new Asphalt5GLSurfaceView(this));
    }
}
