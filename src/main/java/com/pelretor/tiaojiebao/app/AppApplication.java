/*
 * Application subclass that swaps in AppCenterManager as its center manager and writes app-wide
 * feature settings during pre-initialization. The getters narrow the base class's return types by
 * casting, so callers reach AppCenterManager and its data center without casts of their own.
 */
package com.pelretor.tiaojiebao.app;

import android.net.Uri;

import cyrarex.android.FeatureSettings;
import cyrarex.android.app.extend.ExtendedApplicationWithCenters;

public class AppApplication extends ExtendedApplicationWithCenters
{
	public static AppApplication getInstance()
	{
		return (AppApplication)ExtendedApplicationWithCenters.getInstance();
	}
	
	@Override public AppCenterManager getCenters()
	{
		// The cast holds because createCenterManager is overridden to build an AppCenterManager.
		return (AppCenterManager)super.getCenters();
	}
	
	@Override protected AppCenterManager createCenterManager()
	{
		return new AppCenterManager(this);
	}
	
	@Override protected void preInitialized()
	{
		super.preInitialized();
		assignFeatureSettings();
	}
	
	private void assignFeatureSettings()
	{
		FeatureSettings.value().Log_DefaultCaterogy = "petmanager";
		FeatureSettings.value().Log_LevelLimit = 500;
		FeatureSettings.value().ImageCache_ProviderContentUri = new Uri.Builder().scheme("content").authority("pelretor.parkingsys.imagecache").build();
		FeatureSettings.value().ImageCache_PhysicalStorage = "ParkingSys/caches/images";
	}
}
