/*
 * Lets the user paste an article link and, if the trimmed text is not blank, asks the presenter
 * for the card. getCardByIdResult then opens the preview screen with the link and card id under
 * request code 200. When the preview finishes with RESULT_OK, this screen returns RESULT_OK to its
 * own caller and closes, so a finished reprint closes both screens. A tips label opens the help
 * screen about getting an article link.
 */
package com.teldatro.shopreport.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.teldatro.model.shopreport.CardInfoAndStyleBean
import com.teldatro.shopreport.R
import com.teldatro.shopreport.iview.IShopReportArticleReprintView
import com.teldatro.shopreport.presenter.ShopReportArticleReprintPresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

class ShopReportArticleReprintActivity : BaseMvpActivity<IShopReportArticleReprintView, ShopReportArticleReprintPresenter>(), IShopReportArticleReprintView {

    private var editText: EditText? = null
    private var articleReprintTV: TextView? = null
    private var tipsTv: TextView? = null

    override fun createPresenter(): ShopReportArticleReprintPresenter {
        return ShopReportArticleReprintPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_shop_report_article_reprint
    }

    override fun addEvents() {
        editText = findViewById(R.id.et_article_reprint) as EditText?
        articleReprintTV = findViewById(R.id.tv_article_reprint) as TextView?
        tipsTv = findViewById(R.id.tv_article_reprint_tips) as TextView?
        articleReprintTV?.setOnClickListener {
            // Leading and trailing spaces and control characters are trimmed before the blank
            // check, so a field holding only whitespace shows the paste-a-link toast instead of
            // starting the lookup.
            if (StringUtils.isBlank(editText!!.text.toString().trim { it <= ' ' })) {
                ToastUtil.showToast(this, getString(R.string.shop_report_paste_article_link))
            } else {
                presenter?.getCardById(this, this)
            }
        }
        tipsTv?.setOnClickListener {
            readyGo(ShopReportArticleReprintTipsActivity::class.java)
        }
    }

    override fun getIntentData(bundle: Bundle) {}

    override fun initViews() {
        setTitle(getString(R.string.shop_report_article_reprint))
    }

    override fun dealClickAction(v: View) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200 matches the request code used to open the preview; other requests or a cancelled
        // preview leave this screen open.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun getCardByIdResult(cardInfoAndStyleBean: CardInfoAndStyleBean?) {
        var id = ""
        try {
            // Kotlin's toString on a null receiver yields the text "null", so a missing bean, card
            // or id sends id = "null" rather than an empty string.
            id = cardInfoAndStyleBean?.card?.id.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val bundle = Bundle()
        bundle.putBoolean("boolean", true)
        bundle.putString("tab_message", editText?.text.toString().trim { it <= ' ' })
        bundle.putString("id", id)
        readyGoForResult(ShopReportPreviewActivity::class.java, 200, bundle)
    }

}
