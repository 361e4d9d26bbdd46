/*
 * Builds an editing screen for a customer's custom profile fields and saves them through the
 * presenter. On start it reads the customer, group and entry mode from the launch bundle, then
 * asks the presenter for field definitions. The presenter calls back into getDictionaryListWeb,
 * which builds one input, dialog or image view per definition into mContentLl and mCustomViewList.
 * Saving validates every view, serializes their data to JSON and sends it with the customer's
 * personId and group id. Image fields open an album or camera picker; the resulting photo is
 * rotated, compressed and uploaded, and the returned URL goes to the image view that asked for it.
 */
package com.teldatro.member.reception.desk.activity

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.teldatro.common.Constants
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskDetailsInfoEditView
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskDetailsInfoEditPresenter
import com.teldatro.member.reception.desk.wedgit.ReceptionDeskModifyDialog
import com.teldatro.member.reception.desk.wedgit.custom.ReceptionDeskCustom
import com.teldatro.member.reception.desk.wedgit.custom.ReceptionDeskCustomBaseDialogView
import com.teldatro.member.reception.desk.wedgit.custom.ReceptionDeskCustomBaseInputView
import com.teldatro.member.reception.desk.wedgit.custom.ReceptionDeskImageView
import com.teldatro.model.membership.Customer
import com.teldatro.model.membership.CustomerInfoAndTagBean
import com.teldatro.model.membership.MemberReceptionUpdateRecord
import com.teldatro.oss.OssCreateManager
import com.teldatro.oss.OssService
import com.teldatro.oss.UploadCallback
import com.teldatro.utils.LoginUtils
import com.teldatro.ui.base.BaseActivity
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileUtil
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.PhotoBitmapUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.UIUtils
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.dialog.ListNoTitleDialog
import com.socks.library.KLog

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class MemberReceptionDeskDetailsInfoEditActivity : BaseMvpActivity<IMemberReceptionDeskDetailsInfoEditView, MemberReceptionDeskDetailsInfoEditPresenter>(), IMemberReceptionDeskDetailsInfoEditView {


    public lateinit var mHeadIv: ImageView
    public lateinit var mNameTv: TextView
    public lateinit var mModifyTv: TextView
    public lateinit var mContentLl: LinearLayout
    /**
     * Set in getIntentData before views are built; initViews and later callbacks dereference it
     * with !!, so they depend on that order.
     */
    private var mCustomer: Customer? = null
    private var mGroupId: Int = 0
    /**
     * Entry mode read from the bundle, 0 when absent. Only the value 1 is tested: it changes the
     * menu title, hides the modify-record button and sends a successful save on to the add-record
     * screen.
     */
    private var mFromWhere: Int = 0
    private var mModifyDialog: ReceptionDeskModifyDialog? = null
    private var mPictureSelectionDialog: ListNoTitleDialog? = null

    /**
     * Target of the camera capture, set when the camera option is picked and read back in
     * onActivityResult.
     */
    private var mImageFile: File? = null
    private var mImagePath: String? = null
    /**
     * Image view that most recently opened the photo picker; an upload's result URL is delivered
     * only to this view, so one pending upload at a time is assumed.
     */
    private var mClickImageView: ReceptionDeskImageView? = null

    /**
     * Holds the field views in the order the definitions arrived; submit validates and serializes
     * them in this same order.
     */
    private val mCustomViewList = arrayListOf<ReceptionDeskCustom>()

    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell a camera result
     * from an album result.
     */
    companion object {
        private val RESULT_PHOTOGRAPH_CODE = 1000
        private val RESULT_ALBUM_CODE = 2000
    }


    override fun createPresenter(): MemberReceptionDeskDetailsInfoEditPresenter {
        return MemberReceptionDeskDetailsInfoEditPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // A missing MEMBER_DATA entry throws here, while GROUP_ID and FROM_WHERE quietly default
        // to 0.
        val serializable = bundle.getSerializable("MEMBER_DATA") ?: throw NullPointerException("null cannot be cast to non-null type com.teldatro.model.membership.Customer")
        mCustomer = serializable as Customer
        mGroupId = bundle.getInt("GROUP_ID")
        mFromWhere = bundle.getInt("FROM_WHERE");
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_reception_desk_details_info_edit
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // Mode 1 labels the commit action as the next step, because saving then moves on to the
        // add-record screen.
        if (1 == mFromWhere) {
            menu.findItem(R.id.action_commit).setTitle(R.string.str_next_step)
        } else {
            menu.findItem(R.id.action_commit).setTitle(R.string.message_save)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        submit()

        return super.onOptionsItemSelected(item)
    }

    /**
     * Checks every field view's conformityRule: STATE_CODE 1 adds the field name to the
     * empty-field list and 2 adds it to the invalid-field list. Names are joined with "、", so
     * fields A and B both empty give "A、B". Empty fields are reported before invalid ones, and the
     * save request is sent only when neither list has a name.
     */
    private fun submit() {
        val sbNull = StringBuilder()
        val sbError = StringBuilder()

        for (item in mCustomViewList) {
            if (item.conformityRule().getInt("STATE_CODE") == 1) {
                if (!StringUtils.isEmpty(sbNull.toString())) {
                    sbNull.append("、")
                }
                sbNull.append(item.conformityRule().getString("STATE_NAME"))
            } else if (item.conformityRule().getInt("STATE_CODE") == 2) {
                if (!StringUtils.isEmpty(sbError.toString())) {
                    sbError.append("、")
                }
                sbError.append(item.conformityRule().getString("STATE_NAME"))
            }
        }

        if (!StringUtils.isEmpty(sbNull.toString())) {
            CommonUtils.showToast(mContext, getString(R.string.str_reception_desk_custom_info_null_tip, sbNull.toString()))
        } else if (!StringUtils.isEmpty(sbError.toString())) {
            CommonUtils.showToast(mContext, getString(R.string.str_reception_desk_custom_info_error_tip, sbError.toString()))
        } else {
            // Each view's getData result goes into one list in display order, and the list is sent
            // as a single JSON array string.
            val customInfos = arrayListOf<Any?>()
            for (item in mCustomViewList) {
                customInfos.add(item.getData())
            }

            // With no field views nothing is sent and no message is shown.
            if (!ListUtils.isEmpty(customInfos)) {
                presenter.addOrUpdateCustomer(this, mCustomer!!.personId, GsonUtils.toJson(customInfos), mGroupId)
            }
        }
    }

    override fun initViews() {
        mHeadIv = findViewById<View>(R.id.ay_reception_desk_details_info_edit_head_iv) as ImageView
        mNameTv = findViewById<View>(R.id.ay_reception_desk_details_info_edit_name_tv) as TextView
        mModifyTv = findViewById<View>(R.id.ay_reception_desk_details_info_edit_modify_tv) as TextView
        mContentLl = findViewById<View>(R.id.ay_reception_desk_details_info_edit_content_tv) as LinearLayout

        setTitle(getString(R.string.detail))
        // Loads the customer's face image into mHeadIv as a circle.
        GlideUtils.createCircle(mContext, mCustomer!!.faceUrl, mHeadIv)
        if (!StringUtils.isEmpty(mCustomer!!.name)) {
            mNameTv.text = mCustomer!!.name
        }
        mModifyDialog = ReceptionDeskModifyDialog(mContext)

        // The picker dialog must exist before the field request is made, because image views built
        // from its response call showPhotoDialog, which dereferences mPictureSelectionDialog.
        initDialog()

        // Asynchronous; the field views appear only when the presenter calls getDictionaryListWeb
        // or getDictionaryListWebError.
        presenter.getDictionaryListWeb(this, mCustomer!!.personId, mGroupId)

        //mFromWhere 为 1 时隐藏"修改记录"按钮
        if (1 == mFromWhere) {
            mModifyTv.visibility = View.GONE
        } else {
            mModifyTv.visibility = View.VISIBLE
        }

        // mModifyTv is the only view given this click handler, so dealClickAction can ignore which
        // view it receives.
        setSomeOnClickListeners(mModifyTv)
    }

    override fun dealClickAction(v: View) {
        startDialog(getString(R.string.waiting))
        // A wait dialog is shown first and closed by getUpdateRecord or getUpdateRecordError.
        presenter.getUpdateRecord(this, mCustomer!!.personId, -1)
    }

    /**
     * Expects a non-null list with at least one element; only the first element's dictionarys are
     * used. Types 0, 1, 8 and 9 become input views, types 2 through 6 become dialog views, and
     * type 7 becomes an image view; any other type is skipped and gets no view.
     */
    override fun getDictionaryListWeb(cusetomerCustomInfos: List<CustomerInfoAndTagBean>?) {
        for (item in cusetomerCustomInfos!![0].dictionarys) {
            when (item.attributeType) {
                0, 1 -> {
                    val view = ReceptionDeskCustomBaseInputView(mContext, item)
                    mCustomViewList.add(view)
                    mContentLl.addView(view.getRoot())
                }
                2 -> {
                    val view = ReceptionDeskCustomBaseDialogView(this, item)
                    mCustomViewList.add(view)
                    mContentLl.addView(view.getRoot())
                }
                3 -> {
                    val view = ReceptionDeskCustomBaseDialogView(this, item)
                    mCustomViewList.add(view)
                    mContentLl.addView(view.getRoot())
                }
                4 -> {
                    val view = ReceptionDeskCustomBaseDialogView(this, item)
                    mCustomViewList.add(view)
                    mContentLl.addView(view.getRoot())
                }
                //客户照片
                7 -> {
                    val view = ReceptionDeskImageView(this, item)
                    //点击后弹出选图/拍照对话框
                    view.setAddOrChangeListener(object : ReceptionDeskImageView.AddOrChangeListener {
                        override fun click(v: ReceptionDeskImageView) {
                            mClickImageView = v
                            showPhotoDialog()
                        }
                    })
                    mCustomViewList.add(view)
                    mContentLl.addView(view.getRoot())
                }
                8 -> {
                    val view = ReceptionDeskCustomBaseInputView(mContext, item)
                    mCustomViewList.add(view)
                    mContentLl.addView(view.getRoot())
                }
                9 -> {
                    val view = ReceptionDeskCustomBaseInputView(mContext, item)
                    mCustomViewList.add(view)
                    mContentLl.addView(view.getRoot())
                }
                5 -> {
                    val view = ReceptionDeskCustomBaseDialogView(this, item)
                    mCustomViewList.add(view)
                    mContentLl.addView(view.getRoot())
                }
                6 -> {
                    val view = ReceptionDeskCustomBaseDialogView(this, item)
                    mCustomViewList.add(view)
                    mContentLl.addView(view.getRoot())
                }
            }
        }
    }

    override fun getDictionaryListWebError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    /**
     * Called by the presenter after a successful save.
     */
    override fun addOrUpdateCustomer() {
        //mFromWhere 为 1 时带着参数进入接待记录界面,否则提示保存成功
        if (1 == mFromWhere) {
            val bundle = Bundle()
            bundle.putSerializable("MEMBER_DATA", mCustomer)
            // The next screen receives the same customer object plus its department name under
            // SHOP_OBJ.
            bundle.putString("SHOP_OBJ", mCustomer!!.depName)
            IntentUtils.readyGo(this, MemberReceptionDeskAddRecordActivity::class.java, bundle)
            this.finish()
        } else {
            closeDialog()
            CommonUtils.showToast(mContext, getString(R.string.success))
            // The keyboard is hidden before finishing, using the content layout's window token.
            hideKeyboard(mContentLl.windowToken)
            this.finish()
        }
    }

    /**
     * Does nothing when the token is null, meaning the view is not attached to a window.
     */
    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val systemService = getSystemService(Context.INPUT_METHOD_SERVICE)
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.inputmethod.InputMethodManager")
            val im = systemService as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun addOrUpdateCustomerError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.save_fail))
    }

    override fun getUpdateRecord(memberReceptionUpdateRecords: List<MemberReceptionUpdateRecord>?) {
        closeDialog()
        if (!ListUtils.isEmpty(memberReceptionUpdateRecords)) {
            // The dialog is filled only when at least one record came back; an empty or null list
            // shows a no-data toast.
            mModifyDialog!!.updateData(memberReceptionUpdateRecords)
            mModifyDialog!!.show()
        } else {
            CommonUtils.showToast(mContext, getString(R.string.no_data))
        }
    }

    override fun getUpdateRecordError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun addEvents() {}


    /**
     * Camera, read-storage and write-storage permissions are all requested together; the picker is
     * shown only when the permission callback reports success, otherwise a snackbar explains the
     * refusal.
     */
    private fun showPhotoDialog() {
        performCodeWithPermission(getString(R.string.access_photos_albums_r_w_permissions), object : BaseActivity.PermissionCallback {
            override fun hasPermission() {
                mPictureSelectionDialog!!.showAtLocation()
            }

            override fun noPermission() {
                SnackbarUtils.showCommit(mContentLl, getString(R.string.no_permission_pictures_r_w))
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * The list order sets the positions the listener handles: 0 is the album entry and 1 is the
     * camera entry.
     */
    private fun initDialog() {
        val list = ArrayList<String>()
        list.add(getString(R.string.btn_pic_photo))
        list.add(getString(R.string.btn_take_photo))
        mPictureSelectionDialog = ListNoTitleDialog(this, list)
        mPictureSelectionDialog!!.setListDialogItemListener { position ->
            when (position) {
                //相册
                0 -> {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    // Any image MIME type can be chosen; the returned content URI is converted to
                    // a file path in onActivityResult.
                    intent.type = "image/*"
                    startActivityForResult(intent, RESULT_ALBUM_CODE)
                }
                //拍照
                1 -> {
                    val currentTimeMillis = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
                    // The name is the integer department id followed by the 14-digit timestamp and
                    // ".jpg", so department 12 gives "12" plus the timestamp plus ".jpg".
                    val fileName = "" + mCustomer!!.depId.toInt() + currentTimeMillis + ".jpg"
                    mImageFile = File(Constants.Path.IMAGE_CAHCE_DIR, fileName)
                    // The path is formed by plain string concatenation, so it names the same file
                    // as mImageFile only when the directory constant ends in a separator.
                    mImagePath = Constants.Path.IMAGE_CAHCE_DIR + fileName
                    val intent = Intent("android.media.action.IMAGE_CAPTURE")
                    // The camera writes to this file through the URI from FileUtil.getFileUri
                    // rather than returning the image in the result intent, which is why the
                    // result handler reads mImagePath.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getFileUri(mContext, mImageFile!!))
                    startActivityForResult(intent, RESULT_PHOTOGRAPH_CODE)
                }
            }
        }
    }

    /**
     * Both branches follow the same pipeline: rotation correction, conversion to a media content
     * URI, resolution back to a real path, compression, then upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            //拍照
            RESULT_PHOTOGRAPH_CODE -> {
                // Only a result code of 0 counts as cancelled; any other code continues with the
                // file at mImagePath. This branch returns early, so super.onActivityResult is not
                // reached.
                if (resultCode == 0) {
                    KLog.d("取消拍照")
                    return
                } else {
                    val imgPath = PhotoBitmapUtils.amendRotatePhoto(mImagePath, mContext)

                    val photoUri = FileUtil.getImageContentUri(mContext, File(imgPath))

                    val photoFile = BitmapUtils.getCompressionFile(getRealFilePathFromUri(mContext, photoUri))

                    val headImgUploadFilePath = photoFile!!.absolutePath

                    uploadOss(headImgUploadFilePath)
                }
            }
            //相册
            RESULT_ALBUM_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The album intent carries the chosen image's URI in data; UIUtils.getPath
                    // turns it into a file path.
                    val photo = data!!.data
                    val imgPath = PhotoBitmapUtils.amendRotatePhoto(UIUtils.getPath(mContext, photo), mContext)
                    val photoUri = FileUtil.getImageContentUri(mContext, File(imgPath))
                    val photoFile = BitmapUtils.getCompressionFile(getRealFilePathFromUri(mContext, photoUri))

                    val headImgUploadFilePath = photoFile!!.absolutePath

                    uploadOss(headImgUploadFilePath)
                } else {
                    KLog.d("取消选择")
                }
            }
        }

        // Runs after the album branch and for unrelated request codes.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns null for a null URI. A URI with no scheme or a file scheme gives its path part; a
     * content URI is queried for the media DATA column of its first row. Any other scheme, an
     * empty cursor or a missing column also gives null.
     */
    private fun getRealFilePathFromUri(context: Context?, uri: Uri?): String? {
        var path: String? = null
        if (null == uri) {
            path = null
        } else {
            val scheme = uri.scheme
            if (null == scheme) {
                path = uri.path
            } else if (ContentResolver.SCHEME_FILE == scheme) {
                path = uri.path
            } else if (ContentResolver.SCHEME_CONTENT == scheme) {
                val cursor = context!!.contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                        if (index > -1) {
                            path = cursor.getString(index)
                        }
                    }
                    // The cursor is closed whether or not a row was found.
                    cursor.close()
                }
            }
        }
        return path
    }

    private fun uploadOss(imagePath: String) {
        // The progress dialog is closed in both onSuccess and onFail.
        startDialog("正在上传！")
        val instance = OssCreateManager.getInstance()
        // The group id comes from the cached login user and is passed as null when no user is
        // cached.
        instance.ossService.asyncPutImageCallback("BasicPhoto", imagePath, "shopweb-vip", LoginUtils.getCachedUser()?.groupId, object : UploadCallback {
            override fun onSuccess(url: String, bundle: Bundle?, position: Int) {
                closeDialog()
                // The stored URL is read from the bundle's "url" entry, not from the url
                // parameter.
                val value = bundle!!.getString("url")
                // When no image view has asked for a photo, the uploaded URL is not stored
                // anywhere.
                if (null != mClickImageView) {
                    mClickImageView!!.updateUrl(value)
                }
            }

            override fun onFail(objKey: String, msg: String) {
                closeDialog()
                CommonUtils.showToast(mContext, getString(R.string.error_please_again))
            }

            // Progress callbacks are received but ignored.
            override fun getUpLoadState(url: String, state: Bundle?) {

            }
        })
    }
}
