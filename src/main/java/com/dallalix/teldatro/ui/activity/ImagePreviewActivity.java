/*
 * Shows a local image file scaled to fit the screen and rotated by its EXIF orientation, and lets
 * the user confirm it with an "original" checkbox. onCreate reads the "path" extra, wires the
 * title bar's more action and then calls showImage, which measures, samples, decodes, rotates and
 * displays the bitmap and labels the checkbox with the file size. The more action sends back the
 * same path and the checkbox state as a RESULT_OK result and closes the screen.
 */
package com.dallalix.teldatro.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.TemplateTitle;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.ui.base.ToolbarActivity;

import java.io.File;
import java.io.IOException;

/**
 * 图片预览界面
 *           EXTRA参数: path(String)
 */
public class ImagePreviewActivity extends ToolbarActivity {

	private CheckBox isOri;

	private String path;

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_image_preview;
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void addEvents() {

	}

	@Override
	public void onNetConnected(NetUtils.NetType type) {

	}

	@Override
	public void onNetDisconnected() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_preview);
		path = getIntent().getStringExtra("path");
		isOri = (CheckBox) findViewById(R.id.isOri);
		((TemplateTitle)findViewById(R.id.imagePreviewTitle)).setMoreAction(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("path",path);
				intent.putExtra("isOri",isOri.isChecked());
				setResult(RESULT_OK,intent);
				finish();
			}
		});
		showImage();
	}

	private void showImage() {
		// An empty path returns without finishing, so the screen stays open with no image.
		if(path.equals("")){
			return;
		}
		File file = new File(path);
		if(file.exists()){
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			// A zero-length file whose bounds also decode to zero width cannot be shown, so the
			// screen closes.
			if(file.length() == 0 && options.outWidth == 0){
				finish();
				return;
			}
			long fileSize = file.length();
			if(fileSize == 0){
				// When the file reports length 0 but still has bounds, the size label uses width
				// times height divided by 3 instead.
				fileSize = options.outWidth * options.outHeight / 3;
			}
			int outWidth = options.outWidth;
			int outHeight = options.outHeight;
			int maxHeight,maxWidth;
			// The longer side is fitted to the matching display dimension and the other side keeps
			// the aspect ratio; for example, 4000x3000 on a 1080-wide display gives maxWidth 1080
			// and maxHeight 810.
			if(outWidth > outHeight){
				maxWidth = getWindowManager().getDefaultDisplay().getWidth();
				maxHeight = maxWidth * outHeight / outWidth;
			}else{
				maxHeight = getWindowManager().getDefaultDisplay().getHeight();
				maxWidth = maxHeight * outWidth / outHeight;
			}
			int sampleSize = 1;
			if (outHeight > maxHeight || outWidth > maxWidth) {
				int halfHeight = outHeight / 2;
				int halfWidth = outWidth / 2;
				// Doubles the sample size while both halved sides, divided by it, still exceed the
				// bounds; for 4000x3000 into 1080x810, 1500>810 and 2000>1080 give 2, then 750
				// fails, so sampleSize stays 2.
				while ((halfHeight / sampleSize) > maxHeight && (halfWidth / sampleSize) > maxWidth) {
					sampleSize *= 2;
				}
			}
			isOri.setText(getString(R.string.chat_image_preview_ori)+"("+getFileSize(fileSize)+")");
			try {
				options.inSampleSize = sampleSize;
				options.inJustDecodeBounds = false;
				// The matrix scales the subsampled bitmap the rest of the way; the 2000x1500
				// decode above gets 0.54 on both axes.
				float widthScale = maxWidth / (float)(outWidth / sampleSize);
				float heightScale = maxHeight / (float)(outHeight / sampleSize);
				Matrix matrix = new Matrix();
				matrix.postScale(widthScale,heightScale);
				Bitmap bitmap = BitmapFactory.decodeFile(path, options);
				ExifInterface exif = new ExifInterface(path);
				int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
				// Only the 90 and 180 degree tags add a rotation after the scale; any other value
				// leaves the scale alone.
				switch (orientation){
					case ExifInterface.ORIENTATION_ROTATE_90:
						matrix.postRotate(90);
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						matrix.postRotate(180);
						break;
					default:
						break;
				}
				ImageView img = (ImageView) findViewById(R.id.image);
				img.setImageBitmap(Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true));
			} catch (IOException e) {
				Toast.makeText(this,getString(R.string.chat_image_preview_load_err),Toast.LENGTH_SHORT).show();
			}
		}else{
			finish();
		}
	}

	/**
	 * Whole units by truncating division: 1536 gives "1K" and 5,000,000 gives "4M".
	 */
	private String getFileSize(long fileSize){
		StringBuilder sb = new StringBuilder();
		if(fileSize < 1024){
			sb.append(fileSize);
			sb.append("B");
		}else if(fileSize < (1024*1024)){
			sb.append(fileSize/1024);
			sb.append("K");
		}else{
			sb.append(fileSize/1024/1024);
			sb.append("M");
		}
		return sb.toString();
	}

	@Override
	public void onClick(View v) {

	}
}
