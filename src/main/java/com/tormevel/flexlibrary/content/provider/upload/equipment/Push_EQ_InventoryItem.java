/*
 * Declares the provider authority and base URI for an uploaded inventory-item table, with nested
 * constants giving the table name and its column names.
 */
package com.tormevel.flexlibrary.content.provider.upload.equipment;

import android.net.Uri;

public class Push_EQ_InventoryItem {

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_eq_inventoryItem";
	
	/**
	 * Built once when the class loads, from the authority alone; no table path is appended.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	
	public class Constants {
		
		public static final String TABLE = "UP_EQ_inventoryitem";
		
		public static final String C_CHILDID = "childid";
		
		public static final String C_DATE = "date";
		
		public static final String C_PRESENT = "present";
        
		public static final String C_TRANSID = "trancationId";
	}



}
