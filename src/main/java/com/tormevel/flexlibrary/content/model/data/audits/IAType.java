/*
 * Holds one audit type row for Model_Base to copy by reflection. The enable flags are Integer
 * columns, not Booleans, so they go in and come out as stored numbers. _do maps to the column do
 * through its SerializedName.
 */
package com.tormevel.flexlibrary.content.model.data.audits;

import com.google.gson.annotations.SerializedName;
import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the audit types data set: the columns of Provider_IAType,
 * in the types its bulkInsert casts.
 */
public class IAType extends Model_Base {
	Integer _id;
	Integer projectid;
	String name;
	Integer enableSpecial;
	Integer enableLocation;
	Integer enableMOV;
	Integer enableRR;
	Integer enableCAP;
	Integer enableMinor;
	Integer enableObservation;
	Integer enableSignature;
	String background;
	String font;
	@SerializedName("do")
	Integer _do;
	Integer enabled;
	Integer active;
	Integer allowUnfinished;
	Integer enablePre;
	Integer enablePost;
	Integer enableReview;
}
