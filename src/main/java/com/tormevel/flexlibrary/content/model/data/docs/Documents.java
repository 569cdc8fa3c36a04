/*
 * Holds one document row for Model_Base to copy; version is an Integer and lastupdate a Long.
 */
package com.tormevel.flexlibrary.content.model.data.docs;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the DOC_files data set: the columns of ProviderDocuments, in the types its bulkInsert casts.
 */
public class Documents extends Model_Base {
	Integer _id;
	Integer catid;
	String title;
	String description;
	String filename;
	Integer version;
	Integer employeeid;
	Integer active;
	String datafile;
	Long lastupdate;
}
