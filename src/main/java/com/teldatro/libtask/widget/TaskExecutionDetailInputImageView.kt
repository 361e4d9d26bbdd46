/*
 * Shows one numbered step of a task execution form as a LinearLayout: a plain or HTML title, a
 * remark field, a media grid, file attachments, a "not suitable" marking and, when no content
 * return is needed, a confirm-finish toggle. The init block builds the views from the constructor
 * flags and wires clicks. After that the view switches between read and edit states through
 * readToEditMode() and editToReadMode(), and updateData() re-applies remark, pictures and the last
 * submitted draft. In edit state attachments live as WorkCircleAttachmentDisplayView children of
 * llAttachList. In read state they live as PicBo rows in attachAdapter, and each mode switch
 * converts one form into the other. The host is reached through IExecutionDetailCallBack for
 * picking attachments and temp gallery clicks.
 */
package com.teldatro.libtask.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.res.TypedArray
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.libtask.R
import com.teldatro.libtask.activity.TaskStatusActivity
import com.teldatro.libtask.adapter.TaskDetailAttachAdapter
import com.teldatro.libtask.databinding.ItemTaskInputImageViewBinding
import com.teldatro.libtask.iview.ITaskExecutionDetailView
import com.teldatro.listener.OnWorkCircleAttachmentClickedListener
import com.teldatro.listener.OnWorkCircleGridViewTempClickListener
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskUserCommentVo
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.WorkCircleAttachmentDisplayView
import com.teldatro.widget.WorkCircleGridView
import java.io.File

/**
 * 输入页 带图片的
 */
@SuppressLint("CheckResult")
class TaskExecutionDetailInputImageView(
   val mContext: Activity,
   val activity: FragmentActivity,
   private val title: String,
   private val richTitle: String?,
   val index: Int,
   private val singleImageSize: Int,
   private val needAlbumPicWaterMark: Boolean,
   private val needAlbumVideoWaterMark: Boolean,
   private val needShootPicWaterMark: Boolean,
   private val needShootVideoWaterMark: Boolean,
   private val disableGallery: Boolean,
   val onlyShow: Boolean,
   private var reMark: String?,
   var picBos: List<PicBo>,
   private val picBosShow: List<PicBo>,
   val picLimitAtLeast: Int,
   val isAiMode: Boolean,
   val mCallBack: IExecutionDetailCallBack?,
   val taskUserCommentVo: TaskUserCommentVo?,
   private val openNotSuitable: Boolean,
   private val picLimitAtMost: Int,
   val needUploadPicOrVideo:Boolean,
   val attachmentLimit:String,
   val enableContentRequire:Boolean = false,
   val isNotSuitableReasonRequire:Boolean = false,
   private val isAssociateMode:Boolean = false,
   val needReturn:Boolean = true,
) :  LinearLayout(mContext),
   ITaskExecutionDetailView {

   /**
    * Remark input. It is disabled in read state, and only then does a long press copy its text to
    * the clipboard.
    */
   lateinit var etContent: EditText
   /**
    * Grid for this step's own pictures. Every mode switch and updateData() rebuilds it from
    * scratch through MediaDisplayManager.
    */
   lateinit var mGridView: WorkCircleGridView

   lateinit var tvCount: TextView
   lateinit var tvTitle: TextView
   lateinit var webRichTextTitle: WebView
   lateinit var tvAtLeastCountTips: TextView

   /**
    * Read-only grid for picBosShow. It is filled once in initView and only shown when that list is
    * non-empty.
    */
   lateinit var mGridViewShow: WorkCircleGridView

   lateinit var llLastSubmitPerson: LinearLayout
   lateinit var tvLastSubmitPerson: TextView

   lateinit var tvLastSubmitCreateTime: TextView
   lateinit var ctv: CircleTextView
   private lateinit var ivConfirmFinish: ImageView
   lateinit var llAttachList: LinearLayout
   /**
    * Edit-state attachments. Each entry is also a child of llAttachList, so additions and
    * deletions must touch both so they stay in step.
    */
   val attachmentDisplayViews: MutableList<WorkCircleAttachmentDisplayView> = mutableListOf()
   /**
    * Attachment type names. Together with attachmentImageResources, these are loaded at the start
    * of each non-empty configFile() call and indexed in parallel, so a type's position picks its
    * icon.
    */
   private var attachmentTypes: List<String> = listOf()
   /**
    * Typed array of icons. It is recycled and set back to null in configFile()'s finally block, so
    * it is only valid inside that call.
    */
   private var attachmentImageResources: TypedArray? = null
   /**
    * Delete handler for attachment rows. It is assigned in init after initView() and addEvent(),
    * so neither of those may build a display view.
    */
   private val attachmentClickedListener: OnWorkCircleAttachmentClickedListener
   lateinit var attachRecyclerView: RecyclerView
   lateinit var llAddAttach: LinearLayout
   /**
    * Read-state attachment list, filled by showAttachFile() or showAttachList() and drained back
    * into display views by readToEditMode().
    */
   val attachAdapter = TaskDetailAttachAdapter(mContext)

   /**
    * Last submitted comment passed to updateData(). A null argument leaves the stored value
    * untouched, so editToReadMode() still sees the earlier draft.
    */
   var draft: TaskUserCommentVo? = null
   /**
    * True while the view is editable. editToReadMode() returns early when it is already false.
    */
   var isEdit = false
   lateinit var binding: ItemTaskInputImageViewBinding
   /**
    * State of the confirm-finish toggle, which is used when needReturn is false. getContent()
    * turns it into the submitted text and updateData() derives it from the remark.
    */
   var isNeedReturnModeChecked = false

   /**
    * Created near the end of initView. This is safe for the click handlers defined earlier because
    * they only run after construction.
    */
   private lateinit var notSuitableDialog: NotSuitableDialog

   private var popupWindow: CommonPopupWindow? = null

   /**
    * False once the step is marked not suitable, either directly or via the reason dialog.
    * Cancelling or a later draft without the flag does not reset it here; only onCancelNotSuitable
    * sets it back to true.
    */
   var suitable : Boolean = true

   /**
    * Reason text for not suitable. It is taken from the dialog or from a not-suitable draft's
    * content, and cleared on cancel.
    */
   var notSuitableContent : String = ""

   /**
    * When false, choosing not suitable only shows a refusal toast and closes the popup.
    */
   var canSelectNotSuitable : Boolean = true

   internal var executionDetailId: String = ""

   companion object{
      /**
       * Caps the number of attachment rows added through llAddAttach. setTipCountText() also hides
       * the "at most" tip when picLimitAtMost equals this value.
       */
      const val MAX_ATTACH_SIZE = 50
   }

   private lateinit var llConfirmFinish:LinearLayoutCompat
   private lateinit var tvConfirmButton:TextView

   /**
    * Order matters: views must be found and bound before addEvent() attaches listeners to them.
    */
   init {
      initView()
      addEvent()
      attachmentClickedListener = object :OnWorkCircleAttachmentClickedListener{
         override fun OnDownloadClicked(path: String?, pos: Int) {
         }

         override fun OnDeletedClicked(displayView: WorkCircleAttachmentDisplayView?) {
            // Asks before removing a row. On confirm the row leaves both the list and the layout,
            // and the layout collapses once nothing is left.
            val dialog = AlertDialog.Builder(mContext)
               .setMessage(mContext.getString(R.string.lib_task_handover_delete_attachment))
               .setCancelable(true)
               .setNegativeButton(mContext.getString(R.string.cancel)) { di, i -> di.dismiss() }
               .setPositiveButton(mContext.getString(R.string.lib_task_commit)
               ) { di, i ->
                  attachmentDisplayViews.remove(displayView)
                  llAttachList.removeView(displayView)
                  if (attachmentDisplayViews.size == 0) llAttachList.visibility = GONE
               }

            dialog.create().show()
         }

         override fun OnAttachmentClicked(path: String?, type: String?, name: String?) {
         }
      }
   }

   /**
    * Only a TaskStatusActivity host supplies a configuration. Any other host yields null, and
    * every caller falls back to 0.
    */
   private fun getTaskConfiguration(): TaskConfiguration?{
      if(mContext is TaskStatusActivity){
         val activity = mContext
         return activity.taskConfig
      }
      return null
   }

   /**
    * Same host check as above, returning the task detail or null.
    */
   private fun getTaskDetail(): TaskDetailVo?{
      if(mContext is TaskStatusActivity){
         val activity = mContext
         return activity.taskDetailVo
      }
      return null
   }

   @SuppressLint("SetTextI18n")
   private fun initView() {
      // Inflates the layout into this view itself, which is why the lookups and bind(this) below
      // find the children.
      View.inflate(mContext, R.layout.item_task_input_image_view, this)

      tvCount = findViewById(R.id.tv_num)
      tvAtLeastCountTips = findViewById(R.id.tv_at_least_tips)
      tvTitle = findViewById(R.id.tv_title)
      webRichTextTitle = findViewById(R.id.web_rich_text_title)
      etContent = findViewById(R.id.et_content)
      mGridView = findViewById(R.id.wc_gridview)
      mGridViewShow = findViewById(R.id.wc_gridview_show)

      llAttachList = findViewById(R.id.ll_attachment_display_layout)
      llAddAttach = findViewById(R.id.ll_upload_attachment)
      attachRecyclerView = findViewById(R.id.attach_recyclerview)

      llLastSubmitPerson = findViewById(R.id.ll_last_submit_person)
      tvLastSubmitPerson = findViewById(R.id.tv_last_submit_person)
      tvLastSubmitCreateTime = findViewById(R.id.tv_last_submit_create_time)
      ctv = findViewById(R.id.ctv)
      llConfirmFinish = findViewById(R.id.ll_confirm_finish)
      tvConfirmButton = findViewById(R.id.tv_confirm_finish)
      ivConfirmFinish = findViewById(R.id.iv_confirm_finish)
      // The binding wraps the same inflated children as the findViewById fields, so both names
      // reach the same widgets.
      binding = ItemTaskInputImageViewBinding.bind(this)
      // Shows the position as 1-based: index 0 displays "1".
      tvCount.text = "${index + 1}"
      bindDetailTitle()

      attachRecyclerView.layoutManager = LinearLayoutManager(mContext)
      // A missing configuration counts as 0 for the download restriction.
      attachAdapter.prohibitDownloadAttachment = getTaskConfiguration()?.prohibitDownloadAttachment?:0
      attachRecyclerView.adapter = attachAdapter
      // 只读
      if (!ListUtils.isEmpty(picBosShow)) {
         mGridViewShow.visibility = VISIBLE
         MediaDisplayManager
            .Builder(mContext)
            .row(4)
            .maxPicNum(picLimitAtMost)
            .singleImageSize(singleImageSize)
            .disableGallery(disableGallery)
            .isReadMode(true)
            .picBoList(picBosShow)
            .build()
            .into(mGridViewShow)
      }

      // A view built with onlyShow starts in read state; otherwise it starts editable.
      isEdit = !onlyShow
      if (onlyShow) {
         binding.tvNum.background = ContextCompat.getDrawable(mContext,R.drawable.circle_bg_black_r10)
         // With no remark, no pictures and no task attachments, the whole content block is hidden
         // rather than shown empty.
         if (StringUtils.isEmpty(reMark) && ListUtils.isEmpty(picBos) && ListUtils.isEmpty(taskUserCommentVo?.taskAttach)) {
            binding.llContent.visibility = GONE
         } else {
            binding.llContent.visibility = VISIBLE
            // A remark is shown disabled so it can only be copied; without one the field is
            // removed entirely.
            if (!StringUtils.isEmpty(reMark)) {
               etContent.setText(reMark)
               etContent.isEnabled = false
            } else {
               etContent.visibility = GONE
            }
            if (picBos.isEmpty()) {
               mGridView.visibility = GONE
            } else {
               MediaDisplayManager.Builder(mContext)
                  .row(4)
                  .maxPicNum(picLimitAtMost)
                  .singleImageSize(singleImageSize)
                  .disableGallery(disableGallery)
                  .isReadMode(true)
                  .picBoList(picBos)
                  .setNeedUseTempGallery_2(true)
                  .build()
                  .into(mGridView)
            }

            // Task attachments from the comment are only listed in this read-only construction
            // path.
            taskUserCommentVo?.let { showAttachFile(attachRecyclerView, it) }
         }

      } else {
         // The more-action icon, which opens the not-suitable menu, exists only when
         // openNotSuitable is set.
         if (openNotSuitable){
            binding.ivMoreAction.visibility = VISIBLE
         }else{
            binding.ivMoreAction.visibility = GONE
         }
         setTipCountText()
         //输入添加图片 不需要支持连拍
         MediaDisplayManager.Builder(mContext)
            .row(4)
            .maxPicNum(picLimitAtMost)
            .singleImageSize(singleImageSize)
            .disableGallery(disableGallery)
            .setAlbumPicWaterMark(
               needAlbumPicWaterMark,
               LoginUtils.getCachedUser()?.showName,
               ""
            )
            .setAlbumVideoWaterMark(
               needAlbumVideoWaterMark,
               LoginUtils.getCachedUser()?.showName,
               ""
            )
            .setShootVideoWaterMark(
               needShootVideoWaterMark,
               LoginUtils.getCachedUser()?.showName,
               ""
            )
            .setShootPicWaterMark(
               needShootPicWaterMark,
               LoginUtils.getCachedUser()?.showName,
               ""
            )
            .setTakeVideoTime((getTaskConfiguration()?.shootingDuration?:0) * 60 * 1000)
            .setVideoLimit(200)
            .setNeedCompressVideoAfterSelect_2(true)
            .setBurstPhotoMode_2(false)
            .setAiMode_2(isAiMode)
            .setNeedUseTempGallery_2(true)
            .build()
            .into(mGridView)
         // In edit state the attachment rows and the add button are visible.
         llAttachList.visibility = VISIBLE
         llAddAttach.visibility = VISIBLE
      }

      // The popup is built again on each tap, and its action view shows the suitable or cancel
      // option according to the current state.
      binding.ivMoreAction.setOnClickListener {
         val builder = CommonPopupWindow.Builder(mContext)
            .setAnimationStyle(R.style.AnimDown)
            .setOutsideTouchable(true)

         val actionView = TaskActionView(mContext, object : TaskActionView.ITaskAction {
            override fun onNotSuitable() {

               // When not-suitable selection is blocked, the method shows a toast, closes the
               // popup and changes nothing else.
               if (!canSelectNotSuitable){
                  ToastUtil.showToast(mContext,mContext.getString(R.string.lib_task_task_inspector_has_refuse_your_not_suitable_operation))
                  popupWindow?.dismiss()
                  return
               }

               // When a reason is required, the state change waits for the dialog's confirm
               // callback. The isAdded check keeps the same fragment from being shown twice.
               if (isNotSuitableReasonRequire){
                  if (!notSuitableDialog.isAdded){
                     notSuitableDialog.show(activity.supportFragmentManager, "NotSuitableDialog")
                  }
               }else{

                  // Without a required reason the step is greyed out at once: content hidden,
                  // remark disabled, badge and title grey, confirm toggle hidden.
                  suitable = false
                  etContent.isEnabled = false
                  binding.ivMoreAction.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ico_cancel_grey))
                  binding.llContent.visibility = GONE
                  binding.tvNum.background = ContextCompat.getDrawable(mContext,R.drawable.bg_radius_10_b2b2b2)
                  tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_B2B2B2))
                  binding.llConfirmFinish.visibility = GONE
                  popupWindow?.dismiss()
               }
            }

            // Cancelling restores edit state. readToEditMode() rebuilds the grid and calls
            // updateData() with a null draft, which restores the content or toggle layout
            // according to needReturn.
            override fun onCancelNotSuitable() {
               suitable = true
               etContent.isEnabled = true
               readToEditMode()
               binding.ivMoreAction.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_arrow_down_gray))
               binding.llNotSuitableContent.visibility = GONE
               notSuitableContent = ""
               binding.tvNum.background = ContextCompat.getDrawable(mContext,R.drawable.circle_bg_orange_r10)
               tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.black))
               popupWindow?.dismiss()
            }
         })
         actionView.showSuitable(suitable)
         builder.setView(actionView)
         popupWindow = builder.create()
         // Drops the popup below the icon, shifted 100 px to the left.
         popupWindow?.showAsDropDown(binding.ivMoreAction, -100, 0)
      }

      // The first callback receives the entered reason, shows it in the reason row, stores it and
      // applies the same grey state as the no-reason path. The second callback only dismisses the
      // dialog.
      notSuitableDialog = NotSuitableDialog(mContext,{
         binding.llNotSuitableContent.visibility = VISIBLE
         binding.tvNotSuitableContent.text = it
         notSuitableContent = it
         notSuitableDialog.dismiss()

         suitable = false
         binding.ivMoreAction.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ico_cancel_grey))
         binding.llContent.visibility = GONE
         binding.llConfirmFinish.visibility = GONE
         binding.tvNum.background = ContextCompat.getDrawable(mContext,R.drawable.bg_radius_10_b2b2b2)
         tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_B2B2B2))
         popupWindow?.dismiss()
         },
         {notSuitableDialog.dismiss()}
      )

      // Tapping the shown reason reopens the dialog so it can be edited.
      binding.llNotSuitableContent.setOnClickListener{
         if (!notSuitableDialog.isAdded){
            notSuitableDialog.show(activity.supportFragmentManager,"NotSuitableDialog")
         }
      }

      // Reports the step index and the current picture count so the host can open its temp gallery
      // for this step.
      mGridView.setOnTempGalleryClickListener(object : OnWorkCircleGridViewTempClickListener {
         override fun onTempImageCallback(){
            mCallBack?.onTempGalleryClick(index, mGridView.images.size)
         }
      })

      if(enableContentRequire){
         etContent.hint = resources.getString(R.string.lib_task_str_task_create_content_require_hint)
      }

      // The last-submitter row belongs to associate mode only; updateData() fills it from a draft.
      if(isAssociateMode){
         llLastSubmitPerson.visibility = VISIBLE
      }else{
         llLastSubmitPerson.visibility = GONE
      }

      // Steps that need returned content show the text area. The others show only the
      // confirm-finish toggle, and tapping it flips isNeedReturnModeChecked, its colours and the
      // more-action icon.
      if(needReturn || onlyShow){
         if (!onlyShow) binding.llContent.visibility = VISIBLE
         llConfirmFinish.visibility = GONE
      }else{

         binding.llContent.visibility = GONE
         llConfirmFinish.visibility = VISIBLE

         llConfirmFinish.setOnClickListener{
            if(isNeedReturnModeChecked){
               isNeedReturnModeChecked = false
               ivConfirmFinish.background = ContextCompat.getDrawable(mContext,R.drawable.check_box_round_unselect)
               tvConfirmButton.setTextColor(ContextCompat.getColor(mContext,R.color.text_333333))
               llConfirmFinish.background = ContextCompat.getDrawable(mContext,R.drawable.bg_white_radius_8)
               // Unchecking shows the more-action icon again and checking hides it, so a confirmed
               // step cannot also be marked not suitable from the menu.
               updateNotSuitable(true)
            }else{
               isNeedReturnModeChecked = true
               ivConfirmFinish.background = ContextCompat.getDrawable(mContext,R.drawable.check_box_round_selected)
               tvConfirmButton.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff9900))
               llConfirmFinish.background = ContextCompat.getDrawable(mContext,R.drawable.bg_ff9900_radius_8_border)
               updateNotSuitable(false)
            }
         }
      }
   }

   private fun addEvent() {
      llAddAttach.setOnClickListener {
         // With 50 rows already present, tapping add only shows the limit toast and the host is
         // never asked.
         if (attachmentDisplayViews.size >= MAX_ATTACH_SIZE){
            CommonUtils.showToast(mContext,
               resources.getString(R.string.lib_task_task_upload_file_limit_toast,
                  MAX_ATTACH_SIZE))
            return@setOnClickListener
         }
         mCallBack?.selectAttach(index)
      }
      binding.ivEdit.setOnClickListener { readToEditMode() }
      // While the field is editable, this returns false so the normal text selection behaviour
      // stays. When disabled, the long press copies the text instead.
      binding.etContent.setOnLongClickListener {
         if (binding.etContent.isEnabled) return@setOnLongClickListener false
         ClipboardUtils.copyText(mContext, binding.etContent.text.toString())
         ToastUtil.showToast(mContext, mContext.getString(R.string.lib_task_already_copy))
         true
      }
   }

   /**
    * For an HTML title, tvTitle still receives the stripped text while hidden, and the WebView
    * renders the markup.
    */
   private fun bindDetailTitle() {
      if (!StringUtils.isEmpty(richTitle)) {
         tvTitle.text = StringUtils.getTextContentFromHtml(richTitle)
         tvTitle.visibility = View.GONE
         webRichTextTitle.visibility = View.VISIBLE
         // A background colour of 0 makes the WebView transparent over the item.
         webRichTextTitle.setBackgroundColor(0)
         var text = StringBuilder()
         // Prepends a style rule so long words and URLs wrap instead of widening the page.
         text.append("<style>body{word-break:break-all;overflow-wrap:break-word;}</style>")
         text.append(richTitle)
         webRichTextTitle.loadDataWithBaseURL(null, text.toString(), "text/html; charset=UTF-8", null, null)
      } else {
         tvTitle.text = title
         tvTitle.visibility = View.VISIBLE
         webRichTextTitle.visibility = View.GONE
      }
   }

   fun clearAllFocus() {
      if (etContent.isFocused) etContent.clearFocus()
   }

   fun isViewEdit(): Boolean {
      return isEdit
   }

   override fun getmGridView(): WorkCircleGridView {
      return mGridView
   }

   /**
    * With needReturn, the trimmed remark is returned. Otherwise the result is the fixed marker
    * text when the toggle is checked and an empty string when it is not.
    */
   fun getContent(): String {
      return if(needReturn){
         etContent.text.toString().trim()
      }else{
         if(isNeedReturnModeChecked){
            "【确认完成】"
         }else{
            ""
         }
      }
   }

   fun setExecutionDetailId(id: String) {
      executionDetailId = id
   }

   fun getExecutionDetailId(): String {
      return executionDetailId
   }

   /**
    * Exposes the live edit-state list, not a snapshot, so a read taken after editToReadMode() sees
    * it empty.
    */
   val attachments: List<WorkCircleAttachmentDisplayView>
      get() = attachmentDisplayViews

   /**
    * Re-applies the remark, pictures and draft. A null draft resets the view to its "no submission
    * yet" layout, and a non-null draft shows the submitter and not-suitable state.
    */
   @SuppressLint("SetTextI18n")
   fun updateData(reMark: String?, picBos: List<PicBo>, draft: TaskUserCommentVo?) {
      // The field stores an empty string for null, while the text box receives the argument as
      // given.
      this.reMark = reMark?:""
      this.picBos = picBos
      etContent.setText(reMark)

      // The toggle is checked only for a non-empty remark when needReturn is false. A remark of
      // the marker text from getContent() therefore restores the checked state.
      if(StringUtils.isEmpty(reMark) || needReturn){
         isNeedReturnModeChecked = false
      }else{
         isNeedReturnModeChecked = true
      }

      // An empty picture list skips the rebuild and leaves the grid as it was.
      if(!ListUtils.isEmpty(picBos)){
         MediaDisplayManager.Builder(mContext)
            .row(4)
            .maxPicNum(picLimitAtMost)
            .singleImageSize(singleImageSize)
            .disableGallery(disableGallery)
            .setAlbumPicWaterMark(
               needAlbumPicWaterMark,
               LoginUtils.getCachedUser()?.showName,
               ""
            )
            .setAlbumVideoWaterMark(
               needAlbumVideoWaterMark,
               LoginUtils.getCachedUser()?.showName,
               ""
            )
            .setShootVideoWaterMark(
               needShootVideoWaterMark,
               LoginUtils.getCachedUser()?.showName,
               ""
            )
            .setShootPicWaterMark(
               needShootPicWaterMark,
               LoginUtils.getCachedUser()?.showName,
               ""
            )
            .setTakeVideoTime((getTaskConfiguration()?.shootingDuration?:0) * 60 * 1000)
            .setVideoLimit(200)
            .setNeedCompressVideoAfterSelect_2(true)
            .picBoList(picBos)
            .setAiMode_2(isAiMode)
            .setBurstPhotoMode_2(false)
            .setNeedUseTempGallery_2(true)
            .build()
            .into(mGridView)
      }
      if (draft != null) {
         this.draft = draft
         // A draft hides the "at least" tips, and associate mode also hides the edit icon and
         // shows who last submitted.
         binding.tvAtLeastTips.visibility = GONE
         if(isAssociateMode){
            binding.ivEdit.visibility = View.GONE
            tvLastSubmitPerson.text = draft.userName
            // Formats submitTime as "yyyy-MM-dd HH:mm:ss" inside the last-edit string.
            tvLastSubmitCreateTime.text = context.getString(
               R.string.lib_task_str_last_time_edit, TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss",draft.submitTime))

            // Without a thumbnail, the submitter is shown as a CircleTextView. Its colour comes
            // from the last number in the draft id, or 1 when the id is null.
            if (draft.thumbUrl != null) {
               binding.ivAvatar.loadImage(draft.thumbUrl)
            }else{
               ctv.text = draft.userName
               ctv.setBackgroundColor(Color.parseColor(
                  ColorEnum.getColor(if(draft.id == null) 1 else StringUtils.getLastInt(draft.id.toString()))
               ))
            }
            // A not-suitable draft in associate mode shows its content as the reason and repeats
            // the submitter in the not-suitable row.
            if(draft.inapplicable != null && draft.inapplicable == 1){
               binding.tvAtLeastTips.visibility = GONE
               binding.ivMoreAction.visibility = View.VISIBLE
               binding.llNotSuitableContent.visibility = VISIBLE
               binding.tvNotSuitableContent.text = draft.content
               notSuitableContent = draft.content
               binding.llLastSubmitPersonNotSuitable.visibility = VISIBLE
               binding.tvLastSubmitPersonNotSuitable.text = draft.userName
               binding.tvLastSubmitCreateTimeNotSuitable.text = context.getString(
                  R.string.lib_task_str_last_time_edit, TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss",draft.submitTime))

               if (draft.thumbUrl != null) {
                  binding.ivAvatarNotSuitable.loadImage(draft.thumbUrl)
               }else{
                  binding.ctvNotSuitable.text = draft.userName
                  binding.ctvNotSuitable.setBackgroundColor(Color.parseColor(
                     ColorEnum.getColor(if(draft.id == null) 1 else StringUtils.getLastInt(draft.id.toString()))
                  ))
               }

            }
         }

         // A not-suitable draft greys out the step in every mode, with the same effect as choosing
         // not suitable by hand.
         if(draft.inapplicable != null && draft.inapplicable == 1){
            llConfirmFinish.visibility = GONE
            binding.llContent.visibility = GONE
            suitable = false
            etContent.isEnabled = false
            binding.ivMoreAction.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ico_cancel_grey))
            binding.llContent.visibility = GONE
            binding.tvNum.background = ContextCompat.getDrawable(mContext,R.drawable.bg_radius_10_b2b2b2)
            tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_B2B2B2))
         }else{
            // Once a draft exists the confirm toggle is hidden and only the content block remains.
            llConfirmFinish.visibility = GONE
            binding.llContent.visibility = VISIBLE
         }

      } else {
         // Without a draft, the tips return and the layout follows needReturn. Content is shown
         // for needReturn, and the toggle is shown otherwise, painted to match
         // isNeedReturnModeChecked.
         binding.tvAtLeastTips.visibility = VISIBLE
         binding.llLastSubmitPersonNotSuitable.visibility = GONE
         if(needReturn){
            binding.llContent.visibility = VISIBLE
            binding.llLastSubmitPerson.visibility = GONE
            llConfirmFinish.visibility = GONE
         }else{
            binding.llContent.visibility = GONE
            llConfirmFinish.visibility = VISIBLE
            if(isNeedReturnModeChecked){
               ivConfirmFinish.background = ContextCompat.getDrawable(mContext,R.drawable.check_box_round_selected)
               tvConfirmButton.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff9900))
               llConfirmFinish.background = ContextCompat.getDrawable(mContext,R.drawable.bg_ff9900_radius_8_border)
            }else{
               ivConfirmFinish.background = ContextCompat.getDrawable(mContext,R.drawable.check_box_round_unselect)
               tvConfirmButton.setTextColor(ContextCompat.getColor(mContext,R.color.text_333333))
               llConfirmFinish.background = ContextCompat.getDrawable(mContext,R.drawable.bg_white_radius_8)
            }

         }

      }
   }

   /**
    * Lets the host recolour the limit tip, for example after validation.
    */
   fun setLimitTextColor(color: Int) {
      tvAtLeastCountTips.setTextColor(color)
   }

   /**
    * Adds one attachment row from a path or URL. A null or empty path does nothing, and an
    * existing local file already in the list is refused with a toast.
    */
   @SuppressLint("SetTextI18n", "UseCompatLoadingForColorStateLists")
   fun configFile(path: String?, otherName: String?) {
      if (!StringUtils.isEmpty(path)) {
         attachmentTypes = resources.getStringArray(R.array.task_attachment_type_list).toList()
         attachmentImageResources = resources.obtainTypedArray(R.array.task_attachment_type_image_list)

         try {
            val bo = HandoverBookAttachmentBo()
            val type = MimeUtils.getAttrType(path)
            // Any path containing "http" is treated as remote: named from otherName or the URL,
            // and added without an existence or duplicate check.
            if (path!!.contains("http")){
               bo.url = path
               bo.attaType = (type)
               bo.name = ((if (StringUtils.isEmpty(otherName)) FileUtils.getFileName(path) else otherName))
               bo.type = (("1"))
               val id = attachmentImageResources!!.getResourceId(attachmentTypes.indexOf(type),0)
               val view = WorkCircleAttachmentDisplayView(mContext, bo, id, attachmentClickedListener, true, -1)
               view.setCanDelete(true)
               attachmentDisplayViews.add(view)
               llAttachList.addView(view)
               llAttachList.visibility = VISIBLE
            }else{
               val file = File(path)
               // A local path whose file does not exist is skipped without any message.
               if (file.exists()) {
                  // Duplicates are detected by comparing local paths of existing rows.
                  if (!hasSelected(path)) {
                     bo.path = (path)
                     bo.attaType = (type)
                     bo.name = (file.name)
                     bo.type = (("1"))
                     bo.size = (file.length())

                     val id = attachmentImageResources!!.getResourceId(attachmentTypes.indexOf(type),0)
                     val view = WorkCircleAttachmentDisplayView(mContext, bo, id, attachmentClickedListener, true, -1)
                     view.setCanDelete(true)
                     attachmentDisplayViews.add(view)
                     llAttachList.addView(view)
                     llAttachList.visibility = VISIBLE
                  } else {
                     CommonUtils.showToast(mContext,
                        mContext.getString(R.string.lib_task_handover_file_has_selected))
                  }
               }
            }

         } catch (e: Exception) {
            // Any failure while building the row ends in a generic file-error toast; the finally
            // block still releases the icon array.
            CommonUtils.showToast(mContext,
               mContext.getString(R.string.lib_task_handover_file_exception))
         } finally {
            attachmentImageResources?.recycle()
            attachmentImageResources = null
         }
      }
   }

   /**
    * Linear scan over the current rows, comparing only the path field.
    */
   private fun hasSelected(path: String): Boolean {
      for (displayView in attachmentDisplayViews) {
         if (displayView.getAttachmentBo().path == path) return true
      }
      return false
   }

   /**
    * Lists only documents. Entries flagged as picture or video are left to the media grid, and an
    * empty result hides the list.
    */
   private fun showAttachFile(attachRecyclerview:RecyclerView,taskDetailVo: TaskUserCommentVo) {
      val picBoList = mutableListOf<PicBo>()
      if(taskDetailVo.taskAttach!=null && taskDetailVo.taskAttach.size>0){
         for(data in taskDetailVo.taskAttach){
            // 只保留非图片、非视频的附件
            if(data.isPicture!=0 || data.isVideo!=0){
               continue
            }
            picBoList.add(PicBo(data))
         }
      }
      if(picBoList.size>0){
         attachRecyclerview.visibility = VISIBLE
         attachAdapter.prohibitDownloadAttachment = getTaskConfiguration()?.prohibitDownloadAttachment?:0
         attachAdapter.refreshList(picBoList.toList())
      }else{
         attachRecyclerview.visibility = GONE
      }
   }

   /**
    * Converts edit-state rows into PicBo entries with url, path and file name, so read state can
    * show them in the adapter.
    */
   private fun showAttachList(list: MutableList<WorkCircleAttachmentDisplayView>) {
      val picBoList = mutableListOf<PicBo>()
      list.forEach {
         val pic = PicBo()
         pic.url = it.getAttachmentBo().url
         pic.path = it.getAttachmentBo().path
         pic.fileName = it.getAttachmentBo().name
         picBoList.add(pic)
      }
      if(picBoList.size>0){
         attachRecyclerView.visibility = VISIBLE
         attachAdapter.prohibitDownloadAttachment = getTaskConfiguration()?.prohibitDownloadAttachment?:0
         attachAdapter.refreshList(picBoList.toList())
      }else{
         attachRecyclerView.visibility = GONE
      }
   }

   /**
    * Switches to edit state. It rebuilds the editable grid, calls updateData() without a draft and
    * moves any adapter attachments back into editable rows.
    */
   fun readToEditMode() {
      isEdit = true

      binding.tvNum.background = ContextCompat.getDrawable(mContext,R.drawable.circle_bg_orange_r10)
      binding.tvSaveTag.visibility = GONE
      binding.ivEdit.visibility = GONE
      binding.tvAtLeastTips.visibility = VISIBLE
      if (openNotSuitable) {
         binding.ivMoreAction.visibility = VISIBLE
      }else {
         binding.ivMoreAction.visibility = GONE
      }
      setTipCountText()
      etContent.isEnabled = true
      etContent.visibility = VISIBLE
      mGridView.visibility = VISIBLE
      MediaDisplayManager.Builder(mContext)
         .row(4)
         .maxPicNum(picLimitAtMost)
         .singleImageSize(singleImageSize)
         .disableGallery(disableGallery)
         .setAlbumPicWaterMark(
            needAlbumPicWaterMark,
            LoginUtils.getCachedUser()?.showName,
            ""
         )
         .setAlbumVideoWaterMark(
            needAlbumVideoWaterMark,
            LoginUtils.getCachedUser()?.showName,
            ""
         )
         .setShootVideoWaterMark(
            needShootVideoWaterMark,
            LoginUtils.getCachedUser()?.showName,
            ""
         )
         .setShootPicWaterMark(
            needShootPicWaterMark,
            LoginUtils.getCachedUser()?.showName,
            ""
         )
         .setTakeVideoTime((getTaskConfiguration()?.shootingDuration?:0) * 60 * 1000)
         .setVideoLimit(200)
         .setNeedCompressVideoAfterSelect_2(true)
         .setBurstPhotoMode_2(false)
         .setAiMode_2(isAiMode)
         .setNeedUseTempGallery_2(true)
         .build()
         .into(mGridView)
      llAttachList.visibility = VISIBLE
      llAddAttach.visibility = VISIBLE

      // Passing null resets the tips and the content/toggle layout. It also rebuilds the grid a
      // second time when pictures exist.
      updateData(reMark, picBos, null)

      // The adapter list is cleared after conversion, so a repeated call does not add the same
      // attachments twice.
      val list = attachAdapter.getList()
      if (!ListUtils.isEmpty(list)) {
         attachmentDisplayViews.clear()
         llAttachList.removeAllViews()
         // url, or the local path when there is no url, is passed as the path. configFile() treats
         // any path containing "http" as remote and skips the file-exists and duplicate checks for it.
         list.forEach {configFile(it!!.url ?: it.path,it.fileName) }
         list.clear()
         attachRecyclerView.visibility = GONE
      }
   }

   /**
    * Builds the limit tip. Examples: 2 and 2 give the exact-count text; 0 and 50 give none; 0 and
    * 9 give "at most 9"; 1 and 9 give the range text. Format tips are appended unless
    * attachmentLimit is "0".
    */
   @SuppressLint("StringFormatMatches", "SetTextI18n")
   private fun setTipCountText(){
      tvAtLeastCountTips.text = ""
      if(needUploadPicOrVideo){
         if (picLimitAtLeast == picLimitAtMost) {
            tvAtLeastCountTips.text =
               mContext.getString(R.string.lib_task_task_upload_pic_count, picLimitAtLeast)
         } else if (picLimitAtLeast == 0) {
            tvAtLeastCountTips.text = if (picLimitAtMost == MAX_ATTACH_SIZE) ""
            else mContext.getString(R.string.lib_task_task_at_most_upload_pic_count, picLimitAtMost)
         } else {
            tvAtLeastCountTips.text = mContext.getString(
                  R.string.lib_task_task_at_least_at_most_upload_pic_count, picLimitAtLeast, picLimitAtMost)
         }
      }else{
         tvAtLeastCountTips.text = ""
      }
      if (attachmentLimit!= "0") showSupportFormatsView()
   }

   // 展示支持上传格式
   private fun showSupportFormatsView(){
      // The formats come from the task detail's attachmentLimit, not from the constructor value.
      // For example "1,4,9" yields the word and pdf labels, and the unknown 9 is ignored.
      val attachmentType = getTaskDetail()?.attachmentLimit
      var names = ""
      attachmentType?.let {
         val atts = it.split(",")
         atts.forEach { str->
            when(str){
            "1"  -> names += "${mContext.getString(R.string.lib_task_str_word)},"
            "2"  -> names += "${mContext.getString(R.string.lib_task_str_excel)},"
            "3"  -> names += "${mContext.getString(R.string.lib_task_str_ppt)},"
            "4"  -> names += "${mContext.getString(R.string.lib_task_str_pdf)},"
            "5"  -> names += "${mContext.getString(R.string.lib_task_str_zip)},"
            else -> {}
         }
      }
      }
      // Drops the trailing comma left by the loop.
      if(names.endsWith(",")){
         names = names.substring(0,names.length - 1)
      }
      if(names.isNotEmpty()){
         // Format text is joined to an existing count tip with " | ", or used alone when there is
         // none.
         if(tvAtLeastCountTips.text.isNullOrEmpty()){
            tvAtLeastCountTips.text = mContext.getString(R.string.lib_task_task_at_least_one_attachment_unit, names)
         }else{
            tvAtLeastCountTips.text = "${tvAtLeastCountTips.text} | ${mContext.getString(R.string.lib_task_task_at_least_one_attachment_unit, names)}"
         }
      }
   }

   override fun setLastDivider() {
   }

   /**
    * Switches back to read state. It disables or hides the remark, shows pictures read-only and
    * moves the attachment rows into the adapter list.
    */
   fun editToReadMode() {
      if (!isEdit) return
      isEdit = false

      binding.tvNum.background = ContextCompat.getDrawable(mContext,R.drawable.circle_bg_black_r10)
      // For a not-suitable draft the more-action icon stays and the edit icon is hidden, so only
      // the menu can revert it.
      if (draft?.inapplicable != null && draft?.inapplicable == 1){
         binding.ivMoreAction.visibility = VISIBLE
         binding.ivEdit.visibility = GONE
         binding.tvSaveTag.visibility = GONE
      } else {
         binding.ivMoreAction.visibility = GONE
         binding.ivEdit.visibility = VISIBLE
         binding.tvSaveTag.visibility = VISIBLE
      }

      if (!StringUtils.isEmpty(reMark)) {
         etContent.setText(reMark)
         etContent.isEnabled = false
      } else {
         etContent.visibility = GONE
      }
      if (picBos.isEmpty()) {
         mGridView.visibility = GONE
      } else {
         MediaDisplayManager.Builder(mContext)
            .row(4)
            .maxPicNum(picLimitAtMost)
            .singleImageSize(singleImageSize)
            .disableGallery(disableGallery)
            .isReadMode(true)
            .picBoList(picBos)
            .setNeedUseTempGallery_2(true)
            .build()
            .into(mGridView)
      }


      // Rows are copied to the adapter before being cleared, so attachments survive the switch in
      // read form.
      if (!ListUtils.isEmpty(attachmentDisplayViews)) {
         showAttachList(attachmentDisplayViews)
         attachmentDisplayViews.clear()
         llAttachList.removeAllViews()
      }
      llAddAttach.visibility = GONE
   }

   /**
    * True paints the tip grey and false paints it red.
    */
   fun checkAttachResultRed(isCheck: Boolean) {
      if (isCheck) {
         tvAtLeastCountTips.setTextColor(ContextCompat.getColor(mContext,R.color.color_B2B2B2))
      } else {
         tvAtLeastCountTips.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFF1111))
      }
   }

   /**
    * New pictures are appended to those already in the grid, and the draft is kept unless its
    * not-suitable state was cancelled, so the draft display is rebuilt as before.
    */
   fun setGridImg(picBos: List<PicBo>) {
      // Merges the grid's current images with the new ones. For example, 3 existing and 2 new
      // pictures are passed as 5.
      updateData(reMark, mGridView.images + picBos, if (suitable && draft?.inapplicable == 1) null else draft)
   }

   override fun setImageViews(picBos: List<PicBo>?) {
   }

   /**
    * Only shows or hides the more-action icon. The parameter shadows the field, so the suitable
    * state itself is left unchanged.
    */
   fun updateNotSuitable(suitable : Boolean){
      if(suitable){
         binding.ivMoreAction.visibility = VISIBLE
      }else{
         binding.ivMoreAction.visibility = GONE
      }

   }

   /**
    * selectAttach is called from the add button while under the row limit. onTempGalleryClick
    * receives the step index and the grid's picture count.
    */
   interface IExecutionDetailCallBack {
      fun selectAttach(index: Int)
      fun onTempGalleryClick(index: Int, imgSize: Int)
   }
}
