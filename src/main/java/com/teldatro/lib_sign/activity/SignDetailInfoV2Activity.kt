/*
 * Shows a SignEntity sign-in record, passed in the intent, in the same layout as
 * SignDetailInfoActivity, with no network fetch and no face-photo views. initViews does all the
 * work. It binds views, fills the name and avatar from the cached user, then splits the record's
 * signTime into a date with a weekday and a time. It also fills the address, department and
 * description and schedules the snapshot load. nav2SignDetailInfo is the entry point that stores
 * the entity under the same "tab_message" key that initViews reads.
 */
package com.teldatro.lib_sign.activity

import android.content.Context
import android.content.Intent
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.mikhaellopez.circularimageview.CircularImageView
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_sign.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.sign.SignEntity
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.StringUtils

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import kotlin.jvm.JvmStatic

class SignDetailInfoV2Activity : ToolbarActivity() {


    private var mIconIv: CircularImageView?=null
    private var mUserTv: TextView?=null
    private var mSanpshotPhoto: ImageView?=null
    private var mSanpshot: ImageView?=null
    private var mTimeTv: TextView?=null
    private var mDateTv: TextView?=null
    private var mLocation: TextView?=null
    private var mShop: AppCompatTextView?=null
    private var mDescribe: TextView?=null

    /**
     * Read once in initViews; when it is null, only the user's name and avatar are filled.
     */
    private var signInfor: SignEntity?=null
    /**
     * Stays null until the 100 ms delayed block runs, and is "" when the record has no url, so an
     * early or empty tap is ignored.
     */
    private var picPath: String? = null
    override fun provideContentViewId(): Int {
        return R.layout.activity_sign_detail_info
    }

    override fun initViews() {
        setTitle(R.string.sign_history)
        findView()
        signInfor = intent.getSerializableExtra("tab_message") as SignEntity?
        mUserTv?.setText(cachedUser.showName)
        val iconUrl = cachedUser.thumbUrl
        if (!TextUtils.isEmpty(iconUrl)) {
            mIconIv?.loadImage(iconUrl)
        }
        mSanpshot?.setVisibility(View.GONE)
        // A missing record still gets the tap handler below, but picPath is null then, so taps do
        // nothing.
        if (signInfor != null) {
            if (!StringUtils.isBlank(signInfor?.signTime)) {
                // sign time arrives in ISO form, e.g. "yyyy-MM-ddTHH:mm:ss"
                val dateStr = signInfor?.signTime?.replace("T", " ") ?: ""
                // The "T" separator becomes a space before parsing. The parsed value is then
                // formatted three ways: as yyyy-MM-dd, as HH:mm:ss, and as a weekday.
                val dateDay = DateFormatUtil.toTime(dateStr)
                val dayFormat = SimpleDateFormat("yyyy-MM-dd")
                val timeFormat = SimpleDateFormat("HH:mm:ss")
                // "EEEE" gives the full weekday name in the device locale. This differs from
                // SignDetailInfoActivity, which picks between Chinese and English names.
                val week = SimpleDateFormat("EEEE", Locale.getDefault())
                val dayString = dayFormat.format(dateDay)
                mDateTv?.setText(DateChangeUtils.changeDateType(this,dayString," "+ week.format(dateDay)))
                mTimeTv?.setText(timeFormat.format(dateDay))
            }

            mLocation?.setText(signInfor?.address)
            // A null depName shows an empty string; unlike SignDetailInfoActivity, there is no
            // fallback to a nested department.
            mShop?.setText(if (signInfor?.depName != null) signInfor?.depName else "")
            mDescribe?.setText(if (TextUtils.isEmpty(signInfor?.describet)) getString(R.string.sign_hint_none) else String.format(getString(R.string.sign_hint), signInfor?.describet))

            // A non-blank url shows the placeholder at once and loads the real image 100 ms later;
            // a blank url sets picPath to "".
            if (!StringUtils.isBlank(signInfor?.url)) {
                mSanpshotPhoto?.setImageResource(R.drawable.sign_zhuapai)
                mHandler.postDelayed({
                    picPath = signInfor?.url
                    ImageLoader.loadRound(this@SignDetailInfoV2Activity, picPath, mSanpshotPhoto, 15, 0)
                }, 100)
            } else {
                picPath = ""
            }
        }
        // Opens a one-item gallery at position 0 with download off; a null or empty path does
        // nothing.
        mSanpshotPhoto?.setOnClickListener {
            if (TextUtils.isEmpty(picPath)) {
                return@setOnClickListener
            }
            val intent = Intent(this@SignDetailInfoV2Activity, ImageGalleryActivity::class.java)
            intent.putExtra("INTENT_IMAGE_POS", 0)
            intent.putExtra("DownLoad", false)
            val path = ArrayList<String?>()
            path.add(picPath)
            intent.putStringArrayListExtra("INTENT_IMAGE_TAG", path)
            startActivity(intent)
        }
    }

    override fun addEvents() {
    }

    override fun onClick(v: View) {

    }
    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun handlerLocalMessage(msg: Message?) {

    }

    private fun  findView() {
        mIconIv = findViewById(R.id.activity_sign_change_icon)
        mUserTv = findViewById(R.id.activity_sign_change_name)
        mSanpshotPhoto = findViewById<View>(R.id.activity_sign_change_sanpshot_photo) as ImageView
        mSanpshot = findViewById<View>(R.id.activity_sign_change_sanpshot) as ImageView
        mTimeTv = findViewById(R.id.activity_sign_change_time)
        mDateTv = findViewById(R.id.activity_sign_change_date)
        mLocation = findViewById(R.id.sign_detail_info_location)
        mShop = findViewById(R.id.sign_detail_info_shop)
        mDescribe = findViewById(R.id.sign_detail_info_describe)

    }

    companion object {
        @JvmStatic
        fun nav2SignDetailInfo(context: Context, entity: SignEntity?) {
            val intent = Intent(context, SignDetailInfoV2Activity::class.java)
            //存入数据
            intent.putExtra("tab_message", entity as Serializable?)
            // The new-task flag lets this start from a Context that is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

}
