/*
 * Builds a full-width, bottom-anchored dialog for one approval action: a remark box, a cancel
 * button and a confirm button, plus a one-person picker row that only mode 0 shows. The
 * constructor stores the activity, mode, person list and callback, then initView builds and styles
 * the window and addEvent wires the buttons. Picking a person replaces selectedList, shows that
 * person's avatar or coloured name badge, and stores their user code. Confirm checks the input and
 * then calls the callback, but it never closes the dialog, so the caller must call dismissDialog.
 */
package com.teldatro.crm.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatro.crm.R;
import com.teldatro.enums.ColorEnum;
import com.teldatro.lib_contacts.utils.ContactManager;
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback2;
import com.teldatro.model.ungroup.CrmTicketUserBean;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.utils.glide.GlideUtils;
import com.teldatro.widget.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class ApproveDialog {
	
	private Activity activity;
	private Dialog dialog;
	private View view;
	private TextView title;
	private EditText input;
	private TextView cancel;
	private TextView agree;
	private int type; //0-转交 1-拒绝 2-通过
	private WorkCircleApproveCallback callback;
	private LinearLayout addLayout;
	private ImageView ivPerson,ivAddPerson;
	private TextView tvPerson;
	private RoundTextView rtvColor;
	private List<CrmTicketUserBean> usersList=new ArrayList<CrmTicketUserBean>();//原始数据
	/**
	 * Passed to the contact picker as the current selection and replaced on every non-empty
	 * result; only its first entry is shown and used.
	 */
	private List<CrmTicketUserBean> selectedList=new ArrayList<CrmTicketUserBean>();//当前选中的数据
	/**
	 * Stays null until a person is picked; mode 0 cannot confirm without it.
	 */
	private String userCode;
	
	/**
	 * type:0-转交 1-拒绝 2-通过
	 */
	public ApproveDialog(Activity activity, int type,List<CrmTicketUserBean> personList, WorkCircleApproveCallback callback) {
		this.activity = activity;
		this.type = type;
		// The caller's list itself is kept, not a copy, so later changes to it reach the picker.
		usersList=personList;
		this.callback = callback;
		initView();
		addEvent();
	}

	private void initView() {
		dialog = new Dialog(activity, R.style.CrmApproveDialog);
		view = View.inflate(activity, R.layout.dialog_approve, null);
		dialog.setContentView(view);
		dialog.getWindow().getWindowManager();
		activity.getWindow().getDecorView().setPadding(0, 0, 0, 0);
		// Widens the window to the screen width; showDialog applies the same width again after the
		// dialog is shown.
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.getWindow().setAttributes(params);
		
		title = (TextView) view.findViewById(R.id.tv_title);
		input = (EditText) view.findViewById(R.id.et_input);
		cancel = (TextView) view.findViewById(R.id.tv_cancel);
		agree = (TextView) view.findViewById(R.id.tv_agree);
		
		addLayout=(LinearLayout)view.findViewById(R.id.add_person_layout);
		ivAddPerson=(ImageView)view.findViewById(R.id.iv_person_add);
		ivPerson=(ImageView)view.findViewById(R.id.iv_addsgin_person);
		rtvColor=(RoundTextView)view.findViewById(R.id.rtv_person_bg);
		tvPerson=(TextView)view.findViewById(R.id.tv_addsgin_name);
		
		// A mode outside 0 to 2 leaves the title, the button and the add-person row as the layout
		// defines them.
		if (type == 0) {
			addLayout.setVisibility(View.VISIBLE);
			title.setText(activity.getString(R.string.crm_approve_objection));
			agree.setBackgroundColor(activity.getResources().getColor(R.color.main_blue));
			agree.setText(activity.getString(R.string.handover_change_approve));
		}
		if (type == 1) {
			addLayout.setVisibility(View.GONE);
			title.setText(activity.getString(R.string.crm_approve_refuse));
			agree.setBackgroundColor(activity.getResources().getColor(R.color.red));
			agree.setText(activity.getString(R.string.btn_refuse));
		}
		if (type == 2) {
			addLayout.setVisibility(View.GONE);
			title.setText(activity.getString(R.string.crm_approve_objection));
			agree.setBackgroundColor(activity.getResources().getColor(R.color.green_6DC753));
			agree.setText(activity.getString(R.string.btn_agree));
		}
		ivAddPerson.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Opens the contact picker with the current selection and the full list; the
				// chosen users come back through onResult below.
				ContactManager.openCrmContact(activity, "CONTACT_SINGLE",selectedList,usersList,new OnContactResultCallback2() {

					@Override
					public void onResult(String tag, List<? extends CrmTicketUserBean> userList, boolean isSelected,
							int requestCode) {
						// A null or empty result keeps the earlier selection, badge and userCode
						// unchanged.
						if(userList!=null&&userList.size()>0) {
							selectedList.clear();
							selectedList.addAll(userList);
							// Without a head image URL, a text badge with the user's name is shown
							// instead, with a background colour picked from the id.
							if (StringUtils.isBlank(userList.get(0).getHead_url())) {
								rtvColor.setText(userList.get(0).getUsername());
								// An id of 0 is treated as 1, so its string "1" is what goes to
								// getLastInt to choose the ColorEnum colour.
								int id = userList.get(0).getId() == 0 ? 1 : userList.get(0).getId();
								String color = ColorEnum.getColor(StringUtils.getLastInt(String.valueOf(id)));
								rtvColor.setBackgroundColor(Color.parseColor(color));
								rtvColor.setVisibility(View.VISIBLE);
								ivPerson.setVisibility(View.GONE);
							} else {
								GlideUtils.createRoundV2(activity, userList.get(0).getHead_url(),R.drawable.nopicture, ivPerson, 80);
								rtvColor.setVisibility(View.GONE);
								ivPerson.setVisibility(View.VISIBLE);
							}
							tvPerson.setText(userList.get(0).getUsername());
							// Only the first returned user's code is kept, even if several come
							// back.
							userCode = userList.get(0).getUsercode();
						}
					}
				});
			}
		});
	}
	private void addEvent() {
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismissDialog();
			}
		});
		
		agree.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A remark is required in every mode; a blank one only shows a toast.
				if(StringUtils.isBlank(input.getText().toString())) {
					ToastUtil.showToast(activity, activity.getResources().getString(R.string.crm_approve_objection_null));
					return;
				}
				// Mode 0 also needs a chosen person; the other modes pass an empty string as the
				// user code.
				if(type==0) {
					if(StringUtils.isBlank(userCode)) {
						ToastUtil.showToast(activity, activity.getResources().getString(R.string.crm_approve_add_person_null));
						return;
					}else {
						callback.onConfirm(type, input.getText().toString(),userCode);
					}
				}else {
					callback.onConfirm(type, input.getText().toString(),"");
				}
			}
		});
	}

	/**
	 * Gravity, width and padding are set after show(), and the call does nothing if the dialog was
	 * never built.
	 */
	public void showDialog() {
		if (null != dialog) {
			dialog.show();
			dialog.getWindow().setGravity(Gravity.BOTTOM);
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			dialog.getWindow().setAttributes(params);
			dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
		}
	}
	
	public void dismissDialog() {
		if (dialog != null) {	
			// Hides the soft keyboard for the remark box before the window goes away.
			CommonUtils.hideInputMethod(activity, input);
			dialog.dismiss();
		}
	}
	
	public interface WorkCircleApproveCallback {
		/**
		 * Receives the mode, the remark text as typed, and either the chosen user code or an empty
		 * string.
		 */
		public void onConfirm(int type, String playerSays,String userCode);
	}
	
}
