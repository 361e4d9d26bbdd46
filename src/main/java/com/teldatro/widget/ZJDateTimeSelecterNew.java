package com.teldatro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Holder of the grid adapter the picture grids use (WorkCircleGridView).
 */
public class ZJDateTimeSelecterNew {

    /** A wheel of the date-time selector layout (datapick_datetimeselector): the plain WheelView. */
    public static class ZJWheelView extends com.teldatro.widget.wheelview.WheelView {

        public ZJWheelView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /**
     * Shows ready-made item views in a GridView: item i is the i-th view of the list, which the
     * owner keeps and changes, then calls notifyDataSetChanged.
     */
    public static class JavaGridViewAdapter extends BaseAdapter {

        private final List<? extends View> views;

        public JavaGridViewAdapter(List<? extends View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public Object getItem(int position) {
            return views.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return views.get(position);
        }
    }
}
