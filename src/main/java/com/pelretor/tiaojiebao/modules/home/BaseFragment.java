/*
 * Base for fragments that supply a layout id and two setup hooks: onCreateView inflates and binds
 * the layout, then calls initView and initData in that order, and onDestroyView releases the
 * binding.
 */
package com.pelretor.tiaojiebao.modules.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * One Gson per fragment, for subclasses to parse responses with.
     */
    protected Gson gson = new Gson();

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Inflates getLayoutId() and binds it before initView, so @BindView fields are set there;
     * initData runs last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so they stop holding the destroyed view hierarchy.
        unbinder.unbind();
    }
}
