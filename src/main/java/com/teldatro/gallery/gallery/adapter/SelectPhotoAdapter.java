/*
 * Binds PhotoInfo items from the inherited mList into item_select_photo rows. Each row is drawn
 * either as a thumbnail loaded through the GalleryManager image loader or in a
 * SubsamplingScaleImageView, with overlays for the unselected state and for the chosen position.
 * choosePosition marks the single highlighted row, and setChoosePosition moves it by refreshing
 * only the old and new rows. A tap on the visible image view reports the holder's current adapter
 * position to the optional ISelectPhotoCallback.
 */
package com.teldatro.gallery.gallery.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.teldatro.gallery.R;
import com.teldatro.gallery.gallery.GalleryManager;
import com.teldatro.gallery.gallery.model.PhotoInfo;
import com.teldatro.gallery.gallery.widget.GFImageView;

public class SelectPhotoAdapter extends BaseRecyclerViewAdapter<PhotoInfo, SelectPhotoAdapter.SelectPhotoViewHolder> {


	/**
	 * Index of the row whose chooseItem overlay is shown; it defaults to 0, so with the
	 * one-argument constructor the first row is highlighted.
	 */
	private int choosePosition = 0;
	/**
	 * Stays null with the one-argument constructor; both click listeners check for null before
	 * calling it.
	 */
	private ISelectPhotoCallback callback;

	public SelectPhotoAdapter(Activity mActivity) {
		super(mActivity);
	}

	public SelectPhotoAdapter(Activity mActivity, int choosePosition, ISelectPhotoCallback callback) {
		super(mActivity);
		this.choosePosition = choosePosition;
		this.callback = callback;
	}

	@Override
	public SelectPhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_photo, viewGroup, false);
		return new SelectPhotoViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final SelectPhotoViewHolder holder, int i) {
		PhotoInfo photoInfo = mList.get(i);
		// A null entry is skipped entirely, so a recycled holder keeps whatever it showed from its
		// last bind.
		if (photoInfo != null) {
			// The unselect overlay is the inverse of isSelected: it is shown for unselected photos
			// and hidden for selected ones.
			if (photoInfo.isSelected()) {
				holder.unSelectView.setVisibility(View.GONE);
			} else {
				holder.unSelectView.setVisibility(View.VISIBLE);
			}
			if (i == choosePosition) {
				holder.chooseItem.setVisibility(View.VISIBLE);
			} else {
				holder.chooseItem.setVisibility(View.GONE);
			}
			String path = photoInfo.getPhotoPath();
			// Type 1002 shows the GFImageView thumbnail at 100x100 plus mVideoFlag, and every
			// other type shows the path in the scale view. Both branches set all three views'
			// visibility because a recycled holder may last have shown the other type.
			if (photoInfo.getFileType() == 1002) {
				holder.mVideoFlag.setVisibility(View.VISIBLE);
				holder.mIvThumb.setVisibility(View.VISIBLE);
				holder.mScaleView.setVisibility(View.GONE);
				GalleryManager.getCoreConfig().getImageLoader().displayImage(mActivity, path, holder.mIvThumb, null, 100, 100);
				holder.mIvThumb.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (callback != null) {
							// The position is read from the holder at click time rather than
							// captured from i, so the reported index stays correct after items
							// move without a rebind.
							callback.onItemClick(holder.getAdapterPosition());
						}
					}
				});
			} else {
				holder.mVideoFlag.setVisibility(View.GONE);
				holder.mIvThumb.setVisibility(View.GONE);
				holder.mScaleView.setVisibility(View.VISIBLE);
				holder.mScaleView.setImage(ImageSource.uri(path));
				holder.mScaleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (callback != null) {
							callback.onItemClick(holder.getAdapterPosition());
						}
					}
				});
			}
		}
	}

	class SelectPhotoViewHolder extends RecyclerView.ViewHolder {
		public GFImageView mIvThumb;
		public SubsamplingScaleImageView mScaleView;
		public View unSelectView;
		public View chooseItem;
		ImageView mVideoFlag;

		public SelectPhotoViewHolder(View i) {
			super(i);
			mIvThumb = (GFImageView) i.findViewById(R.id.item_select_photo);
			mScaleView = (SubsamplingScaleImageView) i.findViewById(R.id.sub_sampling_scale_view);
			unSelectView = i.findViewById(R.id.item_select_photo_unselect);
			chooseItem = i.findViewById(R.id.item_select_photo_choose);
			mVideoFlag = (ImageView) i.findViewById(R.id.item_select_photo_video_play);
		}
	}

	public int getChoosePosition() {
		return choosePosition;
	}

	/**
	 * Only the two affected rows are rebound; for example, moving from 2 to 5 calls
	 * notifyItemChanged(2) and then notifyItemChanged(5), and passing the current position does
	 * nothing.
	 */
	public void setChoosePosition(int position) {
		if (position != choosePosition) {
			int oldPosition = choosePosition;
			choosePosition = position;
			notifyItemChanged(oldPosition);
			notifyItemChanged(position);
		}
	}

	public interface ISelectPhotoCallback {
		void onItemClick(int position);
	}
}
