/*
 * Shows a quantity input dialog for a cart item. After checking the entry, it reports the new
 * count, with the item and its list position, through OnQuantityChange. setStock must be called
 * before confirm is pressed, because it supplies the goods whose stock bounds the value. The
 * dialog stays open after a valid entry, so closing it is left to the caller.
 */
package com.teldatro.lib_shopping_mall.widget

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater

import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.beans.CartGoods
import com.teldatro.lib_shopping_mall.databinding.DialogUpdateCartGoodsQuantityBinding
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.RegularUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SweetAlertDialog

class SweetQuantityUpdateDialog(private val mActivity: Activity, var callback: OnQuantityChange?) {

    /**
     * Stored only so it can be passed back through onChange.
     */
    private var position = 0
    private lateinit var binding: DialogUpdateCartGoodsQuantityBinding
    private lateinit var mSweetDialog: SweetAlertDialog
    private lateinit var goods: CartGoods

    init {
        init()
    }

    /**
     * Clears the input field so a value typed for a previous item is not reused. Without this
     * call, confirm reads the uninitialized goods and throws UninitializedPropertyAccessException.
     */
    fun setStock(goods: CartGoods, position: Int) {
        this.goods = goods
        this@SweetQuantityUpdateDialog.position = position
        binding.tvContent.setText("")
    }

    private fun init() {

        binding = DialogUpdateCartGoodsQuantityBinding.inflate(LayoutInflater.from(mActivity))

        binding.btnConfirm.setOnClickListener {
            if (TextUtils.isEmpty(binding.tvContent.text.toString())) {
                // 显示为空的提示
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.quantity_is_empty))
                return@setOnClickListener
            }
            if (!RegularUtils.isNumber(binding.tvContent.text.toString())) {
                // 非数字提示
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.quantity_is_not_number))
                return@setOnClickListener
            }
            val parseInt = binding.tvContent.text.toString().toInt()
            // A value equal to stock is accepted. With stock 5, entering 5 calls onChange(5,
            // goods, position), while entering 6 shows the too-large toast.
            if (parseInt > goods.stock) {
                // 数量过多
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.quantity_is_too_large))
                return@setOnClickListener
            }
            callback?.onChange(binding.tvContent.text.toString().toInt(), goods, position)
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        // 6: custom view dialog type
        mSweetDialog = SweetAlertDialog(mActivity, 6)
        mSweetDialog.setCustomView(binding.root)

    }

    fun show() {
        DialogUtil.controlDialogShow(mSweetDialog, mActivity, true)
    }

    fun dismiss() {
        DialogUtil.controlDialogShow(mSweetDialog, mActivity, false)
    }

    interface OnQuantityChange {
        fun onChange(count: Int, goods: CartGoods, position: Int)
    }

}
