/*
 * Binds the rows and group headers of a linked secondary list for a shop self-inspection
 * checklist. Each row shows an item name, its rules, the photos already taken and a set of
 * buttons, and each button click is handed to a CruiseModelUtils helper along with the detail
 * callback. Header text is the group title, with the minus-score rules added when the group has
 * any. A single "more" dialog is built on first use and then reused, so its click handler reads
 * cached fields rather than its own parameters.
 */
package com.teldatro.lib_patrol_shop.configs

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.utils.ListUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.adapter.IntrospectionRulesAdapter
import com.teldatro.lib_patrol_shop.adapter.PhotoGridAddAdapter
import com.teldatro.lib_patrol_shop.adapter.PhotoGridWithIdAdapter
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopIntrospectionListBinding
import com.teldatro.linkage_recyclerview.adapter.viewholder.LinkageSecondaryHeaderViewHolder
import com.teldatro.linkage_recyclerview.adapter.viewholder.LinkageSecondaryViewHolder
import com.teldatro.linkage_recyclerview.bean.BaseGroupedItem
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.widget.dialog.SimpleAlertDialog
import com.teldatro.widget.dialog.SimpleListBean
import com.socks.library.KLog

/**
 * Hands shopId, checkType and callback to CruiseRightConfig and keeps shopName itself; initData
 * asserts mShopName is non-null with !!, so a null name fails on the first row bind.
 */
class CruiseIntroSpectionlConfig(activity: FragmentActivity, shopId: Int, shopName: String?, checkType: Int, callback: CruiseDetailAdapter.ICruiseDetailActionCallback?): CruiseRightConfig(activity, shopId, checkType,callback) {
    private val TAG = "CruiseRightConfig"
    var mShopName:String? = shopName
    var photoGridAdapter: PhotoGridAddAdapter? = null
    private var simpleDialog : SimpleAlertDialog? = null
    /**
     * Stays -1 until the more dialog is opened for the first time; after that it holds the
     * position of the last row whose more button was tapped.
     */
    private var currentPosition : Int = -1
    /**
     * These cache fields are rewritten on every showMoreOperateDialog call, so the shared dialog
     * listener always acts on the row that opened it most recently.
     */
    private var cacheData : CruiseShopDBviewListObj? = null
    private var cacheBinding : ItemCruiseShopIntrospectionListBinding? = null
    private var cacheRuleAdapter : IntrospectionRulesAdapter? = null

    override fun getLinearLayoutId(): Int{
        return R.layout.item_cruise_shop_introspection_list
    }

    override fun getHeaderLayoutId(): Int {
        return R.layout.default_adapter_linkage_secondary_header
    }

    override fun getHeaderTextViewId(): Int {
        return R.id.secondary_header
    }



    /**
     * Binds the row layout onto the existing convert view and passes viewType 2, which initData
     * forwards to CruiseModelUtils.updateWidget; a null holder or view leaves the row unbound.
     */
    override fun onBindViewHolder(holder: LinkageSecondaryViewHolder?, item: BaseGroupedItem<CruiseShopDBviewListObj>?) {
        val obj = item?.info
        if(holder != null && holder.mConvertView != null){
            val mBinding = ItemCruiseShopIntrospectionListBinding.bind(holder.mConvertView)
            initData(mBinding, obj, holder.absoluteAdapterPosition, 2) }
    }



    // The group title is followed by the minus-score rules, one trimmed rule per line
    override fun onBindHeaderViewHolder(holder: LinkageSecondaryHeaderViewHolder?, item: BaseGroupedItem<CruiseShopDBviewListObj>?) {
        // Any item that is not an ElemeGroupedItem, null included, makes this cast throw. Worked
        // example: header "Hygiene" with rules [" A ", "B\t"] gives "Hygiene", the localized rules
        // label, "A" and "B" on four lines; the predicate ch <= ' ' also strips tabs and other
        // control characters.
        val obj = item as ElemeGroupedItem
        var headerStr = obj.header
        val ruleList = obj.ruleDescriptions
        // A null or empty rule list leaves headerStr as the bare header.
        if(ruleList != null && ruleList.isNotEmpty()) {
            val sb = StringBuilder()
            sb.append(obj.header).append("\n").append(holder?.mConvertView?.context?.resources?.getString(R.string.cruise_record_minus_score_rules))
            obj.ruleDescriptions?.forEach {
                sb.append("\n").append(it.trim { ch -> ch <= ' ' })
            }
            headerStr = sb.toString()
        }
        KLog.i(TAG, "${holder?.absoluteAdapterPosition} -> title str:${headerStr}")
        (holder?.getView<TextView>(com.teldatro.lib_patrol_shop.R.id.secondary_header) as TextView).text = headerStr
    }

    /**
     * Real headers show only the group header and never add rules.
     */
    override fun onBindRealHeaderViewHolder(holder: LinkageSecondaryHeaderViewHolder?, item: BaseGroupedItem<CruiseShopDBviewListObj>?) {
        val headerStr = item?.header
        (holder?.getView<TextView>(R.id.secondary_header) as TextView).text = headerStr
    }

    /**
     * Builds the same text as onBindHeaderViewHolder so the floating header matches the in-list
     * header; a null headView is skipped by the safe calls and nothing is set.
     */
    override fun onBindHeaderFloatingView(headView: View?,item: BaseGroupedItem<CruiseShopDBviewListObj>?, isRecommend: Boolean) {
        val obj = item as ElemeGroupedItem
        var headerStr = obj.header
        val ruleList = obj.ruleDescriptions
        if(ruleList != null && ruleList.isNotEmpty()) {
            val sb = StringBuilder()
            sb.append(obj.header).append("\n").append(headView?.context?.resources?.getString(R.string.cruise_record_minus_score_rules))
            obj.ruleDescriptions?.forEach {
                sb.append("\n").append(it.trim { ch -> ch <= ' ' })
            }
            headerStr = sb.toString()
        }
        headView?.findViewById<TextView>(R.id.secondary_header)?.text = headerStr
    }



    /**
     * Every bind creates new rule and photo adapters, so a recycled row never keeps the previous
     * item's lists; a null kpiListObj leaves the views exactly as they were.
     */
    fun initData(mBinding: ItemCruiseShopIntrospectionListBinding, kpiListObj: CruiseShopDBviewListObj?, position: Int, viewType: Int) {
        KLog.i(TAG, "initData~$position showScore:${kpiListObj?.showScore} , scoreType:${kpiListObj?.scoreType} , repeatable:${kpiListObj?.repeatable}")
        if (kpiListObj != null) {
            val rulesAdapter = IntrospectionRulesAdapter(mContext as FragmentActivity)
            // With vertical scrolling turned off, the nested rule list grows inside the row and
            // the outer list does the scrolling.
            mBinding.shopDetailRules.layoutManager = object : LinearLayoutManager(mContext) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            mBinding.shopDetailRules.adapter = rulesAdapter
            mBinding.shopDetailItem.text = kpiListObj.viewShopName
            rulesAdapter.refreshList(kpiListObj.rulesBoList)
            val photoGridAdapter = PhotoGridWithIdAdapter(mContext as FragmentActivity,false,0)
            mBinding.commonLayout.photoListGridView.adapter = photoGridAdapter
            // The grid is shown only when pictures exist; their entries are copied into a new
            // ArrayList, so the adapter never holds the object's own list.
            if(!ListUtils.isEmpty(kpiListObj.pictureList)) {
                mBinding.commonLayout.photoListGridView.visibility = View.VISIBLE
                photoGridAdapter.list = ArrayList()
                kpiListObj.pictureList?.forEach {
                    photoGridAdapter.list.add(it)
                }
                photoGridAdapter.notifyDataSetChanged()
            }
            else
                mBinding.commonLayout.photoListGridView.visibility = View.GONE

            // This adapter is kept in the field and rebuilt on every bind, but this method never
            // attaches it to a view.
            this.photoGridAdapter = PhotoGridAddAdapter(mContext as FragmentActivity, true, 0,mShopName!!, object : PhotoGridAddAdapter.IPhotoGridClickCallback {
                    override fun onAddClick(_list: List<CruiseShopParentListPic>) {
                        val photoGridList = ArrayList<CruiseShopParentListPic>()
                        photoGridList.clear()
                        photoGridList.addAll(_list)
                        // Drops the final element of the reported list before calling onAddPic, so
                        // _list must hold at least one entry; position here is initData's row
                        // position.
                        photoGridList.removeAt(photoGridList.size - 1)
                        callback?.onAddPic(photoGridList, position)
                    }

                    // This position parameter hides the row position, but only inside
                    // onImageClick.
                    override fun onImageClick(position: Int,url : String?) {

                    }
            })

            // A separate copy goes to the add adapter, so it does not share a list object with the
            // grid adapter above.
            val photoList = ArrayList<CruiseShopParentListPic>()
            if(!ListUtils.isEmpty(kpiListObj.pictureList))
                kpiListObj.pictureList?.let { photoList.addAll(it) }
            this.photoGridAdapter?.list = photoList
            this.photoGridAdapter?.notifyDataSetChanged()
            addEvents(mBinding, kpiListObj, position, rulesAdapter)

            // updateWidget runs after the listeners are attached and receives the template and
            // operate flags from the base config.
            CruiseModelUtils.updateWidget(kpiListObj, mBinding.commonLayout, position, rulesAdapter,
                viewType,isTemplate(),isOperate)

            // This line comes after updateWidget, so the score layout stays hidden whatever
            // updateWidget set.
            mBinding.commonLayout.scoreLayout.visibility = View.GONE
        }
    }



    /**
     * Every listener captures data and position at bind time; the next bind of this view replaces
     * them.
     */
    private fun addEvents(mBinding: ItemCruiseShopIntrospectionListBinding, data: CruiseShopDBviewListObj, position: Int, introspectionRulesAdapter: IntrospectionRulesAdapter) {
        mBinding.commonLayout.standardPicIv.setOnClickListener {
            callback?.onShowStandardPicture(data.viewShopId, data.standard, data.hasIssueLight)
        }

        mBinding.commonLayout.operateMoreIv.setOnClickListener {
            showMoreOperateDialog(position, data, mBinding, introspectionRulesAdapter)
        }

        // Starts a quick photo action with a new copy of the pictures, passing the current status
        // as the destination status.
        mBinding.commonLayout.itemChooseIv.setOnClickListener {
            val photoList = ArrayList<CruiseShopParentListPic>()
            if(!ListUtils.isEmpty(data?.pictureList))
                data?.pictureList?.let { it1 -> photoList.addAll(it1) }
            quickPhotoAction(data, position, data.description?:"", data.viewShopStatus,ArrayList(photoList))
        }

        mBinding.commonLayout.takePhotoIv.setOnClickListener {
          val  photoList = ArrayList<CruiseShopParentListPic>()
            if(!ListUtils.isEmpty(data?.pictureList))
                data?.pictureList?.let { it1 -> photoList.addAll(it1) }

            if(data != null)
                // The company setting picks the quick action (its sixth argument is isFromCamera =
                // true) or the full photo page with isAuto false and isFromCamera true.
                if(CompanyConfigUtils.getBackStorePage(it.context)){
                    quickPhotoAction(data, position, data.description?:"", data.viewShopStatus,ArrayList(photoList),true)
                }else
                    gotoPhotoAction(data, position, data.description?:"", data.viewShopStatus,ArrayList(photoList),false,true)
        }

        // Tapping unfit does nothing when the status is already -1. Otherwise the group is set
        // back to the stored state: status 1 checks positive_rb, and status 2 clears the
        // selection. Then changeItemState receives the tapped id.
        mBinding.commonLayout.unfitRb.setOnClickListener {
            if(data != null) {
                if (data.viewShopStatus == -1)
                    return@setOnClickListener

                when (data.viewShopStatus) {
                    1-> mBinding.commonLayout.radioGroup.check(R.id.positive_rb)
                    2-> mBinding.commonLayout.radioGroup.check(-1)
                }
                changeItemState(mBinding, position, R.id.unfit_rb, data)

            }

        }

        // The negative button is hidden, so this row offers only the unfit and positive choices.
        mBinding.commonLayout.negativeRb.visibility = View.GONE
        // This mirrors the unfit handler: tapping when the status is already 1 does nothing, and
        // status -1 checks unfit_rb again before changeItemState runs.
        mBinding.commonLayout.positiveRb.setOnClickListener {
            if(data != null) {
                if (data.viewShopStatus == 1)
                    return@setOnClickListener

                when (data.viewShopStatus) {
                    -1 -> mBinding.commonLayout.radioGroup.check(R.id.unfit_rb)
                    2-> mBinding.commonLayout.radioGroup.check(-1)
                }
                changeItemState(mBinding, position, R.id.positive_rb, data)
            }
        }

        // Opens the full photo page with both isAuto and isFromCamera false.
        mBinding.commonLayout.contentSayTv.setOnClickListener {
            val photoList = ArrayList<CruiseShopParentListPic>()
            if(!ListUtils.isEmpty(data?.pictureList))
                data?.pictureList?.let { it1 -> photoList.addAll(it1) }
            gotoPhotoAction(data, position, data.description?:"", data.viewShopStatus,ArrayList(photoList),false) }
    }


    /**
     * The listener is created only once, so it must go through the cache fields, not the
     * parameters. Type 0 does nothing. Type 1 shares the name and, on the next line, the
     * description or an empty string. Type 2 sends a delete request for the cached position with
     * viewShopId, which becomes "" when null.
     */
    private fun showMoreOperateDialog(_position: Int, data: CruiseShopDBviewListObj, mBinding: ItemCruiseShopIntrospectionListBinding,  rulesAdapter: IntrospectionRulesAdapter? = null) {
        currentPosition = _position
        cacheData = data
        cacheBinding = mBinding
        cacheRuleAdapter = rulesAdapter
        if(simpleDialog == null) {
            simpleDialog = SimpleAlertDialog(mContext as FragmentActivity, object : SimpleAlertDialog.OnItemClickListener {
                override fun onItemClick(_position: Int, _data: SimpleListBean) {
                    when (_data?.type) {
                        0 -> {
                        }
                        1 -> {
                            callback?.onShare(cacheData?.viewShopId, "${cacheData?.viewShopName}\n${if(!TextUtils.isEmpty(cacheData?.description)) cacheData?.description else ""}")
                        }
                        2 -> {
                            callback?.onDeleteMessageAction(currentPosition,cacheData?.viewShopId?:"",cacheData?.description)
                        }
                    }

                }
            })
        }

        // The item list is rebuilt from the current cache each time the dialog opens, so the
        // options follow the row that was last tapped.
        val list = CruiseModelUtils.getMoreOperateList(cacheData, mBinding.commonLayout,currentPosition,isOperate, mBinding.root?.context,true)
        simpleDialog?.setDataList(list)
        simpleDialog?.show()
    }


    private fun changeItemState(mBinding: ItemCruiseShopIntrospectionListBinding, position: Int, checkedId: Int, data: CruiseShopDBviewListObj) {
        KLog.i(TAG, "setChangeScore : position: $position ~")
        // Passes false as the first flag, along with checkType and configSnap from the base
        // config.
        CruiseModelUtils.changeItemState(false,position,checkedId,checkType,data,configSnap,callback)
    }


    /**
     * data is asserted non-null, and -1 is passed as the helper's third argument. The rule list is
     * copied to a mutable list, or stays null.
     */
    private fun gotoPhotoAction(data: CruiseShopDBviewListObj?, position: Int, description: String,
                                destStatus: Int, photoList: ArrayList<CruiseShopParentListPic>,
                                isAuto:Boolean = false,
                                isFromCamera: Boolean = false,
                                isRuleChecked: Boolean = false,
                                _changeRuleList: List<CruiseRulesBo>? = null){
        CruiseModelUtils.gotoPhotoAction(data!!, position, -1, description, destStatus, photoList, callback, isTemplate(), configSnap,
            isAuto, isFromCamera, isRuleChecked, _changeRuleList?.toMutableList())
    }

    /**
     * The parameter order here is isFromCamera then isAuto, while the helper takes isAuto first,
     * so a lone positional true, as in the take-photo handler, sets isFromCamera.
     */
    private fun quickPhotoAction(data: CruiseShopDBviewListObj?,position: Int, description: String,
                                 destStatus: Int, photoList: ArrayList<CruiseShopParentListPic>,
                                 isFromCamera: Boolean = false,
                                 isAuto:Boolean = false,
                                 isRuleChecked: Boolean = false){
        CruiseModelUtils.quickPhotoAction(data!!, position, -1, description, destStatus, photoList, callback, isTemplate(), configSnap
            ,isAuto, isFromCamera, isRuleChecked)
    }

}
