/*
 * Lets the user pick the people to copy on a patrol submission and hands their ids back to the
 * screen that opened it. On start it loads the department's user list, and only after that
 * succeeds does it load the default copy list, which prefills the field, the preselection and the
 * id string. Tapping the field opens the contact picker seeded with the current selection and the
 * full list, and its callback replaces all three. Tapping commit returns the comma-joined ids in
 * the launching intent under "USER_CC_LIST" with RESULT_OK.
 */
package com.teldatro.lib_patrol_shop.activity

import android.view.View
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.utils.ListUtils
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCopyPersonSelectBinding
import com.teldatro.lib_patrol_shop.event.DefaultCC
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import org.json.JSONException
import org.json.JSONObject

class CruiseCommitResultActivity : ToolbarActivity(), View.OnClickListener {

    /**
     * Current selection, passed to the picker as preselected users; set by the picker result or by
     * the defaults built in getSubmitCC, and null after the picker returns nothing.
     */
    private var lastSelectList: List<User>? = null
    private var shopId: String? = null
    private var isAll = false
    /**
     * Full department user list from getDeptAuthorForPage; null until that request succeeds, so
     * the picker and getUserRealPosition see no list before then.
     */
    private var usersLocal: MutableList<User>? = null

    /**
     * Comma-joined ids of the selection, e.g. users 12 and 7 give "12,7"; empty when nothing is
     * selected, and returned as-is on commit.
     */
    private var selectedId = ""

    private lateinit var binding: ActivityCopyPersonSelectBinding
    override fun onClick(v: View) {
        if (v.id == R.id.tv_copy_person) {
            ContactManager.openServiceContact(
                mContext,
                isAll,
                true,
                false,
                lastSelectList,
                usersLocal,
                "",
                -1,
                object : OnContactResultCallback {
                    override fun onResult(
                        type: String?,
                        userList: List<User>?,
                        isAtAll: Boolean,
                        requestViewIndex: Int
                    ) {
                        // A non-empty result rebuilds the label and ids; the else branch clears
                        // both but still records the picker's at-all flag.
                        if (!ListUtils.isEmpty(userList)) {
                            lastSelectList = userList
                            isAll = isAtAll
                            val usersName = StringBuilder()
                            val userIds = StringBuilder()
                            for (user in userList!!) {
                                usersName.append(user.showName)
                                usersName.append(",")
                                userIds.append(user.id)
                                userIds.append(",")
                            }
                            // Drops the trailing comma, e.g. "Ann,Bob," becomes "Ann,Bob"; the
                            // list is non-empty here, so there is always a comma to cut.
                            binding.tvCopyPerson.text = usersName.toString().substring(
                                0,
                                usersName.toString().length - 1
                            )
                            selectedId = userIds.toString().substring(
                                0,
                                userIds.toString().length - 1
                            )

                        } else {
                            lastSelectList = null
                            isAll = isAtAll
                            binding.tvCopyPerson.text = ""
                            selectedId = ""

                        }
                    }
                })
        } else if (v.id == R.id.tv_commit_result) {
            // Reuses the launching intent, so the caller gets its own extras back along with
            // USER_CC_LIST.
            val resultIntent = intent
            resultIntent.putExtra("USER_CC_LIST", selectedId)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun addEvents() {
        shopId = intent.getStringExtra("shopId")
    }

    override fun initViews() {
        setTitle(R.string.inspect_commit)
        binding.tvCopyPerson.setOnClickListener(this)
        binding.tvCommitResult.setOnClickListener(this)
        getCcList()
    }

    override fun provideViewBindingView(): View {
        binding = ActivityCopyPersonSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Fetches the department's users in one page of up to 5000, with shopId (filled from the
     * intent in addEvents) as the department; the list sits in the nested data.data field.
     */
    private fun getCcList() {
        val requestParams = OkHttpRequestParams(this)
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded")
        requestParams.addBodyParameter("dept", shopId)
        requestParams.addBodyParameter("pageNumber", 0)
        requestParams.addBodyParameter("pageSize", 5000)
        OkHttpRequest.post(
            "/shopweb-check/live-check-task-model/getDeptAuthorForPage",
            requestParams,
            object : StringHttpRequestCallback() {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    try {
                        val result = JSONObject(s)
                        // When isError is true nothing happens: no toast, no list, and the default
                        // copy list is never requested.
                        if (!result.optBoolean("isError")) {
                            usersLocal = JSON.parseArray(
                                JSONObject(result.optString("data"))
                                    .optString("data"), User::class.java
                            )
                            // Chained here so usersLocal is filled before the defaults are mapped
                            // to positions in it.
                            getSubmitCC()

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        ToastUtil.showToast(this@CruiseCommitResultActivity, getString(R.string.service_error))
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@CruiseCommitResultActivity, getString(R.string.service_error))
                }
            })
    }

    /**
     * Loads the default copy recipients for the department and enterprise; enterpriseId is null
     * when there is no cached user.
     */
    private fun getSubmitCC() {
        val requestParams = OkHttpRequestParams(this)
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded")
        requestParams.addBodyParameter("deptId", shopId)
        requestParams.addBodyParameter("enterpriseId", LoginUtils.getCachedUser()?.groupId)
        OkHttpRequest.post(
            "/shopweb-check/live-check-task-model/getTaskSubmitCc",
            requestParams,
            object : StringHttpRequestCallback() {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    try {
                        val result = JSONObject(s)
                        if (!result.optBoolean("isError")) {
                            val parseArray = JSON.parseArray(
                                JSONObject(result.optString("data"))
                                    .optString("data"), DefaultCC::class.java
                            )
                            // An empty default list leaves the field, selection and ids unchanged.
                            if (!ListUtils.isEmpty(parseArray)) {
                                val builderName = StringBuilder()
                                val builderIds = StringBuilder()
                                // Local list that shadows the field; it is published only after
                                // the loop, at the qualified assignment below.
                                val lastSelectList = arrayListOf<User>()
                                for (i in parseArray.indices) {
                                    builderName.append(parseArray[i].showName)
                                    builderName.append(",")
                                    builderIds.append(parseArray[i].id)
                                    builderIds.append(",")
                                    lastSelectList.add(User().also { user ->
                                        user.id = parseArray[i].id
                                        // Stores the user's 1-based position in usersLocal, e.g.
                                        // index 2 gives 3; a user not in the list gives -1 + 1 =
                                        // 0.
                                        user.dbid = getUserRealPosition(parseArray[i].id)+1
                                        user.shortName = parseArray[i].showName
                                    })
                                }
                                this@CruiseCommitResultActivity.lastSelectList = lastSelectList
                                binding.tvCopyPerson.text = builderName.substring(
                                    0,
                                    builderName.toString().length - 1
                                )
                                selectedId = builderIds.toString().substring(
                                    0,
                                    builderIds.toString().length - 1
                                )
                            }

                        } else {
                            ToastUtil.showToast(this@CruiseCommitResultActivity, getString(R.string.service_error))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        ToastUtil.showToast(this@CruiseCommitResultActivity, getString(R.string.service_error))
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@CruiseCommitResultActivity, getString(R.string.service_error))
                }
            })
    }


    /**
     * Linear search returning the index of the first user with this id, or -1 when none matches or
     * usersLocal is still null (orEmpty yields no indices).
     */
    private fun getUserRealPosition(userId: Int): Int {
        for (i in usersLocal.orEmpty().indices) {
            if (usersLocal!![i].id == userId) {
                return i
            }
        }
        return -1
    }
}
