/*
 * Adapter for the primary (left) list of a linked two-list view: it keeps the grouped items and a
 * parallel list of their headers, and hands inflation and binding to an
 * ILinkagePrimaryAdapterConfig. The item count comes from the headers while binding reads the
 * items, so both lists must stay the same length. Each bound row gets a LeftTouchListener that
 * posts messages to this adapter's Handler, and handleMessage turns those messages into
 * OnLinkageListener click, double-click or long-press calls carrying the row position.
 */
package com.teldatro.linkage_recyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.linkage_recyclerview.adapter.viewholder.LinkagePrimaryViewHolder;
import com.teldatro.linkage_recyclerview.bean.BaseGroupedItem;
import com.teldatro.linkage_recyclerview.contract.ILinkagePrimaryAdapterConfig;
import com.teldatro.linkage_recyclerview.listeners.LeftTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @param <T> 分组数据类型
 */
public class LinkagePrimaryAdapter<T extends BaseGroupedItem> extends RecyclerView.Adapter<LinkagePrimaryViewHolder> implements Handler.Callback {

    public interface OnLinkageListener {

        void onClickItem(int position);

        void onDoubleClickItem(int position);

        void onLongClickItem(int position);

        void onSearchClick();

    }

    /**
     * item视图模式：默认
     */
    public final static int MODEL_DEFAULT = 0;

    /**
     * item视图模式：简单
     */
    public final static int MODEL_SIMPLE = 1;

    /**
     * item视图模式：右侧功能
     */
    public final static int MODEL_RIGHT_FUNCTION = 11;

    /**
     * item视图模式：右侧简单
     */
    public final static int MODEL_RIGHT_SIMPLE = 10;

    /**
     * item视图模式：简单卡片模式
     */
    public final static int MODEL_RIGHT_SIMPLE_CARD = 12;

    private static final String TAG = "LinkagePrimaryAdapter";

    /**
     * The Handler uses this adapter as its callback, so messages posted by each row's
     * LeftTouchListener arrive in handleMessage on the looper of the thread that built the
     * adapter.
     */
    private Handler mHandler = new Handler(this);

    //条目标题
    private List<String> mStrings = new ArrayList<>();

    //业务数据模型
    private List<T> mDatas = new ArrayList<>();

    private final ILinkagePrimaryAdapterConfig mConfig;

    private final OnLinkageListener mLinkageListener;

    /**
     * Starts at 0, so the first row counts as selected until setSelectedPosition is called.
     */
    private int mSelectedPosition;

    public List<String> getStrings() {
        return mStrings;
    }

    public List<T> getItems() {
        return mDatas;
    }

    public ILinkagePrimaryAdapterConfig getConfig() {
        return mConfig;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        mSelectedPosition = selectedPosition;
        // Rebinding every row updates both the old and the new highlighted row, since each bind
        // compares its position with this field.
        notifyDataSetChanged();
    }

    /**
     * 初始化数据：业务数据和条目标题
     *
     * @param datas 业务数据
     */
    public void initData(List<T> datas) {
        mStrings.clear();
        // The caller's list is kept by reference, while the headers are copied once, so later
        // changes to that list only reach mStrings after another initData call.
        this.mDatas = datas;
        mStrings.clear();
        for (T data : datas) {
            mStrings.add(data.header);
        }
        notifyDataSetChanged();
    }


    public LinkagePrimaryAdapter(List<T> datas, ILinkagePrimaryAdapterConfig config, OnLinkageListener adapterListener) {
        Log.i(TAG, "datas: " + datas);
        // A null or empty list leaves both default empty lists in place, giving an item count of
        // 0.
        if (datas != null && datas.size() > 0) {
            mDatas = datas;
            if (mStrings == null) {
                mStrings = new ArrayList<>();
            }
            mStrings.clear();
            for (T data : datas) {
                mStrings.add(data.header);
            }
        }
        mConfig = config;
        mLinkageListener = adapterListener;
    }

    @Override
    public LinkagePrimaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The config gets the context before its layout id is read and before the view holder is
        // built from it.
        mConfig.setContext(context);
        View itemView = LayoutInflater.from(context).inflate(mConfig.getLayoutId(), parent, false);
        return new LinkagePrimaryViewHolder(itemView, mConfig);
    }


    @Override
    public void onBindViewHolder(LinkagePrimaryViewHolder holder, int position) {
        holder.getLayout().setSelected(true);
        // The binding position both picks the data item and is compared with mSelectedPosition,
        // while the raw position is also passed to the config.
        int adapterPosition = holder.getBindingAdapterPosition();
        T data = mDatas.get(adapterPosition);
        mConfig.onBindViewHolder(holder, adapterPosition == mSelectedPosition, data, position);

        //左侧联动
        holder.itemView.setOnTouchListener(new LeftTouchListener(holder.itemView.getContext(), mHandler, adapterPosition) {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return super.onTouch(v, event);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Count comes from the headers, so mDatas must hold at least as many items or the lookup
        // in onBindViewHolder goes out of range.
        return mStrings.size();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 单击
            case 65793:
                if (mLinkageListener != null) {
                    // The position travels in msg.obj as a boxed Integer and is unboxed by this
                    // cast.
                    int position = (int) msg.obj;
                    mLinkageListener.onClickItem(position);
                }
                break;
            // 双击
            case 65794:
                if (mLinkageListener != null) {
                    int position = (int) msg.obj;
                    mLinkageListener.onDoubleClickItem(position);
                }
                break;
            // 长按
            case 65795:
                if (mLinkageListener != null) {
                    int position = (int) msg.obj;
                    mLinkageListener.onLongClickItem(position);
                }
                break;
        }
        // Returns true for every message, including codes that match no case, which are consumed
        // without action.
        return true;
    }

    public void setModelType(int modelType) {
        // With no config this does nothing; otherwise the mode is stored in the config and all
        // rows are rebound.
        if (mConfig != null) {
            mConfig.setModelType(modelType);
            notifyDataSetChanged();
        }
    }
}
