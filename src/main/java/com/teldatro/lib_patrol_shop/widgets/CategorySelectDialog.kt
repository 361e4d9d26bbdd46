/*
 * Shows a bottom sheet listing subscribe categories, with a live count of the selected ones. Each
 * toggle is passed to the caller through OnDialogClickListener. The binding is inflated at
 * construction, but the adapter and all click handlers are created only in onCreate. So
 * refreshList works only after the dialog has been shown once; before that, the lateinit adapter
 * would throw. The confirm button notifies the caller and then closes the dialog. The other close
 * controls just dismiss it.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.SubscribeCategoryAdapter
import com.teldatro.lib_patrol_shop.databinding.DialogCheckCategorySelectBinding
import com.teldatro.model.cruise.SubscribeEntity

class CategorySelectDialog(private val mActivity: Activity,  private val mListener: OnDialogClickListener) :
    BottomSheetDialog(mActivity, R.style.BottomSheetDialogTheme) {

    private var binding: DialogCheckCategorySelectBinding
    private lateinit var adapter: SubscribeCategoryAdapter

    init {
        binding = DialogCheckCategorySelectBinding.inflate(this.layoutInflater)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        (binding.root.parent as View).setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        // A measure spec of 0 means UNSPECIFIED, so the root reports its full content height.
        // Using that as peekHeight shows the whole content when the sheet first appears.
        binding.root.measure(0, 0)
        behavior.peekHeight = binding.root.measuredHeight
        window?.let {
            val attributes: WindowManager.LayoutParams = it.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = attributes
        }
        setCanceledOnTouchOutside(true)
        binding.ivCloseDialog.setOnClickListener { dismiss() }
        // Tapping the already-selected area closes the dialog just like the close icon, without
        // notifying the listener.
        binding.llSelectAlreadyLayout.setOnClickListener { dismiss() }
        binding.btnSelect.setOnClickListener {
            mListener.onSelectConfirm()
            dismiss()
        }

        adapter = SubscribeCategoryAdapter(mActivity, object: SubscribeCategoryAdapter.Callback {
            override fun onChangeSelect(entity: SubscribeEntity?) {
                // The double-bang throws if the adapter ever passes a null entity.
                mListener.onChangeSelect(entity!!)
                var num = 0
                // The count is rebuilt from the whole list on each change. For example, 5 entries
                // with 3 marked isSelect gives 3 in tvSelectNum.
                adapter.list.forEach {
                    if (it.isSelect) num++
                }
                binding.tvSelectNum.text = String.format(binding.root.context.getString(R.string.str_category_select), num)
            }

        })
        binding.rvAlreadySelect.layoutManager = LinearLayoutManager(mActivity)
        binding.rvAlreadySelect.adapter = adapter

    }

    fun refreshList(subscribeList: List<SubscribeEntity>) {
        // Here the label shows the list size without checking isSelect. It can differ from the
        // count the toggle callback computes until the next toggle.
        binding.tvSelectNum.text = String.format(binding.root.context.getString(R.string.str_category_select), subscribeList.size)
        adapter.refreshList(subscribeList)
    }

    override fun onStart() {
        super.onStart()
        // Forcing STATE_EXPANDED on every start opens the sheet fully even if it was collapsed
        // before it was last hidden.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    interface OnDialogClickListener{
        fun onChangeSelect(entity:SubscribeEntity)
        fun onSelectConfirm()
    }
}
