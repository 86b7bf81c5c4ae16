/*
 * Robolectric tests that launch the shootAndroid activity and check what startup, lifecycle steps,
 * sign-in answers, the back key, the grant dialog, the two thread helpers and the upgrade check do
 * to wake lock, appdata, analytics and game SDK state. launch sets mNeedPause so that pausing
 * visibly clears it, and noUpgrade clears AppUpdateClient.available after each test so upgrade
 * info set by one test can't open a dialog in the next.
 */
package com.ixvafen.xiyou2.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.support.api.game.HuaweiGame;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commsdk.srtx.datas.appdata;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Launches the game as Android would; the README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
public class ShootAndroidTest {

    private ActivityController<shootAndroid> controller;
    private shootAndroid game;

    @Before
    public void launch() {
        Cocos2dxActivity.mNeedPause = true;
        controller = Robolectric.buildActivity(shootAndroid.class).setup();
        game = controller.get();
    }

    @After
    public void noUpgrade() {
        AppUpdateClient.available = null;
    }

    @Test
    public void launchStartsSdkSignInAndAnalytics() {
        // After setup a wake lock is held and a sign-in is started with request code 3000. No
        // dialog is open yet, even though NeedGrant is already true (see the pause test).
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertSame(game, appdata.getmainActivity());
        assertEquals("huawei", appdata.getchannelid());
        ShadowActivity.IntentForResult signIn = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(3000, signIn.requestCode);
        assertEquals("huawei", UMConfigure.channel);
        assertSame(game, MobclickAgent.resumed);
        assertTrue(HuaweiGame.HuaweiGameApi.floatWindowShown);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void signInAnswerKeepsOrClearsTheId() {
        Intent signIn = shadowOf(game).getNextStartedActivityForResult().intent;
        // receiveResult goes through onActivityResult; status 0 keeps the answer's openId.
        shadowOf(game).receiveResult(signIn, Activity.RESULT_OK, answer("{\"statusCode\":0,\"openId\":\"player1\"}"));
        assertEquals("player1", game.getSignInHuaweiId().openId);

        // Another request code, a null intent and an intent without the extra each leave the kept
        // id alone.
        game.onActivityResult(3001, Activity.RESULT_OK, answer("{\"statusCode\":1}"));
        game.onActivityResult(3000, Activity.RESULT_OK, null);
        game.onActivityResult(3000, Activity.RESULT_OK, new Intent());
        assertEquals("player1", game.getSignInHuaweiId().openId);

        // On request 3000 a non-zero status clears the id, and so does a body that is not JSON.
        game.onActivityResult(3000, Activity.RESULT_OK, answer("{\"statusCode\":2001}"));
        assertNull(game.getSignInHuaweiId());

        game.onActivityResult(3000, Activity.RESULT_OK, answer("{\"statusCode\":0,\"openId\":\"player1\"}"));
        game.onActivityResult(3000, Activity.RESULT_OK, answer("not json"));
        assertNull(game.getSignInHuaweiId());
    }

    @Test
    public void pauseAndResumeFollowTheActivity() {
        // Pausing is expected to release the wake lock, end analytics resume and the float window,
        // and clear NeedGrant and mNeedPause.
        assertTrue(appdata.NeedGrant);
        controller.pause();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertNull(MobclickAgent.resumed);
        assertFalse(HuaweiGame.HuaweiGameApi.floatWindowShown);
        assertFalse(appdata.NeedGrant);
        assertFalse(Cocos2dxActivity.mNeedPause);

        // mNeedPause is set again so the later pause can show it stays true after a resume, where
        // the first pause cleared it.
        Cocos2dxActivity.mNeedPause = true;
        controller.resume();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertSame(game, MobclickAgent.resumed);
        assertTrue(HuaweiGame.HuaweiGameApi.floatWindowShown);

        controller.pause();
        assertTrue(Cocos2dxActivity.mNeedPause);
        // Stopping and destroying leaves the wake lock released.
        controller.stop().destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void backKeyEndsTheGame() {
        // The back key is consumed and finishes the activity.
        assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(game.isFinishing());
    }

    @Test
    public void grantDialogClosesOnConsent() {
        game.GrantDialog(game);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("不同意", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismiss that the click triggers goes through the main looper, so the looper is run
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void runPayUsesTheUiThreadAndRunPayOverTheGlThread() throws InterruptedException {
        final Thread[] ranOn = new Thread[2];
        final CountDownLatch done = new CountDownLatch(1);
        shootAndroid.runPay(new Runnable() {
            @Override
            public void run() {
                ranOn[0] = Thread.currentThread();
            }
        });
        shootAndroid.runPayOver(new Runnable() {
            @Override
            public void run() {
                ranOn[1] = Thread.currentThread();
                done.countDown();
            }
        });
        // The test runs on the main looper's thread, and runPay's work is expected to be done
        // already without idling.
        assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
        // runPayOver's work runs on a separate thread named GLThread, so the test waits up to five
        // seconds on the latch.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("GLThread", ranOn[1].getName());
    }

    @Test
    public void upgradeInfoOpensTheUpdateDialog() {
        AppUpdateClient.available = new ApkUpgradeInfo();
        // A fresh activity built while upgrade info is available opens the update dialog during
        // setup.
        controller = Robolectric.buildActivity(shootAndroid.class).setup();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    private static Intent answer(String json) {
        // Sign-in answers arrive as JSON in the HUAWEIID_SIGNIN_RESULT extra.
        return new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", json);
    }
}
