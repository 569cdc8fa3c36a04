/*
 * Holds one folder row for Model_Base to copy; read and write are String columns here, and parent
 * is an Integer.
 */
package com.tormevel.flexlibrary.content.model.data.docs;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the DOC_folders data set: the columns of ProviderFolders, in the types its bulkInsert casts.
 */
public class Folders extends Model_Base {
	Integer _id;
	String name;
	String description;
	Integer parent;
	String read;
	String write;
	String icon;
	Integer active;
}
