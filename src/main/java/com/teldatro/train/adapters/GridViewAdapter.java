/*
 * Shows one page of a shared CourseType list in a grid, with four items per page and zero-based
 * page number mIndex. Every position the grid asks for is shifted by mIndex * mPageSize into the
 * full list, so several adapters can share one list, each with its own page. Each cell shows the
 * course name and loads its picture with Glide.
 */
package com.teldatro.train.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.teldatro.model.ungroup.CourseType;
import com.teldatro.train.R;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private int mIndex; // 页数下标,标示第几页，从0开始  
    private int mPageSize; // 每页显示的最大的数量  
    private List<CourseType> mDatas;
    private LayoutInflater mLayoutInflater;
    private Context context;


    public GridViewAdapter(Context context, List<CourseType> datas, int mIndex) {
        super();
        this.mDatas = datas;
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mIndex = mIndex;
        this.mPageSize = 4;
    }


    @Override
    public int getCount() {
        // With 10 courses, page 0 gives 10 > 4, so 4 cells. Page 2 gives 10 > 12 as false, so 10 -
        // 8 = 2 cells.
        return mDatas.size() > (mIndex + 1) * mPageSize ? mPageSize : (mDatas.size() - mIndex * mPageSize);
    }


    @Override
    public Object getItem(int position) {
        // Position 1 on page 2 reads list index 1 + 8 = 9; getItemId returns the same absolute
        // index.
        return mDatas.get(position + mIndex * mPageSize);
    }


    @Override
    public long getItemId(int position) {
        return position + mIndex * mPageSize;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.i("TAG", "position:" + position + "   :" +this);
        ViewHolder holder = null;
        // A new cell inflates the layout and stores its views in a ViewHolder tag; a recycled cell
        // reads them back from that tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_gridview_header, parent, false);
            holder = new ViewHolder();
            holder.tv = convertView.findViewById(R.id.textView);
            holder.iv = convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv.setText(mDatas.get(position + mIndex * mPageSize).getName());
        // The same public_course drawable is shown while loading, for a null URL, and on a failed
        // load, and the result fades in. The application context is passed to Glide rather than
        // the adapter's context.
        Glide.with(context.getApplicationContext()).
                load(mDatas.get(position + mIndex * mPageSize).getPicUrl())
                .placeholder(R.drawable.public_course)
                .fallback(R.drawable.public_course)
                .error(R.drawable.public_course)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.iv);

        return convertView;
    }

    class ViewHolder {
        public TextView tv;
        public ImageView iv;
    }


}
