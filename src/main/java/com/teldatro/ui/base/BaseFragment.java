package com.teldatro.ui.base;

import android.view.View;

import com.teldatro.framework.network.NetUtils;

/**
 * Base fragment for screens that build their own view in onCreateView (ViewBinding), so no layout
 * id is given to BaseChangeFragment. Like the base activities it declares the network hooks and
 * is the click listener of its views.
 */
public abstract class BaseFragment extends BaseChangeFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public abstract void onNetConnected(NetUtils.NetType type);

    public abstract void onNetDisconnected();
}
