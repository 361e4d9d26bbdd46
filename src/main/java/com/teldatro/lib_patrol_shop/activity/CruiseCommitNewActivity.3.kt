package com.teldatro.lib_patrol_shop.activity

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitNewBinding
import com.teldatro.lib_statistic.utils.SPUtils
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.ContentVo
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.cruise.DepClosure
import com.teldatro.model.cruise.SignConfig
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.ungroup.User
import com.teldatro.result.ShopListObj
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.GsonUtils
import com.socks.library.KLog

class CruiseCommitNewActivity : ToolbarActivity() {

    private var mShopListObj: ShopListObj? = null
    var mTaskId: String? = null
    var checkType: Int = 0
    private var planDetailId = -1
    private var planTaskId = -1
    private var checkTaskId = -1
    private var inspectionTemplateId = -1
    private var templateName: String? = null
    private var dataList: MutableList<ElemeGroupedItem>? = null
    private var isTemplate = 0

    private var signOutNecessary = 0
    private var defaultSummary: String? = null
    private var defaultAppendix: String? = null
    private var companyStr: String? = null
    private var onsiteUserVo: User? = null
    private var configSnapStr: String? = null
    private var configSnapBean: ConfigSnap? = null
    private var signConfigBean: SignConfig? = null
    private var deptClosure: DepClosure? = null    // 部门关闭
    private var shopId: String? = null
    private var isCoordinate: Boolean = false
    private var rewardAdapter: PhotoAdapter? = null

    private var closeReasonContent: String? = null

    private var cruiseCheckConfigList: List<CruiseCheckConfigBean> = ArrayList<CruiseCheckConfigBean>()


    lateinit var binding: ActivityCruiseCommitNewBinding

    private fun initRewardRecyclerView() {
        // The adapter and layout manager are set up only on the first call, so later calls keep
        // the existing photos.
        if (rewardAdapter == null) {
            rewardAdapter = PhotoAdapter(this, false, 0) {
            }
            // 使用LinearLayoutManager并设置方向为水平
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            binding.rewardRecyclerView.layoutManager = layoutManager
            binding.rewardRecyclerView.adapter = rewardAdapter
        }
    }

    private fun getBundleData() {
        val string = SPUtils.getInstance(applicationContext).getString("cruise_detail_items")
        // When nothing is stored under this key, dataList stays null rather than becoming empty.
        if (string != null) {
            val type = object : TypeToken<List<ElemeGroupedItem>>() {}.type
            val list = Gson().fromJson<List<ElemeGroupedItem>>(string, type)
            dataList = ArrayList()
            var index = 0
            for (key in list.indices) {
                // A recommend item is never added itself, and it hides the recommendCount items
                // after it. For example, a recommend item at position 2 with recommendCount 3 sets
                // index to 5, so positions 3 to 5 are skipped and position 6 is added.
                if (list?.get(key)?.isRecommend == true) {
                    index = key + (list[key].recommendCount ?: 0)
                } else {
                    if (key > index) {
                        dataList?.add(list[key]!!)
                    }
                }
            }
        }
        signOutNecessary = intent.getIntExtra("extra_id", 0)
        mTaskId = intent.getStringExtra(EXTRA_TASK_ID)
        shopId = intent.getStringExtra(EXTRA_SHOP_ID)
        mShopListObj = intent.getSerializableExtra("shop_list") as ShopListObj?
        this.isCoordinate = intent.getBooleanExtra(EXTRA_IS_COORDINATE, false)

        mShopListObj = intent.getSerializableExtra("shop_list") as ShopListObj?
        checkType = intent.getIntExtra("type", TYPE_CRUSE_SHOP_PATROL)

        // When the intent carries no extras at all, these ids fall back to -1, the same as a
        // missing key.
        planDetailId = intent.extras?.getInt("planDetailId", -1) ?:-1
        planTaskId = intent.extras?.getInt("planTaskId", -1) ?:-1
        checkTaskId = intent.extras?.getInt("checktask_id", -1) ?:-1
        inspectionTemplateId = intent.extras?.getInt("template_id", -1) ?: -1
        templateName = intent.extras?.getString("template_name") ?: ""
        isTemplate = intent.extras?.getInt("is_template",0) ?: 0
        defaultSummary = intent.extras?.getString("extra_summary")
        defaultAppendix = intent.extras?.getString("extra_appendix")
        companyStr = intent.extras?.getString("extra_companys") ?: ""
        onsiteUserVo = intent.getSerializableExtra("extra_onsiteUserVo") as User?
        configSnapStr = intent.extras?.getString("extra_configSnap")

        val depClosureStr = intent.extras?.getString("extra_deptClosure")

        KLog.i("CruiseCommitNewActivity", "checkType:$checkType , depClosreStr:$depClosureStr , page time :${intent.getLongExtra("LEAVE_TIME", 0)} ~," +
                "configSnapStr:$configSnapStr")
        val snapStr = configSnapStr
        if (snapStr != null) {
            configSnapBean = GsonUtils.fromJson(snapStr, ConfigSnap::class.java)
            KLog.i("CruiseCommitNewActivity", "config snap maskScore:${configSnapBean?.maskScore},set maskScore = true")
            // The sign config is read only from the liveCheckSignConfig field inside the config
            // snap. With no snap, signConfigBean stays null.
            configSnapBean?.liveCheckSignConfig?.let { signConfigBean = GsonUtils.fromJson(it, SignConfig::class.java) }
        }

        if (depClosureStr != null) {
            deptClosure = GsonUtils.fromJson(depClosureStr, DepClosure::class.java)
        }
        // 未传入时创建默认对象
        if (deptClosure == null) {
            deptClosure = DepClosure()
            deptClosure!!.closeContent = closeReasonContent
        }
    }


    /**
     * 检查附录
     */
    private fun checkAppendixExist(){
        KLog.i("CruiseCommitNewActivity", "checkAppendixExist()~")
        var isExistAppendix = false
        for (cruiseCheckConfigBean in cruiseCheckConfigList) {
            var list: List<ContentVo>? = cruiseCheckConfigBean.contentVos
            if (list != null) {
                for (contentVo in list) {
                    KLog.i("CruiseCommitNewActivity", "附录 content:${contentVo.value}")
                    // Any single value that is not blank, in any config, counts as an existing
                    // appendix. Whitespace-only values do not count.
                    if (!TextUtils.isEmpty(contentVo.value?.trim()?.toString())){
                        isExistAppendix = true
                    }
                }
            }
        }
        // With an empty config list, or no contentVos, the label falls back to the edit prompt.
        if(isExistAppendix){
            binding.tvAppendixEdt.setText(R.string.task_list_finished)
        }else{
            binding.tvAppendixEdt.setText(R.string.go_edit)
        }
    }
}
