/*
 * Binds CruiseRulesBo rules into ListView rows built on AppCompatCheckedTextView, in one of three
 * branches: interactive, read-only, or an edit mode for marking rules unfit. A rule status of 0
 * reads as checked and -1 as unfit. In the interactive branch a tap only reports the wanted state
 * to IRulesCheckCallBack.onChecked, so the caller must change the data and refresh. In edit mode,
 * setUnfitModel(true) seeds unfitList from rules already at -1. After that, each tap toggles a
 * row, updates unfitList and reports through onUnfitChecked.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.teldatro.gallery.gallery.utils.Utils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.ui.base.BaseListViewAdapter
import com.teldatro.ui.base.BaseListViewHolder
import com.socks.library.KLog

/**
 * 清单变化通知adapter
 */
class CruiseShopRulesChangeAdapter: BaseListViewAdapter<CruiseRulesBo>, IRulesCheckable {
    companion object{
        private val TAG = "CruiseShopRulesChangeAdapter"
    }
	private var isInEdit :Boolean = false //是否处于编辑状态true--编辑状态  false--非编辑状态
	@set:JvmName("setCheckableValue") var isCheckable :Boolean= true //是否处于可编辑态 true-可编辑（可选状态） false:不可编辑（点击不可执行选择、勾选、输入）
    @set:JvmName("setClickableValue") var isClickable : Boolean = true //是否可以选择
    private var isEnable : Boolean = true //是否处于可读状态
    private var isScoreShow : Boolean = true //分数是否显示
    /**
     * Holds the rules ticked as unfit in edit mode. It is rebuilt only when edit mode is switched
     * on and is kept when edit mode is switched off.
     */
    val  unfitList :MutableList<CruiseRulesBo> = mutableListOf()
    var checkKeyWords : String = "" //是否高亮搜索关键字
    private var callBack:IRulesCheckCallBack? = null
    private var dbViewObj: CruiseShopDBviewListObj?=null
    /**
     * Used for interactive lists, where isEnable and isScoreShow keep their default of true.
     */
    constructor(activity: Activity?,callBack: IRulesCheckCallBack?) : super(activity) {
        this.callBack = callBack
    }
    /**
     * Used for display with explicit flags. When the given object has viewShopStatus -1, every row
     * in the read-only branch shows the unfit icon.
     */
    constructor(isEnable :Boolean,isScoreShow:Boolean,data: CruiseShopDBviewListObj?,activity: Activity?):super(activity){
        this.isEnable = isEnable
        this.isScoreShow = isScoreShow
        dbViewObj = data
    }
    fun setCallBack(callBack: IRulesCheckCallBack){
        this.callBack = callBack
    }

     override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The row is inflated without a parent. A recycled convertView is reused as it is.
        val view = if (convertView == null) layoutInflater.inflate(R.layout.item_checkbox_list_item, null) else convertView
        val tvContent = BaseListViewHolder.get<AppCompatCheckedTextView>(view, R.id.check_box_selector)
        // With an empty list the row comes back unbound.
        if (!ListUtils.isEmpty(mList)){
            val bo = mList[position]
            //显示关键字高亮
            CruiseModelUtils.setSpanRulerDetailTile(mActivity,bo ,isScoreShow,checkKeyWords ,tvContent )
            if(!isInEdit){ //非编辑状态
                tvContent.isEnabled =  isEnable
                if (isCheckable&&isEnable) {
                    tvContent.isClickable = isClickable
                    tvContent.setTextColor(tvContent.resources.getColor(R.color.main_text_gray_color))
                    // Only status 0 counts as checked. Status 1, for example, shows unchecked.
                    var isCheck = bo.status == 0
                    tvContent.isChecked = isCheck

                    if (isClickable) {
                        // Status -1 overrides the checked state: the row is disabled, and
                        // isChecked is forced to true so the unfit drawable shows its marked look.
                        if (bo.status == -1){
                            //只读&不可选&直接显示&不适应状态
                            tvContent.isClickable = false
                            tvContent.isEnabled =  false
                            tvContent.isChecked = true //设置为true ，显示点击为不适应状态样式
                            KLog.i(TAG,"${position.toString()} item ${tvContent.text} is unfit ,forbidden click ,disable it !")
                            tvContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cruise_check_box_unfit, 0, 0, 0)
                            tvContent.setTextColor(tvContent.resources.getColor(R.color.grey_9F9F9F))
                        }else{
                            tvContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cruise_check_box_selector, 0, 0, 0)
                        }
                        tvContent.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(v: View) {
                                // 优化快速点击
                                if (Utils.isFastRepeatClick(500)) return
                                KLog.i(TAG,"checkbox select !${!tvContent.isChecked}")
                                // The row itself is not toggled here. It passes the opposite of
                                // its current state, so the check only changes once the caller
                                // updates the rule and refreshes the list.
                                callBack?.onChecked(position,!tvContent.isChecked,tvContent)
                            }

                        })
                    }else{
                        //不可选
                        KLog.i(TAG,"item is enable but can not clickable # status:${bo.status}~")
                        // Rows that cannot be clicked still show the status: 0 gets the error icon
                        // and any other value gets the unselected icon.
                        tvContent.setCompoundDrawablesWithIntrinsicBounds(if (bo.status==0) R.drawable.ico_ai_error else R.drawable.ico_unselect_ai, 0, 0, 0)
                        tvContent.setTextColor(tvContent.resources.getColor(R.color.grey_9F9F9F))
                    }
                }else{
                    // 只读
                    KLog.i(TAG,"set clickable false ,current is disable !~item state:${dbViewObj?.viewShopStatus}")
                    tvContent.isClickable = false
                    tvContent.setTextColor(tvContent.resources.getColor(R.color.grey_9F9F9F))
                    // A shop-level status of -1 marks every rule unfit, even when the rule's own
                    // status is not -1.
                    if ((dbViewObj?.viewShopStatus == -1)||(bo.status == -1)){
                        KLog.i(TAG,"不适应状态细则不适应！set is check true!")
                        tvContent.isChecked = true
                        tvContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cruise_check_box_unfit, 0, 0, 0)
                    }else{
                        // 只读状态下为不选中状态
                        tvContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_unselect_circle_dark, 0, 0, 0)
                    }
                }
            }else {
                //编辑状态
                tvContent.setTextColor(tvContent.resources.getColor(R.color.main_text_gray_color))
                tvContent.isEnabled =  true
                // Membership in unfitList relies on CruiseRulesBo equality.
                tvContent.isChecked = unfitList.contains(bo)
                tvContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cruise_check_box_unfit, 0, 0, 0)
                tvContent.setOnClickListener{
                    // 优化快速点击
                    if (Utils.isFastRepeatClick(500)) return@setOnClickListener
                    // The row is toggled first, so isChecked already holds the new state when the
                    // list and callback are updated.
                    tvContent.toggle()
                    KLog.i(TAG,"checkbox select !")
                    if (tvContent.isChecked){
                        unfitList.add(bo)
                    }else{
                        unfitList.remove(bo)
                    }
                    callBack?.onUnfitChecked(position,tvContent.isChecked,tvContent)
                }
            }
        }
         return view
    }

    override fun setCheckable(isCheckable: Boolean) {
        this.isCheckable = isCheckable
    }

    fun setClickable(clickable: Boolean) {
        isClickable = clickable
    }

    /**
     * 设置列表是否处于不适应添加模式
     * isUnfit 是否为不适应模式
     */
    fun setUnfitModel(isUnfit:Boolean) {
        // Turning edit mode on clears unfitList and refills it with every non-null rule whose
        // status is -1. For statuses [0, -1, -1] it holds the second and third rules.
        isInEdit =isUnfit
        if (isUnfit){
            unfitList.clear()
            mList?.forEach {
                if (it != null){
                    if(it.status == -1){
                        unfitList.add(it)
                    }
                }
            }
        }
        notifyDataSetChanged()
        // Position -1 with a null view tells the listener that the mode changed, not that a row
        // was tapped.
        callBack?.onUnfitChecked(-1,false,null)
    }

    /**
     * 添加选中状态监听接口
     */
    interface IRulesCheckCallBack {
        fun onChecked(rulePosition: Int,isChecked: Boolean,itemView: AppCompatCheckedTextView?)
        /**
         * Has an empty default body, so implementers need to provide only onChecked.
         */
        fun onUnfitChecked(rulePosition: Int,isChecked: Boolean,itemView: AppCompatCheckedTextView?){

        }
    }
}
