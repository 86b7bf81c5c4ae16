/*
 * Feeds an ExpandableListView with reward groups: each RewardGroup becomes a header row showing
 * its name, title, tag and a button, and each of its RewardChild entries becomes a row with its
 * intro text and one gift image picked by the child's mode. Row layouts and the gift drawable are
 * looked up through Lays. The group's button passes the group's id to Lays.cklisenter, when one is
 * set. The adapter keeps the list it is given by reference, and positions index straight into it.
 */
package com.belrevia.autolayout.RewardLayout.show;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevia.autolayout.RewardLayout.init.Lays;
import com.belrevia.autolayout.RewardLayout.show.RewardGroup.RewardChild;
import com.belrevia.autolayout.library.R;

import java.util.List;

public class RewardAdapter extends BaseExpandableListAdapter {

	/**
	 * Used only for its layout inflater, to build rows and gift images.
	 */
	private final Activity context;
	/**
	 * Group and child positions index directly into this list and each group's children, so an
	 * out-of-range position throws rather than returning null.
	 */
	private final List<RewardGroup> groups;

	public RewardAdapter(Activity context, ExpandableListView listView, List<RewardGroup> groups) {

		this.context = context;
		this.groups = groups;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).children.size();
	}

	@Override
	public RewardGroup getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public RewardChild getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).children.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, and hasStableIds reports false, so the list view does not rely
		// on them across data changes.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Only the child's position is returned, so children at the same index in different groups
		// share an id.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		// A recycled row is reused as is; every text and the button are set again below, so
		// nothing from the group it showed before stays visible.
		View view = convertView != null ? convertView : context.getLayoutInflater().inflate(Lays.GetRpcoll(), parent, false);
		final RewardGroup group = getGroup(groupPosition);
		((TextView) view.findViewById(R.id.tv_name)).setText(group.name);
		((TextView) view.findViewById(R.id.tv_title)).setText(group.title);
		((TextView) view.findViewById(R.id.tv_tag)).setText(group.tag);
		Button button = (Button) view.findViewById(R.id.bt_button);
		button.setText(group.button);
		// A fresh listener is attached on each bind and captures this group, so a recycled row's
		// button reports the group most recently bound to it.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks made while no listener is set are dropped.
				if (Lays.cklisenter != null)
					Lays.cklisenter.onClick(group.id);
			}
		});
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		View view = convertView != null ? convertView : context.getLayoutInflater().inflate(Lays.GetRccoll(), parent, false);
		RewardChild child = getChild(groupPosition, childPosition);
		((TextView) view.findViewById(R.id.tv_intro)).setText(child.intro);
		ViewGroup gift = (ViewGroup) view.findViewById(R.id.ll_gift);
		// Clearing first keeps a recycled child row from piling up images: each bind leaves
		// exactly one gift image.
		gift.removeAllViews();
		// Inflated with attachToRoot false so the container's layout params apply, while addView
		// below does the attaching.
		ImageView image = (ImageView) context.getLayoutInflater().inflate(Lays.GetRgcoll(), gift, false);
		image.setImageResource(Lays.GetRgift(child.mode));
		gift.addView(image);
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows never take selection; only the header row's button reacts to the user.
		return false;
	}
}
