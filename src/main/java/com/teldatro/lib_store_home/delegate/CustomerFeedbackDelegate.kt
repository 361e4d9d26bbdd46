/*
 * Binds a store-home list item that shows three customer feedback counts (total, handled and
 * unhandled) under a fixed title. The adapter picks this delegate when an item's id is 6.
 * setFeedbackData stores the data in a field, and convert reads that field on every bind, so the
 * data must be set before the item is bound or rebound for new counts to appear. Tapping the tile
 * passes code 12 to the optional HomeClickListener.
 */
package com.teldatro.lib_store_home.delegate

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.callback.HomeClickListener
import com.teldatro.lib_store_home.model.StoreAdapterModel
import com.teldatro.model.storehome.CustomerOpinionModel
import com.teldatro.utils.StringUtils
import com.zhy.adapter.recyclerview.base.ViewHolder

class CustomerFeedbackDelegate(context: Context, private val clickListener: HomeClickListener?) : StoreCommonDelegate(context){


    private var mFeedbackTotal: TextView? = null
    private var mFeedbackHandled: TextView? = null
    private var mFeedbackUnhandle: TextView? = null
    private var mTitle: TextView? = null
    private var mContainer: RelativeLayout? = null
    private var customerOpinionModel: CustomerOpinionModel? = null

    override fun getContentView(): Int {
        return R.layout.item_customer_feedback
    }

    override fun isForViewType(item: StoreAdapterModel, position: Int): Boolean {
        return item.id == 6
    }

    /**
     * The view lookups and casts run inside the try. If a view is missing or has the wrong type,
     * the stack trace is printed and the rest of this bind is skipped.
     */
    override fun convert(holder: ViewHolder, storeAdapterModel: StoreAdapterModel, position: Int) {
        super.convert(holder, storeAdapterModel, position)
        try{

            mFeedbackTotal = holder.getView<View>(R.id.customer_feedback_total) as TextView
            mFeedbackHandled = holder.getView<View>(R.id.customer_feedback_handled) as TextView
            mFeedbackUnhandle = holder.getView<View>(R.id.customer_feedback_unhandle) as TextView
            mContainer = holder.getView<View>(R.id.delegate_tile_layout) as RelativeLayout
            mTitle = holder.getView<View>(R.id.delegate_title) as TextView

            mContainer?.setOnClickListener{ clickListener?.onFunctionClick(12) }

            mTitle?.text = context.getString(R.string.store_home_title_feedback)

            // The counts come from the stored model. When no model has been set, each value is
            // null, and setText shows it as 0.
            setText(mFeedbackTotal,customerOpinionModel?.sumopinion)
            setText(mFeedbackHandled,customerOpinionModel?.resolved)
            setText(mFeedbackUnhandle,customerOpinionModel?.nosolution)



        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * A null value, or one that StringUtils.isBlank treats as blank, is shown as 0. Any other
     * string is shown unchanged.
     */
    private fun setText(text: TextView?, txt:String?){
        if(StringUtils.isBlank(txt)){
            text?.text = "0"
        }else{
            text?.text = txt
        }
    }

    fun setFeedbackData(customerOpinionModel: CustomerOpinionModel?){
        this.customerOpinionModel = customerOpinionModel
    }
}
