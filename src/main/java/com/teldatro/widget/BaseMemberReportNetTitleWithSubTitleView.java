/*
 * Same card frame as the plain report title view, with a subtitle text and image added to the
 * title bar. The constructor inflates the frame with its title, subtitle, chart toggle and
 * overlays, puts the subclass layout in place of the ViewStub, and binds the subclass's fields
 * against it. State changes go through showContent and the show methods built on it. loadNetData
 * calls the BaseMemberNetListener behind a loading overlay, and the radio group flips isHistogram
 * and calls showHistogram or showPie.
 */
package com.teldatro.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldatro.lib_common.R;
import com.teldatro.listener.BaseMemberNetListener;
import com.teldatro.utils.DeviceUtils;
import com.teldatro.widget.newCicleProgressView.Utils;

public abstract class BaseMemberReportNetTitleWithSubTitleView<T> {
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
    protected boolean           isHistogram = true;
    /**
     * Null until setListener; loadNetData does nothing while it stays null.
     */
    protected BaseMemberNetListener mListener;

    private TextView mSubTitleTv;
    private ImageView mSubTitleIv;

    /**
     * Calls overridable methods from the constructor, so a subclass's provideLayoutResourceID and
     * getThisChildObject must work before that subclass's fields are initialised.
     */
    public BaseMemberReportNetTitleWithSubTitleView(Context context) {
        mContext = context;
        intLayout();
    }

    public View getRoot() {
        return rootView;
    }

    private void intLayout() {
        // provideLayoutResourceID is read twice, here and for the stub, so it should return the
        // same nonzero id each time.
        if (provideLayoutResourceID() == 0) {
            throw new NullPointerException
                    ("BaseCustomNetTitleView :provideLayoutResourceID is null");
        }
        inflater = LayoutInflater.from(mContext);
        // No parent is passed, so the root starts without layout params; setMarginTop and
        // setMargin supply FrameLayout params later.
        rootView = inflater.inflate(R.layout.view_base_member_report_net_title_with_sub_title_view, null);
        mTitleTv = (TextView) rootView.findViewById(R.id.view_base_member_report_net_title_tv);
        mSubTitleTv = (TextView) rootView.findViewById(R.id.view_base_custom_net_subtitle_tv);
        mSubTitleIv = (ImageView) rootView.findViewById(R.id.view_base_custom_net_subtitle_iv);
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
        // Binding runs after the stub is inflated, since the subclass's annotated views are inside
        // that inflated layout.
        ButterKnife.bind(getThisChildObject(), getRoot());
    }

    protected void setBackgroundColor(int color) {
        mRootLl.setBackgroundResource(color);
    }

    /**
     * Both subtitle setters also show the whole title frame, undoing an earlier showTitle(false);
     * a null subtitle is shown as empty text.
     */
    protected void setSubTitle(String subTitle){
        mTitleFl.setVisibility(View.VISIBLE);
        mSubTitleTv.setText(subTitle == null ? "" : subTitle);
    }

    protected void setSubTitleDrwRight(Drawable drawable){
        mTitleFl.setVisibility(View.VISIBLE);
        mSubTitleIv.setImageDrawable(drawable);
    }

    /**
     * Gives subclasses the subtitle view for changes the setters do not cover.
     */
    protected TextView getSubTitleTv(){
        return mSubTitleTv;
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
     * Clears the loading, error and empty overlays. showLoading, showError and showEmpty call this
     * first, so for example showError after showLoading leaves only the error text visible.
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
            // Loading is shown before loadData is called, so a listener that answers at once can
            // switch straight to content, error or empty.
            showLoading();
            mListener.loadData();
        }
    }

    public void setMarginTop(int dpValue) {
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DeviceUtils.dp2px(mContext, dpValue), 0, 0);
        if (rootView != null) {
            rootView.setLayoutParams(layoutParams);
        }
    }

    public void setMargin(int dpValueLeft, int dpValueTop, int dpValueRight, int dpValueBottom) {
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Each of the four dp values is converted to pixels on its own; width is match-parent and
        // height wrap-content.
        layoutParams.setMargins(Utils.dp2px(mContext, dpValueLeft), Utils.dp2px(mContext, dpValueTop), Utils.dp2px(mContext, dpValueRight), Utils.dp2px(mContext, dpValueBottom));
        if (rootView != null) {
            rootView.setLayoutParams(layoutParams);
        }
    }

    public void setClickErrorListener(View.OnClickListener listener) {
        // Shares mErrorTv with addClickListeners; whichever sets its listener last decides what a
        // tap does.
        mErrorTv.setOnClickListener(listener);
    }

    public void setClickEmptyListener(View.OnClickListener listener) {
        mNoneTv.setOnClickListener(listener);
    }

    public void addClickListeners() {
        // Retry from either overlay goes through loadNetData, so it again depends on a listener
        // being set.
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
                // Ids other than the two buttons, such as -1 from a cleared group, are ignored.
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
        // The default only clears the overlays; a subclass overriding this and showPie draws the
        // chart for each mode.
        showContent();
    }

    protected void showPie() {
        showContent();
    }

    public void showRightTitle(boolean b) {
        isHistogram = b;
        mRightRg.setVisibility(View.VISIBLE);
        // The radio change listener is added only after setChecked, so on the first call the
        // chosen hook runs once, from here alone.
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
