/*
 * Renders each approval step of a dynamic form as a list row. Each row shows a status label
 * derived from the status codes, the acting user, the finish time, a collapsible comment, and
 * attachments split between a media grid and a file list. Rows whose actionUserName equals the
 * localized "click to select user" text become user pickers. Candidates for each flow node are
 * cached in localUserMap, built from info.approvalUsers or fetched from the server. Chosen users
 * go into selectUserMap and are reported through ICheckInfoAdapterCallBack.selectUser. Both maps
 * are keyed by flowNodeId and outlive rebinding, so a recycled row shows its earlier selection
 * again.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.ui.activity.DynamicFormDetailsActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView
import com.teldatro.model.crmworkorder.DynamicFormPreApplyActionInfo
import com.teldatro.model.crmworkorder.DynamicSelectUserBean
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.handover.PicBo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.ExpandableTextView
import com.teldatro.widget.WorkCircleGridView

class DynamicCommentAdapter(private val activity: AppCompatActivity, private val callback: ICheckInfoAdapterCallBack) : BaseRecyclerViewAdapter<DynamicFormPreApplyActionInfo>(activity) {

	//节点id对应的可选人员
	private val localUserMap = mutableMapOf<String, List<User>>()
	/**
	 * Users picked for each flow node. The bind step reads it to restore the row text, and the
	 * pickers receive it as the preselected list.
	 */
	private val selectUserMap = mutableMapOf<String, List<User>>()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view = LayoutInflater.from(mActivity).inflate(R.layout.item_dynamic_comment, parent, false)
		return ViewHolder(view)
	}

	override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
		super.onBindViewHolder(viewHolder, position)
		val holder = viewHolder as ViewHolder
		val info = list[position] as DynamicFormPreApplyActionInfo

		// Maps status codes to a label; an empty result hides tvStatus. For example, status 2 with
		// flowNodeType 1 always gives already_commit. Status 2 with approvalStatus 1 gives
		// approve_pass. Status 2 with any approvalStatus other than 1, 2 or 3 ends in an empty
		// string, as does status 0.
		val status = when (info.status) {
			-2 -> activity.getString(R.string.apply_attendance)
			-1 -> activity.getString(R.string.crm_order_draft)
			0 -> ""
			1 -> activity.getString(R.string.crm_order_checking)
			2 -> {
				if (info.flowNodeType == 1) {
					activity.getString(R.string.already_commit)
				} else {
					when (info.approvalStatus) {
						1 -> {
							activity.getString(R.string.approve_pass)
						}
						2 -> {
							activity.getString(R.string.approve_refuse)
						}
						3 -> {
							activity.getString(R.string.crm_order_has_back)
						}
						else -> {
							activity.getString(R.string.processed)
							""
						}
					}
				}
			}
			3 -> activity.getString(R.string.crm_order_has_copy)
			4 -> activity.getString(R.string.crm_order_has_start)
			5 -> activity.getString(R.string.crm_order_back)
			6 -> activity.getString(R.string.skip)
			7 -> activity.getString(R.string.processed)
			8 -> activity.getString(R.string.crm_order_has_cancel)
			9 -> activity.getString(R.string.crm_order_after_add_sign_forward)
			10 -> activity.getString(R.string.crm_order_after_add_sign)
			11 -> activity.getString(R.string.crm_order_sign_again)
			else -> activity.getString(R.string.member_ship_reception_book_details_no_customer_name)
		}

		if (StringUtils.isBlank(status)) {
			holder.tvStatus.visibility = View.GONE
		} else {
			holder.tvStatus.visibility = View.VISIBLE
			holder.tvStatus.text = status
		}

		//审批人
		holder.tvUserName.text = if (StringUtils.isBlank(info.actionUserName)) activity.getString(R.string.crm_order_not_select) else info.actionUserName

		// Only rows carrying the prompt string get a click listener. If users were already chosen
		// for this node, their names replace the prompt, joined by commas.
		if (info.actionUserName == activity.getString(R.string.crm_order_click_to_select_user)) {
			val selected = selectUserMap[info.flowNodeId]
			if (!ListUtils.isEmpty(selected)) {
				holder.tvUserName.text = selected!!.joinToString(",") { "${it.showName}" }
			}

			holder.tvUserName.setOnClickListener {
				// approvalType 1 restricts the pick to one user, using CONTACT_SINGLE here and a
				// limit of 1 in selectUsers.
				val onlySingle = info.approvalType == 1
				// Any appointRangeType other than 1 or 2 opens the general contact picker with the
				// current selection. The result text is built by appending each name plus a comma
				// and then cutting the last character, so "A,B," becomes "A,B". The choice is only
				// stored and reported when the list is non-empty.
				if (info.appointRangeType != 1 && info.appointRangeType != 2) {
					ContactManager.openContact(activity, if (onlySingle) "CONTACT_SINGLE" else "CONTACT_MUTI", false, false, false, selectUserMap[info.flowNodeId], object : OnContactResultCallback {
						override fun onResult(type: String?, userList: MutableList<User>?, isAtAll: Boolean, requestViewIndex: Int) {
							if (!ListUtils.isEmpty(userList)) {
								val str = StringBuilder()
								for (user in userList!!) {
									str.append(user.showName + ",")
								}
								holder.tvUserName.text = str.substring(0, str.lastIndex)
								callback.selectUser(info.flowNodeId, userList)
								selectUserMap[info.flowNodeId] = userList.toMutableList()
							}
						}
					})
					return@setOnClickListener
				}
				// Cached candidates skip both the server request and the rebuild from
				// approvalUsers.
				if (localUserMap.containsKey(info.flowNodeId)) {

					selectUsers(holder.tvUserName, info.flowNodeId, localUserMap[info.flowNodeId]!!.toList(), onlySingle)
				} else {
					// Strategy 5 loads candidates from the server, and strategy 2 builds them from
					// info.approvalUsers. With any other strategy, the click does nothing.
					if (info.approvalStrategy == 5) {
						getUserListByNodeId(mActivity as HttpCycleContext, info.flowNodeId, holder.tvUserName, onlySingle)
					}
					if (info.approvalStrategy == 2) {
						if (!ListUtils.isEmpty(info.approvalUsers)) {
							val users = mutableListOf<User>()
							for (s in info.approvalUsers) {
								val user = User()
								user.id = s.userId
								user.showName = s.userName
								user.userName = s.userName
								users.add(user)
							}
							localUserMap[info.flowNodeId] = users.toMutableList()
							selectUsers(holder.tvUserName, info.flowNodeId, users, onlySingle)
						} else {
							// Nothing is cached when approvalUsers is empty, so every later click
							// checks the list again.
							return@setOnClickListener
						}
					}
				}
			}
			holder.tvUserName.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9900))
		} else {
			holder.tvUserName.isClickable = false
			// Grey text marks rows whose user cannot be chosen, while orange marks selectable
			// ones.
			holder.tvUserName.setTextColor(ContextCompat.getColor(activity, R.color.color_7F7F7F))
		}

		if (!StringUtils.isEmpty(info.finishTime)) {
			holder.tvTime.text = info.finishTime
			holder.tvTime.visibility = View.VISIBLE
		} else {
			holder.tvTime.visibility = View.GONE
		}

		if (StringUtils.isEmpty(info.comment)) {
			holder.llExpandable.visibility = View.GONE
		} else {
			holder.llExpandable.visibility = View.VISIBLE
			val expandableTv = holder.expandableTv
			//获取屏幕宽度
			val windowManager = mActivity.windowManager
			// The screen width minus 88dp is the width ExpandableTextView uses to decide where to
			// collapse the comment to one line and place the orange suffixes.
			val width = windowManager.defaultDisplay.width
			//默认收缩行数设置为1行
			expandableTv.initWidth(width - DeviceUtils.dp2px(mActivity, 88))
			expandableTv.maxLines = 1
			expandableTv.setHasAnimation(true)
			expandableTv.isCloseInNewLine = true
			expandableTv.setOpenSuffixColor(ContextCompat.getColor(mActivity, R.color.color_ff9900))
			expandableTv.setCloseSuffixColor(ContextCompat.getColor(mActivity, R.color.color_ff9900))
			expandableTv.setOriginalText(info.comment)
		}

		if (!ListUtils.isEmpty(info.enclosureList)) {
			holder.multiFileView.visibility = View.VISIBLE
			// Read mode with limits of 5 and 5. Each attachment then goes to exactly one of the
			// two views below, depending on its MIME type.
			holder.multiFileView.init(mActivity, activity, true, null, 5, 5)
			showPicVideo(info.enclosureList, holder.multiFileView.gridView)
			showAttachs(info.enclosureList, holder.multiFileView)

		} else {
			holder.multiFileView.visibility = View.GONE
		}
	}

	/**
	 * Keeps only attachments whose type is neither image nor video. It calls configFiles only if
	 * at least one remains, so a list of pure media leaves the file part unconfigured.
	 */
	private fun showAttachs(urlList: List<OrderAttachmentBean>, multiView: MultiFilesSelectView) {
		if (!ListUtils.isEmpty(urlList)) {
			val data: MutableList<OrderAttachmentBean> = ArrayList()
			for (bean in urlList) {
				val type = MimeUtils.getAttrType(bean.fileurl)
				if (type == "image" || type == "video") {
					continue
				}
				data.add(bean)
			}
			if (data.size > 0) {
				multiView.configFiles(data, true)
			}
		}
	}

	/**
	 * The complement of showAttachs: image and video attachments become PicBo entries in a
	 * read-only grid of up to 5 items, in rows of 5, at 50dp each. Nothing is built when none
	 * match.
	 */
	private fun showPicVideo(urlList: List<OrderAttachmentBean>, gridView: WorkCircleGridView) {
		if (!ListUtils.isEmpty(urlList)) {
			val picData: MutableList<PicBo> = ArrayList()
			for (bean in urlList) {
				val type = MimeUtils.getAttrType(bean.fileurl)
				if (type == "image" || type == "video") {
					picData.add(PicBo(bean))
				}
			}
			if (picData.size > 0) {
				MediaDisplayManager.Builder(activity)
					.picBoList(picData)
					.maxPicNum(5)
					.row(5)
					.isReadMode(true)
					.singleImageSize(DeviceUtils.dp2px(activity, 50))
					.build()
					.into(gridView)
			}
		}
	}

	/**
	 * Ignores calls repeated within 2000 ms. It shows a non-cancellable waiting dialog, and every
	 * outcome (success, business error, failure) closes it. This relies on mActivity being a
	 * DynamicFormDetailsActivity, which the casts require.
	 */
	private fun getUserListByNodeId(context: HttpCycleContext, flowNodeId: String, textView: TextView, onlySingle: Boolean) {
		if (CommonUtils.isFastRepeatClick(2000)) {
			return
		}
		(mActivity as DynamicFormDetailsActivity).startDialogCantDismiss(mActivity.getString(R.string.waitting_tips))
		CrmWorkOrderApi.getInstance().getUserListByNodeId(CrmWorkOrderParamSet.getUserListByNodeId(context, flowNodeId), object : OnResponseCallback<MutableList<DynamicSelectUserBean>>() {
			override fun onSuccess(data: MutableList<DynamicSelectUserBean>?) {
				super.onSuccess(data)

				(mActivity as DynamicFormDetailsActivity).closeDialog()

				// Only a non-empty response is cached and opens the picker. Each bean's userName
				// fills both showName and userName. An empty list just closes the dialog, so the
				// next tap requests again.
				if (!ListUtils.isEmpty(data)) {
					val users = mutableListOf<User>()
					for (s in data!!) {
						val user = User()
						user.id = s.userId
						user.showName = s.userName
						user.userName = s.userName
						users.add(user)
					}
					localUserMap[flowNodeId] = users.toMutableList()
					selectUsers(textView, flowNodeId, users, onlySingle)
				}
			}

			override fun onSuccessError(resultCode: String?, errorMessage: String?) {
				super.onSuccessError(resultCode, errorMessage)

				(mActivity as DynamicFormDetailsActivity).closeDialog()
			}

			override fun onFailure(errorCode: Int, msg: String?) {
				super.onFailure(errorCode, msg)

				(mActivity as DynamicFormDetailsActivity).closeDialog()
			}
		})
	}

	/**
	 * 选择用户
	 */
	private fun selectUsers(textView: TextView, flowNodeId: String, localUserList: List<User>, onlySingle: Boolean) {
		// Opens the service contact picker, with the current selection preselected and the node's
		// candidates as the pool. The limit is 1 for single pick, and -1 otherwise. A non-empty
		// result replaces the stored selection, rewrites the text with the same comma trimming,
		// and is passed to the callback. An empty result keeps the previous choice.
		val local = selectUserMap[flowNodeId]?.toList()
		ContactManager.openServiceContact(
				activity,
				false,
				true,
				false,
				local,
				localUserList,
				"",
				if (onlySingle) {
					1
				} else {
					-1
				},
				object : OnContactResultCallback {
					override fun onResult(type: String?, userList: MutableList<User>?, isAtAll: Boolean, requestViewIndex: Int) {
						if (!ListUtils.isEmpty(userList)) {
							selectUserMap[flowNodeId] = userList!!.toMutableList()

							//更新view
							val str = StringBuilder()
							for (user in userList) {
								str.append(user.showName + ",")
							}
							textView.text = str.substring(0, str.lastIndex)

							//回调选中的值
							callback.selectUser(flowNodeId, userList)
						}
					}
				})
	}

	/**
	 * Looks up the views of item_dynamic_comment once per holder, so binding does not search the
	 * layout again.
	 */
	inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

		val tvUserName: TextView = itemView.findViewById<TextView>(R.id.tv_userName)
		val tvStatus: TextView = itemView.findViewById<TextView>(R.id.tv_status)
		val tvTime: TextView = itemView.findViewById<TextView>(R.id.tv_time)//操作时间

		val expandableTv: ExpandableTextView = itemView.findViewById<ExpandableTextView>(R.id.expandable_tv)
		val llExpandable: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_expandable)

		val multiFileView: MultiFilesSelectView = itemView.findViewById<MultiFilesSelectView>(R.id.multi_file_show)
	}

	/**
	 * Implemented by the host screen. It receives the flow node id and the full chosen list each
	 * time a non-empty selection is made.
	 */
	interface ICheckInfoAdapterCallBack {
		fun selectUser(nodeId: String, userList: List<User>)
	}
}
