/*
 * Abstract base for a statistics card. It inflates a shared frame that holds a title, a subtitle,
 * a selector label and loading, error and empty overlays, then fills a ViewStub in that frame with
 * the subclass layout and binds the subclass's annotated views with ButterKnife. Subclasses supply
 * the layout id and the object to bind, and render data of type T in update. A
 * BaseMemberNetListener set through setListener drives loading: loadNetData shows the loading
 * overlay and then asks the listener to load, and callers switch overlays afterwards with the show
 * methods.
 */
package com.teldatro.lib_distribution_center.wiget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldatro.lib_distribution_center.R;
import com.teldatro.listener.BaseMemberNetListener;
import com.teldatro.utils.DeviceUtils;

public abstract class BaseDataStatisticView<T> {

    public Context mContext;
    private View rootView;
    private LayoutInflater inflater;
    private TextView mTitleTv;
    private TextView mSubTitleTv;
    private TextView mTvSelectType;
    private FrameLayout mLoadingFl;

    private FrameLayout mContentFl;

    private TextView mErrorTv;
    private TextView mNoneTv;

    protected BaseMemberNetListener mListener;
    private FrameLayout mTitleFl;

    protected abstract int provideLayoutResourceID();

    protected abstract void initialize();

    protected abstract Object getThisChildObject();

    public abstract void onDestroy();

    public abstract void update(T data);

    public View getRoot() {
        return rootView;
    }

    /**
     * Layout setup runs from the constructor, so provideLayoutResourceID and getThisChildObject
     * are called before any subclass constructor body has run. Their implementations must not rely
     * on fields the subclass sets there.
     */
    public BaseDataStatisticView(Context context) {
        this.mContext = context;
        intLayout();
    }

    private void intLayout() {

        // A zero id cannot be inflated into the stub, so this fails early with a
        // NullPointerException that names this class.
        if (provideLayoutResourceID() == 0) {
            throw new NullPointerException(BaseDataStatisticView.class.getSimpleName() + " :provideLayoutResourceID is null");
        }

        inflater = LayoutInflater.from(mContext);
        // The frame is inflated with no parent, so the root's layout_ attributes from XML are not
        // applied. setMarginTop is what gives the root its layout params.
        rootView = inflater.inflate(R.layout.base_distribution_view, null);
        mTitleTv = rootView.findViewById(R.id.view_title_tv);
        mSubTitleTv = rootView.findViewById(R.id.view_subtitle_tv);
        mTvSelectType = rootView.findViewById(R.id.tv_select_type);
        mLoadingFl = rootView.findViewById(R.id.view_base_member_report_net_loading_fl);
        mContentFl = rootView.findViewById(R.id.view_base_member_report_net_content_fl);
        mErrorTv = rootView.findViewById(R.id.view_base_member_report_net_retry_tv);
        mNoneTv = rootView.findViewById(R.id.view_base_member_report_net_none_tv);
        mTitleFl = rootView.findViewById(R.id.view_base_member_report_net_title_fl);
        ViewStub viewStub = rootView.findViewById(R.id.view_base_member_report_net_content_vs);
        // The stub must be inflated before ButterKnife.bind below. Otherwise the subclass's views
        // inside the content layout would not yet exist in the root.
        viewStub.setLayoutResource(provideLayoutResourceID());
        viewStub.inflate();
        viewStub.setVisibility(View.VISIBLE);

        ButterKnife.bind(getThisChildObject(), getRoot());
    }

    protected TextView getSelectTypeTv() {
        return mTvSelectType;
    }

    public void setSelectTypeTitle(String txt) {
        mTvSelectType.setText(txt);
    }

    public void setArrowImgDown() {
        mTvSelectType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wj_arrow_down, 0);
    }

    public void setArrowImgUp() {
        mTvSelectType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wj_arrow_up, 0);
    }

    public void setSelectTypeTvVisible(int visible) {
        mTvSelectType.setVisibility(visible);
    }

    public void setSubTitleTvVisible(int visible) {
        mSubTitleTv.setVisibility(visible);
    }

    /**
     * Hides the loading, error and empty overlays. Each show method calls this first, so at most
     * one overlay is visible at a time.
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

    public void loadNetData() {
        if (mListener != null) {
            // Loading is shown before the listener runs, so a listener that answers at once and
            // calls showContent, showError or showEmpty is not overwritten. With no listener set,
            // nothing happens.
            showLoading();
            mListener.loadData();
        }
    }

    /**
     * Replaces the root's layout params with full width, wrapped height and only a top margin,
     * converting dp to pixels first. A null root is skipped.
     */
    public void setMarginTop(int dp) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DeviceUtils.dp2px(mContext, dp), 0, 0);
        if (rootView != null) {
            rootView.setLayoutParams(layoutParams);
        }

    }

    public void setClickErrorListener(View.OnClickListener listener) {
        mErrorTv.setOnClickListener(listener);
    }

    public void setClickEmptyListener(View.OnClickListener listener) {
        mNoneTv.setOnClickListener(listener);
    }

    /**
     * Makes a tap on the error or empty text retry through loadNetData. A view keeps a single
     * click listener, so this method and setClickErrorListener or setClickEmptyListener overwrite
     * one another, and the last call wins.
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
        mListener = listener;
    }

    protected void showTitle(boolean isShow) {
        mTitleFl.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    protected void setTitle(String title) {
        mTitleTv.setText(title);
    }
}
