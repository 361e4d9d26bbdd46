/*
 * Shows a static help screen titled with how to get an article link, taking all content from its
 * layout and handling no clicks.
 */
package com.teldatro.shopreport.activity

import android.view.View

import com.teldatro.shopreport.R
import com.teldatro.ui.base.ToolbarActivity

class ShopReportArticleReprintTipsActivity : ToolbarActivity() {


    override fun provideContentViewId(): Int {
        return R.layout.activity_shop_report_article_reprint_tips
    }

    override fun initViews() {
        setTitle(getString(R.string.shop_report_how_to_get_article_link))
    }

    override fun addEvents() {

    }

    override fun onClick(v: View) {

    }
}
