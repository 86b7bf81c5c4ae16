/*
 * Hosts the Cocos2d-x game, loads its native library and wires up the channel SDK, Umeng analytics
 * and Huawei services around the activity lifecycle. onCreate takes a wake lock, then runs SDK
 * setup. That setup starts a Huawei ID sign-in and, once HwConnect yields a client, an app update
 * check. Sign-in is silent first; on an ApiException it falls back to the sign-in screen, whose
 * result comes back through onActivityResult. Resume and pause reacquire or release the wake lock,
 * report to Umeng, and show or hide the Huawei game float window.
 */
package com.ixvafen.xiyou2.huawei;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.auth.api.signin.HuaweiIdSignIn;
import com.huawei.hms.auth.api.signin.HuaweiIdSignInResult;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.game.HuaweiGame;
import com.huawei.hms.support.api.game.ShowFloatWindowResult;
import com.huawei.hms.support.api.hwid.HuaweiIdSignInOptions;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.service.initsdk;
import com.yrgame.tools.SdkManager;

import java.io.Serializable;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;

public class shootAndroid extends Cocos2dxActivity  {
    /**
     * Runs once when the class is loaded, so libgame's native code is available before any
     * activity method runs.
     */
    static
    {
        System.loadLibrary("game");

    }
    /**
     * Set in onCreate and read by SDK callbacks and InitChannelSdk, so nothing that uses it may
     * run before onCreate assigns it.
     */
    public static Activity td_activity = null;
    /**
     * Both are set in onCreate; wakeLock is nulled in onDestroy only when it was still held there.
     */
    PowerManager powermanager = null;
    PowerManager.WakeLock wakeLock = null;

    public static final String TAG = shootAndroid.class.getSimpleName();
    /**
     * Holds the current Huawei ID sign-in. It is set by a silent sign-in success or a successful
     * sign-in screen result, and cleared to null when that result fails or cannot be parsed.
     */
    protected SignInHuaweiId mSignInHuaweiId;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        shootAndroid.td_activity = this;
        powermanager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running but not the screen. It is tagged with the
        // class name so it can be told apart in power diagnostics.
        wakeLock = powermanager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        if (wakeLock != null)
        {
            wakeLock.acquire();
        }

        // Runs after td_activity is assigned, because InitChannelSdk and the SDK callbacks read
        // it.
        LooperSdkManager();
    }

    private void LooperSdkManager()
    {
        //run for sdk
        InitChannelSdk();

        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run()
            {
            }
        }, 2500);



    }


    private void InitChannelSdk()
    {
        // The channel SDK is started before the Huawei and Umeng setup that follows it.
        initsdk.InitSdk(this, "9906", true, 20191214);
        HwSdkInit();

        // Uses td_activity, which onCreate has already set to this activity.
        UMConfigure.init(shootAndroid.td_activity, "YOUR_UMENG_APP_KEY", "huawei", UMConfigure.DEVICE_TYPE_PHONE,null);
        // LEGACY_MANUAL page mode pairs with the manual MobclickAgent.onResume and onPause calls
        // in this activity.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);


    }

    /**
     * Lets callers hand work to the Android UI thread. The cast requires getContext to return this
     * activity.
     */
    public static void runPay(Runnable run)
    {
        shootAndroid activity = (shootAndroid)shootAndroid.getContext();
        activity.runOnUiThread(run);

    }

    /**
     * The counterpart of runPay: it queues the runnable on the Cocos2d-x GL thread instead of the
     * UI thread.
     */
    public static void runPayOver(Runnable run)
    {
        shootAndroid activity = (shootAndroid)shootAndroid.getContext();
        activity.runOnGLThread(run);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result is passed on. HwLoginSilenceResult acts only on the
        // HW_SIGN_IN_INTENT request code.
        HwLoginSilenceResult(requestCode,data);
    }

    @Override
    protected void onStop()
    {

        super.onStop();
    }

    @Override
    protected void onResume()
    {

        super.onResume();
        if (wakeLock != null)
        {
            // onCreate already acquired the lock, so the first resume skips acquiring. Acquiring
            // twice would need two releases on a reference-counted lock.
            if (!wakeLock.isHeld()) wakeLock.acquire();
        }
        MobclickAgent.onResume(shootAndroid.this);
        HwShowFloatWindow();
    }

    @Override
    protected void onPause()
    {
        // NeedGrant acts as a one-shot flag: clearing it means only the first pause after it is
        // set runs this branch.
        if(appdata.NeedGrant)
        {
           appdata.NeedGrant = false;
           shootAndroid.SetmNeedPause(false);
        }

        super.onPause();
        if (wakeLock != null)
        {
            // Kept after release so onResume can take it again; onDestroy releases it only while
            // held, since releasing an unheld reference-counted lock throws.
            wakeLock.release();
        }
        MobclickAgent.onPause(shootAndroid.this);
        // Hides the float window shown in onResume, so it appears only while the game is in the
        // foreground.
        HwHideFloatWindow();
    }

    @Override
    protected void onRestart()
    {

        super.onRestart();
    }

    @Override
    protected void onStart()
    {

        super.onStart();
    }

    @Override
    protected void onDestroy()
    {

        super.onDestroy();
        if (wakeLock != null && wakeLock.isHeld())
        {
            wakeLock.release();
            wakeLock = null;
        }
    }
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
    }

    //拦截返回键处理的类
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only the first back key down is taken over and handed to SdkManager.ExitGame. Repeats
        // and other events go to the default dispatch.
        if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            SdkManager.ExitGame();
            return true;
        }
        else
            return  super.dispatchKeyEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the request code is passed to the channel SDK; the permissions and grant results
        // are not forwarded.
        initsdk.RequestPermissions(this, requestCode);
    }


    //华为hw
    private static final int HW_DEFAULT_VALUE = -1;
    /**
     * Request code for the sign-in screen; HwLoginSilenceResult matches it in onActivityResult.
     */
    private static final int HW_SIGN_IN_INTENT = 3000;
    private static final int HW_PAY_PROTOCOL_INTENT = 3001;
    private static final int HW_PAY_INTENT = 3002;

    private void HwSdkInit()
    {
        HuaweiMobileServicesUtil.setApplication(getApplication());
        // This runs before HwLoginBegin starts sign-in, so getSignInHuaweiId returns whatever
        // mSignInHuaweiId holds at this moment, null on a first launch.
        JosAppsClient appsClient = JosApps.getJosAppsClient(this, getSignInHuaweiId());
        appsClient.init();


        HwLoginBegin();

        // The update check needs a connected client. A null client skips it, and a non-null one
        // has the check posted to the UI thread, whatever thread delivers the result.
        HwConnect.get().connect(this, new HwConnect.IConnectCallBack()
        {
            @Override
            public void onResult(HuaweiApiClient client)
            {
                if (client != null)
                {
                    shootAndroid.td_activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run()
                        {
                            HwAppCheckupdate();
                        }
                    });
                }
            }
        });
    }

    private void HwLoginBegin()
    {
        HuaweiIdSignInOptions authHuaweiIdParams =
                new HuaweiIdSignInOptions.Builder(HuaweiIdSignInOptions.DEFAULT_GAMES_SIGN_IN).build();

        // Silent sign-in shows no UI. It succeeds only if a usable Huawei ID authorization already
        // exists, and the outcome arrives through the listeners below.
        Task<SignInHuaweiId> task = HuaweiIdSignIn.getClient(shootAndroid.this, authHuaweiIdParams).silentSignIn();

        task.addOnSuccessListener(new OnSuccessListener<SignInHuaweiId>() {
            @Override
            public void onSuccess(SignInHuaweiId huaweiId) {
                // Obtain the signin result.
                appdata.ShowLog(8, " hw HwLoginBegin  success", false);
                mSignInHuaweiId = huaweiId;
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failures that are not ApiException are dropped: no sign-in screen appears and
                // mSignInHuaweiId keeps its previous value.
                if (e instanceof ApiException) {
                    // Silent sign-in failed: fall back to the sign-in screen.
                    HwLoginSilence();
                }
            }
        });
    }

    private void HwLoginSilence()
    {
        HuaweiIdSignInOptions authHuaweiIdParams = new HuaweiIdSignInOptions.Builder(HuaweiIdSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
        Intent signInIntent = HuaweiIdSignIn.getClient(shootAndroid.this,authHuaweiIdParams).getSignInIntent();
        // The result returns through onActivityResult to HwLoginSilenceResult with request code
        // 3000.
        startActivityForResult(signInIntent, HW_SIGN_IN_INTENT);
    }


    private void HwLoginSilenceResult(int requestCode,Intent data)
    {
        if (requestCode == HW_SIGN_IN_INTENT) {
            // A missing intent or an empty result extra returns early without touching
            // mSignInHuaweiId.
            if (data == null) {
                return ;
            }
            String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
            if (TextUtils.isEmpty(jsonSignInResult)) {
                return ;
            }
            try {
                HuaweiIdSignInResult result = new HuaweiIdSignInResult().fromJson(jsonSignInResult);
                // A status code of 0 counts as success; any other code clears the stored sign-in.
                if (0 == result.getStatus().getStatusCode()) {
                    // Obtain the sign-in information for the HUAWEI ID.
                    appdata.ShowLog(8, " hw  HwLoginSilenceResult    succ", false);
                    mSignInHuaweiId = result.getSignInHuaweiId();
                } else {
                    // If the sign-in fails, clear the stored sign-in information.
                    appdata.ShowLog(8, " hw HwLoginSilence   failed  code=" + result.getStatus().getStatusCode(), false);
                    mSignInHuaweiId = null;
                }
            } catch (JSONException e) {
                mSignInHuaweiId = null;
            }
        }

    }

    private void HwAppCheckupdate()
    {
        // The update check reports through exactly one of the four callbacks. The three failure
        // paths only log, tagged 1, 2 and 3 so they can be told apart.
        AppUpdateClient client = JosApps.getAppUpdateClient(this);
        client.checkAppUpdate(this, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    // Obtain the complete update information.
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    // An absent or differently typed extra fails this check, and no dialog is
                    // shown.
                    if(info instanceof ApkUpgradeInfo)
                    {
                        ApkUpgradeInfo upgradeInfo = (ApkUpgradeInfo) info;
                        AppUpdateClient client = JosApps.getAppUpdateClient(shootAndroid.td_activity);
                        //第一个参数传入Activity
                        client.showUpdateDialog(shootAndroid.td_activity,upgradeInfo,false);

                    }
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {
                appdata.ShowLog(8, " hw HwAppCheckupdate failed 1", false);

            }
            @Override
            public void onMarketStoreError(int i) {
                appdata.ShowLog(8, " hw HwAppCheckupdate failed 2 errcode=" + i, false);
            }

            @Override
            public void onUpdateStoreError(int i) {
                appdata.ShowLog(8, " hw HwAppCheckupdate failed 3 errcode=" + i, false);
            }
        });

    }

    private void HwShowFloatWindow()
    {
        // Each show or hide makes its own connect request to HwConnect. The callback object
        // carries the activity into the static nested class.
        HwConnect.get().connect(shootAndroid.this, new ShowFloatConnectCallBack(this));
    }

    private void HwHideFloatWindow()
    {
        HwConnect.get().connect(shootAndroid.this, new HideFloatConnectCallBack(this));
    }



    private static class ShowFloatConnectCallBack implements HwConnect.IConnectCallBack
    {
        private Activity activity;
        private ShowFloatConnectCallBack(Activity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onResult(HuaweiApiClient client)
        {
            // Showing is skipped once the activity is finishing, since the window would belong to
            // a closing screen.
            if (client == null || activity == null || activity.isFinishing())
            {
                return;
            }
            // The show result is received but not acted on.
            HuaweiGame.HuaweiGameApi.showFloatWindow(client, activity)
                    .setResultCallback(new ResultCallback<ShowFloatWindowResult>()
                    {
                        @Override
                        public void onResult(ShowFloatWindowResult showFloatWindowResult)
                        {
                        }
                    });
        }
    }


    private static class HideFloatConnectCallBack implements HwConnect.IConnectCallBack
    {
        private Activity activity;
        private HideFloatConnectCallBack(Activity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onResult(HuaweiApiClient client)
        {
            // Unlike the show callback, this one does not check isFinishing, so hiding is still
            // attempted while the activity is finishing.
            if (client == null || activity == null)
            {
                return;
            }
            HuaweiGame.HuaweiGameApi.hideFloatWindow(client,activity);
        }
    }


    protected SignInHuaweiId getSignInHuaweiId() {
        return mSignInHuaweiId;
    }




    /**
     * Shows a consent dialog that cannot be cancelled, explaining the storage, device-information
     * and location permissions. Agreeing just closes it; declining closes it and ends the process
     * with exit status 1.
     */
    public void GrantDialog(final Activity activity)
    {
        new AlertDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage("尊敬用户,本产品需要您授权如下权限 存储--缓存文本 设备信息-确保账号安全 位置-好友互动。"  +
                        "若没有您的授权,服务可能无法正常进行，请确认.")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();

                            }
                        }
                )
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                                System.exit(1);
                            }
                        }
                )
                .create().show();
    }


}
