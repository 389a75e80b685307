package com.nortezo.pkz_jwa_sps.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.Serializable;

/**
 * Base for the app's fragments, the fragment side of BaseActivity: inflates getLayoutId(), binds
 * the views, then runs initView, initData and initListener in that order.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    /**
     * 设置根布局资源
     */
    protected abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化data
     */
    protected void initData() {
    }

    /**
     * 设置监听
     */
    protected void initListener() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 实体传值, under the same "bundle_view" key BaseActivity reads back.
     */
    public void openActivityWithSerializable(Class<?> cls, Serializable bundleView) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundleView != null) {
            intent.putExtra("bundle_view", bundleView);
        }
        startActivity(intent);
    }
}
