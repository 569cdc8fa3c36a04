/*
 * Holds the request and reply shapes for registering with a control server: a request carrying
 * customer id, passcode and action, and a reply carrying one url, each a plain holder with getters
 * and setters.
 */
package com.tormevel.flexconnector.content.model.utilities;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * RegisterControlServer Used to register the device with the Control Server
 *
 */

public class RegisterControlServer extends Model_Base {
    /**
     * Non-static inner class, so creating one with new needs an enclosing RegisterControlServer
     * instance.
     */
    public class Request extends Model_Base {
        String customerid;
        String passcode;
        String action;

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public String getPasscode() {
            return passcode;
        }

        public void setPasscode(String passcode) {
            this.passcode = passcode;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }

    /**
     * Reply holding only the url, which stays null until set.
     */
    public class Response extends Model_Base {

        String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
