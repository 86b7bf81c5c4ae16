/*
 * Helpers for time stamps and string preferences used by RewardCodes. getTimeCode packs the
 * current day of year, hour and minute into one int, and digitsAt slices decimal digits back out
 * of such values. readPref and writePref read and write strings in the private "SP" preferences
 * file.
 */
package com.belrevia.autolayout.RewardLayout.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public final class RewardUtil {

	// 年内天数*10000 + 小时*100 + 分钟
	public static int getTimeCode () {

		Calendar c = Calendar.getInstance();

		// Example: day 45 at 13:07 gives 451307.
		int num = c.get(Calendar.DAY_OF_YEAR)*10000;

		num += c.get(Calendar.HOUR_OF_DAY)*100;

		num += c.get(Calendar.MINUTE);

		return num;
	}

	public static int digitsAt (int src, int end, int count) {

		// Takes count digits ending at position end from the right, so digitsAt(451307, 4, 2) is
		// 13. Bad arguments give -1.
		if (src < 0 || end <= 0 || end - count < 0)
			return -1;

		int power = (int)Math.pow(10, end-count);

		return src % (int)Math.pow(10, end) / power;
	}

	public static String readPref (Context context, String key) {

		SharedPreferences prefs = context.getSharedPreferences("SP",Context.MODE_PRIVATE);

		String value = prefs.getString(key, "");
		// Missing or blank values come back as "", so callers can split or measure the result
		// without a null check.
		if (value == null || value.trim().isEmpty())
			value = "";

		return value;
	}

	public static void writePref (Context context, String key, String value) {

		try {

			SharedPreferences prefs = context.getSharedPreferences("SP",Context.MODE_PRIVATE);

			SharedPreferences.Editor editor = prefs.edit();

			editor.putString(key, value);

			// commit writes the edit synchronously and apply queues the same edit again; any
			// exception is caught and dropped, so callers see no failure.
			editor.commit();
			editor.apply();
		} catch (Exception e) {

		}
	}
}
