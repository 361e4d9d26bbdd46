/*
 * Shows the settings screen for publishing a shop report: author, description, viewers, category
 * and whether to add fans. addEvents loads the report model from EasyDataStore and wires the item
 * clicks, and initViews then builds the setting rows and asks the presenter for the category list.
 * Every dialog or selection result writes into shopReportListModel and then calls
 * setSettingViewData to redraw the row subtitles. The viewer picker is a separate screen reached
 * through EventBus: a Go event is posted out and a Back event comes back to onEventMainThread. The
 * publish button saves the model through the presenter, and saveShopReportResult closes the screen
 * on success.
 */
package com.teldatro.shopreport.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.teldatro.event.workgroup.WorkCircleUserSelectBackEvent
import com.teldatro.event.workgroup.WorkCircleUserSelectGoEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.shopreport.ShopPaperModel
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.model.shopreport.ShopReportTypeModel
import com.teldatro.model.ungroup.User
import com.teldatro.shopreport.R
import com.teldatro.shopreport.iview.IShopReportPublishSettingView
import com.teldatro.shopreport.presenter.ShopReportPublishSettingPresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.FileCreateOrRenameDialog
import com.teldatro.widget.settingview.SettingView
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewH
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopReportPublishSettingActivity : BaseMvpActivity<IShopReportPublishSettingView, ShopReportPublishSettingPresenter>(), IShopReportPublishSettingView {
    /**
     * Click tags passed to each row through setTagId and matched in the click listener. They are
     * not the row positions: for example, TAG_DESC is 4, but the description row is second in the
     * list.
     */
    private val TAG_WHO = 1
    private val TAG_TYPE = 2
    private val TAG_FANS = 3
    private val TAG_DESC = 4
    private var TAG_AUTHOR = 0

    private var settingView: SettingView? = null
    private var publistTv: TextView? = null

    private var fileCreateOrRenameDialog: FileCreateOrRenameDialog? = null
    private var descDialog: FileCreateOrRenameDialog? = null

    /**
     * Built from JSON in addEvents. Every later step reads and edits this one instance, and
     * publishReport sends it to the presenter.
     */
    var shopReportListModel: ShopReportListModel? = null
    /**
     * Filled only by getCreateReportTypeListResult. Until that arrives, the category dialog has no
     * entries.
     */
    private val typeList = mutableListOf<ShopReportTypeModel>()

    private val mSettingList = mutableListOf<SettingViewItemData>()
    private var mSettingData: SettingData? = null
    private var mSettingViewItemData: SettingViewItemData? = null
    /**
     * Viewers passed to the picker as already chosen. It is seeded from lookUserList in initViews,
     * replaced when a category with visible users is picked, and replaced again by the picker's
     * Back event.
     */
    private val mSelectList = mutableListOf<User>()
    private val canSelectList = mutableListOf<User>()//可以看到这个巡店报告的用户列表

    override fun createPresenter(): ShopReportPublishSettingPresenter = ShopReportPublishSettingPresenter()

    override fun provideContentViewId(): Int {
        return R.layout.activity_shop_report_publish_setting
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun dealClickAction(v: View) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun addEvents() {
        /* 获取传递过来的数据 */
        val string: String = EasyDataStore.getData(mContext, "content", "") as String
        EasyDataStore.putData(mContext, "content", "")
        shopReportListModel = JSON.parseObject(string, ShopReportListModel::class.java)

        this.settingView = findViewById(R.id.view_shopreport_setting)
        this.publistTv = findViewById(R.id.tv_shopreport_publish)

        // Subtitles are refreshed only after the user confirms a choice, through
        // setSettingViewData. Cancelling leaves the model unchanged.
        settingView?.let { settingView ->
            settingView.setOnSettingViewItemClickListener { _, tagId ->
                when (tagId) {
                    TAG_AUTHOR -> {
                        // The dialog is created once, with the showName it has on first click, and
                        // is reused on every later click.
                        if (fileCreateOrRenameDialog == null) {
                            fileCreateOrRenameDialog = FileCreateOrRenameDialog(this, getString(R.string.author), shopReportListModel?.showName, object : FileCreateOrRenameDialog.Callback {
                                override fun onConfirmClick(info: String) {
                                    shopReportListModel?.showName = info
                                    setSettingViewData()
                                }

                                override fun onCancelClick() {
                                }
                            })
                        }
                        fileCreateOrRenameDialog?.showDialog()
                    }
                    TAG_WHO -> {
                        OvoRouter.build("/lib_workgroup/WorkCircleViewSelectActivity")
                                .navigation()
                        // The Go event is posted 100 ms after navigation is started. A plain
                        // EventBus post only reaches subscribers registered at that moment. The
                        // last argument is true only when openLevel is 0, which means everyone can
                        // see the report.
                        mHandler.postDelayed({
                            EventBus.getDefault().post(WorkCircleUserSelectGoEvent(mSelectList,//默认已选人员
                                    if (!ListUtils.isEmpty(canSelectList)) canSelectList else null, null,//可选人员列表
                                    /*当类型是有误或者不设置默认all*/
                                    shopReportListModel?.openLevel == 0))
                        }, 100)
                    }
                    TAG_TYPE -> {
                        val categorys = arrayOfNulls<CharSequence?>(typeList.size)
                        var selectPosition = 0
                        // Preselects the entry whose name equals the current categoryName and
                        // falls back to 0 when none matches. For example, if the names are A, B, C
                        // and categoryName is C, entry 2 is checked.
                        for (i in typeList.indices) {
                            categorys[i] = typeList[i].name
                            if (typeList[i].name == shopReportListModel?.categoryName)
                                selectPosition = i
                        }

                        AlertDialog.Builder(this).setSingleChoiceItems(categorys, selectPosition) { dialogInterface, i ->
                            /*如果类型可见列表为空，则人员为默认all*/
                            dialogInterface.dismiss()
                            shopReportListModel?.categoryId = typeList[i].id
                            shopReportListModel?.categoryName = typeList[i].name

                            // A category with visible users limits the picker to those users,
                            // preselects all of them and switches openLevel to 1. A category
                            // without them only removes that limit.
                            if (!ListUtils.isEmpty(typeList[i].visibleUsers)) {
                                canSelectList.clear()
                                canSelectList.addAll(typeList[i].visibleUsers)
                                mSelectList.clear()
                                mSelectList.addAll(typeList[i].visibleUsers)
                                shopReportListModel?.openLevel = 1
                            } else {
                                canSelectList.clear()
                            }
                            setSettingViewData()
                        }.create().show()
                    }
                    TAG_FANS -> {
                        val types = arrayOf<CharSequence>(getString(R.string.yes), getString(R.string.no))
                        AlertDialog.Builder(this).setItems(types) { dialogInterface, i ->
                            when (i) {
                                // Entry 0 (yes) stores authType "2" and entry 1 (no) stores "0".
                                // setSettingViewData maps these two codes back to labels.
                                0 -> shopReportListModel?.authType = "2"

                                1 -> shopReportListModel?.authType = "0"
                            }
                            setSettingViewData()
                        }.create().show()
                    }
                    TAG_DESC -> {
                        if (descDialog == null) {
                            descDialog = FileCreateOrRenameDialog(this, getString(R.string.description), shopReportListModel?.description, object : FileCreateOrRenameDialog.Callback {
                                override fun onConfirmClick(info: String) {
                                    shopReportListModel?.description = info
                                    setSettingViewData()
                                }

                                override fun onCancelClick() {}
                            })
                        }
                        descDialog?.showDialog()
                    }
                }
            }
        }
        publistTv?.setOnClickListener { publishReport() }
    }

    /**
     * view 初始化
     */
    override fun initViews() {
        setTitle(getString(R.string.shop_report_setting))
        // A report with no author name takes the logged-in user as its author.
        if (StringUtils.isBlank(shopReportListModel?.showName)) {
            shopReportListModel?.userId = cachedUser.id.toString()
            shopReportListModel?.userName = cachedUser.userName
            shopReportListModel?.showName = cachedUser.showName
        }
        // Needs addEvents to have run first, because the !! throws if shopReportListModel is still
        // null. settingView is also only set there.
        mSelectList.addAll(shopReportListModel!!.lookUserList)

        //初始化数据
        mSettingData = SettingData()
        mSettingData?.setDrawable(resources.getDrawable(R.drawable.dianbao_icon_author))
        // The first row is titled as reprinter instead of author when isReprint is "1".
        if ("1" == shopReportListModel?.isReprint)
            mSettingData?.setTitle(getString(R.string.shop_report_reprinter))
        else
            mSettingData?.setTitle(getString(R.string.author))
        mSettingData?.setTagId(TAG_AUTHOR)
        mSettingData?.setSubTitleColor(resources.getColor(R.color.main_text_gray_color))
        initSettingViewData()

        mSettingData = SettingData()
        mSettingData?.setDrawable(resources.getDrawable(R.drawable.dianbao_icon_description))
        mSettingData?.setTitle(getString(R.string.description))
        mSettingData?.setTagId(TAG_DESC)
        mSettingData?.setSubTitleColor(resources.getColor(R.color.main_text_gray_color))
        initSettingViewData()

        mSettingData = SettingData()
        mSettingData?.setDrawable(resources.getDrawable(R.drawable.dianbao_icon_who))
        mSettingData?.setTitle(getString(R.string.handover_view_title))
        mSettingData?.setTagId(TAG_WHO)
        mSettingData?.setSubTitleColor(resources.getColor(R.color.main_text_gray_color))
        initSettingViewData()

        mSettingData = SettingData()
        mSettingData?.setDrawable(resources.getDrawable(R.drawable.dianbao_icon_type))
        mSettingData?.setTitle(getString(R.string.title_category))
        mSettingData?.setTagId(TAG_TYPE)
        mSettingData?.setSubTitleColor(resources.getColor(R.color.main_text_gray_color))
        initSettingViewData()

        mSettingData = SettingData()
        mSettingData?.setDrawable(resources.getDrawable(R.drawable.dianbao_icon_fans))
        mSettingData?.setTitle(getString(R.string.shop_report_add_fans))
        mSettingData?.setTagId(TAG_FANS)
        mSettingData?.setSubTitleColor(resources.getColor(R.color.main_text_gray_color))
        initSettingViewData()


        settingView?.setAdapter(mSettingList)
        // The category list arrives later through getCreateReportTypeListResult. The subtitles are
        // drawn now from the loaded model.
        getPresenter()?.getCreateReportTypeList(this)
        setSettingViewData()
    }

    override fun getCreateReportTypeListResult(dataList: List<ShopReportTypeModel>?) {
        typeList.clear()
        // A null list throws here.
        typeList.addAll(dataList!!)
    }


    override fun saveShopReportResult(shopPaperModel: ShopPaperModel?) {
        // A non-null paper means the save worked. The screen then returns RESULT_OK and closes.
        // Otherwise it shows a failure toast and stays open so the user can try again.
        if (shopPaperModel != null) {
            ToastUtil.showToast(this, getString(R.string.success))
            setResult(Activity.RESULT_OK)
            finish()
        } else ToastUtil.showToast(this, getString(R.string.failed))
    }


    /**
     * 根据当前报告数据刷新设置页各项的副标题
     */
    fun setSettingViewData() {
        settingView?.modifySubTitle(shopReportListModel?.showName, 0)
        settingView?.modifySubTitle(shopReportListModel?.description, 1)//描述内容
        // openLevel 0 shows "all", 1 lists the chosen viewers and 2 shows the private label. Any
        // other value leaves row 2 as it was.
        when (shopReportListModel?.openLevel) {
            0 -> settingView?.modifySubTitle(getString(R.string.all), 2)

            1 -> {
                // Both strings keep a trailing comma. For example, users A (id 5) and B (id 7)
                // give the names "A,B," and the ids "5,7,".
                val nameBuilder = StringBuilder()
                val idsBuilder = StringBuilder()
                for (user in shopReportListModel!!.lookUserList) {
                    nameBuilder.append(user.showName).append(",")
                    idsBuilder.append(user.id).append(",")
                }
                /*构造所有人查看人员*/
                val s = idsBuilder.toString()
                // lookUserIds is only rebuilt here, so it reflects lookUserList as of the last
                // redraw at openLevel 1.
                shopReportListModel?.lookUserIds = s
                settingView?.modifySubTitle(nameBuilder.toString(), 2)
            }

            2 -> settingView?.modifySubTitle(getString(R.string.handover_view_secret), 2)
        }
        // A placeholder hint is shown unless both the category id and the name are set.
        if (StringUtils.isBlank(shopReportListModel?.categoryId) || StringUtils.isBlank(shopReportListModel?.categoryName)) {
            settingView?.modifySubTitle(getString(R.string.problem_edit_category_name_hint), 3)
        } else {
            settingView?.modifySubTitle(shopReportListModel?.categoryName, 3)
        }
        // Any authType other than "0" or "2" leaves row 4 unchanged.
        when (shopReportListModel?.authType) {
            "0" -> settingView?.modifySubTitle(getString(R.string.no), 4)

            "2" -> settingView?.modifySubTitle(getString(R.string.yes), 4)
        }
    }

    /*设置页item初始化*/
    private fun initSettingViewData() {
        // Wraps whatever mSettingData holds at call time, so the caller must set mSettingData
        // before each call.
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData?.setData(mSettingData)
        mSettingViewItemData?.setClickable(true)
        mSettingViewItemData?.setItemView(BasicItemViewH(mContext))
        mSettingList.add(mSettingViewItemData!!)
    }


    private fun publishReport() {
        // An empty or blank description blocks publishing with a toast, before any state is
        // changed.
        if (StringUtils.isBlank(shopReportListModel?.description)) {
            ToastUtil.showToast(this, R.string.str_desc_can_not_be_empty)
            return
        }
        // The report is marked with paperState 1 before saving. The outcome comes back through
        // saveShopReportResult.
        shopReportListModel?.paperState = 1
        shopReportListModel?.let { getPresenter()?.saveShopPaper(this, this, it) }
    }

    /*接受人员选择页面返回数据*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(backEvent: WorkCircleUserSelectBackEvent) {
        // The old selection is always dropped first. Each branch below then sets openLevel and the
        // viewer list.
        mSelectList.clear()
        if (backEvent.isLookAll) {
            shopReportListModel?.openLevel = 0
            shopReportListModel?.lookUserList?.clear()
        } else {
            if (backEvent.userList != null) {
                // Choosing only yourself counts as private (openLevel 2). Any other non-null list,
                // even an empty one, counts as a chosen viewer list (openLevel 1).
                if (backEvent.userList.size == 1 && backEvent.userList[0].id == cachedUser.id)
                    shopReportListModel?.openLevel = 2
                else
                    shopReportListModel?.openLevel = 1
                mSelectList.addAll(backEvent.userList)
                shopReportListModel?.lookUserList = backEvent.userList
            } else {
                // A missing list is treated the same as "look all".
                shopReportListModel?.openLevel = 0
                shopReportListModel?.lookUserList?.clear()
            }
        }
        setSettingViewData()
    }
}
