/*
 * Counts the whole days from a yyyymmdd date to today.
 */
package com.umeng.commsdk.srtx.utils;

import java.util.Calendar;

public class Udate {
    /**
     * @param yyyymmdd 日期，如20191214
     * @return 该日期到今天的整天数，今天已过该日期时为正
     */
    public static int BetweenTimeOfDD(int yyyymmdd) {
        Calendar then = Calendar.getInstance();
        then.clear();
        // Example 20191214: year 20191214/10000=2019, month 20191214/100%100-1=11 (Calendar months
        // start at 0), day 14.
        then.set(yyyymmdd / 10000, yyyymmdd / 100 % 100 - 1, yyyymmdd % 100);
        Calendar now = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        today.clear();
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // Both calendars sit at local midnight; rounding absorbs the hour a daylight-saving change
        // adds or removes, so 14 to 15 December gives 1.
        return (int) Math.round((today.getTimeInMillis() - then.getTimeInMillis()) / 86400000.0);
    }
}
