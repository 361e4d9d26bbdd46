/*
 * Shows the details of one sign-in record: the cached user's name and avatar, the formatted sign
 * date, weekday and time, the address, department name, description and a snapshot image.
 * nav2SignDetailInfo puts the SignEntity into the Intent under "tab_message", and initViews reads
 * it back from there to fill the views. initViews also sets picPath, which the snapshot click
 * handler in addEvents reads, so a tap only opens the gallery once a non-empty path has been
 * stored.
 */
package com.dallalix.teldatro.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.sign.SignEntity;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.utils.DateFormatUtil;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.glide.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The views are injected by the generated SignDetailInfoV2Activity_ViewBinding, so every field
 * annotated with BindView must keep a matching id in activity_sign_detail_info.
 */
public class SignDetailInfoV2Activity extends ToolbarActivity {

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

	/**
	 * This stays null if the extra is absent, in which case initViews fills only the user name and
	 * avatar.
	 */
	private SignEntity signInfor;
	/**
	 * This is null until initViews decides it. It becomes "" when the record has no url, and
	 * becomes the url only after the 100 ms delayed runnable has run.
	 */
	private String picPath;


	public static void nav2SignDetailInfo(Context context, SignEntity signEntity) {
		Intent intent = new Intent(context, SignDetailInfoV2Activity.class);
		intent.putExtra("tab_message", signEntity);
		// FLAG_ACTIVITY_NEW_TASK is needed because the caller may pass a non-Activity Context,
		// such as the application context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@SuppressLint("SimpleDateFormat") @Override protected void initViews() {
		//设置标头
		setTitle(R.string.sign_history);
		// The key must match the one used in nav2SignDetailInfo, or the lookup returns null.
		signInfor = (SignEntity) getIntent().getSerializableExtra("tab_message");
		mUserTv.setText(getCachedUser().showName);

		// The avatar is loaded only when a thumbnail URL exists, so with an empty URL the view
		// keeps its layout default.
		String thumbUrl = getCachedUser().thumbUrl;
		if (!TextUtils.isEmpty(thumbUrl)) {
			Glide.with(this).load(thumbUrl).into(mIconIv);
		}

		// The second snapshot view is always hidden, and only mSanpshotPhoto is used.
		mSanpshot.setVisibility(View.GONE);

		if (signInfor != null) {
			//判断时间是否是空
			if (!StringUtils.isBlank(signInfor.signTime)) {
				// The 'T' between date and time is replaced by a space before parsing, so a value
				// of the form date T time reaches DateFormatUtil.toTime as date, space, time.
				Date parseDate = DateFormatUtil.toTime(signInfor.signTime.replace("T", " "));
				// These two formatters use the default locale implicitly, which is what the
				// SuppressLint on this method covers. Only the weekday formatter names the locale
				// explicitly.
				SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
				SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
				SimpleDateFormat week = new SimpleDateFormat("EEEE", Locale.getDefault());
				String date = ymd.format(parseDate);
				// The "yyyy-MM-dd" string and the weekday name, prefixed with a space, are passed
				// to DateChangeUtils.changeDateType, which builds the date line shown to the user.
				mDateTv.setText(DateChangeUtils.changeDateType(BaseApplication.getContext(), date, " " + week.format(parseDate)));
				mTimeTv.setText(time.format(parseDate));
			}
			mLocation.setText(signInfor.address);
			// A null department name is shown as an empty string.
			mShop.setText(signInfor.depName == null ? "" : signInfor.depName);

			// An empty or null description shows the sign_hint_none text. Otherwise the
			// description is substituted into the sign_hint format string.
			mDescribe.setText(TextUtils.isEmpty(signInfor.describet) ? getString(R.string.sign_hint_none) : String.format(getString(R.string.sign_hint), signInfor.describet));

			//抓拍的特殊显示，没有图片则路径置空
			if (!StringUtils.isBlank(signInfor.url)) {
				// The sign_zhuapai drawable is shown straight away as a placeholder. 100 ms later
				// the runnable stores the url in picPath and loads it into the same view through
				// GlideUtils.createRoundo.
				mSanpshotPhoto.setImageResource(R.drawable.sign_zhuapai);
				mHandler.postDelayed(new Runnable() {
					@Override public void run() {
						picPath = signInfor.url;
						GlideUtils.createRoundo(SignDetailInfoV2Activity.this, picPath, 0, mSanpshotPhoto);
					}
				}, 100L);
			} else
				picPath = "";
		}
	}

	@Override protected int provideContentViewId() {
		return R.layout.activity_sign_detail_info;
	}

	@Override public void onNetDisconnected() {

	}

	@Override protected void addEvents() {
		//抓拍的显示
		mSanpshotPhoto.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// A tap before the delayed runnable has run, or on a record without a url, finds
				// picPath null or empty and does nothing.
				if (TextUtils.isEmpty(picPath)) return;

				Intent intent = new Intent(SignDetailInfoV2Activity.this, ImageGalleryActivity.class);
				intent.putExtra("INTENT_IMAGE_POS", 0);
				intent.putExtra("DownLoad", false);

				// The gallery receives a single-item list, opened at position 0 with DownLoad set
				// to false. The cast below holds because the list was created as an ArrayList.
				List<String> imageList = new ArrayList<>();
				imageList.add(picPath);
				intent.putStringArrayListExtra("INTENT_IMAGE_TAG", (ArrayList<String>) imageList);
				startActivity(intent);
			}
		});
	}

	@Override protected void handlerMessage(Message msg) {

	}

	@Override public void onClick(View v) {

	}

	@Override public void onNetConnected(NetUtils.NetType type) {

	}
}
