/*
 * Plays game sounds with one MediaPlayer per sound id, kept in static arrays indexed by id. For
 * each id the arrays hold the player, its state (null, prepared, started or stopped) and whether
 * it belongs to the pool group. init sizes the arrays, either from native code or from a given
 * count. playSoundBig loads a file lazily from the sound directory, first freeing a non-playing
 * sound from a ten-slot cache, and then starts it. stopAllSounds, destroySoundPool and
 * destroySoundBig stop or release players by group, and loadMovie and ResumeMovie start a separate
 * video activity with a file path.
 */
package com.solsatra.android.GAND.GloftA5HD.ML;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

/**
 * Class to handle MediaPlayer
 */
class GLMediaPlayer {

    /**
     * Constants
     */
    static final String SOUND_DIR = "/sdcard/solsatra/games/asphalt5/";

    /**
     * These states are stored in mSoundsStates. STATE_NULL is 0, the value a fresh int array
     * holds, so ids that were never loaded start in that state.
     */
    static final int STATE_NULL = 0;
    static final int STATE_PREPARED = 1;
    static final int STATE_STARTED = 2;
    static final int STATE_STOPPED = 3;

    /**
     * Variables
     */
    static MediaPlayer[] mSounds;
    static int[] mSoundsStates;
    /**
     * Set for ids that go through loadSound or playSound. stopAllPool and destroySoundPool act on
     * these ids, and stopAllBig acts on the rest.
     */
    static boolean[] mIsSoundPool;
    static int mTotalSounds;

    private static native int nativeGetTotalSounds();

    private static native void nativeSetStopOnMusic(int stop);

    /*
     * native method to find out how many sounds will be loaded in the same
     * instance
     */
    private static native int nativeGetTotalSoundsOfSameInstance();

    /**
     * Inner Methods
     */
    static void init() {
        // Called before nativeGetTotalSounds, whose result sizes every per-id array.
        nativeInit(0);
        mTotalSounds = nativeGetTotalSounds();
        // Every id passed to the other methods must lie in 0..mTotalSounds-1, because the arrays
        // are indexed with no range check.
        mSounds = new MediaPlayer[mTotalSounds];
        mSoundsStates = new int[mTotalSounds];
        mCacheSounds = new int[MAX_CACHE];
        mIsSoundPool = new boolean[mTotalSounds];
        mCachePos = 0;
    }

    /**
     * Same as init() except that the count comes from the caller and the native side is not
     * initialised.
     */
    static void init(int maxNumberOfSound) {
        mTotalSounds = maxNumberOfSound;
        mSounds = new MediaPlayer[mTotalSounds];
        mSoundsStates = new int[mTotalSounds];
        mIsSoundPool = new boolean[mTotalSounds];
        mCacheSounds = new int[MAX_CACHE];
        mCachePos = 0;
    }

    /**
     * Big SoundS Methods
     */

    private static int isSoundLoaded(int id, int loops) {
        // Returns -1 when the id has no player and 0 when it has one. The loops argument is
        // ignored.
        return isSoundLoadedBig(id);
    }

    private static int isSoundLoadedBig(int id) {
        if (mSounds == null || mSounds[id] == null)
            return -1;
        return 0;
    }

    static boolean loadFromPack;
    static int mCachePos;
    static int mCacheSounds[];
    static final int MAX_CACHE = 10;

    public static void loadSound(int id, int loops) {
        // loadSoundBig has an empty body, so this only marks the id as a pool sound, and its
        // player is created later by playSoundBig.
        if (mIsSoundPool != null) {
            loadSoundBig(id);
            mIsSoundPool[id] = true;
        }
    }

    public static void loadSoundBig(int id) {
    }

    private static void loadSoundBig_Real(int id) {

        // Returns without doing anything if the arrays are gone or the id already has a player.
        if (mSounds == null || mSounds[id] != null)
            return;

        // free a cache slot whose sound is not currently playing
        for (int i = 0; i < MAX_CACHE - 1; i++) {

            // Steps through the cache round-robin and tries at most 9 of the 10 slots. Slots start
            // at 0, so until they are filled they point at sound 0, which is unloaded here if it
            // is not playing. If every slot tried is playing, no slot is reused and the new sound
            // is loaded without being recorded in the cache.
            mCachePos = (mCachePos + 1) % MAX_CACHE;
            if (!isMediaPlaying(mCacheSounds[mCachePos])) {
                unloadSoundBig(mCacheSounds[mCachePos]);
                mCacheSounds[mCachePos] = id;
                break;
            }
        }

        try {
            mSounds[id] = new MediaPlayer();
            String sound_id = "raw_";
            // Zero-pads the id to three digits: id 7 gives raw_007.ogg, id 42 gives raw_042.ogg
            // and id 123 gives raw_123.ogg.
            if (id < 10)
                sound_id += "00";
            else if (id < 100)
                sound_id += "0";

            sound_id += id;

            String soundPath = SOUND_DIR + sound_id + ".ogg";

            mSounds[id].setDataSource(soundPath);

            // prepare() is synchronous, so the calling thread blocks until the player is ready.
            mSounds[id].prepare();
            mSoundsStates[id] = STATE_PREPARED;
        } catch (Exception e) {
            // The unprepared player is released, so the next play loads the sound again.
            e.printStackTrace();
            unloadSoundBig(id);
        }
    }

    static synchronized void loadSoundBig_APK(int id, Context pContext) {
        if (mSounds == null || mSounds[id] != null)
            return;

        try {
            // MediaPlayer.create returns an already prepared player, which is why the state is set
            // straight to STATE_PREPARED.
            mSounds[id] = MediaPlayer.create(pContext, 2130968578 + id);
            mSoundsStates[id] = STATE_PREPARED;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports playing only for ids recorded as STATE_STARTED, so stopped or merely prepared
     * players count as idle.
     */
    private static boolean isMediaPlaying(int id) {
        if (mSounds != null && mSounds[id] != null
                && mSoundsStates[id] == STATE_STARTED)
            return mSounds[id].isPlaying();
        else
            return false;
    }

    static void playSound(int id, int loops, float vol) {
        // Recreates the flag array if destroySoundBig has cleared it.
        if (mIsSoundPool == null)
            initSoundPoolArray();
        mIsSoundPool[id] = true;
        playSoundBig(id, vol);
    }

    static synchronized void playSoundBig(int id, float volume) {
        try {
            if (mSounds == null)
                return;

            // Volumes under 0.05 count as silent. A sound requested at 0.03 is neither loaded nor
            // started.
            if (volume < .05f) {
                return;
            }
            // A missing player is loaded now. A player that is already playing is left alone
            // rather than restarted.
            if (mSounds[id] == null)
                loadSoundBig_Real(id);
            else if (mSounds[id].isPlaying())
                return;

            // A stopped MediaPlayer must be prepared again before it can start; stopSoundBig is
            // what records STATE_STOPPED.
            if (mSoundsStates[id] == STATE_STOPPED) {
                mSounds[id].prepare();
                mSoundsStates[id] = STATE_PREPARED;
            }

            mSounds[id].setVolume(volume, volume);
            // Ids 0 and 4 through 17 always loop, because && binds tighter than ||. Every other id
            // plays once unless setLoopBig changes it.
            if (id == 0 || id >= 4 && id <= 17)
                mSounds[id].setLooping(true);

            mSounds[id].start();

            mSoundsStates[id] = STATE_STARTED;

        } catch (Exception e) {
            // Any failure, including a player still missing after a failed load, is printed and
            // the call returns quietly.
            e.printStackTrace();
        }
    }

    static void setLoopBig(int id, boolean looping) {
        if (mSounds == null || mSounds[id] == null)
            return;

        try {
            mSounds[id].setLooping(looping);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void pauseSound(int streamID, int mediaPlayerId) {
    }

    private static void pauseSoundBig(int id) {
    }

    private static void resumeSound(int streamID, int mediaPlayerId) {
    }

    private static void resumeSoundBig(int id) {
    }

    private static void stopSound(int mediaPlayerId, int streamID) {
        stopSoundBig(mediaPlayerId);

    }

    private static void stopSoundBig(int id) {
        if (mSounds == null || mSounds[id] == null)
            return;

        // Skips players already recorded as stopped, so stop() is not called twice on the same
        // player.
        if (mSoundsStates != null && mSoundsStates[id] != STATE_STOPPED)
            try {
                mSounds[id].stop();
                mSoundsStates[id] = STATE_STOPPED;
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    private static void unloadSound(int mediaPlayerId, int streamID) {
        unloadSoundBig(mediaPlayerId);
    }

    private static void unloadSoundBig(int id) {
        if (mSounds == null || mSounds[id] == null)
            return;
        try {
            // A released player cannot be reused, so the slot is nulled and its state and pool
            // flag are reset. The next play then creates a new player.
            mSounds[id].release();
            mSounds[id] = null;
            mSoundsStates[id] = STATE_NULL;
            mIsSoundPool[id] = false;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setVolume(int mediaPlayerId, int streamID, float volume) {
        setVolumeBig(mediaPlayerId, volume);
    }

    private static void setVolumeBig(int id, float volume) {
        if (mSounds == null || mSounds[id] == null)
            return;
        if (id == 138 || id == 139 || id == 140)
            // these sounds keep their volume
            return;
        // Clamps the volume to 0..1: 1.4 becomes 1 and -0.2 becomes 0.
        if (volume < 0)
            volume = 0;
        else if (volume > 1)
            volume = 1;
        try {
            mSounds[id].setVolume(volume, volume);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void resetSound(int id) {
        // Rewinds only a player recorded as started.
        if (mSounds == null || mSounds[id] == null
                || mSoundsStates[id] != STATE_STARTED)
            return;
        try {
            mSounds[id].seekTo(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setPitch(int mediaPlayerId, int streamID, float pitch) {
    }

    /**
     * Together the two passes cover every id, pool ids first and then the rest. Passing -1
     * excludes no id.
     */
    static synchronized void stopAllSounds() {
        stopAllPool(-1);
        stopAllBig(-1);
    }

    private static void stopAllPool(int exclude) {
        if (mSounds == null)
            return;
        for (int i = 0; i < mTotalSounds; i++)
            if (mIsSoundPool[i] && i != exclude)
                stopSoundBig(i);
    }

    private static void stopAllBig(int exclude) {
        if (mSounds == null)
            return;
        for (int i = 0; i < mTotalSounds; i++)
            if (!mIsSoundPool[i] && i != exclude)
                stopSoundBig(i);
    }

    /**
     * Creates the array only when it is absent, so existing flags survive repeated focus gains.
     */
    static void initSoundPoolArray() {
        if (mIsSoundPool == null)
            mIsSoundPool = new boolean[mTotalSounds];
    }

    /**
     * Recreates only the missing arrays, sized by the last mTotalSounds. The pool flags are left
     * to initSoundPoolArray.
     */
    static void initSoundBig() {
        if (mSounds == null)
            mSounds = new MediaPlayer[mTotalSounds];
        if (mSoundsStates == null)
            mSoundsStates = new int[mTotalSounds];
        if (mCacheSounds == null)
            mCacheSounds = new int[MAX_CACHE];
        mCachePos = 0;
    }

    /**
     * Releases every player and then drops all the arrays. After this, the mSounds null checks
     * make later calls return early until init or initSoundBig rebuilds the arrays.
     */
    static void destroySoundBig() {

        if (mSounds != null) {
            for (int i = 0; i < mTotalSounds; i++)
                unloadSoundBig(i);
        }
        mIsSoundPool = null;
        mSoundsStates = null;
        mSounds = null;
        mCacheSounds = null;
        mCachePos = 0;
    }

    /**
     * Releases only players flagged as pool sounds; unloadSoundBig clears their flags. The arrays
     * stay allocated, so those sounds can be loaded again.
     */
    static synchronized void destroySoundPool() {
        if (mSounds == null)
            return;

        for (int i = 0; i < mTotalSounds; i++)
            if (mIsSoundPool[i])
                unloadSoundBig(i);
    }

    /**
     * Native Methods
     */
    private native static void nativeInit(int isGame);

    /**
     * Video Methods
     */
    static String mMovieName = null;

    public static Intent IntMyVideo = null;
    public static int m_CurrentPosition = 0;
    public static boolean isVideoEnding = false;
    public static boolean VideoLogoPlaying = false;
    public static boolean b_LastVideoSetting;
    public static String str_LastVideo;

    /**
     * The movie is not played here. A MyVideoView activity is started with the full path, and the
     * path is kept in str_LastVideo so ResumeMovie can start it again.
     */
    public static void loadMovie(String name) {
        try {
            String moviePath = SOUND_DIR + name;
            Intent tostart = new Intent(Asphalt5.mThis, MyVideoView.class);
        	str_LastVideo = moviePath;
            tostart.putExtra("video_name", moviePath);
            tostart.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Asphalt5.mThis.startActivity(tostart);
        } catch (Exception ex) {
        	System.out.println("GLMediaPlayer****************Player ERROR");
            ex.printStackTrace();
        }

    }

    public static void ResumeMovie() {
    	System.out.println("GLMediaPlayer****************ResumeMovie");
        try {
        	// Reuses the last movie path and also keeps the activity out of the recent-tasks list.
        	IntMyVideo = new Intent(Asphalt5.mThis, MyVideoView.class);
        	IntMyVideo.putExtra("video_name", str_LastVideo);
        	IntMyVideo.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
        	        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        	        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        	Asphalt5.mThis.startActivity(IntMyVideo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
