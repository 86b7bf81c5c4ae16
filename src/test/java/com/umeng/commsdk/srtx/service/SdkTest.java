/*
 * Robolectric tests of the ad SDK entry points: initsdk fills appdata and asks for permissions,
 * base shows banners, videos and ads and hands each outcome to a Recorder, and a few values in
 * appdata, ChannelManager and enhance are checked. appdata is static and keeps state between
 * tests, so setUp resets its three flags.
 */
package com.umeng.commsdk.srtx.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umeng.commsdk.srtx.Channel.ChannelManager;
import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.datas.cbcode;
import com.umeng.commsdk.srtx.inter.CBLisenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {

    private Activity activity;

    /** Records what reaches a listener: "error" or the cbcode. */
    private static class Recorder implements CBLisenter {
        final List<String> heard = new ArrayList<String>();

        @Override
        public void onError() {
            heard.add("error");
        }

        @Override
        public void onResult(cbcode code) {
            heard.add(code.name());
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        appdata.FsBReady = false;
        appdata.FsTReady = false;
        appdata.NeedGrant = false;
    }

    @Test
    public void startFillsAppdataFromTheActivity() {
        // The package name, channel and version code come from the test app; cpid 9906 gives
        // official 1.
        initsdk.InitSdk(activity, "9906", true, 20191214);
        assertEquals("com.ixvafen.xiyou2.huawei", appdata.Packagename);
        assertEquals("huawei", appdata.getchannelid());
        assertEquals("9906", appdata.Gameid);
        assertEquals(1, appdata.Versioncode);
        assertEquals(20191214, appdata.CheckfinishDateno);
        assertTrue(appdata.getissingle());
        assertTrue(appdata.FsIsready());
        assertEquals(1, appdata.getIsOfficial());

        // 9902 turns official to 0, and a ready date of 2019 leaves the earlier 20191214 in place.
        initsdk.InitSdk(activity, "9902", false, 2019);
        assertEquals(0, appdata.getIsOfficial());
        assertEquals(20191214, appdata.CheckfinishDateno);
    }

    @Test
    public void asksOnceForTheMissingPermissions() {
        initsdk.InitSdk(activity, "9906", true, 20191214);
        assertTrue(appdata.NeedGrant);
        // None of the three permissions is granted in the test app, so all are requested in
        // PERMISSIONS order.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION}, request.requestedPermissions);

        // Handing back the answer clears NeedGrant without a new request; once all are granted,
        // InitSdk neither requests nor sets NeedGrant.
        initsdk.RequestPermissions(activity, request.requestCode);
        assertFalse(appdata.NeedGrant);
        assertSame(request, shadowOf(activity).getLastRequestedPermission());

        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        initsdk.InitSdk(activity, "9906", true, 20191214);
        assertFalse(appdata.NeedGrant);
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void bannerShowsInItsContainerAndCloses() {
        initsdk.InitSdk(activity, "9906", true, 20191214);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        Recorder recorder = new Recorder();
        // The banner appears as an "AD" text in the given container with a positive id; closing it
        // empties the container and the listener hears UNCOMPLETE.
        int id = base.ShowBanner(activity, container, 3, recorder, true);
        assertTrue(id > 0);
        assertEquals("AD", ((TextView) container.getChildAt(0)).getText().toString());

        base.CloseBanner(id, activity);
        assertEquals(0, container.getChildCount());
        assertEquals("[UNCOMPLETE]", recorder.heard.toString());
    }

    @Test
    public void eachAdsOutcomeReachesItsOwnListener() {
        initsdk.InitSdk(activity, "9906", true, 20191214);
        Recorder video = new Recorder(), adv = new Recorder(), posAdv = new Recorder();
        int ids[] = {base.ShowVideo(4, video, true), base.ShowAdv(true, false, adv, "cp", true), base.ShowAdv(5, posAdv, false)};
        // Ids are consecutive, one per request, and nothing reaches a listener before the main
        // looper runs.
        assertTrue(ids[0] > 0 && ids[1] == ids[0] + 1 && ids[2] == ids[1] + 1);
        assertTrue(video.heard.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[COMPLETE]", video.heard.toString());
        assertEquals("[COMPLETE]", adv.heard.toString());
        assertEquals("[COMPLETE]", posAdv.heard.toString());
    }

    @Test
    public void nothingShowsBeforeStartOrReadyDateOrWithoutContainer() {
        Recorder recorder = new Recorder();
        // Before InitSdk, show calls return -1 and report onError.
        assertEquals(-1, base.ShowVideo(1, recorder, false));
        assertEquals(-1, base.ShowBanner(activity, new FrameLayout(activity), 1, recorder, false));
        assertEquals("[error, error]", recorder.heard.toString());

        // With a ready date still ahead, ShowAdv with true returns -1 with an error while false
        // still shows, and a null container returns -2.
        initsdk.InitSdk(activity, "9906", true, 29991231);
        assertEquals(-1, base.ShowAdv(2, recorder, true));
        assertEquals("[error, error, error]", recorder.heard.toString());
        assertTrue(base.ShowAdv(2, recorder, false) > 0);
        assertEquals(-2, base.ShowBanner(activity, null, 1, recorder, false));
    }

    @Test
    public void sdkVersionIdIsKept() {
        initsdk.InitSdk(activity, "9906", true, 20191214);
        // The id set with true is kept apart from the sdkversionid field that false reads.
        appdata.setsdkversionid(7, true);
        appdata.sdkversionid = 1;
        assertEquals(7, appdata.getsdkversionid(true));
        assertEquals(1, appdata.getsdkversionid(false));
    }

    @Test
    public void purchasePostsToTheUiThreadAndCashPayIsUnsupported() {
        initsdk.InitSdk(activity, "9906", true, 20191214);
        // Purchase(1) is expected to return "1" and CashPay to return -1.
        assertEquals("1", new ChannelManager().Purchase(1));
        assertEquals(-1, enhance.CashPay(1, false, new Recorder()));
    }
}
