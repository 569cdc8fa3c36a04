/*
 * Holds the provider authority, base URI and upload table and column names for answer rows,
 * mapping UP_IA_Answer's fields onto columns.
 */
package com.tormevel.flexlibrary.content.provider.upload;

import android.net.Uri;

public class Push_IA_Answer {

	public static final String CONTENT_AUTHORITY = "com.tormevel.flexconnector.up_ia_answer";
	public static final Uri    CONTENT_URI       = Uri
			.parse("content://" + CONTENT_AUTHORITY);

	/**
	 * Constants is an inner class, but its String fields are compile-time constants, so they can
	 * be static and are read as Push_IA_Answer.Constants.C_QID without any instance.
	 */
	public class Constants {

		public static final String TABLE = "UP_IA_answer";


		/**
		 *  Static fields.
		 */

		public static final String C_QID = "qid";
		public static final String C_AID = "aid";
		public static final String C_SID = "sid";
		public static final String C_DO = "do";
		public static final String C_ANSWER = "answer";
		public static final String C_COMMENT = "comment";
		/**
		 * C_WO names the correctiveaction column and C_WOASSIGNED the wo_owner column, matching
		 * those UP_IA_Answer fields.
		 */
		public static final String C_WO = "correctiveaction";
		public static final String C_SPEICAL = "special";
		public static final String C_PARENTID = "parentid";
		public static final String C_HASCHILDREN = "hasChildren";
		public static final String C_CHILDTRIGGER = "schildTrigger";
		public static final String C_NA = "_na";
		public static final String C_MANDATORY="mandatory";

		public static final String C_RC="rc";
		public static final String C_RL="rl";
		public static final String C_RR="rr";
		public static final String C_WOASSIGNED = "wo_owner";
	}
}
