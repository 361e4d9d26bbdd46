/*
 * Binds DeviceStatus rows through CommonAdapter and forwards taps on each row's detail text to
 * OnDetialClickListener with the row position. RxView.clicks with throttleFirst lets through only
 * the first tap in each two-second window.
 */
package com.dallalix.teldatro.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.listener.OnDetialClickListener;
import com.teldatro.model.ungroup.DeviceStatus;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OffLineDeviceAdapter extends CommonAdapter<DeviceStatus> {

    private OnDetialClickListener onDetialClickListener;
    public OffLineDeviceAdapter(Context context, int layoutId, List<DeviceStatus> datas,OnDetialClickListener onDetialClickListener) {
        super(context, layoutId, datas);
        this.onDetialClickListener=onDetialClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, DeviceStatus deviceStatus, final int position) {
        TextView view=holder.getView(R.id.tvDeviceDetial);
        RxView.clicks(view).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (onDetialClickListener!=null){
                            onDetialClickListener.onDetialClick(position);
                        }
                    }
                });
    }
}
