/*
 * Shows one store's details in a bottom sheet that is built once, at construction. The constructor
 * inflates the layout, saves the default text colours of three fields, attaches the two list
 * adapters and wires the header buttons. Callers then push a CruiseShopInformationBean through
 * updateData and an optional list through updateOtherData, and open or close the sheet with
 * showDialog and dismissDialog. The sheet's cancel listener and both header buttons report to the
 * one listener, and every dismissal also hides the soft keyboard if it looks open.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.adapter.ShopInformationLabelAdapter
import com.teldatro.lib_patrol_shop.adapter.ShopInformationOtherAdapter
import com.teldatro.lib_patrol_shop.databinding.DialogStoreInformationBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libproblem.R
import com.teldatro.model.cruise.CruiseShopInformationBean
import com.teldatro.model.cruise.DepContentBean
import com.teldatro.widget.AutoLineFeedLayoutManager

/**
 * @desc 底部门店信息弹框
 *
 */
class BottomStoreInformationDialog(var activity: Activity, onDialogClickListener: OnDialogClickListener?) {

    /**
     * The listener is forced non-null here, so passing null makes construction throw a
     * NullPointerException.
     */
    private val mListener: OnDialogClickListener = onDialogClickListener!!

    lateinit var binding:DialogStoreInformationBinding
    private lateinit var bsdl: BottomSheetDialog
    /**
     * These saved colours let updateData restore a field's normal colour after an earlier call
     * greyed it for a missing value; without them a reused dialog would stay grey.
     */
    private lateinit var storeAreaColors: ColorStateList
    private lateinit var managerColors: ColorStateList
    private lateinit var rentRemindColors: ColorStateList

    var type = 0

    lateinit var mAdapter:ShopInformationLabelAdapter
    lateinit var mOtherAdapter:ShopInformationOtherAdapter

    /**
     * initDialog must run before addEvent, because addEvent reads the lateinit binding that only
     * initDialog assigns.
     */
    init {
        initDialog()

        addEvent()
    }

    fun initDialog(){
        binding = DialogStoreInformationBinding.inflate(LayoutInflater.from(activity))
        storeAreaColors = binding.tvStoreArea.textColors
        managerColors = binding.tvManager.textColors
        rentRemindColors = binding.tvShopRentRemind.textColors

        bsdl = BottomSheetDialog(activity,R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)

        // Runs when the sheet is cancelled by an outside touch or the back key; the header cancel
        // button goes through dismiss instead, so it calls onCancelClick itself.
        bsdl.setOnCancelListener {
            mListener.onCancelClick()
        }

        // Runs on every way the sheet closes, including cancel.
        bsdl.setOnDismissListener {
            if(isSoftShowing()){
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // toggleSoftInput flips the keyboard state, so it is only called when
                // isSoftShowing reports the keyboard as open; otherwise it could open it.
                imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS,0)
            }
        }

        mAdapter = ShopInformationLabelAdapter(activity)
        binding.recyclLabel.layoutManager = AutoLineFeedLayoutManager()
        binding.recyclLabel.adapter = mAdapter

        mOtherAdapter = ShopInformationOtherAdapter(activity)
        binding.recycleOther.layoutManager = LinearLayoutManager(activity)
        binding.recycleOther.adapter = mOtherAdapter
    }

    fun updateData(bean:CruiseShopInformationBean){

        ImageLoader.load(activity, bean.logoUrl, binding.ifvLogo)

        binding.tvStoreName.text = bean.depName
        // Any other openStatus value leaves tvStatus with whatever text and colour it had before.
        when(bean.openStatus){
            0 -> {
                binding.tvStatus.text = activity.getString(R.string.ready)
                binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.main_text_yellow_color))
            }
            1 -> {
                binding.tvStatus.text = activity.getString(R.string.normal)
                binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.work_circle_tag_green))
            }
            2 -> {
                binding.tvStatus.text = activity.getString(R.string.shop_close)
                binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.gray))
            }
        }

        // A null validateDate leaves the previous validity text in place.
        if(bean.validateDate != null){
            // Keeps only the text before the first "T", so a timestamp shows just its date part.
            val validateDate = bean.validateDate!!.substring(0,bean.validateDate!!.indexOf("T") )
            binding.tvStoreValidity.text = validateDate
        }

        // Empty or null values show the placeholder string in grey; the same rule is used for the
        // manager and the rent reminder below.
        if(TextUtils.isEmpty(bean.storeArea)){
            binding.tvStoreArea.text = activity.getString(R.string.store_home_default_text)
            binding.tvStoreArea.setTextColor(ContextCompat.getColor(activity,R.color.color_FFB2B2B2))
        }else{
            binding.tvStoreArea.text = bean.storeArea
            binding.tvStoreArea.setTextColor(storeAreaColors)
        }

        if(TextUtils.isEmpty(bean.shopOwner)){
            binding.tvManager.text = activity.getString(R.string.store_home_default_text)
            binding.tvManager.setTextColor(ContextCompat.getColor(activity,R.color.color_FFB2B2B2))
        }else{
            binding.tvManager.text = bean.shopOwner
            binding.tvManager.setTextColor(managerColors)
        }

        binding.tvDevicesNum.text = bean.ipcCurrentCount.toString()

        if(TextUtils.isEmpty(bean.nextRentDate)){
            binding.tvShopRentRemind.text = activity.getString(R.string.store_home_default_text)
            binding.tvShopRentRemind.setTextColor(ContextCompat.getColor(activity,R.color.color_FFB2B2B2))
        }else{
            binding.tvShopRentRemind.text = bean.nextRentDate
            binding.tvShopRentRemind.setTextColor(rentRemindColors)
        }

        mAdapter.refreshList(bean.tags)

    }

    /**
     * When ListUtils reports the list empty, the whole card is hidden instead of showing an empty
     * list.
     */
    fun updateOtherData(list:List<DepContentBean>?){
        if(ListUtils.isEmpty(list)){
            binding.cardOther.visibility = View.GONE
        }else{
            binding.cardOther.visibility = View.VISIBLE
            mOtherAdapter.refreshList(list)
        }
    }

    fun addEvent(){
        binding.ivCancle.setOnClickListener {
            dismissDialog()
            mListener.onCancelClick()
        }
        binding.ivBack.setOnClickListener {
            dismissDialog()
            mListener.onBackClick()
        }
    }



    fun showDialog(){
        // The isShowing checks make repeated show or dismiss calls harmless.
        if(!bsdl.isShowing){
            bsdl.show()
        }
    }
    fun dismissDialog(){
        if(bsdl.isShowing){
            bsdl.dismiss()
        }
    }

    interface OnDialogClickListener{
        fun onBackClick()
        fun onCancelClick()
    }

    /**
     * Treats the keyboard as open when the visible frame ends above two thirds of the decor view's
     * height. With a height of 1800, 1800 * 2 / 3 = 1200, so a visible bottom of 1100 gives true
     * and 1700 gives false.
     */
    private fun isSoftShowing(): Boolean { //获取屏幕的高度
        val screenHeight = activity.window.decorView.height
        //获取屏幕的可见区域 高度
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return screenHeight * 2 / 3 > rect.bottom
    }
}
