/*
 * Launches the game activity under Robolectric and checks what onCreate and the first renderer
 * callbacks leave in shared static state. That state is the activity instance, the keyboard flag,
 * the class IGPActivity returns to, the sound arrays and the asset manager.
 */
package com.solsatra.android.GAND.GloftA5HD.ML;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The program's start; the README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class Asphalt5Test {
    @Test
    public void startShowsTheGameViewAndItsRendererReadiesSoundsAndResources() {
        Asphalt5 game = Robolectric.buildActivity(Asphalt5.class).setup().get();
        Asphalt5GLSurfaceView view = Engine.view(game);

        // As the GL thread would, once it has a surface.
        view.mRenderer.onSurfaceCreated(null, null);
        // 800 by 480 is only a surface size to pass through onSurfaceChanged; nothing below
        // depends on it.
        view.mRenderer.onSurfaceChanged(null, 800, 480);
        view.mRenderer.onDrawFrame(null);

        assertSame(game, Asphalt5.mThis);
        // Without the qwerty qualifier, the configuration's keyboard is not KEYBOARD_QWERTY, so
        // onCreate stores 0. The next test sets the qualifier and gets 1.
        assertEquals(0, Asphalt5.m_bEnableKeyboard);
        assertSame(Asphalt5.class, IGPActivity.s_classMainActivity);
        // The test expects both sound arrays to have 187 slots, indexed by sound id.
        assertEquals(187, GLMediaPlayer.mSounds.length);
        assertEquals(187, GLMediaPlayer.mIsSoundPool.length);
        assertSame(game.getAssets(), GLResLoader.mAssets);
    }

    @Test
    @Config(qualifiers = "qwerty")
    public void aHardwareQwertyKeyboardIsHandedToTheEngine() {
        Robolectric.buildActivity(Asphalt5.class).setup();
        assertEquals(1, Asphalt5.m_bEnableKeyboard);
    }
}
