package com.belrevia.autolayout.RewardLayout.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public final class RewardUtil {

	// 年内天数*10000 + 小时*100 + 分钟
	public static int getTimeCode () {

		// E.g. day 45 at 13:07 gives 451307.
		Calendar c = Calendar.getInstance();

		int num = c.get(Calendar.DAY_OF_YEAR)*10000;

		num += c.get(Calendar.HOUR_OF_DAY)*100;

		num += c.get(Calendar.MINUTE);

		return num;
	}

	public static int digitsAt (int src, int o, int digit) {

		// Takes digit digits ending at position o from the right, so digitsAt(451307, 4, 2) is 13.
		// Bad arguments give -1.
		if (src < 0 || o <= 0 || o - digit < 0)
			return -1;

		int power = (int)Math.pow(10, o-digit);

		return src % (int)Math.pow(10, o) / power;
	}

	public static String readPref (Context c, String s) {

		SharedPreferences cf = c.getSharedPreferences("SP",Context.MODE_PRIVATE);

		// Missing or blank values come back as "", so callers can split or test length directly.
		String ss = cf.getString(s, "").toString();
		if (ss == null || ss.trim().isEmpty())
			ss = "";

		return ss;
	}

	public static void writePref (Context c, String s, String f) {

		try {

			SharedPreferences cf = c.getSharedPreferences("SP",Context.MODE_PRIVATE);

			SharedPreferences.Editor ce = cf.edit();

			ce.putString(s, f);

			ce.commit();
			ce.apply();
		} catch (Exception e) {

		}
	}
}
