/*
 * Shows EnterpriseBean entries in a bottom sheet and reports either the tapped entry or a back tap
 * through ICallBack. onCreateView binds the views. onViewCreated then wires the listeners, builds
 * the adapter and shows the title and list stored earlier by initData or the three-argument
 * constructor. refreshData and hideBackArrow change the bound views and the adapter directly, so
 * they work only after onViewCreated. onStart stops the sheet from being hidden once it is laid
 * out.
 */
package com.teldatro.lib_crm_work_order.wiget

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
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.adapter.SelectEnterpriseAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crmworkorder.EnterpriseBean

class SelectEnterpriseBottomDialog : BottomSheetDialogFragment {
    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var ivCancel: ImageView
    private lateinit var rcyList: RecyclerView
    /**
     * Cast to Activity when the adapter is built, so it must be an Activity context.
     */
    private lateinit var mContext: Context
    private lateinit var callBack: ICallBack
    private lateinit var mAdapter: SelectEnterpriseAdapter
    /**
     * Read once in onViewCreated; a null or empty list leaves the sheet blank.
     */
    private var dataList: List<EnterpriseBean>? = null
    /**
     * Title applied in onViewCreated; it stays empty unless initData sets it first.
     */
    private var titleStr = ""

    constructor(mContext: Context, callBack: ICallBack) {
        this.mContext = mContext
        this.callBack = callBack
    }

    /**
     * Leaves mContext and callBack unset, and onViewCreated reads both, so the dialog has to be
     * built through one of the other constructors.
     */
    constructor()

    constructor(
        mContext: Context,
        callBack: ICallBack,
        dataList: List<EnterpriseBean>
    ) : this(
        mContext,
        callBack
    ) {
        this.dataList = dataList
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            LayoutInflater.from(context).inflate(
                R.layout.dialog_select_enter_prise_bottom,
                container,
                false
            )
        ivBack = view.findViewById(R.id.iv_back)
        tvTitle = view.findViewById(R.id.tv_title)
        ivCancel = view.findViewById(R.id.iv_close)
        rcyList = view.findViewById(R.id.rcy_list)
        return view
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the theme is set before the dialog itself is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ivBack.setOnClickListener { callBack.onBack() }

        tvTitle.text=titleStr

        ivCancel.setOnClickListener { dismiss() }
        mAdapter = SelectEnterpriseAdapter(mContext as Activity,object:SelectEnterpriseAdapter.DictCallback{
            override fun onItemClick(bean: EnterpriseBean?) {
                // The bean is asserted non-null, so a null item throws here; after the value is
                // reported the sheet closes.
                callBack.onValueClick(bean!!)
                dismiss()
            }
        }, false)
        rcyList.layoutManager = LinearLayoutManager(mContext)
        rcyList.adapter = mAdapter
        // Comparing with false skips both a null list and one ListUtils.isEmpty reports empty.
        if (dataList?.let { ListUtils.isEmpty(it) } == false) {
            dataList?.let { mAdapter.refreshList(it) }
        }
    }


    override fun onStart() {
        super.onStart()
        // Posted so the sheet has its parent and CoordinatorLayout params; turning isHideable off
        // then keeps a downward drag from hiding the sheet.
        view?.post {
            val parent: View = view?.parent as View //获取到bottomSheet的父窗口
            val params: CoordinatorLayout.LayoutParams =
                parent.layoutParams as CoordinatorLayout.LayoutParams
            val behavior: BottomSheetBehavior<View> =
                params.behavior as BottomSheetBehavior<View>
            behavior.isHideable = false
        }
    }


    interface ICallBack {
        fun onValueClick(dictBean: EnterpriseBean)
        fun onBack()
    }

    /**
     * Updates an open sheet in place: true shows the back icon, and false removes it from the
     * layout with GONE.
     */
    fun refreshData(title:String,dataList: List<EnterpriseBean>,needBackArrow:Boolean){
        tvTitle.text=title
        if(needBackArrow){
            ivBack.visibility= View.VISIBLE
        }else{
            ivBack.visibility= View.GONE
        }
        mAdapter.refreshList(dataList)
    }

    fun initData(title: String,dataList: List<EnterpriseBean>){
        titleStr=title
        this.dataList=dataList
    }

    /**
     * True shows the back icon; false makes it INVISIBLE, so it keeps its space, unlike the GONE
     * used in refreshData.
     */
    fun hideBackArrow(show: Boolean){
        if(show){
            ivBack.visibility=View.VISIBLE
        }else{
            ivBack.visibility=View.INVISIBLE
        }
    }
}
