/*
 * Launches IGPActivity under Robolectric and checks its view, its renderer and the static methods
 * the native engine calls on it. The tests cover the device size the view records, the language
 * handed on when the surface changes and at each frame, which keys and touches the activity takes,
 * pause, resume and focus, opening a browser, going back to the game or to the background, and the
 * maker check. Static fields carry state between the activity, view and renderer, so launch resets
 * them before each test to keep one test's values out of the next.
 */
package com.solsatra.android.GAND.GloftA5HD.ML;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

/** The IGP screen, started by intent, and what the native engine calls on it. */
@RunWith(RobolectricTestRunner.class)
public class IGPActivityTest {
    private ActivityController<IGPActivity> igp;
    private IGPGLSurfaceView view;

    @Before
    public void launch() {
        // -1 marks the size and the old language as not yet known, so the assertions can tell that
        // launching and the renderer set them.
        IGPGLSurfaceView.mDevice_W = IGPGLSurfaceView.mDevice_H = -1;
        IGPRenderer.s_iOldLanguage = -1;
        IGPActivity.s_iLanguage = 0;
        igp = Robolectric.buildActivity(IGPActivity.class).setup();
        view = (IGPGLSurfaceView) ((ViewGroup) igp.get().findViewById(android.R.id.content))
                .getChildAt(0);
    }

    @Test
    public void launchShowsTheViewWhoseSizeTheRendererWaitsForBeforeStartingTheEngine() {
        // After launch, the statics hold the view's laid-out size; a positive width shows that
        // layout really took place.
        assertEquals(view.getWidth(), IGPGLSurfaceView.mDevice_W);
        assertEquals(view.getHeight(), IGPGLSurfaceView.mDevice_H);
        assertTrue(IGPGLSurfaceView.mDevice_W > 0);

        // The language set here is picked up when the surface changes. The renderer's width is
        // expected to match the display's width, not the 800 passed in.
        IGPActivity.s_iLanguage = 3;
        view.mRenderer.onSurfaceCreated(null, null);
        view.mRenderer.onSurfaceChanged(null, 800, 480);
        assertEquals(3, IGPRenderer.s_iOldLanguage);
        assertEquals(igp.get().getWindowManager().getDefaultDisplay().getWidth(),
                IGPRenderer.m_iWidth);
    }

    @Test
    public void aLanguageChangeReachesTheEngineAtTheNextFrame() {
        // The first frame copies the current language, 0, into s_iOldLanguage. After s_iLanguage
        // changes, the next frame passes 2 on.
        view.mRenderer.onSurfaceCreated(null, null);
        view.mRenderer.onDrawFrame(null);
        assertEquals(0, IGPRenderer.s_iOldLanguage);

        IGPActivity.s_iLanguage = 2;
        view.mRenderer.onDrawFrame(null);
        assertEquals(2, IGPRenderer.s_iOldLanguage);
    }

    @Test
    public void onlyVolumeAndCameraKeysAreLeftToTheSystem() {
        IGPActivity activity = igp.get();
        // Volume up, volume down and camera return false so the system handles them, while another
        // key, DPAD_CENTER here, is reported as handled.
        int[] system = { KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN,
                KeyEvent.KEYCODE_CAMERA };
        for (int code : system) {
            assertFalse(activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code)));
            assertFalse(activity.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code)));
        }
        int code = KeyEvent.KEYCODE_DPAD_CENTER;
        assertTrue(activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code)));
        assertTrue(activity.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code)));
    }

    @Test
    public void touchesAreTaken() {
        // Down, move and up all return true, so the activity takes every touch.
        for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP })
            assertTrue(igp.get().onTouchEvent(MotionEvent.obtain(0, 0, action, 10, 20, 0)));
    }

    @Test
    public void pauseResumeAndFocusGoThroughTheEngine() {
        // Only checks that the lifecycle and focus calls run without throwing and that the window
        // ends up focused.
        igp.pause();
        igp.resume();
        igp.windowFocusChanged(false);
        igp.windowFocusChanged(true);
        assertTrue(igp.get().hasWindowFocus());
    }

    @Test
    public void openBrowserViewsTheUrlButNotAnEmptyOne() {
        ShadowActivity activity = shadowOf(igp.get());
        // Null and empty urls start nothing, while a real url starts an ACTION_VIEW intent whose
        // data is the parsed url.
        IGPActivity.openBrowser(null);
        IGPActivity.openBrowser("");
        assertNull(activity.getNextStartedActivity());

        IGPActivity.openBrowser("http://localhost/offers");
        Intent browser = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://localhost/offers"), browser.getData());
    }

    @Test
    public void exitGoesBackToTheGameOnceAndBackgroundMovesTheTaskBack() {
        // Asphalt5 is created first so that s_classMainActivity names it; then a fresh IGP
        // activity is launched for this test.
        Robolectric.buildActivity(Asphalt5.class).setup();
        launch();
        ShadowActivity activity = shadowOf(igp.get());

        IGPActivity.sendAppToBackground();
        assertTrue(activity.isTaskMovedToBack());

        // Setting 4 before each Exit shows that every call resets s_iOldLanguage to -1.
        IGPRenderer.s_iOldLanguage = 4;
        IGPActivity.Exit();
        assertEquals(Asphalt5.class.getName(),
                activity.getNextStartedActivity().getComponent().getClassName());
        assertTrue(igp.get().isFinishing());
        assertEquals(-1, IGPRenderer.s_iOldLanguage);

        // A second Exit starts no activity, so the return to the game happens only once, though
        // the language is still reset.
        IGPRenderer.s_iOldLanguage = 4;
        IGPActivity.Exit();
        assertNull(activity.getNextStartedActivity());
        assertEquals(-1, IGPRenderer.s_iOldLanguage);
    }

    @Test
    public void isMotoPhoneKnowsMotorolaAndSamsungSpellings() {
        // Lower-case and capitalised spellings are matched: both motorola forms give 1 and both
        // samsung forms give 2. All-caps MOTOROLA and any other maker give 0.
        String[] makers = { "motorola", "Motorola", "Samsung", "samsung", "MOTOROLA", "htc" };
        int[] answers = new int[makers.length];
        for (int i = 0; i < makers.length; i++) {
            ShadowBuild.setManufacturer(makers[i]);
            answers[i] = IGPRenderer.isMotoPhone();
        }
        assertEquals("[1, 1, 2, 2, 0, 0]", java.util.Arrays.toString(answers));
    }
}
