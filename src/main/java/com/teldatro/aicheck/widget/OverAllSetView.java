/*
 * Shows one setting row for a RobotDbViewBean, either a yes/no choice or a colour picker, and
 * keeps the user's answer for getData. initView picks the mode from the bean's name. addEvent must
 * run after initView, because it wires listeners only for the row that initView made visible. In
 * yes/no mode, isYes holds a three-state answer that changeYesNoUi redraws; in colour mode, a
 * SelectColorDialog fills colorBean.
 */
package com.teldatro.aicheck.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatro.aicheck.R;
import com.teldatro.aicheck.dialog.SelectColorDialog;
import com.teldatro.model.aicheck.AiColorBean;
import com.teldatro.model.aicheck.RobotDbViewBean;

public class OverAllSetView extends FrameLayout{

    LinearLayout root1;
    LinearLayout root2;
    TextView titleTv;
    TextView yesTv;
    TextView noTv;
    TextView selectTv;
    private RobotDbViewBean bean;
    /**
     * Three states: null means nothing is chosen, true means yes and false means no.
     */
    Boolean isYes = null;
    /**
     * Colour chosen in the dialog; null when nothing is chosen or the choice was cleared.
     */
    AiColorBean colorBean = null;
    public OverAllSetView(Context context, RobotDbViewBean bean) {
        super(context);
        this.bean = bean;
        initView();
        addEvent();
    }

    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_overall_set, this, true);
        titleTv = view.findViewById(R.id.tv_title);
        root1 = view.findViewById(R.id.ll_root1);
        root2 = view.findViewById(R.id.ll_root2);
        yesTv = view.findViewById(R.id.tv_yes);
        noTv = view.findViewById(R.id.tv_no);
        selectTv = view.findViewById(R.id.tv_select);
        // Only a bean whose name equals this exact string gets the colour picker; every other name
        // gets the yes/no row.
        if("衣服颜色".equals(bean.getName())){
            root2.setVisibility(VISIBLE);
            root1.setVisibility(GONE);
        }else{
            root2.setVisibility(GONE);
            root1.setVisibility(VISIBLE);
        }
        titleTv.setText(bean.getName());
    }

    private void addEvent(){
        // Listeners are attached according to visibility, so this depends on initView having set
        // it.
        if(root1.getVisibility() == VISIBLE){
            yesTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping yes while it is already chosen clears the answer back to null;
                    // otherwise the tap selects yes.
                    if(isYes != null && isYes == true){
                        isYes = null;
                    }else{
                        isYes = true;
                    }
                    changeYesNoUi();
                }
            });
            noTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same toggle for no: a second tap on no clears the answer.
                    if(isYes != null && isYes == false){
                        isYes = null;
                    }else{
                        isYes = false;
                    }
                    changeYesNoUi();
                }
            });
        }else{
            selectTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is built on the first tap and reused afterwards, so its callback
                    // is registered once.
                    if(dialog == null){
                        dialog = new SelectColorDialog(getContext(), new SelectColorDialog.Callback() {
                            @Override
                            public void onConfirmClick(AiColorBean colorBean) {
                                // An id of -1 clears the choice: the label is emptied and
                                // colorBean is reset to null.
                                if(colorBean.getId() == -1){
                                    selectTv.setText("");
                                    OverAllSetView.this.colorBean = null;
                                    return;
                                }
                                OverAllSetView.this.colorBean = colorBean;
                                selectTv.setText(OverAllSetView.this.colorBean.getName());
                            }
                        });
                    }
                    dialog.showDialog();
                }
            });
        }

    }

    /**
     * Sets the left drawable of both labels from isYes; null shows both as unselected.
     */
    private void changeYesNoUi(){
        if(isYes == null){
            yesTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ai_not_select,0,0,0);
            noTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ai_not_select,0,0,0);
        }else{
            if(isYes){
                yesTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ai_selected,0,0,0);
                noTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ai_not_select,0,0,0);
            }else{
                yesTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ai_not_select,0,0,0);
                noTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ai_selected,0,0,0);
            }
        }
    }

    private SelectColorDialog dialog;
    /**
     * Returns a Boolean, possibly null, in yes/no mode, or an AiColorBean, possibly null, in
     * colour mode. Callers must therefore tell the result type from the bean.
     */
    public Object getData(){
        if(root1.getVisibility() == VISIBLE) {
            return isYes;
        }else{
            return colorBean;
        }
    }

    public RobotDbViewBean getBean(){
        return bean;
    }
}
