/*
 * Bound service that gives the framework an account authenticator for the sync account type.
 * onCreate builds one Authenticator per service instance, and onBind returns its binder. The
 * authenticator answers addAccount and confirmCredentials with null and throws
 * UnsupportedOperationException for every other request. It never serves a token, a label, a
 * feature check or a credential update.
 */
package com.tormevel.flexconnector.sync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * The account type of SyncAccount, so that the sync framework can run the sync adapter for it. The
 * account holds no credentials: the app adds it itself, nothing signs in through it.
 */
public class AuthenticatorService extends Service {

	private Authenticator authenticator;

	@Override
	public void onCreate() {
		authenticator = new Authenticator(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return authenticator.getIBinder();
	}

	/**
	 * A static nested class, so it keeps no reference to the service other than the context handed
	 * to its superclass.
	 */
	static class Authenticator extends AbstractAccountAuthenticator {

		Authenticator(Context context) {
			super(context);
		}

		@Override
		public Bundle editProperties(AccountAuthenticatorResponse r, String s) {
			throw new UnsupportedOperationException();
		}

		@Override
		public Bundle addAccount(AccountAuthenticatorResponse r, String s, String s2, String[] strings, Bundle bundle) {
			return null;
		}

		@Override
		public Bundle confirmCredentials(AccountAuthenticatorResponse r, Account account, Bundle bundle) {
			return null;
		}

		@Override
		public Bundle getAuthToken(AccountAuthenticatorResponse r, Account account, String s, Bundle bundle) {
			throw new UnsupportedOperationException();
		}

		@Override
		public String getAuthTokenLabel(String s) {
			throw new UnsupportedOperationException();
		}

		@Override
		public Bundle updateCredentials(AccountAuthenticatorResponse r, Account account, String s, Bundle bundle) {
			throw new UnsupportedOperationException();
		}

		@Override
		public Bundle hasFeatures(AccountAuthenticatorResponse r, Account account, String[] strings) {
			throw new UnsupportedOperationException();
		}
	}
}
