/*
 * Holds one work order file row for Model_Base to copy; filedata and filedata_thumb are String
 * columns.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_WO_files: the columns of Provider_WOFiles, in the types its bulkInsert casts.
 */
public class WOFiles extends Model_Base {
	Integer _id;
	Integer woid;
	String file;
	Integer image;
	String filedata;
	String filedata_thumb;
	Integer active;
}
