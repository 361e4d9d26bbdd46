/*
 * Shows one sign-in record: the signed-in user's avatar and name, the date with a weekday, the
 * time, the address, the department, a description, a snapshot image and an optional face photo.
 * initViews binds the views through findView, then takes a SignInfor from the "tab_message" extra.
 * If that extra is absent and an "id" extra is present, getDetailInfo posts the id to the server
 * and fills the views from the response. setData is the only method that writes the record into
 * the views and wires image taps to a viewer. picPath is shared between the delayed snapshot load
 * and the snapshot tap handler.
 */
package com.teldatro.lib_sign.activity

import android.content.Intent
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.mikhaellopez.circularimageview.CircularImageView
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback2
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_sign.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.sign.SignInfor
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.StringUtils

import java.util.ArrayList

class SignDetailInfoActivity : ToolbarActivity() {


     /**
      * Set once in findView; every later write uses a null-safe call, so a view missing from the
      * layout is skipped silently.
      */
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
     * The face-photo views move as a pair: mfaceImg and mFaceLayout are shown together, and
     * mfaceTv is shown in the opposite case.
     */
    private var mfaceImg: ImageView?=null
    private var mfaceTv: TextView?=null
    private var mFaceLayout:LinearLayout?=null

    /**
     * Filled from the intent or from the server response; setData reads only this field.
     */
    private var signInfor: SignInfor?=null
    private var signId: String?=null
    /**
     * Null until setData runs, "" when there are no attachments, and the first attachment path
     * only once the 100 ms delayed block has run, so a tap before then does nothing.
     */
    private var picPath: String? = null
    override fun provideContentViewId(): Int {
        return R.layout.activity_sign_detail_info
    }

    /**
     * findView has to run first, because each later step writes into the fields it sets.
     */
    override fun initViews() {
        findView()

        setTitle(R.string.offline_sign_in)
        // The cast gives null when the extra is missing, but an extra of another type throws
        // ClassCastException.
        signInfor = intent.getSerializableExtra("tab_message") as SignInfor?
        signId = intent.getStringExtra("id")
        // The avatar comes from the cached user, not from the record, and it is shown even while
        // the record is still loading.
        val iconUrl = cachedUser.thumbUrl
        if (!TextUtils.isEmpty(iconUrl)) {
            mIconIv?.loadImage(iconUrl)
            mIconIv?.setOnClickListener{
                // Opens the gallery on a one-item list at position 0, with download turned off.
                val intent = Intent(this@SignDetailInfoActivity, ImageGalleryActivity::class.java)
                intent.putExtra("INTENT_IMAGE_POS", 0)
                intent.putExtra("DownLoad", false)
                val path = ArrayList<String>()
                path.add(iconUrl ?: "")
                intent.putStringArrayListExtra("INTENT_IMAGE_TAG", path)
                startActivity(intent)
            }
        }
        mSanpshot?.setVisibility(View.GONE)
        // A record passed in the intent takes precedence, and the server is asked only when there
        // is none and the id is non-empty. With neither, the views keep their layout defaults.
        if (signInfor!=null) {
            setData()
        } else if (!signId.isNullOrEmpty()) {
            getDetailInfo(signId!!)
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

    private fun setData() {
        // A device language of "zh" picks the Chinese weekday name, and any other language picks
        // the English one. Both are appended after a space through changeDateType.
        val type = LanguageUtils.getSysLanguage(mContext).language
        if (type.equals("zh", ignoreCase = true)) {
            if (mDateTv != null) {
                mDateTv?.setText(DateChangeUtils.changeDateType(this,signInfor?.signDateStr," "+ DateChangeUtils.getWeek(signInfor?.signDateStr)?.name_cn))
            }
        } else {
            if (mDateTv != null) {
                mDateTv?.setText(DateChangeUtils.changeDateType(this,signInfor?.signDateStr," "+ DateChangeUtils.getWeek(signInfor?.signDateStr)?.name_en))
            }
        }
        // Falls back to the cached user's name only when showName is null; an empty showName is
        // shown as it is.
        mUserTv?.setText(if (signInfor?.showName != null) signInfor?.showName else cachedUser.name)
        mTimeTv?.setText(signInfor?.signTimeStr)
        mLocation?.setText(signInfor?.address)
        // Uses depName unless it is blank, and otherwise the nested dep's name.
        mShop?.setText(if (StringUtils.isBlank(signInfor?.depName)) signInfor?.dep?.name else signInfor?.depName)
        // An empty description shows sign_hint_none, and any other description is formatted into
        // sign_hint.
        mDescribe?.setText(if (TextUtils.isEmpty(signInfor?.describet)) getString(R.string.sign_hint_none) else String.format(getString(R.string.sign_hint), signInfor?.describet))
        // With attachments, a placeholder drawable appears at once and the real image follows 100
        // ms later on mHandler. When isFacepicture is 1, the snapshot is made invisible instead
        // and picPath is never set, so taps on it are ignored.
        if (!ListUtils.isEmpty(signInfor?.atts)) {
            mSanpshotPhoto?.setImageResource(R.drawable.sign_zhuapai)
            mHandler.postDelayed({
                if (signInfor!!.isFacepicture == 1) {
                    mSanpshotPhoto?.visibility = View.INVISIBLE
                } else {
                    // Only the first attachment is shown, even when there are several.
                    picPath = signInfor!!.atts[0].path
                    ImageLoader.loadRound(this@SignDetailInfoActivity, picPath, mSanpshotPhoto, 15, 0)
                }
            }, 100)
        } else {
            picPath = ""
        }

        // Any value other than 1 hides the face image and its row and shows the text view instead.
        if (signInfor?.isFacepicture==1){
           mfaceImg?.visibility=View.VISIBLE
            mfaceTv?.visibility=View.GONE

            mFaceLayout?.visibility =View.VISIBLE
            ImageLoader.loadRound(this@SignDetailInfoActivity, signInfor?.facePicture, mfaceImg, 15, R.drawable.nopicture)
        }else{
           mfaceImg?.visibility=View.GONE
            mfaceTv?.visibility=View.VISIBLE

            mFaceLayout?.visibility =View.GONE

        }
        
        // A null or empty picPath makes the tap a no-op.
        mSanpshotPhoto?.setOnClickListener {
            if (TextUtils.isEmpty(picPath)) {
                return@setOnClickListener
            }
            val intent = Intent(this@SignDetailInfoActivity, ImageGalleryActivity::class.java)
            intent.putExtra("INTENT_IMAGE_POS", 0)
            intent.putExtra("DownLoad", false)
            val path = ArrayList<String?>()
            path.add(picPath)
            intent.putStringArrayListExtra("INTENT_IMAGE_TAG", path)
            startActivity(intent)
        }
        mfaceImg?.setOnClickListener { IntentUtils.goToViewImage(this,null, signInfor?.facePicture, false)
        }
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
        mfaceImg=findViewById(R.id.img_sign_photo)
        mfaceTv=findViewById(R.id.tv_sign_photo)
        mFaceLayout = findViewById(R.id.ll_sign_face)

    }
    /**
     * Sends the id as a form body parameter. Only success is handled here, and it replaces
     * signInfor and fills the views with setData.
     */
    private fun getDetailInfo(id:String){
        val mParams = OkHttpRequestParams()
        mParams.addBodyParameter("id",id)
        OkHttpRequest.post("teldatro/attendance/sign/getSignDetailById", mParams,  object : OnResponseCallback2<SignInfor>(){
            override fun onSuccess(data: SignInfor?) {
                // super.onSuccess runs before the fields are touched, so the base callback's
                // behaviour comes first.
                super.onSuccess(data)
                signInfor = data
                setData()
            }
        })
    }
}
