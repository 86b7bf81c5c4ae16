package com.belrevia.autolayout.RewardLayout;

import com.belrevia.autolayout.RewardLayout.init.Lays;
import com.belrevia.autolayout.RewardLayout.util.RewardUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each record is "name,type,limit,mode,t#intro"; getType, getLimit and getMode read comma fields 1
 * to 3.
 */
public final class RewardCodes {

	public static LinkedHashMap<Integer, String> codes = new LinkedHashMap<Integer, String>();

	public static int resolveCode (int i, int c) {

		// Unregistered or non-positive codes resolve to -1. A negative c accepts any type;
		// otherwise the stored type must equal c.
		i = i <= 0 ? -1 : i;

		int f = getType(i);

		return (f < 0 || (c >= 0 && f != c)) ? -1 : i;
	}

	public static String getCodeList (int c) {

		String s = "", t = "";

		for (Map.Entry<Integer, String> code : codes.entrySet()) {

			int k = code.getKey();
			// Codes 101–103 are returned only when no other code has type c (a negative c: any
			// type); 99 is never listed.
			if (k > 100 && k < 104)
				s += (s.length() > 0 ? "," : "")+k;// 其他免费通道
			else if (k != 99 && (c < 0 || RewardCodes.getType(k) == c))
				t += (t.length() > 0 ? "," : "")+k;			
		}

		return t.length() > 0 ? t : s;// 有匹配项时不取免费通道
	}	

	public static void addCode (int rc, String c, String s, int clk, int cls, int t, int type) {

		// The first registration wins, so a repeated code is ignored; a negative cls or t rejects
		// the call.
		if (codes.containsKey(new Integer(rc)))
			return;

		if (cls < 0 || t < 0)
			return;

		t = t > 9 ? 0 : t;

		// E.g. addCode(5, "a", "b", 20, 1, 0, 2) stores "a,2,20,1,0#b".
		String rt = c+","+type+","+clk+","+cls+","+t+"#"+s;

		codes.put(new Integer(rc), rt);
	}

	/** 设置默认rewardcode组 **/
	public static void loadCodes (HashMap<Integer, String> rcs) {

		codes.clear();

		addCode(99, "spay", "spay", 20, 0, 0, 2);

		// 免费通道依次占用预留的101-103
		addFallbackCode("资源免费", "    支持免费途径获取大量资源.....");
		addFallbackCode("新手有奖", "    新手可以获取免费资源....");

		// These are added after the defaults, so caller entries replace 99, 101 or 102 and skip
		// the addCode checks.
		if (rcs != null && rcs.size() > 0)
			codes.putAll(rcs);
	}

	private static void addFallbackCode (String s, String t) {

		int rc = -1;

		int t2 = 0;

		// Successive calls fill 101 (t 0), then 102 (t 1), then 103 (t 2), and after that do
		// nothing.
		if (!codes.containsKey(new Integer(101))) {
			rc = 101;
			t2 = 0;
		} else if (!codes.containsKey(new Integer(102))) {
			rc = 102;
			t2 = 1;
		} else {
			if (!codes.containsKey(new Integer(103)))
				addCode(103, s, t, 0, 0, 2, 1);
			return;
		}

		addCode(rc, s, t, 0, 0, t2, 1);
	}

	/** 是否可点跳转 **/
	public static boolean canClick (int rewardcode) {

		int type = getType(rewardcode);
		int limit = getLimit(rewardcode);
		int rmwmode = getMode(rewardcode);

		int success = countSuccess(rewardcode);

		String rewardRecord = RewardUtil.readPref(Lays.container, "prnum");

		String[] rs = rewardRecord.split("\\#");
		int num = 0;
		for (int i = 0; i < rs.length; i++)
			if (rs[i].length() > 0 && Integer.valueOf(rs[i]) == rewardcode)
				num++;

		boolean flag = true;

		if (type == 0) {

			flag = false;

			int min = 9999;
			// A limit of 1–99 is a gap in minutes since the "cgin" stamp, read as MMSS. Hours are
			// ignored, so 61 minutes counts as 1, and no stamp means not clickable.
			if (limit > 0 && limit < 100) {

				int intervalmin = 0;
				String rewCabMin = RewardUtil.readPref(Lays.container,"cgin");

				if (rewCabMin.length() > 2) {

					int oldCM = Integer.valueOf(rewCabMin);

					if (oldCM != 0) {

						int oldMin = RewardUtil.digitsAt(oldCM, 4, 2);
						int oldSec = RewardUtil.digitsAt(oldCM, 2, 2);

						Calendar now = Calendar.getInstance();
						int minute = now.get(Calendar.MINUTE);
						int second = now.get(Calendar.SECOND);

						int di = minute - oldMin;
						// Across an hour wrap, a stamp of 5950 with the time now 00:10 gives di 1
						// and 20 seconds.
						if (di < 0)
							di = 60+di;

						min = 60*di + second - oldSec;
					}

					intervalmin = Math.round(min / 60);
				}

				if (intervalmin >= limit)
					flag = true;	
			} else if (limit == 0 || limit > 1439) {

				int ds = 9999;
				String rewFreeDay = RewardUtil.readPref(Lays.container,"fgin");

				// The first check writes today's stamp to "fgin", so a limit of 0 is met at once.
				if (rewFreeDay.length() < 2) {

					ds = 0;
					RewardUtil.writePref(Lays.container, "fgin", String.valueOf(RewardUtil.getTimeCode()));
				} else {

					int oldD = Integer.valueOf(rewFreeDay);
					if (oldD != 0) {

						int nowD = RewardUtil.getTimeCode();

						// This is the day-of-year difference; a negative value is taken as one
						// year end crossed.
						ds = RewardUtil.digitsAt(nowD, 8, 4)-RewardUtil.digitsAt(oldD, 8, 4);

						int month = RewardUtil.digitsAt(nowD, 4, 2)-RewardUtil.digitsAt(oldD, 4, 2);
						int day = RewardUtil.digitsAt(nowD, 2, 2)-RewardUtil.digitsAt(oldD, 2, 2);

						if (ds < 0)
							ds = 365+ds;
					}
				}

				// Any recorded success for this code keeps it closed for good.
				if (ds >= limit && success <= 0)
					flag = true;
			}		
		} else if (type == 1) {

			// 视频：达到次数上限后不可点
			if (limit > 0 && success >= limit && rmwmode == 1)
				flag = false;
		} else if (type == 2) {

			if (rewardcode == 99) {
				// Code 99 closes after one success or two requests.
				if (success > 0 || num >= 2)
					flag = false;
			} else {
				if (rmwmode == 1 && success > 0)
					flag = false;
			}
		} else {

			flag = false;
		}

		return flag;
	}

	/** 是否可发奖励 **/
	public static boolean isRewardable (int rewardcode) {

		int type = getType(rewardcode);
		int limit = type == 1 ? getLimit(rewardcode) : 1;
		int rmwmode = getMode(rewardcode);

		boolean flag = false;

		int s = countSuccess(rewardcode);	

		// E.g. with a video limit of 3, successes 3 and 6 reward, but with mode 1 only 3 does.
		// Other types use limit 1.
		if (s > 0 && limit > 0 && s % limit == 0)
			flag = true;	

		if (flag && rmwmode == 1 && s / limit > 1)
			flag = false;

		return flag;
	}

	/** 添加奖励 **/
	public static void recordSuccess (int i) {

		// 取原有的
		String sr = RewardUtil.readPref(Lays.container, "psnum");

		// countSuccess counts these entries; the history is never trimmed.
		sr += (sr.length() > 0 ? "#" : "") + String.valueOf(i);

		RewardUtil.writePref(Lays.container, "psnum", sr);
	}

	/** 添加请求 **/
	public static void recordRequest (int i) {

		// 取原有的
		String sr = RewardUtil.readPref(Lays.container, "prnum");

		sr += (sr.length() > 0 ? "#" : "") + String.valueOf(i);

		RewardUtil.writePref(Lays.container, "prnum", sr);
	}

	private static int getType (int rewardcode) {

		if (codes.containsKey(new Integer(rewardcode))) {

			String rs = codes.get(new Integer(rewardcode));

			String[] m = rs.split("\\,");
			return Integer.valueOf(m[1].trim());
		} else
			return -1;
	}

	private static int getLimit (int rewardcode) {

		if (codes.containsKey(new Integer(rewardcode))){

			String rs = codes.get(new Integer(rewardcode));

			String[] m = rs.split("\\,");
			return Integer.valueOf(m[2].trim());
		} else
			return -1;
	}

	private static int getMode (int rewardcode) {

		if (codes.containsKey(new Integer(rewardcode))){

			String rs = codes.get(new Integer(rewardcode));

			String[] m = rs.split("\\,");
			return Integer.valueOf(m[3].trim());
		} else
			return -1;
	}

	private static int countSuccess (int i) {

		String rewardsus = RewardUtil.readPref(Lays.container, "psnum");

		String[] rs = rewardsus.split("\\#");
		int num = 0;
		for (int j = 0; j < rs.length; j++)
			if (rs[j].length() > 0 && Integer.valueOf(rs[j]) == i)
				num++;

		return num;
	}
}
