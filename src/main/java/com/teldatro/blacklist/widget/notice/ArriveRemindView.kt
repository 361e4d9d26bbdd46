/*
 * Builds a notice card from a BlackListModel by inflating view_arrive_remind and filling in the
 * photo, name, shop, place and time, the first team nature and the event tags. All of this is done
 * once, in the constructor. Callers attach a Listener and a tag through setListener and setTag,
 * and tapping the get-message text reports that tag through close. With a null model only the
 * click handler is wired, and the layout keeps its default content.
 */
package com.teldatro.blacklist.widget.notice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.teldatro.blacklist.R
import com.teldatro.model.membership.BlackListModel
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.glide.GlideUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class ArriveRemindView constructor(var mContext: Context, root: ViewGroup?, private val mModel: BlackListModel?) {

    private var mListener: Listener? = null

    /**
     * Because attachToRoot is false, the caller must add root to a parent itself; the given parent
     * only supplies layout params.
     */
    val root: View = LayoutInflater.from(mContext).inflate(R.layout.view_arrive_remind, root, false)

    /**
     * Stays -1 until setTag is called, and close then receives -1.
     */
    private var mTag: Long = -1L

    @BindView(R.id.view_blacklist_arrive_remind_head_iv)
    lateinit var mHeadIv: ImageView
    @BindView(R.id.view_blacklist_arrive_remind_name_tv)
    lateinit var mNameTv: TextView
    @BindView(R.id.view_blacklist_arrive_remind_identity_tv)
    lateinit var mIdentityTv: TextView
    @BindView(R.id.view_blacklist_arrive_remind_tag_tfl)
    lateinit var mTagTfl: TagFlowLayout
    @BindView(R.id.view_blacklist_arrive_remind_shop_name_tv)
    lateinit var mShopNameTv: TextView
    @BindView(R.id.view_blacklist_arrive_remind_place_and_time_tv)
    lateinit var mPlaceAndTimeTv: TextView
    @BindView(R.id.view_blacklist_arrive_remind_get_message_tv)
    lateinit var mGetMessageTv: TextView


    init {
        ButterKnife.bind(this, this.root)
        initialize()
    }

    private fun initialize() {

        mHeadIv = root.findViewById(R.id.view_blacklist_arrive_remind_head_iv)
        mNameTv = root.findViewById(R.id.view_blacklist_arrive_remind_name_tv)
        mIdentityTv = root.findViewById(R.id.view_blacklist_arrive_remind_identity_tv)
        mTagTfl = root.findViewById(R.id.view_blacklist_arrive_remind_tag_tfl)
        mShopNameTv = root.findViewById(R.id.view_blacklist_arrive_remind_shop_name_tv)
        mPlaceAndTimeTv = root.findViewById(R.id.view_blacklist_arrive_remind_place_and_time_tv)
        mGetMessageTv = root.findViewById(R.id.view_blacklist_arrive_remind_get_message_tv)

        // The listener and tag are read when the click happens, so setListener and setTag may be
        // called after construction.
        mGetMessageTv.setOnClickListener {
            if (null != mListener) {
                mListener!!.close(mTag)
            }
        }
        if (null == mModel) {
            return
        }


        // The face image is requested with whatever getFaceUrl returns, while a blank name or shop
        // leaves the layout text untouched.
        val faceUrl = mModel.getFaceUrl()
        GlideUtils.createRoundV2(mContext, faceUrl, mHeadIv, 10)

        // 黑名单名字
        if (!StringUtils.isBlank(mModel.getPersonName())) mNameTv.text = mModel.getPersonName()

        // 店铺名称
        if (!StringUtils.isBlank(mModel.getDepName())) mShopNameTv.text = mModel.getDepName()

        // 地址与时间
        var place = mModel.getDeviceName()
        var time = ""
        // The part after the first space is cut to five characters, so "<date> 14:30:00" gives
        // "14:30". A value with no space, or one shorter than five characters after it, throws,
        // and the catch leaves time empty.
        try {
            if (!StringUtils.isBlank(mModel.getCreateTime())) {
                time = mModel.getCreateTime().split(" ").get(1)
                time = time.substring(0, 5)
            }
        } catch (e: Exception) {
            time = ""
        }

        if (StringUtils.isBlank(place)) {
            place = ""
        }
        mPlaceAndTimeTv.text = mContext.getString(R.string.black_list_place_and_time, place, time)

        // 身份
        if (!ListUtils.isEmpty(mModel.getTeamNatureList())) {
            // Only the first team nature is shown; with an empty list the text is cleared.
            mIdentityTv.text = mModel.getTeamNatureList().get(0)
        } else {
            mIdentityTv.text = ""
        }

        // 提醒标签
        initAdapter()
    }

    private fun initAdapter() {
        // mModel is non-null here because initialize returns early on a null model; with an empty
        // event list no adapter is set, so the tag layout stays empty.
        if (!ListUtils.isEmpty(mModel!!.getEventTypeList())) {
            val adapter = object : TagAdapter<String>(mModel.getEventTypeList()) {
                // Each tag gets its own blacklis_text_bg TextView inflated into the flow layout.
                override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                    val tv = LayoutInflater.from(mContext)
                        .inflate(R.layout.blacklis_text_bg, parent, false) as TextView
                    tv.text = t
                    return tv
                }
            }
            mTagTfl.setAdapter(adapter)
        }
    }

    interface Listener {
        fun close(tag: Long?)
    }

    fun setListener(listener: Listener?) {
        this.mListener = listener
    }

    fun setTag(tag: Long) {
        mTag = tag;
    }

    fun onDestory() {
    }
}
