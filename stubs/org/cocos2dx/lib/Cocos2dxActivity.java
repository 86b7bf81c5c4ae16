/*
 * Stand-in for the cocos2d-x engine's activity, which is not rebuilt: it keeps the running activity
 * as the engine's context, runs GL-thread work on one thread of its own, and keeps the pause flag.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxActivity extends Activity {
    private static Context sContext;
    private static final ExecutorService glThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "GLThread");
        thread.setDaemon(true);
        return thread;
    });
    /** Whether the engine pauses its GL view when the activity pauses. */
    public static boolean mNeedPause = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }

    public void runOnGLThread(Runnable runnable) {
        glThread.execute(runnable);
    }

    public static void SetmNeedPause(boolean needPause) {
        mNeedPause = needPause;
    }
}
