/*
 * Drives a form for adding or editing a CRM clue: company, brand, region, source, level, visit
 * time and, when adding, one contact. getIntentData reads the mode flags and an optional
 * CrmClueDetailInfo. initViews then pre-fills the views, and addEvents binds them through
 * findViews and wires the pickers. Picker results come back through onActivityResult and are
 * stored as display text plus numeric ids in fields. submit checks them and hands everything to
 * ClueEditPresenter, which answers through submitResult, cardSave, submitError or failure.
 * initViews reads views that only findViews assigns, so addEvents must run before initViews.
 */
package com.teldatro.crm.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.common.Constants
import com.teldatro.crm.R
import com.teldatro.crm.dialog.CrmAddressSelectDialog
import com.teldatro.crm.iview.IClueEditView
import com.teldatro.crm.presenter.ClueEditPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.manager.BaseAppManager
import com.teldatro.model.crm.CrmAreaCityInfo
import com.teldatro.model.crm.CrmAreaProvinceInfo
import com.teldatro.model.crm.CrmClueDetailInfo
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DictUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CrmItemView
import com.teldatro.widget.DrawableText
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog

import io.card.payment.CardIOActivity

/**
 * 编辑修改线索
 */

class ClueEditActivity : BaseMvpActivity<IClueEditView, ClueEditPresenter>(), IClueEditView {
    /**
     * Request codes for CrmSearchCompanyActivity. They differ from every companion code, so the
     * when block and the else-if chain in onActivityResult never claim the same result.
     */
    private val SELECT_COMPANY_REQUEST_CODE = 101
    private val SELECT_BRAND_REQUEST_CODE = 102
    /**
     * -1 marks "not chosen". submit rejects mClueFromId and mClueLevelId while they are -1, but
     * sends mIndustryId as it stands. mClueCreator starts at 1 and becomes -1 only if the picker
     * result lacks "nameId".
     */
    private var mIndustryId = -1
    private var mClueLevelId = -1
    private var mClueCreator = 1
    private var mClueFromId = -1

    /**
     * Like the other lateinit views below, this is assigned only in findViews; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var itemCity: CrmItemView
    //控件相关
    private lateinit var recyclerview: RecyclerView
    private lateinit var crmSave: DrawableText
    private lateinit var crmScan: DrawableText
    private lateinit var itemClueType: CrmItemView
    private lateinit var itemClueGuestTime: CrmItemView
    private lateinit var itemClueFrom: CrmItemView
    private lateinit var itemClueLevel: CrmItemView
    private lateinit var itemClueRemark: CrmItemView
    private lateinit var itemContactName: CrmItemView
    private lateinit var itemContactPhone: CrmItemView
    private lateinit var itemContactJob: CrmItemView
    private lateinit var itemContactType: CrmItemView
    private lateinit var itemCompanyName: CrmItemView
    private lateinit var itemTaxpayer: CrmItemView
    private lateinit var itemShopCount: CrmItemView
    private lateinit var itemBrand: CrmItemView
    private lateinit var itemCardContactName: CrmItemView
    private lateinit var itemCardContactPhone: CrmItemView
    private lateinit var itemCardContactType: CrmItemView
    private lateinit var itemCardContactJob: CrmItemView
    private lateinit var itemCardAddress: CrmItemView
    private lateinit var itemCardMail: CrmItemView
    private lateinit var itemCardSeatPhone: CrmItemView
    private lateinit var itemClueCreator: CrmItemView
    private lateinit var itemClueSummary: CrmItemView
    private lateinit var itemProvince: CrmItemView
    private lateinit var itemIndustry: CrmItemView
    private lateinit var linearRecycle: LinearLayout
    private lateinit var llContact: LinearLayout
    private lateinit var llAddContact: LinearLayout
    private lateinit var linearCard: LinearLayout
    private lateinit var linearBottomBtn: LinearLayout

    //菜单提交按钮
    private var saveMenu: MenuItem? = null

    /**
     * Created on the first province tap and reused on later taps.
     */
    private var crmProvinceSelectDialog: CrmAddressSelectDialog? = null

    /**
     * Created on the first city tap and bound to the province at that moment; later taps re-target
     * it through setProvinceAndShow instead of rebuilding it.
     */
    private var crmCitySelectDialog: CrmAddressSelectDialog? = null

    /**
     * Built at the end of initViews; the guest-time click handler dereferences it with !!, so
     * initViews must have run before that tap.
     */
    private var mSweetYMDHMDialog: SweetYMDHMDialog? = null

    //是否是修改
    private var mModify = false

    //是否是卡片识别跳转
    private var isFromCard = false

    //模型
    private var mDetailModel: CrmClueDetailInfo? = null

    //联系人列表
    private val mList: MutableList<CrmLinkManInfo> = ArrayList()

    //有无跟进 写死-1
    private val checkType = -1

    //线索id -1新增
    private var detailId = -1
    /**
     * Stays -1 until set. Edit mode forces it to 1 or 2, while add mode sets it only from the
     * CLUE_TYPE_CODE result. submit checks the clue type text, not this number.
     */
    private var clueType = -1

    //当前选择的省市
    var mProvinceBean: CrmAreaProvinceInfo? = null
    /**
     * Cleared whenever a new province is picked, so a city from the old province is never kept.
     */
    var mCityBean: CrmAreaCityInfo? = null
    /**
     * Comes from the picked province's area, or from the detail model in edit mode, and is the
     * last segment of mAddress.
     */
    var mArea: String? = null
    /**
     * Slash-joined "province/city/area", e.g. "湖北/武昌/" plus the area; because this is string
     * concatenation, a null area shows as the text null.
     */
    var mAddress: String? = null

    override fun provideContentViewId(): Int = R.layout.activity_clue_edit
    override fun createPresenter(): ClueEditPresenter = ClueEditPresenter()

    /**
     * A "CLUE_DETAIL" extra is cast straight to CrmClueDetailInfo, which throws if it is another
     * type, and its id becomes detailId. Without the extra, detailId stays -1.
     */
    override fun getIntentData(bundle: Bundle) {
        mModify = bundle.getBoolean(Constants.INTENT_KEY_BOOLEAN_CRM_CLUE_UPDATE)
        isFromCard = bundle.getBoolean(INTENT_KEY_BOOLEAN_FROM_CARD, false)

        val serializable = bundle.getSerializable("CLUE_DETAIL")
        if (serializable != null) {
            mDetailModel = serializable as CrmClueDetailInfo
            detailId = mDetailModel!!.id
        }
    }

    override fun initViews() {
        // Add mode: a passed detail only pre-fills the company and the first contact; everything
        // else starts empty.
        if (!mModify) {
            setTitle(R.string.str_add_clue)
            if (mDetailModel != null) {
                itemCompanyName.setContentStr(mDetailModel!!.companyName)
                // 默认联系人填充
                if (!ListUtils.isEmpty(mDetailModel!!.linkMans)) {
                    // Only the first link man is shown; any further entries are ignored.
                    val manInfo: CrmLinkManInfo = mDetailModel!!.linkMans!!.get(0)
                    itemContactName.setContentStr(manInfo.contactName)
                    itemContactPhone.setContentStr(manInfo.phone)
                    itemContactJob.setContentStr(manInfo.job)
                }
                // A card scan pins the source to a fixed child entry of "cluing_source" and sets
                // the matching id, so submit's source check already passes.
                if (isFromCard) {
                    itemClueFrom.setContentStr(DictUtils.getChildDname("cluing_source", "10", "36"))
                    mClueFromId = 36
                }
            }
        } else {
            // Edit mode hides the contact section, so submit skips the contact checks and sends
            // mList empty.
            setTitle(R.string.str_update_clue)
            //修改页面不显示
            llContact.setVisibility(View.GONE)
            linearRecycle.setVisibility(View.GONE)
            if (mDetailModel != null) {
                //根据传递过来的线索详情填充内容
                itemClueSummary.setContentStr(mDetailModel!!.name)
                //线索类型只区分1,2, 其它按1处理
                val type = mDetailModel!!.cluingMold
                // "1" and "2" map to themselves; any other value, including null, becomes 1. The
                // type text shown below still comes from the raw cluingMold.
                if (type == "1") {
                    clueType = 1
                } else if (type == "2") {
                    clueType = 2
                } else {
                    clueType = 1
                }
                itemClueType.setContentStr(DictUtils.getDname("cluing_mold", mDetailModel!!.cluingMold))
                itemCompanyName.setContentStr(mDetailModel!!.companyName)
                itemTaxpayer.setContentStr(mDetailModel!!.creditCode)
                itemBrand.setContentStr(mDetailModel!!.brand)
                itemProvince.setContentStr(mDetailModel!!.province) // eg: 湖北
                itemCity.setContentStr(mDetailModel!!.city) // eg: 武昌
                // Shop count is numeric in the model and goes to the view as text; submit sends it
                // back as text.
                itemShopCount.setContentStr(mDetailModel!!.shopCount.toString())
                // Only shortName is filled; the city dialog needs just that to list cities for the
                // saved province.
                val provinceBean = CrmAreaProvinceInfo()
                provinceBean.shortName = mDetailModel!!.province
                mProvinceBean = provinceBean
                if (!StringUtils.isEmpty(mDetailModel!!.industry)) {
                    itemIndustry.setContentStr(DictUtils.getDname("customer_industry", mDetailModel!!.industry))
                    // The industry code must be numeric, or toInt throws NumberFormatException.
                    mIndustryId = mDetailModel!!.industry.toInt()
                }
                // With two or more source codes, the first two are looked up as parent and child
                // and the id comes from the second, e.g. ["3","7"] gives 7. With one code, that
                // code is looked up on its own. With none, the older single cluingSource field is
                // used. Each id goes through toInt and must be numeric.
                if (mDetailModel!!.cluingSources.size > 1) {
                    itemClueFrom.setContentStr(
                        DictUtils.getChildDname(
                            "cluing_source",
                            mDetailModel!!.cluingSources.get(0),
                            mDetailModel!!.cluingSources.get(1)
                        )
                    )
                    mClueFromId = mDetailModel!!.cluingSources.get(1).toInt()
                } else if (mDetailModel!!.cluingSources.size == 1) {
                    itemClueFrom.setContentStr(
                        DictUtils.getDnameFindChild(
                            "cluing_source",
                            mDetailModel!!.cluingSources.get(0)
                        )
                    )
                    mClueFromId = mDetailModel!!.cluingSources.get(0).toInt()
                } else {
                    itemClueFrom.setContentStr(
                        DictUtils.getDnameFindChild(
                            "cluing_source",
                            mDetailModel!!.cluingSource
                        )
                    )
                    mClueFromId = mDetailModel!!.cluingSource.toInt()
                }
                // An unrecognised level leaves mClueLevelId at -1, so submit will ask for a level.
                setClueLevel(mDetailModel!!.cluingLevel)
                // Keeps the first ten characters of the stored time; a shorter string is kept whole.
                val guestTime: String = mDetailModel!!.guestTime.take(10)
                // The trimmed value is what updateClue receives if the user leaves it alone, and
                // in edit mode the picker is locked.
                itemClueGuestTime.setContentStr(guestTime)

                mArea = mDetailModel!!.area
                // The province and city here are the saved display names, not picker beans, so
                // mCityBean stays null until a city is picked.
                mAddress = mDetailModel!!.province + "/" + mDetailModel!!.city + "/" + mDetailModel!!.area
                itemClueRemark.setContentStr(mDetailModel!!.remark)
            }
        }
        // One dialog instance serves every guest-time tap; both callbacks only dismiss it after
        // acting.
        mSweetYMDHMDialog = SweetYMDHMDialog(
            this,
            object : MonthSelectView.CallBack {
                override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {

                    // Parts are not zero-padded: month 3 and day 5 give "-3-5" after the year, not
                    // "-03-05". Time fields are dropped.
                    itemClueGuestTime.setContentStr("$year-$month-$date")
                    if (mSweetYMDHMDialog != null) {
                        mSweetYMDHMDialog!!.dismiss()
                    }
                }

                override fun cancel() {
                    if (mSweetYMDHMDialog != null) {
                        mSweetYMDHMDialog!!.dismiss()
                    }
                }
            }, 1
        )
    }

    /**
     * Accepts a numeric or a letter code: "2" and "B" both show "B" and set id 2. Empty or unknown
     * values leave both the view and mClueLevelId unchanged.
     */
    private fun setClueLevel(clueLevel: String?) {
        if (!TextUtils.isEmpty(clueLevel)) {
            when (clueLevel) {
                "1", "A" -> {
                    itemClueLevel.setContentStr("A")
                    mClueLevelId = 1
                }
                "2", "B" -> {
                    itemClueLevel.setContentStr("B")
                    mClueLevelId = 2
                }
                "3", "C" -> {
                    itemClueLevel.setContentStr("C")
                    mClueLevelId = 3
                }
            }
        }
    }

    /**
     * findViews must come first here, because every listener below, and initViews, reads the
     * lateinit views it assigns.
     */
    override fun addEvents() {
        findViews()
        //搜索选择公司
        itemCompanyName.setHintStr(
            getString(
                R.string.crm_pls_select,
                getString(R.string.company_name)
            )
        )
        // The current company text goes to the search screen; the chosen name and taxpayer code
        // return under SELECT_COMPANY_REQUEST_CODE.
        itemCompanyName.setOnClickListener {
            val intent = Intent(this@ClueEditActivity, CrmSearchCompanyActivity::class.java)
            intent.putExtra("INTENT_KEY_TYPE", 1)
            intent.putExtra(
                "INTENT_KEY_COMPANY_NAME",
                itemCompanyName.getContentStr()
            )
            startActivityForResult(intent, SELECT_COMPANY_REQUEST_CODE)
        }
        //搜索选择品牌
        itemBrand.setHintStr(
            getString(
                R.string.crm_pls_select,
                getString(R.string.scancode_brand)
            )
        )
        // Brand search starts empty; only the chosen name comes back, under
        // SELECT_BRAND_REQUEST_CODE.
        itemBrand.setOnClickListener {
            val intent = Intent(this@ClueEditActivity, CrmSearchCompanyActivity::class.java)
            intent.putExtra("INTENT_KEY_TYPE", 2)
            startActivityForResult(intent, SELECT_BRAND_REQUEST_CODE)
        }
        // 点击进入线索类型选择
        itemClueType.setOnClickListener { getSelectView(7, CLUE_TYPE_CODE) }
        // 行业类别
        itemIndustry.setOnClickListener { getSelectView(1, INDUSTRY_REQUEST_CODE) }

        //省
        itemProvince.setOnClickListener {
            if (crmProvinceSelectDialog == null) {
                crmProvinceSelectDialog = CrmAddressSelectDialog(
                    this, 0, "",
                    object : CrmAddressSelectDialog.CrmAdapterProvinceCallBack {
                        override fun onItemClick(provinceBean: CrmAreaProvinceInfo?) {
                            mProvinceBean = provinceBean
                            itemProvince.setContentStr(provinceBean?.shortName)
                            // Clearing the city text as well makes submit's province/city check
                            // fail until a new city is chosen.
                            itemCity.setContentStr("") // 省份更变, 需要同时初始化城市和缓存的城市
                            mCityBean = null
                            // The area is taken from the new province right away, so a later city
                            // pick builds mAddress with it.
                            mArea = mProvinceBean!!.area
                        }
                    }, null
                )
            }
            if (crmProvinceSelectDialog != null) {
                crmProvinceSelectDialog!!.showDialog()
            }
        }
        // Without a province bean there are two cases. Empty city text means no province yet, so
        // the user is told to pick one first. Otherwise a bean is rebuilt from the detail model's
        // province name.
        itemCity.setOnClickListener {
            if (mProvinceBean == null) { // 没有选择省或者缓存省
                if (StringUtils.isEmpty(itemCity.getContentStr())) { // 没有选中省份, 让用户先去选择
                    ToastUtil.showToast(
                        this,
                        resources.getString(R.string.crm_province_select_first)
                    )
                    return@setOnClickListener
                } else { // 选择了省份, 第一次进入未创建过单选框, 不会为空
                    val provinceBean = CrmAreaProvinceInfo()
                    provinceBean.shortName = mDetailModel!!.province
                    mProvinceBean = provinceBean
                }
            }
            // A first tap builds the dialog for the current province and shows it. Later taps
            // reuse it and pass the current province name, so a changed province lists the right
            // cities.
            if (crmCitySelectDialog == null) {
                crmCitySelectDialog = CrmAddressSelectDialog(
                    this@ClueEditActivity, 1, mProvinceBean!!.shortName,
                    null,
                    object : CrmAddressSelectDialog.CrmAdapterCityCallBack {
                        override fun onItemClick(provinceBean: CrmAreaCityInfo?) {
                            mCityBean = provinceBean
                            itemCity.setContentStr(provinceBean?.shortName)
                            // mArea is whatever the last province pick or the detail model
                            // supplied.
                            mAddress = mProvinceBean!!.shortName + "/" + mCityBean!!.shortName + "/" + mArea
                        }
                    }
                )
                crmCitySelectDialog!!.showDialog()
            } else {
                if (crmCitySelectDialog != null) {
                    crmCitySelectDialog!!.setProvinceAndShow(mProvinceBean!!.shortName)
                }
            }
        }
        // 选择线索来源
        itemClueFrom.setOnClickListener {
            // Source is read-only when editing; only a toast is shown.
            if (mModify) {
                ToastUtil.showToast(
                    this@ClueEditActivity,
                    getString(R.string.crm_cant_modify, getString(R.string.str_clue_from))
                )
                return@setOnClickListener
            }
            getSelectView(4, CLUE_FROM_REQUEST_CODE)
        }
        // 选择线索级别
        itemClueLevel.setOnClickListener { getSelectView(2, CLUE_LEVEL_REQUEST_CODE) }
        // 选择录入人
        itemClueCreator.setOnClickListener { getSelectView(5, CLUE_CREATOR_REQUEST_CODE) }
        // 选择到店时间
        itemClueGuestTime.setOnClickListener {
            // Guest time is read-only when editing.
            if (mModify) {
                ToastUtil.showToast(
                    this@ClueEditActivity,
                    getString(R.string.crm_cant_modify, getString(R.string.str_clue_guest_time))
                )
                return@setOnClickListener
            }
            mSweetYMDHMDialog!!.show()
        }
        // 点击进入联系人关系选择
        itemContactType.setOnClickListener { getSelectView(6, CLUE_CONTACT_TYPE_CODE) }
        itemCardContactType.setOnClickListener { getSelectView(6, CLUE_CONTACT_TYPE_CARD_CODE) }
    }

    /**
     * Looks up every view this screen uses; it runs once, from addEvents.
     */
    private fun findViews() {
        //新增初始化
        itemClueSummary = findViewById(R.id.item_clue_summary)
        itemClueType = findViewById(R.id.item_clue_type)
        itemCompanyName = findViewById(R.id.item_company_name)
        itemTaxpayer = findViewById(R.id.item_taxpayer)
        itemBrand = findViewById(R.id.item_brand)
        itemProvince = findViewById(R.id.item_province)
        itemCity = findViewById(R.id.item_city)
        itemShopCount = findViewById(R.id.item_shop_count)
        itemIndustry = findViewById(R.id.item_industry)

        //联系人信息
        llContact = findViewById(R.id.ll_contact)
        itemContactType = findViewById(R.id.item_contact_type)
        itemContactName = findViewById(R.id.item_contact_name)
        itemContactPhone = findViewById(R.id.item_contact_phone)
        itemContactJob = findViewById(R.id.item_contact_job)

        //卡片识别展示联系人信息
        itemCardContactType = findViewById(R.id.item_card_contact_type)
        itemCardContactName = findViewById(R.id.item_card_contact_name)
        itemCardContactPhone = findViewById(R.id.item_card_contact_phone)
        itemCardContactJob = findViewById(R.id.item_card_contact_job)
        itemCardAddress = findViewById(R.id.item_card_address)
        itemCardMail = findViewById(R.id.item_card_mail)
        itemCardSeatPhone = findViewById(R.id.item_card_seat_phone)

        //线索信息
        itemClueFrom = findViewById(R.id.item_clue_from)
        itemClueLevel = findViewById(R.id.item_clue_level)
        itemClueCreator = findViewById(R.id.item_clue_creator)
        itemClueGuestTime = findViewById(R.id.item_clue_guest_time)
        itemClueRemark = findViewById(R.id.item_clue_remark)

        //+添加联系人
        llAddContact = findViewById(R.id.ll_add_contact)

        //展示出来的联系人列表
        recyclerview = findViewById(R.id.recyclerview)
        linearRecycle = findViewById(R.id.linear_recycle)

        //卡片扫描底部栏
        linearCard = findViewById(R.id.linear_card)
        linearBottomBtn = findViewById(R.id.crm_bottom_btn)
        crmScan = findViewById(R.id.crm_scan)
        crmSave = findViewById(R.id.crm_save)
    }

    /**
     * Opens ClueDictSelectActivity with the dictionary "type". Its result returns under
     * requestCode with the chosen id in "nameId" and the label in "name".
     */
    private fun getSelectView(type: Int, requestCode: Int) {
        val bundle = Bundle()
        bundle.putInt("type", type)
        readyGoForResult(ClueDictSelectActivity::class.java, requestCode, bundle)
    }

    /**
     * The first block handles the two search screens. The else-if chain after it handles
     * dictionary pickers and the card-scan outcome, and only the first matching branch runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                SELECT_COMPANY_REQUEST_CODE -> {
                    // A RESULT_OK reply is assumed to carry data; a null intent would throw here.
                    itemCompanyName.setContentStr(data!!.getStringExtra("INTENT_KEY_RESULT_SELECT_NAME"))
                    itemTaxpayer.setContentStr(data.getStringExtra("INTENT_KEY_RESULT_TAXPAYER"))
                }
                SELECT_BRAND_REQUEST_CODE -> {
                    val selectName: String? =
                        data!!.getStringExtra("INTENT_KEY_RESULT_SELECT_NAME")
                    itemBrand.setContentStr(selectName) // eg: iPhone
                }
            }
        }
        if (requestCode == INDUSTRY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A missing "nameId" gives -1, so the industry then counts as unset.
            mIndustryId = data!!.getIntExtra("nameId", -1)
            val industry = data.getStringExtra("name")
            itemIndustry.setContentStr(industry)
        } else if (requestCode == CLUE_LEVEL_REQUEST_CODE && resultCode == RESULT_OK) {
            mClueLevelId = data!!.getIntExtra("nameId", -1)
            val level = data.getStringExtra("name")
            itemClueLevel.setContentStr(level)
        } else if (requestCode == CLUE_CREATOR_REQUEST_CODE && resultCode == RESULT_OK) {
            mClueCreator = data!!.getIntExtra("nameId", -1)
            val creator = data.getStringExtra("name")
            itemClueCreator.setContentStr(creator)
        } else if (requestCode == CLUE_FROM_REQUEST_CODE && resultCode == RESULT_OK) {
            mClueFromId = data!!.getIntExtra("nameId", -1)
            val from = data.getStringExtra("name")
            itemClueFrom.setContentStr(from)
        } else if (requestCode == CLUE_CONTACT_TYPE_CARD_CODE && resultCode == RESULT_OK) { //联系人关系类型-扫描页面
            val type = data!!.getStringExtra("name")
            itemCardContactType.setContentStr(type)
        } else if (requestCode == CLUE_CONTACT_TYPE_CODE && resultCode == RESULT_OK) { //联系人关系类型-更新页面
            val type = data!!.getStringExtra("name")
            itemContactType.setContentStr(type)
        } else if (resultCode == CardIOActivity.RESULT_SCAN_SUPPRESSED) { //扫描名片失败跳转到手动录入
            finish()
            BaseAppManager.getInstance()?.removeActivity(BaseAppManager.getInstance()?.size() ?: -1)
            val intent = Intent(this@ClueEditActivity, CrmCardIdentify::class.java)
            if (data != null) {
                intent.putExtras(data)
            }
            startActivity(intent)
        } else if (requestCode == CLUE_TYPE_CODE && resultCode == RESULT_OK) {
            val type = data!!.getStringExtra("name")
            clueType = data.getIntExtra("nameId", -1)
            itemClueType.setContentStr(type)
        }
    }

    //菜单创建
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The shared two-action menu; only the submit item is looked up and shown.
        menuInflater.inflate(R.menu.menu_two, menu)
        saveMenu = menu.findItem(R.id.action_submit)
        if (saveMenu != null) {
            saveMenu!!.isVisible = true
        }
        return true
    }

    //菜单点击监听
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // submit runs first and the event is still handed to the superclass, so both see the tap.
        if (item.itemId == R.id.action_submit) {
            submit()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast, so the user fixes
     * one field per try. Nothing reaches the presenter until every check passes.
     */
    private fun submit() {
        if (StringUtils.isBlank(itemClueType.getContentStr())) {
            ToastUtil.showToast(
                this, getString(
                    R.string.crm_pls_select,
                    getString(R.string.str_clue_type)
                )
            )
            return
        }
        if (StringUtils.isBlank(itemCompanyName.getContentStr())) {
            ToastUtil.showToast(this, R.string.str_company_can_not_be_empty)
            return
        }
        if (StringUtils.isBlank(itemBrand.getContentStr())) {
            ToastUtil.showToast(this, R.string.str_brand_can_not_be_empty)
            return
        }
        if (StringUtils.isBlank(itemProvince.getContentStr()) || StringUtils.isBlank(
                itemCity.getContentStr()
            )
        ) {
            ToastUtil.showToast(this, R.string.str_province_city_can_not_be_empty)
            return
        }
        // Source and level are checked by id rather than by text, because their text can be set
        // without a valid id.
        if (mClueFromId == -1) {
            ToastUtil.showToast(this, R.string.str_clue_from_can_not_be_empty)
            return
        }
        if (mClueLevelId == -1) {
            ToastUtil.showToast(this, R.string.str_clue_level_can_not_be_empty)
            return
        }
        if (StringUtils.isBlank(itemClueGuestTime.getContentStr())) {
            ToastUtil.showToast(this, R.string.str_clue_guest_time_can_not_be_empty)
            return
        }
        // Add mode needs all four contact fields and sends them as one contact. Clearing mList
        // first keeps repeated taps from piling up duplicates.
        if (!mModify) {
            if (StringUtils.isBlank(itemContactType.getContentStr())) {
                ToastUtil.showToast(this, R.string.str_contact_type_can_not_be_empty)
                return
            }
            if (StringUtils.isBlank(itemContactName.getContentStr())) {
                ToastUtil.showToast(this, R.string.str_contact_name_can_not_be_empty)
                return
            }
            if (StringUtils.isBlank(itemContactPhone.getContentStr())) {
                ToastUtil.showToast(this, R.string.str_contact_phone_can_not_be_empty)
                return
            }
            if (StringUtils.isBlank(itemContactJob.getContentStr())) {
                ToastUtil.showToast(this, R.string.str_contact_job_can_not_be_empty)
                return
            }
            val bean = CrmLinkManInfo()
            bean.contactName = itemContactName.getContentStr()
            bean.phone = itemContactPhone.getContentStr()
            bean.contactNameType = itemContactType.getContentStr()
            bean.job = itemContactJob.getContentStr()
            mList.clear()
            mList.add(bean)
        }
        // Both presenter calls take the same arguments. detailId is the passed detail's id when
        // one was given, and -1 for a fresh add.
        if (mModify) {
            if (presenter != null) {
                presenter!!.updateClue(
                    itemClueSummary.getContentStr(),
                    clueType,
                    itemCompanyName.getContentStr(),
                    itemBrand.getContentStr(),
                    itemProvince.getContentStr(),
                    itemCity.getContentStr(),
                    itemShopCount.getContentStr(),
                    mIndustryId,
                    mList,
                    mClueFromId,
                    mClueLevelId,
                    itemClueGuestTime.getContentStr(),
                    checkType,
                    detailId,
                    itemClueRemark.getContentStr(),
                    itemTaxpayer.getContentStr()
                )
            }
        } else { //新增未保存
            if (presenter != null) {
                presenter!!.cardSave(
                    itemClueSummary.getContentStr(),
                    clueType,
                    itemCompanyName.getContentStr(),
                    itemBrand.getContentStr(),
                    itemProvince.getContentStr(),
                    itemCity.getContentStr(),
                    itemShopCount.getContentStr(),
                    mIndustryId,
                    mList,
                    mClueFromId,
                    mClueLevelId,
                    itemClueGuestTime.getContentStr(),
                    checkType,
                    detailId,
                    itemClueRemark.getContentStr(),
                    itemTaxpayer.getContentStr()
                )
            }
        }
    }

    /**
     * Called after a successful update; RESULT_OK lets the opener refresh.
     */
    override fun submitResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The server message is ignored and a fixed failure text is shown.
     */
    override fun submitError(msg: String?) {
        ToastUtil.showToast(this@ClueEditActivity, R.string.handover_submit_fail)
    }

    /**
     * Edit mode just returns RESULT_OK. Add mode drops an entry from BaseAppManager, opens
     * ClueDetailActivity with the new clue id and company name, then closes this screen.
     */
    override fun cardSave(cluesId: Int) {
        if (mModify) {
            setResult(Activity.RESULT_OK)
            finish()
        } else { //新增后跳转到详情页面
            BaseAppManager.getInstance()?.removeActivity(BaseAppManager.getInstance()?.size() ?: -1)
            val intent = Intent(this@ClueEditActivity, ClueDetailActivity::class.java)
            intent.putExtra("cluingId", cluesId)
            intent.putExtra("companyName", itemCompanyName.getContentStr())
            startActivity(intent)
            finish()
        }
    }

    /**
     * Shows the presenter's message exactly as given.
     */
    override fun failure(msg: String) {
        ToastUtil.showToast(this@ClueEditActivity, msg)
    }

    override fun dealClickAction(v: View) {}

    /**
     * Request codes for the dictionary pickers. They must stay distinct from each other and from
     * 101 and 102, since onActivityResult tells results apart only by these values.
     */
    companion object {
        const val INTENT_KEY_BOOLEAN_FROM_CARD = "INTENT_KEY_BOOLEAN_FROM_CARD"

        //行业选择码
        private const val INDUSTRY_REQUEST_CODE = 100

        //线索评级选择码
        private const val CLUE_LEVEL_REQUEST_CODE = 200

        //录入人选择码
        private const val CLUE_CREATOR_REQUEST_CODE = 500

        //线索来源选择码
        private const val CLUE_FROM_REQUEST_CODE = 400

        //线索类型联系人关系类型, 扫描页面
        private const val CLUE_CONTACT_TYPE_CARD_CODE = 650

        //联系人关系类型
        private const val CLUE_CONTACT_TYPE_CODE = 600

        //线索小类
        private const val CLUE_TYPE_CODE = 700
    }
}
