/*
 * Builds a view from a layout holding one main and three sub TXCloudVideoView views, and lets a
 * tap on any of them move it into the main slot. Construction inflates the layout, saves each
 * view's layout params as the four slots and records the views in lists. Neither lists nor the
 * saved params change afterwards, so every tap is worked out from the starting arrangement: the
 * tapped view and the view that started in the main slot trade params, and the other two get their
 * own back.
 */
package com.teldatro.train.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.teldatro.train.R
import com.tencent.rtmp.ui.TXCloudVideoView

class TXMainAndSubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {
    private var view: View? = null
    var mainTXCloudVideoView: TXCloudVideoView? = null
    var sub1TXCloudVideoView: TXCloudVideoView? = null
    var sub2TXCloudVideoView: TXCloudVideoView? = null
    var sub3TXCloudVideoView: TXCloudVideoView? = null
    private var mainParams: ViewGroup.LayoutParams? = null
    private var sub1Params: ViewGroup.LayoutParams? = null
    private var sub2Params: ViewGroup.LayoutParams? = null
    private var sub3Params: ViewGroup.LayoutParams? = null
    /**
     * Holds the views in starting slot order main, sub1, sub2, sub3; the listeners index it by
     * that order, so it must keep exactly four entries.
     */
    private val lists: MutableList<TXCloudVideoView?> = ArrayList()

    private fun initView() {
        // Inflating with this as root attaches the layout's views as children of this
        // RelativeLayout and returns this, which lets bringToFront restack them.
        view = inflate(context, R.layout.live_main_sub, this)
        mainTXCloudVideoView = view?.findViewById(R.id.tx_main)
        sub1TXCloudVideoView = view?.findViewById(R.id.tx_sub1)
        sub2TXCloudVideoView = view?.findViewById(R.id.tx_sub2)
        sub3TXCloudVideoView = view?.findViewById(R.id.tx_sub3)

        // Captures the params the layout gave each view before any tap reassigns them; these four
        // objects are what every listener hands out.
        mainParams = mainTXCloudVideoView?.layoutParams
        sub1Params = sub1TXCloudVideoView?.layoutParams
        sub2Params = sub2TXCloudVideoView?.layoutParams
        sub3Params = sub3TXCloudVideoView?.layoutParams

        lists.clear()
        lists.add(mainTXCloudVideoView)
        lists.add(sub1TXCloudVideoView)
        lists.add(sub2TXCloudVideoView)
        lists.add(sub3TXCloudVideoView)
    }

    private fun addEvent() {
        mainTXCloudVideoView?.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                // The order here matches lists, so this tap gives each view its own saved params
                // back and restores the starting layout.
                var list = ArrayList<TXCloudVideoView?>()
                    list.addAll(lists)

                list.get(0)?.layoutParams = mainParams
                list.get(1)?.layoutParams = sub1Params
                list.get(2)?.layoutParams = sub2Params
                list.get(3)?.layoutParams = sub3Params
                // Each bringToFront moves a view to the end of the child order, so after the loop
                // the views draw in list order: the one in the main slot lowest and the last entry
                // on top, which keeps the sub slots above the main one.
                for (i in list) {
                    i?.bringToFront()
                }
            }
        })
        sub1TXCloudVideoView?.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                var list = arrayListOf<TXCloudVideoView?>()
                list.add(lists[1])
                list.add(lists[0])
                list.add(lists[2])
                list.add(lists[3])
                list.get(0)?.layoutParams = mainParams
                list.get(1)?.layoutParams = sub1Params
                list.get(2)?.layoutParams = sub2Params
                list.get(3)?.layoutParams = sub3Params
                for (i in list) {
                    i?.bringToFront()
                }
            }
        })
        sub2TXCloudVideoView?.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                var list = arrayListOf<TXCloudVideoView?>()
                // Example: the order sub2, sub1, main, sub3 gives sub2 mainParams and main
                // sub2Params, while sub1 and sub3 keep their own.
                list.add(lists[2])
                list.add(lists[1])
                list.add(lists[0])
                list.add(lists[3])
                list.get(0)?.layoutParams = mainParams
                list.get(1)?.layoutParams = sub1Params
                list.get(2)?.layoutParams = sub2Params
                list.get(3)?.layoutParams = sub3Params
                for (i in list) {
                    i?.bringToFront()
                }
            }
        })
        sub3TXCloudVideoView?.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                var list = arrayListOf<TXCloudVideoView?>()
                list.add(lists[3])
                list.add(lists[1])
                list.add(lists[2])
                list.add(lists[0])
                list.get(0)?.layoutParams = mainParams
                list.get(1)?.layoutParams = sub1Params
                list.get(2)?.layoutParams = sub2Params
                list.get(3)?.layoutParams = sub3Params
                for (i in list) {
                    i?.bringToFront()
                }
            }
        })
    }

    /**
     * This block must come after the property declarations so lists exists when initView runs, and
     * initView must precede addEvent, whose ?. calls would set no listeners on views still null.
     */
    init {
        initView()
        addEvent()
    }
}
