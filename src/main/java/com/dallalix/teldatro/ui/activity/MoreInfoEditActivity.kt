/*
 * Lets the user view and edit a set of custom info fields and save them to the server. The fields
 * belong to a department when DEP_ID is not -1, and to the cached user when it is -1. Loading is a
 * chain of callbacks: initViews fetches the field templates, getInfoCard fetches the stored
 * content for the chosen owner, and getContentVoListData fills the templates and gives the list to
 * the adapter. The same list is kept in resultList, which submit checks field by field through
 * checkNumberRule before posting it, so a submit before loading finishes posts an empty array.
 */
package com.dallalix.teldatro.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityMoreInfoEditBinding
import com.dallalix.teldatro.ui.activity.iview.IMoreInfoView
import com.dallalix.teldatro.ui.activity.presenter.IMoreInfoPresenter
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.helper.SpacesItemDecoration
import com.teldatro.lib_contacts.adapter.UserCustomAdapter
import com.teldatro.lib_contacts.data.ConfigGroupSubmit
import com.teldatro.lib_contacts.data.DepCustomConfigBean.ConfigChild
import com.teldatro.lib_contacts.data.DepCustomConfigBean.ConfigGroup
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.MoreInfoBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.RegularUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import org.json.JSONObject

class MoreInfoEditActivity : BaseMvpActivity<IMoreInfoView, IMoreInfoPresenter>(), IMoreInfoView {
    /**
     * -1 marks user mode and any other value is a department id; it picks configureType in
     * getCustomContent, the content request in getInfoCard and the save URL in submit.
     */
    private var depId = -1
    lateinit var adapter: UserCustomAdapter
    /**
     * Holds the same list object last given to the adapter as mList, so submit reads whatever that
     * list holds when the commit action fires; it stays empty until getContentVoListData runs.
     */
    private var resultList: MutableList<ConfigGroup> = ArrayList()
    private lateinit var viewBinding: ActivityMoreInfoEditBinding

    override fun provideViewBindingView(): View {
        viewBinding = ActivityMoreInfoEditBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setTitle(getString(R.string.more_info))
        adapter = UserCustomAdapter(this, false, null)
        viewBinding.rvCustom.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.rvCustom.adapter = adapter
        viewBinding.rvCustom.addItemDecoration(SpacesItemDecoration(8, 1))
        // Called last because the request callbacks write into adapter, which must already be
        // initialised by then.
        getCustomContent()
    }

    override fun createPresenter(): IMoreInfoPresenter {
        return IMoreInfoPresenter()
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {}

    override fun getIntentData(bundle: Bundle?) {
        // Bundle.getInt gives 0 for a missing key, which selects department mode; user mode
        // happens only when -1 is passed explicitly.
        depId = bundle?.getInt("DEP_ID")!!
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).title = getString(R.string.str_completed)
        return super.onCreateOptionsMenu(menu)
    }

    override
    fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The commit item only starts submit; the result of super is returned either way, so a
        // failed check does not change menu handling.
        if (item.itemId == R.id.action_commit) {
            submit()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     *获取自定义内容
     */
    private fun getCustomContent() {
        val params = OkHttpRequestParams()
        params.addBodyParameter("groupId", cachedUser.groupId)
        // configureType 0 asks for department templates and 1 for user templates, matching the
        // depId sentinel.
        if (depId != -1) {
            params.addBodyParameter("configureType", 0)
        } else {
            params.addBodyParameter("configureType", 1)
        }
        OkHttpRequest.get("/teldatro-organize/departmentConfigure/getDepConfigureByGroupId", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // Only a response whose isError is false is parsed; its data field is read as a
                // JSON array of ConfigGroup and passed on with the current depId to load stored
                // content.
                if (!JSONObject(data).optBoolean("isError")) {
                    val array = JSON.parseArray(JSONObject(data).optString("data"), ConfigGroup::class.java)
                    getInfoCard(depId, array)
                } else {
                    ToastUtil.showToast(this@MoreInfoEditActivity, getString(R.string.custom_content_failed))
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(this@MoreInfoEditActivity, getString(R.string.custom_content_failed))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(this@MoreInfoEditActivity, getString(R.string.custom_content_failed))
            }
        })
    }

    /**
     * 获取名片详细信息里的用户详情内容
     */
    private fun getContentVoListByUserId(userId: Int, configs: MutableList<ConfigGroup>) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("userId", userId)
        params.addBodyParameter("isPublic", false)
        OkHttpRequest.get("/teldatro-organize/departmentConfigure/getUserContentByUserId", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                // When isError is true nothing is shown and no toast appears.
                if (!JSONObject(result).optBoolean("isError")) {
                    val infoBeanArray = JSON.parseArray(JSONObject(result).optString("data"), MoreInfoBean::class.java)
                    // An empty template list skips merging and refreshes the adapter with that
                    // empty list; resultList is not updated on this path.
                    if (!ListUtils.isEmpty(configs)) {
                        getContentVoListData(infoBeanArray, configs)
                    } else {
                        adapter.refreshList(configs)
                    }
                }
            }
        })
    }

    /**
     * Department mode sets personalEdit to 1 on every template field and drops groups left with no
     * fields. If the department has no stored content, the templates are shown unfilled.
     */
    private fun getInfoCard(depId: Int, array: MutableList<ConfigGroup>) {
        if (depId == -1) {
            // User mode reads stored content for the cached user's id; the non-null assertion
            // throws if that id is null.
            val userId = cachedUser?.id
            getContentVoListByUserId(userId!!, array)
        } else {
            val params = OkHttpRequestParams()
            params.addBodyParameter("depId", depId)
            params.addBodyParameter("isPublic", false)
            CruiseShopApi.getInstance().getDepContent(params, object : OnResponseCallback<List<MoreInfoBean>>() {
                override fun onSuccess(infoArray: List<MoreInfoBean>?) {
                    val newAllList: MutableList<ConfigGroup> = mutableListOf()
                    array.forEach {
                        val children: MutableList<ConfigChild> = ArrayList()
                        it.fields!!.forEach { child ->
                            child.isPersonalEdit = 1
                            children.add(child)
                        }
                        if (children.size > 0) {
                            // A new ConfigGroup wraps the category and the copied list, but the
                            // ConfigChild objects are shared with the template array, so
                            // personalEdit is set on those same objects.
                            newAllList.add(ConfigGroup(it.category, children))
                        }
                    }
                    // A null response becomes an empty mutable list before merging.
                    getContentVoListData(infoArray.orEmpty().toMutableList(), newAllList)
                }
            })
        }
    }

    internal
    fun getContentVoListData(infoArray: MutableList<MoreInfoBean>, configs: MutableList<ConfigGroup>) {
        // With no stored content, the templates are shown and kept unfilled.
        if (!ListUtils.isEmpty(infoArray)) for (infoBean: MoreInfoBean in infoArray) {
            for (configGroup: ConfigGroup in configs) {
                // A stored item matches a group by comparing its categoryId with the group's
                // category id, then matches a field whose id equals the item's configureId.
                if (infoBean.categoryId == configGroup.category?.id && configGroup.fields != null) {
                    for (child: ConfigChild in configGroup.fields!!) {
                        if (child.id == infoBean.configureId) {
                            // The field id is overwritten with the stored item's own id, while
                            // configureId keeps the template link. For example, a template field
                            // with id 7 matched by an item with id 42 and configureId 7 ends with
                            // id 42 and configureId 7, and submit sends both.
                            child.id = infoBean.id
                            child.configureId = infoBean.configureId
                            child.content = infoBean.content
                            child.userContent = infoBean.userContent
                            child.userSimple = infoBean.userSimple
                            child.isPersonalEdit = infoBean.personalEdit
                        }
                    }
                }
            }
        }
        // The adapter's list is replaced wholesale, and resultList points at the same object so
        // submit sees the merged fields.
        adapter.clearList()
        adapter.mList = configs
        adapter.notifyDataSetChanged()
        resultList = configs
    }

    private fun submit() {
        val params = OkHttpRequestParams()
        var array: List<ConfigGroupSubmit> = ArrayList()
        KLog.d("ToolbarActivity", "原数据：$resultList")
        for (config: ConfigGroup in resultList) {
            if (config.fields != null) {
                for (child: ConfigChild in config.fields!!) {
                    // Checking stops at the first failing field and returns without sending
                    // anything; checkNumberRule shows its own toast and may rewrite that field's
                    // content.
                    if (!checkNumberRule(child)) return
                    // Each field is sent with its id, groupId, configureId and content; the fourth
                    // argument is fixed at 0.
                    val configGroupSubmit = ConfigGroupSubmit(child.id, child.groupId, child.configureId, 0, child.content)
                    // The plus operator builds a new list each time, so array grows by one entry
                    // per field.
                    array = array + configGroupSubmit
                }
            }
        }
        KLog.d("ToolbarActivity", "提交的数据：$array")
        params.applicationJsonArray(JSONArray(array))
        val url: String
        // Both modes use the same endpoint: user mode names the owner with userId and groupId
        // query parameters, and department mode uses depId.
        if (depId == -1) {
            val userId = cachedUser.id
            val groupId = cachedUser.groupId
            url = "/teldatro-organize/departmentConfigure/saveOrUpdateDepContent?userId=" + userId + "&groupId=" + groupId
        } else {
            url = "/teldatro-organize/departmentConfigure/saveOrUpdateDepContent?depId=" + depId
        }
        OkHttpRequest.post(url, params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!JSONObject(data).optBoolean("isError")) {
                    // Success needs both isError false and code equal to "0"; anything else shows
                    // the save failure toast and keeps the screen open.
                    if (JSONObject(data).optString("code") == "0") {
                        ToastUtil.showToast(this@MoreInfoEditActivity, getString(R.string.save_success))
                        // The keyboard is toggled only while it is showing, and RESULT_OK is set
                        // before finish so the caller receives it.
                        if (KeyboardUtils.isSoftShowing(this@MoreInfoEditActivity)) {
                            KeyboardUtils.toggleInputMethods(this@MoreInfoEditActivity)
                        }
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        ToastUtil.showToast(this@MoreInfoEditActivity, getString(R.string.save_fail))
                    }
                } else {
                    ToastUtil.showToast(this@MoreInfoEditActivity, getString(R.string.save_fail))
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(this@MoreInfoEditActivity, getString(R.string.save_fail))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(this@MoreInfoEditActivity, getString(R.string.save_fail))
            }
        })
    }

    /**
     * Returns true for any field whose fieldType is not "number" and for blank content. For number
     * fields the rule is chosen by which digit fieldContent contains, tested in the order "2",
     * "1", "0", so a fieldContent containing both "2" and "0" follows the "2" rules.
     */
    private fun checkNumberRule(child: ConfigChild): Boolean {
        if (child.fieldType == "number") {
            if (child.fieldContent?.contains("2") == true) {
                if (!StringUtils.isBlank(child.content)) {
                    // Rule "2" needs a decimal point, so "15" is rejected here while "15.3" goes
                    // on.
                    if (child.content?.contains(".") != true) {
                        ToastUtil.showToast(this, child.fieldName + " 内容格式填写错误！")
                        return false
                    } else {
                        // The content goes through deleteRedundancyZero, and ".0" is appended if
                        // the result has no point, so the split below always yields a fractional
                        // part; a result of "15" becomes "15.0" and splits into "15" and "0".
                        var str: String? = StringUtils.deleteRedundancyZero(child.content)
                        if (str != null && !str.contains(".")) {
                            str += ".0"
                        }
                        if (str != null) {
                            val strArray = str.split(".")
                            // The integer part must be non-empty and pass RegularUtils.hasNumber,
                            // so ".5" splits into "" and "5" and is rejected; only the first two
                            // pieces of the split are checked.
                            if (strArray[0].isEmpty() || !RegularUtils.hasNumber(strArray[0])) {
                                ToastUtil.showToast(this, child.fieldName + " 内容格式填写错误！")
                                return false
                            } else {
                                // The integer part may have at most 20 characters and the
                                // fractional part at most 9, so a value with 10 decimals is
                                // rejected.
                                if (strArray[0].length > 20) {
                                    ToastUtil.showToast(this, child.fieldName + " 整数部分长度超过20位！")
                                    return false
                                }
                                if (strArray[1].length > 9) {
                                    ToastUtil.showToast(this, child.fieldName + " 小数部分长度超过9位！")
                                    return false
                                }
                            }
                        }
                        // On success the field keeps the normalised string, which is what submit
                        // then sends.
                        child.content = str
                    }
                }
            } else if (child.fieldContent?.contains("1") == true) {
                if (!StringUtils.isBlank(child.content)) {
                    // Rule "1" only limits the raw content to 20 characters and does not check its
                    // form.
                    if (child.content?.length!! > 20) {
                        ToastUtil.showToast(this, child.fieldName + " 内容长度超过20位！")
                        return false
                    }
                }
            } else if (child.fieldContent?.contains("0") == true) {
                if (!StringUtils.isBlank(child.content)) {
                    // Rule "0" accepts content with or without a point. With one, it goes through
                    // the same normalisation and limits as rule "2"; without one, only the
                    // 20-character limit applies.
                    if (child.content?.contains(".") == true) {
                        var str: String? = StringUtils.deleteRedundancyZero(child.content)
                        if (str != null && !str.contains(".")) {
                            str += ".0"
                        }
                        if (str != null) {
                            val strArray = str.split(".")
                            if (strArray[0].isEmpty() || !RegularUtils.hasNumber(strArray[0])) {
                                ToastUtil.showToast(this, child.fieldName + " 内容格式填写错误！")
                                return false
                            } else {
                                if (strArray[0].length > 20) {
                                    ToastUtil.showToast(this, child.fieldName + " 整数部分长度超过20位！")
                                    return false
                                }
                                if (strArray[1].length > 9) {
                                    ToastUtil.showToast(this, child.fieldName + " 小数部分长度超过9位！")
                                    return false
                                }
                            }
                        }
                        child.content = str
                    } else {
                        if (child.content?.length!! > 20) {
                            ToastUtil.showToast(this, child.fieldName + " 整数部分长度超过20位！")
                            return false
                        }
                    }
                }
            }
        }
        // Reached for non-number fields, blank content, a fieldContent with none of the three
        // digits, and number content that passed its checks.
        return true
    }
}
