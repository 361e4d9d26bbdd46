/*
 * Builds the screen that creates or edits a report subscription from a name, a frequency, an
 * on/off switch, a store list and inspection labels. When editing, initViews fills the fields from
 * the SubReportBean passed as the "data" extra; otherwise the switch starts on. Store picks come
 * back through the EventBus MultipleStoreChooseEvent and rebuild depList, and confirming the
 * bottom dialog rebuilds selectInspectionList. The sure button hands everything to
 * presenter.saveSub, and saveSuccess posts SubscriptionUpdateEvent and then closes the screen.
 */
package com.teldatro.lib_report.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_report.R
import com.teldatro.lib_report.databinding.ActivityAddSubscriptionBinding
import com.teldatro.lib_report.event.SubscriptionUpdateEvent
import com.teldatro.lib_report.iview.IAddSubscriptionView
import com.teldatro.lib_report.presenter.AddSubscriptionPresenter
import com.teldatro.lib_report.widget.BottomInspectionDialog
import com.teldatro.model.ai.event.AiSubscriptionLabel
import com.teldatro.model.ai.event.EventLabel
import com.teldatro.model.aireport.Dep
import com.teldatro.model.aireport.SubReportBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.UISwitchView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 添加订阅
class AddSubscriptionActivity : BaseMvpBindingActivity<IAddSubscriptionView,AddSubscriptionPresenter,ActivityAddSubscriptionBinding>() , IAddSubscriptionView {

    private lateinit var bottomDialog: BottomInspectionDialog

    var message: String? = null//订阅名称
    /**
     * Null when no "data" extra was passed, in which case saveSub receives a null subId.
     */
    var subReportBean = null as SubReportBean?//点击编辑的时候传递过来的bean
    var frequencyType = 1//频率
    var depList: MutableList<Dep> = ArrayList()//门店列表
    var selectInspectionList: MutableList<AiSubscriptionLabel> = ArrayList()

    override fun initViews() {


        subReportBean = intent.getSerializableExtra("data") as SubReportBean?

        setTitle(getString(R.string.cruise_add_subscribe))

        // Must exist before the label request at the end of initViews returns, because
        // getEventLabelSuccess feeds its result into this dialog.
        bottomDialog = BottomInspectionDialog(this, object : BottomInspectionDialog.OnDialogClickListener {
            override fun onConfirmClick() {
                selectInspectionList.clear()
                selectInspectionList = getLabelList()
                // The shown text comes from the dialog's own selection joined with "、", and a null
                // label name becomes an empty entry.
                binding.tvInspection.text = bottomDialog.getSelectList().joinToString("、") { it.labelName ?: "" }
            }
        })
        subReportBean?.let {
            message = it.subName
            // A null frequency falls back to 1 here, but the when below checks the raw bean value,
            // so no radio button is checked in that case.
            frequencyType = it.frequencyType ?: 1
            // toMutableList makes new lists, so the later clear and add calls work on copies
            // rather than on the bean's lists.
            depList = (it.depList ?: ArrayList()).toMutableList()
            selectInspectionList = (it.labelList ?: ArrayList()).toMutableList()

            binding.apply {
                edtTask.setText(it.subName)
                tvStore.text = depList.joinToString("、") {
                    it.depName ?: ""
                }
                tvInspection.text = selectInspectionList.joinToString("、") {
                    it.labelName ?: ""
                }
                when(it.frequencyType){
                    1->{rbDaily.isChecked = true}
                    2->{rbWeekly.isChecked = true}
                    3->{rbMonthly.isChecked = true}
                    4->{rbQuarter.isChecked = true}
                }
                // Switch status 1 means on, matching the 1/2 mapping sent on save.
                usvItem.isOpened = it.switchStatus == 1
            }


        }?:run{
            binding.usvItem.isOpened = true
        }

        // Colours the button from the pre-filled name and stores before the user edits anything.
        checkSubmit()

        binding.edtTask.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            //输入文本之后调用
            override fun afterTextChanged(s: Editable?) {
                // message holds the emoji-filtered text, while the submit checks read the raw
                // EditText content.
                message = s?.let {
                    EmojiFilter.convertToMsg(it)
                }
                checkSubmit()
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        binding.usvItem.setOnStateChangedListener(object : UISwitchView.OnStateChangedListener {
            override fun toggleToOn(view: View?) {
                binding.usvItem.isOpened = true
            }

            override fun toggleToOff(view: View?) {
                binding.usvItem.isOpened = false
            }

        })
        binding.rgFrequency.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.rb_daily->frequencyType = 1
                R.id.rb_weekly->frequencyType = 2
                R.id.rb_monthly->frequencyType = 3
                R.id.rb_quarter->frequencyType = 4
            }
        }

        // Asynchronous; the labels arrive in getEventLabelSuccess, and errors arrive in getFailure
        // as a toast.
        presenter.getEventLabelList(this)


    }

    override fun addEvents() {
        // Passes the current store ids as the preselection; the chosen stores return through
        // onEventMainThread.
        binding.tvStore.setOnClickListener {
            // 跳转门店选择界面
            IntentUtils.Builder(this)
                .setIntentType(100)
                .setClassName("AddSubscriptionActivity")
                .setShopList(getIdList())
                .build().goToStoreSelect()
        }

        // 确定按钮
        binding.btvSure.setOnClickListener {
            // Ignores a tap that comes within 600 ms of the previous one.
            if (CommonUtils.isFastRepeatClick(600)){return@setOnClickListener}
            // Repeats the checkSubmit conditions because the button is only recoloured, never
            // disabled; an empty label list is still sent.
            if (binding.edtTask.text.toString().trim().isEmpty()){return@setOnClickListener}
            if (binding.tvStore.text.toString().trim().isEmpty()){return@setOnClickListener}
            presenter?.saveSub(this,subReportBean?.subId ,message,frequencyType,
                if (binding.usvItem.isOpened) 1 else 2,
                depList,
                selectInspectionList)
        }
        binding.tvInspection.setOnClickListener {
            // The dialog receives the current labels so they show as preselected.
            bottomDialog.showDialog(selectInspectionList)
        }
    }

    override fun getIntentData(bundle: Bundle?) {

    }



    override fun createPresenter(): AddSubscriptionPresenter = AddSubscriptionPresenter()

    override fun saveSuccess() {
        // 修改
        EventBus.getDefault().post(SubscriptionUpdateEvent())
        finish()
    }

    override fun getFailure(msg: String?) {
        ToastUtil.showToast(this,msg)
    }



    override fun getEventLabelSuccess(eventLabelList: List<EventLabel>) {
        bottomDialog.updateData(eventLabelList)
    }

    /**
     * 门店选择回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        depList.clear()
        binding.tvStore.text = event.names
        // Names and ids arrive as parallel comma-separated strings, for example ids "3,7" with
        // names "A,B" gives Dep(3,"A") and Dep(7,"B"). The loop follows the id count, and an id
        // that is not numeric makes toInt throw NumberFormatException.
        val namesSplitList = event.names.toString().trim().split(",")
        val idsSplitList = event.ids.toString().trim().split(",")
        for (i in idsSplitList.indices){
            depList.add(
                Dep(idsSplitList[i].toInt(),namesSplitList[i])
            )
        }
        checkSubmit()

    }

    override fun dealClickAction(v: View?) {


    }

    /**
     * label集合
     */
    fun getLabelList():MutableList<AiSubscriptionLabel>{
        // Copies only the id and name of each selected dialog item into a new list.
        val list = ArrayList<AiSubscriptionLabel>()
        bottomDialog.getSelectList().forEach {
            list.add(AiSubscriptionLabel(it.labelId,it.labelName))
        }
        return list
    }

    /**
     * 门店id集合
     */
    fun getIdList():MutableMap<Int,Int>{
        val map = mutableMapOf<Int,Int>()
        for (i in depList.indices){
            // Maps each depId to itself, so store ids 3 and 7 give {3=3, 7=7}, and a duplicate id
            // collapses into one entry.
            map[depList[i].depId] = depList[i].depId
        }
        return map
    }

    /**
     * 检查是否可以提交
     */
    fun checkSubmit(){
        // Both the task name and the store text must be non-blank after trimming for the active
        // colour; labels are not checked.
        if (binding.edtTask.text.toString().trim().isNotEmpty() && binding.tvStore.text.toString().trim().isNotEmpty()){
            binding.btvSure.setContentColor(ContextCompat.getColor(this, R.color.pop_cruise_select_yes))
        }else{
            binding.btvSure.setContentColor(ContextCompat.getColor(this, R.color.color_4FFF9900))
        }
    }
}
