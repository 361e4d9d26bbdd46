/*
 * Multi-select dialog that lists MemberShipSearchModel items as check boxes, where the item with
 * id -1 is exclusive of all others. Items come from updateData or from a string array via
 * initData, and a selection can be preset with selectItem or defaultSelect. Check state lives on
 * the models held by the adapter. getResult, the id and name joins and the confirm click all read
 * that state. Confirm passes the checked models to the MultiDialogInterface and then dismisses,
 * while cancel only dismisses.
 */
package com.teldatro.widget.member.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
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

/**
 * @desc 多选框
 */
public class DialogMultiDownView extends SelectDownDialog implements View.OnClickListener {

    TextView mTitleTv;
    TextView mCancelTv;
    TextView mConfirmTv;
    RecyclerView mListRv;
    private KingRecyclerViewAdapter<MemberShipSearchModel> mAdapter;
    /**
     * Reused as the result buffer: getResult clears and refills this same list on each call, so a
     * list returned earlier changes later.
     */
    private List<MemberShipSearchModel> mList = new ArrayList<>();
    /**
     * At -1, defaultSelect checks the item whose id is -1 unless setDefaultId is called first.
     */
    private int defaultId = -1;

    private MultiDialogInterface mInterFace;

    public DialogMultiDownView(Context context, MultiDialogInterface inter) {
        super(context);
        // With a null inter, mInterFace stays null and both confirm and selectItem skip the
        // callback.
        if (inter != null)
            mInterFace = inter;

        mTitleTv = mView.findViewById(R.id.item_dialog_recycle_title_tv);
        mCancelTv = mView.findViewById(R.id.item_dialog_recycle_cancel_tv);
        mConfirmTv = mView.findViewById(R.id.item_dialog_recycle_confirm_tv);
        mListRv = mView.findViewById(R.id.item_dialog_recycle_list_rv);

        mCancelTv.setOnClickListener(this);
        mConfirmTv.setOnClickListener(this);

        mTitleTv.setText(mContext.getString(R.string.dialog_multi_title));

        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new KingRecyclerViewAdapter<>(mContext, R.layout.item_dialog, new SingleItem<MemberShipSearchModel>() {
            @Override
            public void bindData(BaseRecyclerViewHolder holder, final MemberShipSearchModel memberShipSearchModel, int position) {
                final  CheckBox checkBox = holder.getView(R.id.item_dialog_name_cb);
                checkBox.setText(memberShipSearchModel.getName());
                checkBox.setChecked(memberShipSearchModel.isCheck());
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.item_dialog_name_cb){
                            // Clicking the -1 item checks it and unchecks every other item,
                            // whatever the box's new state.
                            if (memberShipSearchModel.getId() == -1){
                                if (mAdapter.getData()==null || mAdapter.getData().size()==0){

                                }else{
                                    for (int j=0; j<mAdapter.getData().size(); j++){
                                        if (mAdapter.getData().get(j).getId() == -1){
                                            mAdapter.getData().get(j).setCheck(true);
                                        }else{
                                            mAdapter.getData().get(j).setCheck(false);
                                        }
                                    }
                                }
                            }else{
                                // For any other item, the -1 item is unchecked and this item's
                                // model takes the box's new checked state.
                                if (mAdapter.getData()==null || mAdapter.getData().size()==0){

                                }else{
                                    for (int j=0; j<mAdapter.getData().size(); j++){
                                        if (mAdapter.getData().get(j).getId() == -1){
                                            mAdapter.getData().get(j).setCheck(false);
                                        }else{
                                            memberShipSearchModel.setCheck(checkBox.isChecked());
                                        }
                                    }
                                }
                            }

                            // Counts checked rows after the click; with items -1, 1 and 2 where
                            // only 1 is checked, unchecking 1 gives 0, so the first row in the
                            // data is checked and the selection never ends empty.
                            int num = 0;
                            for (MemberShipSearchModel model : mAdapter.getData()){
                                if (model.isCheck())
                                    num ++;
                            }

                            if (num == 0){
                                mAdapter.getData().get(0).setCheck(true);
                            }

                            // Redraws every row, since the click may have changed rows other than
                            // the one tapped.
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

    public void updateData(List<MemberShipSearchModel> mList) {
        // A null list leaves the current items unchanged.
        if (mAdapter != null && mList != null) {
            mAdapter.updata(mList);
        }
    }

    /**
     * Joins the checked ids with commas in adapter order, so checked ids 1 and 3 give "1,3" and
     * nothing checked gives an empty string; getResult is re-run on each pass but yields the same
     * contents.
     */
    public String getStringIdsResult() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < getResult().size(); i ++){
            if (i!=0){
                sb.append(",");
            }
            sb.append(getResult().get(i).getId());
        }

        return sb.toString();
    }

    /**
     * Same join as getStringIdsResult but over names, so it lines up position by position with the
     * ids string.
     */
    public String getStringNamesResult() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < getResult().size(); i ++){
            if (i!=0){
                sb.append(",");
            }
            sb.append(getResult().get(i).getName());
        }

        return sb.toString();
    }

    /**
     * Collects the checked models in adapter order into the shared mList.
     */
    public List<MemberShipSearchModel> getResult() {
        mList.clear();
        for (MemberShipSearchModel model : mAdapter.getData()){
            if (model.isCheck())
                mList.add(model);
        }

        return mList;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.item_dialog_recycle_cancel_tv) {
            dismiss();
        } else if (id == R.id.item_dialog_recycle_confirm_tv) {
            // The callback gets the shared mList, which later getResult calls will overwrite.
            if (mInterFace != null)
                mInterFace.selectItem(getResult());
            dismiss();
        }
    }

    /**
     * Checks only the items whose id equals defaultId and unchecks the rest; if none match,
     * nothing stays checked and the interface is not notified.
     */
    public void defaultSelect(){
        if (mAdapter != null) {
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

    public void setDefaultId(int defaultId){
        this.defaultId = defaultId;
    }

    /**
     * Each array entry must read "name,id", so "Name,2" becomes an unchecked model with id 2. A
     * malformed entry or an unknown resId throws inside the try, which keeps the entries parsed so
     * far. updateData still runs, so the list may be replaced by a shorter or empty one.
     */
    public void initData(int resId){
        List<MemberShipSearchModel> mSelectData = new ArrayList<>();
        try{
            String[] selectDatas = mContext.getResources().getStringArray(resId);
            for (int i = 0; i < selectDatas.length; i++) {
                String[] temp = selectDatas[i].split(",");
                mSelectData.add(new MemberShipSearchModel(Integer.valueOf(temp[1]), temp[0], false));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        updateData(mSelectData);
    }

    /**
     * Takes comma-separated ids such as "2,5" and clears all checks. If any id is "-1", only the
     * -1 item is checked; otherwise each item whose id string matches is checked, so with items
     * -1, 2 and 3 only 2 ends checked and 5 is ignored. Unlike a click, no match leaves nothing
     * checked. It then redraws and reports getResult to the interface. A null ids throws at split
     * before any check changes and is caught.
     */
    public void selectItem(String ids) {
        try {
            String[] idList = ids.split(",");
            boolean selectAll = false;
            for (String id : idList) {
                if (id.equals("-1")) {
                    selectAll = true;
                }
            }
            for (MemberShipSearchModel memberShipSearchModel : mAdapter.getData()) {
                memberShipSearchModel.setCheck(false);
            }

            if (selectAll) {
                for (MemberShipSearchModel memberShipSearchModel : mAdapter.getData()) {
                    if (memberShipSearchModel.getId() == -1) {
                        memberShipSearchModel.setCheck(true);
                    } else {
                        memberShipSearchModel.setCheck(false);
                    }
                }

            } else {
                for (String id : idList) {
                    for (MemberShipSearchModel memberShipSearchModel : mAdapter.getData()) {
                        if (id.equals(String.valueOf(memberShipSearchModel.getId()))) {
                            memberShipSearchModel.setCheck(true);
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
            if (mInterFace != null)
                mInterFace.selectItem(getResult());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected int getHeight() {
        // Returns the wrap-content constant rather than a fixed pixel height.
        return RelativeLayout.LayoutParams.WRAP_CONTENT;
    }
}
