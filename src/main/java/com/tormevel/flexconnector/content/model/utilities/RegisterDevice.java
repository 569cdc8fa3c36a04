/*
 * Defines the request and reply shapes exchanged when registering a device. Helper_CustomerDetails
 * parses server replies into Response with Gson, so each Response field name is a JSON key and
 * renaming one, projecttext_mutli included, stops that value from being read. Request is a plain
 * holder with getters and setters.
 */
package com.tormevel.flexconnector.content.model.utilities;

import com.tormevel.flexlibrary.content.model.Model_Base;

public class RegisterDevice extends Model_Base {

    /**
     * Non-static inner class, so creating one with new needs an enclosing RegisterDevice instance.
     */
    public class Request extends Model_Base {
        String serial;
        String passcode;
        /**
         * The int fields device_reset, apiVersion and ram default to 0 when never set.
         */
        int device_reset;
        String action;
        int apiVersion;
        int ram;

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public String getPasscode() {
            return passcode;
        }

        public void setPasscode(String passcode) {
            this.passcode = passcode;
        }

        public int getDevice_reset() {
            return device_reset;
        }

        public void setDevice_reset(int device_reset) {
            this.device_reset = device_reset;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public int getApiVersion() {
            return apiVersion;
        }

        public void setApiVersion(int apiVersion) {
            this.apiVersion = apiVersion;
        }

        public int getRam() {
            return ram;
        }

        public void setRam(int ram) {
            this.ram = ram;
        }
    }

    public class Response extends Model_Base {

        /**
         * connection, key, controlDate, initUrl and message are carried here but not read by
         * Helper_CustomerDetails.doSync.
         */
        String connection;
        String key;
        /**
         * doSync treats 1 as success; any other value, including 0 when the key is absent from the
         * reply, leaves the stored branding untouched.
         */
        int result;

        /**
         * cname, cnameshort, the three colours, both project texts, wolabel and clogo are the
         * values doSync copies into ConnectionState on success.
         */
        String cname;
        String cnameshort;
        String colour1;
        String colour3;
        /**
         * Read by doSync as the faded light colour, while colour1 becomes the dark colour and
         * colour3 the light one.
         */
        String colour_mid;
        String projecttext;
        String projecttext_mutli;
        String wolabel;
        int controlDate;
        String initUrl;
        String message;
        String clogo;

        public String getProjecttext_mutli() {
            return projecttext_mutli;
        }

        public void setProjecttext_mutli(String projecttext_mutli) {
            this.projecttext_mutli = projecttext_mutli;
        }

        public String getClogo() {
            return clogo;
        }

        public void setClogo(String clogo) {
            this.clogo = clogo;
        }

        public String getColour_mid() {
            return colour_mid;
        }

        public void setColour_mid(String colour_mid) {
            this.colour_mid = colour_mid;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getConnection() {
            return connection;
        }

        public void setConnection(String connection) {
            this.connection = connection;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getProjecttext() {
            return projecttext;
        }

        public void setProjecttext(String projecttext) {
            this.projecttext = projecttext;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getCnameshort() {
            return cnameshort;
        }

        public void setCnameshort(String cnameshort) {
            this.cnameshort = cnameshort;
        }

        public String getColour1() {
            return colour1;
        }

        public void setColour1(String colour1) {
            this.colour1 = colour1;
        }

        public String getColour3() {
            return colour3;
        }

        public void setColour3(String colour3) {
            this.colour3 = colour3;
        }

        public String getWolabel() {
            return wolabel;
        }

        public void setWolabel(String wolabel) {
            this.wolabel = wolabel;
        }

        public int getControlDate() {
            return controlDate;
        }

        public void setControlDate(int controlDate) {
            this.controlDate = controlDate;
        }

        public String getInitUrl() {
            return initUrl;
        }

        public void setInitUrl(String initUrl) {
            this.initUrl = initUrl;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
