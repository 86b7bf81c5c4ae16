/*
 * Static facade that forwards each call to RewardCodes and fixes the type argument for the three
 * add methods: free codes get 0, video codes 1 and cash codes 2. AddFreeRewardcode first filters
 * its clock value. IsDefRewardcode checks for the built-in code 99 without looking at the
 * registry.
 */
package com.belrevia.autolayout.RewardLayout.init;

import com.belrevia.autolayout.RewardLayout.RewardCodes;

public class Datas {
	/** TAG **/
	public final static String TAG = "Datas";

	/** 根据tag类型获取合适的rewardcode **/
	public static int CheckRewardcode (int rewardcode, int type) {

		return RewardCodes.resolveCode (rewardcode, type);
	}

	/** 新增免费资源 **/
	public static void AddFreeRewardcode (int rewardcode, String rewardname, String intro, int clock, int limit, int mode) {

		// Accepts a clock of 0, below 100 or above 1439. The clock becomes the limit field, the
		// limit argument becomes the mode field and the mode argument becomes the gift field.
		if (clock == 0 || clock < 100 || clock > 1439)
			RewardCodes.addCode(rewardcode, rewardname, intro, clock, limit, mode, 0);
	}

	/** 新增打赏资源 **/
	public static void AddCashRewardcode (int rewardcode, String rewardname, String intro, int price, int mode) {

		// Lays shows the price as it is stored; mode goes to field 3.
		RewardCodes.addCode(rewardcode, rewardname, intro, price, mode, 0, 2);
	}

	/** 新增视频资源 **/
	public static void AddVideoRewardcode (int rewardcode, String rewardname, String intro, int limit, int mode) {

		// 该字段作为判断奖励次数的除数
		RewardCodes.addCode(rewardcode, rewardname, intro, limit, mode, 0, 1);
	}

	/** 是否默认打赏码 **/
	public static boolean IsDefRewardcode (int rewardcode) {

		return rewardcode == 99;
	}

	/** 保存奖励请求 **/
	public static void SaveRewardRes (int rewardcode) {

		RewardCodes.recordRequest ( rewardcode);
	}

	/** 保存奖励结果 **/
	public static void SaveRewardSuc (int rewardcode) {

		RewardCodes.recordSuccess (rewardcode);
	}

	/** 是否可用该资源 **/
	public static boolean IsCanClick (int rewardcode) {

		return RewardCodes.canClick(rewardcode);
	}
	
	/** 是否可获取该奖励 **/
	public static boolean IsCanReward (int rewardcode) {

		return RewardCodes.isRewardable(rewardcode);
	}
}
