/*
 * Loads this store's detail-page field settings, lists them, and submits the user's choices. It
 * also keeps a select-all toggle in step with the rows. initViews reads the session values, wires
 * the back, toggle and confirm controls, and builds the adapter with a callback that refreshes the
 * toggle label. It then asks the presenter for the settings. Rows flagged isDefault are ignored by
 * both the select-all check and the bulk change. Confirm posts a fieldName-to-selected map, and a
 * successful update closes the screen.
 */
package com.teldatro.lib_electronic_tag.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.adapter.GoodsDetailDisplayListSettingAdapter
import com.teldatro.lib_electronic_tag.constant.Constant
import com.teldatro.lib_electronic_tag.presenter.DetailPropertyPresenter
import com.teldatro.lib_electronic_tag.view.DetailDisplayView
import com.teldatro.model.electronictag.DetailConfigRequest
import com.teldatro.model.electronictag.FieldBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil

class DetailDisplayGoodsSettingActivity : BaseMvpActivity<DetailDisplayView, DetailPropertyPresenter>(),
    DetailDisplayView {


    private var ivBack: ImageView? = null
    private var rvTagDetailDisplay: RecyclerView? = null
    private var tvDisplayAllDetailSelect: TextView? = null
    private var btnConfirm: Button? = null

    /**
     * These values are read from the user-info preferences in initViews. A null preferences
     * instance turns each value into the text "null".
     */
    private var userId = ""
    private var storeId = ""
    private var token = ""

    private var adapter: GoodsDetailDisplayListSettingAdapter? = null


    override fun addEvents() {
    }

    override fun provideContentViewId(): Int = R.layout.activity_detail_setting_list

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun createPresenter(): DetailPropertyPresenter {
        return DetailPropertyPresenter()
    }

    override fun initViews() {
        storeId =
            SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)
                ?.getParam(this, Constant.DataKey.STORE_ID, "").toString()
        userId =
            SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)
                ?.getParam(this, Constant.DataKey.USERID, "").toString()
        token =
            SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)
                ?.getParam(this, Constant.DataKey.TOKEN, "").toString()
        findView()
        ivBack?.setOnClickListener { finish() }
        // If any non-default row is unselected, every non-default row becomes selected. Otherwise
        // every non-default row becomes unselected.
        tvDisplayAllDetailSelect?.setOnClickListener {
            allCheck(isNotAllSelect())
        }

        // Sends {"storeInfoId": storeId, "goodsConfig": {fieldName: selected, ...}}, including
        // default rows at their current value. A null list sends "{}".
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
                this@DetailDisplayGoodsSettingActivity,
                GsonUtils.toJson(bindConfig),
                token
            )
        }

        val time = System.currentTimeMillis().toString()
        // The callback lets the adapter re-run updateTotalButton after a row is toggled, so the
        // label does not go stale.
        adapter =
            GoodsDetailDisplayListSettingAdapter(this, object : GoodsDetailDisplayListSettingAdapter.UpdateClickListener {
                override fun clickUpdate() {
                    updateTotalButton()
                }
            })
        rvTagDetailDisplay?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvTagDetailDisplay?.adapter = adapter
        presenter.getDetailConfig(
            this@DetailDisplayGoodsSettingActivity,
            GsonUtils.toJson(
                DetailConfigRequest(
                    userId,
                    storeId,
                    time
                )
            ),
            token
        )
    }

    /**
     * Shows all_not_select when no non-default row is unselected. That includes a null or empty
     * list. Otherwise it shows storeorg_allcheck_submit.
     */
    private fun updateTotalButton() {
        tvDisplayAllDetailSelect?.text =
            if (!isNotAllSelect()) getString(R.string.all_not_select) else getString(R.string.storeorg_allcheck_submit)
    }

    /**
     * Stops at the first non-default row that is unselected. Example: [default unselected, A
     * selected, B unselected] returns true because of B. The default row is never counted.
     */
    private fun isNotAllSelect() : Boolean {
        val list = adapter?.list
        if (list != null) {
            for (bean in list) {
                if (!bean.isDefault && !bean.selected) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Example: isAll false on [default selected, A selected] leaves the default row selected and
     * clears A. The full notify and the label refresh follow, even when the list is null.
     */
    private fun allCheck(isAll: Boolean) {
        val list = adapter?.list
        if (list != null) {
            for (bean in list) {
                if (!bean.isDefault)
                    bean.selected = isAll
            }
        }
        adapter?.notifyDataSetChanged()
        updateTotalButton()
    }

    override fun onClick(v: View?) {
    }

    private fun findView() {
        ivBack = findViewById(R.id.iv_back)
        rvTagDetailDisplay = findViewById(R.id.rv_tag_detail_display)
        tvDisplayAllDetailSelect = findViewById(R.id.tv_all_select)
        btnConfirm = findViewById(R.id.btn_confirm)
    }

    override fun getConfigSuccess(fieldList: List<FieldBean>) {
        adapter?.setList(fieldList)
        adapter?.notifyDataSetChanged()
        // The label is refreshed after loading so that it matches the fetched selections.
        updateTotalButton()
    }

    override fun getConfigFail(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun updateConfigSuccess() {
        ToastUtil.showToast(this, getString(R.string.membership_create_employee_update_success))
        // The screen is finished only on success. Failures just toast the message and leave the
        // edits in place.
        finish()
    }

    override fun updateConfigFail(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun dealClickAction(v: View) {
    }
}
