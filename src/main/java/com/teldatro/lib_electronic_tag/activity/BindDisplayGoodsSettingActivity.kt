/*
 * Loads this store's show/hide settings for bound goods fields, lists them, and sends the user's
 * choices back. initViews reads the session values, wires the buttons, attaches the adapter and
 * then asks the presenter for the current settings. The presenter answers through getConfigSuccess
 * or getConfigFail. Confirm turns the adapter's rows into a fieldName-to-selected map and submits
 * it. updateConfigSuccess then closes the screen.
 */
package com.teldatro.lib_electronic_tag.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.adapter.BindGoodsDisplayListSettingAdapter
import com.teldatro.lib_electronic_tag.constant.Constant
import com.teldatro.lib_electronic_tag.presenter.BindGoodsPropertyPresenter
import com.teldatro.lib_electronic_tag.view.BindGoodsPropertyView
import com.teldatro.model.electronictag.FieldBean
import com.teldatro.model.electronictag.GoodInfoConfigRequest
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil

class BindDisplayGoodsSettingActivity : BaseMvpActivity<BindGoodsPropertyView, BindGoodsPropertyPresenter>(),
    BindGoodsPropertyView {

    private var ivBack: ImageView? = null
    private var rvTagBindDisplay: RecyclerView? = null
    private var btnConfirm: Button? = null

    /**
     * These three fields are filled from the user-info preferences in initViews and are sent with
     * every presenter request.
     */
    private var userId = ""
    private var storeId = ""
    private var token = ""


    private var adapter: BindGoodsDisplayListSettingAdapter? = null


    override fun addEvents() {
    }

    override fun provideContentViewId(): Int = R.layout.activity_bind_setting_list

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun createPresenter(): BindGoodsPropertyPresenter {
        return BindGoodsPropertyPresenter()
    }

    override fun initViews() {
        // If getInstance returns null, the safe call yields null, and Kotlin's nullable toString
        // gives the text "null", not "".
        storeId =
            SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)
                ?.getParam(this, Constant.DataKey.STORE_ID, "").toString()
        userId =
            SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)
                ?.getParam(this, Constant.DataKey.USERID, "").toString()
        token =
            SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)
                ?.getParam(this, Constant.DataKey.TOKEN, "").toString()
        // findView must run before the listeners are attached. If it did not, ivBack and
        // btnConfirm would still be null and the safe calls would skip the listeners.
        findView()
        ivBack?.setOnClickListener { finish() }
        // Example: rows {price, true} and {name, false} send {"storeInfoId": storeId,
        // "goodsConfig": {"price": true, "name": false}}. If two rows share a fieldName, the last
        // one wins. A null adapter list still sends an empty object.
        btnConfirm?.setOnClickListener {
            val list = adapter?.list
            val bindConfig = HashMap<String, Any>()
            val config = HashMap<String, Any>()
            if (list != null) {
                list.forEach {
                    config[it.fieldName] = it.selected
                }
                bindConfig["storeInfoId"] = storeId
                bindConfig["goodsConfig"] = config
            }
            presenter.updateBindConfig(
                this@BindDisplayGoodsSettingActivity,
                GsonUtils.toJson(bindConfig),
                token
            )
        }
        val time = System.currentTimeMillis().toString()
        // The adapter is attached before the fetch starts, so getConfigSuccess always has a list
        // to fill.
        adapter = BindGoodsDisplayListSettingAdapter(this)
        rvTagBindDisplay?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvTagBindDisplay?.adapter = adapter
        presenter.getBindConfig(
            this@BindDisplayGoodsSettingActivity,
            GsonUtils.toJson(
                GoodInfoConfigRequest(
                    userId,
                    "",
                    storeId,
                    time
                )
            ),
            token
        )

    }

    override fun onClick(v: View?) {
    }

    private fun findView() {
        ivBack = findViewById(R.id.iv_back)
        rvTagBindDisplay = findViewById(R.id.rv_tag_bind_display)
        btnConfirm = findViewById(R.id.btn_confirm)
    }

    override fun getConfigSuccess(filedList: List<FieldBean>) {
        // setList replaces the rows, and the full notify redraws every row.
        adapter?.setList(filedList)
        adapter?.notifyDataSetChanged()
    }

    override fun getConfigFail(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun updateConfigSuccess() {
        ToastUtil.showToast(this, getString(R.string.membership_create_employee_update_success))
        // The screen closes only on success. On failure it stays open, so the user can press
        // confirm again.
        finish()
    }

    override fun updateConfigFail(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun dealClickAction(v: View) {
    }
}
