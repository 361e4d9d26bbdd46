/*
 * Binds tag rows for a store chooser on top of the zhy CommonAdapter, whose convert fills one row
 * from a UserShopTagModel. Each row shows the tag name and shop count, a nested child-tag list
 * while a keyword search is active, and a select icon whose state lives in the model's selectType.
 * When mFrom is 99 and manage mode is on, the row also has a swipe-to-delete layout. Delete,
 * select and long-press events go out through OnTagClickListener and StartOnLongClickListener.
 * ItemList tracks which swipe layouts are open, so opening one closes the others.
 */
package com.teldatro.lib_store_choose.adapter.storeadapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.StoreChooseEnum
import com.teldatro.lib_store_choose.databinding.ItemListStoreTagGroup2Binding
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.utils.StringUtils
import com.teldatro.widget.SwipeItemLayout
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.regex.Pattern

class StoreChooseTagAdapter(
    context: Context ,
    layoutId: Int ,
    datas: MutableList<out UserShopTagModel>? ,
    private val mListener: OnTagClickListener ,
    private val mStartOnLongClickListener: StartOnLongClickListener ,
    private val mFrom: Int ,
) : CommonAdapter<UserShopTagModel>(context , layoutId , datas) {
    private var isManage = false//是否是管理状态

    /**
     * Search text used both for highlighting and for deciding whether child tags are listed; null
     * or blank turns both off.
     */
    private var keyWords: String? = ""

    /**
     * Swipe layouts their delegate reported as opened; emptied by closeSwipeItemLayoutWithAnim.
     */
    private val ItemList: MutableList<SwipeItemLayout> = ArrayList()


    /**
     * Stores the keyword without refreshing, so the caller must notify the adapter before rows
     * change.
     */
    fun setKeyWords(keyWords: String?) {
        this.keyWords = keyWords
    }

    /**
     * Rebinds every row so each SwipeItemLayout picks up the new swipe permission.
     */
    fun setManage(manage: Boolean) {
        isManage = manage
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder , userShopTagModel: UserShopTagModel ,position: Int) {

        val upperTag = userShopTagModel.tagName

        holder.getView<TextView>(R.id.tv_store_choose_tag_name).text = colorKeyWords(upperTag , keyWords)

        val viewDivider = holder.getView<View>(R.id.view_divider)

        val rvGroup = holder.getView<RecyclerView>(R.id.rv_group)
        rvGroup.layoutManager = LinearLayoutManager(mContext)

        // A new child adapter and layout manager are attached on every bind, and child names get
        // the same keyword highlighting as the parent tag.
        val adapterGroup = object : BaseBindingAdapter<ItemListStoreTagGroup2Binding , ChildTags>() {
            override fun convert(
                holder: VBViewHolder<ItemListStoreTagGroup2Binding> ,
                item: ChildTags ,
            ) {
                holder.vb.tvNonGroupName.text = colorKeyWords(item.tagName , keyWords)
            }
        }
        rvGroup.adapter = adapterGroup

        val llGroupMore = holder.getView<LinearLayout>(R.id.ll_group_more)

        val childTagCount = userShopTagModel.childTagCount

        // The group count label appears only for a positive childTagCount and is hidden otherwise.
        if (childTagCount > 0) {
            holder.setText(R.id.tv_group_count , mContext.resources.getString(R.string.str_group_count ,
                childTagCount.toString()))
            holder.setVisible(R.id.tv_group_count , true)
        } else
            holder.setVisible(R.id.tv_group_count , false)

        if (!StringUtils.isBlank(keyWords)) { //高亮
            if (childTagCount == 0) {
                viewDivider.visibility = View.INVISIBLE
                llGroupMore.visibility = View.GONE
            } else if (childTagCount <= 3) {
                viewDivider.visibility = View.VISIBLE
                rvGroup.visibility = View.VISIBLE
                llGroupMore.visibility = View.GONE
                adapterGroup.setList(userShopTagModel.childTags)
            } else {
                viewDivider.visibility = View.VISIBLE
                rvGroup.visibility = View.VISIBLE
                llGroupMore.visibility = View.VISIBLE
                val childList = mutableListOf<ChildTags>()
                for (i in 0 until 2) {
                    childList.add(userShopTagModel.childTags[i])
                }
                adapterGroup.setList(childList)
            }
        } else {
            viewDivider.visibility = View.INVISIBLE
            llGroupMore.visibility = View.GONE
        }

        holder.setText(R.id.tv_store_choose_shop_count ,
            mContext.resources.getString(R.string.str_shop_count , userShopTagModel.shopCount.toString()))

        val swipeItemLayout = holder.getView<SwipeItemLayout>(R.id.item_contact_swipe_layout)

        // Swipe deletion is set up only when mFrom equals 99; any other value disables swiping
        // whatever the manage state.
        if (mFrom == 99) {
            //侧滑
            if (isManage) {
                swipeItemLayout.setSwipeAble(true)
            } else {
                swipeItemLayout.setSwipeAble(false)
            }
            swipeItemLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate{
                // Plays a Tada animation on the delete button, then closes and forgets every
                // layout opened earlier before recording this one. Adding first would make the
                // close call shut the layout that just opened, so at most one layout stays in
                // ItemList.
                override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                    YoYo.with(Techniques.Tada)
                        .duration(500)
                        .delay(100)
                        .playOn(swipeItemLayout.findViewById(R.id.item_delete))
                    closeSwipeItemLayoutWithAnim()
                    ItemList.add(swipeItemLayout)
                }

                override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {

                    ItemList.remove(swipeItemLayout)
                }

                override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {

                }

            })
            // Closes any open swipe layout before reporting the delete with the position captured
            // at bind time.
            holder.getView<View>(R.id.item_delete).setOnClickListener { v ->
                closeSwipeItemLayoutWithAnim()
                mListener.deleteClick(position)
            }
        } else {
            swipeItemLayout.setSwipeAble(false)
        }
        val ivSelect = holder.getView<ImageView>(R.id.iv_select)
        val config: StoreChooseEnum? = StoreIntentManager.getInstance().getmCurrentConfig()
        // A null config also shows the select icon, because null compares unequal to 0; only
        // selectMode 0 hides it.
        if (config?.selectMode != 0) {
            ivSelect.visibility = View.VISIBLE
        } else {
            ivSelect.visibility = View.GONE
        }
        changeCheckState(userShopTagModel.selectType , ivSelect)

        // Tapping toggles between 0 and 2 only: 0 becomes 2 with isCheck true, while 1 or 2
        // becomes 0 with isCheck false. After the listener is told, every row is rebound so the
        // icons match the models.
        ivSelect.setOnClickListener { view: View? ->
            //结构树只做全选，不做半选
            if (userShopTagModel.selectType == 0) {
                userShopTagModel.selectType = 2
                userShopTagModel.isCheck = true
            } else {
                userShopTagModel.selectType = 0
                userShopTagModel.isCheck = false
            }
            mListener.selectClick(userShopTagModel.isCheck ,userShopTagModel)
            notifyDataSetChanged()
        }

        holder.getView<View>(R.id.item_contact_swipe_layout)
            .setOnLongClickListener(object : View.OnLongClickListener {
                // Returning false leaves the long press unconsumed after startDragItem has been
                // called.
                override fun onLongClick(v: View?): Boolean {
                    mStartOnLongClickListener.startDragItem(position)
                    return false
                }
            })
    }

    /**
     * Maps 0, 1 and 2 to the not-selected, half-selected and selected icons; any other value
     * leaves the current image in place.
     */
    private fun changeCheckState(selectType: Int ,ivSelect: ImageView) {
        when (selectType) {
            0 -> ivSelect.setImageResource(R.drawable.ico_notselected)
            1 -> ivSelect.setImageResource(R.drawable.ico_halfselect_cart)
            2 -> ivSelect.setImageResource(R.drawable.icon_selected)
        }
    }

    interface OnTagClickListener {
        fun deleteClick(index: Int)
        fun selectClick(isSelected: Boolean ,tagModel: UserShopTagModel)
    }

    interface StartOnLongClickListener {
        fun startDragItem(position: Int)
    }

    /**
     * 关闭所有已打开的侧滑项
     */
    fun closeSwipeItemLayoutWithAnim() {
        // Called both when a layout opens and before a delete; the list is cleared once every
        // close animation has been started.
        if (ItemList.size != 0) {
            for (itemSwipe in ItemList) {
                itemSwipe.closeWithAnim()
            }
            ItemList.clear()
        }
    }


    /**
     * Wraps content in a SpannableString and colors every literal occurrence of keyWords with
     * main_text_yellow_color; Pattern.quote makes characters such as "." or "*" match themselves.
     * Matching is case-sensitive and uses the untrimmed keyword, so for content "abcab" and
     * keyword "ab" the spans cover 0–2 and 3–5. A null or whitespace-only keyword returns the text
     * with no spans.
     */
    private fun colorKeyWords(content: String ,keyWords: String?): SpannableString {
        val spannableString = SpannableString(content)
        if (null != keyWords && !keyWords.trim().isEmpty()) {
            val keyWord = keyWords
            val p = Pattern.compile(Pattern.quote(keyWord))
            val m = p.matcher(content)
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext ,
                    R.color.main_text_yellow_color))
                spannableString.setSpan(foregroundColorSpan ,start , end ,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannableString
        }
        return spannableString
    }

}
