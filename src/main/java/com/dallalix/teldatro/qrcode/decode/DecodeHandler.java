/*
 * Decodes camera preview frames on the thread whose looper runs this handler. A decode message
 * carries one frame, which is rotated 90 degrees, cropped to the activity's crop rectangle and
 * handed to ZBar. The result goes back to the activity's handler as a succeeded message carrying
 * the text, or as a failed message. A quit message clears the running flag and stops the looper,
 * so any message still queued is ignored.
 */
package com.dallalix.teldatro.qrcode.decode;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dtr.zbar.build.ZBarDecoder;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.qrcode.CaptureActivity;

public class DecodeHandler extends Handler {

	private final CaptureActivity activity;
	private boolean running = true;

	public DecodeHandler(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message message) {
		if (!running) {
			return;
		}
		switch (message.what) {
			case R.id.decode:
				decode((byte[]) message.obj, message.arg1, message.arg2);
				break;
			case R.id.quit:
				running = false;
				Looper.myLooper().quit();
				break;
		}
	}

	/**
	 * The width and height arguments are not used; the frame size is taken from the camera's
	 * preview size instead.
	 */
	private void decode(byte[] data, int width, int height) {
		Camera.Size mSize = activity.getCameraManager().getPreviewSize();
		// rotate the preview frame by 90 degrees
		byte[] rotatedData = new byte[data.length];
		// Only the first width*height bytes (the luminance plane) are rotated, and the rest stay
		// zero. For width 4 and height 3, pixel x=0, y=0 lands at index 0*3+3-0-1 = 2.
		for (int y = 0; y < mSize.height; y++) {
			for (int x = 0; x < mSize.width; x++)
				rotatedData[x * mSize.height + mSize.height - y - 1] = data[x + y * mSize.width];
		}
		// Width and height are swapped so the decoder reads the rotated frame as height-by-width.
		int tmp = mSize.width;
		mSize.width = mSize.height;
		mSize.height = tmp;
		Rect cropRect = activity.getCropRect();
		ZBarDecoder mZBarDecoder = new ZBarDecoder();
		String result = mZBarDecoder.decodeCrop(rotatedData, mSize.width, mSize.height, cropRect.left, cropRect.top, cropRect.width(),
				cropRect.height());
		// A null result means no code was found in the crop area.
		if (result != null) {
			if (activity.getHandler() != null) {
				final Message message = new Message();
				message.obj = result;
				message.what = R.id.decode_succeeded;
				activity.getHandler().sendMessage(message);
			}
		} else {
			if (activity.getHandler() != null) {
				activity.getHandler().sendEmptyMessage(R.id.decode_failed);
			}
		}
	}
}
