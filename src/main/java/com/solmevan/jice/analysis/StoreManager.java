/*
 * Keeps one process-wide instance over a single SharedPreferences file that holds an app key,
 * activation state, user identifiers and channel id under short keys. getInstance creates it
 * lazily with double-checked locking, and later calls reuse it whatever context they pass. Each
 * instance method is synchronized on the singleton, and every write commits synchronously.
 */
package com.solmevan.jice.analysis;

import android.content.Context;
import android.content.SharedPreferences;

public class StoreManager {
	
	private final static String SHAREDPREFERENCES_STORE_JICE = "com.solmevan.jice.store";// name for SharedPreferences
	private final static String SHAREDPREFERENCES_KEY_APPKEY = "02";
	private final static String SHAREDPREFERENCES_KEY_ACTIVESTATE = "03";
	private final static String SHAREDPREFERENCES_KEY_USERPROFILE = "04";
	private final static String SHAREDPREFERENCES_KEY_CHANNELID = "05";
	
	private final Context mContext;
	private SharedPreferences mSharedPreferences = null;
	/**
	 * Persisted as its int value; valueOf(int) maps 0, 1 and 2 back to constants, and any other
	 * number to UNACTIVE.
	 */
	public static enum ActiveState {

		UNACTIVE( 0),
		ACTIVING(1),
		ACTIVED(2);
		
		
		private int value;
		
		private ActiveState(int v) {
			value = v;
		}
		public int value( ) {
			return value;
		}
		public static ActiveState valueOf(int v) {
			switch (v) {
			case 0:
				return UNACTIVE;
			case 1:
				return ACTIVING;
			case 2:
				return ACTIVED;
			default:
				return UNACTIVE;
			}
		}
	}


	/**
	 * volatile lets threads that skip the lock in getInstance see a fully constructed instance.
	 */
	private static volatile StoreManager mInstance = null;

	private StoreManager(Context context) {
		if (context == null) {
			// Only the call that creates the singleton checks this; later calls return the
			// existing instance without using their context.
			throw new NullPointerException("StoreManager context can`t be null!");
		}
		mContext = context;
		mSharedPreferences = mContext.getSharedPreferences(SHAREDPREFERENCES_STORE_JICE, 0);
	}

	public static StoreManager getInstance(Context context) {
		if (mInstance == null) {
			synchronized (StoreManager.class) {
				if (mInstance == null) {
					mInstance = new StoreManager(context);
				}
			}
		}
		return mInstance;
	}

	public synchronized  ActiveState getActiveState() {
		// -1 is returned when the key is unset, and valueOf maps it to UNACTIVE through its
		// default branch.
		int state = mSharedPreferences.getInt(SHAREDPREFERENCES_KEY_ACTIVESTATE, -1);
		return ActiveState.valueOf(state);
	}

	public synchronized void setActiveState(ActiveState s) {
		SharedPreferences.Editor mEditor = mSharedPreferences.edit();
		mEditor.putInt(SHAREDPREFERENCES_KEY_ACTIVESTATE, s.value());
		mEditor.commit();
	}

	public synchronized void setAppKey(String appKey) {
		// Failures while writing are printed and swallowed, so callers get no signal that the key
		// was not stored.
		try {
			SharedPreferences.Editor mEditor = mSharedPreferences.edit();
			mEditor.putString(SHAREDPREFERENCES_KEY_APPKEY, appKey);
			mEditor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized String getUserIdentifiers( ) {
		// Returns "" when unset; JiceTestPushFinder turns that into an empty profile object.
		return mSharedPreferences.getString(SHAREDPREFERENCES_KEY_USERPROFILE, "");
	}
	
	public synchronized void setUserIdentifiers(String profile) {
		SharedPreferences.Editor mEditor = mSharedPreferences.edit();
		mEditor.putString(SHAREDPREFERENCES_KEY_USERPROFILE, profile);
		mEditor.commit();
	}
	
	public synchronized void clearUserIdentifiers() {
		SharedPreferences.Editor mEditor = mSharedPreferences.edit();
		mEditor.remove(SHAREDPREFERENCES_KEY_USERPROFILE);
		mEditor.commit();
	}
	
	public synchronized String getChannelId( ) {
		return mSharedPreferences.getString(SHAREDPREFERENCES_KEY_CHANNELID, "");
	}
	
	public synchronized void setChannelId(String channelId) {
		SharedPreferences.Editor mEditor = mSharedPreferences.edit();
		mEditor.putString(SHAREDPREFERENCES_KEY_CHANNELID, channelId);
		mEditor.commit();
	}
}
