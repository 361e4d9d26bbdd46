/*
 * Builds a report card from a shared frame layout: a title bar with a histogram/pie radio pair,
 * plus loading, error and empty overlays around a content slot that a subclass fills with its own
 * layout. The constructor inflates the frame, swaps the ViewStub for provideLayoutResourceID and
 * binds the subclass's fields to the result. Callers drive the state with showLoading, showError,
 * showEmpty and showContent. loadNetData shows loading and asks the BaseMemberNetListener for
 * data, and addClickListeners wires the error and empty overlays to retry.
 */
package com.teldatro.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldatro.lib_common.R;
import com.teldatro.listener.BaseMemberNetListener;
import com.teldatro.utils.DeviceUtils;
import com.teldatro.widget.newCicleProgressView.Utils;

public abstract class BaseMemberReportNetTitleView<T> {
    public Context              mContext;
    private View                rootView;
    private TextView            mTitleTv;
    private RadioGroup          mRightRg;
    private FrameLayout         mLoadingFl;
    private FrameLayout         mContentFl;
    private TextView            mErrorTv;
    private TextView            mNoneTv;
    private RadioButton         mHistogramRb;
    private RadioButton         mPieRb;
    private LayoutInflater      inflater;
    private FrameLayout         mTitleFl;
    private LinearLayout        mRootLl;
    /**
     * Chart mode, true for histogram; kept in step by showRightTitle and the radio listener.
     */
    protected boolean           isHistogram = true;
    protected BaseMemberNetListener mListener;


    /**
     * intLayout runs inside the constructor, so the subclass's provideLayoutResourceID and
     * getThisChildObject are called before the subclass's own field initializers and constructor
     * body have run.
     */
    public BaseMemberReportNetTitleView(Context context) {
        mContext = context;
        intLayout();
    }

    public View getRoot() {
        return rootView;
    }

    private void intLayout() {
        // A zero layout id is rejected with NullPointerException before anything is inflated.
        if (provideLayoutResourceID() == 0) {
            throw new NullPointerException
                    ("BaseCustomNetTitleView :provideLayoutResourceID is null");
        }
        inflater = LayoutInflater.from(mContext);
        // Inflated with no parent, so the root has no layout params until setMarginTop or
        // setMargin gives it FrameLayout ones.
        rootView = inflater.inflate(R.layout.view_base_member_report_net_title_view, null);
        mTitleTv = (TextView) rootView.findViewById(R.id.view_base_member_report_net_title_tv);
        mRightRg = (RadioGroup) rootView.findViewById(R.id.view_base_member_report_net_title_right);
        mHistogramRb = (RadioButton) rootView
                .findViewById(R.id.view_base_member_report_net_histogram_rb);
        mPieRb = (RadioButton) rootView.findViewById(R.id.view_base_member_report_net_pie_rb);
        mLoadingFl = (FrameLayout) rootView.findViewById(R.id.view_base_member_report_net_loading_fl);
        mContentFl = (FrameLayout) rootView.findViewById(R.id.view_base_member_report_net_content_fl);
        mErrorTv = (TextView) rootView.findViewById(R.id.view_base_member_report_net_retry_tv);
        mNoneTv = (TextView) rootView.findViewById(R.id.view_base_member_report_net_none_tv);
        mTitleFl = (FrameLayout) rootView.findViewById(R.id.view_base_member_report_net_title_fl);
        mRootLl = (LinearLayout) rootView.findViewById(R.id.view_base_member_report_root_ll);
        ViewStub vs = (ViewStub) rootView.findViewById(R.id.view_base_member_report_net_content_vs);
        vs.setLayoutResource(provideLayoutResourceID());
        vs.inflate();
        vs.setVisibility(View.VISIBLE);
        // Must follow vs.inflate: the fields bound on the subclass live in the layout the stub
        // just inflated.
        ButterKnife.bind(getThisChildObject(), getRoot());
    }

    protected void setBackgroundColor(int color) {
        // Calls setBackgroundResource, so color must be a resource id, not a packed color value.
        mRootLl.setBackgroundResource(color);
    }

    protected void setTitleFl(int titleResId) {
        mTitleTv.setText(mContext.getString(titleResId));
    }

    protected abstract void initialize();

    protected abstract Object getThisChildObject();

    protected abstract int provideLayoutResourceID();

    public abstract void update(T data);

    public abstract void onDestroy();

    /**
     * Hides all three overlays and leaves the content frame as it is; each other show method
     * starts here, so exactly one overlay ends up visible.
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
        // With no listener set, nothing changes on screen and no load starts.
        if (mListener != null) {
            showLoading();
            mListener.loadData();
        }
    }

    public void setMarginTop(int dpValue) {
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // dpValue is converted to pixels for the top margin only; left, right and bottom stay 0,
        // and the width matches the parent.
        layoutParams.setMargins(0, DeviceUtils.dp2px(mContext, dpValue), 0, 0);
        if (rootView != null) {
            rootView.setLayoutParams(layoutParams);
        }
    }

    public void setMargin(int dpValueLeft, int dpValueTop, int dpValueRight, int dpValueBottom) {
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(Utils.dp2px(mContext, dpValueLeft), Utils.dp2px(mContext, dpValueTop), Utils.dp2px(mContext, dpValueRight), Utils.dp2px(mContext, dpValueBottom));
        if (rootView != null) {
            rootView.setLayoutParams(layoutParams);
        }
    }

    public void setClickErrorListener(View.OnClickListener listener) {
        // Replaces any listener set by addClickListeners on the same view, and the reverse; the
        // last call wins.
        mErrorTv.setOnClickListener(listener);
    }

    public void setClickEmptyListener(View.OnClickListener listener) {
        mNoneTv.setOnClickListener(listener);
    }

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

    public void addRadioClickListeners() {
        mRightRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id, including -1 when the group is cleared, leaves isHistogram
                // and the chart unchanged.
                if (checkedId == R.id.view_base_member_report_net_histogram_rb) {
                    isHistogram = true;
                    showHistogram();
                } else if (checkedId == R.id.view_base_member_report_net_pie_rb) {
                    isHistogram = false;
                    showPie();
                }
            }
        });
    }

    public void setListener(BaseMemberNetListener listener) {
        mListener = listener;
    }

    protected void showHistogram() {
        // Overriding this and showPie lets a subclass switch the chart; the default only clears
        // the overlays.
        showContent();
    }

    protected void showPie() {
        showContent();
    }

    public void showRightTitle(boolean b) {
        isHistogram = b;
        mRightRg.setVisibility(View.VISIBLE);
        // Checking the button before addRadioClickListeners means the first call runs the hook
        // once, here, and not again through the listener. On later calls the earlier listener is
        // already set and also fires if the checked button changes.
        if (b) {
            mHistogramRb.setChecked(true);
            showHistogram();

        } else {
            mPieRb.setChecked(true);
            showPie();
        }
        addRadioClickListeners();
    }

    protected void showTitle(boolean b) {
        mTitleFl.setVisibility(b ? View.VISIBLE : View.GONE);
    }
}
