/*
 * Shows Infos rows in a list, each with its creation time, department name, first person name and
 * the number of people. All three of the name, count and person views send that row's images list
 * to a single optional callback. onCreateViewHolder inflates the row and caches its views in the
 * holder. onBindViewHolder calls the base class first and then fills the row. Register the
 * callback with setOnClick. While no callback is set, taps do nothing.
 */
package com.teldatro.librealproperty.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.librealproperty.R
import com.teldatro.model.realproperty.Infos
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class BroughtCustomerAdapter(activity: Activity) : BaseRecyclerViewAdapter<Infos>(activity) {
    var mCallBack: ICallBack? = null

    fun setOnClick(callBack: ICallBack) {
        mCallBack = callBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(mActivity).inflate(R.layout.item_brought_customer, parent, false)
        return BroughtCustomerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as BroughtCustomerViewHolder, position)
    }

    private fun bindContent(holder: BroughtCustomerViewHolder, position: Int) {
        holder.tvDate.text = (getList()[position] as Infos).createTime

        holder.mTvEstateName.text = (getList()[position] as Infos).depName

        // An example with three names: the first name goes into the string resource and the count
        // reads "3". With an empty list the name view is hidden and the count reads "0", so no
        // index is read from the empty list.
        if ((getList()[position] as Infos).personName.size > 0) {
            // Recycled holders may have had the name hidden by an earlier row
            holder.mTvBroughtPeopleName.visibility = View.VISIBLE
            holder.mTvBroughtPeopleName.text =
                mActivity.getString(
                    R.string.str_brought_customer_people_name,
                    (getList()[position] as Infos).personName.get(0)
                )

            holder.mTvBroughtPeopleNum.text =
                (getList()[position] as Infos).personName.size.toString()
        } else {
            holder.mTvBroughtPeopleName.visibility = View.GONE
            holder.mTvBroughtPeopleNum.text = 0.toString()
        }

        // The listeners are set again on every bind, so a recycled holder reports the images of
        // the row it now shows. Position is captured when the row is bound.
        holder.mTvBroughtPeopleNum.setOnClickListener({
            if (null != mCallBack) {
                mCallBack?.onItemClick((getList()[position] as Infos).images)
            }
        })
        holder.mTvBroughtPeopleName.setOnClickListener({
            if (null != mCallBack) {
                mCallBack?.onItemClick((getList()[position] as Infos).images)
            }
        })
        holder.mTvPerson.setOnClickListener {
            mCallBack?.onItemClick((getList()[position] as Infos).images)
        }
    }

    /**
     * Looks up the five text views once, so binding a row makes no further findViewById calls.
     */
    class BroughtCustomerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvDate: TextView
        val mTvEstateName: TextView
        val mTvBroughtPeopleName: TextView
        val mTvBroughtPeopleNum: TextView
        val mTvPerson: TextView

        init {
            tvDate = itemView.findViewById(R.id.tv_date)
            mTvEstateName = itemView.findViewById(R.id.tv_estate_name)
            mTvBroughtPeopleName = itemView.findViewById(R.id.tv_brought_customer_people_name)
            mTvBroughtPeopleNum = itemView.findViewById(R.id.tv_brought_customer_num)
            mTvPerson = itemView.findViewById(R.id.tv_person)
        }
    }

    /**
     * Gets the images list of the row whose name, count or person view was tapped.
     */
    interface ICallBack {
        fun onItemClick(images: List<String>)
    }
}
