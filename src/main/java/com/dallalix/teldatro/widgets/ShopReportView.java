/*
 * Builds one report card by inflating a layout into this LinearLayout and filling it from a
 * ShopReportListModel: title, description, read count, a cover with rounded corners, author, and a
 * month-day date. All binding happens once, in the constructor, and no method here rebinds the
 * card afterwards.
 */
package com.dallalix.teldatro.widgets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.databinding.ViewShopReportHomeBinding;
import com.teldatro.lib_utils.image.ImageLoader;
import com.teldatro.lib_utils.image.ImageOptions;
import com.teldatro.model.shopreport.ShopReportListModel;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.utils.DensityUtils;

import java.util.Date;

public class ShopReportView extends LinearLayout {

    private Context context;
    private ShopReportListModel shopReportListModel;

    private ViewShopReportHomeBinding mBinding;

    public ShopReportView(Context context, ShopReportListModel shopReportListModel) {
        super(context);
        this.context = context;
        this.shopReportListModel = shopReportListModel;
        initViews();
    }

    private void initViews() {

        // Every step sits in one try block, so an exception at any step leaves that field and all
        // later ones as inflated, and the card is still added.
        try {
            // inflate view use viewbinding
            mBinding = ViewShopReportHomeBinding.bind(View.inflate(context, R.layout.view_shop_report_home, this));

            mBinding.itemHomeShopPaperTitle.setText(shopReportListModel.getTitle());
            mBinding.itemHomeShopPaperContent.setText(shopReportListModel.getDescription());
            // Adding to an empty string turns whatever getReadNum returns into text for setText.
            mBinding.itemHomeShopPaperViews.setText("" + shopReportListModel.getReadNum());

            // The cover's corners are rounded by 4 dp, converted to pixels for the current screen
            // density.
            ImageLoader.load(context,shopReportListModel.getCoverImage(),mBinding.itemHomeShopPaperCover,new ImageOptions.Builder().round(DensityUtils.dip2px(context,4), ImageOptions.CornerType.ALL).build());

            mBinding.itemHomeShopPaperAuthor.setText(shopReportListModel.getUserName());

            // createTime is parsed as year-month-day and shown again as month-day, padded with one
            // space on each side.
            Date date = DateChangeUtils.StringToDate(shopReportListModel.getCreateTime(), DateChangeUtils.DateStyle.YYYY_MM_DD);
            String shopPaperTimeString = DateChangeUtils.DateToString(date, DateChangeUtils.DateStyle.MM_DD);
            mBinding.itemHomeShopPaperDate.setText(" " + shopPaperTimeString + " ");

        }catch (Exception e){

        }
    }
}
