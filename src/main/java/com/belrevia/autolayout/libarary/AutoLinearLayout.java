/*
 * A LinearLayout that adds nothing; only the constructor used for inflation from XML exists.
 */
package com.belrevia.autolayout.libarary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

	public AutoLinearLayout(Context context, AttributeSet attrs) {

		super(context, attrs);
	}
}
