package com.teldatro.lib_store_manager.weigets;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldatro.lib_common.databinding.DialogEventsLayoutBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 单选底部弹窗（门店状态、关闭原因、门店类型）：标题为 subTitle，点选一项即回调它的 id 与标题并关闭。
 */
public class ShopStateBottomDialog {

    private final BottomSheetDialog mBottomSheetDialog;
    private final DialogEventsLayoutBinding binding;
    private final Adapter adapter;
    private String subTitle;

    public ShopStateBottomDialog(Activity activity, Function2<? super Integer, ? super String, Unit> callback) {
        binding = DialogEventsLayoutBinding.inflate(activity.getLayoutInflater());
        mBottomSheetDialog = new BottomSheetDialog(activity);
        mBottomSheetDialog.setContentView(binding.getRoot());
        FrameLayout designSheet = mBottomSheetDialog.findViewById(com.teldatro.lib_common.R.id.design_bottom_sheet);
        if (designSheet != null) {
            designSheet.setBackgroundResource(android.R.color.transparent);
        }
        binding.edInput.setVisibility(View.GONE);
        binding.closeTv.setVisibility(View.GONE);
        binding.cancelTv.setOnClickListener(v -> mBottomSheetDialog.dismiss());

        adapter = new Adapter(activity, (id, title) -> {
            mBottomSheetDialog.dismiss();
            callback.invoke(id, title);
            return Unit.INSTANCE;
        });
        binding.recycleView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recycleView.setAdapter(adapter);
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        binding.standerTitle.setText(subTitle);
    }

    /**
     * @param chosenTitle 当前选中项的标题；为空时沿用各项自带的选中状态
     */
    public void setCruiseData(List<SimpleBean> list, String chosenTitle) {
        if (list != null && !TextUtils.isEmpty(chosenTitle)) {
            for (SimpleBean bean : list) {
                bean.setChoose(chosenTitle.equals(bean.getTitle()));
            }
        }
        adapter.refreshList(list);
    }

    public void show() {
        mBottomSheetDialog.show();
    }
}
