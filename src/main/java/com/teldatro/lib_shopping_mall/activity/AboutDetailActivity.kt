/*
 * Shows a vertical list of documents and opens a web page for whichever one the user taps.
 * initViews builds the adapter first. The presenter then fills the list on every resume and
 * reports back through getAboutDetailList. A tap comes back through the adapter's callback, which
 * reads the cached mall user from the data store to build the page address.
 */
package com.teldatro.lib_shopping_mall.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.adapter.AboutDocAdapter
import com.teldatro.lib_shopping_mall.beans.DetailDoc
import com.teldatro.lib_shopping_mall.beans.UserBean
import com.teldatro.lib_shopping_mall.databinding.ActivityAboutDetailBinding
import com.teldatro.lib_shopping_mall.iview.IAboutDetail
import com.teldatro.lib_shopping_mall.presenter.AboutDetailPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.NewAddressUtils
import com.teldatro.webview.WebViewIntentUtils

class AboutDetailActivity : BaseMvpActivity<IAboutDetail, AboutDetailPresenter>(), IAboutDetail {

    private lateinit var binding: ActivityAboutDetailBinding
    private lateinit var adapter:AboutDocAdapter

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun addContentView() {
        binding= ActivityAboutDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        binding.ivMallClose.setOnClickListener {
            finish()
        }
        val docListener = object : AboutDocAdapter.CallBack {
            override fun onDocDetail(bean: DetailDoc) {
                // The cached user is stored as a JSON string under "CacheMallUser", with an empty
                // string as the default. It is parsed back into a UserBean here so one of its
                // fields can go into the query.
                val userJson = EasyDataStore.getData(this@AboutDetailActivity, "CacheMallUser", "") as String
                val userBean = JSON.parseObject(userJson, UserBean::class.java)
                // The address joins the server base URL from NewAddressUtils with the document id
                // and the user field as query parameters. The document's contentTitle becomes the
                // page title.
                WebViewIntentUtils.startNewWebView(
                    NewAddressUtils.getNewServerUrl(14) + "/h5/rich/aboutDetail?id=" +
                            bean.id + "&ticket=" + userBean.ticket, bean.contentTitle)
            }
        }
        adapter = AboutDocAdapter(this, docListener)
        binding.rvDocList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvDocList.adapter = adapter
    }

    override fun addEvents() {

    }

    /**
     * Loading here instead of once at creation means the list is fetched again each time the
     * screen returns to the front.
     */
    override fun onResume() {
        super.onResume()
        presenter.getDocList(this@AboutDetailActivity)
    }

    override fun createPresenter(): AboutDetailPresenter {
        return AboutDetailPresenter()
    }

    override fun dealClickAction(v: View?) {

    }

    override fun getAboutDetailList(docList: List<DetailDoc>) {
        // Refresh state is cleared before the emptiness check, so the indicator stops even when no
        // documents arrive.
        setRefresh(false)
        // An empty result leaves the adapter's current rows in place instead of clearing them.
        if (!ListUtils.isEmpty(docList)){
            adapter.refreshList(docList)
            adapter.notifyDataSetChanged()
        }
    }
}
