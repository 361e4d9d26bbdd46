/*
 * Base for the store home item delegates. Every item uses the shared item_store_home_base layout,
 * and convert inflates the subclass layout from getContentView into one of two containers in it.
 * Models with id 0 or 15 use the linear container and all others the card container, with the
 * unused container hidden. The shown subclasses call super.convert before looking up their own
 * views and override isForViewType, which matches nothing here.
 */
package com.teldatro.lib_store_home.delegate

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.model.StoreAdapterModel
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

abstract class StoreCommonDelegate(var context: Context) : ItemViewDelegate<StoreAdapterModel> {

    /**
     * Overwritten on each convert; they refer to the views of the holder bound last.
     */
    private var mContainer: LinearLayout? = null
    private var lContainer: LinearLayout? = null
    private var firstBg:View? = null


    override fun getItemViewLayoutId(): Int {
        return R.layout.item_store_home_base
    }

    /**
     * Layout resource for the subclass content; 0 skips inflation and leaves the chosen container
     * empty.
     */
    protected abstract fun getContentView(): Int

    override fun convert(holder: ViewHolder, storeAdapterModel: StoreAdapterModel, position: Int) {
        try {
            mContainer = holder.getView<LinearLayout>(R.id.card_container)
            lContainer = holder.getView<LinearLayout>(R.id.linear_container)
            firstBg = holder.getView<View>(R.id.first_item_bg)
            // Only adapter position 1 shows the first-item background; every other position sets
            // it GONE, so a recycled holder does not keep it.
            firstBg?.visibility=if(position==1) View.VISIBLE else View.GONE
            // Items 0 and 15 go into the linear container, all others into the card container
            if (storeAdapterModel.id == 0 || storeAdapterModel.id == 15) {
                lContainer?.visibility = View.VISIBLE
                mContainer?.visibility = View.GONE
                if (lContainer != null && getContentView() != 0) {
                    // An empty container means this holder has not been filled yet, so each
                    // container inflates its content at most once. Later binds of a recycled
                    // holder reuse that view. Inflating with a null root means the content root's
                    // own layout params are not applied.
                    if (lContainer!!.childCount == 0) {
                        val view = View.inflate(context, getContentView(), null)
                        lContainer?.addView(view)
                    }
                }

            } else {
                mContainer?.visibility = View.VISIBLE
                lContainer?.visibility = View.GONE
                // Same once-only inflation as the linear branch, for the card container.
                if (mContainer != null && getContentView() != 0) {
                    if (mContainer!!.childCount == 0) {
                        val view = View.inflate(context, getContentView(), null)
                        mContainer?.addView(view)
                    }

                }
            }


        } catch (e: Exception) {
            // The exception is printed and swallowed, so a failed bind leaves the item partly set
            // up.
            e.printStackTrace()
        }

    }

    override fun isForViewType(item: StoreAdapterModel, position: Int): Boolean {
        // Returns false, so a subclass that does not override this never receives any item.
        return false
    }
}
