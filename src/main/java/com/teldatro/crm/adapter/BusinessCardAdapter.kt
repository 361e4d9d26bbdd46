/*
 * Lists business cards grouped under sticky letter headers, taking its rows from the base
 * adapter's mList. Each row shows either a round avatar image or a coloured text badge, an online
 * or offline tag from status, and a give-back button from isTransmit. Tapping the button reports
 * the card to the ClickListener, and tapping the row opens CrmBusinessCardDetailActivity with the
 * card id. getPositionForSection maps a letter to the first row that carries it.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmBusinessCardDetailActivity
import com.teldatro.crm.databinding.ItemBusinessCardInfoBinding
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.crm.CrmBusinessCardInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

import java.util.Locale

class BusinessCardAdapter(activity: Activity, private val mCallback: ClickListener) :
    BaseRecyclerViewAdapter<CrmBusinessCardInfo>(activity),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Implemented by the owner to handle a give-back tap; only cards with isTransmit 0 can trigger
     * it, because the button is disabled otherwise.
     */
    interface ClickListener {
        fun onGiveBack(item: CrmBusinessCardInfo)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Rows whose sort letter begins with the same character share one sticky header. Rows with
     * an empty sort letter share header id 0.
     */
    override fun getHeaderId(i: Int): Long {
        // Uses the character code of the first letter, so "Alice" and "Adam" both map to 65 while
        // "bob" maps to 98; upper and lower case are not folded here.
        return getItem(i).sortLetter?.firstOrNull()?.code?.toLong() ?: 0L
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_recyleview_header, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindHeaderViewHolder(view: RecyclerView.ViewHolder?, position: Int) {
        // The header layout's root must be a TextView, or this cast throws.
        val textView = view?.itemView as TextView
        val sortLetter = getItem(position)!!.sortLetter
        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
        // An empty sort letter shows a blank header.
        textView.text = if (StringUtils.isEmpty(sortLetter)) {
            ""
        } else {
            sortLetter
        }
    }

    private inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemBusinessCardInfoBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_business_card_info, parent, false)
        return ContactViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mHolder = holder as ContactViewHolder
        val item = getItem(position)
        // Without an image URL, the name goes into a text badge whose background colour ColorEnum
        // looks up from the number StringUtils.getLastInt takes from the card id's text.
        if (StringUtils.isEmpty(item.headImg)) {
            mHolder.binding.ivHead.visibility = View.GONE
            mHolder.binding.ctvHead.visibility = View.VISIBLE
            mHolder.binding.ctvHead.text = item.name
            mHolder.binding.ctvHead.setBackgroundColor(
                Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(item.id.toString())))
            )
        } else {
            mHolder.binding.ivHead.visibility = View.VISIBLE
            mHolder.binding.ctvHead.visibility = View.GONE
            // Loads the image in round form, passing the dp_25 dimension in pixels.
            ImageLoader.loadRound(
                mActivity,
                item.headImg,
                mHolder.binding.ivHead,
                mActivity
                    .resources
                    .getDimensionPixelOffset(R.dimen.dp_25)
            )
        }
        mHolder.binding.tvName.text = item.name
        mHolder.binding.tvCompany.text = item.businessName
        mHolder.binding.tvJob.text = item.postName

        // Status 0 is shown as online in blue, and any other value as offline in orange.
        if (item.status == 0) {
            mHolder.binding.tvType.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_4B74FF
                )
            )
            mHolder.binding.tvType.text = mActivity.getString(R.string.crm_online)
            mHolder.binding.tvType.background =
                ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_blue)
        } else {
            mHolder.binding.tvType.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF9900
                )
            )
            mHolder.binding.tvType.text = mActivity.getString(R.string.crm_offline)
            mHolder.binding.tvType.background =
                ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_yellow)
        }

        // isTransmit 0 means the card can still be given back, so the button is orange and
        // enabled; any other value shows the given-back label in grey with the button disabled.
        if (item.isTransmit == 0) {
            mHolder.binding.tvGiveEachOther.background =
                ContextCompat.getDrawable(mActivity, R.drawable.circle_border_ff9900_r14)
            mHolder.binding.tvGiveEachOther.text = mActivity.getString(R.string.crm_give_back)
            mHolder.binding.tvGiveEachOther.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF9900
                )
            )
            mHolder.binding.tvGiveEachOther.isEnabled = true
        } else {
            mHolder.binding.tvGiveEachOther.background =
                ContextCompat.getDrawable(mActivity, R.drawable.circle_border_grey_r14)
            mHolder.binding.tvGiveEachOther.text = mActivity.getString(R.string.crm_has_back)
            mHolder.binding.tvGiveEachOther.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_CACBD9
                )
            )
            mHolder.binding.tvGiveEachOther.isEnabled = false
        }

        // Listeners are set again on every bind because row views are recycled and must act on the
        // item now bound; a disabled button delivers no click.
        mHolder.binding.tvGiveEachOther.setOnClickListener {
            mCallback.onGiveBack(
                item
            )
        }
        mHolder.binding.llRoot.setOnClickListener {
            val intent = Intent(mActivity, CrmBusinessCardDetailActivity::class.java)
            intent.putExtra("INTENT_KEY_INT_CARD_ID", item.id)
            mActivity.startActivity(intent)
        }
    }

    /**
     * Scans rows in order and returns the index of the first row whose whole sort letter,
     * upper-cased, equals section. Rows with an empty sort letter are skipped, and -1 means no
     * match. For example, a row with "b" matches section "B", but a row with "bc" does not.
     */
    fun getPositionForSection(section: String): Int {
        for (i in 0 until itemCount) {
            val sortLetter = mList[i].sortLetter
            if (StringUtils.isEmpty(sortLetter)) {
                continue
            }
            if (sortLetter.uppercase(Locale.getDefault()) == section) {
                return i
            }
        }
        return -1
    }

}
