/*
 * Edits one user's permissions over two pages, module authority at index 0 and shop permission at
 * index 1, where swiping is disabled so the save button is the only way forward. The user id comes
 * from the launching intent and is handed to the module fragment. On page 0 the button moves to
 * page 1 unless the super flag reported by the module fragment is set. In that case, or on page 1,
 * it gathers checked ids from both fragments and posts them. The back key and toolbar navigation
 * both ask for confirmation before finishing.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.fragment.FragementShopPermission
import com.dallalix.teldatro.ui.fragment.FragmentModuleAuthority
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataProvider
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.ungroup.Userconfigs
import com.teldatro.ui.base.TabPagerFragmentAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.TLog
import com.teldatro.widget.CustomViewPager
import com.teldatro.widget.MaterialDialog

class PermissionConfigurationActivity : ToolbarActivity(), ViewPager.OnPageChangeListener {
    private val TAG="PermissionConfigurationActivity"
    //模块权限
    private lateinit var fragmentModuleAuthority: FragmentModuleAuthority
    //门店权限
    private lateinit var fragementShopPermission: FragementShopPermission
    private lateinit var permissionConfigViewpager: CustomViewPager
    private lateinit var permissionConfigSave: Button
    /**
     * Current page index, changed only in onPageSelected; it starts at 0 to match the initial
     * currentItem.
     */
    private var selectPosition = 0
    /**
     * Set through the module fragment's super callback; when true, page 0 submits at once and
     * skips the shop page.
     */
    private var isSuper:Boolean=false
    private var userId: String? = null
    /**
     * Created lazily on the first back request and reused after that.
     */
    private var dialog: MaterialDialog? = null

    override fun provideContentViewId(): Int {
        return R.layout.activity_permissionconfig
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so it is set before any override the base onCreate may call;
        // it is null when the extra is absent and is then posted as null.
        userId = intent.getStringExtra(INTENT_USERID)
        TLog.d(TAG,userId)
        super.onCreate(savedInstanceState)
    }

    override fun addEvents() {
        permissionConfigViewpager = findViewById<CustomViewPager>(R.id.permission_config_viewpager)
        permissionConfigSave = findViewById<Button>(R.id.permission_config_save)
        // Page 0 without the super flag advances to page 1; every other case posts the selection.
        permissionConfigSave.setOnClickListener {
            if (selectPosition==0){
                if (isSuper) {
                    postPrivilegs()
                } else {
                    permissionConfigViewpager.currentItem = 1
                }
            }else {
                postPrivilegs()
            }
        }
    }

    override fun initViews() {
        val mFrListTab = ArrayList<Fragment>()
        //门店权限
        fragementShopPermission = FragementShopPermission()
        //模块权限
        fragmentModuleAuthority = FragmentModuleAuthority()
        // Given to the fragment before the adapter attaches it.
        fragmentModuleAuthority.userId=userId
        // Insertion order fixes the page indices that the button handler and onPageSelected test
        // against.
        mFrListTab.add(fragmentModuleAuthority)
        mFrListTab.add(fragementShopPermission)

        // Only the label changes here: submit when super is checked, next otherwise, matching what
        // a click on page 0 will do.
        fragmentModuleAuthority.setOnSuperListener(object : FragmentModuleAuthority.ISuperCheckListener{
            override fun onSuperClick(check: Boolean) {
                isSuper=check
                if (isSuper){
                    permissionConfigSave.setText(R.string.message_submit)
                }else{
                    permissionConfigSave.setText(R.string.device_enter_mode_btn_next)
                }
            }
        })

        //tab
        permissionConfigViewpager.adapter = TabPagerFragmentAdapter(supportFragmentManager, mFrListTab)
        permissionConfigViewpager.addOnPageChangeListener(this)
        permissionConfigViewpager.currentItem = 0
        // With paging off, the page changes only when the button sets currentItem.
        permissionConfigViewpager.setPagingEnabled(false)
    }

    override fun onClick(view: View) {
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Title and button label follow the page; returning to page 0 shows next even if the super
     * flag is still set.
     */
    override fun onPageSelected(position: Int) {
        selectPosition = position
        if (position == 0) {
            permissionConfigSave.setText(R.string.device_enter_mode_btn_next)
            setTitle(getString(R.string.modular_privilege))
        } else {
            permissionConfigSave.setText(R.string.message_submit)
            setTitle(getString(R.string.shop_privilege))
        }
    }

    /**
     * 保存权限
     */
    private fun postPrivilegs() {
        startDialog(getString(R.string.waiting))
        // 保存数据
        val params = OkHttpRequestParams()
        params.addBodyParameter("userId", userId)
        // Only the map's keys are sent. Each key is followed by a comma, so keys 3 and 7 give
        // "3,7,", and an empty map sends an empty string.
        val sb = StringBuilder()
        for ((key, value) in fragementShopPermission.getmSelectListMap()) {
            sb.append(key).append(",")
        }
        params.addBodyParameter("deptIds", sb.toString())
        // Throws if the module fragment has not yet loaded its userconfigs.
        val userconfigs = fragmentModuleAuthority.userconfigs!!
        val rolesBeans = userconfigs.roles
        val rolesSb = StringBuilder()
        for (i in rolesBeans.indices) {
            if (rolesBeans[i].isCheck == 1) {
                rolesSb.append(rolesBeans[i].id).append(",")
            }
        }
        params.addBodyParameter("roleIds", rolesSb.toString())
        val privilegesBeans = userconfigs.privileges
        val privilegeSb = StringBuilder()
        // Children are read only under a checked parent. For example, parent 5 checked with child
        // 51 checked and 52 unchecked yields "5,51,", and checked children of an unchecked parent
        // are dropped.
        for (i in privilegesBeans.indices) {
            if (privilegesBeans[i].isCheck == 1) {
                privilegeSb.append(privilegesBeans[i].id).append(",")
                for (j in privilegesBeans[i].children.indices) {
                    if (privilegesBeans[i].children[j].isCheck == 1) {
                        privilegeSb.append(privilegesBeans[i].children[j].id).append(",")
                    }
                }
            }
        }
        params.addBodyParameter("privileIds", privilegeSb.toString())
        OkHttpRequest.post("service/saveUserConfigs.action", params, object : StringHttpRequestCallback() {
            override fun onSuccess(responseString: String?) {
                TLog.d(TAG, responseString)
                val commentData = DataProvider.getInstance().providerCommentData(this@PermissionConfigurationActivity, responseString)
                // 24577 表示保存成功
                if (commentData.getStatusCode()==24577){
                    finish()
                    CommonUtils.showToast(this@PermissionConfigurationActivity,getString(R.string.save_success))
                }else{
                    CommonUtils.showToast(this@PermissionConfigurationActivity,commentData.getResponseEntity().getFailureMsg())
                }
                closeDialog()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                TLog.d(TAG, "code --> " + errorCode + " msg --> " + msg)
                closeDialog()
                // Failure is passed on as message 4099 through mHandler; this class's
                // handlerLocalMessage does nothing with it.
                mHandler.sendEmptyMessage(4099)
            }

            override fun onStart() {
            }

        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed, so it leaves the screen only through the dialog's confirm
        // button.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClicked()
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onNavigationClick(): Boolean {
        // Toolbar navigation uses the same confirmation as the back key.
        onBackClicked()
        return false
    }

    /**
     * 返回提示
     */
    private fun onBackClicked() {
        if (dialog == null) {
            dialog = MaterialDialog(this)
        }
        // Both button listeners are set again on every call, on the same reused dialog.
        dialog!!.setMessage(getString(R.string.store_function_permissions)).setCancelable(true)
            .setNegativeButton(R.string.cancel) { dialog!!.dismiss() }.setPositiveButton(R.string.commit) {
                dialog!!.dismiss()
                finish()
            }
        dialog!!.show()
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun handlerLocalMessage(msg: Message?) {

    }

    companion object {
         /**
          * Extra key under which callers must pass the user id that is read in onCreate.
          */
         const val INTENT_USERID="INTENT_USERID"
    }

}
