package com.tormevel.flexlibrary.content.model.data.cleaning;

import com.google.gson.annotations.SerializedName;
import com.tormevel.flexlibrary.content.model.Model_Base;
import com.tormevel.flexlibrary.content.model.upload.cleaning.UP_CLS_Photo;

/**
 * Row holder for one cleaning task; Provider_CLSTask.Constants lists the matching columns.
 * __taskname and __frequency are stored there as taskname and frequency.
 */
public class CLS_Task extends Model_Base {

	@SerializedName("_id")
	int cleantaskId;
	int dayid, masterid;
	String manualtask;
	int locid;
	int type, assigned, owner;
	int start, due, end, status;
	String signature;
	String lat, lon;
	/**
	 * Both constructors leave this null, so callers must check it before iterating. The setter and
	 * getter pass the same array reference, so changes to its elements are seen by every holder.
	 */
	UP_CLS_Photo[] photos;
	String comments;
	@SerializedName("localstatus")
	int localStatus;

	@SerializedName("taskname")
	String __taskname;
	@SerializedName("frequency")
	int __frequency;
	int projectid;
	int multi;

	/**
	 * Sets every String to "" so getters do not return null; ids, times and status stay 0.
	 */
	public CLS_Task()
	{
		this.manualtask="";
		this.signature="";
		this.lat="";
		this.lon="";
		this.comments="";
		this.__taskname="";
		this.localStatus = 0;	
	}

	/**
	 * Maps id to cleantaskId, taskname to __taskname, freq to __frequency and projid to projectid.
	 * masterid, photos, manualtask and comments have no parameter and keep their defaults (0,
	 * null, "", "").
	 */
	public CLS_Task(int id, int dayid, String taskname, int locid, int type, int assigned, int owner, int start,
			int due, int end, int status, String sig, String lat, String lon,int freq,int projid,int multi)
	{
		// These defaults last only for manualtask, comments and localStatus; the rest are
		// overwritten below. A null sig, lat, lon or taskname replaces its "" default with null.
		this.manualtask="";
		this.signature="";
		this.lat="";
		this.lon="";
		this.comments="";
		this.__taskname="";
		this.localStatus = 0;	

		this.cleantaskId = id;
		this.dayid = dayid;
		this.__taskname = taskname;
		this.locid = locid;
		this.type = type;
		this.assigned = assigned;
		this.owner = owner;
		this.start = start;
		this.due = due;
		this.end = end;
		this.status = status;
		this.signature = sig;
		this.lat = lat;
		this.lon = lon;
		this.__frequency=freq;
		this.projectid=projid;
		this.multi=multi;
	}
	/**
	 * @return the cleantaskId
	 */
	public int getCleantaskId() {
		return cleantaskId;
	}
	/**
	 * @param cleantaskId the cleantaskId to set
	 */
	public void setCleantaskId(int cleantaskId) {
		this.cleantaskId = cleantaskId;
	}

	/**
	 * @return the dayid
	 */
	public int getDayid() {
		return dayid;
	}
	/**
	 * @param dayid the dayid to set
	 */
	public void setDayid(int dayid) {
		this.dayid = dayid;
	}
	/**
	 * @return the masterid
	 */
	public int getMasterid() {
		return masterid;
	}
	/**
	 * @param masterid the masterid to set
	 */
	public void setMasterid(int masterid) {
		this.masterid = masterid;
	}
	/**
	 * @return the manualtask
	 */
	public String getManualtask() {
		return manualtask;
	}
	/**
	 * @param manualtask the manualtask to set
	 */
	public void setManualtask(String manualtask) {
		this.manualtask = manualtask;
	}


	/**
	 * @return the locid
	 */
	public int getLocid() {
		return locid;
	}
	/**
	 * @param locid the locid to set
	 */
	public void setLocid(int locid) {
		this.locid = locid;
	}
	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * @return the assigned
	 */
	public int getAssigned() {
		return assigned;
	}
	/**
	 * @param assigned the assigned to set
	 */
	public void setAssigned(int assigned) {
		this.assigned = assigned;
	}
	/**
	 * @return the owner
	 */
	public int getOwner() {
		return owner;
	}
	/**
	 * @param owner the owner to set
	 */
	public void setOwner(int owner) {
		this.owner = owner;
	}

	/**
	 * @return the start
	 */
	public int getStart() {
		return start;
	}
	/**
	 * @param start the start to set
	 */
	public void setStart(int start) {
		this.start = start;
	}
	/**
	 * @return the due
	 */
	public int getDue() {
		return due;
	}
	/**
	 * @param due the due to set
	 */
	public void setDue(int due) {
		this.due = due;
	}
	/**
	 * @return the end
	 */
	public int getEnd() {
		return end;
	}
	/**
	 * @param end the end to set
	 */
	public void setEnd(int end) {
		this.end = end;
	}
	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}
	/**
	 * @return the signature
	 */
	public String getSignature() {
		return signature;
	}
	/**
	 * @param signature the signature to set
	 */
	public void setSignature(String signature) {
		this.signature = signature;
	}
	/**
	 * @return the lat
	 */
	public String getLat() {
		return lat;
	}
	/**
	 * @param lat the lat to set
	 */
	public void setLat(String lat) {
		this.lat = lat;
	}
	/**
	 * @return the lon
	 */
	public String getLon() {
		return lon;
	}
	/**
	 * @param lon the lon to set
	 */
	public void setLon(String lon) {
		this.lon = lon;
	}
	/**
	 * @return the comments
	 */
	public String getComments() {
		return comments;
	}
	/**
	 * @param comments the comments to set
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * @return the localStatus
	 */
	public int getLocalStatus() {
		return localStatus;
	}
	/**
	 * @param localStatus the localStatus to set
	 */
	public void setLocalStatus(int localStatus) {
		this.localStatus = localStatus;
	}
	/**
	 * @return the photos
	 */
	public UP_CLS_Photo[] getPhotos() {
		return photos;
	}
	/**
	 * @param photos the photos to set
	 */
	public void setPhotos(UP_CLS_Photo[] photos) {
		this.photos = photos;
	}


	/**
	 * @return the __taskname
	 */
	public String get__taskname() {
		return __taskname;
	}
	/**
	 * @param __taskname the __taskname to set
	 */
	public void set__taskname(String __taskname) {
		this.__taskname = __taskname;
	}
	/**
	 * @return the __frequency
	 */
	public int get__frequency() {
		return __frequency;
	}
	/**
	 * @param __frequency the __frequency to set
	 */
	public void set__frequency(int __frequency) {
		this.__frequency = __frequency;
	}

	public int getProjectid() {
		return projectid;
	}

	public void setProjectid(int projectid) {
		this.projectid = projectid;
	}

	public int getMulti() {
		return multi;
	}

	public void setMulti(int multi) {
		this.multi = multi;
	}
}
