/*
 * Shows a fixed set of image thumbnails in a GridView. Each initGridView overload stores its
 * inputs, installs a new adapter and calls initImages, which builds one WorkCircleImageView per
 * URL or PicBo into imageViews. The adapter serves those prebuilt views directly, and a tap on a
 * cell passes the view and its grid position to the listener.
 */
package com.teldatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.teldatro.lib_utils.ListUtils;
import com.teldatro.listener.OnWorkCircleCommentImageClickedListener;
import com.teldatro.model.handover.PicBo;

import java.util.ArrayList;
import java.util.List;

public class ImageDisplayGridView extends GridView {

    private int IMAGES_PER_ROW = 0;
    private int singleImageSize = 0;
    private Context context ;
    private GridViewAdapter mAdapter;
    private List<WorkCircleImageView> imageViews = new ArrayList<>();
    private List<String> urls = new ArrayList<>();
    private List<PicBo> picBos = new ArrayList<>();
    private OnWorkCircleCommentImageClickedListener onWorkCircleCommentImageClickedListener;

    public ImageDisplayGridView(Context context) {
        super(context);
    }

    public ImageDisplayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ImageDisplayGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void initGridView(Context context, int IMAGES_PER_ROW, List<PicBo> picBos, OnWorkCircleCommentImageClickedListener listener,
                             int imageSize) {
        this.context = context;
        this.picBos = picBos;
        setNumColumns(IMAGES_PER_ROW);
        this.singleImageSize = imageSize;
        onWorkCircleCommentImageClickedListener = listener;
        // The adapter must exist before initImages runs, because initImages notifies it.
        mAdapter = new GridViewAdapter();
        setAdapter(mAdapter);
        initImages();
    }

    public void initGridView(Context context, List<String> items, int IMAGES_PER_ROW, OnWorkCircleCommentImageClickedListener listener,
                             int imageSize) {
        this.context = context;
        this.urls = items;
        setNumColumns(IMAGES_PER_ROW);
        mAdapter = new GridViewAdapter();
        setAdapter(mAdapter);
        this.singleImageSize = imageSize;
        onWorkCircleCommentImageClickedListener = listener;
        initImages();
    }



    private void initImages() {
        // The URL list takes priority, and PicBo items are used only when urls is empty. Each URL
        // is wrapped in an IMAGE PicBo, so both paths build the same kind of view. New views are
        // appended to imageViews, which nothing here clears.
        if(!ListUtils.isEmpty(urls)) {
            for (int i = 0; i < urls.size(); i++) {
                PicBo picBo = new PicBo(urls.get(i), PicBo.IMAGE);
                WorkCircleImageView workCircleImageView = new WorkCircleImageView(context,
                        onWorkCircleCommentImageClickedListener, picBo, i, false, true);
                workCircleImageView.setImageSize(singleImageSize);
                imageViews.add(workCircleImageView);
            }
        } else if(!ListUtils.isEmpty(picBos)) {
            for (int i = 0; i < picBos.size(); i++) {
                WorkCircleImageView workCircleImageView = new WorkCircleImageView(context,
                        onWorkCircleCommentImageClickedListener, picBos.get(i), i, false, true);
                workCircleImageView.setImageSize(singleImageSize);
                imageViews.add(workCircleImageView);
            }
        }
        mAdapter.notifyDataSetChanged();
        // The click position is the grid index, which matches the index given to each
        // WorkCircleImageView when it was built.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onWorkCircleCommentImageClickedListener.OnClicked(view, position);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * getView ignores convertView and always returns the stored view, so each position keeps its
     * own view and nothing is recycled; getItemId is simply the position.
     */
    class GridViewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public Object getItem(int position) {
            return imageViews.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return imageViews.get(position);
        }
    }

}
