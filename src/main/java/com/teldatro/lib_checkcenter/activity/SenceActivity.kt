/*
 * Shows the scenes of one check task as swipeable pages, one page per scene, with the toolbar
 * title tracking the page in view. Extras are read in onCreate. initViews then calls initData,
 * which fetches the scenes and, for pending entry, filters them. For a status other than "2", the
 * verifyReshotPicture answer decides the reshoot flag before initViewPager builds the pages. A
 * SenceEvent drops the page in view and opens the result screen once none remain, and the menu
 * opens the points screen for a result or a web shop report.
 */
package com.teldatro.lib_checkcenter.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_checkcenter.R
import com.teldatro.lib_checkcenter.databinding.ActivityCheckSencesBinding
import com.teldatro.lib_checkcenter.event.SenceEvent
import com.teldatro.lib_checkcenter.event.TuyaPicSaveEvent
import com.teldatro.lib_checkcenter.page.PagerCheckSence
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.CheckCenter.CheckCenterJumpBean
import com.teldatro.model.ungroup.CheckingScenery
import com.teldatro.model.ungroup.Scenes
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils

import java.io.Serializable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

/**
 * 现场/报告
 */
class SenceActivity : ToolbarActivity() {

    /**
     * Request code for the points screen; onActivityResult matches against it to jump to the
     * position that screen returns.
     */
    private var IntentCheckCenterPoints: Int = 0
    /**
     * Pages in the same order as mListScenes; the event handlers remove from both lists at the
     * same index so they stay parallel.
     */
    private val mListPageSence: MutableList<PagerCheckSence> = ArrayList()
    private var mSenceViewPageAdapter: SenceViewPageAdapter? = null
    private var mPagerSence: PagerCheckSence? = null
    private var mListScenes: List<Scenes> = ArrayList()
    private var mCurrentPosition: String? = null
    /**
     * -1 means no task id was given: initData then sends no taskId, and the menu's points action
     * does nothing.
     */
    private var mTaskId = -1
    private var mStatus: String? = null
    /**
     * Index of the page in view, set by onPageSelected and read by both event handlers to pick the
     * page and the scene.
     */
    private var mPosition: Int = 0
    private val mPresetId = -1
    private var mShopStatus = -1
    private lateinit var binding: ActivityCheckSencesBinding
    private var jumpBeanList: List<CheckCenterJumpBean>? = null
    var isFromPending: Boolean = false

    var senceJumpBeanList: List<CheckingScenery>? = null

    override fun provideViewBindingView(): View {
        binding = ActivityCheckSencesBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .transparentBar()
                .keyboardEnable(true)
                .init()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are filled before super.onCreate, so anything the base class runs during its own
        // onCreate already sees them.
        val bundle = intent.extras
        if (bundle != null) {
            mCurrentPosition = bundle.getString("INTENT_POSITION_TAG")
            mTaskId = bundle.getInt("INTENT_TASK_ID_TAG")
            mStatus = bundle.getString("INTENT_TASK_STATUS_TAG")
            mShopStatus = bundle.getInt("INTENT_SHOP_STATUS_TAG")
            if (bundle.getSerializable("INTENT_TASK_LIST") != null) {
                jumpBeanList = bundle.getSerializable("INTENT_TASK_LIST") as MutableList<CheckCenterJumpBean>
            }
            if (bundle.getSerializable("list") != null) {
                senceJumpBeanList = bundle.getSerializable("list") as MutableList<CheckingScenery>
            }
            // isComplete falls back to true when the "boolean" extra is absent.
            isComplete = bundle.getBoolean("boolean", true)
            isFromPending = bundle.getBoolean("INTENT_FROM_WHERE")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the fields are updated here; this method does not fetch the scene list again.
        val bundle = intent.extras
        if (bundle != null) {
            mCurrentPosition = bundle.getString("INTENT_POSITION_TAG")
            mTaskId = bundle.getInt("INTENT_TASK_ID_TAG")
            mStatus = bundle.getString("INTENT_TASK_STATUS_TAG")
            mShopStatus = bundle.getInt("INTENT_SHOP_STATUS_TAG")
        }
    }

    override fun initViews() {
        setTitle(R.string.sence_sence_task)
        initData()
    }

    private fun initData() {
        val params = OkHttpRequestParams(this)
        if (mTaskId != -1) {
            params.addBodyParameter("taskId", mTaskId.toString())
        }
        // The state is sent only for a non-empty status other than "2": status "1" sends state=1,
        // while status "2" sends none and later skips the reshoot check.
        if (mStatus != null && !TextUtils.isEmpty(mStatus) && mStatus != "2") {
            params.addBodyParameter("state", mStatus)
        }
        OkHttpRequest.post("shopweb-check/checkTask/getScenesByTaskId", params, object : OnResponseCallback2<List<Scenes>>() {

            override fun onStart() {
                startDialog(getString(R.string.loading_medium))
            }

            override fun onFailure(failureCode: Int, msg: String?) {
                closeDialog()
                CommonUtils.showToast(this@SenceActivity, msg)
            }

            override fun onSuccess(result: List<Scenes>?) {
                closeDialog()
                // The callback result is turned back into text and parsed again as a Scenes array;
                // a null parse becomes an empty list, which gives the deleted-scene toast below.
                mListScenes = JSONObject.parseArray(result.toString(), Scenes::class.java) ?: ArrayList()
                if (mListScenes.size == 0) {
                    CommonUtils.showToast(this@SenceActivity, getString(R.string.scene_been_deleted))
                    return
                }
                // On pending entry, the list is kept only if some scene has a state other than 1,
                // and then only state-0 scenes stay. States [1,0,2] leave one scene, [2] leaves
                // none and shows the deleted toast, and [1,1] shows the task-deleted toast and
                // closes the screen.
                if (isFromPending) {
                    if (mListScenes.any { it.state != 1 }) {
                        mListScenes = mListScenes.filter { it.state == 0 }.toMutableList()
                        if (mListScenes.isEmpty()) {
                            CommonUtils.showToast(this@SenceActivity, getString(R.string.scene_been_deleted))
                            return
                        }
                    } else {
                        ToastUtil.showToast(this@SenceActivity, R.string.task_is_delete)
                        finish()
                        return
                    }
                }
                if (mStatus == "2") {
                    initViewPager(false)
                } else {
                    //现场状态逻辑 是否显示重新拍摄图片
                    isShowVerifyReshotPicture(mListScenes[0].taskRecordId)
                }
            }

        })
    }

    private fun initViewPager(isShowVerifyReshotPi: Boolean) {
        for (i in 0 until mListScenes.size) {
            // Every page gets the same shop status, reshoot flag and isComplete value; mPagerSence
            // ends up holding the last page built.
            mPagerSence = PagerCheckSence(this, mListScenes[i], mShopStatus, isShowVerifyReshotPi, isComplete)
            mListPageSence.add(mPagerSence!!)
        }
        mSenceViewPageAdapter = SenceViewPageAdapter(mListPageSence)
        binding.vpCheckDetail.adapter = mSenceViewPageAdapter
        // Keeps all other pages alive off screen, e.g. 4 scenes give a limit of 3, so swiping does
        // not rebuild them.
        binding.vpCheckDetail.offscreenPageLimit = mListPageSence.size - 1
        if (mListScenes.size != 0) {
            if (mCurrentPosition != null) {
                // The position extra is a string index: "2" selects the third scene and takes its
                // preName as the title.
                val mSelectPosition = Integer.valueOf(mCurrentPosition!!)
                setTitle(mListScenes[mSelectPosition].preName)
                binding.vpCheckDetail.currentItem = mSelectPosition
            } else {
                setTitle(mListScenes[0].preName)
            }
        }
        // Keeps mPosition and the title in step with the page the user lands on.
        binding.vpCheckDetail.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                mPosition = position
                setTitle(mListScenes[mPosition].preName)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })


    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.teldatro.lib_checkcenter.R.menu.menu_right_two, menu)
        val report = menu.findItem(R.id.action_commit)
        val cruise_shop_report = menu.findItem(com.teldatro.lib_checkcenter.R.id.action_commit1)
        report.setTitle(R.string.sence)
        cruise_shop_report.setTitle(R.string.cruise_shop_report)
        // The shop report item is hidden when the version reports isOpretail or the user lacks the
        // SHOP_REPORT privilege.
        if (VersionUtil.getInstance(this)!!.isOpretail || !LoginUtils.isPrivileges("SHOP_REPORT")) {
            cruise_shop_report.isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            if (mTaskId != -1) {
                val bundle = Bundle()
                bundle.putInt("INTENT_TASK_ID_TAG", mTaskId)
                bundle.putString("INTENT_TASK_STATUS_TAG", mStatus)
                bundle.putInt("INTENT_SHOP_STATUS_TAG", mShopStatus)
                // Sends the same task id, status and shop status on to the points screen and waits
                // for the position it returns.
                readyGoForResult(CheckCenterPointsActivity::class.java, IntentCheckCenterPoints, bundle)
            }
            return true
        }else if (item.itemId == R.id.action_commit1){
            // The report uses the department id and name of the first page's scene, so nothing
            // opens while the page list is empty.
            if (!ListUtils.isEmpty(mListPageSence)) {
                WebViewIntentUtils.startWebView(this,76,-1,-1,
                    "", DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD,-2).toString(),
                    mListPageSence[0].mNewSingleScene?.depId.toString(),mListPageSence[0].mNewSingleScene?.depName)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * 是否显示重新拍摄图片
     */
    private fun isShowVerifyReshotPicture(taskId: String) {
        // Called with the taskRecordId of the first scene; the boolean "data" field of the reply
        // becomes the reshoot flag for every page.
        val params = OkHttpRequestParams()
        params.addBodyParameter("checkTaskRecordId", taskId)
        OkHttpRequest.get("shopweb-check/checkTaskRecord/verifyReshotPicture", params, object : OnResponseCallback<String>() {

            override fun onSuccess(result: String?) {
                try {
                    val jsonObject = org.json.JSONObject(result)
                    // The pages are built only when isError is false; a reply that fails to parse,
                    // a request failure or an error result builds them with the flag off.
                    if (!jsonObject.optBoolean("isError")) {
                        val isShowVerifyReshotPi = jsonObject.optBoolean("data")
                        initViewPager(isShowVerifyReshotPi)
                    }
                } catch (e: JSONException) {
                    initViewPager(false)
                    e.printStackTrace()
                }

            }

            override fun onFailure(failureCode: Int, msg: String?) {
                initViewPager(false)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                initViewPager(false)
            }
        })


    }


    /**
     * Serves the prebuilt page views in list order instead of creating views.
     */
    inner class SenceViewPageAdapter(private val mmListPageSence: List<PagerCheckSence>) : PagerAdapter() {

        override fun getCount(): Int {
            // The count is never below one: an empty list still reports one page.
            if (mmListPageSence.size == 0) {
                return 1
            }
            return mmListPageSence.size
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view === o
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Runs the page's initData each time it is instantiated, then attaches its view. A view
         * still held by an old parent is detached first, since a view can have only one parent.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val collectorShopMeasure = mmListPageSence[position]
            collectorShopMeasure.initData()
            if (collectorShopMeasure.view!!.parent == null) {
                container.addView(collectorShopMeasure.view, 0)
            } else {
                (collectorShopMeasure.view!!.parent as ViewGroup).removeView(collectorShopMeasure.view)
                container.addView(collectorShopMeasure.view)
            }
            return collectorShopMeasure.view!!
        }

        override fun getItemPosition(`object`: Any): Int {
            // Returning POSITION_NONE makes notifyDataSetChanged drop and re-create every page, so
            // a removed scene's page disappears and the rest move up.
            return PagerAdapter.POSITION_NONE
        }
    }

    override fun handlerLocalMessage(message: Message?) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onClick(view: View) {

    }

    override fun addEvents() {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == IntentCheckCenterPoints) {
            // -1 means the points screen returned no position, and the pager stays where it is.
            val position = data!!.getIntExtra("position", -1)
            if (position != -1) {
                setTitle(mListScenes[position].preName)
                binding.vpCheckDetail.currentItem = position
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SenceEvent?) {
        try {
            // The page in view is removed along with its scene, at mPosition, so the two lists
            // keep matching indexes.
            mListPageSence.removeAt(mPosition)
            val toList = mListScenes.toMutableList()
            toList.removeAt(mPosition)
            mListScenes = toList
            // With no scenes left, the task id and any non-empty jump lists go to the result
            // screen, and this screen is closed.
            if (mListPageSence.size == 0) {
                val bundle = Bundle()
                bundle.putInt("INTENT_TASKID_TAG", mTaskId)
                if (!ListUtils.isEmpty(jumpBeanList))
                    bundle.putSerializable("INTENT_TASK_LIST", jumpBeanList as Serializable)
                if (!ListUtils.isEmpty(senceJumpBeanList))
                    bundle.putSerializable("list", senceJumpBeanList as Serializable)
                readyGoThenKill(CheckCenterOperateResultActivity::class.java, bundle)
                return
            }
            // Removing the last page leaves mPosition equal to the new size, so the title comes
            // from the new last scene instead. With 3 pages and mPosition 2, the size becomes 2
            // and index 1 is used.
            setTitle(if (mPosition >= mListScenes.size) mListScenes[mListScenes.size - 1].preName else mListScenes[mPosition].preName)
            mSenceViewPageAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TuyaPicSaveEvent?) {
        // A saved picture refreshes only the page in view, and only when its presetId equals that
        // page's scene id.
        if (event != null && event.presetId == mListScenes[mPosition].id) {
            mListPageSence[mPosition].refresh(event.fromWhere)
        }
    }

    override fun titleMiddle(): Boolean {
        return true
    }

    override fun canBack(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Set from the extras in onCreate before any page exists, then handed to each page in
     * initViewPager.
     */
    var isComplete = true


    companion object {
        val TAG = "SenceActivity"
    }

}
