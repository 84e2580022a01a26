/*
 * Plays sounds with one MediaPlayer per sound id, kept in static arrays indexed by id and sized by
 * a total count that comes from native code or from the caller. Players are created lazily on
 * first play from zero-padded .ogg files in SOUND_DIR. A ten-slot ring of recently loaded ids
 * decides which idle player is released to make room. A per-id state lets a stopped player be
 * prepared again before it restarts. Pool flags split sounds into two groups, so focus loss can
 * release one group and only stop the other. Two further helpers launch a video activity.
 */
package com.solsatra.android.GAND.GloftA5HD;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import com.solsatra.android.GAND.GloftA5HD.ML.Asphalt5;
import com.solsatra.android.GAND.GloftA5HD.ML.MyVideoView;

class GLMediaPlayer {
	/**
	 * Slot in the ring that was filled last; loadSoundBig_Real advances it modulo MAX_CACHE before
	 * each probe.
	 */
	static int mCachePos;
	static int[] mCacheSounds;
	static final int MAX_CACHE = 10;
	static MediaPlayer[] mSounds;
	/**
	 * One STATE_ value per id; only STATE_STARTED counts as playing in isMediaPlaying, and only
	 * STATE_STOPPED makes playSoundBig call prepare again.
	 */
	static int[] mSoundsStates;
	/**
	 * True for ids played through playSound or marked by loadSound; destroySoundPool releases only
	 * these, stopAllPool stops only these, and stopAllBig handles the others.
	 */
	static boolean[] mIsSoundPool;
	static int mTotalSounds;
	static boolean loadFromPack;
	static final int STATE_NULL = 0;
	static final int STATE_PREPARED = 1;
	static final int STATE_STARTED = 2;
	static final int STATE_STOPPED = 3;
	static final String SOUND_DIR = "/sdcard/solsatra/games/asphalt5/";
	
	/**
	 * Array sizes come from nativeGetTotalSounds, so every id passed to the other methods must be
	 * below that count.
	 */
	static void init() {
		nativeInit(0);
		mTotalSounds = nativeGetTotalSounds();
		mSounds = new MediaPlayer[mTotalSounds];
		mSoundsStates = new int[mTotalSounds];
		mCacheSounds = new int[MAX_CACHE];
		mIsSoundPool = new boolean[mTotalSounds];
		mCachePos = 0;
	}

	/**
	 * Same allocation as init(), but the count comes from the caller and native code is not asked.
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
	 * Returns 0 when a player exists for id and -1 otherwise; isSoundLoaded ignores n and
	 * delegates here.
	 */
	private static int isSoundLoadedBig(int id) {
		return mSounds != null && mSounds[id] != null ? 0 : -1;
	}

	private static int isSoundLoaded(int id, int n) {
		return GLMediaPlayer.isSoundLoadedBig(id);
	}

	/**
	 * loadSoundBig has an empty body, so this only marks the id as pooled, and the player is
	 * created on first play.
	 */
	public static void loadSound(int id, int n) {
		if (mIsSoundPool != null) {
			loadSoundBig(id);
			mIsSoundPool[id] = true;
		}
	}

	// Loading is deferred until the sound is first played.
	public static void loadSoundBig(int id) {
	}

	private static void loadSoundBig_Real(int id) {
		if (mSounds == null || mSounds[id] != null) {
			return;
		}
		// Probes at most nine slots, starting just after mCachePos; with mCachePos 9 it visits
		// slots 0 to 8. The first slot whose sound is not playing has that player released and
		// takes the new id. If every probed sound is playing, nothing is evicted, but the new
		// player is still created below.
		for (int i = 0; i < MAX_CACHE - 1; ++i) {
			mCachePos = (mCachePos + 1) % MAX_CACHE;
			if (!GLMediaPlayer.isMediaPlaying(mCacheSounds[mCachePos])) {
				// check with the oldest sound in cache
				// if it's not in play so we unload it and
				// set the cache with a new one
				GLMediaPlayer.unloadSoundBig(mCacheSounds[mCachePos]);
				mCacheSounds[mCachePos] = id;
				break;
			}
		}
		
		/** From this point, load from external storage! */
		try {
			mSounds[id] = new MediaPlayer();
			String path;
			// Zero-pads the id to three digits: 7 gives raw_007, 42 gives raw_042 and 123 stays
			// raw_123.
			if (id < 10) {
				path = "raw_00";
			} else if (id < 100) {
				path = "raw_0";
			} else {
				path = "raw_";
			}
			path += id;
			path = SOUND_DIR + path + ".ogg";
			mSounds[id].setDataSource(path);
			// A missing or unreadable file throws at setDataSource or prepare and reaches the
			// catch below.
			mSounds[id].prepare();
			mSoundsStates[id] = STATE_PREPARED;
		} catch (Exception ex) {
			// On failure the unprepared player is released, so the next play loads the sound again.
			ex.printStackTrace();
			GLMediaPlayer.unloadSoundBig(id);
		}
	}

	/**
	 * Loads from packaged raw resources instead of SOUND_DIR and skips the ring eviction;
	 * MediaPlayer.create returns a prepared player, so the state is set directly.
	 */
	static synchronized void loadSoundBig_APK(int id, Context context) {
		if (mSounds == null || mSounds[id] != null) {
			return;
		}

		try {
			// raw sound resources are numbered consecutively from this id
			mSounds[id] = MediaPlayer.create(context, 2130968578 + id);
			mSoundsStates[id] = STATE_PREPARED;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Tests the recorded state before calling isPlaying, so a stopped or never-started player
	 * reports false without being queried.
	 */
	private static boolean isMediaPlaying(int id) {
		return mSounds != null && mSounds[id] != null && mSoundsStates[id] == STATE_STARTED && mSounds[id].isPlaying();
	}

	/**
	 * n is ignored; the id is flagged as pooled before playing, so a later focus loss releases its
	 * player.
	 */
	static void playSound(int id, int n, float vol) {
		// initSoundPoolArray sizes the array by mTotalSounds, so init must have run before this.
		if (mIsSoundPool == null) {
			GLMediaPlayer.initSoundPoolArray();
		}
		mIsSoundPool[id] = true;
		GLMediaPlayer.playSoundBig(id, vol);
	}

	/**
	 * Shares the class lock with stopAllSounds, destroySoundPool and loadSoundBig_APK, which all
	 * touch the same static arrays.
	 */
	static synchronized void playSoundBig(int id, float vol) {
		try {
			if (mSounds == null) {
				return;
			}
			// Volumes below 0.05 return before anything happens, so such a call neither loads nor
			// plays the sound.
			if (vol < 0.05F)
				return;
			// A missing player is loaded first; a player that is already playing is left alone, so
			// repeated calls do not restart it.
			if (mSounds[id] == null) {
				GLMediaPlayer.loadSoundBig_Real(id);
			} else if (mSounds[id].isPlaying()) {
				return;
			}
			// A stopped MediaPlayer must be prepared again before start(), which is why
			// stopSoundBig records STATE_STOPPED.
			if (mSoundsStates[id] == STATE_STOPPED) {
				mSounds[id].prepare();
				mSoundsStates[id] = STATE_PREPARED;
			}
			mSounds[id].setVolume(vol, vol);
			// sounds 0 and 4 to 17 always loop
			if(id == 0 || (id >=4 && id <= 17))
				mSounds[id].setLooping(true);
			mSounds[id].start();
			mSoundsStates[id] = STATE_STARTED;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Applies only to a loaded player; for ids 0 and 4 to 17, playSoundBig turns looping back on
	 * at every play.
	 */
	static void setLoopBig(int id, boolean loop) {
		if (mSounds == null || mSounds[id] == null)
			return; // Sound is not loaded
		try {
			mSounds[id].setLooping(loop);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Pause and resume entry points have empty bodies, so calls to them have no effect on
	 * playback.
	 */
	private static void pauseSound(int id, int n) {
	}

	private static void pauseSoundBig(int id) {
	}

	private static void resumeSound(int id, int n) {
	}

	private static void resumeSoundBig(int id) {
	}

	private static void stopSound(int id, int n) {
		GLMediaPlayer.stopSoundBig(id);
	}

	/**
	 * Returns early for a player already marked stopped, so repeated stops make one stop() call;
	 * the player stays loaded.
	 */
	private static void stopSoundBig(int id) {
		if (mSounds == null || mSounds[id] == null || mSoundsStates == null || mSoundsStates[id] == STATE_STOPPED)
			return;
		try {
			mSounds[id].stop();
			mSoundsStates[id] = STATE_STOPPED;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private static void unloadSound(int id, int n) {
		GLMediaPlayer.unloadSoundBig(id);
	}

	/**
	 * Releases the player and clears its slot, state and pool flag, so the next play loads it from
	 * disk again.
	 */
	private static void unloadSoundBig(int id) {
		if (mSounds == null || mSounds[id] == null)
			return;
		try {
			mSounds[id].release();
			mSounds[id] = null;
			mSoundsStates[id] = STATE_NULL;
			mIsSoundPool[id] = false;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private static void setVolume(int id, int n, float vol) {
		GLMediaPlayer.setVolumeBig(id, vol);
	}

	/**
	 * Ids 138, 139 and 140 never change volume here; other volumes are clamped, so 1.4 becomes 1.0
	 * and -0.2 becomes 0.
	 */
	private static void setVolumeBig(int id, float vol) {
		if (mSounds == null || mSounds[id] == null
				|| id == 138 || id == 139 || id == 140) {
			return;
		}
		if (vol < 0.0f) {
			vol = 0.0f;
		} else if (vol > 1.0f) {
			vol = 1.0f;
		}
		try {
			mSounds[id].setVolume(vol, vol);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Only a started player is rewound to its beginning; a prepared or stopped one is left as is.
	 */
	private static void resetSound(int id) {
		if (mSounds == null || mSounds[id] == null || mSoundsStates[id] != STATE_STARTED)
			return;
		try {
			mSounds[id].seekTo(0);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private static void setPitch(int id, int n, float pitch) {
	}

	/**
	 * Stops pooled and non-pooled sounds in two passes; -1 as the exempt id skips nothing because
	 * ids are never negative.
	 */
	static synchronized void stopAllSounds() {
		GLMediaPlayer.stopAllPool(-1);
		GLMediaPlayer.stopAllBig(-1);
	}

	private static void stopAllPool(int notStop) {
		if (mSounds == null) {
			return;
		}
		for (int i = 0; i < mTotalSounds; ++i) {
			if (!mIsSoundPool[i] || i == notStop) {
				continue;
			}
			GLMediaPlayer.stopSoundBig(i);
		}
	}

	/**
	 * Same loop as stopAllPool with the flag test inverted, so the two passes together cover each
	 * id once.
	 */
	private static void stopAllBig(int notStop) {
		if (mSounds == null) {
			return;
		}
		for (int i = 0; i < mTotalSounds; ++i) {
			if (mIsSoundPool[i] || i == notStop) {
				continue;
			}
			GLMediaPlayer.stopSoundBig(i);
		}
	}

	/**
	 * Builds the flags only when they are null, as after destroySoundBig; an existing array and
	 * its flags are kept across focus changes.
	 */
	static void initSoundPoolArray() {
		if (mIsSoundPool == null)
			mIsSoundPool = new boolean[mTotalSounds];
	}

	/**
	 * Allocates only the arrays that are null and resets the ring position, so it restores state
	 * after destroySoundBig.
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
	 * Releases every loaded player and drops all arrays; playSoundBig then returns early until
	 * initSoundBig runs again.
	 */
	static void destroySoundBig() {
		if (mSounds != null) {
			for (int i = 0; i < mTotalSounds; ++i) {
				unloadSoundBig(i);
			}
		}
		mIsSoundPool = null;
		mSoundsStates = null;
		mSounds = null;
		mCacheSounds = null;
		mCachePos = 0;
	}

	/**
	 * Releases only pool-flagged players; non-pooled players keep their slots and state.
	 */
	static synchronized void destroySoundPool() {
		if (mSounds != null) {
			for (int i = 0; i < mTotalSounds; ++i) {
				if (!mIsSoundPool[i])
					continue;
				unloadSoundBig(i);
			}
		}
	}
	
	/* VIDEO STUFF */
	public static String str_LastVideo;
	static String mMovieName = null;
	
	/**
	 * Prefixes the name with SOUND_DIR, keeps the full path in str_LastVideo for ResumeMovie, and
	 * passes it to the video activity as the video_name extra.
	 */
	public static void loadMovie(String movieName)
	{
		try 
		{
			movieName = SOUND_DIR + movieName;
			
			Intent tostart = new Intent(Asphalt5.mThis,MyVideoView.class);
			
			//save last video info
			str_LastVideo = movieName;  
			
			tostart.putExtra("video_name", movieName);
			tostart.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			Asphalt5.mThis.startActivity(tostart);		
		} 
		catch (Exception e) 
		{
			System.out.println("GLMediaPlayer****************Player ERROR");
			e.printStackTrace();
		}
	}
	
	// RESUME VIDEO INFORMAÇÕES
	public static Intent IntMyVideo = null;
	public static int m_CurrentPosition = 0;
	public static boolean isVideoEnding = false;
	public static boolean VideoLogoPlaying = false;
	public static boolean b_LastVideoSetting ;
	
	
	/**
	 * Restarts the video activity with the path saved by loadMovie and also excludes it from
	 * recents; before any loadMovie call, str_LastVideo is null.
	 */
	public static void ResumeMovie()
	{
		System.out.println("GLMediaPlayer****************ResumeMovie");
		
		try {
			IntMyVideo = new Intent(Asphalt5.mThis,MyVideoView.class);
			IntMyVideo.putExtra("video_name", str_LastVideo);
			IntMyVideo.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
					| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			Asphalt5.mThis.startActivity(IntMyVideo);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	//NATIVES
	private static native void nativeInit(int arg);
	private static native int nativeGetTotalSounds();
	private static native int nativeGetTotalSoundsOfSameInstance();
	private static native void nativeSetStopOnMusic(int enable);
	
}
