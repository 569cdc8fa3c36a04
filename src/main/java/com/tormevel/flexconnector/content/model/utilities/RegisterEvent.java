/*
 * Request and response shapes for reporting a device event: Request carries an action and an event
 * string, and Response carries an integer result code.
 */
package com.tormevel.flexconnector.content.model.utilities;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * RegisterEvent Used to report a device event to the Control Server
 *
 */
public class RegisterEvent extends Model_Base {

    /**
     * An inner (non-static) class, so creating one needs an enclosing RegisterEvent, as in
     * event.new Request().
     */
    public class Request extends Model_Base {
        String action;
        String event;

        public void setAction(String action) {
            this.action = action;
        }

        public void setEvent(String event) {
            this.event = event;
        }
    }

    public class Response extends Model_Base {
        int result;

        public int getResult() {
            return result;
        }
    }
}
