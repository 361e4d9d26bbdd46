/*
 * Binds GoodType rows for a RecyclerView in one of two modes: browse, where a row can be swiped
 * open to show delete, and edit, where an editable field replaces the label. In edit mode a
 * TextWatcher per row records renamed categories in nameMap, keyed by category id. Checkboxes
 * write into isSelected and checkMap and post the selected count on EventBus. Only one swipe row
 * is kept open, through mOpenedSil. Callers switch modes with setMode and read the results through
 * getCheckedData and getNameMap.
 */
package com.teldatro.lib_pos.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.teldatro.lib_pos.R;
import com.teldatro.lib_pos.event.CheckCategoryEvent;
import com.teldatro.model.ungroup.GoodType;
import com.teldatro.widget.SwipeItemLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PosManageAdapter extends CommonAdapter<GoodType> {
    /**
     * Swipe rows currently open. Opening a row first closes and clears the others, so this holds
     * at most one entry.
     */
    private List<SwipeItemLayout> mOpenedSil;

    private final String TAG = "posmanadpter";
    /**
     * Checkbox state is keyed by category id, not position, so a recycled row gets back the tick
     * of the item it now shows.
     */
    private SparseBooleanArray isSelected;
    private boolean isEdit;    //false，浏览，true,编辑
    /**
     * Maps category id to adapter position for each ticked row. Its size is the count posted in
     * CheckCategoryEvent.
     */
    private Map<Integer, Integer> checkMap;
    private Map<Integer, String> nameMap;    //需要上传的类别名称


    public PosManageAdapter(Context context, int layoutId, List<GoodType> datas) {
        super(context, layoutId, datas);
        mOpenedSil = new ArrayList<>();
        checkMap = new HashMap();
        nameMap = new HashMap();
        isEdit = false;
        isSelected = new SparseBooleanArray();

    }

    private OnDeleteTypeListener onDeleteTypeListener;

    public void setListener(OnDeleteTypeListener onDeleteTypeListener) {
        this.onDeleteTypeListener = onDeleteTypeListener;
    }


    //设置管理模式isEdit
    public void setMode(boolean is, boolean isClear) {
        // isClear resets the checkbox states and checkMap. nameMap is kept either way.
        isEdit = is;
        if (isClear)    //是否清理之前选中记录
        {
            isSelected = new SparseBooleanArray();
            checkMap.clear();
        }
        notifyDataSetChanged();

    }

    /**
     * Copies data into the list held by the base adapter when that is a different list. It then
     * makes data the adapter's list and redraws.
     */
    public void setData(List<GoodType> data) {
        if (getDatas() != data) {
            getDatas().clear();
            getDatas().addAll(data);
        }
        mDatas = data;
        notifyDataSetChanged();

    }

    //返回勾选的类别的ID
    public Map<Integer, Integer> getCheckedData() {
        return checkMap;
    }

    //返回名称改变了的类别ID以及变更后的名称
    public Map<Integer, String> getNameMap() {
        return nameMap;
    }

    @Override
    protected void convert(ViewHolder holder, final GoodType goodtype, final int position) {
        final CheckBox ck = holder.getView(R.id.check_type);
        final TextView tv = holder.getView(R.id.tvTypename);
        final LinearLayout edit = holder.getView(R.id.lledit);
        final SwipeItemLayout swipe = holder.getView(R.id.swipe);
        TextView tvDelete = holder.getView(R.id.delete);
        EditText etType = holder.getView(R.id.et_typename);

        // 先移除复用视图上残留的监听，避免setText触发旧位置的回调
        TextWatcher oldWatcher = (TextWatcher) etType.getTag(R.id.et_typename);
        if (oldWatcher != null) {
            etType.removeTextChangedListener(oldWatcher);
            etType.setTag(R.id.et_typename, null);
        }

        tv.setText(mDatas.get(position).getCategoryName());
        // The field is filled before a new watcher is attached, so loading the stored name never
        // counts as an edit.
        etType.setText(mDatas.get(position).getCategoryName());
        swipe.close();


        // Compares the trimmed text with the stored name after each change. With stored "Fruit",
        // typing "Fruits " records id → "Fruits" in nameMap. Typing back to "Fruit" removes that
        // entry, so only real renames stay.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.v(TAG, "afterchange:");
                // The captured position may be stale if the list has since shrunk, so it is
                // checked against the current size first.
                if (position < mDatas.size()) {
                    if (mDatas.get(position) != null)

                    {
                        if (!mDatas.get(position).getCategoryName().equals(s.toString().trim()))//判断修改过的类别是否与初始值一致，如果一致，不上传
                        {
                            //修改后的结果与初始不一样，添加入nameMap
                            nameMap.put(mDatas.get(position).getId(), s.toString().trim());
                            Log.v(TAG, "afterchange:" + position);

                        } else    //改动后值和初始一致，要删除已经存在的数据
                        {
                            if (nameMap.get(mDatas.get(position).getId()) != null) {
                                nameMap.remove(mDatas.get(position).getId());
                            }
                        }
                    }
                }
            }
        };

        // The watcher is stored in the field's tag under R.id.et_typename, so the next bind of
        // this recycled view can find it and detach it.
        if (isEdit) {
            etType.addTextChangedListener(textWatcher);
            etType.setTag(R.id.et_typename, textWatcher);
        } else {
            etType.removeTextChangedListener(textWatcher);
        }

        // Passes the row position to the listener. Removing the item is left to the listener.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onDeleteTypeListener != null) {
                    onDeleteTypeListener.onDeleteType(position);
                }
            }
        });

        // Ticking a row stores id → position in checkMap and true in isSelected. Unticking stores
        // false and drops the id. Either way the current count is posted on the default EventBus;
        // for example, ticking two rows posts 1, then 2.
        ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkMap.put(mDatas.get(position).getId(), position);
                    isSelected.put(mDatas.get(position).getId(), isChecked);

                } else {
                    isSelected.put(mDatas.get(position).getId(), isChecked);
                    checkMap.remove(mDatas.get(position).getId());
                }

                EventBus.getDefault().post(new CheckCategoryEvent(checkMap.size()));
            }
        });

        swipe.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {


            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // On open, the delete button plays a 500 ms Tada animation after a 100 ms delay.
                // Any other open row is then closed, and this row becomes the only tracked open
                // row.
                YoYo.with(Techniques.Tada)
                        .duration(500)
                        .delay(100)
                        .playOn(swipeItemLayout.findViewById(R.id.delete));
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                // Other rows are closed as soon as a drag starts, not only when it finishes, so
                // two rows never show delete at the same time.
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        if (isSelected != null) {
            //设置ck的checked状态
            ck.setChecked(isSelected.get(mDatas.get(position).getId()));
        }


        if (isEdit)    //如果是编辑模式
        {
            // In edit mode, swiping is turned off and the edit area replaces the label on a
            // highlighted background. Browse mode reverses this and restores the default
            // background.
            swipe.setSwipeAble(false);
            edit.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);


            swipe.setBackgroundResource(R.color.posadd_goodandprice_bg);

        } else {
            swipe.setSwipeAble(true);
            edit.setVisibility(View.GONE);    //编辑区不显示，显示正常文字
            tv.setVisibility(View.VISIBLE);
            //view恢复默认背景
            swipe.setBackgroundResource(R.color.background);


        }

    }


    /**
     * Animates every tracked row closed and empties the list. The swipe callbacks call it, and
     * other classes can call it too.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        if (mOpenedSil.size() != 0) {
            for (SwipeItemLayout sil : mOpenedSil) {
                sil.closeWithAnim();
            }
            mOpenedSil.clear();
        }

    }

    public interface OnDeleteTypeListener {
        void onDeleteType(int position);

    }

}
