/*
 * Builds an edit form from a JSON list of dictionary entries, creating one widget per entry
 * according to its attributeType. On submit it checks every widget, reports empty or invalid
 * fields, and otherwise sends all widget values to the presenter as one JSON array. Image entries
 * check permissions and then open a gallery/camera chooser. The picked photo returns through
 * onActivityResult, where it is rotated, compressed and uploaded through OssService, and the
 * returned URL goes into the image widget last tapped. initViews reads the lateinit mList, so
 * getIntentData has to have run first; a successful save closes the page with RESULT_OK.
 */
package com.teldatro.librealproperty.ui.activity.mycustomer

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
import com.teldatro.librealproperty.iview.IEditBasicInfoView
import com.teldatro.librealproperty.presenter.IEditBasicInfoPresenter
import com.teldatro.librealproperty.wigets.custom.CustomDialogView
import com.teldatro.librealproperty.wigets.custom.CustomImageView
import com.teldatro.librealproperty.wigets.custom.CustomInputView
import com.teldatro.librealproperty.wigets.custom.RealPropertyCustom
import com.teldatro.model.realproperty.RealPropertyDictionaryListModel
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
import com.teldatro.utils.KeyboardUtils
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
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * 编辑基础信息页
 */
class EditBasicInfoActivity : BaseMvpActivity<IEditBasicInfoView, IEditBasicInfoPresenter>(), IEditBasicInfoView {

    private lateinit var mLlContent: LinearLayout
    private lateinit var mSubmit: TextView
    /**
     * Holds every widget built by setCustomView in display order; submit validates and collects
     * data only from this list, so a widget not added here is neither checked nor saved.
     */
    private val mCustomViewList: MutableList<RealPropertyCustom> = ArrayList();
    private lateinit var imageView: CustomImageView

    private lateinit var mList: List<RealPropertyDictionaryModel>
    /**
     * Text form of the PERSON_ID extra; it is passed to saveDictionary and used as the prefix of
     * camera file names.
     */
    private lateinit var mPersonId: String

    override fun provideContentViewId(): Int {
        return R.layout.activity_edit_basic_info
    }

    override fun createPresenter(): IEditBasicInfoPresenter {
        return IEditBasicInfoPresenter()
    }

    override fun initViews() {
        setTitle(R.string.edit_basic_info)
        mLlContent = findViewById(R.id.ll_content)
        mSubmit = findViewById(R.id.tv_submit)

        // initDialog runs before the image widgets are created, so the lateinit
        // mPictureSelectionDialog already exists when a tap reaches uploadImage.
        initDialog()
        setCustomView(mList)
        setSomeOnClickListeners(mSubmit)
    }

    /**
     * 设置key对应的view
     */
    private fun setCustomView(realPropertyDictionaryModelList: List<RealPropertyDictionaryModel>) {
        // An entry whose attributeType matches none of the cases below (for example 5 or 9) gets
        // no widget, so it is neither shown, validated nor submitted.
        for (realPropertyDictionaryModel in realPropertyDictionaryModelList) {
            when (realPropertyDictionaryModel.attributeType) {
                // 文本框
                0, 1, 8, 10, 14 -> {
                    val customInputView = CustomInputView(this, realPropertyDictionaryModel)
                    mCustomViewList.add(customInputView)
                    mLlContent.addView(customInputView.root)
                }
                // 下拉框
                2, 3, 4 -> {
                    val realPropertyCustomView = CustomDialogView(this, realPropertyDictionaryModel)
                    mCustomViewList.add(realPropertyCustomView)
                    mLlContent.addView(realPropertyCustomView.root)
                }
                // 图片选择
                7 -> {
                    // imageView is set to the type-7 entry that was tapped, and the upload
                    // result is written to that one.
                    imageView = CustomImageView(this, realPropertyDictionaryModel)
                    mCustomViewList.add(imageView)
                    mLlContent.addView(imageView.root)
                    imageView.setAddOrChangeListener(object : CustomImageView.AddOrChangeListener {
                        override fun click(imageView: CustomImageView) {
                            this@EditBasicInfoActivity.imageView = imageView
                            uploadImage()
                        }
                    })
                }
            }
        }
    }

    override fun addEvents() {

    }

    override fun getIntentData(argument: Bundle?) {
        // The extra is expected to hold a RealPropertyDictionaryListModel JSON object whose list
        // field supplies the form entries.
        val jsonStr = argument?.getString("CUSTOMER_BASIC_INFO")
        val realPropertyCustomListModel = GsonUtils.fromJson(jsonStr, RealPropertyDictionaryListModel::class.java)
        mList = realPropertyCustomListModel.list
        // getInt yields 0 for a missing key, and with a null argument the safe call gives null,
        // which toString turns into the text "null"; an extra of 42 becomes "42".
        mPersonId = argument?.getInt("PERSON_ID").toString()
    }

    override fun dealClickAction(v: View?) {
        if (v == mSubmit) {
            submit()
        }
    }

    /**
     * 提交
     */
    private fun submit() {
        val nullBuilder = StringBuilder()
        val errorBuilder = StringBuilder()
        for (custom in mCustomViewList) {
            // conformityRule is called again for each check and each name lookup. STATE_CODE 1
            // puts the name into the list shown with the _null_tip string, 2 into the list shown
            // with the _error_tip string, and any other code passes.
            if (custom.conformityRule().getInt("STATE_CODE") == 1) {
                // The separator goes only between names, so entries A and B give "A、B".
                if (!StringUtils.isEmpty(nullBuilder.toString())) {
                    nullBuilder.append("、")
                }
                nullBuilder.append(custom.conformityRule().getString("STATE_NAME"))
            } else if (custom.conformityRule().getInt("STATE_CODE") == 2) {
                if (!StringUtils.isEmpty(errorBuilder.toString())) {
                    errorBuilder.append("、")
                }
                errorBuilder.append(custom.conformityRule().getString("STATE_NAME"))
            }

        }

        // The empty-field message wins: the invalid-field message shows only when no field was
        // reported as empty, and either message stops the save.
        if (!StringUtils.isEmpty(nullBuilder.toString())) {
            CommonUtils.showToast(this, getString(R.string.str_reception_desk_custom_info_null_tip
                    , nullBuilder.toString()))
            return;
        }

        if (!StringUtils.isEmpty(errorBuilder.toString())) {
            CommonUtils.showToast(this, getString(R.string.str_reception_desk_custom_info_error_tip
                    , errorBuilder.toString()))
            return;
        }

        // One getData result per widget, in display order, serialized together as a single JSON
        // array.
        val dictionaryList = ArrayList<Any?>()
        for (realPropertyCustomView in mCustomViewList) {
            dictionaryList.add(realPropertyCustomView.getData())
        }

        // The list is empty only when no widget was built; then nothing is sent and the page stays
        // open.
        if (!ListUtils.isEmpty(dictionaryList)) {
            presenter.saveDictionary(this, GsonUtils.toJson(dictionaryList), 1, mPersonId)
        }
    }

    /**
     * 选择添加方式对话框
     */
    private lateinit var mPictureSelectionDialog: ListNoTitleDialog

    private fun uploadImage() {
        // All three permissions are requested together; the chooser opens only through
        // hasPermission, and otherwise a snackbar is shown on the content layout.
        performCodeWithPermission(getString(R.string.access_photos_albums_r_w_permissions), object : BaseActivity.PermissionCallback {
            override fun hasPermission() {
                mPictureSelectionDialog.showAtLocation()
            }

            override fun noPermission() {
                SnackbarUtils.showCommit(mLlContent, getString(R.string.no_permission_pictures_r_w))
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * 初始化打开图库和拍照的对话框
     */
    private fun initDialog() {
        // The menu order sets the positions handled below: 0 opens the gallery, 1 the camera.
        val menuInfoList = ArrayList<String>()
        menuInfoList.add(getString(R.string.btn_pic_photo))
        menuInfoList.add(getString(R.string.btn_take_photo))
        mPictureSelectionDialog = ListNoTitleDialog(this, menuInfoList)
        mPictureSelectionDialog.setListDialogItemListener(object : ListNoTitleDialog.OnListDialogItemListener {
            override fun onItemClick(pos: Int) {
                when (pos) {
                // 手机相册
                    0 -> {
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "image/*"
                        startActivityForResult(intent, 2000)
                    }
                // 拍摄照片
                    1 -> {
                        // The name is mPersonId followed by a 14-digit timestamp and ".jpg".
                        // mImageFile joins directory and name with a separator, while mImagePath
                        // concatenates them directly, so the two name the same file only if
                        // IMAGE_CAHCE_DIR ends with a separator.
                        val formatter = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                        val date = Date()
                        val imageName = mPersonId + formatter.format(date) + ".jpg"
                        mImageFile = File(Constants.Path.IMAGE_CAHCE_DIR, imageName)
                        mImagePath = Constants.Path.IMAGE_CAHCE_DIR + imageName
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // With EXTRA_OUTPUT the camera writes into this file, so the result
                        // handler reads the stored mImagePath rather than the returned intent.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getFileUri(mContext, mImageFile))
                        startActivityForResult(intent, 1000)
                    }
                }
            }
        });
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
        // 拍摄照片回调
            1000 -> if (resultCode != Activity.RESULT_CANCELED) {
                // 纠正照片角度
                val file = File(PhotoBitmapUtils.amendRotatePhoto(mImagePath, mContext))
                val originalImgUri = FileUtil.getImageContentUri(mContext, file)
                val originalImgPath = getRealFilePathFromUri(mContext, originalImgUri)
                val dstFile = BitmapUtils.getCompressionFile(originalImgPath)
                uploadOss(dstFile!!.absolutePath)
            }
        // 系统图库回调
            2000 -> if (resultCode == Activity.RESULT_OK) {
                // The gallery Uri is first turned into a file path so it can go through the same
                // rotate, resolve and compress steps as a camera photo.
                val rotateFile = File(PhotoBitmapUtils.amendRotatePhoto(UIUtils.getPath(mContext, intent?.data), mContext))
                val rotateFileImgUri = FileUtil.getImageContentUri(mContext, rotateFile)
                val rotateFileImgPath = getRealFilePathFromUri(mContext, rotateFileImgUri)
                val dstFile = BitmapUtils.getCompressionFile(rotateFileImgPath)
                uploadOss(dstFile!!.absolutePath)
            } else {
                // Only a cancelled gallery pick is logged; a cancelled camera shot does nothing.
                KLog.d("取消选择", *arrayOf<Any>())
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Null and file schemes use the Uri path directly, and content Uris use the DATA column of the
     * first query row. Any other scheme, an empty cursor or a missing column leaves realPath null,
     * so the method returns the text "null".
     */
    private fun getRealFilePathFromUri(context: Context, uri: Uri): String {
        var realPath: String? = null
        val scheme = uri.scheme
        if (scheme == null) {
            realPath = uri.path
        } else if (ContentResolver.SCHEME_FILE == scheme) {
            realPath = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val cursor = context.contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index > -1) {
                        realPath = cursor.getString(index)
                    }
                }
                cursor.close()
            }
        }
        return realPath.toString()
    }

    private var mImagePath: String? = null
    private var mImageFile: File? = null

    /**
     * 异步上传图片
     */
    private fun uploadOss(filePath: String) {
        // The progress dialog stays up until onSuccess or onFail closes it; getUpLoadState ignores
        // intermediate states.
        startDialog(getString(R.string.upload_image_start))
        val ossService = OssCreateManager.getInstance().ossService
        ossService.asyncPutImageCallback("BasicPhoto", filePath, "shopweb-vip", LoginUtils.getCachedUser()?.groupId, object : UploadCallback {
            override fun getUpLoadState(state: String, bundle: Bundle?) {

            }

            override fun onSuccess(state: String, bundle: Bundle?, flag: Int) {
                closeDialog()
                // 返回服务器路径
                val imagePath = bundle!!.getString("url")
                // The server URL goes to imageView, which the tap listener set to the widget that
                // started this upload.
                imageView.updateUrl(imagePath)
            }

            override fun onFail(state: String, reason: String) {
                closeDialog()
                CommonUtils.showToast(mContext, getString(R.string.error_please_again))
            }
        })
    }

    override fun saveDictionarySuccess() {
        // The soft keyboard is closed before finishing if it is showing; RESULT_OK tells the
        // caller the data was saved.
        if (KeyboardUtils.isSoftShowing(this)) KeyboardUtils.toggleInputMethods(this)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun saveDictionaryError() {
        // The page stays open with the entered values, so the user can submit again.
        ToastUtil.showToast(this, getString(R.string.str_edit_info_fail))
    }


}
