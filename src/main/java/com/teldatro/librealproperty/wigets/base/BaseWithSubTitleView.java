/*
 * Inflates a shared frame holding a title bar, a two-option radio group and loading, error and
 * empty overlays, then fills its content slot with a layout the subclass supplies. The constructor
 * does all of this at once, asking the subclass for its layout id and binding target, so both must
 * work before the subclass constructor body runs. Loading starts in loadNetData, which shows the
 * loading overlay and hands off to the listener. Callers then pick one overlay through the show
 * methods. The radio group switches isHistogram and calls the overridable showHistogram or showPie
 * hooks.
 */
package com.teldatro.librealproperty.wigets.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldatro.librealproperty.R;
import com.teldatro.listener.BaseMemberNetListener;
import com.teldatro.utils.DeviceUtils;
import com.teldatro.widget.newCicleProgressView.Utils;

public abstract class BaseWithSubTitleView<T> {

    public Context mContext;

    /**
     * 小标题
     */
    private TextView mSubTitleTv;
    /**
     * 小标题
     */
    private ImageView mSubTitleIv;

    private TextView mTitleTv;
    private View mViewVerticalLine;
    private TextView mTvAdd;

    private RadioGroup mRightRg;
    private RadioButton mHistogramRb, mPieRb;

    private FrameLayout mLoadingFl;
    private FrameLayout mContentFl;
    private TextView mErrorTv, mNoneTv;

    /**
     * Inflated with a null parent, so it carries no layout params until setMarginTop or setMargin
     * assigns some.
     */
    private View rootView;
    private LayoutInflater inflater;
    protected BaseMemberNetListener mListener;
    private FrameLayout mTitleFl;

    /**
     * Set by showRightTitle and by radio changes; it is true when the first option, not the
     * second, is the current mode.
     */
    protected boolean isHistogram = true;


    public View getRoot() {
        return rootView;
    }

    /**
     * The subclass's abstract methods run from here before its own fields are initialised, so its
     * implementations must not depend on instance state.
     */
    public BaseWithSubTitleView(Context context) {
        mContext = context;
        intLayout();
    }


    private void intLayout() {
        // A zero id means no content layout, and construction fails with a NullPointerException
        // instead of inflating an empty stub.
        if (provideLayoutResourceID() == 0) {
            throw new NullPointerException("BaseCustomNetTitleView :provideLayoutResourceID is null");
        }
        inflater = LayoutInflater.from(mContext);
        rootView = inflater.inflate(R.layout.view_base_with_sub_title_view, null);
        mTitleTv = rootView.findViewById(R.id.view_base_member_report_net_title_tv);
        mSubTitleTv = rootView.findViewById(R.id.view_base_custom_net_subtitle_tv);
        mSubTitleIv = rootView.findViewById(R.id.view_base_custom_net_subtitle_iv);
        mViewVerticalLine = rootView.findViewById(R.id.view_vertical_line);
        mTvAdd = rootView.findViewById(R.id.view_base_custom_net_add_tv);
        mRightRg = rootView.findViewById(R.id.view_base_member_report_net_title_right);
        mHistogramRb = rootView.findViewById(R.id.view_base_member_report_net_histogram_rb);
        mPieRb = rootView.findViewById(R.id.view_base_member_report_net_pie_rb);
        mLoadingFl = rootView.findViewById(R.id.view_base_member_report_net_loading_fl);
        mContentFl = rootView.findViewById(R.id.view_base_member_report_net_content_fl);
        mErrorTv = rootView.findViewById(R.id.view_base_member_report_net_retry_tv);
        mNoneTv = rootView.findViewById(R.id.view_base_member_report_net_none_tv);
        mTitleFl = rootView.findViewById(R.id.view_base_member_report_net_title_fl);

        ViewStub stub = rootView.findViewById(R.id.view_base_member_report_net_content_vs);
        // The stub is replaced by the subclass layout inside the shared frame; the id must be set
        // before inflate, which can only run once.
        stub.setLayoutResource(provideLayoutResourceID());
        stub.inflate();
        stub.setVisibility(View.VISIBLE);

        // Binding comes after the stub inflates so that ButterKnife can find the views in the
        // subclass layout under the root.
        ButterKnife.bind(getThisChildObject(), getRoot());
    }

    protected void setSubTitle(String subTitle) {
        mTitleFl.setVisibility(View.VISIBLE);
        // A null subtitle becomes an empty string, so any previous text is cleared.
        mSubTitleTv.setText(null == subTitle ? "" : subTitle);
    }

    protected void setSubTitleDrwRight(Drawable drawableRight) {
        mTitleFl.setVisibility(View.VISIBLE);
        mSubTitleIv.setImageDrawable(drawableRight);
    }

    protected void setRightAddTitle(String rightTitle) {
        mTvAdd.setText(rightTitle);
        mTvAdd.setVisibility(View.VISIBLE);
        mViewVerticalLine.setVisibility(View.VISIBLE);
    }

    protected TextView getSubTitleTv() {
        return mSubTitleTv;
    }

    /**
     * Takes a string resource id, not a view id, and resolves it through the context.
     */
    protected void setTitleFl(int id) {
        mTitleTv.setText(mContext.getString(id));
    }


    /**
     * 提供 ButterKnife 绑定的子类对象
     */
    protected abstract Object getThisChildObject();


    /**
     * 提供 findView 和一些页面上的初始化设置
     */
    protected abstract void initialize();

    /**
     * 获取UI布局对应的文件地址，如:return R.layout.view_base_member_report_net_other_child
     */
    protected abstract int provideLayoutResourceID();

    /**
     * Hides the three overlays but never touches the content frame, so the content shows whenever
     * no overlay is visible.
     */
    public void showContent() {
        mErrorTv.setVisibility(View.GONE);
        mLoadingFl.setVisibility(View.GONE);
        mNoneTv.setVisibility(View.GONE);
    }

    /**
     * Each of these states first clears every overlay, so only one overlay is visible at a time.
     */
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

    /**
     * With no listener set, this does nothing and the loading overlay is not shown.
     */
    public void loadNetData() {
        if (null != mListener) {
            showLoading();
            mListener.loadData();
        }
    }

    public abstract void update(T data);

    /**
     * The value is in dp; the params are FrameLayout params, full width and wrap height, and they
     * replace the root's params. Horizontal margins are set to zero.
     */
    public void setMarginTop(int values) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DeviceUtils.dp2px(mContext, values), 0, 0);
        if (null != rootView) {
            rootView.setLayoutParams(params);
        }
    }

    public void setMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each side is converted from dp to pixels separately, for example left 8 dp on a
        // density-2 screen becomes 16 px.
        params.setMargins(Utils.dp2px(mContext, left), Utils.dp2px(mContext, top), Utils.dp2px(mContext, right), Utils.dp2px(mContext, bottom));
        if (null != rootView) {
            rootView.setLayoutParams(params);
        }
    }

    public void setClickErrorListener(View.OnClickListener listener) {
        mErrorTv.setOnClickListener(listener);
    }

    public void setClickEmptyListener(View.OnClickListener listener) {
        mNoneTv.setOnClickListener(listener);
    }

    /**
     * These retry-on-tap listeners replace any listener set earlier through setClickErrorListener
     * or setClickEmptyListener, and a later call to those setters replaces them in turn.
     */
    public void addClickListeners() {
        mErrorTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    public void addSubTitleClickListener(View.OnClickListener listener) {
        mSubTitleTv.setOnClickListener(listener);
    }

    public void addAddClickListener(View.OnClickListener listener) {
        mTvAdd.setOnClickListener(listener);
    }

    public void addRadioClickListeners() {
        mRightRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Check ids that match neither button leave isHistogram and the display unchanged.
                if (checkedId == R.id.view_base_member_report_net_histogram_rb) {//柱形图
                    isHistogram = true;
                    showHistogram();
                } else if (checkedId == R.id.view_base_member_report_net_pie_rb) {//饼按钮
                    isHistogram = false;
                    showPie();
                }
            }
        });
    }

    public void setListener(BaseMemberNetListener listener) {
        mListener = listener;
    }

    /**
     * Default only clears the overlays; subclasses override this to draw the first mode.
     */
    protected void showHistogram() {
        showContent();
    }

    protected void showPie() {
        showContent();
    }

    public void showRightTitle(boolean isHistograms) {
        isHistogram = isHistograms;
        mRightRg.setVisibility(View.VISIBLE);
        // The button is checked before the change listener is attached, so this call does not fire
        // it; the matching hook is called directly instead.
        if (isHistogram) {
            mHistogramRb.setChecked(true);
            showHistogram();

        } else {
            mPieRb.setChecked(true);
            showPie();
        }
        // Each call sets a new listener object, which replaces the previous one.
        addRadioClickListeners();
    }

    protected void showTitle(boolean isShow) {
        mTitleFl.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public abstract void onDestroy();


}
