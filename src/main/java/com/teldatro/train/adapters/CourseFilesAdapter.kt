/*
 * Binds one RecyclerView list that mixes three kinds of course items: RecordInfo records, attached
 * FileBean files that can be downloaded, opened or deleted, and ExamModel.ContentBean exams.
 * getItemViewType maps each item's emptyImp() tag to a view type, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder dispatches on the holder's class to that
 * holder's bind method. Each bind reads its item from the base adapter's mList by position and
 * passes clicks back through OnCourseFileClickCallback; exam clicks open a web view instead. The
 * file rows share the directory in Constants.Path.DOWNLOAD_FILE: whether a file exists there
 * decides which controls show, and fileDownLoad writes into that directory once storage permission
 * is granted.
 */
package com.teldatro.train.adapters

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.jakewharton.rxbinding2.view.RxView
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.train.CurLiveInfo
import com.teldatro.model.train.ExamModel
import com.teldatro.model.train.RecordInfo
import com.teldatro.model.ungroup.EmptyInterface
import com.teldatro.model.ungroup.FileBean
import com.teldatro.train.R
import com.teldatro.train.utils.Utils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The callback may be null. The video, mp3 and file-open clicks all call it with ?., so with no
 * callback they do nothing, while download, delete and exam clicks still work because they do not
 * use it.
 */
class CourseFilesAdapter(activity: Activity, private val onCourseFileClickCallback: OnCourseFileClickCallback?) :
        BaseRecyclerViewAdapter<EmptyInterface>(activity) {

    /**
     * Only an exact TYPE_TENCHVIDEO tag gives TYPE_TX, and only an exact TYPE_CUSTOM_FILE tag
     * gives TYPE_MY. Any other tag, including a null item or a null tag, falls through to
     * TYPE_EXAM, so bindExam will cast that item to ExamModel.ContentBean.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            TYPE_TENCHVIDEO == mList[position]?.emptyImp() -> {
                TYPE_TX
            }
            TYPE_CUSTOM_FILE == (mList[position]?.emptyImp() ?: "") -> {
                TYPE_MY
            }
            else -> {
                TYPE_EXAM
            }
        }
    }

    /**
     * TYPE_TX uses item_coursefiles, TYPE_MY uses item_download_manager_new and TYPE_EXAM uses
     * item_course_exam. The view inflated first is returned only when viewType matches none of the
     * three.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_coursefiles, parent, false)
        when (viewType) {
            TYPE_TX -> {
                val view1 = LayoutInflater.from(parent.context).inflate(R.layout.item_coursefiles, parent, false)
                return CourseFileTXViewHolder(view1)
            }
            TYPE_MY -> {
                val holder = LayoutInflater.from(parent.context).inflate(R.layout.item_download_manager_new, parent, false)
                return CourseFileViewHolder(holder)
            }
            TYPE_EXAM -> {
                val view1 = LayoutInflater.from(parent.context).inflate(R.layout.item_course_exam, parent, false)
                return ExamViewHolder(view1)
            }
        }
        return CourseFileTXViewHolder(view)
    }


    /**
     * Dispatch goes by the holder's runtime class, so the item at position must be the type that
     * holder's bind method casts to; a mismatch throws ClassCastException inside the bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseFileTXViewHolder) {
            holder.bindVideo(position)
        } else if (holder is CourseFileViewHolder) {
            holder.bindOther(position)
        } else if (holder is ExamViewHolder) {
            holder.bindExam(position)
        }
    }

    /**
     * Holds the views of an item_coursefiles row for a RecordInfo item. The views are looked up
     * once at construction and reused each time the holder is rebound.
     */
    inner class CourseFileTXViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgIcon: ImageView = itemView.findViewById(R.id.iv_coursefile_type) as ImageView
        var tvTime: TextView
        var tvDuration: TextView
        var tvName: TextView
        var tvBfz: TextView
        var tvCourseStatus: TextView
        var rootView: View = itemView.findViewById(R.id.item_download_rootview)


        init {
            tvTime = itemView.findViewById(R.id.tv_coursefile_time) as TextView
            tvDuration = itemView.findViewById(R.id.tv_coursefile_duration) as TextView
            tvName = itemView.findViewById(R.id.tv_coursefile_name) as TextView
            tvBfz = itemView.findViewById(R.id.tv_coursefile_bfz) as TextView
            tvCourseStatus = itemView.findViewById(R.id.tv_course_status) as TextView
        }


        /**
         * The creation time has every T replaced by two spaces, and only its first ten characters
         * are shown, so a value of the form yyyy-MM-ddTHH:mm:ss is displayed as yyyy-MM-dd. An
         * empty time leaves the previous text in place.
         */
        fun bindVideo(position: Int) {
            val recordInfo = getItem(position) as RecordInfo
            val createTime = recordInfo.getStrCreateTime()
            val createTimeStr = createTime.replace("T", "  ")
            if (!TextUtils.isEmpty(createTimeStr))
                tvTime.text = createTimeStr.substring(0, 10)
            //进度
            when (recordInfo.getIsFinish()) {
                // Status codes 0, 1 and 2 each set their own label, text color and background. Any
                // other value changes nothing, so a recycled view keeps whatever status it showed
                // last.
                0 -> {
                    tvCourseStatus.text = mActivity.getString(R.string.str_to_learn)
                    tvCourseStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
                    tvCourseStatus.setBackgroundResource(R.drawable.bg_radius_3_0fff9900)
                }
                1 -> {
                    tvCourseStatus.text = mActivity.getString(R.string.str_already_learn)
                    tvCourseStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ffb2b2b2))
                    tvCourseStatus.setBackgroundResource(R.drawable.bg_radius_3_1ab2b2b2)
                }
                2 -> {
                    tvCourseStatus.text = mActivity.getString(R.string.str_learning)
                    tvCourseStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_208BEE))
                    tvCourseStatus.setBackgroundResource(R.drawable.bg_radius_3_0f208bee)
                }
                else -> {
                }
            }
            // getStrDuring() is parsed as a whole number of seconds and formatted by
            // DateChangeUtils.secToTime.
            tvDuration.text = DateChangeUtils.secToTime(recordInfo.getStrDuring().toInt())
            tvName.text = recordInfo.getStrName()
            //播放中
            if (CurLiveInfo.getRecordInfo() != null && CurLiveInfo.getRecordInfo().getStrFileId() != null) {
                if (CurLiveInfo.getRecordInfo().getStrFileId() == (mList[position] as RecordInfo).getStrFileId()) {
                    tvBfz.visibility = View.VISIBLE
                    tvName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
                } else {
                    tvBfz.visibility = View.GONE
                    tvName.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                }
            }

            // Only the first click in each two-second window reaches the callback. The callback
            // receives the position captured at bind time, not adapterPosition.
            RxView.clicks(rootView).throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe {
                        onCourseFileClickCallback?.onClickTxVideo(position)
                    }

            // The icon is chosen from the category string that Utils.fileTypeOther returns for the
            // record name. Any category not listed here gets the generic file icon.
            when (Utils.fileTypeOther(recordInfo.getStrName())) {
                "pdf" -> {
                    imgIcon.setImageResource(R.drawable.pdf)
                }
                "doc" -> {
                    imgIcon.setImageResource(R.drawable.doc)
                }
                "excel" -> {
                    imgIcon.setImageResource(R.drawable.excel)
                }
                "ppt" -> {
                    imgIcon.setImageResource(R.drawable.ppt)
                }
                "zip" -> {
                    imgIcon.setImageResource(R.drawable.zip)
                }
                "mp3" -> {
                    imgIcon.setImageResource(R.drawable.mp3)
                }
                "jpg" -> {
                    imgIcon.setImageResource(R.drawable.photoico)
                }
                "mp4" -> {
                    imgIcon.setImageResource(R.drawable.video_mp4)
                }
                else -> {
                    imgIcon.setImageResource(R.drawable.file_icon_other)
                }
            }
        }

    }

    /**
     * Holds the views of an item_download_manager_new row for a FileBean. bindOther and
     * fileDownLoad's listener both toggle the download button, delete link, progress bar and
     * percentage text.
     */
    inner class CourseFileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: ImageView = itemView.findViewById(R.id.icon) as ImageView
        var name: TextView = itemView.findViewById(R.id.name) as TextView
        var downloadSize: TextView = itemView.findViewById(R.id.downloadSize) as TextView
        var netSpeed: TextView = itemView.findViewById(R.id.netSpeed) as TextView
        var pbProgress: ProgressBar = itemView.findViewById(R.id.pbProgress) as ProgressBar
        var ivDownload: ImageView = itemView.findViewById(R.id.iv_download) as ImageView
        var tvDelete: TextView = itemView.findViewById(R.id.tv_delete) as TextView
        var rootView: MaterialCardView = itemView.findViewById(R.id.item_download_rootview) as MaterialCardView
        var attachTimeTv: TextView = itemView.findViewById(R.id.tv_train_attach_time) as TextView
        var tvFileCourseStatus: TextView = itemView.findViewById(R.id.tv_course_status) as TextView


        fun bindOther(position: Int) {
            val fileBean = getItem(position) as FileBean
            name.text = fileBean.getName()
            // formatString's result is cut to its first ten characters and its dots become dashes,
            // so yyyy.MM.dd becomes yyyy-MM-dd. A null result sets the text to null.
            attachTimeTv.text = StringUtils.formatString(fileBean.getCreateTime())?.substring(0, 10)?.replace(".", "-")
            when (Utils.fileTypeOther(fileBean.getName())) {
                "pdf" -> icon.setImageResource(R.drawable.pdf)
                "doc" -> icon.setImageResource(R.drawable.doc)
                "excel" -> icon.setImageResource(R.drawable.excel)
                "ppt" -> icon.setImageResource(R.drawable.ppt)
                "zip" -> icon.setImageResource(R.drawable.zip)
                "mp3" -> {
                    icon.setImageResource(R.drawable.mp3)
                }
                "jpg" -> icon.setImageResource(R.drawable.photoico)
                "mp4" -> icon.setImageResource(R.drawable.video_mp4)
                else -> icon.setImageResource(R.drawable.file_icon_other)
            }
            //进度
            when (fileBean.getIsFinish()) {
                0 -> {
                    tvFileCourseStatus.text = mActivity.getString(R.string.str_to_learn)
                    tvFileCourseStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
                    tvFileCourseStatus.setBackgroundResource(R.drawable.bg_radius_3_0fff9900)
                }
                1 -> {
                    tvFileCourseStatus.text = mActivity.getString(R.string.str_already_learn)
                    tvFileCourseStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ffb2b2b2))
                    tvFileCourseStatus.setBackgroundResource(R.drawable.bg_radius_3_1ab2b2b2)
                }
                2 -> {
                    tvFileCourseStatus.text = mActivity.getString(R.string.str_learning)
                    tvFileCourseStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_208BEE))
                    tvFileCourseStatus.setBackgroundResource(R.drawable.bg_radius_3_0f208bee)
                }
                else -> {
                }
            }

            // mp3 files are not downloaded in this list. All download controls are hidden and a
            // tap goes to onClickMp3. Every other category gets the download, open and delete
            // controls.
            when (Utils.fileTypeOther(fileBean.getName())) {
                "mp3" -> {
                    downloadSize.visibility = View.GONE
                    pbProgress.visibility = View.INVISIBLE
                    netSpeed.visibility = View.GONE
                    ivDownload.visibility = View.GONE
                    tvDelete.visibility = View.GONE
                    //播放中
                    if (CurLiveInfo.getRecordInfo() != null && CurLiveInfo.getRecordInfo().getStrFileId() != null) {
                        // The current record's file id is a string, so the FileBean id is
                        // converted with toString() before the comparison.
                        if (CurLiveInfo.getRecordInfo().getStrFileId() == (mList[position] as FileBean).getId().toString()) {
                            name.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
                        } else {
                            name.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                        }
                    }

                    RxView.clicks(rootView).throttleFirst(2, TimeUnit.SECONDS)
                            .subscribe {
                                onCourseFileClickCallback?.onClickMp3(position)
                            }
                }
                else -> {
                    // The local path is the download directory followed by the file name exactly
                    // as given. Two items with the same name therefore share one local file and
                    // one downloaded state.
                    val fileName = Constants.Path.DOWNLOAD_FILE + fileBean.getName()
                    val file = File(fileName)
                    ivDownload.visibility = View.VISIBLE
                    downloadSize.visibility = View.VISIBLE
                    name.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                    // The bar runs from 0 to 10000 so it can show hundredths of a percent; a
                    // progress of 5234 means 52.34%.
                    pbProgress.max = 10000
                    // Whether the file exists on disk at bind time is the only download state
                    // kept. A missing file shows the download button and a present file shows the
                    // delete link. An in-flight download is not recorded, so a rebind shows the
                    // idle state until the next progress callback.
                    if (!file.exists()) {
                        ivDownload.visibility = View.VISIBLE
                        tvDelete.visibility = View.GONE
                        netSpeed.visibility = View.GONE
                        pbProgress.visibility = View.INVISIBLE
                        pbProgress.progress = 0
                    } else {
                        ivDownload.visibility = View.GONE
                        tvDelete.visibility = View.VISIBLE
                        netSpeed.visibility = View.GONE
                        pbProgress.visibility = View.INVISIBLE
                    }
                    // Existence is checked again at tap time, so a file deleted after binding
                    // opens nothing. The category is taken from the full path here. pdf, doc, ppt,
                    // txt and excel go to onOpenFileX5, jpg goes to onOpenImage, and any other
                    // category, including zip and mp4, does nothing.
                    rootView.setOnClickListener {
                        if (!file.exists()) {
                            return@setOnClickListener
                        }
                        when (Utils.fileTypeOther(fileName)) {
                            "pdf", "doc", "ppt", "txt", "excel" ->
                                onCourseFileClickCallback?.onOpenFileX5(position, fileName)
                            "jpg" ->
                                onCourseFileClickCallback?.onOpenImage(position, fileName)
                        }
                    }

                    ivDownload.setOnClickListener {
                        fileDownLoad(fileBean, position)
                    }
                    // Deletion asks for confirmation first. The positive button removes the local
                    // file and rebinds the row, which then finds the file missing and shows the
                    // download button again.
                    tvDelete.setOnClickListener {
                        CommonUtils.showAlert(mActivity, mActivity.getString(R.string.delete_prompt), mActivity.getString(R.string.delete), mActivity.getString(R.string.commit), mActivity.getString(R.string.cancel), DialogInterface.OnClickListener { _, _ ->
                            file.delete()
                            notifyItemChanged(position)
                        }, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    }
                }
            }


        }

        /**
         * Requests both storage permissions through PermissionUtil, with a rationale dialog built
         * from three string resources. Only on success does it start a FileDownloader task that
         * saves the file's getPath() URL to the same local path that bindOther checks. On refusal
         * it stores the PermissionEntity as JSON in the TELDATRO_APP.prefs preferences, keyed by
         * its permission type.
         */
        fun fileDownLoad(fileModel: FileBean, position: Int) {
            val storageName = mActivity.getString(R.string.request_access)
            val storagePermission = mActivity.getString(R.string.access_storage_name)
            val reason = mActivity.getString(R.string.request_access_training_storage_reason)
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(mActivity, storageName, reason, storagePermission, "STORAGE", object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    //下载
                    FileDownloader.setup(mActivity)
                    FileDownloader.getImpl().create(fileModel.getPath())
                            .setPath(Constants.Path.DOWNLOAD_FILE + fileModel.getName())
                            .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                            .setListener(object : FileDownloadListener() {

                                protected override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                                }

                                protected override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                                    // The holder may be recycled for another row while the
                                    // download runs. Comparing adapterPosition with the position
                                    // captured when the download started keeps progress from being
                                    // drawn on an unrelated item.
                                    if (adapterPosition != position) {
                                        return
                                    }
                                    ivDownload.visibility = View.GONE
                                    netSpeed.visibility = View.VISIBLE
                                    tvDelete.visibility = View.GONE
                                    // The text and the bar use the same ratio. For example,
                                    // 2,500,000 of 10,000,000 bytes shows 25% in the text and sets
                                    // the bar to 2500 out of 10000.
                                    val processStr = mActivity.getString(R.string.downloading) + " " + (soFarBytes / totalBytes.toFloat() * 100).toInt() + "%"
                                    netSpeed.text = processStr
                                    pbProgress.visibility = View.VISIBLE
                                    pbProgress.progress = (soFarBytes / totalBytes.toFloat() * 10000).toInt()
                                }

                                protected override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                                }

                                // Updates the views directly if the holder still shows this row,
                                // then notifyItemChanged rebinds the row so bindOther finds the
                                // new file and shows the delete link.
                                protected override fun completed(task: BaseDownloadTask) {
                                    if (adapterPosition == position) {
                                        ivDownload.visibility = View.GONE
                                        netSpeed.visibility = View.GONE
                                        tvDelete.visibility = View.VISIBLE
                                    }
                                    Toast.makeText(mActivity, mActivity.getString(R.string.downloadsucc), Toast.LENGTH_SHORT).show()
                                    notifyItemChanged(position)
                                }

                                // Shows the failure toast, restores the download button if the
                                // holder still shows this row, and rebinds the row so it reflects
                                // whatever is on disk.
                                protected override fun error(task: BaseDownloadTask, e: Throwable) {
                                    Toast.makeText(mActivity, mActivity.getString(R.string.downloadfail), Toast.LENGTH_SHORT).show()
                                    if (adapterPosition == position) {
                                        ivDownload.visibility = View.VISIBLE
                                        tvDelete.visibility = View.GONE
                                        netSpeed.visibility = View.GONE
                                    }
                                    notifyItemChanged(position)
                                }

                                protected override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {}

                                protected override fun blockComplete(task: BaseDownloadTask) {}

                                protected override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {

                                }

                                protected override fun warn(task: BaseDownloadTask) {
                                }
                            })
                            .start()
                }

                // The entity is saved for every refusal. A permissionStatus of 1 additionally
                // shows a toast saying storage is unavailable.
                override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                    val permissionId = permissionEntity?.permissionType
                    val permissionJson = JsonUtil.objectToJson(permissionEntity)
                    SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")?.setParam(mActivity, permissionId, permissionJson)
                    if (permissionEntity != null && 1 == permissionEntity.permissionStatus) {
                        CommonUtils.showToast(mActivity, mActivity.getString(R.string.no_storage_info))
                    }
                }

                override fun permissionRequestCancel() {
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    }

    /**
     * Shows an ExamModel.ContentBean row: a title, a lock icon, and either a score or a status
     * tag, chosen from getIsLock and getUserStatus.
     */
    inner class ExamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvExaminationTitle: TextView = itemView.findViewById(R.id.tv_examination_title) as TextView
        var ivExamLock: ImageView = itemView.findViewById(R.id.iv_exam_lock) as ImageView
        var tvToExamTag: TextView = itemView.findViewById(R.id.tv_to_exam_tag) as TextView
        var tvExaminationScore: TextView = itemView.findViewById(R.id.tv_examination_score) as TextView

        fun bindExam(position: Int) {
            val item = mList[position] as ExamModel.ContentBean
            // A blank paper name is replaced by the flow_none string.
            tvExaminationTitle.text = if (StringUtils.isBlank(item.getPaperName())) mActivity.getString(R.string.flow_none) else item.getPaperName()

            // An unlocked exam (isLock 0) hides the lock and then picks by user status. Status 3
            // shows the examination_waiting tag, status 5 shows the examination_read_waiting tag,
            // and any other status, null included, shows the score in green.
            if (item.getIsLock() != null && item.getIsLock() == 0) {
                ivExamLock.visibility = View.GONE
                when {
                    item.getUserStatus() == null || item.getUserStatus() != 3 -> {
                        when {
                            item.getUserStatus() == null || item.getUserStatus() != 5 -> {
                                tvToExamTag.visibility = View.GONE
                                tvExaminationScore.visibility = View.VISIBLE
                                tvExaminationScore.setTextColor(mActivity.resources.getColor(R.color.message_viridity_green))
                                // toInt() truncates the score, so 87.6 is shown as 87 followed by
                                // the store_home_score text.
                                tvExaminationScore.text = item.getScore().toInt().toString() + mActivity.getString(R.string.store_home_score)
                            }
                            else -> {
                                tvToExamTag.visibility = View.VISIBLE
                                tvExaminationScore.visibility = View.GONE
                                tvToExamTag.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
                                tvToExamTag.text = mActivity.getString(R.string.examination_read_waiting)
                            }
                        }

                    }
                    else -> {
                        tvToExamTag.visibility = View.VISIBLE
                        tvExaminationScore.visibility = View.GONE
                        tvToExamTag.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
                        tvToExamTag.text = mActivity.getString(R.string.examination_waiting)
                    }
                }
            } else {
                // Only isLock 1 shows the lock icon. A null or other value shows no tag, score
                // or icon.
                tvToExamTag.visibility = View.GONE
                tvExaminationScore.visibility = View.GONE
                ivExamLock.visibility = View.GONE
                if (item.getIsLock() != null && item.getIsLock() == 1) {
                    ivExamLock.visibility = View.VISIBLE
                    ivExamLock.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_course_lock_close))
                }
            }

            // The listener is replaced on each bind. Taps that CommonUtils.isFastRepeatClick
            // reports within 600 ms are ignored. Any exam whose isLock is not 0 only shows the
            // unlock toast.
            itemView.setOnClickListener {
                //防止点击连续点击
                if (CommonUtils.isFastRepeatClick(600)) {
                    return@setOnClickListener
                }
                if (item.getIsLock() == null || item.getIsLock() != 0) {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_please_unlock))
                    return@setOnClickListener
                }

                when {
                    // User status 3 opens the web view with 2011 and "3", and status 4 opens it
                    // with 2023 and "4". Every other status, including null and the 5 that shows a
                    // tag above, opens it with 2011 and an empty string.
                    item.getUserStatus() == null || item.getUserStatus() != 3 ->
                        when {
                            item.getUserStatus() == null || item.getUserStatus() != 4 ->
                                WebViewIntentUtils.startNewWebView(2011, "", item.getId())
                            else ->
                                WebViewIntentUtils.startNewWebView(2023, "4", item.getId())
                        }
                    else ->
                        WebViewIntentUtils.startNewWebView(2011, "3", item.getId())
                }
            }
        }
    }

    /**
     * Implemented by the host screen. Every position passed is the position captured at bind time,
     * and the two open methods receive the local download path built in bindOther.
     */
    interface OnCourseFileClickCallback {
        fun onOpenFileX5(position: Int, localFilePath: String)

        fun onOpenImage(position: Int, localFilePath: String)

        fun onClickMp3(position: Int)

        fun onClickTxVideo(position: Int)
    }

    companion object {

        /**
         * These two tags are compared with each item's emptyImp() in getItemViewType. TYPE_TX,
         * TYPE_MY and TYPE_EXAM are the view-type ints that getItemViewType returns and
         * onCreateViewHolder switches on.
         */
        const val TYPE_CUSTOM_FILE = "TYPE_CUSTOM_FILE"
        const val TYPE_TENCHVIDEO = "TYPE_TENCHVIDEO"
        const val TYPE_TX = 1
        const val TYPE_MY = 2
        const val TYPE_EXAM = 3
    }
}
