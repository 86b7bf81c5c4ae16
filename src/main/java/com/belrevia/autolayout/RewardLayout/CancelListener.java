/*
 * Empty abstract type; Lays keeps one instance for its back-button handler.
 */
package com.belrevia.autolayout.RewardLayout;

public abstract class CancelListener {


}
