/*
 * Follows one video from GLMediaPlayer.loadMovie through pause, ResumeMovie and completion. It
 * checks the intents that reach MyVideoView and the position kept in the static m_CurrentPosition.
 */
package com.solsatra.android.GAND.GloftA5HD.ML;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

/** The videos that the native engine starts through GLMediaPlayer. */
@RunWith(RobolectricTestRunner.class)
public class MyVideoViewTest {
    @Test
    public void aVideoPlaysKeepsItsPlaceOnPauseGoesOnFromThereAndFinishes() {
        Asphalt5 game = Engine.startGame().get();
        // The position is static and may be left over from another test, so it is zeroed before
        // the first video.
        GLMediaPlayer.m_CurrentPosition = 0;

        // loadMovie should start MyVideoView with the name prefixed by SOUND_DIR; the test then
        // launches that activity itself from the recorded intent.
        GLMediaPlayer.loadMovie("intro.mp4");
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(MyVideoView.class.getName(), started.getComponent().getClassName());
        ActivityController<MyVideoView> video = Robolectric.buildActivity(MyVideoView.class, started).setup();
        ShadowVideoView view = shadowOf(video.get().mVideoView);
        assertEquals(GLMediaPlayer.SOUND_DIR + "intro.mp4", view.getVideoPath());
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());

        video.get().mVideoView.seekTo(1500);
        // Pausing while not finishing stores the position the video was sought to, 1500.
        video.pause().stop();
        assertEquals(1500, GLMediaPlayer.m_CurrentPosition);

        // ResumeMovie starts the same path again, and onResume seeks the new view to the kept
        // 1500.
        GLMediaPlayer.ResumeMovie();
        ActivityController<MyVideoView> again = Robolectric.buildActivity(MyVideoView.class,
                shadowOf(game).getNextStartedActivity()).setup();
        MyVideoView resumed = again.get();
        view = shadowOf(resumed.mVideoView);
        assertEquals(GLMediaPlayer.SOUND_DIR + "intro.mp4", view.getVideoPath());
        assertEquals(1500, resumed.mVideoView.getCurrentPosition());
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());

        resumed.mVideoView.seekTo(4000);
        // Completion resets the kept position to 0 and finishes the activity. Because the pause
        // that follows happens while finishing, it does not overwrite that 0 with 4000.
        view.getOnCompletionListener().onCompletion(null);
        assertTrue(resumed.isFinishing());
        again.pause();
        assertEquals(0, GLMediaPlayer.m_CurrentPosition);
    }
}
