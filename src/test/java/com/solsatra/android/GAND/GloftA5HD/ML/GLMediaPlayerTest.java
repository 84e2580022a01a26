/*
 * Exercises GLMediaPlayer the way the native engine does after the game starts. It covers loading,
 * playing, stopping, looping, volume and unloading of single sounds, the ten-slot cache, stopping
 * and releasing everything, missing files, and sounds read from the apk's raw resources.
 * Engine.playable registers a one-minute file per id in Robolectric's media shadow so that players
 * can prepare, and private methods are reached through Engine.call by name and argument count. All
 * the state checked lives in the static arrays mSounds, mSoundsStates and mIsSoundPool, indexed by
 * sound id.
 */
package com.solsatra.android.GAND.GloftA5HD.ML;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

/** The sounds, as the native engine calls GLMediaPlayer once the game has started. */
@RunWith(RobolectricTestRunner.class)
public class GLMediaPlayerTest {
    private Asphalt5 game;

    /**
     * Each test needs the game started, so that the sound arrays exist before any id is indexed
     * into them.
     */
    @Before
    public void startGame() {
        game = Engine.startGame().get();
    }

    /**
     * Gives the Robolectric shadow of the player held for an id, to read its volumes and state.
     */
    private static ShadowMediaPlayer player(int id) {
        return shadowOf(GLMediaPlayer.mSounds[id]);
    }

    @Test
    public void aSoundLoadsOnFirstPlayStopsAndPlaysAgain() throws Exception {
        Engine.playable(20);
        GLMediaPlayer.loadSound(20, 0);
        assertTrue(GLMediaPlayer.mIsSoundPool[20]);
        // The test expects -1 after loadSound alone and 0 once the sound has been played, so
        // playing is what readies it.
        assertEquals(-1, Engine.call(GLMediaPlayer.class, "isSoundLoaded", 20, 0));

        GLMediaPlayer.playSound(20, 0, 0.5f);
        assertEquals(0, Engine.call(GLMediaPlayer.class, "isSoundLoaded", 20, 0));
        assertTrue(GLMediaPlayer.mSounds[20].isPlaying());
        assertEquals(0.5f, player(20).getLeftVolume(), 0f);

        // SystemClock.sleep advances Robolectric's clock, so the shadow player's position moves
        // past zero without real waiting.
        SystemClock.sleep(2000);
        assertTrue(GLMediaPlayer.mSounds[20].getCurrentPosition() > 0);
        Engine.call(GLMediaPlayer.class, "resetSound", 20);
        // The reset is expected to show only after the main looper runs its queued work, so the
        // looper is idled before the position is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, GLMediaPlayer.mSounds[20].getCurrentPosition());

        Engine.call(GLMediaPlayer.class, "stopSound", 20, 0);
        assertEquals(GLMediaPlayer.STATE_STOPPED, GLMediaPlayer.mSoundsStates[20]);
        assertFalse(GLMediaPlayer.mSounds[20].isPlaying());
        // A stopped sound is started again through the big-sound call on the same slot, and its
        // state goes back to started.
        GLMediaPlayer.playSoundBig(20, 1f);
        assertTrue(GLMediaPlayer.mSounds[20].isPlaying());
        assertEquals(GLMediaPlayer.STATE_STARTED, GLMediaPlayer.mSoundsStates[20]);

        GLMediaPlayer.setLoopBig(20, true);
        assertTrue(GLMediaPlayer.mSounds[20].isLooping());
        Engine.call(GLMediaPlayer.class, "unloadSound", 20, 0);
        assertNull(GLMediaPlayer.mSounds[20]);
        assertFalse(GLMediaPlayer.mIsSoundPool[20]);
    }

    @Test
    public void quietVolumesPlayNothingAndIds0And4To17Loop() {
        Engine.playable(0, 1, 3, 4, 17, 18);
        // 0.04 is too quiet to make a player, while the 0.05 used below is enough, so slot 1 stays
        // empty here.
        GLMediaPlayer.playSoundBig(1, 0.04f);
        assertNull(GLMediaPlayer.mSounds[1]);

        int[] ids = { 0, 1, 3, 4, 17, 18 };
        boolean[] looping = new boolean[ids.length];
        for (int i = 0; i < ids.length; i++) {
            GLMediaPlayer.playSoundBig(ids[i], 0.05f);
            looping[i] = GLMediaPlayer.mSounds[ids[i]].isLooping();
        }
        // The flags follow the ids one by one: 0, 4 and 17 loop, while 1, 3 and 18, just outside
        // those ranges, do not.
        assertArrayEquals(new boolean[] { true, false, false, true, true, false }, looping);
    }

    @Test
    public void setVolumeClampsToZeroToOneAndLeaves138To140Alone() throws Exception {
        Engine.playable(137, 138, 140);
        for (int id : new int[] { 137, 138, 140 })
            GLMediaPlayer.playSoundBig(id, 0.5f);

        // A volume of 2 is expected to become 1, and -1 to become 0.
        Engine.call(GLMediaPlayer.class, "setVolume", 137, 0, 2f);
        assertEquals(1f, player(137).getLeftVolume(), 0f);
        Engine.call(GLMediaPlayer.class, "setVolume", 137, 0, -1f);
        assertEquals(0f, player(137).getRightVolume(), 0f);
        // Ids 138 and 140 keep the 0.5 they were started with, so setVolume is expected to leave
        // that range untouched.
        Engine.call(GLMediaPlayer.class, "setVolume", 138, 0, 1f);
        Engine.call(GLMediaPlayer.class, "setVolume", 140, 0, 1f);
        assertEquals(0.5f, player(138).getLeftVolume(), 0f);
        assertEquals(0.5f, player(140).getLeftVolume(), 0f);
    }

    @Test
    public void theTenSlotCacheUnloadsTheNextSoundThatIsNotPlaying() throws Exception {
        // Eleven ids are made playable, so that the eleventh play needs a slot when ten players
        // are already held.
        Engine.playable(20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30);
        for (int id = 20; id < 30; id++)
            GLMediaPlayer.playSoundBig(id, 1f);
        // Stopping 21 makes it the next sound after 20 that is not playing. So 21, not the still
        // playing 20, is the one unloaded when 30 arrives.
        Engine.call(GLMediaPlayer.class, "stopSound", 21, 0);

        GLMediaPlayer.playSoundBig(30, 1f);

        assertNotNull(GLMediaPlayer.mSounds[20]);
        assertNull(GLMediaPlayer.mSounds[21]);
        assertTrue(GLMediaPlayer.mSounds[30].isPlaying());
    }

    @Test
    public void stopAllCoversEveryIdAndDestroyingReleasesPoolOrAllPlayers() {
        Engine.playable(1, 2);
        GLMediaPlayer.playSound(1, 0, 1f);
        GLMediaPlayer.playSoundBig(2, 1f);
        // The big player is kept aside because destroySoundBig later sets the arrays to null.
        MediaPlayer big = GLMediaPlayer.mSounds[2];

        GLMediaPlayer.stopAllSounds();
        assertEquals(GLMediaPlayer.STATE_STOPPED, GLMediaPlayer.mSoundsStates[1]);
        assertEquals(GLMediaPlayer.STATE_STOPPED, GLMediaPlayer.mSoundsStates[2]);

        // destroySoundPool should drop the pool player of id 1 but only stop the big player of id
        // 2. destroySoundBig then releases that player, leaving it in state END, and nulls both
        // arrays.
        GLMediaPlayer.destroySoundPool();
        assertNull(GLMediaPlayer.mSounds[1]);
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(big).getState());

        GLMediaPlayer.destroySoundBig();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(big).getState());
        assertNull(GLMediaPlayer.mSounds);
        assertNull(GLMediaPlayer.mIsSoundPool);

        // init builds both arrays again at the given size, so 12 gives 12 slots.
        GLMediaPlayer.init(12);
        assertEquals(12, GLMediaPlayer.mSounds.length);
        assertEquals(12, GLMediaPlayer.mIsSoundPool.length);
    }

    @Test
    public void aSoundWithoutItsFileKeepsNoPlayerAndThrowsNothing() {
        // Id 40 was never made playable, so its file cannot be prepared. The call must absorb that
        // and leave the slot null.
        GLMediaPlayer.playSoundBig(40, 1f);
        assertNull(GLMediaPlayer.mSounds[40]);
    }

    @Test
    public void apkSoundsComeFromTheRawResourcesPinnedAtTheCodesIds() {
        // The apk route plays a sound through an android.resource URI built from the package name
        // and a raw resource id, and sound 1 uses the base id plus 1. The last two assertions pin
        // the base id to raw_000 and the next id to raw_001.
        String apkSound = "android.resource://" + game.getPackageName() + "/" + (2130968578 + 1);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(apkSound), new MediaInfo(100, 0));

        GLMediaPlayer.loadSoundBig_APK(1, game);

        assertEquals(ShadowMediaPlayer.State.PREPARED, player(1).getState());
        assertEquals("raw_000", game.getResources().getResourceEntryName(2130968578));
        assertEquals("raw_001", game.getResources().getResourceEntryName(2130968578 + 1));
    }
}
