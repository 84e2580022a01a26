package com.solsatra.android.GAND.GloftA5HD.ML;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

/**
 * Plays the video whose full path is in the extra "video_name" full screen, and finishes when it
 * completes. The position is kept in GLMediaPlayer.m_CurrentPosition, so that ResumeMovie goes on
 * with the last video where it was left.
 */
public class MyVideoView extends Activity implements MediaPlayer.OnCompletionListener {
    VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mVideoView = new VideoView(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setVideoPath(getIntent().getStringExtra("video_name"));
        setContentView(mVideoView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Goes on from the shared position: where the last pause left it, or 0 after a video has
        // completed.
        mVideoView.seekTo(GLMediaPlayer.m_CurrentPosition);
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A finished video has already set the position back to its start.
        if (!isFinishing())
            GLMediaPlayer.m_CurrentPosition = mVideoView.getCurrentPosition();
        mVideoView.pause();
    }

    /**
     * Resets the position before finish(), so the onPause that follows sees isFinishing() and
     * leaves it at 0.
     */
    public void onCompletion(MediaPlayer mp) {
        GLMediaPlayer.m_CurrentPosition = 0;
        finish();
    }
}
