/*
 * File row tied to an inspection by inspectionid; its fields match Equipment_InspectionPhotos, so
 * the two differ only by type.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment inspection certificates data set: the columns of Provider_Equipment_InspectionCertificates,
 * in the types its bulkInsert casts.
 */
public class Equipment_InspectionCertificates extends Model_Base {
	Integer _id;
	Integer inspectionid;
	String filename;
	Integer active;
}
