/*
 * Shows one handover sub-item as a title line plus an optional picture grid, where tapping a
 * picture opens an image viewer. The constructor stores subItemBo before initView, which reads it.
 * initView inflates the layout and binds the views with ButterKnife. addEvent runs after that
 * because it needs mGridView to be bound already. The viewer gets the full picture list and the
 * tapped index through an ARouter route.
 */
package com.dallalix.teldatro.widgets.WorkCircle;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.R;
import com.teldatro.model.handover.HandoverBookSubItemBo;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.ScreenUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.WorkCircleGridView;
import com.teldatro.widget.WorkCircleImageView;

import java.io.Serializable;
import java.util.ArrayList;

public class WorkCircleDetailModuleView extends FrameLayout {
    @BindView(R.id.handover_sub_module_gridview)
    WorkCircleGridView mGridView;
    @BindView(R.id.tv_workcircle_detail_title)
    TextView textView;

    private HandoverBookSubItemBo subItemBo;

    public WorkCircleDetailModuleView(@NonNull Context context, HandoverBookSubItemBo subItemBo) {
        super(context);
        this.subItemBo = subItemBo;
        initView();
        addEvent();
    }

    private void initView() {
        // Inflation has to happen before ButterKnife.bind, because binding looks up children of
        // this view.
        inflate(getContext(), R.layout.view_handover_detail_module, this);
        ButterKnife.bind(this);
        // A blank content still keeps the separator, so a name of "Shift" with no content shows
        // "Shift : ".
        textView.setText(subItemBo.getConfName() + " : " + (StringUtils.isBlank(subItemBo.getContent()) ? "" : subItemBo.getContent()));
        if (ListUtils.isEmpty(subItemBo.getShowPics())) {
            mGridView.setVisibility(View.GONE);
        } else {
            mGridView.setVisibility(View.VISIBLE);
            ArrayList<WorkCircleImageView> workCircleImageViews = new ArrayList<>();
            // The column count depends on the picture count: 2 or 4 pictures give 2 columns (4
            // makes a 2x2 grid), and any other count gives 3.
            mGridView.initGridView(
                    getContext(),
                    ScreenUtils.getImageSize(getContext(), (subItemBo.getShowPics().size() == 4 || subItemBo.getShowPics().size() == 2) ? 2 : 3, 200),
                    workCircleImageViews,
                    null,
                    12,
                    (subItemBo.getShowPics().size() == 4 || subItemBo.getShowPics().size() == 2) ? 2 : 3,
                    true, 0, false);
            mGridView.initImages(subItemBo.getShowPics());
        }
    }

    private void addEvent() {
        // The listener is attached even when the grid is GONE because there are no pictures.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The viewer scales up from the bounds of the tapped cell.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
                ARouter.getInstance().build("/lib_media_viewer/ImageDetailViewActivity")
                        .withSerializable("IMAGE_DETAIL_VIEWS", (Serializable) subItemBo.getShowPics())
                        .withInt("CURRENT_INDEX", i)
                        .withOptionsCompat(options)
                        .navigation();
            }
        });
    }
}
