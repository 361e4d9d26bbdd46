/*
 * Fragment holding the info section of a contract form: contract title, customer ("first party")
 * details, the person in charge, sign date, shop count, warranty and pay method. `initialize`
 * binds every view and listener in `addEvent`, then `initView` fills in defaults and, when
 * `isCreateNew` is 1, overwrites them from the contract detail stored in the arguments. The
 * customer comes back through `onActivityResult` from `CrmSelectCustomerActivity`. The person in
 * charge is chosen in two steps: the presenter fetches contacts, then `getCrmContactResult` opens
 * a picker. Pay method is shown as four `CrmPayMethodView`s or as a `RadioGroup`, depending on
 * `isNormalContract`, and `chargeUser` and `crmCustomerBean` hold the chosen values.
 */
package com.teldatro.crm.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmSelectCustomerActivity
import com.teldatro.crm.iview.ICrmCreateContractInfoView
import com.teldatro.crm.presenter.CrmCreateContractInfoPresenter
import com.teldatro.crm.utils.CrmLoginUtil
import com.teldatro.crm.widgets.CrmPayMethodView
import com.teldatro.crm.widgets.CrmTitleEditImageView
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback2
import com.teldatro.model.crm.CrmCustomerBean
import com.teldatro.model.ungroup.CrmContactsBean
import com.teldatro.model.ungroup.CrmContractDetailBean
import com.teldatro.model.ungroup.CrmTicketUserBean
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class CrmCreateContractInfoFragment : BaseMvpFragment<ICrmCreateContractInfoView, CrmCreateContractInfoPresenter>(), ICrmCreateContractInfoView {



    /**
     * The lateinit views are bound in `addEvent`; reading any of them before `initialize` has run
     * throws `UninitializedPropertyAccessException`.
     */
    lateinit var contractTitleView: CrmTitleEditImageView
    lateinit var projectContentView: CrmTitleEditImageView

    private lateinit var firstPartyNameView: CrmTitleEditImageView
    lateinit var firstPartyRemarkView: CrmTitleEditImageView
    lateinit var firstPartyPhoneNumView: CrmTitleEditImageView
    lateinit var firstPartyPayTaxesNumView: CrmTitleEditImageView
    lateinit var firstPartyAddressView: CrmTitleEditImageView
    lateinit var firstPartyOpeningBankView: CrmTitleEditImageView
    lateinit var firstPartyOpeningBankAccountView: CrmTitleEditImageView
    lateinit var firstPartyRepresentativeView: CrmTitleEditImageView

    private lateinit var chargePersonView: CrmTitleEditImageView
    lateinit var signDateView: CrmTitleEditImageView
    lateinit var correspondShopNumView: CrmTitleEditImageView
    lateinit var warrantyView: CrmTitleEditImageView

    /**
     * Four pay option views used when `isNormalContract` is 0; the callbacks set in `addEvent`
     * keep exactly one of them selected at a time.
     */
    lateinit var pay1: CrmPayMethodView
    lateinit var pay2: CrmPayMethodView
    lateinit var pay3: CrmPayMethodView
    lateinit var pay4: CrmPayMethodView

    /**
     * Radio group used instead of the pay views when `isNormalContract` is not 0, with one button
     * per pay type from 1 to 4.
     */
    lateinit var payMethodGroup: RadioGroup
    private lateinit var payRadioButton1: RadioButton
    private lateinit var payRadioButton2: RadioButton
    private lateinit var payRadioButton3: RadioButton
    private lateinit var payRadioButton4: RadioButton

    /**
     * Created in `initView`, which runs after `addEvent`, so the `!!` in the sign date click
     * listener holds once `initialize` has finished.
     */
    private var sweetYMDHMDialog: SweetYMDHMDialog? = null

    /**
     * Starts as the logged-in user, then is replaced by the contract's user when `isCreateNew` is
     * 1, or by the contact picked in `getCrmContactResult`.
     */
    var chargeUser: CrmTicketUserBean? = null
    /**
     * Stays null until a customer is picked in `onActivityResult`, or until `initView` builds it
     * from the contract detail.
     */
    var crmCustomerBean: CrmCustomerBean? = null

    /**
     * Matched in `onActivityResult`, so results from other requests are ignored.
     */
    private val REQUEST_CODE = 1111

    /**
     * Reads 0 when there are no arguments or the key is absent, because `Bundle.getInt` defaults
     * to 0; only the value 1 makes `initView` prefill from the contract detail.
     */
    private val isCreateNew: Int
        get() = arguments?.getInt("isCreateNew") ?: 0

    /**
     * 0 selects the layout with the four pay views and the customer detail fields; any other value
     * shows the contract title and the radio group and hides most customer fields.
     */
    private val isNormalContract: Int
        get() = arguments?.getInt("isNormalContract") ?: 0
    /**
     * Read afresh from the arguments on every access; `as?` gives null if the stored value is
     * missing or is not a `CrmContractDetailBean`.
     */
    private val crmContractDetailBean: CrmContractDetailBean?
        get() = arguments?.getSerializable("crmContractDetailBean") as? CrmContractDetailBean

    companion object {
        /**
         * The values are kept in the arguments, so a fragment recreated after a rotation reads the
         * same ones. A caller passing isCreateNew == 1 must also pass a non-null
         * crmContractDetailBean, because initView dereferences it with !!.
         */
        fun getInstance(isCreateNew: Int, isNormalContract: Int, crmContractDetailBean: CrmContractDetailBean?): CrmCreateContractInfoFragment {
            val crmCreateContractInfoFragment = CrmCreateContractInfoFragment()
            crmCreateContractInfoFragment.arguments = Bundle().apply {
                putInt("isCreateNew", isCreateNew)
                putInt("isNormalContract", isNormalContract)
                putSerializable("crmContractDetailBean", crmContractDetailBean)
            }
            return crmCreateContractInfoFragment
        }
    }

    override fun createPresenter(): CrmCreateContractInfoPresenter {
        return CrmCreateContractInfoPresenter()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_crm_create_info
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * `addEvent` must come first, since `initView` writes into the lateinit views that it binds.
     */
    override fun initialize() {
        addEvent()
        initView()
    }

    private fun initView() {
        // The defaults set here and below (charge person, shop count "1", warranty "12", today's
        // sign date) stay only when `isCreateNew` is not 1.
        chargeUser = CrmLoginUtil.getCrmLoginInfo(requireContext())
        chargePersonView.editTextView.setText(chargeUser?.username)
        correspondShopNumView.editTextView.setText("1")
        warrantyView.editTextView.setText("12")
        val timeMillis = System.currentTimeMillis()
        // Formats the current time with the default locale and time zone, using the pattern held
        // in `DateChangeUtils`.
        val signDate = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value).format(Date(timeMillis))
        signDateView.editTextView.setText(signDate)
        // Only visibility and the initial selection depend on this flag; the prefill block below
        // still writes into the hidden fields.
        if (isNormalContract == 0) {
            contractTitleView.visibility = View.GONE
            pay1.selectPayMethod()
            pay1.visibility = View.VISIBLE
            pay2.visibility = View.VISIBLE
            pay3.visibility = View.VISIBLE
            pay4.visibility = View.VISIBLE
            payMethodGroup.visibility = View.GONE
        } else {
            contractTitleView.visibility = View.VISIBLE
            firstPartyRemarkView.visibility = View.GONE
            firstPartyPhoneNumView.visibility = View.GONE
            firstPartyPayTaxesNumView.visibility = View.GONE
            firstPartyAddressView.visibility = View.GONE
            firstPartyOpeningBankView.visibility = View.GONE
            firstPartyOpeningBankAccountView.visibility = View.GONE
            firstPartyRepresentativeView.visibility = View.GONE
            warrantyView.visibility = View.GONE
            pay1.visibility = View.GONE
            pay2.visibility = View.GONE
            pay3.visibility = View.GONE
            pay4.visibility = View.GONE
            payMethodGroup.visibility = View.VISIBLE
            payRadioButton1.isChecked = true
        }
        // On confirm only year, month and day are used, joined with "-" and not zero-padded, so
        // month 3 and day 5 come out as "3" and "5", not "03" and "05". Both callbacks close the
        // dialog themselves.
        sweetYMDHMDialog = SweetYMDHMDialog(activity, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, day: Int, hour: Int, min: Int, sec: Int, which: Int) {
                signDateView.editTextView.setText(year.toString() + "-" + month + "-" + day)
                sweetYMDHMDialog!!.dismiss()
            }

            override fun cancel() {
                sweetYMDHMDialog!!.dismiss()
            }
        }, 1)
        // Rebuilds the customer and the charge user from the contract detail, so later reads of
        // `crmCustomerBean` and `chargeUser` return the existing contract's values and not the
        // defaults set above.
        if (isCreateNew == 1) {
            crmCustomerBean = CrmCustomerBean()
            crmCustomerBean!!.id = crmContractDetailBean!!.customer_id
            crmCustomerBean!!.area = crmContractDetailBean!!.area
            crmCustomerBean!!.customer_name = crmContractDetailBean!!.customer_name
            crmCustomerBean!!.customer_phone = crmContractDetailBean!!.phone
            crmCustomerBean!!.customer_taxpayer_account = crmContractDetailBean!!.customer_taxpayer_account
            crmCustomerBean!!.customer_address = crmContractDetailBean!!.customer_address
            crmCustomerBean!!.customer_open_bank = crmContractDetailBean!!.customer_open_bank
            crmCustomerBean!!.customer_open_account = crmContractDetailBean!!.customer_open_account
            crmCustomerBean!!.resp_name = crmContractDetailBean!!.sign_user
            chargeUser = CrmTicketUserBean()
            chargeUser!!.usercode = crmContractDetailBean!!.usercode
            chargeUser!!.username = crmContractDetailBean!!.username
            contractTitleView.editTextView.setText(crmContractDetailBean!!.contract_name)
            projectContentView.editTextView.setText(crmContractDetailBean!!.project_remark)
            firstPartyNameView.editTextView.setText(crmCustomerBean!!.customer_name)
            firstPartyRemarkView.editTextView.setText(crmContractDetailBean!!.customer_remark)
            firstPartyPhoneNumView.editTextView.setText(crmCustomerBean!!.customer_phone)
            firstPartyPayTaxesNumView.editTextView.setText(crmCustomerBean!!.customer_taxpayer_account)
            firstPartyAddressView.editTextView.setText(crmCustomerBean!!.customer_address)
            firstPartyOpeningBankView.editTextView.setText(crmCustomerBean!!.customer_open_bank)
            firstPartyOpeningBankAccountView.editTextView.setText(crmCustomerBean!!.customer_open_account)
            firstPartyRepresentativeView.editTextView.setText(crmCustomerBean!!.resp_name)
            chargePersonView.editTextView.setText(chargeUser!!.username)
            signDateView.editTextView.setText(crmContractDetailBean!!.sign_date)
            // String concatenation turns the numeric fields into text for the edit fields.
            correspondShopNumView.editTextView.setText("" + crmContractDetailBean!!.shop_count)
            warrantyView.editTextView.setText("" + crmContractDetailBean!!.warranty_time)
            // The branch is chosen by the bean's `type` and not by `isNormalContract`. A
            // `pay_type` outside "1" to "4" matches no branch and leaves the default selection
            // made above (pay1, or the first radio button).
            if ("2" == crmContractDetailBean!!.type) {
                if ("1" == crmContractDetailBean!!.pay_type) {
                    payRadioButton1.isChecked = true
                }
                if ("2" == crmContractDetailBean!!.pay_type) {
                    payRadioButton2.isChecked = true
                }
                if ("3" == crmContractDetailBean!!.pay_type) {
                    payRadioButton3.isChecked = true
                }
                if ("4" == crmContractDetailBean!!.pay_type) {
                    payRadioButton4.isChecked = true
                }
            } else {
                // Each branch selects one pay view, writes the saved content into it and unselects
                // the other three, so exactly one stays selected.
                if ("1" == crmContractDetailBean!!.pay_type) {
                    pay1.selectPayMethod()
                    pay1.setPayContent(crmContractDetailBean!!.pay_type_content)
                    pay2.unselectPayMethod()
                    pay3.unselectPayMethod()
                    pay4.unselectPayMethod()
                }
                if ("2" == crmContractDetailBean!!.pay_type) {
                    pay1.unselectPayMethod()
                    pay2.selectPayMethod()
                    pay2.setPayContent(crmContractDetailBean!!.pay_type_content)
                    pay3.unselectPayMethod()
                    pay4.unselectPayMethod()
                }
                if ("3" == crmContractDetailBean!!.pay_type) {
                    pay1.unselectPayMethod()
                    pay2.unselectPayMethod()
                    pay3.selectPayMethod()
                    pay3.setPayContent(crmContractDetailBean!!.pay_type_content)
                    pay4.unselectPayMethod()
                }
                if ("4" == crmContractDetailBean!!.pay_type) {
                    pay1.unselectPayMethod()
                    pay2.unselectPayMethod()
                    pay3.unselectPayMethod()
                    pay4.selectPayMethod()
                    pay4.setPayContent(crmContractDetailBean!!.pay_type_content)
                }
            }
        }
    }

    /**
     * Binds every view from `rootView` and wires the listeners. Each cast throws
     * `ClassCastException` if the layout holds a different view type under that id.
     */
    private fun addEvent() {
        contractTitleView = rootView.findViewById(R.id.view_contract_title) as CrmTitleEditImageView
        projectContentView = rootView.findViewById(R.id.view_project_content) as CrmTitleEditImageView
        firstPartyNameView = rootView.findViewById(R.id.view_first_party_name) as CrmTitleEditImageView
        firstPartyRemarkView = rootView.findViewById(R.id.view_first_party_remark) as CrmTitleEditImageView
        firstPartyPhoneNumView = rootView.findViewById(R.id.view_first_party_phone_num) as CrmTitleEditImageView
        firstPartyPayTaxesNumView = rootView.findViewById(R.id.view_first_party_pay_taxes_num) as CrmTitleEditImageView
        firstPartyAddressView = rootView.findViewById(R.id.view_first_party_address) as CrmTitleEditImageView
        firstPartyOpeningBankView = rootView.findViewById(R.id.view_first_party_opening_bank) as CrmTitleEditImageView
        firstPartyOpeningBankAccountView = rootView.findViewById(R.id.view_first_party_opening_bank_account) as CrmTitleEditImageView
        firstPartyRepresentativeView = rootView.findViewById(R.id.view_first_party_representative) as CrmTitleEditImageView
        chargePersonView = rootView.findViewById(R.id.view_charge_person) as CrmTitleEditImageView
        signDateView = rootView.findViewById(R.id.view_sign_date) as CrmTitleEditImageView
        correspondShopNumView = rootView.findViewById(R.id.view_correspond_shop_num) as CrmTitleEditImageView
        warrantyView = rootView.findViewById(R.id.view_warranty) as CrmTitleEditImageView
        pay1 = rootView.findViewById(R.id.crmpay1) as CrmPayMethodView
        pay2 = rootView.findViewById(R.id.crmpay2) as CrmPayMethodView
        pay3 = rootView.findViewById(R.id.crmpay3) as CrmPayMethodView
        pay4 = rootView.findViewById(R.id.crmpay4) as CrmPayMethodView
        payMethodGroup = rootView.findViewById(R.id.rg_crm_payMethod) as RadioGroup
        payRadioButton1 = rootView.findViewById(R.id.rb_crm_pay1) as RadioButton
        payRadioButton2 = rootView.findViewById(R.id.rb_crm_pay2) as RadioButton
        payRadioButton3 = rootView.findViewById(R.id.rb_crm_pay3) as RadioButton
        payRadioButton4 = rootView.findViewById(R.id.rb_crm_pay4) as RadioButton
        // Tapping the customer name opens the customer picker; the chosen customer arrives in
        // `onActivityResult` under `REQUEST_CODE`.
        firstPartyNameView.editTextView.setOnClickListener(object:View.OnClickListener{
        override fun onClick(v: View?) {
            val intent = Intent(activity as Context, CrmSelectCustomerActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE)
        }

    })
        chargePersonView.editTextView.setOnClickListener{
        // Step one of choosing the person in charge: the presenter loads contacts and hands them
        // to `getCrmContactResult`, which opens the picker.
        presenter!!.getCrmContact(activity as Activity, this,"1", "1000")
     }

        // The date dialog opens only from the right-hand image, not from the text field.
        signDateView.rightImageView.setOnClickListener{sweetYMDHMDialog!!.show()}

        // Each of the four callbacks selects its own view and unselects the others, keeping the
        // selection single.
        pay1.setCrmPayMethodCallback(object : CrmPayMethodView.CrmPayMethodCallback {
            override fun selected() {
                pay1.selectPayMethod()
                pay2.unselectPayMethod()
                pay3.unselectPayMethod()
                pay4.unselectPayMethod()
            }
        })

        pay2.setCrmPayMethodCallback(object : CrmPayMethodView.CrmPayMethodCallback {
            override fun selected() {
                pay1.unselectPayMethod()
                pay2.selectPayMethod()
                pay3.unselectPayMethod()
                pay4.unselectPayMethod()
            }
        })

        pay3.setCrmPayMethodCallback(object : CrmPayMethodView.CrmPayMethodCallback {
            override fun selected() {
                pay1.unselectPayMethod()
                pay2.unselectPayMethod()
                pay3.selectPayMethod()
                pay4.unselectPayMethod()
            }
        })

        pay4.setCrmPayMethodCallback(object : CrmPayMethodView.CrmPayMethodCallback {
            override fun selected() {
                pay1.unselectPayMethod()
                pay2.unselectPayMethod()
                pay3.unselectPayMethod()
                pay4.selectPayMethod()
            }
        })
    }


    override fun dealClickAction(view: View) {

    }


    override fun fetchData() {

    }

    /**
     * Acts only on `RESULT_OK` for `REQUEST_CODE`. The picker must return an intent with a
     * `CrmCustomerBean` under "DATA"; otherwise `!!` or the cast throws. The remark and
     * representative fields are left as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            crmCustomerBean = data!!.getSerializableExtra("DATA") as CrmCustomerBean
            firstPartyNameView.editTextView.setText(crmCustomerBean!!.customer_name)
            firstPartyPhoneNumView.editTextView.setText(crmCustomerBean!!.customer_phone)
            firstPartyPayTaxesNumView.editTextView.setText(crmCustomerBean!!.customer_taxpayer_account)
            firstPartyAddressView.editTextView.setText(crmCustomerBean!!.customer_address)
            firstPartyOpeningBankView.editTextView.setText(crmCustomerBean!!.customer_open_bank)
            firstPartyOpeningBankAccountView.editTextView.setText(crmCustomerBean!!.customer_open_account)
            // `toString` is needed because `shop_count` is written into a text field.
            correspondShopNumView.editTextView.setText(crmCustomerBean!!.shop_count.toString())
            // Both the pay views and the radio buttons are updated, so whichever set is visible
            // shows the customer's pay type. A `pay_type` outside "1" to "4" leaves both as they
            // were.
            if ("1" == crmCustomerBean!!.pay_type) {
                pay1.selectPayMethod()
                pay2.unselectPayMethod()
                pay3.unselectPayMethod()
                pay4.unselectPayMethod()
                payRadioButton1.isChecked = true
            }
            if ("2" == crmCustomerBean!!.pay_type) {
                pay1.unselectPayMethod()
                pay2.selectPayMethod()
                pay3.unselectPayMethod()
                pay4.unselectPayMethod()
                payRadioButton2.isChecked = true
            }
            if ("3" == crmCustomerBean!!.pay_type) {
                pay1.unselectPayMethod()
                pay2.unselectPayMethod()
                pay3.selectPayMethod()
                pay4.unselectPayMethod()
                payRadioButton3.isChecked = true
            }
            if ("4" == crmCustomerBean!!.pay_type) {
                pay1.unselectPayMethod()
                pay2.unselectPayMethod()
                pay3.unselectPayMethod()
                pay4.selectPayMethod()
                payRadioButton4.isChecked = true
            }
        }
    }
    /**
     * Step two of choosing the person in charge: `data` must be non-null, or `!!` throws. The
     * current `chargeUser`, if any, is passed as the preselected entry of a single-pick contact
     * picker built from `data.list`.
     */
    override fun getCrmContactResult(data: CrmContactsBean?) {

        val chargeUsers: ArrayList<CrmTicketUserBean> = ArrayList<CrmTicketUserBean>()
        if(chargeUser!=null){
            chargeUsers.add(chargeUser!!)
        }
        ContactManager.openCrmContact(activity as Context, "CONTACT_SINGLE", chargeUsers.toList(), data!!.list,
            object : OnContactResultCallback2 {
                override fun onResult(pickType: String, usersBeans: List<CrmTicketUserBean>, isSelectedAll: Boolean, requestViewIndex: Int) {
                    // An empty result keeps the current charge user; otherwise the first returned
                    // entry replaces it and its name is shown.
                    if (!ListUtils.isEmpty(usersBeans)) {
                        chargeUser = usersBeans!![0]
                        chargePersonView.editTextView.setText(chargeUser!!.username)
                    }
                }
            })
    }

}
