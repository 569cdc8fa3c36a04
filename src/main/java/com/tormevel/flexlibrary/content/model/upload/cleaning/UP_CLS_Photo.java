package com.tormevel.flexlibrary.content.model.upload.cleaning;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of UP_CLS_photo: the columns of Push_CLS_Photo, in the types its bulkInsert casts.
 */
public class UP_CLS_Photo extends Model_Base {
	Integer _id;
	Integer taskid;
	String data;
	String thumb;
	String filetype;
}
