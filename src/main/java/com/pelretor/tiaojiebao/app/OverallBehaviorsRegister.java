/*
 * Installs a pre-create step on each activity that locks it to portrait. Unless the activity is
 * SplashActivity, that step also sends the user to SplashActivity and finishes the activity while
 * AppDataCenter reports the data as not loaded.
 */
package com.pelretor.tiaojiebao.app;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.pelretor.tiaojiebao.modules.home.SplashActivity;

import cyrarex.android.activities.extenders.ActivityBundleEventListenerBase;
import cyrarex.android.activities.extenders.IActivityExtender;
import cyrarex.android.activities.extenders.IActivityPredefinedProcessRegister;
import cyrarex.android.utilities.event.StateEventArgs;

public class OverallBehaviorsRegister implements IActivityPredefinedProcessRegister {
	@Override
	public void registerPredefinedProcess(final IActivityExtender activity) {
		activity.forPreCreate().add(activity, new ActivityBundleEventListenerBase() {
			@Override
			public void onEvent(IActivityExtender sender, StateEventArgs<Bundle> args) {
				// For Activity: Prohibit rotation
				activity.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				
				// For Activity: data initialization, otherwise, redirect to the splash activity.
				checkEntryPoint(activity);
			}
		});
	}
	
	private void checkEntryPoint(IActivityExtender act) {
		// SplashActivity is skipped so that redirecting to it cannot trigger another redirect in a
		// loop.
		if (act.getActivity() instanceof SplashActivity) {
			return;
		}
		AppDataCenter dataCenter = AppApplication.getInstance().getCenters().getDataCenter();
		if (!dataCenter.isLoaded()) {
			SplashActivity.comeToMe(act.getActivity(), act.getActivity().getIntent());
			// Finishing stops the activity that was being created; its intent travels with the
			// redirect instead.
			act.getActivity().finish();
		}
	}
}
