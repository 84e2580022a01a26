/*
 * Hosts the game's GL surface and installs an Asphalt5Renderer to draw it. Window focus drives
 * sound and rendering together: gaining focus recreates the sound-pool flag array and then resumes
 * the view and native code. Losing focus stops all sounds, releases the pool sounds and pauses
 * both.
 */
package com.solsatra.android.GAND.GloftA5HD.ML;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

class Asphalt5GLSurfaceView extends GLSurfaceView {
    Asphalt5Renderer mRenderer;

    public static int mDevice_W = -1;
    public static int mDevice_H = -1;
    public boolean isResumeAction = false;

    public Asphalt5GLSurfaceView(Context context) {

        super(context);

        this.mRenderer = new Asphalt5Renderer(context);
        this.setRenderer(this.mRenderer);


    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            GLMediaPlayer.initSoundPoolArray();
            this.onResume();
        } else {
            GLMediaPlayer.stopAllSounds();
            GLMediaPlayer.destroySoundPool();
            this.onPause();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The renderer's native teardown runs before the superclass destroys the surface.
        this.mRenderer.surfaceDestroyed(null);
        super.surfaceDestroyed(holder);
    }

    public void onResume() {
        super.onResume();
        this.nativeResume();
        // isResumeAction is true after onResume and false after onPause.
        this.isResumeAction = true;
    }

    public void onPause() {
        super.onPause();
        this.nativePause();
        this.isResumeAction = false;
    }

    private native void nativeResume();

    private native void nativePause();

}
