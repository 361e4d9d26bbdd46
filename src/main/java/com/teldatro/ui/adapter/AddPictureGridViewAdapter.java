/*
 * Backs a three-column picture grid whose entries are http URLs or local file paths, plus one
 * trailing add-tile cell until exactly maxPic pictures are held. getCount sizes the grid with that
 * extra cell, and getView draws either the add icon or a center-cropped thumbnail with a delete
 * button. A delete click either removes the entry here or passes the position to an
 * OnPicOperationListener. Set maxPic before drawing: at its default of zero an empty list shows no
 * cells at all.
 */
package com.teldatro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.teldatro.lib_common.R;
import com.teldatro.lib_utils.image.ImageLoader;
import com.teldatro.lib_utils.image.ImageOptions;
import com.teldatro.ui.base.BaseListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddPictureGridViewAdapter extends BaseAdapter {

    private List<String> pictures;
    private LayoutInflater inflater;
    /**
     * mRowWidth is a third of the screen width and is the square size thumbnails are loaded at;
     * for example, 1080 gives 360.
     */
    private int mRowWidth, mScreenWidth;
    private Context context;
    private OnPicOperationListener listener;
    private int maxPic;

    public AddPictureGridViewAdapter(Context context, int screenWidth) {
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
        this.mRowWidth = screenWidth / 3;
        this.context = context;
        pictures = new ArrayList<String>();
    }

    @Override
    public int getCount() {
        // The extra cell is the add tile, and it is dropped only when the size equals maxPic. For
        // example, with maxPic 9, 3 pictures give 4 cells and 9 pictures give 9 cells.
        return pictures.size() == maxPic ? pictures.size() : pictures.size() + 1;
    }

    @Override
    public Object getItem(int arg0) {
        // Only picture positions below the list size map to entries; the add-tile position has no
        // backing item.
        return pictures == null ? null : pictures.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {

        return arg0;
    }

    /**
     * The new limit is not announced to the grid; it shows on the next redraw.
     */
    public void setMaxPic(int num) {
        maxPic = num;
    }
    public int getMaxPic() {
        return maxPic;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The height is set only on freshly inflated cells; recycled views keep the height they
        // already have.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_photo_grid, parent, false);
            setHeight(convertView);
        }
        final ImageView mImageView = BaseListViewHolder.get(convertView, R.id.item_photo_grid_photo);
        final ImageView mDelete = BaseListViewHolder.get(convertView, R.id.item_photo_grid_delete);
        // The position equal to the list size is the add tile, and its image is hidden once that
        // position reaches maxPic.
        if (position == pictures.size()) {
            if (position  >= maxPic) mImageView.setVisibility(View.GONE);
            mDelete.setVisibility(View.GONE);
            ImageLoader.load(this.context,R.drawable.icon_addpic_focused,mImageView);
        } else {
            String url = pictures.get(position);
            if (url.startsWith("http")) {
                ImageLoader.load(this.context,url,mImageView,new ImageOptions.Builder().overrideSize(mRowWidth,mRowWidth).centerCrop().build());
            } else {
                ImageLoader.load(this.context,"file://"+url,mImageView,new ImageOptions.Builder().overrideSize(mRowWidth,mRowWidth).centerCrop().build());
            }

            // With a limit of one, the delete button stays hidden and no click handler is
            // attached.
            if (maxPic == 1) {
                mDelete.setVisibility(View.GONE);
                return convertView;
            }
            mDelete.setVisibility(View.VISIBLE);
            // The handler keeps the position from bind time. With no listener the adapter removes
            // the entry and refreshes; otherwise the listener handles it.
            mDelete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (listener == null) {
                        pictures.remove(position);
                        notifyDataSetChanged();
                    } else {
                        listener.onDeleteListener(position);
                    }
                }
            });
        }
        return convertView;
    }

    private void setHeight(View view) {
        // Cell height is a third of the screen width less 8 px; for example, 1080 gives 352, just
        // under the 360 image size.
        int imageWidth = (mScreenWidth / 3) - 8;
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, imageWidth);

        view.setLayoutParams(param);
    }

    /**
     * Returns the live list itself, so edits made through it show after notifyDataSetChanged.
     */
    public List<String> getDrr() {
        return pictures;
    }

    /**
     * Replaces the list reference without notifying the grid.
     */
    public void setDrr(List<String> drr) {
        this.pictures = drr;
    }

    public void setOnPicOperationListener(OnPicOperationListener listener) {
        this.listener = listener;
    }

    public interface OnPicOperationListener {
        void onAddListener();
        void onDeleteListener(int position);
    }
}
