/*
 * Binds product suggestions into item_maybe_like rows, each showing a rounded image, a name and a
 * formatted price. onCreateViewHolder inflates the row and wraps it in the nested holder, which
 * looks up its views once. onBindViewHolder runs the base binding, then bindContent, which reads
 * the entry at that position from the base class's list. Both buttons in a row forward to the
 * single callback registered with setOnItemClick, without passing the item or its position.
 */
package com.teldatro.reception.list.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.membership.MemberShipCustomerMaybeLikeModel
import com.teldatro.reception.list.R
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.glide.GlideUtils

class MemberShipCustomerMaybeLikeAdapter(activity: Activity) : BaseRecyclerViewAdapter<MemberShipCustomerMaybeLikeModel?>(activity) {

    /**
     * Must be set before any row button is clicked, because the click handlers dereference it with
     * !! and a null value throws.
     */
    private var mCallBack: IOnItemClickCallBack? = null
    fun setOnItemClick(callBack: MemberShipCustomerMaybeLikeAdapter.IOnItemClickCallBack?) {
        mCallBack = callBack
    }

    interface IOnItemClickCallBack {
        fun onItemClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params from the XML apply.
        val view: View = LayoutInflater.from(mActivity).inflate(R.layout.item_maybe_like, parent, false)
        return MemberShipCustomerMaybeLikeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder came from onCreateViewHolder above.
        super.onBindViewHolder(holder, position)
        bindContent(holder as MemberShipCustomerMaybeLikeViewHolder, position)
    }

    /**
     * The element type is nullable, but each entry read here is asserted non-null, so a null
     * element in list throws when its row is bound.
     */
    private fun bindContent(holder: MemberShipCustomerMaybeLikeViewHolder, position: Int) {
        GlideUtils.createRoundV2(mActivity,list[position]!!.productUrl, holder.ivMaybeLike,12)

        holder.tvMaybeLikeTitle.text = list[position]!!.productName

        // productPrice is inserted into the str_price format string from resources.
        holder.tvMaybeLikePrice.text = mActivity.getString(R.string.str_price, list[position]!!.productPrice)

        // Listeners are reassigned on every bind, so a recycled holder never keeps a handler from
        // an earlier item.
        holder.tvMaybeLikeRecommendedWords.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mCallBack!!.onItemClick()
            }
        })

        holder.tvMaybeLikeAddToCart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mCallBack!!.onItemClick()
            }
        })
    }

    /**
     * Looks up all row views once when the holder is created, so binding does no findViewById
     * calls.
     */
    class MemberShipCustomerMaybeLikeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivMaybeLike: ImageView

        var tvMaybeLikeTitle: TextView
        var tvMaybeLikePrice: TextView
        var tvMaybeLikeUnit: TextView
        var tvMaybeLikeRecommendedWords: TextView
        var tvMaybeLikeAddToCart: TextView

        init {
            ivMaybeLike = view.findViewById(R.id.iv_maybe_like)
            tvMaybeLikeTitle = view.findViewById(R.id.tv_maybe_like_title)
            tvMaybeLikePrice = view.findViewById(R.id.tv_maybe_like_price)
            tvMaybeLikeUnit = view.findViewById(R.id.tv_maybe_like_unit)
            tvMaybeLikeRecommendedWords = view.findViewById(R.id.tv_maybe_like_recommended_words)
            tvMaybeLikeAddToCart = view.findViewById(R.id.tv_maybe_like_add_to_cart)
        }
    }
}
