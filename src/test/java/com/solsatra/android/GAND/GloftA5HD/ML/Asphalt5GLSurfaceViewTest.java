/*
 * Drives the game's GL view through window focus changes and the end of its surface. Engine starts
 * the game the way the program does and makes sound files playable the way the native engine
 * expects. The first test checks two things: losing focus stops both kinds of sound and clears the
 * resume flag, and gaining focus rebuilds the pool flags and sets that flag. The second test swaps
 * in a renderer subclass to see that the surface's end is passed on.
 */
package com.solsatra.android.GAND.GloftA5HD.ML;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The game view's window focus and the end of its surface. */
@RunWith(RobolectricTestRunner.class)
public class Asphalt5GLSurfaceViewTest {
    @Test
    public void losingFocusStopsSoundsAndPausesAndGainingItResumes() {
        Engine.playable(1, 2);
        ActivityController<Asphalt5> game = Engine.startGame();
        Asphalt5GLSurfaceView view = Engine.view(game.get());
        GLMediaPlayer.playSound(1, 0, 1f);
        GLMediaPlayer.playSoundBig(2, 1f);

        // Losing focus should drop the pool player of id 1 entirely, while the big sound of id 2
        // keeps its player and is only marked stopped.
        game.windowFocusChanged(false);
        assertNull(GLMediaPlayer.mSounds[1]);
        assertEquals(GLMediaPlayer.STATE_STOPPED, GLMediaPlayer.mSoundsStates[2]);
        assertFalse(view.isResumeAction);

        // Clearing the array first shows that regaining focus builds it again, rather than leaving
        // the old array in place.
        GLMediaPlayer.mIsSoundPool = null;
        game.windowFocusChanged(true);
        assertNotNull(GLMediaPlayer.mIsSoundPool);
        assertTrue(view.isResumeAction);
    }

    @Test
    public void theEndOfTheSurfaceReachesTheRenderer() {
        Asphalt5 game = Engine.startGame().get();
        Asphalt5GLSurfaceView view = Engine.view(game);
        boolean[] destroyed = { false };
        // The subclass records the call and still runs the real surfaceDestroyed, so the
        // renderer's own handling happens as it normally would.
        view.mRenderer = new Asphalt5Renderer(game) {
            @Override
            public void surfaceDestroyed(GL10 gl) {
                destroyed[0] = true;
                super.surfaceDestroyed(gl);
            }
        };

        view.surfaceDestroyed(view.getHolder());

        assertTrue(destroyed[0]);
    }
}
