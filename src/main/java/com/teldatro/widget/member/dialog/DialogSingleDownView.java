/*
 * A single-choice list dialog built on SelectDownDialog whose check boxes act like radio buttons
 * over MemberShipSearchModel items. Items arrive through updateData or initData, which reads
 * "name,id" entries from a string-array resource. The checked flag lives on the models themselves,
 * while selectIndex keeps the last tapped or default position. On confirm, the checked model is
 * sent to SingleDialogInterface, or the model at selectIndex if none is checked. Confirm and
 * cancel both dismiss, which also clears TAG.
 */
package com.teldatro.widget.member.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.lib_common.R;
import com.teldatro.model.ungroup.MemberShipSearchModel;
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter;
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem;
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DialogSingleDownView extends SelectDownDialog implements View.OnClickListener {

    TextView mTitleTv;

    TextView mCancelTv;

    TextView mConfirmTv;

    RecyclerView mListRv;

    private KingRecyclerViewAdapter<MemberShipSearchModel> mAdapter;
    private SingleDialogInterface mInterFace;
    /**
     * Index into the adapter data that is handed to the listener on confirm when no model is
     * checked. It starts at 0, so confirming with nothing checked passes the first item.
     */
    private int selectIndex = 0;
    private String TAG = "";
    private int defaultId = -1;

    /**
     * mView and mContext are read right after super(context), so the base constructor must have
     * set them before the views are looked up.
     */
    public DialogSingleDownView(Context context, SingleDialogInterface singleDialogInterface) {
        super(context);
        // With a null callback, mInterFace stays null and confirm only dismisses.
        if (singleDialogInterface != null)
            mInterFace = singleDialogInterface;
        mTitleTv = (TextView) mView.findViewById(R.id.item_dialog_recycle_title_tv);
        mCancelTv = (TextView) mView.findViewById(R.id.item_dialog_recycle_cancel_tv);
        mConfirmTv = (TextView) mView.findViewById(R.id.item_dialog_recycle_confirm_tv);
        mListRv = (RecyclerView) mView.findViewById(R.id.item_dialog_recycle_list_rv);
        mCancelTv.setOnClickListener(this);
        mConfirmTv.setOnClickListener(this);
        mTitleTv.setText(mContext.getString(R.string.dialog_single_title));
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new KingRecyclerViewAdapter<>(mContext,R.layout.item_dialog, new SingleItem<MemberShipSearchModel>() {
            @Override
            public void bindData(BaseRecyclerViewHolder holder, MemberShipSearchModel model, int position) {
                CheckBox checkBox = holder.getView(R.id.item_dialog_name_cb);
                checkBox.setText(model.getName());
                checkBox.setChecked(model.isCheck());
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing every model and then checking the tapped one leaves exactly one
                        // item checked after any tap. The full refresh redraws the boxes that were
                        // unchecked.
                        if (v.getId() == R.id.item_dialog_name_cb) {
                            for (MemberShipSearchModel memberShipSearchModel : mAdapter.getData()) {
                                memberShipSearchModel.setCheck(false);
                            }
                            // position is captured when the row is bound. The refresh that follows
                            // rebinds every row, so each listener keeps its current index.
                            selectIndex = position;
                            model.setCheck(true);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        mListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mListRv.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_dialog_recycle;
    }

    /**
     * Null data is ignored entirely, and TAG is only replaced when data is actually applied.
     */
    public void updateData(String tag,List<MemberShipSearchModel> data) {
        if (mAdapter != null && data!=null){
            mAdapter.updata(data);
            this.TAG = tag;
        }
    }


    public void updateData(List<MemberShipSearchModel> memberShipSearchModels) {
        if (mAdapter != null && memberShipSearchModels!=null)
            mAdapter.updata(memberShipSearchModels);
    }


    /**
     * Returns the first checked model, or null when none is checked. onClick covers the null case
     * with selectIndex.
     */
    public MemberShipSearchModel getResult() {
        for (MemberShipSearchModel memberShipSearchModel : mAdapter.getData()) {
            if (memberShipSearchModel.isCheck()) {
                return memberShipSearchModel;
            }
        }
        return null;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // TAG is cleared after closing, so a caller relying on it must set it again through
        // updateData(tag, data) before the next show.
        TAG = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_dialog_recycle_confirm_tv) {
            MemberShipSearchModel result = getResult();
            // The size check covers an empty list and a selectIndex left over from a longer list.
            // For example, with selectIndex 3 and two items, result stays null and no callback is
            // made.
            if (result == null && selectIndex < mAdapter.getData().size())
                result = mAdapter.getData().get(selectIndex);
            if (mInterFace!=null && result != null)
                mInterFace.selectItem(result);
            dismiss();
        } else if (v.getId() == R.id.item_dialog_recycle_cancel_tv) {
            dismiss();
        }
    }

    /**
     * Checks the model whose id equals tabId and clears all others. selectIndex is left unchanged,
     * so the confirm fallback may still point elsewhere.
     */
    public void selectItem(int tabId) {
        for (MemberShipSearchModel memberShipSearchModel : mAdapter.getData()) {
            if (memberShipSearchModel.getId() == tabId) {
                memberShipSearchModel.setCheck(true);
            } else {
                memberShipSearchModel.setCheck(false);
            }
            if (mAdapter!=null)
                mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With defaultId still -1 and no model using that id, this unchecks every item.
     */
    public void defaultSelect(){
        if (mAdapter != null){
            for (MemberShipSearchModel memberShipSearchModel : mAdapter.getData()) {
                if (memberShipSearchModel.getId() == defaultId) {
                    memberShipSearchModel.setCheck(true);
                } else {
                    memberShipSearchModel.setCheck(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The loop does not stop at the first match, so with duplicate ids the last match wins. For
     * ids 1, 2, 2 and defaultId 2, selectIndex becomes 2. defaultSelect then applies the matching
     * check marks.
     */
    public void setDefaultId(int defaultId) {
        this.defaultId = defaultId;
        if (mAdapter!=null && mAdapter.getData() != null){
            for (int a=0; a< mAdapter.getData().size(); a++){
                if (defaultId == mAdapter.getData().get(a).getId()){
                    selectIndex = a;
                }
            }
        }
        defaultSelect();
        if (mAdapter!=null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Each entry is split on commas: the text before the first comma becomes the name, and the
     * next field is parsed as the id. For example, "Gold,3" gives name "Gold" and id 3. A
     * malformed entry throws, so entries parsed before it are kept, later ones are dropped, and
     * updateData still runs.
     */
    public void initData(int id) {
        List<MemberShipSearchModel> models = new ArrayList<>();
        try {
            String[] array = mContext.getResources().getStringArray(id);
            for (int a=0; a<array.length; a++){
                String[] info = array[a].split(",");
                models.add(new MemberShipSearchModel(Integer.valueOf(info[1]),info[0],false));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        updateData(models);
    }
}
