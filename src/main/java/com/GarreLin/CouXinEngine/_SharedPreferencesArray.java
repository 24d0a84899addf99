/*
 * Stores a list of strings in a private SharedPreferences file named after the list. The key
 * "Amount" holds the count and the keys "0" to "n-1" hold the entries. getArray reads the same
 * layout back, so both methods must be given the same name.
 */
package com.GarreLin.CouXinEngine;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class _SharedPreferencesArray {
	
	Activity mActivity;
	
	String AMOUNT ="Amount";

	public _SharedPreferencesArray(Activity _mActivity) {
		mActivity = _mActivity;
	}

	public void creatAndUpdataArray(String _arrayName, ArrayList<String> _inputArray) {

		final SharedPreferences mSharedPreferences = mActivity.getSharedPreferences(
				_arrayName, Context.MODE_PRIVATE);

		// The count is written first. Shrinking a list leaves older higher-index keys behind, but
		// getArray ignores them because it reads only up to the stored count.
		mSharedPreferences.edit().putInt(AMOUNT, _inputArray.size()).commit();

		for (int i = 0; i < _inputArray.size(); i++) {
			// Each entry is committed on its own, so a list of n items makes n+1 synchronous
			// writes.
			mSharedPreferences.edit()
					.putString("" + i, _inputArray.get(i)).commit();
		}

	}

	public ArrayList<String> getArray(String _arrayName) {

		ArrayList<String> outputArray = new ArrayList<String>();

		final SharedPreferences mSharedPreferences = mActivity.getSharedPreferences(
				_arrayName, Context.MODE_PRIVATE);

		int amount = mSharedPreferences.getInt(AMOUNT, 0);
		
		if (amount != 0) {

			for (int i = 0; i < amount; i++) {

				// A missing index key also reads as "false".
				outputArray.add(mSharedPreferences.getString("" + i, "false"));

			}

		} else {

			// an empty or missing array is reported as a single "false" entry
			outputArray.add("false");

		}
		return outputArray;
	}

}
