/*
 * Holds the static state of a reward screen: the host Activity, whose preferences RewardCodes also
 * reads, an orientation flag that chooses between two sets of layout resources, and two listener
 * slots. initLays must run before Show or any other method that uses container. Show inflates the
 * layout and picks the codes to list. It then has SetcollocationList turn each registered code's
 * record into a RewardGroup in the static RewardGroup.groups list. Finally it hands that list to a
 * RewardAdapter and expands every group.
 */
package com.belrevia.autolayout.RewardLayout.init;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.belrevia.autolayout.RewardLayout.CKLisenter;
import com.belrevia.autolayout.RewardLayout.CancelListener;
import com.belrevia.autolayout.RewardLayout.RewardCodes;
import com.belrevia.autolayout.RewardLayout.show.RewardAdapter;
import com.belrevia.autolayout.RewardLayout.show.RewardGroup;
import com.belrevia.autolayout.RewardLayout.show.RewardGroup.RewardChild;
import com.belrevia.autolayout.libarary.AutoLinearLayout;
import com.belrevia.autolayout.libarary.config.LayoutConfig;
import com.belrevia.autolayout.library.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Lays {
	public final static String TAG="layout";

	public static CKLisenter cklisenter = null;
	public static CancelListener canclelisenter = null;

	/**
	 * A value of 1 selects the resources ending in 1 and any other value those ending in 2;
	 * initLays sets 1 for landscape.
	 */
	public static int orienttype = 1;

	public static Activity container = null;

	public static int GetRewardLayout() {
		return orienttype == 1?R.layout.belrevia_autoline_activity_pay1:R.layout.belrevia_autoline_activity_pay2;
	}
	public static int GetBackImageview() {
		return R.id.iv_back;
	}
	public static int GetViewlist() {
		return R.id.elv_collocation;
	}
	public static int GetRpcoll() {
		return orienttype == 1?R.layout.belrevia_autoline_list_item_parent1:R.layout.belrevia_autoline_list_item_parent2;
	}
	public static int GetRccoll() {
		return orienttype == 1?R.layout.belrevia_autoline_list_item_child1:R.layout.belrevia_autoline_list_item_child2;
	}
	public static int GetRgcoll() {
		return orienttype == 1?R.layout.belrevia_autoline_item_gift_img1:R.layout.belrevia_autoline_item_gift_img2;
	}
	
	/**
	 * Modes 0 to 5 each have their own drawable; any other value, including the gifts 6 to 9 that
	 * RewardCodes.addCode allows, maps to gift0.
	 */
	public static int GetRgift(int mode) {
		if(mode == 0)return R.drawable.belrevia_autoline_gift0;
		if(mode == 1)return R.drawable.belrevia_autoline_gift1;
		if(mode == 2)return R.drawable.belrevia_autoline_gift2;
		if(mode == 3)return R.drawable.belrevia_autoline_gift3;
		if(mode == 4)return R.drawable.belrevia_autoline_gift4;
		if(mode == 5)return R.drawable.belrevia_autoline_gift5;
		return R.drawable.belrevia_autoline_gift0;
	}
	
	/**
	 * @param type show类型
	 */
	public static String GetRewardcodeList(int type) {
		return RewardCodes.getCodeList(type);
	}

	public static void initLays(Activity context,boolean landscape,HashMap<Integer,String> rewardlist) {
		container=context;
		// LayoutConfig.orientation is kept equal to orienttype.
		orienttype = landscape?1:2;
		LayoutConfig.orientation = orienttype;
		// Reloads the registry, which discards any codes added earlier.
		initRewardList(rewardlist);
	}

	public static void initRewardList(HashMap<Integer,String> rewardlist) {
		RewardCodes.loadCodes(rewardlist);
	}

	public static void SetCKLisenter(CKLisenter tocklisenter) {
		// A null argument is ignored, so a listener that has been set cannot be cleared here.
		if(tocklisenter == null)return;
		cklisenter = tocklisenter;
	}
	public static void SetCancleLisenter(CancelListener tocancellisenter) {
		if(tocancellisenter == null)return;
		canclelisenter = tocancellisenter;
	}

	private static void SetcollocationList(String collocationstring) {
		// 剔除不存在的rewardcode
		RewardGroup.ids.clear();
		// Every piece must parse as an integer or Integer.valueOf throws; codes not in the
		// registry are dropped, and duplicates are kept in the given order.
		String[] ids = collocationstring.split("\\,");
		if(ids !=null){
			for(int j=0;j<ids.length;j++){
				int id = Integer.valueOf(ids[j]);
				if (RewardCodes.codes.containsKey(id)) RewardGroup.ids.add(id);
			}
		}
		// 构建组
		RewardGroup.groups.clear();
		for(int i=0;i<RewardGroup.ids.size();i++){
			RewardGroup p = new RewardGroup();
			List<RewardChild> children = new ArrayList<RewardGroup.RewardChild>();
			String rs = RewardCodes.codes.get(RewardGroup.ids.get(i));

			String[] rt = rs.split("\\,");
			// Pieces from index 4 on become children: the "gift#intro" field, plus further pieces
			// when the intro contains commas.
			for(int j=4;j<rt.length;j++){
				RewardChild child = new RewardChild(rt[j]);
				children.add(child);
			}

			int ik = RewardGroup.ids.get(i).intValue();
			rs = RewardCodes.codes.get(RewardGroup.ids.get(i));
			
			// 解析父组节点
			p.id = ik;
			rt = rs.split("\\,");
			p.name = rt[0].trim();
			p.type = Integer.valueOf(rt[1].trim());
			// price takes record field 2, the stored limit, which holds the price for cash codes;
			// limit takes field 3, the stored mode.
			p.price = Integer.valueOf(rt[2].trim());
			p.limit = Integer.valueOf(rt[3].trim());
			p.count = 0;
			
			// The button text follows canClick: an open code shows an action word and a blocked
			// one a check mark. Types other than 0, 1 and 2 leave title, tag and button unset
			// here.
			if(p.type == 0){
				p.title = "资源奖励 免费..";
				p.tag = "赠送";
				p.button = Datas.IsCanClick(ik)?"领取":"√";
			}else if(p.type == 1){
				p.button = "»»»";
				// A video code with no positive limit shows only its name as the title, with no
				// tag and no button.
				if(p.price <= 0){
					p.title = p.name;
					p.name = "";
					p.button = "";
					p.tag = "";
				}else{
					// The value shown is twice the stored limit, e.g. a limit of 5 shows 10.
					p.title = "免费礼包 价值="+p.price*2+"元";
					p.tag = "免费";
					if(!Datas.IsCanClick(ik)){
						p.button = "√";
					}
				}
			}else if(p.type == 2){
				p.title = "打折礼包.."+p.price+"元";
				p.tag = p.price+"元";
				p.button = Datas.IsCanClick(ik)?"购买":"√";
			}
			
			p.children = children;
			RewardGroup.groups.add(p);
		}
	}
	
	public static void Show(ViewGroup collocationg,String collocationstring) {
		container.setContentView(Lays.GetRewardLayout());
		final ExpandableListView viewslist = (ExpandableListView) container.findViewById(Lays.GetViewlist());
		((ImageView)container.findViewById(Lays.GetBackImageview())).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(canclelisenter == null)return;
				CancelListener listener = canclelisenter;
			}
		});

		String collacstring = collocationstring;
		// A null or empty list falls back to every registered code except 99 and 101-103, or to
		// those reserved codes when no other code exists.
		if(collacstring == null || collacstring.length() <= 0)
			collacstring = RewardCodes.getCodeList(-1);

		// getCodeList can return an empty string, in which case the list gets no adapter.
		if(collacstring != null && collacstring.length() > 0){
			SetcollocationList(collacstring);

			viewslist.setAdapter(new RewardAdapter(container,viewslist, RewardGroup.groups));
			for (int i = 0; i < RewardGroup.groups.size(); i++) {
				// Every group is expanded so that all children show at once.
				viewslist.expandGroup(i);
	        }
		}
	}

	/**
	 * true makes packagelayout visible; false sets it to GONE, which removes it from the layout.
	 */
	public static void HideLay(boolean b) {
		((AutoLinearLayout)container.findViewById(R.id.packagelayout)).setVisibility(b?View.VISIBLE:View.GONE);
	}
	public static void SetBgImage(int resourceID) {
		((AutoLinearLayout)container.findViewById(R.id.globallayout)).setBackgroundResource(resourceID);
	}
	/**
	 * Drawable alpha runs from 0 (transparent) to 255 (opaque).
	 */
	public static void SetBgAlpha(int alpha) {
		((AutoLinearLayout)container.findViewById(R.id.globallayout)).getBackground().setAlpha(alpha);
	}
	
	public static int getorienttype(){
		return orienttype;
	}
}
