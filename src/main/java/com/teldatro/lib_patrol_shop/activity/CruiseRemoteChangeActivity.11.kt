package com.teldatro.lib_patrol_shop.activity

import android.view.Gravity
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseRemoteChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseErrorNewFragment
import com.teldatro.lib_patrol_shop.fragment.CruisePresetFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.teldatro.lib_patrol_shop.fragment.uploadOSS
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.libproblem.widgets.ProblemStandardBottomDialog
import com.teldatro.libproblem.widgets.RelateItemBottomDialog
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.DeptBean
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.ungroup.Device
import com.teldatro.result.ShopListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import java.io.File

class CruiseRemoteChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {
    private var mErrorFragment: CruiseErrorNewFragment? = null
    private var mPresetFragment: CruisePresetFragment? = null
    private var cruiseShopFragment: CruiseShopNewFragment? = null
    private var binding: ActivityCruiseRemoteChangeBinding? = null
    private var mDeviceData: Device? = null
    private var mShopListObj: ShopListObj? = null
    private var mStandardPopWindow: ProblemStandardBottomDialog? = null
    private var mRuleDialog: RelateItemBottomDialog? = null
    private var isTemplate: Int = 0
    private var mShopId: Int = -1
    private var isSimpleMode = false

    private fun uploadOSS(path: String?, type: String?, isTransVideo: Boolean?, sharePlace: Int?, destStatus: Int?, _snapShotTime: String?) {
        KLog.i("CruiseRemoteChangeActivity", "#uploadOSS(path:${path}:String? , type: $type, isTransVideo: ${isTransVideo},sharePlace:${sharePlace})")
        val pics = ArrayList<CruiseShopParentListPic>()
        // The timestamp is the file's last-modified time, which java.io.File reports as 0 when the
        // file does not exist; a null path throws here instead.
        val pic = CruiseShopParentListPic(mDeviceData?.id, path, type,
                File(path!!).lastModified())
        pic.snapshotTime = _snapShotTime
        // Until a shop is set, deptId is -1.
        pic.deptId = mShopId
        pics.add(pic)
        // Only sharePlace 4 goes to the error list, and that call does not pass isTransVideo or
        // destStatus; any other value, including null, goes to the shop fragment.
        if (sharePlace != null && sharePlace == 4) {
            mErrorFragment?.uploadOSS(pics)
        } else {
            cruiseShopFragment?.uploadOSS(pics, isTransVideo, destStatus)
        }
    }

    //    0 --- 不合格
    //    1 --- 合格
    //    2 --- 整改中
    private fun triggerErrorList(type: Int) {
        // The drawer toggles, and the list is refreshed only when it opens, so closing never
        // reloads it.
        if (binding?.drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true) {
            binding?.drawerLayout?.closeDrawers()
        } else {
            binding?.drawerLayout?.openDrawer(Gravity.RIGHT)
            // Type 2 loads the unfinished page and every other type loads the finished page; the
            // last argument is 10 in simple mode and 11 otherwise.
            mErrorFragment?.refreshData(type,
                    isTemplate, if (type == 2) CruiseErrorNewFragment.PAGE_TYPE_UNFINISH else CruiseErrorNewFragment.PAGE_TYPE_FINISH,
                    if (isSimpleMode) 10 else 11)
        }

        // Type 2 records no tracking event.
        when (type) {//-1:不适用； 0：不合格；1：合格；2：待整改
            1 -> {
                WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity,
                        EventTrackRemoteCruise.BP_REMOTE_QUALIFIED_SUMMARY.getPageId(),
                        EventTrackRemoteCruise.BP_REMOTE_QUALIFIED_SUMMARY.getPageName(),
                        BuriedPointEventType.Click)
            }
            0 -> {
                WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity,
                        EventTrackRemoteCruise.BP_REMOTE_UNQUALIFIED_SUMMARY.getPageId(),
                        EventTrackRemoteCruise.BP_REMOTE_UNQUALIFIED_SUMMARY.getPageName(),
                        BuriedPointEventType.Click)
            }
            -1 -> {
                WDZBuriedPointManager.getInstance().addPoint(this@CruiseRemoteChangeActivity,
                        EventTrackRemoteCruise.BP_REMOTE_UNAPPLICABLE_SUMMARY.getPageId(),
                        EventTrackRemoteCruise.BP_REMOTE_UNAPPLICABLE_SUMMARY.getPageName(),
                        BuriedPointEventType.Click)
            }
        }
    }

    private fun triggerPresetList() {
        if (binding?.drawerLayout?.isDrawerOpen(Gravity.RIGHT) == true) {
            binding?.drawerLayout?.closeDrawers()
        } else {
            binding?.drawerLayout?.openDrawer(Gravity.RIGHT)
            mPresetFragment?.changeDevice(mDeviceData)
        }
    }

    private fun showStandardDialog(dbShopId: String?, dbShopName: String?, standardBean: ShopStandardBean?, standardDesc: String?, hasIssueLight: Boolean) {
        // The dialog is built once and reused, so each call only resets its data.
        if (mStandardPopWindow == null) {
            mStandardPopWindow = ProblemStandardBottomDialog(this@CruiseRemoteChangeActivity)
        }
        // This overwrites the bean's depNodes and inspectionItemIdList with single entries;
        // without a shop list object the dept entry holds null id and name.
        standardBean?.depNodes = mutableListOf(DeptBean(mShopListObj?.let { it.id.toString() }, mShopListObj?.name))
        standardBean?.inspectionItemIdList = mutableListOf(DeptBean(dbShopId, dbShopName))
        mStandardPopWindow!!.setData(standardBean, hasIssueLight)
        mStandardPopWindow!!.show(mToolbar)
    }

    private fun showRuleDialog(cruiseShopDBviewListObj: CruiseShopDBviewListObj?) {
        if (mRuleDialog == null) {
            mRuleDialog = RelateItemBottomDialog(this@CruiseRemoteChangeActivity)
        }
        mRuleDialog?.setData(getString(R.string.item_cal), cruiseShopDBviewListObj?.ruleDescription, cruiseShopDBviewListObj?.relatedItems)
        mRuleDialog?.show()
    }

}
