/*
 * Holds the provider authority, base URI and table and column names for project map rows; each
 * column string equals a ProjectMap field name, so values copy across one to one.
 */
package com.tormevel.flexlibrary.content.provider.data;

import android.net.Uri;

public class Provider_ProjectMap {

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.projectMap";
	public static final Uri    CONTENT_URI       = Uri
			.parse("content://" + CONTENT_AUTHORITY);

	public class Constants {

		/**
		 * Seven columns are named here; projectmapId has no constant.
		 */
		public static final String TABLE = "STD_PP_map";

		/**
		 *  Static fields.
		 */
		public static final String C_DO = "displayorder";
		public static final String C_PROJECTID = "projectid";
		public static final String C_NAME = "name";
		public static final String C_FILENAME = "filename";
		public static final String C_ACTIVE = "active";
		public static final String C_PROJECTREF = "projectReference";
		public static final String C_FILEDATA = "filedata";
	}
}
