/*
 * Callback with one method that receives the outcome of a login as a Boolean.
 */
package com.tormevel.utilities;

/**
 * Told the outcome of a login.
 */
public interface Interface_LoginComplete {

	void loginResult(Boolean result);
}
