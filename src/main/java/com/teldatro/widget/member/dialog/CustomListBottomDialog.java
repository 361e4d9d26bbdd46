/*
 * Abstract bottom dialog that shows a vertical list between confirm and cancel labels. Subclasses
 * supply the row layout, bind each row and decide what the two labels do. The constructor relies
 * on mView and mContext being ready once super(context) returns. It finds the four views in mView
 * and builds a KingRecyclerViewAdapter whose per-row callback forwards to bindAdapterData.
 * Subclasses fill rows through the protected mAdapter.
 */
package com.teldatro.widget.member.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.lib_common.R;
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter;
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem;
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder;

public abstract class CustomListBottomDialog<T>  extends SelectDownDialog{

    TextView mConfirmTv;
    TextView mTitleTv;
    TextView mCancelTv;
    RecyclerView mListRv;

    protected KingRecyclerViewAdapter<T> mAdapter;

    public CustomListBottomDialog(Context context) {
        super(context);
        mConfirmTv =mView.findViewById(R.id.item_custom_list_confirm_tv);
        mTitleTv =mView.findViewById(R.id.item_custom_list_title_tv);
        mCancelTv =mView.findViewById(R.id.item_custom_list_cancel_tv);
        mListRv =mView.findViewById(R.id.item_custom_list_list_rv);

        // getRecyclerLayoutId runs inside this constructor, before any subclass field
        // initializers, so implementations must not depend on their own instance fields.
        mAdapter = new KingRecyclerViewAdapter<>(mContext, getRecyclerLayoutId(), new SingleItem<T>() {
            @Override
            public void bindData(BaseRecyclerViewHolder holder, T data, int position) {
                bindAdapterData(holder,data,position);
            }
        });
        mListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mListRv.setAdapter(mAdapter);

        // Confirm and cancel only forward to the abstract handlers; no dismiss happens here, so
        // subclasses must close the dialog themselves if needed.
        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickConfirm();
            }
        });

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCancel();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_cusom_list_bottom;
    }


    protected abstract void clickConfirm();

    protected abstract void clickCancel();

    protected abstract int getRecyclerLayoutId();

    /**
     * Called by the adapter for each row it binds, with position being that row's index in the
     * adapter data.
     */
    protected abstract void bindAdapterData(BaseRecyclerViewHolder holder, T data, int position);

}
