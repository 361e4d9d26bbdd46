/*
 * Builds a reusable statistics view: construction inflates a shared frame holding title, subtitle,
 * selector, loading, error and empty parts, then fills its content stub with the layout the
 * subclass names. Subclasses render data through update, and loadNetData shows the loading overlay
 * before delegating the fetch to the listener given to setListener. The showLoading, showError and
 * showEmpty methods each first hide all three overlays through showContent, so at most one overlay
 * is visible afterwards. Retry is opt-in: addClickListeners makes the error and empty views rerun
 * loadNetData.
 */
package com.teldatro.lib_data_statistics.wiget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teldatro.lib_data_statistics.R;
import com.teldatro.listener.BaseMemberNetListener;
import com.teldatro.utils.DeviceUtils;

public abstract class BaseDataStatisticView<T> {

    public View getRoot() {
        return rootView;
    }

    /**
     * Root of the shared frame, set once in the constructor; it is inflated without a parent, so
     * it appears only after a caller adds it to a view hierarchy.
     */
    private View rootView;

    public Context mContext;

    /**
     * Consulted by loadNetData; while it is null, loadNetData does nothing, not even show the
     * loading overlay.
     */
    protected BaseMemberNetListener mListener;

    private LayoutInflater inflater;

    private TextView mTitleTv;

    private TextView mSubTitleTv;

    private TextView mTvSelectType;

    private FrameLayout mLoadingFl;

    private FrameLayout mContentFl;

    private FrameLayout mTitleFl;

    private TextView mErrorTv;

    private TextView mNoneTv;

    /**
     * intLayout runs during construction, so the subclass's provideLayoutResourceID executes
     * before the subclass's own field initializers and constructor body; its result must not
     * depend on subclass instance fields.
     */
    public BaseDataStatisticView(Context context){
        this.mContext = context;
        intLayout();
    }

    private void intLayout() {
        // A layout id of 0 means no content layout, so construction fails with
        // NullPointerException before anything is inflated.
        if (provideLayoutResourceID() != 0) {
            inflater = LayoutInflater.from(mContext);
            // With a null parent the root gets no layout params here; setMarginTop is what later
            // assigns some.
            rootView = inflater.inflate(R.layout.base_data_statistics_view,null);
        } else {
            throw new NullPointerException("BaseDataStatisticView :provideLayoutResourceID is null");
        }
        mTitleTv = rootView.findViewById(R.id.view_title_tv);
        mSubTitleTv = rootView.findViewById(R.id.view_subtitle_tv);
        mTvSelectType = rootView.findViewById(R.id.tv_select_type);
        mLoadingFl = rootView.findViewById(R.id.view_base_member_report_net_loading_fl);
        mContentFl = rootView.findViewById(R.id.view_base_member_report_net_content_fl);
        mErrorTv = rootView.findViewById(R.id.view_base_member_report_net_retry_tv);
        mNoneTv = rootView.findViewById(R.id.view_base_member_report_net_none_tv);
        mTitleFl = rootView.findViewById(R.id.view_base_member_report_net_title_fl);

        ViewStub contentVs = rootView.findViewById(R.id.view_base_member_report_net_content_vs);
        contentVs.setLayoutResource(provideLayoutResourceID());
        contentVs.inflate();
        // Once inflated, the stub has left the tree, and visibility set on it is forwarded to the
        // inflated content view.
        contentVs.setVisibility(View.VISIBLE);
    }

    protected abstract void initialize();

    public abstract void onDestroy();


    protected abstract int provideLayoutResourceID();

    protected TextView getSelectTypeTv() {
        return mTvSelectType;
    }

    public void setSelectTypeTitle(String text) {
        mTvSelectType.setText(text);
    }

    public void setArrowImgDown() {
        mTvSelectType.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_wj_arrow_down,0);
    }

    public void setArrowImgUp() {
        mTvSelectType.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_wj_arrow_up,0);
    }

    public void setSelectTypeTvVisible(int visible) {
        mTvSelectType.setVisibility(visible);
    }

    public void setSubTitleTvVisible(int visible) {
        mSubTitleTv.setVisibility(visible);
    }

    /**
     * Hides only the error, loading and empty overlays; the content frame itself is never touched
     * by this class.
     */
    public void showContent() {
        mErrorTv.setVisibility(View.GONE);
        mLoadingFl.setVisibility(View.GONE);
        mNoneTv.setVisibility(View.GONE);
    }

    public void showLoading() {
        showContent();
        mLoadingFl.setVisibility(View.VISIBLE);
    }

    public void showError() {
        showContent();
        mErrorTv.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        showContent();
        mNoneTv.setVisibility(View.VISIBLE);
    }

    public abstract void update(T data);

    /**
     * Nothing here hides the loading overlay again; a later showContent, showError or showEmpty
     * call is what clears it.
     */
    public void loadNetData() {
        if (mListener != null) {
            showLoading();
            mListener.loadData();
        }
    }

    /**
     * 设置这个view距离上面的位置
     * @param top
     */
    public void setMarginTop(int top){
        // Replaces any existing layout params with full width and wrap-content height; top is in
        // dp and is converted to pixels through DeviceUtils.dp2px.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, DeviceUtils.dp2px(mContext, top), 0, 0);
        if(null != rootView){
            rootView.setLayoutParams(lp);
        }
    }

    /**
     * A view holds one click listener, so this replaces the retry handler from addClickListeners,
     * or is replaced by it; the later call wins.
     */
    public void setClickErrorListener(View.OnClickListener mErrorClickListener) {
        mErrorTv.setOnClickListener(mErrorClickListener);
    }

    public void setClickEmptyListener(View.OnClickListener mEmptyClickListener) {
        mNoneTv.setOnClickListener(mEmptyClickListener);
    }

    /**
     * Both handlers just rerun loadNetData, so a tap does nothing while mListener is null.
     */
    public void addClickListeners() {
        mErrorTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNetData();
            }
        });

        mNoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNetData();
            }
        });
    }

    public void setListener(BaseMemberNetListener listener) {
        this.mListener = listener;
    }

    protected abstract Object getThisChildObject();


    protected void showTitle(boolean isShow) {
        mTitleFl.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    protected void setTitle(String title) {
        mTitleTv.setText(title);
    }
}
