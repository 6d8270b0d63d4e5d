/*
 * Preference center for this app, adding nothing to the base PreferenceCenter, and built by
 * AppCenterManager.
 */
package com.pelretor.tiaojiebao.app;

import cyrarex.android.app.extend.PreferenceCenter;

public class AppPreferenceCenter extends PreferenceCenter
{
	public AppPreferenceCenter(AppCenterManager app)
	{
		super(app);
	}
}
