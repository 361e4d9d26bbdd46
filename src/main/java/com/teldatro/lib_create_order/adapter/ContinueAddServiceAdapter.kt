/*
 * Shows an editable list of service rows for an order and keeps each row's ContinueAddServiceBean
 * in mList in step with what is typed or picked. bindContent fills a holder from the bean and
 * recomputes the amount as unit price × quantity × discount/100, skipping the discount when the
 * "not attend" choice is picked. Clicks on delete, service item and discount go to the
 * OnItemCallback set through setOnItemDelete. The quantity TextWatcher is attached only while the
 * field has focus, so values written during binding do not trigger it. addItem and removeItem
 * change mList and then rebind rows so numbering and captured positions follow the change.
 */
package com.teldatro.lib_create_order.adapter

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_create_order.R
import com.teldatro.model.smartworkshop.ContinueAddServiceBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.ClickProxy

import java.util.Locale

class ContinueAddServiceAdapter(activity: Activity) : BaseRecyclerViewAdapter<ContinueAddServiceBean>(activity) {

    /**
     * Every method has an empty default body, so a listener overrides only the events it handles.
     */
    interface OnItemCallback {
        fun selectServiceKindDialog(position: Int) {}
        fun selectDiscountDialog(position: Int) {}
        fun setServiceMount(content:String, position:Int) {}
        fun removeItems(position: Int) {}
    }

    /**
     * 回调接口
     */
    private var mCallback: OnItemCallback? = null

    private val mBean  = ContinueAddServiceBean()

    /**
     * 外部调用的方法设置删除 item
     */
    fun setOnItemDelete(itemCallback: OnItemCallback) {
        // The stored callback gets the delete, service-kind and discount clicks of every row;
        // until it is set those clicks do nothing.
        mCallback = itemCallback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_continue_add_service, parent, false)
        return AddServiceViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as AddServiceViewHolder, position)
    }

    private fun bindContent(holder: AddServiceViewHolder, position: Int) {
        // The old watcher must come off before setText below, because a recycled holder's watcher
        // still holds the position of the row it was bound to before.
        holder.quantityWatcher?.let { holder.quantity.removeTextChangedListener(it) }
        holder.quantityWatcher = null
        // With a single row the delete icon is hidden, so the list cannot be emptied from the row
        // UI.
        if (mList!!.size == 1) {
            holder.rlDeleteService?.visibility = View.GONE
        } else {
            holder.rlDeleteService?.visibility = View.VISIBLE
        }

        // Rows are labelled from 1, so position 0 is shown as service 1.
        holder.llServiceName?.text = String.format(
                mActivity.getString(R.string.service_number_name),
                (position + 1).toString()
        )
        holder.amount?.text = mList!![position]?.serviceMoney

        holder.lookService?.text = mList!![position]?.serviceItems

        // "--" is shown as is; any other unit price must parse as a number, e.g. "12.5" is shown
        // as "12.50".
        if (mList!![position]?.serviceUnit == "--") {
            holder.serviceUnit?.text = mList!![position]?.serviceUnit
        } else {
            holder.serviceUnit?.text = setFormatString(mList!![position]?.serviceUnit!!.toDouble())
        }
        if (!StringUtils.isBlank(mList!![position]?.serviceQuantity)) {
            holder.quantity?.setText(mList!![position]?.serviceQuantity)
        }
        holder.discount?.text = mList!![position]?.serviceDiscountName
        // The amount is recomputed only when a service item other than the service_content_name
        // text is chosen and a quantity is present; otherwise the stored serviceMoney stays shown.
        if (mList!![position]?.serviceItems != mActivity.getString(R.string.service_content_name)
                && !StringUtils.isBlank(mList!![position]?.serviceQuantity)) {
            val serviceUnit = mList!![position]?.serviceUnit?.toDouble()
            val serviceQuantity = mList!![position]?.serviceQuantity?.toDouble()
            //如果是不参与折扣的情况
            if (mList!![position]?.serviceDiscountName == mActivity.getString(R.string.not_attend)) {
                mList!![position]?.serviceMoney = setFormatString(serviceUnit!! * serviceQuantity!!)
            } else {
                // serviceDiscount is a percentage, e.g. unit 20.00, quantity 3 and discount "85"
                // give 20 × 3 × 0.85 = "51.00".
                val serviceDiscount = (mList!![position]!!.serviceDiscount.toDouble() / 100).toString().toDouble()
                mList!![position]?.serviceMoney = setFormatString(serviceUnit!! * serviceQuantity!! * serviceDiscount)
            }
            holder.amount?.text = mList!![position]?.serviceMoney
        }
        // Each listener captures the position of this bind, which stays current because insertions
        // and removals rebind the rows.
        holder.rlDeleteService.setOnClickListener {
            if (mCallback != null) {
                mCallback!!.removeItems(position)
            }
        }
        holder.lookService.setOnClickListener(ClickProxy (View.OnClickListener {
            if (mCallback != null) {
                mCallback!!.selectServiceKindDialog(position)
            }
        }))
        holder.discount.setOnClickListener(ClickProxy (View.OnClickListener {
            if (mCallback != null) {
                mCallback!!.selectDiscountDialog(position)
            }
        }))
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            public override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    // A value over 100 loses its last typed digit, e.g. "105" becomes "10"; that
                    // setText runs this watcher again with the shorter text.
                    if (holder.quantity?.text.toString().toInt() > 100 ) {
                        val sMount  = holder.quantity?.text.toString()
                        holder.quantity?.setText(sMount.substring(0, sMount.length - 1))
                       ToastUtil.showToast(mActivity, mActivity.getString(R.string.more_data_tip))
                        return
                    }
                    //第一个数字不允许输入0
                    if (s.isNotEmpty() && s.toString() == "0") {
                       ToastUtil.showToast(mActivity, mActivity.getString(R.string.first_number_tip))
                        holder.quantity?.setText("")
                        return
                    }
                        // Same price calculation as in binding, but with the typed text as
                        // quantity.
                        if (mList!![position]?.serviceItems != mActivity.getString(R.string.service_content_name)) {
                            val serviceUnit = mList!![position]!!.serviceUnit.toDouble()
                            val serviceQuantity = s.toString().toDouble()
                            //如果是不参与折扣的情况
                            if (mList!![position]?.serviceDiscountName == mActivity.getString(R.string.not_attend)) {
                                    mList!![position]?.serviceMoney = setFormatString(serviceUnit * serviceQuantity)
                            } else {
                                val serviceDiscount = (mList!![position]?.serviceDiscount!!.toDouble() / 100).toString().toDouble()
                                    mList!![position]?.serviceMoney = setFormatString(serviceUnit * serviceQuantity * serviceDiscount)
                            }
                            holder.amount?.text = mList!![position]?.serviceMoney
                        }

                    // Only non-empty text is saved, so clearing the field keeps the last stored
                    // quantity in the bean.
                    mList!![position]?.serviceQuantity = holder.quantity?.text.toString()
                }
            }
        }
        // Attaching only while focused keeps setText calls from later binds out of the price
        // calculation.
        holder.quantity?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                holder.quantity?.addTextChangedListener(watcher)
            } else {
                holder.quantity?.removeTextChangedListener(watcher)
            }
        }
        holder.quantityWatcher = watcher
        // A field that already has focus when rebound gets no focus-change event, so the watcher
        // is attached here directly.
        if (holder.quantity.hasFocus()) {
            holder.quantity.addTextChangedListener(watcher)
        }

    }

    /**
     * Rounds to two decimals in the device locale, e.g. 51.0 gives "51.00".
     */
    fun setFormatString(content: Double): String {
        return String.format(Locale.getDefault(), "%.2f", content)
    }


    class AddServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llServiceName: TextView = itemView.findViewById(R.id.ll_service_name)
        val lookService: TextView = itemView.findViewById(R.id.rl_service_name)
        val serviceUnit: TextView = itemView.findViewById(R.id.rl_input_unit)
        val quantity: EditText = itemView.findViewById(R.id.rl_input_mount)
        val amount: TextView = itemView.findViewById(R.id.rl_input_money)
        val discount: TextView = itemView.findViewById(R.id.rl_choose_discount)
        val rlDeleteService: ImageView = itemView.findViewById(R.id.rl_delete_service)
        /**
         * The watcher from the latest bind, kept so the next bind can remove it.
         */
        var quantityWatcher: TextWatcher? = null
    }


    override fun getItemCount(): Int {
        // mList must be set before the adapter is used; the non-null assertion throws otherwise.
        return mList!!.size
    }

 /**
  * After the insert, every row from position onward shifts by one, so the changed range is
  * refreshed to redraw row numbers and captured positions.
  */
 fun addItem(position: Int ,  data: ContinueAddServiceBean) {
        mList!!.add(position, data)
        notifyItemInserted(position)
        notifyItemRangeChanged(position, mList!!.size - position)
        notifyDataSetChanged()
    }

    /**
     * position must be a valid index or removeAt throws; rows after it shift up and are refreshed.
     */
    fun removeItem(position: Int) {
        mList!!.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, mList!!.size - position)
        notifyDataSetChanged()
    }


}
