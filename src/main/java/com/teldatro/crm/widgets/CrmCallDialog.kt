/*
 * A bottom sheet that lists contacts so the user can pick one to call. If a callback was given,
 * the chosen contact is handed to it. Otherwise the dialog asks for the call permission through
 * PermissionUtil and, once it is granted, opens the dialer with the picked number. A refusal is
 * saved to EasyDataStore under the permission type, and one status value also shows a toast.
 * mContext is cast to Activity for the adapter, the permission request and starting the dialer, so
 * it must be an Activity.
 */
package com.teldatro.crm.widgets

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ClueCallAdapter
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils

/**
 * 呼叫方式选择
 */
class CrmCallDialog(
    val mContext: Context,
    val contactList: List<CrmLinkManInfo>,
    val mCallback: ICallBack?,
    val mTitle: String
) : BottomSheetDialogFragment() {
    private lateinit var rcyContactList: RecyclerView
    private lateinit var tvTitle: TextView
    private lateinit var tvCancel: TextView
    /**
     * Inflates with the fragment's own context rather than mContext; the views are looked up later
     * in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.dialog_clue_call, container, false)
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle = view.findViewById(R.id.tv_title)
        tvCancel = view.findViewById(R.id.tv_close)
        rcyContactList = view.findViewById(R.id.rcy_contact_list)

        tvTitle.text = mTitle
        tvCancel.setOnClickListener {
            dismiss()
        }
        // The cast throws ClassCastException if mContext is not an Activity.
        val adapter = ClueCallAdapter(mContext as Activity)
        adapter.setList(contactList)
        adapter.setItemCallback(object : ClueCallAdapter.IClickCallback {
            override fun itemClick(phone: String, info: CrmLinkManInfo) {
                // On the callback path the sheet is not dismissed, so it stays open after the
                // contact is handed over.
                if (mCallback != null) {
                    mCallback.onConfirm(info)
                } else {
                    //如果未传入回调，直接打电话
                    val permissionReason = getString(R.string.request_access_call_reason)
                    val permission = Manifest.permission.CALL_PHONE
                    val permissionGroup = "CALENDAR"
                    PermissionUtil.getInstance()?.requestPermissionAndShowDialog(mContext as Activity,permissionReason,permissionGroup,
                        object : PermissionUtil.PermissionRequestSuccessDialogListener {
                            override fun permissionRequestSuccess(permissionName: String?) {
                                // ACTION_DIAL opens the dialer with the number filled in but does
                                // not place the call; an empty number shows a toast instead.
                                if (!StringUtils.isEmpty(phone)) {
                                    // 新建Intent，并设置Action为ACTION_DIAL
                                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                                    (mContext as Activity).startActivity(intent)
                                } else {
                                    CommonUtils.showToast(
                                        mContext,
                                        getString(R.string.membership_empty_phone_number)
                                    )
                                }
                            }

                            override fun permissionRequestRefuse(entity: PermissionEntity?) {
                                // The refused entity is stored as JSON keyed by its
                                // permissionType; a null type skips storage. context!! throws if
                                // the fragment is detached when the result arrives.
                                val key = entity?.permissionType
                                val value = JsonUtil.objectToJson(entity)
                                if (key != null) {
                                    EasyDataStore.putData(context!!, key, value)
                                }
                                if (entity != null) {
                                    // The toast is shown only when permissionStatus equals 1;
                                    // other statuses are stored silently.
                                    if (1 == entity.permissionStatus) {
                                        CommonUtils.showToast(
                                            context,
                                            context!!.getString(R.string.no_call_album)
                                        )
                                    }
                                }
                            }

                            // Cancelling the request does nothing, and the sheet stays open.
                            override fun permissionRequestCancel() {

                            }
                        },permission
                    )

                }
            }
        })
        // The adapter already holds contactList, so the list shows all contacts as soon as it is
        // attached.
        rcyContactList.layoutManager = LinearLayoutManager(mContext)
        rcyContactList.adapter = adapter
    }

    interface ICallBack {
        fun onConfirm(saveData: CrmLinkManInfo)
    }
}
