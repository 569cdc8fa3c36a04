/*
 * Backs an expandable list with the caller's MenuParent groups. getGroup yields a group's title
 * and getChild its child string, and both view methods pass that object to row, which writes it
 * into android.R.id.text1 of a built-in layout. The adapter keeps the caller's list rather than a
 * copy, so changes to it show only after notifyDataSetChanged.
 */
package com.tormevel.flexlibrary.ui.menu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.tormevel.utilities.models.MenuParent;

import java.util.ArrayList;

/**
 * Shows the groups of a side menu and their entries as text rows. A child's item is its text.
 */
public class MenuListAdapter extends BaseExpandableListAdapter {

	private final Activity activity;
	private final ArrayList<MenuParent> parents;

	public MenuListAdapter(Activity activity, ArrayList<MenuParent> parents) {
		this.activity = activity;
		this.parents = parents;
	}

	@Override
	public int getGroupCount() {
		return parents.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Throws IndexOutOfBoundsException for a groupPosition outside parents.
		return parents.get(groupPosition).getArrayChildren().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return parents.get(groupPosition).getTitle();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return parents.get(groupPosition).getArrayChildren().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids restart in each group: child 0 of group 1 and child 0 of group 2 both return
		// 0.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * Reuses convertView when given, else inflates layout without attaching it to parent. The
	 * layout needs a TextView with id android.R.id.text1, which both built-in layouts used here
	 * have; String.valueOf turns a null title into "null".
	 */
	private View row(View convertView, ViewGroup parent, int layout, Object text) {
		View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(layout, parent, false);
		((TextView) view.findViewById(android.R.id.text1)).setText(String.valueOf(text));
		return view;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return row(convertView, parent, android.R.layout.simple_expandable_list_item_1, getGroup(groupPosition));
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		return row(convertView, parent, android.R.layout.simple_list_item_1, getChild(groupPosition, childPosition));
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
