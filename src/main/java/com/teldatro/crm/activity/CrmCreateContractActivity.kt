/*
 * Shows a tabbed form for creating or editing a CRM contract and passes the result to the
 * presenter. getIntentData reads two integer flags and an optional existing contract detail.
 * initViews then builds either six pages (normal contract) or five pages that start with the file
 * page, and every fragment gets the same flags and detail. When the user picks save or submit from
 * the menu, any chosen files are uploaded through OssManager and turned into an attachment JSON
 * string, and one of the two builder methods then reads every page's fields and totals into a
 * CrmSavaContractBean. The presenter saves or updates that bean, and saveContractSuccess closes
 * the screen with RESULT_OK.
 */
package com.teldatro.crm.activity

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.crm.R
import com.teldatro.crm.fragment.CrmCreateContractClauseFragment
import com.teldatro.crm.fragment.CrmCreateContractFileFragment
import com.teldatro.crm.fragment.CrmCreateContractInfoFragment
import com.teldatro.crm.fragment.CrmCreateContractPriceFragment
import com.teldatro.crm.iview.ICrmCreateContractView
import com.teldatro.crm.presenter.CrmCreateContractPresenter
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.crm.CrmSavaContractBean
import com.teldatro.model.crm.CrmSubmitAttachmentBean
import com.teldatro.model.crm.CrmSubmitProductBean
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.CrmContractDetailBean
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.adapter.FragmentPagerAdapter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ToastUtil
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.ScrollIndicatorView
import com.shizhefei.view.indicator.slidebar.ColorBar
import com.shizhefei.view.indicator.transition.OnTransitionTextListener
import com.socks.library.KLog
import java.util.ArrayList

/**
 * The activity implements ICrmCreateContractView itself, and it passes itself to the presenter's
 * save and update calls as both arguments.
 */
class CrmCreateContractActivity : BaseMvpActivity<ICrmCreateContractView, CrmCreateContractPresenter>(), ICrmCreateContractView {
    /**
     * Bound in addEvents and dereferenced in initViews, so addEvents must have run before
     * initViews touches it.
     */
    private lateinit var viewPager: ViewPager
    private lateinit var scrollIndicatorView: ScrollIndicatorView
    private var indicatorViewPager: IndicatorViewPager? = null
    private var fragmentPagerAdapter: FragmentPagerAdapter? = null
    /**
     * Assigned in both branches of initViews. Both builder methods read the customer, the person
     * in charge and the form views from it, so it must exist before any save runs.
     */
    private lateinit var infoFragment: CrmCreateContractInfoFragment
    /**
     * The three price pages are built with first arguments 4, 1 and 2. Their selectProductMap
     * values feed the price totals and the product list, always in device, service, build order.
     */
    private var devicePriceFragment: CrmCreateContractPriceFragment? = null
    private var servicePriceFragment: CrmCreateContractPriceFragment? = null
    private var buildPriceFragment: CrmCreateContractPriceFragment? = null
    /**
     * Read only by createNewNormalContract, which is the only builder that sends clause text.
     */
    private var clauseFragment: CrmCreateContractClauseFragment? = null
    /**
     * Created in both layouts. Its fileLists decides whether an upload has to happen before the
     * contract is built.
     */
    private var fileFragment: CrmCreateContractFileFragment? = null
    /**
     * Entries are nullable because most page fields are nullable vars. The order here must match
     * the titles array built in initViews.
     */
    private val fragmentList = ArrayList<Fragment?>()
    /**
     * 0 routes the built bean to presenter.saveContract; any other value routes it to
     * presenter.updateContract.
     */
    private var isCreateNew = 0
    /**
     * 0 selects the six-page layout, bean type 1 and createNewNormalContract. Any other value
     * selects the five-page layout, bean type 2 and createNewNoNormalContract.
     */
    private var isNormalContract = 0
    /**
     * Contract detail taken from the intent and handed to every page. It is null for a blank form,
     * and then contract_no is sent as an empty string.
     */
    private var crmContractDetailBean: CrmContractDetailBean? = null

    override fun createPresenter(): CrmCreateContractPresenter {
        return CrmCreateContractPresenter()
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so an intent without flags opens a new normal
     * contract. The detail is cast directly, so any other Serializable stored under that key
     * throws ClassCastException.
     */
    override fun getIntentData(bundle: Bundle) {
        isCreateNew = bundle.getInt("isCreateNew")
        isNormalContract = bundle.getInt("isNormalContract")
        bundle.getSerializable("contractDetail")?.let {
            crmContractDetailBean = it as CrmContractDetailBean
        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_crm_create_contract
    }

    /**
     * Only looks up the two views; it binds the lateinit fields that initViews later uses.
     */
    override fun addEvents() {
        scrollIndicatorView = findViewById(R.id.indicator_crm_create)
        viewPager = findViewById(R.id.viewpager_crm_create)
    }

    override fun initViews() {
        presenter?.initialize()
        // Tab titles. Each branch fills this array in the same order as fragmentList, so title i
        // sits at the same index as page i when both go to the adapter.
        val people: Array<String>
        //正常合同
        if (isNormalContract == 0) {
            title = getString(R.string.crm_create_normal_contract)
            people = arrayOf<String>(
                getString(R.string.crm_contract_info),
                getString(R.string.crm_contract_device_price),
                getString(R.string.crm_contract_service_price),
                getString(R.string.crm_contract_build_price),
                getString(R.string.crm_contract_clause),
                getString(R.string.crm_contract_file_upload)
            )
            // Every page receives the same flags and detail so it can prefill itself. The price
            // pages differ only in their first argument.
            infoFragment = CrmCreateContractInfoFragment.getInstance(isCreateNew, isNormalContract, crmContractDetailBean)
            devicePriceFragment = CrmCreateContractPriceFragment.getInstance(
                4, isCreateNew, isNormalContract, crmContractDetailBean
            )
            servicePriceFragment = CrmCreateContractPriceFragment.getInstance(
                1, isCreateNew, isNormalContract, crmContractDetailBean
            )
            buildPriceFragment = CrmCreateContractPriceFragment.getInstance(
                2, isCreateNew, isNormalContract, crmContractDetailBean
            )
            clauseFragment = CrmCreateContractClauseFragment.getInstance(isCreateNew, isNormalContract, crmContractDetailBean)
            fileFragment = CrmCreateContractFileFragment.getInstance(isCreateNew, isNormalContract, crmContractDetailBean)
            fragmentList.add(infoFragment)
            fragmentList.add(devicePriceFragment)
            fragmentList.add(servicePriceFragment)
            fragmentList.add(buildPriceFragment)
            fragmentList.add(clauseFragment)
            fragmentList.add(fileFragment)

        } else {
            title = getString(R.string.crm_create_no_normal_contract)
            people = arrayOf<String>(
                getString(R.string.crm_contract_file),
                getString(R.string.crm_contract_info),
                getString(R.string.crm_contract_device_price),
                getString(R.string.crm_contract_service_price),
                getString(R.string.crm_contract_build_price)
            )
            // In this layout the file page comes first and no clause page is created, so
            // clauseFragment stays null.
            fileFragment = CrmCreateContractFileFragment.getInstance(isCreateNew, isNormalContract, crmContractDetailBean)
            infoFragment = CrmCreateContractInfoFragment.getInstance(isCreateNew, isNormalContract, crmContractDetailBean)
            devicePriceFragment = CrmCreateContractPriceFragment.getInstance(
                4,
                isCreateNew,
                isNormalContract,
                crmContractDetailBean
            )
            servicePriceFragment = CrmCreateContractPriceFragment.getInstance(
                1,
                isCreateNew,
                isNormalContract,
                crmContractDetailBean
            )
            buildPriceFragment = CrmCreateContractPriceFragment.getInstance(
                2,
                isCreateNew,
                isNormalContract,
                crmContractDetailBean
            )

            fragmentList.add(fileFragment)
            fragmentList.add(infoFragment)
            fragmentList.add(devicePriceFragment)
            fragmentList.add(servicePriceFragment)
            fragmentList.add(buildPriceFragment)

        }
        //设置Viewpager缓存屏幕数
        viewPager.offscreenPageLimit = 10
        //初始化ScrollIndicator和ViewPager
        indicatorViewPager = IndicatorViewPager(scrollIndicatorView, viewPager)
        //设置适配器
        fragmentPagerAdapter = FragmentPagerAdapter(this, supportFragmentManager, fragmentList, people)
        indicatorViewPager?.adapter = fragmentPagerAdapter
        //设置滚动条
        val colorBar = ColorBar(this, resources.getColor(R.color.main_text_yellow_color), 4)
        scrollIndicatorView.setScrollBar(colorBar)
        //文字颜色渐变色
        scrollIndicatorView.setOnTransitionListener(
            OnTransitionTextListener().setColor(
                resources.getColor(R.color.main_text_yellow_color),
                resources.getColor(R.color.main_text_gray_color)
            )
        )
        indicatorViewPager?.setOnIndicatorPageChangeListener { preItemPosition, currentItemPosition -> }
    }

    /**
     * Reuses a shared two-item menu and retitles it. action_commit1 becomes "only save" and sends
     * submit flag 0; action_commit becomes "submit" and sends submit flag 1 in
     * onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_right_two, menu)
        val action_commit = menu.findItem(R.id.action_commit1)
        val action_apply = menu.findItem(R.id.action_commit)
        action_commit.setTitle(R.string.crm_contract_only_save)
        action_apply.setTitle(R.string.crm_contract_submit)
        return true
    }

    /**
     * If no file is chosen, a normal contract is built at once with a null attachment list, while
     * a non-normal contract is refused with a toast because it needs a file. If files are chosen,
     * the builder runs only from the upload event, so saving happens asynchronously after the
     * upload.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit1) {
            if (ListUtils.isEmpty(fileFragment!!.fileLists)) {
                if (isNormalContract == 0)
                    createNewNormalContract(0, null)
                else
                    ToastUtil.showToast(this, getString(R.string.crm_please_upload_file))
            } else {
                // Each chosen local path is wrapped as an OssFileModel with type 4 and added to
                // the upload list.
                val ossFileModelList = ArrayList<OssFileModel>()
                for (picPath in fileFragment!!.fileLists) {
                    val ossFileModel = OssFileModel()
                    ossFileModel.type = 4
                    ossFileModel.url = picPath
                    ossFileModelList.add(ossFileModel)
                }
                OssManager.with(this).setPicList(ossFileModelList).setVideoGif(false).subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(ossManagerEvent: OssManagerEvent?) {
                        // Events of any other type are ignored, so nothing is saved unless the
                        // upload reports type 3.
                        if (ossManagerEvent?.type == 3) { // 上传成功
                            val crmSubmitAttachmentBeanArrayList = ArrayList<CrmSubmitAttachmentBean>()
                            // Each returned model becomes one attachment. Its url is kept as
                            // fileurl, and the name and suffix are derived from that url.
                            for (model in ossManagerEvent.picList!!) {
                                val url = model.url
                                // lastIndexOf returns -1 when the character is absent, and +1 then
                                // gives 0. A URL with no dot yields the whole URL as its suffix
                                // and type "6", and a URL with no slash yields the whole URL as
                                // its file name. Example: ".../files/plan.docx" gives suffix
                                // "docx", filename "plan.docx" and filetype "3".
                                val typePosition: Int = url.lastIndexOf(".") + 1
                                val filetypeStr: String = url.substring(typePosition)
                                val namePosition: Int = url.lastIndexOf("/") + 1
                                val fileName = url.substring(namePosition)
                                var fileType: String = "6"
                                // Matching is case-sensitive, so "JPG" misses the image group and
                                // keeps the fallback "6".
                                when (filetypeStr) {
                                    "avi", "swf", "mp4", "flv" -> fileType = "5"
                                    "apk", "msi", "exe", "rpm" -> fileType = "4"
                                    "doc", "docx", "excel", "xlsx", "xls", "docs", "visio" -> fileType = "3"
                                    "gif", "jpg", "png", "jpeg" -> fileType = "1"
                                    "rar", "zip" -> fileType = "2"
                                }
                                val crmSubmitAttachmentBean = CrmSubmitAttachmentBean()
                                crmSubmitAttachmentBean.filetype = fileType
                                crmSubmitAttachmentBean.filename = fileName
                                crmSubmitAttachmentBean.fileurl = model.url
                                crmSubmitAttachmentBean.suffix = filetypeStr
                                crmSubmitAttachmentBeanArrayList.add(crmSubmitAttachmentBean)
                            }
                            // The attachments go to the builder as one fastjson array string, in
                            // the same shape the submit branch below produces.
                            if (isNormalContract == 0)
                                createNewNormalContract(0, JSON.toJSONString(crmSubmitAttachmentBeanArrayList))
                            else
                                createNewNoNormalContract(0, JSON.toJSONString(crmSubmitAttachmentBeanArrayList)) //保存但不提交
                        }
                    }
                }).start()
            }
        }
        // Same flow as the save branch above; the only difference is that submit flag 1 is passed
        // to the builders.
        if (item.itemId == R.id.action_commit) {
            if (ListUtils.isEmpty(fileFragment!!.fileLists)) {
                if (isNormalContract == 0)
                    createNewNormalContract(1, null)
                else
                    ToastUtil.showToast(this, getString(R.string.crm_please_upload_file))
            } else {
                val ossFileModelList = ArrayList<OssFileModel>()
                for (picPath in fileFragment!!.fileLists) {
                    val ossFileModel = OssFileModel()
                    ossFileModel.type = 4
                    ossFileModel.url = picPath
                    ossFileModelList.add(ossFileModel)
                }
                OssManager.with(this).setPicList(ossFileModelList).setVideoGif(false).subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(ossManagerEvent: OssManagerEvent?) {
                        if (ossManagerEvent?.type == 3) { // 上传成功
                            val crmSubmitAttachmentBeanArrayList = ArrayList<CrmSubmitAttachmentBean>()
                            for (model in ossManagerEvent.picList!!) {
                                val url = model.url
                                val typePosition: Int = url.lastIndexOf(".") + 1
                                val filetypeStr: String = url.substring(typePosition)
                                val namePosition: Int = url.lastIndexOf("/") + 1
                                val fileName = url.substring(namePosition)
                                var fileType: String = "6"
                                when (filetypeStr) {
                                    "avi", "swf", "mp4", "flv" -> fileType = "5"
                                    "apk", "msi", "exe", "rpm" -> fileType = "4"
                                    "doc", "docx", "excel", "xlsx", "xls", "docs", "visio" -> fileType = "3"
                                    "gif", "jpg", "png", "jpeg" -> fileType = "1"
                                    "rar", "zip" -> fileType = "2"
                                }
                                val crmSubmitAttachmentBean = CrmSubmitAttachmentBean()
                                crmSubmitAttachmentBean.filetype = fileType
                                crmSubmitAttachmentBean.filename = fileName
                                crmSubmitAttachmentBean.fileurl = model.url
                                crmSubmitAttachmentBean.suffix = filetypeStr
                                crmSubmitAttachmentBeanArrayList.add(crmSubmitAttachmentBean)
                            }
                            if (isNormalContract == 0)
                                createNewNormalContract(1, JSON.toJSONString(crmSubmitAttachmentBeanArrayList))
                            else
                                createNewNoNormalContract(1, JSON.toJSONString(crmSubmitAttachmentBeanArrayList))
                        }
                    }
                }).start()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds a type 1 bean from all six pages. Validation only checks that a customer and a person
     * in charge have been chosen. When both are missing, the toast names the first-party customer
     * field, because that condition is tested first.
     */
    private fun createNewNormalContract(submit: Int, attachmentListStr: String?) {
        if (infoFragment.crmCustomerBean == null || infoFragment.chargeUser == null) {
            ToastUtil.showToast(this, getString(R.string.crm_pls_select, getString(if (infoFragment.crmCustomerBean == null) R.string.crm_first_party_name else R.string.crm_charge_person)))
            return
        }
        //购买产品列表
        val crmSubmitProductBeanArrayList = ArrayList<CrmSubmitProductBean>()
        var inputPrice: Float
        var inputServicePrice: Float
        var inputBuildPrice = 0.0f
        inputPrice = 0.0F
        // Each section total is the sum of discount_price over the non-null values in that page's
        // selectProductMap. Null entries are skipped, and an empty map gives 0.
        for (entry in devicePriceFragment!!.selectProductMap.entries) {
            val (_, value) = entry
            if (value != null) {
                inputPrice += value.discount_price
            }
        }
        inputServicePrice = 0.0F
        for (entry in servicePriceFragment!!.selectProductMap.entries) {
            val (_, value) = entry
            if (value != null) {
                inputServicePrice += value.discount_price
            }
        }
        for (entry in buildPriceFragment!!.selectProductMap.entries) {
            val (_, value) = entry
            if (value != null) {
                inputBuildPrice += value.discount_price
            }
        }

        val crmSavaContractBean = CrmSavaContractBean()
        crmSavaContractBean.setType(1)
        // Editing sends the detail's id as text; a new contract sends an empty string.
        crmSavaContractBean.contract_no = if (crmContractDetailBean == null) "" else crmContractDetailBean?.id.toString() + ""
        crmSavaContractBean.contract_name = ""
        // Views read through safe calls turn into the literal text "null" through toString when
        // the view is absent.
        crmSavaContractBean.project_remark = infoFragment.projectContentView?.editTextView?.text.toString()
        crmSavaContractBean.sign_date = infoFragment.signDateView?.editTextView?.text.toString()
        crmSavaContractBean.sign_user = infoFragment.firstPartyRepresentativeView?.editTextView?.text.toString()
        crmSavaContractBean.customer_id = infoFragment.crmCustomerBean!!.id
        // The four payment options are checked in order, and each selected one overwrites the one
        // before. If several report isSelect, pay4 has priority over pay3 and so on. If none does,
        // this method never sets pay_type or pay_type_content.
        if (infoFragment.pay1!!.isSelect) {
            crmSavaContractBean.pay_type = infoFragment.pay1!!.payType
            crmSavaContractBean.pay_type_content = infoFragment.pay1!!.payContent
        }
        if (infoFragment.pay2!!.isSelect) {
            crmSavaContractBean.pay_type = infoFragment.pay2!!.payType
            crmSavaContractBean.pay_type_content = infoFragment.pay2!!.payContent
        }
        if (infoFragment.pay3!!.isSelect) {
            crmSavaContractBean.pay_type = infoFragment.pay3!!.payType
            crmSavaContractBean.pay_type_content = infoFragment.pay3!!.payContent
        }
        if (infoFragment.pay4!!.isSelect) {
            crmSavaContractBean.pay_type = infoFragment.pay4!!.payType
            crmSavaContractBean.pay_type_content = infoFragment.pay4!!.payContent
        }

        crmSavaContractBean.area = infoFragment.crmCustomerBean!!.area
        var shopNum: Int
        // Empty or non-numeric input makes toInt throw, and so does a missing view, which becomes
        // the text "null". The exception is caught and a shop count of 0 is sent.
        try {
            shopNum = infoFragment.correspondShopNumView?.editTextView?.text.toString().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            shopNum = 0
        }

        crmSavaContractBean.shop_count = shopNum
        crmSavaContractBean.phone = infoFragment.firstPartyPhoneNumView!!.editTextView.text.toString()
        // Example: device products at 100 and 50, one service at 30 and no build items give
        // price_hard 150, price_platform 30, price_construction 0 and price 180. All values are
        // Float sums.
        crmSavaContractBean.price = inputPrice + inputServicePrice + inputBuildPrice
        crmSavaContractBean.price_hard = inputPrice
        crmSavaContractBean.price_platform = inputServicePrice
        crmSavaContractBean.price_construction = inputBuildPrice
        crmSavaContractBean.usercode = infoFragment.chargeUser!!.usercode
        crmSavaContractBean.warranty_time = infoFragment.warrantyView!!.editTextView.text.toString()
        crmSavaContractBean.remark = ""
        crmSavaContractBean.customer_remark = infoFragment.firstPartyRemarkView!!.editTextView.text.toString()

        // Each price page sends its own remark text into a matching section remark.
        crmSavaContractBean.remark_hard = devicePriceFragment!!.carRemark
        crmSavaContractBean.remark_platform = servicePriceFragment!!.carRemark
        crmSavaContractBean.remark_construction = buildPriceFragment!!.carRemark

        crmSavaContractBean.customer_address = infoFragment.firstPartyAddressView!!.editTextView.text.toString()
        crmSavaContractBean.customer_open_bank = infoFragment.firstPartyOpeningBankView!!.editTextView.text.toString()
        crmSavaContractBean.customer_open_account = infoFragment.firstPartyOpeningBankAccountView!!.editTextView.text.toString()
        crmSavaContractBean.customer_taxpayer_account = infoFragment.firstPartyPayTaxesNumView!!.editTextView.text.toString()
        // Clause text exists only in the six-page layout, and that layout is the only one that
        // calls this method, so clauseFragment is set here.
        crmSavaContractBean.contract_clause = clauseFragment!!.clauseEt!!.text.toString()
        crmSavaContractBean.setIsSubmit(submit)
        crmSavaContractBean.setAttachment_list(attachmentListStr)
        // Products are collected again from the same maps in device, service, build order, so the
        // list covers exactly the items that were summed above.
        for (entry in devicePriceFragment!!.selectProductMap.entries) {
            val (_, value) = entry
            if (value != null) {
                crmSubmitProductBeanArrayList.add(value)
            }
        }
        for (entry in servicePriceFragment!!.selectProductMap.entries) {
            val (_, value) = entry
            if (value != null) {
                crmSubmitProductBeanArrayList.add(value)
            }
        }
        for (entry in buildPriceFragment!!.selectProductMap.entries) {
            val (_, value) = entry
            if (value != null) {
                crmSubmitProductBeanArrayList.add(value)
            }
        }
        // When nothing is selected in any price page, an empty string is sent instead of a JSON
        // array.
        if (ListUtils.isEmpty(crmSubmitProductBeanArrayList)) {
            crmSavaContractBean.productJsonlist = ""
        } else {
            crmSavaContractBean.productJsonlist = JSON.toJSONString(crmSubmitProductBeanArrayList)
        }
        //提交
        KLog.i("xxxl", "xxx ---" + JSON.toJSONString(crmSavaContractBean))
        if (isCreateNew == 0)
            presenter?.saveContract(this, this, crmSavaContractBean)
        else
            presenter?.updateContract(this, this, crmSavaContractBean)
    }


    /**
     * Builds a type 2 bean for the five-page layout. It shares the validation, totals, shop count
     * and product list with createNewNormalContract, but it also reads a contract title and takes
     * the payment type from the radio group. It sends no payment content, warranty, customer
     * remark, section remarks or clause, and it reads the form views through safe calls.
     */
    private fun createNewNoNormalContract(submit: Int, attachmentListStr: String?) {
        if (infoFragment.crmCustomerBean == null || infoFragment.chargeUser == null) {
            ToastUtil.showToast(this, getString(R.string.crm_pls_select, getString(if (infoFragment.crmCustomerBean == null) R.string.crm_first_party_name else R.string.crm_charge_person)))
            return
        }
        //购买产品列表
        val crmSubmitProductBeanArrayList = ArrayList<CrmSubmitProductBean>()
        var inputPrice: Float
        var inputServicePrice: Float
        var inputBuildPrice = 0.0f
        inputPrice = 0.0F
        for (entry in devicePriceFragment!!.selectProductMap.entries) {
            val (_, value) = entry
            if (value != null) {
                inputPrice += value.discount_price
            }
        }
        inputServicePrice = 0.0F
        for (entry in servicePriceFragment!!.selectProductMap.entries) {
            val (_, value) = entry
            if (value != null) {
                inputServicePrice += value.discount_price
            }
        }
        for (entry in buildPriceFragment!!.selectProductMap.entries) {
            val (_, value) = entry
            if (value != null) {
                inputBuildPrice += value.discount_price
            }
        }
        val crmSavaContractBean = CrmSavaContractBean()
        crmSavaContractBean.setType(2)
        crmSavaContractBean.contract_no = if (crmContractDetailBean == null) "" else crmContractDetailBean?.id.toString() + ""
        crmSavaContractBean.contract_name = infoFragment.contractTitleView?.editTextView?.text.toString()
        crmSavaContractBean.project_remark = infoFragment.projectContentView?.editTextView?.text.toString()
        crmSavaContractBean.sign_date = infoFragment.signDateView?.editTextView?.text.toString()
        crmSavaContractBean.sign_user = infoFragment.firstPartyRepresentativeView?.editTextView?.text.toString()
        crmSavaContractBean.customer_id = infoFragment.crmCustomerBean!!.id

        // Maps the checked radio button to pay types 1 to 4. If no button is checked, none of the
        // ids matches and this method leaves pay_type unset.
        if (infoFragment.payMethodGroup!!.checkedRadioButtonId == R.id.rb_crm_pay1) {
            crmSavaContractBean.pay_type = 1
        }
        if (infoFragment.payMethodGroup!!.checkedRadioButtonId == R.id.rb_crm_pay2) {
            crmSavaContractBean.pay_type = 2
        }
        if (infoFragment.payMethodGroup!!.checkedRadioButtonId == R.id.rb_crm_pay3) {
            crmSavaContractBean.pay_type = 3
        }
        if (infoFragment.payMethodGroup!!.checkedRadioButtonId == R.id.rb_crm_pay4) {
            crmSavaContractBean.pay_type = 4
        }

        crmSavaContractBean.area = infoFragment.crmCustomerBean!!.area
        var shopNum: Int
        try {
            shopNum = infoFragment.correspondShopNumView?.editTextView?.text.toString().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            shopNum = 0
        }

        crmSavaContractBean.shop_count = shopNum
        crmSavaContractBean.phone = infoFragment.firstPartyPhoneNumView?.editTextView?.text.toString()
        // The totals are combined exactly as in the normal builder: price is the sum of the three
        // section sums.
        crmSavaContractBean.price = inputPrice + inputServicePrice + inputBuildPrice
        crmSavaContractBean.price_hard = inputPrice
        crmSavaContractBean.price_platform = inputServicePrice
        crmSavaContractBean.price_construction = inputBuildPrice
        crmSavaContractBean.usercode = infoFragment.chargeUser!!.usercode
        crmSavaContractBean.remark = ""
        crmSavaContractBean.customer_address = infoFragment.firstPartyAddressView?.editTextView?.text.toString()
        crmSavaContractBean.customer_open_bank = infoFragment.firstPartyOpeningBankView?.editTextView?.text.toString()
        crmSavaContractBean.customer_open_account = infoFragment.firstPartyOpeningBankAccountView?.editTextView?.text.toString()
        crmSavaContractBean.customer_taxpayer_account = infoFragment.firstPartyPayTaxesNumView?.editTextView?.text.toString()
        crmSavaContractBean.setIsSubmit(submit)
        crmSavaContractBean.setAttachment_list(attachmentListStr)
        for (entry in devicePriceFragment!!.selectProductMap.entries) {
            val (_, value) = entry
            if (value != null) {
                crmSubmitProductBeanArrayList.add(value)
            }
        }
        for (entry in servicePriceFragment!!.selectProductMap.entries) {
            val (_, value) = entry
            if (value != null) {
                crmSubmitProductBeanArrayList.add(value)
            }
        }
        for (entry in buildPriceFragment!!.selectProductMap.entries) {
            val (_, value) = entry
            if (value != null) {
                crmSubmitProductBeanArrayList.add(value)
            }
        }
        if (ListUtils.isEmpty(crmSubmitProductBeanArrayList)) {
            crmSavaContractBean.productJsonlist = ""
        } else {
            crmSavaContractBean.productJsonlist = JSON.toJSONString(crmSubmitProductBeanArrayList)
        }
        //提交
        KLog.i("xxxl", "xxx ---" + JSON.toJSONString(crmSavaContractBean))
        // The same flag rule as the normal builder: a new contract is saved and an existing one is
        // updated.
        if (isCreateNew == 0)
            presenter?.saveContract(this, this, crmSavaContractBean)
        else
            presenter?.updateContract(this, this, crmSavaContractBean)
    }


    /**
     * Callback of the view interface. It reports RESULT_OK to the screen that started this
     * activity for a result, and then closes the form.
     */
    override fun saveContractSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun dealClickAction(v: View) {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }
}
