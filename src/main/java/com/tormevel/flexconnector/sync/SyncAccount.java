/*
 * Each call returns a new Account with the fixed name and type. Account equality compares name and
 * type, so repeated calls identify the same account.
 */
package com.tormevel.flexconnector.sync;

import android.accounts.Account;

/**
 * The account the sync adapter syncs for.
 */
public class SyncAccount {

	public static final String ACCOUNT_TYPE = "com.tormevel.flexconnector.syncmaster";
	public static final String ACCOUNT_NAME = "FlexConnector";

	public static Account GetAccount() {
		return new Account(ACCOUNT_NAME, ACCOUNT_TYPE);
	}
}
