/*
 * Shows a full-screen splash and marks the app data as loaded in a background task. Four seconds
 * after that task succeeds, it moves on to an optional destination intent or, if there is none, to
 * MainActivity. comeToMe parks the destination in the static pendingDestination, the instance
 * copies it into destination before its layout is applied, and the handler clears the static copy
 * when it fires. The constructor registers all listeners and result handlers, and leaving the
 * screen drops the pending message.
 */
package com.pelretor.tiaojiebao.modules.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.pelretor.tiaojiebao.MiscHelpers;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.app.AppApplication;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;
import com.pelretor.tiaojiebao.cyrarex.AppTaskBase;

import cyrarex.android.activities.baseclasses.NormalActivityBase;
import cyrarex.android.activities.extenders.ActivityBundleEventListenerBase;
import cyrarex.android.activities.extenders.ActivityCommonEventListenerBase;
import cyrarex.android.activities.extenders.ActivityResultHandlerListenerBase;
import cyrarex.android.activities.extenders.IActivityExtender;
import cyrarex.android.activities.extenders.IActivityRenderingExtension;
import cyrarex.android.activities.extenders.IRenderTypeInfo;
import cyrarex.android.utilities.ExceptionUtil;
import cyrarex.android.utilities.event.EventArgs;
import cyrarex.android.utilities.event.StateEventArgs;

/**
 * 起始界面
 */
public class SplashActivity extends NormalActivityBase<AppPatternLayoutInfo> {
	/**
	 * Static so that it carries the intent from comeToMe to the new instance; only one destination
	 * can be pending at a time.
	 */
	private static Intent pendingDestination;
	private Intent destination;
	/**
	 * Built while the activity is constructed, so handleMessage runs on the main thread's looper.
	 * Any message, whatever its content, triggers the move on.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			pendingDestination = null;
			if (destination == null) {
				MainActivity.comeToMe(getActivity());
			} else {
				startActivity(destination);
			}
			finish();
		}
	};

	/**
	 * 加载SplashActivity
	 *
	 * @param context 上下文
	 * @param destination 目的地
	 */
	public static void comeToMe(Context context, Intent destination) {
		ExceptionUtil.assertArgumentNotNull(context, "context");
		Intent intent = new Intent(context, SplashActivity.class);
		// Needed when the context is not an Activity, since the splash is then started outside any
		// existing task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		pendingDestination = destination;
		context.startActivity(intent);
	}

	@Override
	public Integer getLayoutResId() {
		return R.layout.activity_splash;
	}

	public SplashActivity() {
		forPreCreate().add(this, new ActivityBundleEventListenerBase() {
			@Override
			public void onEvent(IActivityExtender sender, StateEventArgs<Bundle> args) {
				// Runs before the layout is applied, so the network flag is set and the window is
				// full-screen before anything is drawn.
				MiscHelpers.NETWORK_CONNECT = MiscHelpers.IsNetWorkConnect(SplashActivity.this);//判断网络是否连接
				//应用全屏
				getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		});
		forPreApplyLayout().add(this, new ActivityBundleEventListenerBase() {
			@Override
			public void onEvent(IActivityExtender sender, StateEventArgs<Bundle> args) {
				destination = pendingDestination;
			}
		});
		forDestroy().add(this, new ActivityCommonEventListenerBase() {
			@Override
			public void onEvent(IActivityExtender sender, EventArgs args) {
				// A splash left before its wait is over opens nothing.
				handler.removeCallbacksAndMessages(null);
				finish();
			}
		});
		// A RESULT_OK for any request code leads to MainActivity; the RESULT_CANCELED handler
		// below only closes the splash.
		registerResultHandler(this, new ActivityResultHandlerListenerBase(null, Activity.RESULT_OK) {
			@Override
			protected void handleActivityResult(IActivityExtender activity, int requestCode, int resultCode, Intent data) {
				MainActivity.comeToMe(SplashActivity.this);
				finish();
			}
		});
		registerResultHandler(this, new ActivityResultHandlerListenerBase(null, Activity.RESULT_CANCELED) {
			@Override
			protected void handleActivityResult(IActivityExtender activity, int requestCode, int resultCode, Intent data) {
				finish();
			}
		});

	}

	@Override
	protected IActivityRenderingExtension.StatusListenerRegisterBase render(boolean refresh, IRenderTypeInfo displayType) {
		// Each render call starts a new InitialDataTask and so schedules another delayed move.
		initData();
		return null;
	}

	private void initData() {
		new InitialDataTask().execute();
	}

	private class InitialDataTask extends AppTaskBase<Void, Void> {
		protected InitialDataTask() {
			super(SplashActivity.this);
		}

		@Override
		protected Void doExecute() throws Exception {
			AppApplication.getInstance().getCenters().getDataCenter().setLoaded(true);
			return null;
		}

		@Override
		protected void onExecuteOk(Void result) {
			// The thread only posts a message delayed by 4000 ms and then ends. The handler keeps
			// the wait, so removing its messages in the destroy listener cancels it.
			new Thread(new Runnable() {
				@Override
				public void run() {
					Message msg = Message.obtain();
					handler.sendMessageDelayed(msg, 4000);
				}
			}).start();
		}
	}
}
