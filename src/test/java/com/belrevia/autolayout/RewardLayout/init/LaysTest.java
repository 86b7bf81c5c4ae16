/*
 * Robolectric tests for the reward-code screen. setUp starts Lays in landscape and registers a
 * free code, a cash code and two video codes. The tests check how Datas lists and resolves codes,
 * how saved requests and successes decide whether a code can be clicked or rewarded, and how
 * Lays.Show builds RewardAdapter rows and reports button clicks.
 */
package com.belrevia.autolayout.RewardLayout.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevia.autolayout.RewardLayout.CKLisenter;
import com.belrevia.autolayout.RewardLayout.RewardCodes;
import com.belrevia.autolayout.library.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaysTest {

	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// true selects landscape; the portrait test passes false and expects vertical rows.
		Lays.initLays(activity, true, null);
		Datas.AddFreeRewardcode(5, "free", "free intro", 0, 1, 3);
		Datas.AddCashRewardcode(6, "cash", "cash intro", 6, 1);
		Datas.AddVideoRewardcode(7, "video", "video intro", 3, 0);
		Datas.AddVideoRewardcode(8, "video once", "video intro", 3, 1);
	}

	@Test
	public void registersListsAndResolvesCodes() {
		// Each kind lists its codes in registration order: 0 free, 1 video, 2 cash. Kind 3 answers
		// 101,102, codes setUp never registers.
		assertEquals("5", Lays.GetRewardcodeList(0));
		assertEquals("7,8", Lays.GetRewardcodeList(1));
		assertEquals("6", Lays.GetRewardcodeList(2));
		assertEquals("101,102", Lays.GetRewardcodeList(3));
		// A code resolves to itself when the kind matches or the kind is -1, and to -1 for a wrong
		// kind or an unknown code.
		assertEquals(6, Datas.CheckRewardcode(6, 2));
		assertEquals(6, Datas.CheckRewardcode(6, -1));
		assertEquals(-1, Datas.CheckRewardcode(6, 1));
		assertEquals(-1, Datas.CheckRewardcode(42, -1));
		// 99 is expected to count as a default code, and registered code 6 is not.
		assertTrue(Datas.IsDefRewardcode(99));
		assertFalse(Datas.IsDefRewardcode(6));
	}

	@Test
	public void firstRegistrationWinsAndBadOnesAreRefused() {
		// Id 6 is taken already, so the stored record keeps the first name, price and intro.
		Datas.AddCashRewardcode(6, "other", "other", 9, 0);
		// A negative limit, a negative mode and a clock of 500 are each refused, leaving no entry.
		Datas.AddVideoRewardcode(9, "bad limit", "i", 3, -1);
		Datas.AddFreeRewardcode(10, "bad mode", "i", 0, 1, -1);
		Datas.AddFreeRewardcode(11, "clock 500", "i", 500, 1, 0);
		assertEquals("cash,2,6,1,0#cash intro", RewardCodes.codes.get(6));
		assertFalse(RewardCodes.codes.containsKey(9));
		assertFalse(RewardCodes.codes.containsKey(10));
		assertFalse(RewardCodes.codes.containsKey(11));
	}

	@Test
	public void requestsAndSuccessesDecideClickAndReward() {
		assertTrue(Datas.IsCanClick(6));
		// One success on the cash code is saved as "6" under psnum in the SP preferences and
		// closes clicking, while the reward stays claimable.
		Datas.SaveRewardSuc(6);
		assertEquals("6", activity.getSharedPreferences("SP", Context.MODE_PRIVATE).getString("psnum", ""));
		assertFalse(Datas.IsCanClick(6));
		assertTrue(Datas.IsCanReward(6));

		// A free code with a day limit of 0 opens at once, until it has succeeded.
		assertTrue(Datas.IsCanClick(5));
		Datas.SaveRewardSuc(5);
		assertFalse(Datas.IsCanClick(5));
	}

	@Test
	public void defaultCodeClosesAfterTwoRequestsOrOneSuccess() {
		// Default code 99 stays clickable after one recorded request and closes after the second;
		// after storage is cleared, a single success closes it too.
		Datas.SaveRewardRes(99);
		assertTrue(Datas.IsCanClick(99));
		Datas.SaveRewardRes(99);
		assertFalse(Datas.IsCanClick(99));

		activity.getSharedPreferences("SP", Context.MODE_PRIVATE).edit().clear().commit();
		Datas.SaveRewardSuc(99);
		assertFalse(Datas.IsCanClick(99));
	}

	@Test
	public void videoRewardsAtEachMultipleOfItsLimitAndInModeOneOnlyTheFirst() {
		// Both video codes have a limit of 3: code 7 (last argument 0) rewards after successes 3
		// and 6, while code 8 (last argument 1) rewards only after the third, and only 7 stays
		// clickable.
		boolean[] every = new boolean[6], once = new boolean[6];
		for (int i = 0; i < 6; i++) {
			Datas.SaveRewardSuc(7);
			Datas.SaveRewardSuc(8);
			every[i] = Datas.IsCanReward(7);
			once[i] = Datas.IsCanReward(8);
		}
		assertEquals("[false, false, true, false, false, true]", java.util.Arrays.toString(every));
		assertEquals("[false, false, true, false, false, false]", java.util.Arrays.toString(once));
		assertTrue(Datas.IsCanClick(7));
		assertFalse(Datas.IsCanClick(8));
	}

	@Test
	public void showsGroupsWithTheirRowsInLandscape() {
		// Unknown code 42 is skipped, so two groups show in the given order, both expanded.
		Lays.Show(null, "6,42,7");
		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.elv_collocation);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(2, adapter.getGroupCount());
		assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1));

		View row = adapter.getGroupView(0, true, null, list);
		assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) row).getOrientation());
		assertEquals("cash", text(row, R.id.tv_name));
		// The title and the tag are both built from the cash code's price of 6.
		assertEquals("打折礼包..6元", text(row, R.id.tv_title));
		assertEquals("6元", text(row, R.id.tv_tag));
		assertEquals("购买", text(row, R.id.bt_button));
		assertEquals("免费礼包 价值=6元", text(adapter.getGroupView(1, true, null, list), R.id.tv_title));

		View child = adapter.getChildView(0, 0, true, null, list);
		assertEquals("cash intro", text(child, R.id.tv_intro));
		ImageView gift = (ImageView) ((ViewGroup) child.findViewById(R.id.ll_gift)).getChildAt(0);
		// The cash record ends in "0#cash intro", so RewardChild parses mode 0 and the row shows
		// gift0.
		assertEquals(R.drawable.belrevia_autoline_gift0, shadowOf(gift.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void showsEveryCodeInPortraitWhenNoneAreNamed() {
		// After re-initialising in portrait and registering codes 5 and 6 again, a null code list
		// is expected to give exactly those two groups.
		Lays.initLays(activity, false, null);
		Datas.AddFreeRewardcode(5, "free", "free intro", 0, 1, 3);
		Datas.AddCashRewardcode(6, "cash", "cash intro", 6, 1);
		Lays.Show(null, null);
		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.elv_collocation);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(2, adapter.getGroupCount());
		View row = adapter.getGroupView(0, true, null, list);
		assertEquals(LinearLayout.VERTICAL, ((LinearLayout) row).getOrientation());
		assertEquals("free", text(row, R.id.tv_name));
		ImageView gift = (ImageView) ((ViewGroup) adapter.getChildView(0, 0, true, null, list).findViewById(R.id.ll_gift)).getChildAt(0);
		// Free code 5 was registered with 3 as its last argument, which shows as gift3.
		assertEquals(R.drawable.belrevia_autoline_gift3, shadowOf(gift.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void buttonHandsItsCodeToTheListener() {
		// An array lets the anonymous listener write back a value the test can read.
		final int[] clicked = {0};
		Lays.SetCKLisenter(new CKLisenter() {
			@Override
			public void onClick(int rewardcode) {
				clicked[0] = rewardcode;
			}
		});
		Lays.Show(null, "6,7");
		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.elv_collocation);
		// Clicking the second group's button reports 7, that group's code, not its position.
		list.getExpandableListAdapter().getGroupView(1, true, null, list).findViewById(R.id.bt_button).performClick();
		assertEquals(7, clicked[0]);
	}

	@Test
	public void hidesAndRestylesTheShownScreen() {
		Lays.Show(null, "6");
		// An alpha of 128 is expected on the root background's ColorDrawable.
		Lays.SetBgAlpha(128);
		assertEquals(128, ((ColorDrawable) activity.findViewById(R.id.globallayout).getBackground()).getAlpha());
		// HideLay(false) hides the package layout and HideLay(true) shows it again, while the root
		// stays up for the restyle below.
		Lays.HideLay(false);
		assertEquals(View.GONE, activity.findViewById(R.id.packagelayout).getVisibility());
		Lays.HideLay(true);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.packagelayout).getVisibility());
		Lays.SetBgImage(R.drawable.belrevia_autoline_gift4);
		assertEquals(R.drawable.belrevia_autoline_gift4, shadowOf(activity.findViewById(R.id.globallayout).getBackground()).getCreatedFromResId());
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
