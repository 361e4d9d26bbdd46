/*
 * A RecyclerView adapter that binds each FranchiseeBean to a row with an avatar, a name, a count,
 * a call button and a row tap that opens the user info screen. franchiseeType is fixed when the
 * adapter is built and changes every row in the same way. Type 2 hides the count and shows the
 * organization name, and the type is also passed along in the navigation route.
 */
package com.teldatro.lib_contacts.ui.franchisee

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.franchisee.R
import com.teldatro.franchisee.databinding.ItemFranchiseeLayoutBinding
import com.teldatro.franchisee.model.FranchiseeBean
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

class FranchiseeListAdapter(
    val activity: Activity,
    private val franchiseeType: Int
) : BaseRecyclerViewAdapter<FranchiseeBean>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FranchiseeHolder(
            ItemFranchiseeLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as FranchiseeHolder
        val bean = mList[position]
        ImageLoader.load(activity, bean.thumbUrl, R.drawable.ico_user_icon_default, viewHolder.binding.ivFranchisee)
        viewHolder.binding.tvFranchiseeName.text = bean.showName
        viewHolder.binding.tvNum.text = bean.deptNum.toString()
        // Visibility is never set back to VISIBLE here. Rows are still consistent because
        // franchiseeType is the same for every row this adapter binds.
        if(franchiseeType==2){
            viewHolder.binding.tvNum.visibility = View.GONE
            viewHolder.binding.tvShopName.text = bean.organizeName
        }
        // Both branches set visibility, because a recycled holder may still hide or show the icon
        // from an earlier bean.
        if (StringUtils.isBlank(bean.mobilePhone)) {
            viewHolder.binding.ivCall.visibility = View.GONE
        } else {
            viewHolder.binding.ivCall.visibility = View.VISIBLE
        }
        viewHolder.binding.ivCall.setOnClickListener {
            // The blank check is repeated when the button is clicked. A blank number shows a toast
            // and stops there.
            if (StringUtils.isBlank(bean.mobilePhone)) {
                ToastUtil.showToast(activity, "暂无联系电话")
                return@setOnClickListener
            }
            // The dial action opens the dialer with the number filled in but does not place the
            // call, so no call permission is needed.
            val intent = Intent("android.intent.action.DIAL")
            intent.data = Uri.parse("tel:" + bean.mobilePhone)
            activity.startActivity(intent)
        }
        viewHolder.binding.itemFranchisee.setOnClickListener {
            // The route receives the bean id as contactUserId and this adapter's franchiseeType as
            // type.
            OvoRouter.build("/lib_contacts/UserInfoActivity").withInt("contactUserId", bean.id).withInt("type", franchiseeType).navigation()
        }
    }

    inner class FranchiseeHolder(val binding: ItemFranchiseeLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
