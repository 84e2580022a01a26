package com.solsatra.android.GAND.GloftA5HD.ML;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.Display;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class Asphalt5Renderer implements GLSurfaceView.Renderer {
    // static
    public static final int FPS = 20; // default FPS
    public static Context mContext = null; // the activity context
    // static
    public static final int FRAME_TIME = 1000 / FPS;
    public static final boolean LIMIT_FPS = true;

    /**
     * Constants
     */
    public static final boolean DEBUG = false; // disable logs

    public Asphalt5Renderer(Context context) {
        mContext = context;
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        /** Initialise JNI Environment **/
        GLDebug.debugMessage(GLDebug.LOG_WARN, "Asphalt5", "onSurfaceCreated");
        nativeGetJNIEnv();
        GLResLoader.init();
        GLMediaPlayer.init();

        int iUsePvrt = 1;
        String str_Brand = Build.MANUFACTURER.toLowerCase();
        String str_Model = Build.MODEL.toLowerCase();
        // HTC Or SONY
        if(str_Brand.indexOf("htc") != -1 || str_Brand.indexOf("sony") != -1 && str_Model.indexOf("x10") != -1){
            iUsePvrt = 0;
        }
        Asphalt5.nativeInit(0, iUsePvrt);


        // mContext must be an Activity here, or the cast throws ClassCastException.
        final Display display = ((Activity) mContext)
                .getWindowManager().getDefaultDisplay();
        int w = display.getWidth();
        int h = display.getHeight();
        // The full display size is passed here, and the surface size arrives separately through
        // onSurfaceChanged.
        nativeInit(Asphalt5.m_bEnableKeyboard, 1, w, h,
                Asphalt5.mCurrentLang);

    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLDebug.debugMessage(GLDebug.LOG_WARN, "Asphalt5Renderer",
                "onSurfaceChanged");
        // The JNI environment and resource loader are refreshed on every surface change, because
        // this can run again on a new GL context.
        nativeGetJNIEnv();
        GLResLoader.init();
        nativeResize(width, height);
    }

    public void surfaceDestroyed(GL10 gl) {
        GLDebug.debugMessage(GLDebug.LOG_WARN, "Asphalt5Renderer",
                "surfaceDestroyed");
        nativeDestroy();
    }

    public void onDrawFrame(GL10 gl) {
        /*
         * Draw method called by the rendering thread. Whenever the surface is
         * created or resumed, rendering starts automatically.
         */

        long t0 = System.currentTimeMillis();
        /**
         * Render the frame
         */
        nativeRender();

        /**
         * keep a fixed frame rate instead of spending the maximum CPU
         */
        if (LIMIT_FPS) {
            try {
                // With FPS 20, FRAME_TIME is 50 ms, so a 12 ms frame sleeps 38 ms, and a frame of
                // 50 ms or more does not sleep at all.
                long d = FRAME_TIME - (System.currentTimeMillis() - t0);
                if (d > 0)
                    Thread.sleep(d);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Native Declaration
     */

    /**
     * @brief get JNI Environment
     */
    private native void nativeGetJNIEnv();

    /**
     * @brief Draw method called by the rendering thread
     */
    private static native void nativeRender();

    /**
     * @brief This method is called when surface changes
     * @param w
     *            new width
     * @param h
     *            new height
     */
    private static native void nativeResize(int w, int h);


    private native void nativeDestroy();

    /**
     * @brief render Init
     * @param keyboard
     *            set hardware keyboard
     * @param Device_w
     *            Device width
     * @param Device_h
     *            Device height
     */
    private native void nativeInit(int keyboard, int isGame, int Device_w,
            int Device_h, int Language);
}
