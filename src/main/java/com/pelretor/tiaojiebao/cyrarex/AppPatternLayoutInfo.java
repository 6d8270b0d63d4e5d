/*
 * Builds an activity's screen from a shared pattern layout: a header with left, title and right
 * slots, and a body that receives the activity's own layout. The framework sets the target
 * activity first. It then calls createLayoutFiller, which records the body layout and gets an
 * inflater for that activity. applyLayoutPattern inflates the pattern and fills each slot.
 * getInflater returns null until createLayoutFiller has run, so the create methods depend on that
 * order. Subclasses change a slot by overriding its create method or getPatternLayoutResId.
 */
package com.pelretor.tiaojiebao.cyrarex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.app.AppApplication;

import cyrarex.android.activities.extenders.IActivityExtender;
import cyrarex.android.activities.extenders.IPatternLayoutInfo;
import cyrarex.android.activities.process.ActivityLayoutFillerBase;

public class AppPatternLayoutInfo extends ActivityLayoutFillerBase implements IPatternLayoutInfo {

    public AppPatternLayoutInfo() {
    }

    private IActivityExtender targetActivity;

    @Override
    public IActivityExtender getTargetActivity() {
        return targetActivity;
    }

    @Override
    public void setTargetActivity(IActivityExtender activity) {
        targetActivity = activity;
    }

    @Override
    public AppPatternLayoutInfo createLayoutFiller(Integer specificLayoutResId, IPatternLayoutInfo layoutInfo) {
        // Needs setTargetActivity to have run already, because the inflater is fetched for the
        // target's activity; returning this lets one instance act as both the layout info and the
        // filler.
        specificLayout = specificLayoutResId;
        inflater = AppApplication.getInstance().getCenters().getSystemServiceCenter().getLayoutInflater(getTargetActivity().getActivity());
        return this;
    }

    private Integer specificLayout;

    @Override
    protected Integer getSpecificLayoutResId() {
        return specificLayout;
    }

    @Override
    protected AppPatternLayoutInfo getLayoutInfo() {
        return this;
    }

    private LayoutInflater inflater;

    @Override
    protected LayoutInflater getInflater() {
        return inflater;
    }

    protected int getPatternLayoutResId() {
        return R.layout.pattern_activity_default;
    }

    @Override
    protected final View applyLayoutPattern() {
        // Inflated with no container, so the pattern becomes the root view; fillPattern is skipped
        // when inflation yields null.
        View ret = inflatViewIntoOptionalContainer(getPatternLayoutResId(), null);
        if (ret != null) {
            fillPattern(ret);
        }
        return ret;
    }

    protected void fillPattern(View pattern) {
        // 左侧导航
        FrameLayout navLeft = retrieveViewById(pattern, R.id.pattern_header_left);
        if (navLeft != null) {
            // A null view from a create method hides the slot with GONE, so the header lays out
            // without it; a non-null view is added and the slot made visible. The right and title
            // slots follow the same rule.
            View v = createLeftNavigation(navLeft);
            if (v == null) {
                navLeft.setVisibility(View.GONE);
            } else {
                navLeft.setVisibility(View.VISIBLE);
                navLeft.addView(v);
            }
        }

        // 右测导航
        FrameLayout navRight = retrieveViewById(pattern, R.id.pattern_header_right);
        if (navRight != null) {
            View v = createRightNavigation(navRight);
            if (v == null) {
                navRight.setVisibility(View.GONE);
            } else {
                navRight.setVisibility(View.VISIBLE);
                navRight.addView(v);
            }
        }

        // 标题
        FrameLayout title = retrieveViewById(pattern, R.id.pattern_header_title);
        if (title != null) {
            View v = createTitle(title);
            if (v == null) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                title.addView(v);
            }
        }

        // body
        Integer contentResId = getSpecificLayoutResId();
        // With no specific layout the body stays as the pattern defines it; otherwise the
        // activity's layout is inflated into pattern_body.
        if (contentResId != null) {
            ViewGroup body = retrieveViewGroupById(pattern, R.id.pattern_body);
            if (body != null) {
                inflatViewIntoOptionalContainer(contentResId, body);
            }
        }
    }

    public View createLeftNavigation(FrameLayout layout) {
        // Inflated with attachToRoot false, so fillPattern does the adding; the listener sits on
        // the whole slot, so a tap anywhere in it finishes the target activity.
        ImageView ret = (ImageView)getInflater().inflate(R.layout.part_pattern_header_nav, layout, false);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTargetActivity().getActivity().finish();
            }
        });
        return ret;
    }

    public View createRightNavigation(FrameLayout layout) {
        // Returning null makes fillPattern hide the right slot unless a subclass overrides this
        // method.
        return null;
    }

    public View createTitle(FrameLayout layout) {
        TextView ret = (TextView)getInflater().inflate(R.layout.part_pattern_header_title, layout, false);
        // When the activity reports no name resource, the title view is still returned without
        // text, so the slot stays visible but empty.
        Integer titleResId = targetActivity.getNameResId();
        if (titleResId != null) {
            ret.setText(titleResId);
            ret.setTextColor(targetActivity.getActivity().getResources().getColor(R.color.pattern_title_fg));
        }
        return ret;
    }
}
