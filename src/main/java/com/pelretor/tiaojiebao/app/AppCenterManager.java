/*
 * Registers AppDataCenter next to the base centers and supplies AppPreferenceCenter as the
 * preference center. Once the base centers have initialized, it adds OverallBehaviorsRegister so
 * each activity gets its predefined pre-create steps. AppDataCenter is stored and looked up by its
 * class.
 */
package com.pelretor.tiaojiebao.app;

import cyrarex.android.app.ApplicationWithCenters;
import cyrarex.android.app.extend.ExtendedApplicationCenterManager;

public class AppCenterManager extends ExtendedApplicationCenterManager
{
	public AppCenterManager(ApplicationWithCenters app)
	{
		super(app);
	}
	
	@Override protected void registerCenters()
	{
		super.registerCenters();
		registerCenter(AppDataCenter.class, createDataCenter());
	}
	
	@Override
	public void initializeCenters() {
		super.initializeCenters();

		getGlobalOperationCenter().addActivityPredefinedProcessRegister(new OverallBehaviorsRegister()); // The predefined overall behaviors for activity.
	}
	
	@Override protected AppPreferenceCenter createPreferenceCenter()
	{
		return new AppPreferenceCenter(this);
	}
	@Override public AppPreferenceCenter getPreferenceCenter()
	{
		// The cast holds because createPreferenceCenter returns an AppPreferenceCenter.
		return (AppPreferenceCenter)super.getPreferenceCenter();
	}
	
	protected AppDataCenter createDataCenter()
	{
		return new AppDataCenter(this);
	}
	public AppDataCenter getDataCenter()
	{
		return retrieveCenter(AppDataCenter.class);
	}
}
