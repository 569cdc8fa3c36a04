package com.tormevel.flexlibrary.content.model.upload.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Upload row for one inventory item. All ints start at 0, and date is a long, so it can hold
 * values beyond the int range.
 */
public class UP_EQ_InventoryItem extends Model_Base {

	int transid;
	int localId;
	int childid,present;
	long date;

	//constructor
	public UP_EQ_InventoryItem(){
		this.present = 0;
	}
	


	/**
	 * @return the transid
	 */
	public int getTransid() {
		return transid;
	}



	/**
	 * @param transid the transid to set
	 */
	public void setTransid(int transid) {
		this.transid = transid;
	}



	/**
	 * @return the localId
	 */
	public int getLocalId() {
		return localId;
	}



	/**
	 * @param localId the localId to set
	 */
	public void setLocalId(int localId) {
		this.localId = localId;
	}



	/**
	 * @return the childid
	 */
	public int getChildid() {
		return childid;
	}



	/**
	 * @param childid the childid to set
	 */
	public void setChildid(int childid) {
		this.childid = childid;
	}



	/**
	 * @return the present
	 */
	public int getPresent() {
		return present;
	}



	/**
	 * @param present the present to set
	 */
	public void setPresent(int present) {
		this.present = present;
	}



	/**
	 * @return the date
	 */
	public long getDate() {
		return date;
	}



	/**
	 * @param date the date to set
	 */
	public void setDate(long date) {
		this.date = date;
	}
}
