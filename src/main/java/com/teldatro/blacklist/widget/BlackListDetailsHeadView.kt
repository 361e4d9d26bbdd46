/*
 * Renders the head section of a blacklist detail screen: a person's name, creation or arrival
 * time, an arrival count, a face image and a row of event-type tags, all taken from the
 * BlackListModel passed to update. Each update call stores the model and rebuilds every widget
 * through updateUserBean, which resets visibilities before choosing a layout from the count. The
 * constructor's type decides which field supplies the face image. Tapping the image opens
 * BlacklistBaselineActivity with a shared-element transition that carries the person id and face
 * URL.
 */
package com.teldatro.blacklist.widget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.teldatro.blacklist.R
import com.teldatro.blacklist.activity.BlacklistBaselineActivity
import com.teldatro.model.membership.BlackListModel
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.glide.GlideUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * @desc头部
 */

class BlackListDetailsHeadView(activity: Activity?, type: Int) : BaseCustomView<ViewBinding>(activity) {
    lateinit var mImg: ImageView
    lateinit var mName: TextView
    lateinit var mFlowLayout: TagFlowLayout
    lateinit var mArriveNumber: TextView
    lateinit var mArriveNumberFirstTv: TextView
    lateinit var mArriveNumberLl: LinearLayout
    lateinit var mLine: View
    lateinit var mArriveTime: TextView
    /**
     * Null until update is called, so the first updateUserBean run from initialize leaves the
     * widgets untouched.
     */
    private var mModel: BlackListModel? = null
    /**
     * Holds the URL of the image most recently loaded into mImg; if the face list is empty in type
     * 1 it keeps its previous value.
     */
    private var faceUrl = ""
    /**
     * Assigned in init only after initialize has run, which works because updateUserBean reads it
     * only once mModel is non-null.
     */
    private val mType: Int
    override fun provideLayoutResourceID(): Int {
        return R.layout.view_blacklist_details_head
    }

    /**
     * Binds the views before anything reads them, so update must not be called before construction
     * finishes.
     */
    override fun initialize() {
        mImg = root.findViewById(R.id.view_blacklist_details_img)
        mName = root.findViewById(R.id.view_blacklist_details_name)
        mFlowLayout = root.findViewById(R.id.view_blacklist_details_flow_layout)
        mArriveNumberFirstTv = root.findViewById(R.id.view_blacklist_details_arrive_times_first_tv)
        mArriveNumber = root.findViewById(R.id.view_blacklist_details_arrive_times)
        mArriveNumberLl = root.findViewById(R.id.view_blacklist_details_arrive_times_ll)
        mLine = root.findViewById(R.id.view_blacklist_details_line)
        mArriveTime = root.findViewById(R.id.view_blacklist_details_arrive_time)
        updateUserBean()
        // Routes clicks on the image to dealClickAction.
        setSomeOnClickListeners(mImg)
    }

    private fun updateUserBean() {
        if (mModel != null) {
            mName.setText(mModel!!.getPersonName())
            // Text shorter than 19 characters would make the substring calls below throw, so a
            // "yyyy-MM-dd HH:mm:ss" layout is assumed.
            if (!StringUtils.isBlank(mModel!!.getCreateTime())) {
                val todayDate = TimeUtil.getYMD()
                // Characters 0 to 9 are the date part, which is compared with today's date from
                // TimeUtil.getYMD.
                val create = mModel!!.getCreateTime().substring(0, 10)
                if (StringUtils.isEquals(todayDate, create)) {
                    // On a match only characters 11 to 18, the HH:mm:ss part, follow the localized
                    // "today" prefix.
                    mArriveTime.setText(mActivity.getString(R.string.today) + mModel!!.getCreateTime().substring(11, 19))
                } else {
                    mArriveTime.setText(mModel!!.getCreateTime())
                }
            } else {
                mArriveTime.setText(mModel!!.getCreateTime())
            }
            // Every widget is reset here first, so leftovers from an earlier model do not carry
            // over into the count branches below.
            mArriveNumberLl.setVisibility(View.GONE)
            mLine.setVisibility(View.GONE)
            mArriveNumberFirstTv.setVisibility(View.GONE)
            mArriveTime.setVisibility(View.VISIBLE)
            mArriveNumber.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.sweet_dialog_bg_color
                )
            )
            // Sets fake bold on the count text's paint for every count value.
            var fakeBoldText: TextPaint = mArriveNumber.paint
            fakeBoldText.setFakeBoldText(true)
            // A count of 1 shows the first-arrival label and the divider, while the numeric count
            // row stays hidden.
            if (mModel!!.getCount() == 1) {
                mArriveNumberFirstTv.setVisibility(View.VISIBLE)
                mLine.setVisibility(View.VISIBLE)
            } else if (mModel!!.getCount() == 0) {
                mArriveNumber.setVisibility(View.VISIBLE)
                mLine.setVisibility(View.GONE)
                mArriveTime.setVisibility(View.GONE)
                mArriveNumberLl.setVisibility(View.VISIBLE)
                mArriveNumber.setText(mModel!!.getCount().toString())
            } else if (mModel!!.getCount() > 2) {
                mLine.setVisibility(View.VISIBLE)
                mArriveNumberLl.setVisibility(View.VISIBLE)
                mArriveNumber.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.main_text_yellow_color
                    )
                )
                mArriveNumber.setText(mModel!!.getCount().toString())
                fakeBoldText = mArriveNumber.paint
                fakeBoldText.setFakeBoldText(true)
            } else {
                mLine.setVisibility(View.VISIBLE)
                mArriveNumberLl.setVisibility(View.VISIBLE)
                mArriveNumber.setText(mModel!!.getCount().toString())
            }
            // Type 0 loads the model's face URL directly; any other type uses the first entry of
            // the faceset detail list.
            if (mType == 0) {  //0  黑名单列表  1 访问记录

                GlideUtils.create(mActivity, mModel!!.getFaceUrl(), mImg)
                faceUrl = mModel!!.faceUrl
            } else {
                if (!ListUtils.isEmpty(mModel!!.getFacesetDetailList())) {
                    GlideUtils.create(
                        mActivity,
                        mModel!!.getFacesetDetailList()
                            .get(0) as String?,
                        mImg
                    )
                    faceUrl = mModel!!.facesetDetailList[0]
                }
            }
            // Tag texts come straight from the model's event type list, one tag per entry.
            val mVals: List<String> = mModel!!.eventTypeList
            // Each tag inflates a fresh TextView from blacklis_text_bg and fills it from mVals by
            // position.
            val adapter: TagAdapter<String> = object : TagAdapter<String>(mVals) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    s: String?
                ): View {
                    val tv: TextView = mActivity.getLayoutInflater().inflate(
                        R.layout.blacklis_text_bg, parent, false
                    ) as TextView
                    tv.setText(
                        mVals.get(
                            position
                        )
                    )
                    return tv
                }
            }
            mFlowLayout.setAdapter(adapter)
            // Tells the flow layout to redraw its tags from the new adapter.
            adapter.notifyDataChanged()
        }
    }

    override fun dealClickAction(v: View) {
        when (v) {
            mImg -> {
                val intent = Intent(mActivity, BlacklistBaselineActivity::class.java)
                // If the transition options produce no bundle, an empty Bundle is used so the
                // extras below can still be added.
                val bundle: Bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    mActivity,
                    mImg,
                    "BLACK_LIST_HEAD"
                ).toBundle() ?: Bundle()
                // Without a model nothing is launched, so a tap before update has no effect.
                if (mModel != null) {
                    bundle.putInt("personInfoId", mModel!!.getPersonInfoId())
                    bundle.putString("BLACK_LIST_DETAIL_INFO", mModel!!.getFaceUrl())
                    intent.putExtras(bundle)
                    mActivity.startActivity(intent, bundle)
                }
            }
        }
    }

    /**
     * Accepts null, in which case the model is cleared and the widgets keep what they last showed.
     */
    fun update(blackListModel: BlackListModel?) {
        mModel = blackListModel
        updateUserBean()
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestory() {}

    init {
        initialize()
        mType = type
    }
}
