/*
 * Holds one menu group's title and its child strings. The child list starts empty, and
 * getArrayChildren returns the live list, so adding to it changes the group.
 */
package com.tormevel.utilities.models;

import java.util.ArrayList;

/**
 * A group of a side menu: its title and its entries.
 */
public class MenuParent {

	private String title;
	private ArrayList<String> arrayChildren = new ArrayList<>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ArrayList<String> getArrayChildren() {
		return arrayChildren;
	}

	public void setArrayChildren(ArrayList<String> arrayChildren) {
		this.arrayChildren = arrayChildren;
	}
}
