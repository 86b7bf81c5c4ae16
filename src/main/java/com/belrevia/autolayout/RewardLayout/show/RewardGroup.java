/*
 * Holds one reward code's display data: header texts and numbers, plus child rows, each parsed
 * from a "mode#intro" record. The static ids and groups lists start empty and are shared by every
 * caller.
 */
package com.belrevia.autolayout.RewardLayout.show;

import java.util.ArrayList;
import java.util.List;

public class RewardGroup {

	/** 当前展示的rewardcode，顺序同展示顺序 **/
	public static List<Integer> ids = new ArrayList<Integer>();
	public static List<RewardGroup> groups = new ArrayList<RewardGroup>();

	public int id, type, price, limit, count;
	public String name, title, tag, button;
	public List<RewardChild> children;

	public static class RewardChild {

		public int mode;
		public String intro;

		/** @param record 记录中的 "mode#intro" 字段 **/
		public RewardChild(String record) {

			int k = record.indexOf('#');
			// Example "3#two coins": k=1, mode 3, intro "two coins". With no '#', k=-1, mode 0 and
			// intro is the whole record; with '#' first, mode 0. A non-numeric mode part throws
			// NumberFormatException.
			mode = k > 0 ? Integer.valueOf(record.substring(0, k).trim()) : 0;
			intro = record.substring(k + 1);
		}
	}
}
