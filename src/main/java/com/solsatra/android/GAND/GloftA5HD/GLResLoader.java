/*
 * Loads data files as byte arrays and sizes. A name is tried first as a packaged drawable resource
 * named res_ plus its lowercased base name, then as a file under SOUND_DIR, then as an APK asset.
 * getResourceBytes leaves out the file step. Each string-based method normalises the name in the
 * same way, and all of them share the static stream mIS. init must run first, because the other
 * methods use the Resources and AssetManager it fetches from the renderer's context.
 */
package com.solsatra.android.GAND.GloftA5HD;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

class GLResLoader {
	static Resources mRes;
	static InputStream mIS;
	static AssetManager mAssets;
	static final int RES_LOAD_SLEEP_TIME = 20; // sleep time while loading a resource	

	static void init()
	{
		nativeInit(0);
		mRes = Asphalt5Renderer.mContext.getResources();
		mAssets = Asphalt5Renderer.mContext.getAssets();
		mIS = null;
	}

	/**
	 * Returns available() for the first source found, or 0 when every lookup fails; a matching
	 * drawable that throws returns 0 without trying the file or asset.
	 */
	private static int getResourceLength (String resName){
		
		// Strips a leading .// or ./ so that ./data/a.bin becomes data/a.bin; .// is tested first
		// because it also starts with ./.
		if (resName.startsWith(".//")) {
			resName = resName.substring(3);
		} else if (resName.startsWith("./")) {
			resName = resName.substring(2);
		}

		resName = resName.trim();
		
		// Lowercases the base name and cuts it at the first dot, so "Data/Car.v2.bin" becomes the
		// key "res_car".
		String baseFileName = resName.substring(resName.lastIndexOf('/')+1).toLowerCase();
		int dotPoint = baseFileName.indexOf('.');
		if(dotPoint != -1)
			baseFileName = baseFileName.substring(0,dotPoint);
		String protectedRes = "res_" + baseFileName;
		
		// getIdentifier returns 0 when no such drawable exists, which sends the lookup on to the
		// file and asset checks.
		int ID = mRes.getIdentifier(protectedRes,"drawable", Asphalt5Renderer.mContext.getPackageName());
		
		int length = 0;
		mIS = null;
		if(ID != 0){
			try{
				mIS = mRes.openRawResource(ID);
				if (mIS != null){
					length = mIS.available();
					mIS.close();
					mIS = null;
					return length;
				}
			}catch(Exception ex){
				return 0;
			}
		}
		// A file under SOUND_DIR wins over an asset with the same relative path.
		File resFile = new File(GLMediaPlayer.SOUND_DIR + resName);
		if(resFile.exists())
		{		
			try {
				FileInputStream fileInputStream = new FileInputStream(resFile);
				length = fileInputStream.available();
				fileInputStream.close();			
			} catch (Exception e) {
				return 0;
			}
			
			return length;
		}
		else
		{
			try {
				mIS = mAssets.open(resName, AssetManager.ACCESS_STREAMING);
				length = mIS.available();
				mIS.close();
				mIS = null;
				return length;
			} catch (Exception e) {
				return 0;
			}
		}
	}

	/**
	 * Reads the whole of the first source found with the same lookup order; returns null when that
	 * source fails.
	 */
	public static byte[] getResourceFull(String resName) {
		if (resName.startsWith(".//")) {
			resName = resName.substring(3);
		} else if (resName.startsWith("./")) {
			resName = resName.substring(2);
		}

		resName = resName.trim();
		
		String baseFileName = resName.substring(resName.lastIndexOf('/')+1).toLowerCase();
		int dotPoint = baseFileName.indexOf('.');
		if(dotPoint != -1)
			baseFileName = baseFileName.substring(0,dotPoint);
		String protectedRes = "res_" + baseFileName;
		
		int ID = mRes.getIdentifier(protectedRes,"drawable", Asphalt5Renderer.mContext.getPackageName());
		
		byte[] buf = null;
		mIS = null;
		if(ID != 0){
			try{
				mIS = mRes.openRawResource(ID);
				if (mIS != null){
					int bytes = mIS.available();
					buf = new byte[bytes];
				    // readFully blocks until the buffer is full and throws EOFException if the
				    // stream ends first.
				    new DataInputStream(mIS).readFully(buf, 0, bytes);
					mIS.close();
					mIS = null;
					return buf;
				}
			}catch(Exception ex){
				return null;
			}
		}
		File resFile = new File(GLMediaPlayer.SOUND_DIR + resName);
		if(resFile.exists())
		{
			
			try {
				FileInputStream fileInputStream = new FileInputStream(resFile);
				int fileSize = fileInputStream.available();
				buf = new byte[fileSize];
				fileInputStream.read(buf,0,fileSize);
				fileInputStream.close();
			} catch (Exception e) {
				buf = null;
			}
			
			return buf;
		}
		else
		{
			try {
	            mIS = mAssets.open(resName,AssetManager.ACCESS_RANDOM);
	            int bytes = mIS.available();
	            buf = new byte[bytes];
	            new DataInputStream(mIS).readFully(buf, 0, bytes);
				mIS.close();
				mIS = null;
				return buf;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			
		}
	}

	/**
	 * Needs init to have run, since it reads through the cached mRes.
	 */
	public static byte [] getResourceFull(int id)
	{
		
		byte[] buf = null;
		try {
			mIS = mRes.openRawResource(id);
			int bytes = mIS.available();
			buf = new byte[bytes];
            new DataInputStream(mIS).readFully(buf,0,bytes);
			mIS.close();
			mIS = null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
		return buf;
	}
	
	/**
	 * Same read as getResourceFull(int), but through the given context, so it does not depend on
	 * init.
	 */
	public static byte[] getRawResource(int id, Context context){
		byte[] buf = null;
		try {
			mIS = context.getResources().openRawResource(id);
			int bytes = mIS.available();
			buf = new byte[bytes];
            new DataInputStream(mIS).readFully(buf,0,bytes);
			mIS.close();
			mIS = null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
		return buf;		
	}

	/**
	 * Returns null instead of throwing when the id has no matching string.
	 */
	public static String getString(int id, Context context){
		String str = null;
		try {
			str = context.getResources().getString(id);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
		return str;
	}

	/**
	 * Returns size bytes starting at pos, or null if the source ends sooner.
	 */
	private static byte[] getResourceBytes(String name, int pos, int size)
	{        
		// No SOUND_DIR file step here: a missing drawable goes straight to the assets.
		if (name.startsWith(".//")) {
			name = name.substring(3);
		} else if (name.startsWith("./")) {
			name = name.substring(2);
		}

		name = name.trim();
		
		String baseFileName = name.substring(name.lastIndexOf('/')+1).toLowerCase();
		int dotPoint = baseFileName.indexOf('.');
		if(dotPoint != -1)
			baseFileName = baseFileName.substring(0,dotPoint);
		String protectedRes = "res_" + baseFileName;
		
		int ID = mRes.getIdentifier(protectedRes,"drawable", Asphalt5Renderer.mContext.getPackageName());
		
		byte[] buf = null;
		mIS = null;
		if(ID != 0){
			try{
				mIS = mRes.openRawResource(ID);
				if (mIS != null){
					buf = new byte[size];
					// With pos 100 on a 60-byte source, skipBytes returns 60 and the call returns
					// null; a range that starts inside the data but runs past its end fails in
					// readFully and is caught.
					if (new DataInputStream(mIS).skipBytes(pos) < pos)
						return null;
				    new DataInputStream(mIS).readFully(buf, 0, size);
					mIS.close();
					mIS = null;
					return buf;
				}
			}catch(Exception ex){
				return null;
			}
		}
		try {
			mIS = mAssets.open(name, AssetManager.ACCESS_RANDOM);
			buf = new byte[size];
			// With pos 0 no skip happens, and the range starts at the first byte.
			if (pos > 0 && new DataInputStream(mIS).skipBytes(pos) < pos)
				return null;
			new DataInputStream(mIS).readFully(buf, 0, size);
			mIS.close();
			mIS = null;
			return buf;
		} catch (Exception ex) {
			return null;
		}
	}
	
	private static native void nativeInit(int arg);
}
