/*
 * Reads game data as byte arrays or lengths for native callers. getResourceLength and
 * getResourceFull resolve a path in three steps: a drawable resource named res_ plus the
 * lower-cased file name without directory or extension, then a file under the sound directory,
 * then an asset at the path itself. getResourceBytes tries only the resource and then the asset.
 * init must run first, once Asphalt5Renderer.mContext is set, because every lookup uses the
 * Resources and AssetManager it stores. The shared mIS field holds whichever stream is currently
 * open.
 */
package com.solsatra.android.GAND.GloftA5HD.ML;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Class to load resources
 * 
 */

class GLResLoader {

    /**
     * Variables
     */
    static Resources mRes;
    static AssetManager mAssets;
    static InputStream mIS;

    /**
     * Native Declaration
     */
    private native static void nativeInit(int originWidth);

    /**
     * Ressource Methods
     */
    final static int RES_LOAD_SLEEP_TIME = 20;

    /**
     * Called on each surface creation and change, which refreshes mRes and mAssets from the
     * current context.
     */
    static void init() {
        nativeInit(0);
        mRes = Asphalt5Renderer.mContext.getResources();
        mAssets = Asphalt5Renderer.mContext.getAssets();
        mIS = null;
    }

    private static int getResourceLength(String filepath) {
        int ID, length;

        // Strips a leading ./ or .//, so ".//maps/a.bin" becomes "maps/a.bin". The longer prefix
        // is checked first so that its second slash is not left behind.
        if (filepath.startsWith(".//")) {
            filepath = filepath.substring(3);
        } else if (filepath.startsWith("./")) {
            filepath = filepath.substring(2);
        }
        filepath = filepath.trim();

        // Keeps the part after the last slash. With no slash, lastIndexOf gives -1 and the whole
        // path is kept.
        String filename = filepath.substring(filepath.lastIndexOf('/') + 1)
                .toLowerCase();
        // Cuts at the first dot, so "a.tar.bin" gives "a".
        final int ext = filename.indexOf('.');
        if (ext != -1) {
            filename = filename.substring(0, ext);
        }

        // With "data/a.bin" this gives "res_a", as a resource name holds no directory.
        String protectedRes = "res_" + filename;
        // getIdentifier returns 0 when no such resource exists, which sends the lookup on to the
        // file and then the asset.
        ID = mRes.getIdentifier(protectedRes, "drawable",
                Asphalt5Renderer.mContext.getPackageName());

        mIS = null;
        if (ID != 0) {
            try {
                if ((mIS = mRes.openRawResource(ID)) != null) {
                    // The value from available() is used as the length of the whole stream.
                    length = mIS.available();
                    mIS.close();
                    mIS = null;
                    return length;
                }
            } catch (Exception e) {
                // Returns 0 both for a missing file and for a read failure.
                return 0;
            }
        } 
        // A file under the sound directory takes precedence over an asset at the same relative
        // path.
        File f = new File(GLMediaPlayer.SOUND_DIR + filepath);
        if(f.exists())
        {
        	 try {
 				FileInputStream fileInputStream = new FileInputStream(f);
 				length = fileInputStream.available();
 				fileInputStream.close();
 			} catch (Exception e) {
 				return 0;
 			}
        }else
        {
	        try {
	            mIS = mAssets.open(filepath, AssetManager.ACCESS_STREAMING);
	            length = mIS.available();
	            mIS.close();
	            mIS = null;
	        } catch (Exception e) {
	            return 0;
	        }
        }

        return length;
    }

    public static byte[] getResourceFull(String filepath) {
        byte[] buf;
        int ID, length;

        if (filepath.startsWith(".//")) {
            filepath = filepath.substring(3);
        } else if (filepath.startsWith("./")) {
            filepath = filepath.substring(2);
        }
        filepath = filepath.trim();

        String filename = filepath.substring(filepath.lastIndexOf('/') + 1)
                .toLowerCase();
        final int ext = filename.indexOf('.');
        if (ext != -1) {
            filename = filename.substring(0, ext);
        }

        String protectedRes = "res_" + filename;
        ID = mRes.getIdentifier(protectedRes, "drawable", Asphalt5Renderer.mContext.getPackageName());

        mIS = null;
        if (ID != 0) {
            try {
                if ((mIS = mRes.openRawResource(ID)) != null) {
                    length = mIS.available();
                    buf = new byte[length];
                    // readFully blocks until all length bytes are read, and throws EOFException if
                    // the stream ends first.
                    new DataInputStream(mIS).readFully(buf, 0, length);
                    mIS.close();
                    mIS = null;
                    return buf;
                }
            } catch (Exception e) {
                return null;
            }
        } 
        File f = new File(GLMediaPlayer.SOUND_DIR + filepath);
        if(f.exists())
        {
        	try {
 				FileInputStream fileInputStream = new FileInputStream(f);
 				length = fileInputStream.available();
 				buf = new byte[length];
 				fileInputStream.read(buf, 0, length);
 				fileInputStream.close();
 			} catch (Exception e) {
 				return null;
 			}
        }else
        {
			try {
				mIS = mAssets.open(filepath, AssetManager.ACCESS_RANDOM);
				length = mIS.available();
				buf = new byte[length];
				new DataInputStream(mIS).readFully(buf, 0, length);
				mIS.close();
				mIS = null;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
        }
        return buf;
    }

    /**
     * Reads a resource directly by id, with no name mapping or fallback, and returns null on any
     * failure.
     */
    public static byte[] getResourceFull(int resId) {
        byte[] buf;
        int length;

        try {
            mIS = mRes.openRawResource(resId);
            length = mIS.available();
            buf = new byte[length];
            new DataInputStream(mIS).readFully(buf, 0, length);
            mIS.close();
            mIS = null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return buf;
    }

    /**
     * Like the id overload, but it uses the given context's resources rather than mRes, so it does
     * not depend on init.
     */
    public static byte[] getRawResource(int rawResID, Context pContext) {
        byte[] buf;
        int length;

        try {
            mIS = pContext.getResources().openRawResource(rawResID);

            length = mIS.available();
            buf = new byte[length];
            new DataInputStream(mIS).readFully(buf, 0, length);
            mIS.close();
            mIS = null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return buf;
    }

    private static byte[] getResourceBytes(String filepath, int offset,
            int length) {
        byte[] buf;
        int ID;

        if (filepath.startsWith(".//")) {
            filepath = filepath.substring(3);
        } else if (filepath.startsWith("./")) {
            filepath = filepath.substring(2);
        }
        filepath = filepath.trim();

        String filename = filepath.substring(filepath.lastIndexOf('/') + 1)
                .toLowerCase();
        final int ext = filename.indexOf('.');
        if (ext != -1) {
            filename = filename.substring(0, ext);
        }

        String protectedRes = "res_" + filename;
        ID = mRes.getIdentifier(protectedRes, "drawable", Asphalt5Renderer.mContext.getPackageName());

        mIS = null;
        if (ID != 0) {
            try {
                if ((mIS = mRes.openRawResource(ID)) != null) {
                    buf = new byte[length];
                    // Skips offset bytes and then reads exactly length bytes. For example, offset
                    // 100 and length 16 return bytes 100 to 115. If fewer bytes can be skipped
                    // than asked, it returns null.
                    if (new DataInputStream(mIS).skipBytes(offset) < offset)
                        return null;
                    new DataInputStream(mIS).readFully(buf, 0, length);
                    mIS.close();
                    mIS = null;
                    return buf;
                }
            } catch (Exception e) {
                return null;
            }
        }
        try {
            mIS = mAssets.open(filepath, AssetManager.ACCESS_RANDOM);
            buf = new byte[length];
            if (offset > 0 && new DataInputStream(mIS).skipBytes(offset) < offset)
                return null;
            new DataInputStream(mIS).readFully(buf, 0, length);
            mIS.close();
            mIS = null;
        } catch (Exception e) {
            return null;
        }

        return buf;
    }

    /**
     * Returns null instead of throwing when the id is unknown.
     */
    public static String getString(int id, Context pContext) {
        String str = null;
        try {
            str = pContext.getResources().getString(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

}
