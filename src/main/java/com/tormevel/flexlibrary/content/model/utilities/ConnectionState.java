/*
 * Holds the device's connection settings with its customer as one mutable bean: customer identity
 * and branding, the base and init URLs, the connection code and key, the setup and personal-device
 * flags, and an overlay value. Accessor names often differ from the field names (getCname reads
 * customername, getSetupComplete reads setup, setColour_dark writes color_dark), so a change to
 * storage must be traced by field. customername_short, projectTextMulti, color_dark,
 * color_light_fade and deviceId have a setter but no getter here.
 */
package com.tormevel.flexlibrary.content.model.utilities;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * The device's registration with its customer: one row of SESS_connectionState.
 */
public class ConnectionState extends Model_Base {
	/**
	 * Boxed, and getId returns it as it is, so callers can receive null.
	 */
	Integer _id;
	String customerid;
	String customername;
	String customername_short;
	String logo;
	String passcode;
	String baseURL;
	String connectionCode;
	String encryptionKey;
	/**
	 * A primitive, so a new instance reports false from getSetupComplete until it is set.
	 */
	boolean setup;
	String errorMsg;
	String projectText;
	String projectTextMulti;
	String color_dark;
	String color_light;
	String color_light_fade;
	String wolabel;
	boolean personal;
	String deviceId;
	String initURL;
	/**
	 * A primitive int, so it reads 0 when never set.
	 */
	int overlay;

	public Integer getId() { return _id; }
	public void setId(Integer id) { this._id = id; }
	public String getCustomerid() { return customerid; }
	public void setCustomerid(String customerid) { this.customerid = customerid; }
	public String getCname() { return customername; }
	public void setCname(String cname) { this.customername = cname; }
	public void setCnameshort(String cnameshort) { this.customername_short = cnameshort; }
	public String getClogo() { return logo; }
	public void setClogo(String clogo) { this.logo = clogo; }
	public String getPasscode() { return passcode; }
	public void setPasscode(String passcode) { this.passcode = passcode; }
	public String getBaseURL() { return baseURL; }
	public void setBaseURL(String baseURL) { this.baseURL = baseURL; }
	public String getConnectionCode() { return connectionCode; }
	public void setConnectionCode(String connectionCode) { this.connectionCode = connectionCode; }
	public String getEncryptionKey() { return encryptionKey; }
	public void setEncryptionKey(String encryptionKey) { this.encryptionKey = encryptionKey; }
	public boolean getSetupComplete() { return setup; }
	public void setSetupComplete(boolean setupComplete) { this.setup = setupComplete; }
	public String getErrorMsg() { return errorMsg; }
	public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
	public String getProjectText() { return projectText; }
	public void setProjectText(String projectText) { this.projectText = projectText; }
	public void setProjectTextMulti(String projectTextMulti) { this.projectTextMulti = projectTextMulti; }
	public void setColour_dark(String colour_dark) { this.color_dark = colour_dark; }
	public String getColour_light() { return color_light; }
	public void setColour_light(String colour_light) { this.color_light = colour_light; }
	public void setColour_light_fade(String colour_light_fade) { this.color_light_fade = colour_light_fade; }
	public String getWoLabel() { return wolabel; }
	public void setWoLabel(String woLabel) { this.wolabel = woLabel; }
	public boolean getPersonalDevice() { return personal; }
	/**
	 * Takes a Boolean but stores a primitive boolean, so passing null throws NullPointerException
	 * on unboxing.
	 */
	public void setPersonalDevice(Boolean personalDevice) { this.personal = personalDevice; }
	public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
	public String getInitUrl() { return initURL; }
	public void setInitUrl(String initUrl) { this.initURL = initUrl; }
	public int getOverlay() { return overlay; }
	public void setOverlay(int overlay) { this.overlay = overlay; }
}
