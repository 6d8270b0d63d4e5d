/*
 * Shows the installed app version on an about screen. initView puts the result of getVersion into
 * the version label, and launchMe starts the screen from any given context.
 */
package com.pelretor.tiaojiebao.modules.main.other;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;

import cyrarex.android.utilities.ExceptionUtil;

/**
 * 关于页
 * 
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        return new AppPatternLayoutInfo();
    }

    @Override
    protected void initView()
    {
        mTvVersion.setText(getVersion());
    }

    public String getVersion()
    {
        // Reads versionName for this app's own package, with flags 0, and puts a fixed label in
        // front of it. Any failure is printed and null is returned, which leaves the label showing
        // no text.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            return "东方调解公众版v" + version;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    public Integer getNameResId() {
        return R.string.title_about;
    }

    public static void launchMe(Context context)
    {
        ExceptionUtil.assertArgumentNotNull(context, "context");

        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

}
