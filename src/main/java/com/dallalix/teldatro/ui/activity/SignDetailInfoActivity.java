/*
 * Shows one sign record passed in by the list screen: its date with weekday, time, address,
 * department name, description, an attached photo and a face photo. The header name and avatar
 * come from the cached user, not from the record. The first attachment's path is kept in picPath,
 * and the snapshot click handler opens it in a one-image gallery. An empty or unset path makes
 * that click do nothing.
 */
package com.dallalix.teldatro.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dallalix.teldatro.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.sign.SignInfor;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.utils.IntentUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.VersionUtil;
import com.teldatro.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SignDetailInfoActivity extends ToolbarActivity {

	@BindView(R.id.activity_sign_change_icon)
	CircularImageView mIconIv;
	
	@BindView(R.id.activity_sign_change_name)
	TextView mUserTv;
	
	@BindView(R.id.activity_sign_change_sanpshot_photo)
	ImageView mSanpshotPhoto;
	
	@BindView(R.id.activity_sign_change_sanpshot)
	ImageView mSanpshot;
	
	@BindView(R.id.activity_sign_change_time)
	TextView mTimeTv;
	
	@BindView(R.id.activity_sign_change_date)
	TextView mDateTv;
	
	@BindView(R.id.sign_detail_info_location)
	TextView mLocation;
	
	@BindView(R.id.sign_detail_info_shop)
	AppCompatTextView mShop;
	
	@BindView(R.id.sign_detail_info_attendance)
	TextView mAttendance;
	
	@BindView(R.id.sign_detail_info_describe)
	TextView mDescribe;

	@BindView(R.id.img_sign_photo)
	ImageView mfaceImg;

	@BindView(R.id.tv_sign_photo)
	TextView mfaceTv;
	
	/**
	 * Path of the first attachment. It is set 100 ms after initViews when attachments exist and
	 * set to empty when none do; until then it is null.
	 */
	private String picPath;

	private SignInfor signInfor;

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_sign_detail_info;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @BindView fields to this activity's views.
		ButterKnife.bind(this);
	}

	@Override
	protected void initViews() {
		
		doGetSignDetail();
		
		setTitle(R.string.sign_history);

		// The record that SignDetailActivity sends under the "tab_message" extra.
		signInfor = (SignInfor) getIntent().getSerializableExtra("tab_message");
		
		mUserTv.setText(getCachedUser().showName);
		
		String thumbUrl = getCachedUser().thumbUrl;
		if (!TextUtils.isEmpty(thumbUrl)) {
			Glide.with(this).load(thumbUrl).into(mIconIv);
		}
		
		mSanpshot.setVisibility(View.GONE);

		if (signInfor != null) {
			// The weekday name is in English or Chinese depending on VersionUtil's isOpretail
			// flag.
			if (VersionUtil.getInstance(mContext).isOpretail()) {

				mDateTv.setText(DateChangeUtils.changeDateType(this,signInfor.getSignDateStr(), "") + " " + DateChangeUtils.getWeek(signInfor.getSignDateStr()).getEngLishName());
			} else {

				mDateTv.setText(DateChangeUtils.changeDateType(this,signInfor.getSignDateStr(), "") + " " + DateChangeUtils.getWeek(signInfor.getSignDateStr()).getChineseName());
			}
			mTimeTv.setText(signInfor.getSignTimeStr());
			mLocation.setText(signInfor.getAddress());
			// With no department, the field shows empty text.
			mShop.setText(signInfor.getDep() == null ? "" : signInfor.getDep().getName());
			// Without a description the sign_hint_none text is shown; otherwise the description is
			// formatted into sign_hint.
			mDescribe.setText(TextUtils.isEmpty(signInfor.getDescribe())?getString(R.string.sign_hint_none):String.format(getString(R.string.sign_hint),signInfor.getDescribe()));
			
			if (!ListUtils.isEmpty(signInfor.getAtts())) {
				// A fixed drawable is shown first, and the delayed load below replaces it with the
				// attachment.
				mSanpshotPhoto.setImageResource(R.drawable.sign_zhuapai);
				// The path is read and loaded 100 ms later through mHandler. A tap on the photo
				// before then finds picPath still null and is ignored.
				mHandler.postDelayed(new Runnable() {
					public void run() {
						picPath = signInfor.getAtts().get(0).getPath();
						GlideUtils.createRoundo(SignDetailInfoActivity.this, picPath, 0, mSanpshotPhoto);
					}
				}, 100);
			}else {
				picPath = "";
			}
			
			
		}

		// A value of 1 shows the face image, with nopicture as its fallback; any other value shows
		// the text view instead.
		if (signInfor.getIsFacepicture() == 1) {
			mfaceImg.setVisibility(View.VISIBLE);
			mfaceTv.setVisibility(View.GONE);
			GlideUtils.createRoundo(SignDetailInfoActivity.this, signInfor.getFacePicture(), R.drawable.nopicture, mfaceImg);
		}else {
			mfaceImg.setVisibility(View.GONE);
			mfaceTv.setVisibility(View.VISIBLE);
		}

	}

	private void doGetSignDetail() {

	}

	@Override
	protected void addEvents() {
		mSanpshotPhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without an attachment path, no gallery is opened.
				if(TextUtils.isEmpty(picPath)){
					return;
				}
				Intent tagIntent = new Intent(SignDetailInfoActivity.this,ImageGalleryActivity.class);
				// The gallery gets a one-item list, starts at index 0 and has "DownLoad" set to
				// false.
				tagIntent.putExtra("INTENT_IMAGE_POS", 0);
				tagIntent.putExtra("DownLoad", false);
				List<String> tags = new ArrayList<String>();
				tags.add(picPath);
				tagIntent.putStringArrayListExtra("INTENT_IMAGE_TAG", (ArrayList<String>) tags);
				startActivity(tagIntent);
			}
		});

		mfaceImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the record's face picture through IntentUtils.
				IntentUtils.goToViewImage(SignDetailInfoActivity.this,null,signInfor.getFacePicture(),false);
			}
		});
	}

	@Override
	protected void handlerMessage(Message msg) {

	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public void onNetDisconnected() {

	}

	@Override
	public void onNetConnected(NetUtils.NetType type) {

	}
	

}
