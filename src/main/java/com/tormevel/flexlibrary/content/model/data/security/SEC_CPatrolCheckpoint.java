/*
 * Link row with patrolid and cpid Integers, a String time, display order and active flag.
 */
package com.tormevel.flexlibrary.content.model.data.security;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the SEC_PatrolCheckpoint data set: the columns of Provider_SEC_CPatrolCheckpoint, in the types its bulkInsert casts.
 */
public class SEC_CPatrolCheckpoint extends Model_Base {
	Integer _id;
	Integer patrolid;
	Integer cpid;
	String time;
	Integer displayorder;
	Integer active;
}
