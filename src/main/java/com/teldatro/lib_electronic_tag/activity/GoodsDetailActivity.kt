/*
 * Shows one goods record as a list of configurable fields and lets the user edit and submit them.
 * Loading is chained: initViews reads store, user and token from preferences and requests the
 * field configuration, getDetailConfigSuccess stores it in mFiledList and only then requests the
 * goods record, and getConfigSuccess copies that record's property values into the selected fields
 * the adapter shows. The edit icon toggles edit mode. The update button, visible only in edit
 * mode, copies edited values back into mFiledList and posts them with the id fields. A successful
 * update reloads the record and returns to view mode.
 */
package com.teldatro.lib_electronic_tag.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.adapter.GoodsDetailAdapter
import com.teldatro.lib_electronic_tag.constant.Constant
import com.teldatro.lib_electronic_tag.presenter.GoodsDetailPresenter
import com.teldatro.lib_electronic_tag.view.GoodsDetailView
import com.teldatro.model.electronictag.DetailConfigRequest
import com.teldatro.model.electronictag.FieldBean
import com.teldatro.model.electronictag.GoodInfo
import com.teldatro.model.electronictag.GoodInfoConfigRequest
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil

/**
 *  商品详情
 */
class GoodsDetailActivity : BaseMvpActivity<GoodsDetailView, GoodsDetailPresenter>(), GoodsDetailView {

    /**
     * Id of the goods being shown, taken from the launching intent; it is sent with every record
     * request and update, and forwarded to the update-record screen.
     */
    private var goodsInfoId = ""

    private var ivBack: ImageView? = null
    private var ivUpdateMode: ImageView? = null
    private var ivUpdateRecord: ImageView? = null
    private var rvGoodsDetail: RecyclerView? = null
    private var btnUpdate: Button? = null
    /**
     * Rows handed to the adapter: the selected fields that matched a GoodInfo property, holding
     * the same FieldBean objects as mFiledList rather than copies.
     */
    private val matchList: MutableList<FieldBean> = mutableListOf()
    private var isEditMode = false
    private var adapter: GoodsDetailAdapter? = null

    private var userId = ""
    private var token = ""
    private var storeId = ""

    /**
     * Full field configuration, selected or not; updateGoodsInfo sends every entry, so unselected
     * fields go out with their configured value or an empty string.
     */
    private val mFiledList: MutableList<FieldBean> = mutableListOf()

    override fun provideContentViewId(): Int {
        return R.layout.activity_goods_detail
    }

    override fun createPresenter(): GoodsDetailPresenter {
        return GoodsDetailPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        bundle?.let { b ->
            goodsInfoId = b.getString(Constant.GOODS_INFO_ID, "")
        }
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun initViews() {
        storeId = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)?.getParam(this, Constant.DataKey.STORE_ID, "").toString()
        userId = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)?.getParam(this, Constant.DataKey.USERID, "").toString()
        token = SharedPreferencesUtils.getInstance(Constant.PreferName.USER_INFO)?.getParam(this, Constant.DataKey.TOKEN, "").toString()

        ivBack = findViewById(R.id.iv_back)
        ivUpdateMode = findViewById(R.id.iv_update_mode)
        ivUpdateRecord = findViewById(R.id.iv_update_record)
        rvGoodsDetail = findViewById(R.id.rv_goods_detail)
        btnUpdate = findViewById(R.id.btn_update)

        ivBack?.setOnClickListener {
            finish()
        }

        ivUpdateMode?.setOnClickListener {
            modeChoose()
        }

        ivUpdateRecord?.setOnClickListener {
            val intent = Intent(this, GoodsUpdateRecordActivity::class.java)
            intent.putExtra(Constant.GOODS_INFO_ID, goodsInfoId)
            startActivity(intent)
        }

        btnUpdate?.setOnClickListener {
            updateGoodsInfo()
        }

        adapter = GoodsDetailAdapter(this)
        rvGoodsDetail?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvGoodsDetail?.adapter = adapter
        // Starts in view mode, because isEditMode stays false until modeChoose first runs.
        adapter?.setEdiTMode(isEditMode)

        presenter.getDetailConfig(this, GsonUtils.toJson(DetailConfigRequest(userId, storeId, System.currentTimeMillis().toString())), token)
    }

    override fun getConfigSuccess(goodInfo: GoodInfo) {
        matchData(goodInfo)
        adapter?.refreshList(matchList)
        adapter?.notifyDataSetChanged()
    }

    override fun getConfigFail(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    /** Fills the selected configured fields with the values of the same-named fields of [goodInfo]. */
    private fun matchData(goodInfo: GoodInfo) {
        // Rebuilt on each load, so a reload after an update does not duplicate rows; a field whose
        // name matches no GoodInfo property is left out. Example: a selected goodsName with a
        // GoodInfo goodsName of "Tea" gets value "Tea", while a null property gives "".
        matchList.clear()
        val allFields = goodInfo::class.java.declaredFields

        for (f: FieldBean in mFiledList) {
            for (index in allFields.indices) {
                // Kotlin properties are backed by private fields, so access must be enabled before
                // get() or reflection throws IllegalAccessException.
                allFields[index].apply { isAccessible = true }
                if (f.selected) {
                    if (allFields[index].name.toString() == f.fieldName) {
                        if (allFields[index].get(goodInfo) != null) {
                            f.value = allFields[index].get(goodInfo).toString()
                        } else {
                            f.value = ""
                        }
                        matchList.add(f)
                    }
                }
            }
        }
    }

    private fun updateGoodsInfo() {
        val map: MutableMap<String, String?> = mutableMapOf()
        // Adapter rows are matched back to mFiledList by fieldName, so edits reach the full list
        // before it is serialized.
        val list = adapter?.list
        if (list != null) {
            for (bean: FieldBean in list) {
                for (f: FieldBean in mFiledList) {
                    if (f.fieldName == bean.fieldName) {
                        f.value = bean.value
                    }
                }
            }

            for (bean: FieldBean in mFiledList) {
                if (!TextUtils.isEmpty(bean.value)) {
                    map[bean.fieldName] = bean.value
                } else {
                    map[bean.fieldName] = ""
                }
            }
            // The fixed keys are written after the field values, so they override any configured
            // field with the same name.
            map["goodsInfoId"] = goodsInfoId
            map["userId"] = userId
            map["storeId"] = storeId
            map["templateInfoId"] = ""
            map["goodsTypeId"] = ""
        }

        presenter.updateGoodsInfo(this, GsonUtils.toJson(map), token)
    }

    override fun updateGoodsInfoSuccess() {
        ToastUtil.showToast(this, getString(R.string.membership_create_employee_update_success))
        // Re-fetching the record refills the rows through getConfigSuccess with the saved values.
        presenter.getGoodsInfo(this, GsonUtils.toJson(GoodInfoConfigRequest(userId, goodsInfoId, storeId, System.currentTimeMillis().toString())), token)
        // The update button is only visible in edit mode, so this toggle returns the screen to
        // view mode.
        modeChoose()
    }

    override fun updateGoodsInfoFail(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun getDetailConfigSuccess(fieldList: MutableList<FieldBean>) {
        // The list is appended to rather than replaced; the record is requested only after this,
        // so matchData has fields to fill.
        mFiledList.addAll(fieldList)
        presenter.getGoodsInfo(this, GsonUtils.toJson(GoodInfoConfigRequest(userId, goodsInfoId, storeId, System.currentTimeMillis().toString())), token)
    }

    override fun getDetailConfigFail(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    private fun modeChoose() {
        isEditMode = !isEditMode
        val editable = isEditMode
        adapter?.setEdiTMode(editable)
        if (isEditMode) {
            btnUpdate?.visibility = View.VISIBLE
        } else {
            btnUpdate?.visibility = View.GONE
            // Leaving edit mode also tells the adapter to close its open text input.
            adapter?.closeGlobeEditText()
        }
    }

}
