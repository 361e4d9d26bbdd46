/*
 * Builds a form of custom fields for one person from dictionary entries the presenter loads,
 * checks them on submit and saves their data as JSON through the presenter. initViews asks the
 * presenter for the entries using mDepId and mPersonId, which getIntentData reads from the
 * launching bundle. getDictionarySuccess then makes one input, dialog or image view per entry and
 * adds it both to mLlContent and to mCustomViewList. An image field's tap leads through a
 * permission check, the chooser dialog, the camera or gallery, onActivityResult, compression and
 * an OSS upload whose URL goes into the field imageView points to. A successful save returns
 * RESULT_OK and closes the activity.
 */
package com.teldatro.librealproperty.ui.activity.personmanager

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.common.Constants
import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.iview.IRegisterThirdPartView
import com.teldatro.librealproperty.presenter.IRegisterThirdPartPresenter
import com.teldatro.librealproperty.wigets.custom.CustomDialogView
import com.teldatro.librealproperty.wigets.custom.CustomImageView
import com.teldatro.librealproperty.wigets.custom.CustomInputView
import com.teldatro.librealproperty.wigets.custom.RealPropertyCustom
import com.teldatro.model.realproperty.RealPropertyDictionaryModel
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
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.PhotoBitmapUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.UIUtils
import com.teldatro.widget.dialog.ListNoTitleDialog
import com.socks.library.KLog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RegisterThirdPartActivity : BaseMvpActivity<IRegisterThirdPartView, IRegisterThirdPartPresenter>(), IRegisterThirdPartView {

    private lateinit var mLlContent: LinearLayout
    private lateinit var mSubmit: TextView

    /**
     * Filled by getIntentData; Bundle.getInt gives 0 when the key is absent, and that 0 is then
     * sent to the presenter.
     */
    private var mPersonId: Int = 0
    private var mDepId: Int = 0

    /**
     * Holds every field view made in setCustomView, in dictionary order; submit reads both
     * validation state and data only from this list, so a view added to the layout but not here
     * would be neither checked nor saved.
     */
    private val mCustomViewList = ArrayList<RealPropertyCustom>()
    private lateinit var mPictureSelectionDialog: ListNoTitleDialog


    /**
     * The image field that the next upload result is written to; as lateinit it must be set by a
     * type-7 entry before any upload callback runs.
     */
    private lateinit var imageView: CustomImageView

    /**
     * Set when the camera option is picked; mImagePath is read back in onActivityResult to find
     * the captured photo, so it must still hold the value from that pick when the camera returns.
     */
    private var mImageFile: File? = null
    private var mImagePath: String? = null


    override fun provideContentViewId(): Int = R.layout.activity_register_third_part

    override fun createPresenter(): IRegisterThirdPartPresenter = IRegisterThirdPartPresenter()

    override fun initViews() {
        setTitle(R.string.str_register_third_part_person)
        mLlContent = findViewById(R.id.ll_content)
        mSubmit = findViewById(R.id.tv_submit)
        initDialog()

        // The result comes back in getDictionarySuccess or getDictionaryError; nothing is shown in
        // mLlContent until then.
        presenter.getDictionary(this,mDepId,mPersonId,-1)

        setSomeOnClickListeners(mSubmit)
    }

    override fun getIntentData(bundle: Bundle) {
        mPersonId = bundle.getInt("PERSON_ID")
        mDepId = bundle.getInt("DEP_ID")
    }

    override fun dealClickAction(v: View?) {
        if (v == mSubmit) {
            submit()
        }
    }

    /**
     * Fields whose conformityRule gives STATE_CODE 1 go into unFill, those giving 2 into
     * inputMode, names joined by "、"; for example empty fields A and B give "A、B". Missing fields
     * are reported before badly entered ones, and saving happens only when both builders stay
     * empty.
     */
    private fun submit() {
        val unFill = StringBuilder()
        val inputMode = StringBuilder()
        mCustomViewList.forEach {
            if (it.conformityRule().getInt("STATE_CODE") == 1) {
                // The separator is added only when a name is already present, so the text never
                // starts with one.
                if (!StringUtils.isEmpty(unFill.toString())) {
                    unFill.append("、")
                }
                unFill.append(it.conformityRule().getString("STATE_NAME"))
            } else if (it.conformityRule().getInt("STATE_CODE") == 2) {
                if (!StringUtils.isEmpty(inputMode.toString())) {
                    inputMode.append("、")
                }
                inputMode.append(it.conformityRule().getString("STATE_NAME"))


            }
        }

        when {
            !StringUtils.isEmpty(unFill.toString()) -> CommonUtils.showToast(this, getString(R.string.str_reception_desk_custom_info_null_tip, unFill.toString()))
            !StringUtils.isEmpty(inputMode.toString()) -> CommonUtils.showToast(this, getString(R.string.str_reception_desk_custom_info_error_tip, inputMode.toString()))
            else -> {
                // One getData result per view, in layout order, serialised as a JSON array; with
                // no fields the list is empty, nothing is sent and the activity stays open.
                val list = ArrayList<Any?>()
                mCustomViewList.forEach { list.add(it.getData())
                }

                if (!ListUtils.isEmpty(list)) {
                    presenter.saveDictionary(this, GsonUtils.toJson(list), -1,mPersonId.toString())
                }

            }
        }
    }

    /**
     * RESULT_OK lets the caller know the data was saved before this screen closes.
     */
    override fun saveDictionarySuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun saveDictionaryError() {
        ToastUtil.showToast(this, R.string.internet_request_fail)
    }

    override fun getDictionarySuccess(realPropertyDictionaryModel: List<RealPropertyDictionaryModel>) {

        setCustomView(realPropertyDictionaryModel)
    }

    /**
     * Without field definitions the form cannot be built, so the activity closes after the toast.
     */
    override fun getDictionaryError() {
        ToastUtil.showToast(this, R.string.internet_request_fail)
        finish()
    }

    /**
     * Entries whose attributeType matches no branch are skipped, so they are neither shown nor
     * submitted.
     */
    private fun setCustomView(realPropertyDictionaryModelList: List<RealPropertyDictionaryModel>) {
        realPropertyDictionaryModelList.forEach {
            // attribute type: 0, 1, 8 input; 2, 3, 4 dialog; 7 image
            when (it.attributeType) {
                0, 1, 8 -> {
                    val inputView = CustomInputView(this, it)
                    mCustomViewList.add(inputView)
                    mLlContent.addView(inputView.root)

                }
                2, 3, 4 -> {
                    val dialogView = CustomDialogView(this, it)
                    mCustomViewList.add(dialogView)
                    mLlContent.addView(dialogView.root)
                }
                // imageView is reassigned for each type-7 field. A tap points it at the tapped
                // field, so the upload result goes to that field.
                7 -> {
                    imageView = CustomImageView(this, it)
                    mCustomViewList.add(imageView)
                    mLlContent.addView(imageView.root)
                    imageView.setAddOrChangeListener(object : CustomImageView.AddOrChangeListener {
                        override fun click(view: CustomImageView) {
                            imageView = view
                            uploadImage()
                        }

                    })


                }

            }
        }
    }

    /**
     * The chooser opens only when CAMERA and both storage permissions are granted through
     * performCodeWithPermission; otherwise a snackbar on mLlContent says the permission is
     * missing.
     */
    private fun uploadImage() {
        performCodeWithPermission(getString(R.string.access_photos_albums_r_w_permissions), object : BaseActivity.PermissionCallback {
            override fun hasPermission() {
                mPictureSelectionDialog.showAtLocation()
            }

            override fun noPermission() {
                SnackbarUtils.showCommit(mLlContent, getString(R.string.no_permission_pictures_r_w))
            }
        },
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Dialog position 0 is the gallery and 1 the camera, matching the order items are added to
     * strList; reordering the list swaps which branch runs.
     */
    private fun initDialog() {
        val strList = ArrayList<String>()
        strList.add(getString(R.string.btn_pic_photo))
        strList.add(getString(R.string.btn_take_photo))
        mPictureSelectionDialog = ListNoTitleDialog(this, strList)
        mPictureSelectionDialog.setListDialogItemListener(object : ListNoTitleDialog.OnListDialogItemListener {
            override fun onItemClick(position: Int) {
                when (position) {
                    0 -> {
                        val innerIntent = Intent(Intent.ACTION_GET_CONTENT)
                        innerIntent.type = "image/*"
                        startActivityForResult(innerIntent, RESULT_ALBUM_CODE)
                    }
                    1 -> {
                        // The file name is the department id, the yyyyMMddHHmmss stamp and ".jpg";
                        // for department 12 it is "12" plus fourteen digits plus ".jpg". The stamp
                        // has second resolution, so two captures in the same second share a name.
                        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
                        val newMediaName = mDepId.toString() + timeStamp + ".jpg"
                        mImageFile = File(Constants.Path.IMAGE_CAHCE_DIR, newMediaName)
                        mImagePath = Constants.Path.IMAGE_CAHCE_DIR + newMediaName
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // The camera writes the full photo to this uri instead of returning it in
                        // the result intent, which is why the camera branch of onActivityResult
                        // ignores data.
                        val uri = FileUtil.getFileUri(mContext, mImageFile)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        startActivityForResult(intent, RESULT_PHOTOGRAPH_CODE)
                    }
                }
            }
        })
    }

    override fun addEvents() {

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The camera branch accepts any result except RESULT_CANCELED, while the gallery
            // branch needs RESULT_OK. Both fix the photo's rotation, turn it into a content uri,
            // resolve that back to a file path, compress it and upload the compressed file.
            RESULT_PHOTOGRAPH_CODE -> if (resultCode != Activity.RESULT_CANCELED) {
                val uri = FileUtil.getImageContentUri(mContext, File(PhotoBitmapUtils.amendRotatePhoto(mImagePath, mContext)))
                val compressionFile = BitmapUtils.getCompressionFile(getRealFilePathFromUri(mContext, uri!!))
                val imgPath = compressionFile!!.absolutePath
                uploadOss(imgPath)
            }
            RESULT_ALBUM_CODE -> if (resultCode == Activity.RESULT_OK) {
                // The gallery's uri is first turned into a path by UIUtils.getPath, since
                // amendRotatePhoto takes a path rather than a uri.
                val uri = FileUtil.getImageContentUri(mContext, File(PhotoBitmapUtils.amendRotatePhoto(UIUtils.getPath(mContext, data?.data),
                        mContext)))
                val compressionFile = BitmapUtils.getCompressionFile(getRealFilePathFromUri(mContext, uri!!))
                val imgPath = compressionFile!!.absolutePath
                uploadOss(imgPath)
            } else {
                KLog.d("取消选择")
            }
        }

        // super runs after the handling above for every request code, including ones this activity
        // does not use.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A null or file scheme yields the uri's own path; a content scheme queries the DATA column
     * and takes the first row when the column exists; any other scheme yields null. The cursor is
     * closed whether or not a row was read.
     */
    private fun getRealFilePathFromUri(context: Context, contentUri: Uri): String {
        var path: String? = null
        val scheme = contentUri.scheme
        path = when {
            scheme == null -> contentUri.path
            ContentResolver.SCHEME_FILE == scheme -> contentUri.path
            ContentResolver.SCHEME_CONTENT == scheme -> run {
                val cursor = context.contentResolver.query(contentUri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                        if (index > -1) {
                            path = cursor.getString(index)
                        }
                    }
                    cursor.close()
                }
                path
            }
            else -> null
        }
        // Kotlin's toString on a null String? gives the text "null", so callers always receive a
        // non-null String.
        return path.toString()
    }

    /**
     * A progress dialog stays up until either callback closes it. On success the "url" entry of
     * the bundle is written into whichever field imageView points to when the callback runs, so
     * tapping another image field mid-upload sends the URL there.
     */
    private fun uploadOss(imagePath: String) {
        startDialog(getString(R.string.upload_image_start))
        val ossService = OssCreateManager.getInstance().ossService
        // groupId is null when LoginUtils has no cached user, and is passed on as is.
        ossService.asyncPutImageCallback("BasicPhoto", imagePath, "shopweb-vip", LoginUtils.getCachedUser()?.groupId, object : UploadCallback {
            override fun onSuccess(state: String, bundle: Bundle?, index: Int) {
                closeDialog()
                val url = bundle!!.getString("url")
                imageView.updateUrl(url)
            }

            override fun onFail(state: String, reason: String) {
                closeDialog()
                CommonUtils.showToast(mContext, getString(R.string.error_please_again))
            }

            override fun getUpLoadState(state: String, bundle: Bundle?) {

            }
        })
    }

    companion object {
        /**
         * Request codes that let onActivityResult tell a camera return from a gallery return.
         */
        const val RESULT_PHOTOGRAPH_CODE = 1000
        const val RESULT_ALBUM_CODE = 2000
    }
}
