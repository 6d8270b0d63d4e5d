/*
 * Holds app-wide session state: the entry intent, a loaded flag that OverallBehaviorsRegister
 * checks before letting any activity but SplashActivity open, and a logout that drops stored
 * credentials. Its initialize seeds the shared network flag.
 */
package com.pelretor.tiaojiebao.app;

import android.content.Intent;

import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.MiscHelpers;
import com.pelretor.util.S;

import cyrarex.android.app.ApplicationCenterBase;

public class AppDataCenter extends ApplicationCenterBase {
	
	public AppDataCenter(AppCenterManager app) {
		super(app);
	}

	private Intent initialIntent;
	public Intent getInitialIntent() {
		return this.initialIntent;
	}
	public void setInitialIntent(Intent value) {
		this.initialIntent = value;
	}
	
	/**
	 * Starts false, so every non-splash activity is sent to SplashActivity until setLoaded(true)
	 * is called.
	 */
	private boolean loaded;
	public boolean isLoaded() {
		return this.loaded;
	}
	public void setLoaded(boolean value) {
		this.loaded = value;
	}

	@Override
	public void initialize() {
		super.initialize();
		MiscHelpers.NETWORK_CONNECT = MiscHelpers.IsNetWorkConnect(getApplication().getApplicationContext());
	}
	
	/**
	 * Forgets the stored user and token, so every screen reads the user as logged out.
	 */
	public void logout() {
		S.remove(Constants.SPkeys.KEY_USER);
		S.remove(Constants.SPkeys.KEY_TOKEN);
	}
}
