/*
 * Stand-in for the ad network that the channel SDK hands its ads to. An ad service is not rebuilt:
 * a banner is a placeholder view with the word "AD", and every other ad ends at once on the main
 * thread and reports that it was watched to the end.
 */
package com.adnetwork;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdNetwork {

    public interface Listener {
        void onAdEnd(boolean completed);
    }

    private static Handler main;

    public static void start() {
        main = new Handler(Looper.getMainLooper());
    }

    /** @return 0 once the banner is in the container, -1 before start */
    public static int showBanner(Activity activity, ViewGroup container, Object tag, Listener listener) {
        if (main == null) return -1;
        Banner banner = new Banner(activity, listener);
        banner.setTag(tag);
        container.addView(banner);
        return 0;
    }

    /** Takes the banner out of the activity's window; it ends not completed. */
    public static void closeBanner(Activity activity, Object tag) {
        View view = activity.getWindow().getDecorView().findViewWithTag(tag);
        if (view instanceof Banner) {
            ((ViewGroup) view.getParent()).removeView(view);
            ((Banner) view).listener.onAdEnd(false);
        }
    }

    /** @return 0 when the ad runs, -1 before start */
    public static int showAd(final Listener listener) {
        if (main == null) return -1;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdEnd(true);
            }
        });
        return 0;
    }

    private static final class Banner extends TextView {
        final Listener listener;

        Banner(Context context, Listener listener) {
            super(context);
            this.listener = listener;
            setText("AD");
            setGravity(Gravity.CENTER);
            setTextColor(Color.WHITE);
            setBackgroundColor(0xFF1565C0);
        }
    }
}
