/*
 * Keeps a counter stored in SharedPreferences, clamped to 0 through MAX_VALUE and mirrored in
 * mPlayWithInternet for reads.
 */
package com.brateto.tarneeb.game.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class LockHelper {
	static final String SHARED_NAME = "trixlock";
	static final String VAR_NAME = "playWithInternet";
	static final int MAX_VALUE = 3;
	SharedPreferences mSharedPref = null;
	int mPlayWithInternet = 0;
	
	public LockHelper(Context context) {
		try {
			mSharedPref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
			mPlayWithInternet = mSharedPref.getInt(VAR_NAME, 0);
			// A stored value outside 0 to 3 is rewritten as 1; preference errors here are silently
			// ignored.
			if (mPlayWithInternet > MAX_VALUE || mPlayWithInternet < 0){
				setValue(1);
				mPlayWithInternet = 1;
			}
		} catch (Exception e) {
		}
	}
	
	private void setValue(int value){
		int newValue = value;
		
		// Clamps before saving, so incrementing at 3 stays 3 and decrementing at 0 stays 0; the
		// field updates only if the commit call does not throw.
		if (newValue > MAX_VALUE)
			newValue = MAX_VALUE;
		
		if (newValue < 0)
			newValue = 0;
		
		try {
			SharedPreferences.Editor editor = mSharedPref.edit();
			editor.putInt(VAR_NAME, newValue);
			editor.commit();
			mPlayWithInternet = newValue;
		} catch (Exception e) {
		}
	}
	
	public void incrementValue(){
		setValue(mPlayWithInternet + 1);
	}
	

	public void decrementValue(){
		setValue(mPlayWithInternet - 1);
	}
	
	public int getValue(){
		return mPlayWithInternet;
	}
}
