/*
 * Holds a position as latitude and longitude strings with a local id; getLocalId can return null,
 * since _id is boxed.
 */
package com.tormevel.flexlibrary.content.model.utilities;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * The device's last position: one row of the GPS table.
 */
public class FlexGPS extends Model_Base {
	Integer _id;
	String lat;
	String lon;

	public Integer getLocalId() { return _id; }
	public void setLocalId(int localId) { this._id = localId; }
	public void setLat(String lat) { this.lat = lat; }
	public void setLon(String lon) { this.lon = lon; }
}
