/*
 * Shows a titled, scrollable list of DynamicDictBean values in a bottom sheet and reports taps and
 * back-arrow presses to an ICallBack. onCreateView looks up the views, and onViewCreated wires the
 * buttons, sets the title and builds the adapter from the stored context and list. initData must
 * therefore run before the dialog is shown. refreshData and hideBackArrow touch the views and
 * adapter directly, so they work only after onViewCreated.
 */
package com.teldatro.libformwidget.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.libformwidget.R
import com.teldatro.libformwidget.adapter.DynamicSelectValueAdapter
import com.teldatro.libformwidget.common.DynamicDictBean

class SelectValueBottomDialog : BottomSheetDialogFragment {

    private var titleStr: String = ""
    private var dataList: List<DynamicDictBean>? = null
    private lateinit var mContext: Context
    private lateinit var rcyList: RecyclerView
    private lateinit var mAdapter: DynamicSelectValueAdapter
    private lateinit var callBack: ICallBack

    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var ivCancel: ImageView

    /**
     * mContext and callBack are lateinit, so only the constructors that take them leave the
     * fragment ready for onViewCreated.
     */
    constructor() : super()

    constructor(mContext: Context, callBack: ICallBack) : super() {
        this.mContext = mContext
        this.callBack = callBack
    }

    constructor(mContext: Context, callBack: ICallBack, dataList: List<DynamicDictBean>) : super() {
        this.mContext = mContext
        this.callBack = callBack
        this.dataList = dataList
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.dialog_select_value_bottom, container, false)
        ivBack = view.findViewById(R.id.iv_back)
        tvTitle = view.findViewById(R.id.tv_title)
        ivCancel = view.findViewById(R.id.iv_close)
        rcyList = view.findViewById(R.id.rcy_list)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivBack.setOnClickListener {
            callBack.onBack()
        }
        tvTitle.setText(titleStr)
        ivCancel.setOnClickListener {
            dismiss()
        }
        // mContext is cast to Activity here, so the context given to the constructor must be an
        // Activity.
        mAdapter = DynamicSelectValueAdapter(
            mContext as Activity,
            object : DynamicSelectValueAdapter.DictCallback {
                override fun onItemClick(bean: DynamicDictBean) {
                    callBack.onValueClick(bean)
                }
            },
            false
        )
        rcyList.layoutManager = LinearLayoutManager(mContext)
        rcyList.adapter = mAdapter
        // dataList is still null here if neither the three-argument constructor nor initData set
        // it.
        mAdapter.refreshList(dataList)
    }

    override fun onStart() {
        super.onStart()
        // Keep the sheet from being dismissed by swiping it down
        view?.post {
            val parent = view?.parent as View
            val params = parent.layoutParams
            val behavior = (params as CoordinatorLayout.LayoutParams).behavior
            val bottomSheetBehavior = behavior as BottomSheetBehavior<View>
            bottomSheetBehavior.isHideable = false;
        }
    }

    /**
     * Hiding here uses GONE, so the arrow frees its space, unlike hideBackArrow; calling this
     * before onCreateView throws because the views are lateinit.
     */
    fun refreshData(title: String, dataList: List<DynamicDictBean>, needBackArrow: Boolean) {
        tvTitle.setText(title)
        ivBack.visibility = if (needBackArrow) View.VISIBLE else View.GONE
        mAdapter.refreshList(dataList)
    }

    fun initData(title: String, dataList: List<DynamicDictBean>) {
        titleStr = title
        this@SelectValueBottomDialog.dataList = dataList
    }

    /**
     * true shows the arrow; false makes it INVISIBLE, so its space is kept.
     */
    fun hideBackArrow(show: Boolean) {
        ivBack.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The dialog never dismisses itself on either event, so the implementer decides what follows a
     * value tap or back press.
     */
    interface ICallBack {
        fun onValueClick(dictBean: DynamicDictBean)

        fun onBack()
    }
}
