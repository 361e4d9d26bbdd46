/*
 * Shows one stored AI check record: the snapshot image, a box drawn over it for each detected
 * item, a horizontal strip to pick a box, and a vertical list of item details. The record arrives
 * serialized in the launching bundle. initViews starts the image load and sets up both lists.
 * Later, a layout listener on the snapshot view scales each record's picParam from image pixels to
 * view pixels, once the view has a usable size and the bitmap is present. Picking in the strip
 * scrolls the detail list, and scrolling the list moves the selection; both paths update the crop
 * view.
 */
package com.teldatro.aicheck.activity;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.oblaria.okhttplib.utils.ListUtils;
import com.teldatro.aicheck.R;
import com.teldatro.aicheck.adapter.AiAreaSelectAdapter;
import com.teldatro.aicheck.adapter.AiCheckHistoryDetailAdapter;
import com.teldatro.aicheck.iview.IAiHistoryDetailView;
import com.teldatro.aicheck.presenter.AiHistoryDetailPresenter;
import com.teldatro.aicheck.widget.MultCropImageView;
import com.teldatro.model.aicheck.AiAreaSelectBean;
import com.teldatro.model.aicheck.AiHistoryBean;
import com.teldatro.model.aicheck.DetectImageBean;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * ai历史记录详情
 */
public class AiHistoryDetailActivity extends BaseMvpActivity<IAiHistoryDetailView, AiHistoryDetailPresenter> implements IAiHistoryDetailView {

    @BindView(R.id.tv_ai_dept_name)
    TextView deptNameTv;

    @BindView(R.id.iv_ai_snap)
    ImageView snapIv;

    @BindView(R.id.crop_ai)
    MultCropImageView multCropImageView;

    @BindView(R.id.recycleview_ai_area_select)
    RecyclerView areaSelectRecyclerView;

    @BindView(R.id.recycleview_ai_history)
    RecyclerView mRecyclerView;

    /**
     * Set only by the Glide callback; the layout listener needs it for the scale ratio and shows
     * an error toast while it is still null.
     */
    private Bitmap originalBitmap = null;

    private AiHistoryBean aiHistoryBean;

    private AiAreaSelectAdapter aiAreaSelectAdapter;

    private AiCheckHistoryDetailAdapter aiCheckHistoryDetailAdapter;

    /**
     * Kept as a field because the scroll listener and the strip's select callback both use it to
     * read or set the detail list position.
     */
    private LinearLayoutManager manager;

    @Override
    public AiHistoryDetailPresenter createPresenter() {
        return new AiHistoryDetailPresenter();
    }

    @Override
    protected void addEvents() {
        // Binds the @BindView fields; the listeners registered below dereference snapIv and
        // mRecyclerView, so binding has to come first.
        ButterKnife.bind(this);
        snapIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits until both sides exceed 100 px, so early layout passes with a zero or tiny
                // size are ignored.
                if (snapIv.getWidth() > 100 && snapIv.getHeight() > 100) {
                    //移除监听
                    snapIv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The listener is removed before the bitmap is checked, so this block runs at
                    // most once; if the image has not loaded by then, only the toast appears and
                    // no boxes are built.
                    if (originalBitmap != null) {

                        int bitmapWidth = snapIv.getWidth();
                        int bitmapHeight = snapIv.getHeight();

                        // 算出图片与View的比例
                        float ratio = (float) originalBitmap.getWidth() / (float) bitmapWidth;

                        ViewGroup.LayoutParams params = multCropImageView.getLayoutParams();
                        // Sizes the crop overlay to match the snapshot view exactly, so box
                        // coordinates in view pixels line up with the image beneath.
                        params.width = bitmapWidth;
                        params.height = bitmapHeight;
                        multCropImageView.setLayoutParams(params);

                        List<AiAreaSelectBean> aiAreaSelectBeans = new ArrayList<>();

                        // 获取识别框
                        if (!ListUtils.isEmpty(aiHistoryBean.getRecordVOList())) {
                            for (int i = 0; i < aiHistoryBean.getRecordVOList().size(); i++) {
                                AiAreaSelectBean aiAreaSelectBean = new AiAreaSelectBean();
                                DetectImageBean detectImageBean = new DetectImageBean();
                                aiAreaSelectBean.setDetectImageBean(detectImageBean);
                                RectF rectF = new RectF();
                                // A record with a null picParam, or one that does not split into
                                // exactly four parts, still gets an entry with an empty RectF, so
                                // strip indexes stay aligned with getRecordVOList indexes.
                                if (aiHistoryBean.getRecordVOList().get(i).getPicParam() != null) {
                                    String[] position = aiHistoryBean.getRecordVOList().get(i).getPicParam().split(",");
                                    if (position != null && position.length == 4) {
                                        // picParam is read as left, top, width and height in image
                                        // pixels, and every part, for x and y alike, is divided by
                                        // the same width-based ratio. Example: a 1920 px wide
                                        // bitmap in a 960 px wide view gives ratio 2, so
                                        // "100,50,200,80" becomes left 50, top 25, right 150,
                                        // bottom 65. A part that is not a number makes parseFloat
                                        // throw NumberFormatException.
                                        float mLeft = Float.parseFloat(position[0]) / ratio;
                                        float mTop = Float.parseFloat(position[1]) / ratio;

                                        float mWidth = Float.parseFloat(position[2]);
                                        float mHeight = Float.parseFloat(position[3]);
                                        mWidth = mWidth / ratio;
                                        mHeight = mHeight / ratio;
                                        float mRight = mLeft + mWidth;
                                        float mBottom = mTop + mHeight;
                                        rectF.set(mLeft, mTop, mRight, mBottom);
                                    }
                                }
                                aiAreaSelectBean.setRectF(rectF);
                                aiAreaSelectBeans.add(aiAreaSelectBean);
                            }
                        }
                        // Both adapters are filled from the same record list in the same order,
                        // which lets one index select both a box and a detail row.
                        aiAreaSelectAdapter.setList(aiAreaSelectBeans);
                        aiAreaSelectAdapter.notifyDataSetChanged();

                        aiCheckHistoryDetailAdapter.setList(aiHistoryBean.getRecordVOList());
                        aiCheckHistoryDetailAdapter.notifyDataSetChanged();
                        // Selects the first box right away, so the overlay is not blank before any
                        // selection or scroll.
                        setCurrentCutPosition(aiAreaSelectAdapter.getList(), 0);

                    } else {
                        ToastUtil.showToast(AiHistoryDetailActivity.this, getString(R.string.ai_load_image_exception));
                    }
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Treats the top visible detail row as the selected box, and returns early when it
                // already matches the selection, so unchanged scroll events cause no redraw.
                int position = manager.findFirstVisibleItemPosition();
                if (position == aiAreaSelectAdapter.getCurrentPosition()) {
                    return;
                }
                KLog.i("nole", "nole mRecyclerView onScrolled " + position);
                aiAreaSelectAdapter.setCurrentPosition(position);
                aiAreaSelectAdapter.notifyDataSetChanged();
                setCurrentCutPosition(aiAreaSelectAdapter.getList(), aiAreaSelectAdapter.getCurrentPosition());
            }
        });

    }

    @Override
    protected void getIntentData(Bundle bundle) {
        // Cast from the Serializable stored under the key AiHistoryActivity uses when it opens
        // this screen.
        aiHistoryBean = (AiHistoryBean) bundle.getSerializable("historyDetailBean");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ai_history_detail;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.ai_task_record_detail));

        // Builds the header from the department name, adding " / " and the preset name when the
        // preset is not blank, for example "Lobby / Door".
        StringBuilder sb = new StringBuilder();
        sb.append(aiHistoryBean.getDeptName());
        if (!StringUtils.isBlank(aiHistoryBean.getPresetName())) {
            sb.append(" / ");
            sb.append(aiHistoryBean.getPresetName());
        }
        deptNameTv.setText(sb.toString());

        // Loads the snapshot as a Bitmap so its pixel width is known for the ratio; the callback
        // stores it and shows it in snapIv.
        Glide.with(this).asBitmap().load(aiHistoryBean.getPicUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                originalBitmap = bitmap;
                snapIv.setImageBitmap(bitmap);
            }
        });

        // The box strip scrolls horizontally, while the detail list scrolls vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        areaSelectRecyclerView.setLayoutManager(linearLayoutManager);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        aiAreaSelectAdapter = new AiAreaSelectAdapter(this, new AiAreaSelectAdapter.Callback() {
            @Override
            public void onItemSelect(int position) {
                // Brings the chosen detail row to the very top at offset 0, which makes it the row
                // the scroll listener reads as the selection; stack-from-end is turned off so rows
                // fill from the top.
                manager.scrollToPositionWithOffset(position, 0);
                manager.setStackFromEnd(false);
                // Reads the index from the adapter rather than from the callback argument, so the
                // overlay follows whatever the adapter holds as current.
                setCurrentCutPosition(aiAreaSelectAdapter.getList(), aiAreaSelectAdapter.getCurrentPosition());
            }
        });
        areaSelectRecyclerView.setAdapter(aiAreaSelectAdapter);

        aiCheckHistoryDetailAdapter = new AiCheckHistoryDetailAdapter(this);
        mRecyclerView.setAdapter(aiCheckHistoryDetailAdapter);

    }

    /**
     * The one place where the crop view receives the full box list and the index to emphasize; the
     * initial setup and both selection paths go through it.
     */
    private void setCurrentCutPosition(List<AiAreaSelectBean> list, int position) {
        multCropImageView.setCropRect(list, position);
    }

    @Override
    protected void dealClickAction(View v) {

    }

}
