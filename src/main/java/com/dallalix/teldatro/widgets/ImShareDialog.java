/*
 * Builds a share-confirmation dialog on an Activity. The constructor stores the target's chat
 * type, avatar URL, names, user id and shared title, inflates the layout into a new Dialog, binds
 * the views and wires the two buttons. showDialog displays it and asks for the soft keyboard.
 * Either button reports through the optional Callback and then dismisses the dialog, hiding the
 * keyboard first. The chat type given at construction is passed back in onShareClick together with
 * the typed message.
 */
package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalix.teldatro.R;
import com.teldatro.enums.ColorEnum;
import com.teldatro.lib_utils.image.ImageLoader;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.CircleTextView;

public class ImShareDialog {

    private View view;
    private CircleTextView headTv;
    private ImageView headIv;
    private TextView nameTv;
    private TextView titleTv;
    private EditText inputEt;
    private TextView cancelTv;
    private TextView confirmTv;
    private Activity activity;
    private Dialog dialog;

    private int type;
    private String avatarUrl;
    private String name, shortname, userid, title;
    private String identify;//群组ID
    private Callback callback;

    /**
     * A chatType of 1 takes the avatar branch that uses the head_group placeholder in initView;
     * any other value takes the branch that can fall back to a text head.
     */
    public ImShareDialog(Activity activity, int chatType, String avatarUrl, String name, String shortname, String userid, String title, Callback callback) {
        this.activity = activity;
        this.identify = identify;
        this.type = chatType;
        this.avatarUrl = avatarUrl;
        this.name = name;
        this.shortname = shortname;
        this.userid = userid;
        this.title = title;
        this.callback = callback;

        dialog = new Dialog(activity);
        view = View.inflate(activity, R.layout.dialog_im_share, null);
        dialog.setContentView(view);
        initView();
        addEvent();
    }

    private void initView(){
        headTv = view.findViewById(R.id.tv_im_share_group_head);
        headIv = view.findViewById(R.id.iv_im_share_group_head);
        nameTv = view.findViewById(R.id.tv_im_share_group_name);
        titleTv = view.findViewById(R.id.tv_im_share_title);
        inputEt = view.findViewById(R.id.et_im_share_input);
        cancelTv = view.findViewById(R.id.tv_im_share_cancel);
        confirmTv = view.findViewById(R.id.tv_im_share_confirm);
        // Type 1 loads the avatar URL as a circle image without checking whether the URL is blank,
        // relying on the head_group placeholder.
        if(type == 1){
            headIv.setVisibility(View.VISIBLE);
            headTv.setVisibility(View.GONE);
            ImageLoader.loadCircle(activity, avatarUrl, headIv, R.drawable.head_group);
        }else {
            // With a blank avatar URL, the text head is shown instead. Its background color comes
            // from ColorEnum keyed by StringUtils.getLastInt of the user id, so the same user id
            // always gets the same color, and its text is the short name.
            if(StringUtils.isBlank(avatarUrl)){
                headIv.setVisibility(View.GONE);
                headTv.setVisibility(View.VISIBLE);
                headTv.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(userid))));
                headTv.setText(shortname);
            }else {
                headIv.setVisibility(View.VISIBLE);
                headTv.setVisibility(View.GONE);
                ImageLoader.loadCircle(activity, avatarUrl, headIv, R.drawable.my_face);
            }
        }
        nameTv.setText(name);
        // The title reads "[", the share_link string, "] ", then the title; a title "Report" gives
        // "[<share_link>] Report".
        StringBuilder titleBuilder = new StringBuilder("[");
        titleBuilder.append(activity.getString(R.string.share_link)).append("] ").append(title);
        titleTv.setText(titleBuilder.toString());
    }

    private void addEvent(){
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null){
                    callback.onCancelClick();
                }
                dismissDialog();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null){
                    // The message is read from the input box at click time and may be empty. The
                    // dialog is dismissed whether or not a callback is set.
                    callback.onShareClick(type, inputEt.getText().toString());
                }
                dismissDialog();
            }
        });
    }

    public void showDialog(){
        if(dialog != null){
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.show();
        }
    }

    public void dismissDialog(){
        if(dialog != null){
            // The keyboard is hidden before dismissing, so it does not stay open over the activity
            // after the dialog's input box is gone.
            CommonUtils.hideInputMethod(activity, inputEt);
            dialog.dismiss();
        }
    }

    /**
     * Both methods are called before the dialog is dismissed.
     */
    public interface Callback {
        void onCancelClick();
        void onShareClick(int type, String message);
    }

}
