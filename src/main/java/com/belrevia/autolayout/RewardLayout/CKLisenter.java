/*
 * Abstract callback whose onClick takes an int reward code; Lays stores one instance.
 */
package com.belrevia.autolayout.RewardLayout;

public abstract class CKLisenter {

	public abstract void onClick(int rewardcode);
}
