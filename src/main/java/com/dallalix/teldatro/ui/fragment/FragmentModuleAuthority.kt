/*
 * Loads one user's roles and privileges with a POST carrying `userId`, shows the roles as tags in
 * a `TagCloudLayout` and the privileges in a list, and keeps their check flags consistent as roles
 * are ticked. A role tag change goes from `TagBaseAdapter`'s listener into `changeCheckRoles`,
 * which rewrites the `isCheck` flags on the shared `userconfigs` object. `refRoles` then hands
 * that same object to both adapters, refreshes them and reports the super-role state to
 * `listener`. `mandatoryHashMap` is filled in `onCreate` and handed to the list adapter in
 * `initViews`. `addEvents` must run before `initViews`, which starts the request.
 */
package com.dallalix.teldatro.ui.fragment

import android.os.Bundle
import android.os.Message
import android.widget.ScrollView
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.adapter.ModuleAuthorityAdapter
import com.dallalix.teldatro.ui.adapter.TagBaseAdapter
import com.dallalix.teldatro.widgets.TagCloudLayout
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataProvider
import com.teldatro.framework.widgets.NoneScrollListView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Userconfigs
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.TLog
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FragmentModuleAuthority : BaseChangeFragment() {

    private lateinit var mModuleauthorityContainer: TagCloudLayout
    private lateinit var mModuleauthorityListview: NoneScrollListView
    private lateinit var mModuleauthorityRootSv: ScrollView

    /**
     * Set only when a response succeeds; `refRoles` and `changeCheckRoles` dereference it with
     * `!!`, so neither may run before a successful load.
     */
    var userconfigs: Userconfigs? = null

    private lateinit var tagBaseAdapter: TagBaseAdapter
    private lateinit var moduleAuthorityAdapter: ModuleAuthorityAdapter

    var TAG = "FragmentModuleAuthority"

    /**
     * Only the presence of a key is tested, never its value; each value equals its key. The keys
     * are privilege ids whose top-level entry stays checked whenever the super role is not
     * selected.
     */
    private val mandatoryHashMap = HashMap<Int, Int>()// 必填权限HashMap

    var userId: String? = null

    override fun addEvents() {
        // These lateinit views are read in `initViews`, so this lookup has to happen first.
        mModuleauthorityContainer = rootView.findViewById(R.id.moduleauthority_container)
        mModuleauthorityListview = rootView.findViewById(R.id.moduleauthority_listview)
        mModuleauthorityRootSv = rootView.findViewById(R.id.moduleauthority_root_sv)
    }

    override fun initViews() {
        tagBaseAdapter = TagBaseAdapter(mContext)
        tagBaseAdapter.setListener(object : TagBaseAdapter.OnCheckChangeListener {
            override fun onCheckChangeListener(paramInt: Int, paramBoolean: Boolean) {
                // 角色勾选变化
                changeCheckRoles(paramInt, paramBoolean)
            }
        })
        mModuleauthorityContainer.adapter = tagBaseAdapter
        mModuleauthorityListview.divider = null
        mModuleauthorityListview.dividerHeight = 0
        moduleAuthorityAdapter = ModuleAuthorityAdapter(mContext)
        // The adapter gets the same map that `onCreate` fills and `changeCheckRoles` reads.
        moduleAuthorityAdapter.mandatoryHashMap = mandatoryHashMap
        mModuleauthorityListview.adapter = moduleAuthorityAdapter

        // The load starts only after both adapters are attached, so `refRoles` can notify them as
        // soon as data arrives.
        refUserConfigs()
    }

    override fun handlerMessage(message: Message) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mandatoryHashMap[7] = 7
        mandatoryHashMap[10] = 10
        mandatoryHashMap[15] = 15
        mandatoryHashMap[19] = 19
    }

    override fun getLayoutId(): Int {
        return R.layout.fragement_moduleauthority
    }

    private fun refUserConfigs() {
        // The waiting dialog is closed on both the success path and the failure path.
        startDialog(getString(R.string.waiting))
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.addBodyParameter("userId", userId)
        OkHttpRequest.post("service/getUserconfigs.action", okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                TLog.d(TAG, result)
                var rData = DataProvider.getInstance().providerUserConfigsData(activity, result)
                // Only status code 24577 is taken as success; any other code shows the response's
                // `failureMsg` and leaves `userconfigs` unchanged.
                if (rData.statusCode == 24577) {
                    userconfigs = rData.responseEntity.successEntity
                    refRoles()
                    // Posted to the handler so the scroll runs after the current callback, once
                    // the adapters have been refreshed.
                    mHandler.post { mModuleauthorityRootSv.scrollTo(0, 0) }
                } else {
                    CommonUtils.showToast(mContext, rData.responseEntity.failureMsg)
                }
                closeDialog()
            }

            override fun onFailure(failureCode: Int, msg: String?) {
                TLog.d(TAG, "code --> $failureCode msg --> $msg")
                closeDialog()
                mHandler.sendEmptyMessage(4099)
            }

            override fun onStart() {

            }
        })
    }

    /**
     * The super state comes only from `roles[0].isCheck == 1`, so at least one role must exist.
     * The list adapter and any listener get the same boolean.
     */
    fun refRoles() {
        val roleIschecked = userconfigs!!.roles[0].isCheck
        if (roleIschecked == 1) {
            moduleAuthorityAdapter.setSuper(true)
            listener?.onSuperClick(true)
        } else {
            moduleAuthorityAdapter.setSuper(false)
            listener?.onSuperClick(false)
        }
        // The tag adapter and the list adapter both read from this one `userconfigs` object, so
        // flag changes made in `changeCheckRoles` appear in both after notify.
        tagBaseAdapter.userconfigs = userconfigs
        tagBaseAdapter.notifyDataSetChanged()

        moduleAuthorityAdapter.list.clear()
        moduleAuthorityAdapter.list = userconfigs!!.privileges
        moduleAuthorityAdapter.notifyDataSetChanged()
    }

    /**
     * For example, with roles [super, A], checking A clears super and rebuilds the privilege flags
     * from A's `rolePrivileges` plus the mandatory ids. Checking super instead checks every
     * privilege.
     */
    fun changeCheckRoles(position: Int, checked: Boolean) {
        // Position 0 is the super-admin role; every other position is an ordinary role. The work
        // and refRoles run on the main thread because the adapters read these flags there.
        Observable.create(ObservableOnSubscribe<Userconfigs> { emitter ->
            if (position == 0) {
                // 超级管理
                if (checked) {
                    // 选中 除了超级管理员选中，其他模块全部解除
                    val size = userconfigs!!.roles.size
                    // Only index 0 ends up with `isCheck` 1; every other role is set to 0.
                    for (i in 0..size - 1) {
                        if (i == 0) {
                            userconfigs!!.roles[i].isCheck = 1
                        } else {
                            userconfigs!!.roles[i].isCheck = 0
                        }
                        // 超级管理员的时候选中所有的权限
                        val privileges = userconfigs!!.privileges
                        // Every top-level privilege and each of its children is set to 1.
                        with(privileges) {
                            val size2 = size
                            for (j in 0..size2-1) {
                                get(j).isCheck = 1
                                val children = get(j).children
                                val size3 = children.size
                                for (k in 0..size3-1) {
                                    children[k].isCheck = 1
                                }
                            }
                        }
                    }
                } else {
                    // 超级管理员解除
                    userconfigs!!.roles[0].isCheck = 0
                    // 只选中权限的必填项
                    val privileges = userconfigs!!.privileges
                    with(privileges) {
                        val size2 = size
                        for (j in 0..size2-1) {
                            // Example: privileges with ids 7 and 12 give 7 → 1 (it is in the
                            // mandatory map) and 12 → 0. All children are cleared whether or not
                            // their parent is mandatory.
                            if (mandatoryHashMap[get(j).id] != null) {
                                get(j).isCheck = 1
                            } else {
                                get(j).isCheck = 0
                            }
                            val children = get(j).children
                            val size3 = children.size
                            for (k in 0..size3-1) {
                                children[k].isCheck = 0
                            }
                        }
                    }
                }
            } else {
                // 普通角色
                val selectedRoleHashMap = HashMap<Int, Int>()
                if (checked) {
                    userconfigs!!.roles[position].isCheck = 1
                    // Checking any ordinary role always unchecks the super role.
                    userconfigs!!.roles[0].isCheck = 0
                } else {
                    userconfigs!!.roles[position].isCheck = 0
                }
                // 重新设置其它模块的选择状态
                // 判断哪些权限被选中
                with(userconfigs!!.roles) {
                    val roles = this
                    val size = roles.size
                    for (i in 0..size-1) {
                        if (roles[i].isCheck == 1) {
                            val rolePrivileges = get(i)
                            // A checked role with no `rolePrivileges` adds nothing to the union.
                            if (!ListUtils.isEmpty(rolePrivileges.rolePrivileges)) {
                                val size3 = rolePrivileges.rolePrivileges.size
                                for (j in 0..size3-1) {
                                    selectedRoleHashMap[rolePrivileges.rolePrivileges[j].privilegeId] = rolePrivileges.rolePrivileges[j].privilegeId
                                }
                            }
                        }
                    }
                }
                // 选中的
                with(userconfigs!!.privileges) {
                    val privileges = this
                    val size2 = size
                    for (j in 0..size2-1) {
                        // A top-level entry is checked if its id is mandatory or is granted by a
                        // checked role. Example: if role A grants {12, 30} and privilege 12 has
                        // child 30, then 12 → 1, child 30 → 1, 7 → 1 (mandatory), and every other
                        // entry → 0.
                        if (mandatoryHashMap[privileges[j].id] == null && selectedRoleHashMap[privileges[j].id] == null) {
                            privileges[j].isCheck = 0
                        } else {
                            privileges[j].isCheck = 1
                        }
                        val children = privileges[j].children
                        val size3 = children.size
                        for (k in 0..size3-1) {
                            // Children consult only the granted set; the mandatory map is not
                            // checked here.
                            if (selectedRoleHashMap[children[k].id] != null) {
                                children[k].isCheck = 1
                            } else {
                                children[k].isCheck = 0
                            }
                        }
                    }
                }
            }
            // The mutated object is emitted unchanged; the subscriber ignores the value and calls
            // `refRoles`, which re-reads `userconfigs`.
            emitter.onNext(userconfigs!!)
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe { refRoles() }
    }

    override fun onRealResume() {

    }

    override fun onRealPause() {
    }

    /**
     * Called from `refRoles` after each load and each role change; when it is null, no callback is
     * made.
     */
    var listener: ISuperCheckListener? = null

    fun setOnSuperListener(l: ISuperCheckListener?) {
        listener = l
    }

    /*
   * 超级管理员勾选回调
   */
    interface ISuperCheckListener {
        /**
         * `isCheck` is true exactly when `roles[0].isCheck == 1`.
         */
        fun onSuperClick(isCheck: Boolean)
    }

}
