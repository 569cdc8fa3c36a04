/*
 * Risk row with no behaviour; besides _id, catid, projectid, locid and active, every field is a
 * String.
 */
package com.tormevel.flexlibrary.content.model.data.riskassesment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the RR_Risk data set: the columns of Provider_RR_Risk, in the types its bulkInsert casts.
 */
public class RR_Risk extends Model_Base {
	Integer _id;
	Integer catid;
	String version;
	String owner;
	Integer projectid;
	String nps;
	Integer locid;
	String name;
	String _reference;
	String riskof;
	String open_likelihood;
	String open_consequence;
	String open_rr;
	String closing_likelihood;
	String closing_consequence;
	String closing_rr;
	String currentcontrols;
	String additionalcontrols;
	String personresponsible;
	/**
	 * startdate, nextrun, closedate and dateupdated are Strings, not Long as in the equipment
	 * rows, so ordering them needs parsing.
	 */
	String startdate;
	String nextrun;
	String closedate;
	String status;
	String risknumber;
	String dateupdated;
	Integer active;
}
