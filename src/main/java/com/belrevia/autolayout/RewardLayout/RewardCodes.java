/*
 * Keeps a static, insertion-ordered registry of reward codes and decides whether each code may be
 * clicked or rewarded. Records are built as strings by addCode or loadCodes and read back field by
 * field by getType, getLimit and getMode. Both checks also count the code's entries in two
 * "#"-separated preference logs: "psnum" holds successes, appended by recordSuccess, and "prnum"
 * holds requests, appended by recordRequest. loadCodes clears the registry, so anything added
 * before it is lost. Lays.container must be set before any method that reads preferences, because
 * readPref dereferences it.
 */
package com.belrevia.autolayout.RewardLayout;

import com.belrevia.autolayout.RewardLayout.init.Lays;
import com.belrevia.autolayout.RewardLayout.util.RewardUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each record is "name,type,limit,mode,gift#intro"; getType, getLimit and getMode read comma fields
 * 1 to 3.
 */
public final class RewardCodes {

	/**
	 * Iteration follows insertion order, which sets the order getCodeList lists codes in; Lays
	 * reads this public map directly.
	 */
	public static LinkedHashMap<Integer, String> codes = new LinkedHashMap<Integer, String>();

	/**
	 * Example: with code 5 stored as type 1, resolveCode(5, 1) and resolveCode(5, -1) give 5,
	 * while resolveCode(5, 2) gives -1.
	 */
	public static int resolveCode (int rewardcode, int type) {

		// Unregistered or non-positive codes resolve to -1. A negative type accepts any type;
		// otherwise the stored type must equal it.
		rewardcode = rewardcode <= 0 ? -1 : rewardcode;

		int storedType = getType(rewardcode);

		return (storedType < 0 || (type >= 0 && storedType != type)) ? -1 : rewardcode;
	}

	/**
	 * Example: with 99, 101, 102 and a type-1 code 5 registered, getCodeList(1) is "5" and
	 * getCodeList(0) is "101,102".
	 */
	public static String getCodeList (int type) {

		String freeCodes = "", typeCodes = "";

		for (Map.Entry<Integer, String> code : codes.entrySet()) {

			int k = code.getKey();
			// Codes 101–103 are returned only when no other code has the given type (a negative
			// type: any type); 99 is never listed.
			if (k > 100 && k < 104)
				freeCodes += (freeCodes.length() > 0 ? "," : "")+k;// 其他免费通道
			else if (k != 99 && (type < 0 || RewardCodes.getType(k) == type))
				typeCodes += (typeCodes.length() > 0 ? "," : "")+k;			
		}

		return typeCodes.length() > 0 ? typeCodes : freeCodes;// 有匹配项时不取免费通道
	}	

	public static void addCode (int rewardcode, String name, String intro, int limit, int mode, int gift, int type) {

		// The first registration wins, so a repeated code is ignored; a negative mode or gift
		// rejects the call.
		if (codes.containsKey(rewardcode))
			return;

		if (mode < 0 || gift < 0)
			return;

		// Negative gifts were rejected above, so after this step the gift field is always a single
		// digit from 0 to 9.
		gift = gift > 9 ? 0 : gift;

		// A comma in name would shift every later field, and commas in intro add pieces that Lays
		// turns into extra children.
		String rt = name+","+type+","+limit+","+mode+","+gift+"#"+intro;

		codes.put(rewardcode, rt);
	}

	/** 设置默认rewardcode组 **/
	public static void loadCodes (HashMap<Integer, String> rcs) {

		codes.clear();

		// Code 99 is a type-2 entry with limit 20; canClick gives it its own rule and getCodeList
		// never lists it.
		addCode(99, "spay", "spay", 20, 0, 0, 2);

		// 免费通道依次占用预留的101-103
		addFallbackCode("资源免费", "    支持免费途径获取大量资源.....");
		addFallbackCode("新手有奖", "    新手可以获取免费资源....");

		// putAll skips addCode's checks and overwrites any reserved code with the same key while
		// keeping that key's position; new keys are appended in the iteration order of rcs.
		if (rcs != null && rcs.size() > 0)
			codes.putAll(rcs);
	}

	private static void addFallbackCode (String name, String intro) {

		int rewardcode = -1;

		int gift = 0;

		// Successive calls fill 101 (gift 0), then 102 (gift 1), then 103 (gift 2), and after that
		// do nothing.
		if (!codes.containsKey(101)) {
			rewardcode = 101;
			gift = 0;
		} else if (!codes.containsKey(102)) {
			rewardcode = 102;
			gift = 1;
		} else {
			if (!codes.containsKey(103))
				addCode(103, name, intro, 0, 0, 2, 1);
			return;
		}

		addCode(rewardcode, name, intro, 0, 0, gift, 1);
	}

	/** 是否可点跳转 **/
	public static boolean canClick (int rewardcode) {

		// An unregistered code gets type -1 and falls to the final else, which returns false.
		int type = getType(rewardcode);
		int limit = getLimit(rewardcode);
		int mode = getMode(rewardcode);

		int success = countSuccess(rewardcode);

		String rewardRecord = RewardUtil.readPref(Lays.container, "prnum");

		String[] rs = rewardRecord.split("\\#");
		// num counts the requests logged for this code in "prnum"; only code 99 uses it.
		int num = 0;
		// A non-numeric log entry makes Integer.valueOf throw.
		for (int i = 0; i < rs.length; i++)
			if (rs[i].length() > 0 && Integer.valueOf(rs[i]) == rewardcode)
				num++;

		boolean flag = true;

		// A type-0 code starts blocked and is opened only by one of two timing rules; a limit
		// below 0 or from 100 to 1439 matches neither, so the code stays blocked.
		if (type == 0) {

			flag = false;

			int min = 9999;
			// Minute rule: the last four digits of the "cgin" stamp hold minutes and seconds.
			if (limit > 0 && limit < 100) {

				int intervalmin = 0;
				// A stamp shorter than three characters leaves intervalmin at 0, which is below
				// any limit this branch accepts, so the code stays blocked.
				String minuteStamp = RewardUtil.readPref(Lays.container,"cgin");

				if (minuteStamp.length() > 2) {

					int oldCM = Integer.valueOf(minuteStamp);

					if (oldCM != 0) {

						int oldMin = RewardUtil.digitsAt(oldCM, 4, 2);
						int oldSec = RewardUtil.digitsAt(oldCM, 2, 2);

						Calendar now = Calendar.getInstance();
						int minute = now.get(Calendar.MINUTE);
						int second = now.get(Calendar.SECOND);

						int di = minute - oldMin;
						// A wrap past the hour is corrected by adding 60, e.g. minute 58 to minute
						// 5 gives 7; whole hours are not counted.
						if (di < 0)
							di = 60+di;

						// Elapsed seconds: with a stamp ending in 1230 read at 15:10, di is 3 and
						// min is 180 + 10 - 30 = 160.
						min = 60*di + second - oldSec;
					}

					// Integer division floors before rounding, so 160 seconds gives 2 minutes; a
					// zero stamp leaves min at 9999, which gives 166.
					intervalmin = Math.round(min / 60);
				}

				if (intervalmin >= limit)
					flag = true;	
			} else if (limit == 0 || limit > 1439) {

				// Day rule, used for limit 0 or above 1439: the current day of year is compared
				// with the one in the "fgin" stamp.
				int ds = 9999;
				String dayStamp = RewardUtil.readPref(Lays.container,"fgin");

				// The first check stores the current time code and counts as 0 days elapsed, so a
				// limit of 0 opens at once.
				if (dayStamp.length() < 2) {

					ds = 0;
					RewardUtil.writePref(Lays.container, "fgin", String.valueOf(RewardUtil.getTimeCode()));
				} else {

					int oldD = Integer.valueOf(dayStamp);
					if (oldD != 0) {

						int nowD = RewardUtil.getTimeCode();

						// digitsAt(x, 8, 4) takes the day of year from a getTimeCode value, e.g.
						// 451307 gives 45; a negative gap across the new year is wrapped by adding
						// 365.
						ds = RewardUtil.digitsAt(nowD, 8, 4)-RewardUtil.digitsAt(oldD, 8, 4);

						if (ds < 0)
							ds = 365+ds;
					}
				}

				// This also requires that no success is logged, so the code can be claimed only
				// until its first success is recorded.
				if (ds >= limit && success <= 0)
					flag = true;
			}		
		} else if (type == 1) {

			// 视频：达到次数上限后不可点
			if (limit > 0 && success >= limit && mode == 1)
				flag = false;
		} else if (type == 2) {

			// Code 99 is blocked after one success or two logged requests; other type-2 codes are
			// blocked after a success only when mode is 1.
			if (rewardcode == 99) {
				if (success > 0 || num >= 2)
					flag = false;
			} else {
				if (mode == 1 && success > 0)
					flag = false;
			}
		} else {

			// Unknown types, including -1 for unregistered codes, are never clickable.
			flag = false;
		}

		return flag;
	}

	/** 是否可发奖励 **/
	public static boolean isRewardable (int rewardcode) {

		int type = getType(rewardcode);
		// Only video codes (type 1) use their limit as the divisor; every other code uses 1.
		int limit = type == 1 ? getLimit(rewardcode) : 1;
		int mode = getMode(rewardcode);

		boolean flag = false;

		int success = countSuccess(rewardcode);	

		// This is true on every multiple of limit: with limit 3, success counts 3, 6 and 9
		// qualify.
		if (success > 0 && limit > 0 && success % limit == 0)
			flag = true;	

		// Mode 1 keeps only the first multiple: with limit 3 only a count of 3 passes, and a
		// non-video code passes only at a single success.
		if (flag && mode == 1 && success / limit > 1)
			flag = false;

		return flag;
	}

	/** 添加奖励 **/
	public static void recordSuccess (int rewardcode) {

		// 取原有的
		String sr = RewardUtil.readPref(Lays.container, "psnum");

		// Entries are joined with "#", with no separator before the first, e.g. "5#5#99";
		// countSuccess splits the log on the same character.
		sr += (sr.length() > 0 ? "#" : "") + String.valueOf(rewardcode);

		RewardUtil.writePref(Lays.container, "psnum", sr);
	}

	/** 添加请求 **/
	public static void recordRequest (int rewardcode) {

		// 取原有的
		String sr = RewardUtil.readPref(Lays.container, "prnum");

		// Same format as "psnum"; canClick counts these entries for code 99 only.
		sr += (sr.length() > 0 ? "#" : "") + String.valueOf(rewardcode);

		RewardUtil.writePref(Lays.container, "prnum", sr);
	}

	/**
	 * Returns field 1 of the record, or -1 when the code is absent; a non-integer field makes
	 * Integer.valueOf throw.
	 */
	private static int getType (int rewardcode) {

		if (codes.containsKey(rewardcode)) {

			String rs = codes.get(rewardcode);

			String[] m = rs.split("\\,");
			return Integer.valueOf(m[1].trim());
		} else
			return -1;
	}

	/**
	 * Same lookup as getType, but returns field 2.
	 */
	private static int getLimit (int rewardcode) {

		if (codes.containsKey(rewardcode)){

			String rs = codes.get(rewardcode);

			String[] m = rs.split("\\,");
			return Integer.valueOf(m[2].trim());
		} else
			return -1;
	}

	/**
	 * Same lookup as getType, but returns field 3.
	 */
	private static int getMode (int rewardcode) {

		if (codes.containsKey(rewardcode)){

			String rs = codes.get(rewardcode);

			String[] m = rs.split("\\,");
			return Integer.valueOf(m[3].trim());
		} else
			return -1;
	}

	/**
	 * Counts exact matches of the code; the single empty piece that a blank log produces is
	 * skipped.
	 */
	private static int countSuccess (int rewardcode) {

		String rewardSuccesses = RewardUtil.readPref(Lays.container, "psnum");

		String[] rs = rewardSuccesses.split("\\#");
		int num = 0;
		for (int j = 0; j < rs.length; j++)
			if (rs[j].length() > 0 && Integer.valueOf(rs[j]) == rewardcode)
				num++;

		return num;
	}
}
