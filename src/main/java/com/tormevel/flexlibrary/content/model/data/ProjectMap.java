package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row holder for one project map entry. The columns it is stored under are listed in
 * Provider_ProjectMap.Constants.
 */
public class ProjectMap extends Model_Base {
	int projectmapId;
	int projectid;
	/**
	 * String fields start as "", so a new instance never returns null from its getters. Only a
	 * setter given null can make them null. Int fields start at 0.
	 */
	String name="";
	String filename="";
	int displayorder;
	int active;
	String projectReference="";
	String filedata="";


	/**
	 * @return the projectmapId
	 */
	public int getProjectmapId() {
		return projectmapId;
	}
	/**
	 * @param projectmapId the projectmapId to set
	 */
	public void setProjectmapId(int projectmapId) {
		this.projectmapId = projectmapId;
	}
	/**
	 * @return the projectid
	 */
	public int getProjectid() {
		return projectid;
	}
	/**
	 * @param projectid the projectid to set
	 */
	public void setProjectid(int projectid) {
		this.projectid = projectid;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the filename
	 */
	public String getFilename() {
		return filename;
	}
	/**
	 * @param filename the filename to set
	 */
	public void setFilename(String filename) {
		this.filename = filename;
	}
	/**
	 * @return the displayorder
	 */
	public int getDisplayorder() {
		return displayorder;
	}
	/**
	 * @param displayorder the displayorder to set
	 */
	public void setDisplayorder(int displayorder) {
		this.displayorder = displayorder;
	}
	/**
	 * @return the active
	 */
	public int getActive() {
		return active;
	}
	/**
	 * @param active the active to set
	 */
	public void setActive(int active) {
		this.active = active;
	}
	/**
	 * @return the projectReference
	 */
	public String getProjectReference() {
		return projectReference;
	}
	/**
	 * @param projectReference the projectReference to set
	 */
	public void setProjectReference(String projectReference) {
		this.projectReference = projectReference;
	}
	/**
	 * @return the filedata
	 */
	public String getFiledata() {
		return filedata;
	}
	/**
	 * @param filedata the filedata to set
	 */
	public void setFiledata(String filedata) {
		this.filedata = filedata;
	}



}
