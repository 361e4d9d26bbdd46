package com.teldatro.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatro.linkage_recyclerview.LinkageRecyclerView;

/**
 * The linkage list of the patrol check screen: a LinkageRecyclerView whose right list carries swipe
 * menus (openSwipeMenu) and whose fixed search field reports to an ICallBack.
 */
public class LinkageRecyclerMenuView extends LinkageRecyclerView {

    /** The host's answers to this view: a template switch and a typed search. */
    public interface ICallBack {
        void onSwitchTemplate();

        void onSearch(String searchText);
    }

    private ICallBack mCallBack;

    public LinkageRecyclerMenuView(@NonNull Context context) {
        super(context);
    }

    public LinkageRecyclerMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickListener(ICallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected void onSearchTextChanged(String text) {
        if (mCallBack != null) {
            mCallBack.onSearch(text);
        }
    }
}
