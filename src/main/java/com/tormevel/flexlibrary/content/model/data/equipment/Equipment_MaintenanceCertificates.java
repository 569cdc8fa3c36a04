/*
 * File row tied to a maintenance record by maintenanceid, matching
 * Equipment_InspectionCertificates field for field, each null until set.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment maintenance certificates data set: the columns of Provider_Equipment_MaintenanceCertificates,
 * in the types its bulkInsert casts.
 */
public class Equipment_MaintenanceCertificates extends Model_Base {
	Integer _id;
	Integer maintenanceid;
	String filename;
	Integer active;
}
