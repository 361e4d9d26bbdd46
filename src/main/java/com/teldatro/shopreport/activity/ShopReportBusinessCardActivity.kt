/*
 * Edits the user's business card style and whether the card is used. initViews builds a horizontal
 * style list and requests the current card and all styles. getCardByIdResult stores the card in
 * saveOrUpdateCardBean and draws it, creating a bean with style "1" when there is none. Picking a
 * style redraws the preview and records the style id on that bean. The two buttons set its isUserd
 * flag and send it to updateCardStatus, and a non-null update result goes back to the caller.
 * Tapping the card opens the card info editor, whose result is fed back through getCardByIdResult.
 */
package com.teldatro.shopreport.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.shopreport.CardInfoAndStyleBean
import com.teldatro.model.shopreport.CardStyleBean
import com.teldatro.model.shopreport.SaveOrUpdateCardBean
import com.teldatro.shopreport.R
import com.teldatro.shopreport.iview.IShopReportBusinessCardView
import com.teldatro.shopreport.presenter.ShopReportBusinessCardPresenter
import com.teldatro.shopreport.widget.BusinessCardView
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ToastUtil

class ShopReportBusinessCardActivity : BaseMvpActivity<IShopReportBusinessCardView, ShopReportBusinessCardPresenter>(), IShopReportBusinessCardView {

    /**
     * Card being edited, null until the first getCardByIdResult. A style picked before then only
     * changes the preview, because the assignment in the style callback is skipped on null.
     */
    private var saveOrUpdateCardBean: SaveOrUpdateCardBean? = null
    private var adapter: BusinessCardSelectAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var cardView: BusinessCardView? = null
    private var notUseTv: TextView? = null
    private var useTv: TextView? = null

    override fun createPresenter(): ShopReportBusinessCardPresenter {
        return ShopReportBusinessCardPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_shop_report_business_card
    }

    override fun addEvents() {
        recyclerView = findViewById<RecyclerView>(R.id.recycleview)
        cardView = findViewById(R.id.view_shop_report_business) as BusinessCardView?
        notUseTv = findViewById(R.id.tv_card_not_use) as TextView?
        useTv = findViewById(R.id.tv_card_use) as TextView?
        notUseTv?.setOnClickListener {
            // No id (or no bean) means nothing to update, so "not use" just closes. An id of 0
            // does nothing, and any other id marks the card unused with "1" and sends the update.
            if (null == saveOrUpdateCardBean?.id) {
                finish()
            } else if (saveOrUpdateCardBean?.id != 0) {
                saveOrUpdateCardBean?.isUserd = "1"
                presenter?.updateCardStatus(this, saveOrUpdateCardBean!!)
            }
        }
        // Mirrors the button above: no id shows the incomplete-info toast, id 0 does nothing,
        // otherwise isUserd becomes "0". The !! requires tv_card_use to exist in the layout.
        useTv!!.setOnClickListener {
            if (null == saveOrUpdateCardBean?.id) {
                ToastUtil.showToast(this, getString(R.string.card_info_not_complete))
            } else if (saveOrUpdateCardBean?.id != 0) {
                saveOrUpdateCardBean?.isUserd = "0"
                presenter?.updateCardStatus(this, saveOrUpdateCardBean!!)
            }
        }
        cardView?.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("data", saveOrUpdateCardBean)
            // Request code 201 is matched in onActivityResult, where the edited card comes back.
            readyGoForResult(ShopReportCardInfoActivity::class.java, 201, bundle)
        }
    }

    override fun getIntentData(bundle: Bundle) {}

    override fun initViews() {
        setTitle(getString(R.string.business_card))
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView?.layoutManager = mLayoutManager
        adapter = BusinessCardSelectAdapter(this, object : Callback {
            override fun onSelectStyleClick(cardStyleBean: CardStyleBean, position: Int) {
                //设置卡片样式
                cardView?.setStyle(cardStyleBean)
                //记录样式 保存的值
                saveOrUpdateCardBean?.cardStyle = cardStyleBean.id.toString()
            }
        })
        recyclerView?.adapter = adapter

        presenter?.getCardById(this, this)
        presenter?.getAllCardStyle(this, this)
    }

    override fun dealClickAction(v: View) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {

            // The result must carry a CardInfoAndStyleBean under "data", because the non-null cast
            // throws if it is absent. Reusing getCardByIdResult redraws the card and replaces
            // saveOrUpdateCardBean with the edited one.
            getCardByIdResult(data?.extras?.getSerializable("data") as CardInfoAndStyleBean)
        }
    }

    //当前样式
    override fun getCardByIdResult(cardInfoAndStyleBean: CardInfoAndStyleBean?) {
        saveOrUpdateCardBean = cardInfoAndStyleBean?.card
        cardView?.setStyle(cardInfoAndStyleBean?.style)
        cardView?.setData(cardInfoAndStyleBean?.card)
        // A fresh bean with style "1" gives the style picker and buttons an object to work on when
        // no card exists yet.
        if (null == saveOrUpdateCardBean) {
            saveOrUpdateCardBean = SaveOrUpdateCardBean()
            saveOrUpdateCardBean!!.cardStyle = "1"
        }
    }

    //所有样式
    override fun getAllCardStyleResult(list: List<CardStyleBean>) {
        // An empty list keeps whatever styles the adapter already holds.
        if (!ListUtils.isEmpty(list)) {
            adapter?.list = list
            adapter?.notifyDataSetChanged()
        }
    }


    override fun updateCardStatusReult(bean: CardInfoAndStyleBean?) {
        // A null result counts as failure and keeps the screen open. Otherwise the updated card
        // goes back under "data" with RESULT_OK.
        if (null != bean) {
            val bundle = Bundle()
            bundle.putSerializable("data", bean)
            val intent = Intent()
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            ToastUtil.showToast(this, getString(R.string.failed))
        }
    }


    private inner class BusinessCardSelectAdapter constructor(activity: Activity, private val callback: Callback?) : BaseRecyclerViewAdapter<CardStyleBean>(activity) {

        /**
         * -1 means no row is highlighted, so when the list first appears no style is marked, even
         * if the card already has one.
         */
        private var selectPosition = -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = View.inflate(mActivity, R.layout.item_shop_report_card_select, null)
            return BusinessCardViewHolder(v)
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            onBindContent(holder as BusinessCardViewHolder, mList[position], position)
        }

        private fun onBindContent(holder: BusinessCardViewHolder, cardStyleBean: CardStyleBean?, position: Int) {

            ImageLoader.load(mActivity, cardStyleBean?.styleUrl, holder.backgroundIv, R.drawable.dianbao_card1_b)
            holder.styleNameTv?.text = cardStyleBean?.styleNote
            if (selectPosition == position) {
                holder.selectIv?.setImageResource(R.drawable.dianbao_ico_selected)
                holder.styleNameTv?.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_gray_color))
            } else {
                holder.selectIv?.setImageResource(R.drawable.dianbao_ico_unselected)
                holder.styleNameTv?.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_gray_color_low))
            }

            holder.backgroundIv?.setOnClickListener {
                // Tapping the already selected row does nothing. Example: with selectPosition 2,
                // tapping row 0 sets it to 0, reports that style and rebinds every row, so row 0
                // gets the selected icon and main text colour and row 2 reverts.
                if (this.selectPosition != position) {
                    this.selectPosition = position
                    // A null item still becomes selected but triggers no callback.
                    if (null != cardStyleBean) {
                        callback?.onSelectStyleClick(cardStyleBean, position)
                    }
                    notifyDataSetChanged()
                }
            }

        }
    }


    private inner class BusinessCardViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectIv: ImageView? = itemView.findViewById<ImageView>(R.id.iv_card_select)
        var styleNameTv: TextView? = itemView.findViewById<TextView>(R.id.tv_card_style_name)
        var backgroundIv: ImageView? = itemView.findViewById<ImageView>(R.id.iv_card_bg)
    }

    /**
     * Lets the adapter report a chosen style while the activity alone updates the card view and
     * bean.
     */
    private interface Callback {
        fun onSelectStyleClick(cardStyleBean: CardStyleBean, position: Int)
    }
}
