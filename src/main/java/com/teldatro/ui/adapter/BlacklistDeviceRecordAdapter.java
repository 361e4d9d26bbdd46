package com.teldatro.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.teldatro.lib_common.R;
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter;
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate;
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder;
import com.teldatro.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Shows a grid of image strings that the user can pick, up to maxSelectNum. The images list holds
 * the picks in the order they were made, and each picked image's checkbox is labelled with its
 * 1-based place in that order. Tapping the image or its checkbox toggles the pick and tells the
 * SelectListener the limit and current count. Every row is then redrawn so the order numbers stay
 * correct, and a pick past the limit shows a toast instead.
 */
public class BlacklistDeviceRecordAdapter extends KingRecyclerViewAdapter<String> {

    /**
     * Picks match by string equality, so identical strings in the data share one selection slot.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * The default limit is 5, and setMaxSelectNum changes it.
     */
    private int maxSelectNum = 5;

    public BlacklistDeviceRecordAdapter(Context context) {
        super(context);
        addItemViewDelegate(new ItemViewDelegate<String>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_blacklist_device_record;
            }

            @Override
            public void convert(BaseRecyclerViewHolder holder, final String image, final int position) {
                holder.setImage(R.id.item_blacklist_device_record_iv, image);
                CheckBox checkBox = holder.getView(R.id.item_blacklist_device_record_cb);
                // The label is index+1, so the third pick shows 3. Removing a pick moves every
                // later label down by one on redraw.
                if (findImageIndex(image) != -1) {
                    checkBox.setText(String.valueOf(findImageIndex(image) + 1));
                    checkBox.setChecked(true);
                } else {
                    checkBox.setText("");
                    checkBox.setChecked(false);
                }
                // A picked image is removed. An unpicked one is added unless the size already
                // equals maxSelectNum, in which case a toast appears. The listener hears the new
                // count either way.
                holder.getView(R.id.item_blacklist_device_record_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (findImageIndex(image) != -1){
                            images.remove(findImageIndex(image));
                        } else {
                            if(images.size() == maxSelectNum){
                                CommonUtils.showToast(context, mContext.getString(R.string.blacklist_add_max_photos, maxSelectNum));
                            }else{
                                images.add(image);
                            }
                        }
                        if (mListener!=null){
                            mListener.select(maxSelectNum, images.size());
                        }
                        notifyDataSetChanged();
                    }
                });
                // The checkbox repeats the image's toggle. The redraw then resets its checked
                // state from the selection, which undoes the checkbox's own toggle when the limit
                // blocks a pick.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (findImageIndex(image) != -1){
                            images.remove(findImageIndex(image));
                        } else {
                            if(images.size() == maxSelectNum){
                                CommonUtils.showToast(context, mContext.getString(R.string.blacklist_add_max_photos, maxSelectNum));
                            }else{
                                images.add(image);
                            }
                        }
                        if (mListener!=null){
                            mListener.select(maxSelectNum, images.size());
                        }
                        notifyDataSetChanged();
                    }
                });
            }
            @Override
            public boolean isForViewType(String item, int position) {
                return true;
            }
        });
    }

    /**
     * Linear search that returns the pick's place in the order, or -1 if the image is not picked.
     */
    private int findImageIndex(String image) {
        for (int i = 0; i < images.size(); i++) {
            if(images.get(i).equals(image)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes effect on the next tap; no redraw or listener call is made.
     */
    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    private SelectListener mListener;
    public interface SelectListener {
        void select(int max, int current);
    }
    public void setListener(SelectListener listener) {
        mListener = listener;
    }
    /**
     * Returns the live selection list in pick order.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    /**
     * Lets a caller push the current count to the listener before any tap, for example to set up a
     * counter.
     */
    public void getSelect() {
        if (mListener!=null){
            mListener.select(maxSelectNum, images.size());
        }
    }
}
