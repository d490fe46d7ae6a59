/*
 * Keeps game values in the private preferences file named car_racing. connectDB must run before
 * any getter or setter, since both handles stay null until then. Values given to the setters wait
 * in the one editor and reach the file, and the getters, only when closeDB commits them.
 */
package com.soldelia.game.car_racing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's stored values, such as the best lap ever. connectDB opens the preferences and an
 * editor, the setters write through that editor, and closeDB commits what they wrote.
 */
public class SharedPreferenceManager {
	private final Context mContext;
	private SharedPreferences mPreferences;
	private SharedPreferences.Editor mEditor;

	public SharedPreferenceManager(Context context) {
		mContext = context;
	}

	public void connectDB() {
		mPreferences = mContext.getSharedPreferences("car_racing", Context.MODE_PRIVATE);
		mEditor = mPreferences.edit();
	}

	public void closeDB() {
		mEditor.commit();
	}

	/**
	 * A key that has never been committed reads as 0.
	 */
	public float getFloat(String key) {
		return mPreferences.getFloat(key, 0f);
	}

	public void setFloat(String key, float value) {
		mEditor.putFloat(key, value);
	}

	/**
	 * A key that has never been committed reads as false.
	 */
	public boolean getBoolean(String key) {
		return mPreferences.getBoolean(key, false);
	}

	public void setBoolean(String key, boolean value) {
		mEditor.putBoolean(key, value);
	}
}
