/*
 * Binds the filter row for picking a handover department (type 4) or a contact (type 3) in a
 * multi-type list of ProblemFilterResult items. convert fills the title and the selection text
 * from the result's shop or contact, then wires four click streams. Tapping the name or the select
 * chip reports result.id through IProblemFilterCallback.onItemClick, while the clear button and
 * the All chip blank the selected entity in place on the result and call onClearInfo. The boolean
 * passed to both callbacks is true only for contact rows, and the optional titleStr replaces
 * whichever title the type chose.
 */
package com.teldatro.libproblem.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.listener.IProblemFilterCallback
import com.teldatro.model.problem.ProblemFilterResult
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class ProblemShopDelegate(private val callback: IProblemFilterCallback?, private val titleStr: String? = null):
    ItemViewDelegate<ProblemFilterResult> {
    override fun getItemViewLayoutId(): Int = R.layout.item_problem_filter_contact

    /**
     * Claims only items whose type is 4, asserting that the item is non-null.
     */
    override fun isForViewType(item: ProblemFilterResult?, position: Int): Boolean = item!!.type == 4

    override fun convert(holder: ViewHolder, result: ProblemFilterResult?, position: Int) {
        val title = holder.getView<TextView>(R.id.problem_filter_contact_title)
        val titleNum = holder.getView<TextView>(R.id.problem_filter_contact_select_num)
        val clear = holder.getView<ImageView>(R.id.problem_filter_contact_clear)
        val name = holder.getView<TextView>(R.id.problem_filter_contact_layout)
        val tvAll = holder.getView<TextView>(R.id.tv_all)
        val tvSelect = holder.getView<TextView>(R.id.tv_select)
        // The views are looked up first; a null result then returns and leaves the row as it was.
        result ?: return

        when (result.type) {
            4 -> {
                title.setText(R.string.handover_department)
                titleNum.setText("")
                val contact = result.shop

                // An empty name shows the placeholder text and hides the clear button, since there
                // is nothing to clear.
                if (!TextUtils.isEmpty(contact.name)) {
                    name.text = contact.name
                    tvSelect.text = contact.name
                    clear.visibility = View.VISIBLE
                } else {
                    name.text = ""
                    tvSelect.text = "选择..."
                    clear.visibility = View.GONE
                }
            }

            // The contact variant uses the contact title with the multi-select hint and reads
            // result.contact instead of result.shop.
            3 -> {
                title.setText(R.string.contact_title)
                titleNum.setText(R.string.problem_select_multi)
                val contact = result.contact
                if (!TextUtils.isEmpty(contact.name)) {
                    name.text = contact.name
                    tvSelect.text = contact.name
                    clear.visibility = View.VISIBLE
                } else {
                    name.text = ""
                    tvSelect.text = "选择..."
                    clear.visibility = View.GONE
                }
            }
        }
        // Runs after the type switch, so a non-null titleStr always wins over the resource title.
        titleStr?.let {
            title.text = titleStr
        }

        // throttleFirst drops any further tap within 600 ms of one that was accepted, so a quick
        // double tap triggers onItemClick once.
        RxView.clicks(name).throttleFirst(600, TimeUnit.MILLISECONDS).subscribe(object :Consumer<Any>{
            override fun accept(t: Any?) {
                callback?.onItemClick(result.id, result.type == 3)
            }
        })
        RxView.clicks(tvSelect).throttleFirst(600, TimeUnit.MILLISECONDS)
            .subscribe(object :Consumer<Any>{
                override fun accept(t: Any?) {
                    // Highlights the select chip and dims the All chip. 0xFFFF9900 exceeds
                    // Int.MAX_VALUE, so Kotlin types it as Long and needs toInt, while 0x66000000
                    // already fits in an Int.
                    tvSelect.setBackgroundResource(R.drawable.problem_common_tv_bg)
                    tvSelect.setTextColor(0xFFFF9900.toInt())
                    tvAll.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                    tvAll.setTextColor(0x66000000)
                    callback?.onItemClick(result.id, result.type == 3)
                }
            })
        // Not throttled. It resets the UI to the placeholder state and clears name and id on the
        // model object itself, so a later rebind also shows the empty state.
        RxView.clicks(clear).subscribe(object :Consumer<Any>{
            override fun accept(t: Any?) {
                clear.visibility = View.GONE
                name.text = ""
                tvSelect.text = "选择..."
                tvSelect.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                tvSelect.setTextColor(0x66000000)
                when (result.type) {
                    3 -> {
                        val resultContact = result.contact
                        resultContact.name = ""
                        resultContact.id = ""
                    }
                    4 -> {
                        val resultHandler = result.shop
                        resultHandler.name = ""
                        resultHandler.id = ""
                    }
                }
                callback?.onClearInfo(result.type == 3)
            }
        })
        // Selecting All highlights that chip and clears the chosen shop or contact the same way as
        // the clear button, but the name view's text is not reset here.
        RxView.clicks(tvAll).subscribe(object :Consumer<Any>{
            override fun accept(t: Any?) {
                tvAll.setBackgroundResource(R.drawable.problem_common_tv_bg)
                tvAll.setTextColor(0xFFFF9900.toInt())
                tvSelect.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
                tvSelect.setTextColor(0x66000000)
                clear.visibility = View.GONE
                tvSelect.text = "选择..."
                when (result.type) {
                    3 -> {
                        val resultContact = result.contact
                        resultContact.name = ""
                        resultContact.id = ""
                    }
                    4 -> {
                        val resultHandler = result.shop
                        resultHandler.name = ""
                        resultHandler.id = ""
                    }
                }
                callback?.onClearInfo(result.type == 3)
            }
        })
    }
}
