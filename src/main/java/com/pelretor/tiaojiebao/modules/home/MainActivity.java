/*
 * Hosts the app's five tabs, each running its own activity inside a TabHost, plus an add button.
 * The button routes to login or to a new application, depending on whether a token is stored. Tabs
 * are built once the layout is applied, and finishing any tab's activity asks for confirmation
 * before the whole host finishes.
 */
package com.pelretor.tiaojiebao.modules.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.pelretor.tiaojiebao.Behaviors;
import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.app.AppApplication;
import com.pelretor.tiaojiebao.modules.main.EmptyActivity;
import com.pelretor.tiaojiebao.modules.main.HomePageActivity;
import com.pelretor.tiaojiebao.modules.main.MeActivity;
import com.pelretor.tiaojiebao.modules.main.application.ApplyActivity;
import com.pelretor.tiaojiebao.modules.main.application.MyApplyActivity;
import com.pelretor.tiaojiebao.modules.main.other.LawActivity;
import com.pelretor.util.S;

import cyrarex.android.activities.baseclasses.TabActivityBase;
import cyrarex.android.activities.extenders.ActivityBundleEventListenerBase;
import cyrarex.android.activities.extenders.ActivityCommonEventListenerBase;
import cyrarex.android.activities.extenders.IActivityExtender;
import cyrarex.android.activities.extenders.IPatternLayoutInfo;
import cyrarex.android.utilities.ExceptionUtil;
import cyrarex.android.utilities.event.EventArgs;
import cyrarex.android.utilities.event.StateEventArgs;

public class MainActivity extends TabActivityBase<IPatternLayoutInfo> {
    /**
     * 管理tabWidget
     */
    private TabWidget m_tabs;

    /**
     * Returns null until addUseTab has run, after the layout is applied.
     */
    public TabWidget getTabs() {
        return m_tabs;
    }

    private LinearLayout mBtnAdd;

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_main;
    }

    public void setCurrentTab(int index) {
        getTabHost().setCurrentTab(index);
    }

	/**
	 * The index must select the MyApplyActivity tab, which is index 1 given the order in
	 * addUseTab; any other tab's activity fails the cast with ClassCastException. The tab is
	 * switched first so that getCurrentActivity returns the newly shown one.
	 */
	public void setCurrentTab(int index, String searchContent) {
		getTabHost().setCurrentTab(index);
		MyApplyActivity activity = (MyApplyActivity) getCurrentActivity();
		activity.setSearchContent(searchContent);
	}
    
    
    public MainActivity() {
        forPreCreate().add(this, new ActivityBundleEventListenerBase() {

            @Override
            public void onEvent(IActivityExtender sender, StateEventArgs<Bundle> args) {

            }
        });

        // Runs after the layout is set, since addUseTab and findViewById need the inflated views.
        forPostApplyLayout().add(this, new ActivityBundleEventListenerBase() {

            @Override
            public void onEvent(IActivityExtender sender, StateEventArgs<Bundle> args) {
                addUseTab();
                mBtnAdd = (LinearLayout) findViewById(R.id.ll_add);
                mBtnAdd.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // An empty token, which is the default when none was stored, sends the
                        // user to login; LoginActivity writes KEY_TOKEN on success.
                        if (TextUtils.isEmpty((String) S.get(Constants.SPkeys.KEY_TOKEN, ""))) {
                            LoginActivity.comeToMe(getActivity());
                        } else {
                            ApplyActivity.launchMe(getActivity(), null);
                        }
                    }
                });
            }
        });

        forResume().add(this, new ActivityCommonEventListenerBase() {

            @Override
            public void onEvent(IActivityExtender sender, EventArgs args) {
            }
        });

        forDestroy().add(this, new ActivityCommonEventListenerBase() {
            @Override
            public void onEvent(IActivityExtender sender, EventArgs args) {

            }
        });

    }

    // 所有显示TabWidget
    private void addUseTab() {
        // android.R.id.tabs is the ID that TabHost requires for its tab widget.
        m_tabs = (TabWidget) findViewById(android.R.id.tabs);
        // The call order fixes tab indexes: 0 home, 1 case list (MyApplyActivity), 2 empty, 3 law,
        // 4 me. setCurrentTab relies on these numbers, and the tags are only identifiers that do
        // not match the content.
        addTab("Map", R.drawable.tab_homepage, R.string.tab_homepage, HomePageActivity.class);
        addTab("OrderList", R.drawable.tab_case, R.string.tab_case, MyApplyActivity.class);
        addTab("ShareCarspace", R.drawable.tab_empty, R.string.tab_empty, EmptyActivity.class);
        addTab("Law", R.drawable.tab_data, R.string.tab_data, LawActivity.class);
        addTab("AboutMe", R.drawable.tab_me, R.string.tab_me, MeActivity.class);
    }

    @Override
    public void finishFromChild(Activity child) {
        // Called when a tab's activity finishes. Instead of closing, it shows an exit prompt, and
        // the host finishes only from the dialog listener.
        Behaviors.confirmMessage(MainActivity.this, null, R.string.text_common_exit_remind,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MainActivity.this.finish();
                    }
                });
    }

    /**
     * 添加tab
     * 
     * @param tag
     *            标识
     * @param iconId
     *            图片id
     * @param nameId
     *            文字id
     * @param cls
     *            界面跳转
     */
    private void addTab(String tag, int iconId, int nameId, Class<?> cls) {
        TabHost tabHost = getTabHost();
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag);
        // The content is an Intent, so TabHost starts cls as an embedded activity for this tab.
        tabSpec.setContent(new Intent(this, cls));

        // The indicator is a fresh tab_main view for each tab, with the icon set as its background
        // and the title read from nameId.
        View view = AppApplication.getInstance().getCenters().getSystemServiceCenter().getLayoutInflater(this)
                .inflate(R.layout.tab_main, null);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        icon.setBackgroundResource(iconId);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(this.getResources().getString(nameId));
        LinearLayout rl = (LinearLayout) view.findViewById(R.id.ll);
        tabSpec.setIndicator(view);
        tabHost.addTab(tabSpec);
    }

    /**
     * Starts MainActivity without a result, unlike LoginActivity.comeToMe.
     */
    public static void comeToMe(Context context) {
        ExceptionUtil.assertArgumentNotNull(context, "context");
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }
}
