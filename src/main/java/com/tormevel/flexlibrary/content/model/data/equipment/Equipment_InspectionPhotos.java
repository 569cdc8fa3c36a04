/*
 * File row tied to an inspection by inspectionid, holding a filename and an active flag, each null
 * until set.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment inspection photos data set: the columns of Provider_Equipment_InspectionPhotos,
 * in the types its bulkInsert casts.
 */
public class Equipment_InspectionPhotos extends Model_Base {
	Integer _id;
	Integer inspectionid;
	String filename;
	Integer active;
}
