package com.teldatro.member.reception.desk.wedgit.deatils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.ReceptionDeskTag
import com.teldatro.lib_utils.ListUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class ReceptionDeskDetailsTagView(
    context: Context?,
    callBack: LoadDataCallBack
) :
    BaseDetailsNetTitleForTagView<List<ReceptionDeskTag>>(context!!, callBack) {

    private lateinit var mTagListTfl : TagFlowLayout

    init {
        initialize()
    }

    override fun initialize() {
        mTagListTfl = root.findViewById(R.id.view_reception_desk_details_tag_list_tfl)
    }

    override fun provideLayoutResourceID() = R.layout.view_reception_desk_details_tag

    override fun update(data: List<ReceptionDeskTag>) {
        if (!ListUtils.isEmpty(data)){
            showContent()
            initAdapter(data)
        }else{
            // The current adapter is left as it is, so tags from an earlier update are not removed
            // here.
            showEmpty()
        }
    }

    /**
     * 适配TagFlowLayout
     */
    private fun initAdapter(data: List<ReceptionDeskTag>) {
        // A new adapter is built on each non-empty update, replacing every tag shown before.
        mTagListTfl.adapter = object : TagAdapter<ReceptionDeskTag>(data) {
            override fun getView(
                parent: FlowLayout,
                position: Int,
                t: ReceptionDeskTag
            ): View {
                // Inflated against the parent without attaching, so FlowLayout supplies the layout
                // params and adds the view itself.
                val contentView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_member_desk_tag,
                    parent, false
                )
                contentView.findViewById<TextView>(R.id.item_member_desk_tag_tv).text = t.tagName
                return contentView
            }
        }
    }

    override fun onDestroy() {

    }

    override fun getThisChildObject() = this
}
