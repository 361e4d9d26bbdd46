/*
 * A selectable chip for one BlackListSelectTypeModel: the constructor inflates
 * item_blacklist_team_nature into this layout, shows the model's name and starts it unselected.
 * Callers toggle it with setCheck, which keeps the isSelect flag in step with the look (yellow
 * text, visible image and lighter background when selected). getIsSelect reads the flag back.
 */
package com.teldatro.blacklist.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldatro.blacklist.R;
import com.teldatro.model.membership.BlackListSelectTypeModel;

public class BlacklistTeamNatureView extends RelativeLayout {

    private View view;

    private boolean isSelect = false;

    private TextView titleTv;

    private ImageView imageView;

    private LinearLayout layout_2;

    private BlackListSelectTypeModel bean;

    public BlacklistTeamNatureView(Context context, BlackListSelectTypeModel bean) {
        super(context);
        this.bean = bean;
        initView();
    }

    private void initView() {
        // Passing this as root attaches the inflated layout to this view and returns this view, so
        // the three lookups below search inside it.
        view = View.inflate(getContext(), R.layout.item_blacklist_team_nature, this);
        titleTv = view.findViewById(R.id.blacklist_team_nature_character_tv);
        imageView = view.findViewById(R.id.blacklist_team_nature_character_img);
        layout_2 = view.findViewById(R.id.blacklist_team_nature_character);
        titleTv.setText(bean.getName());
        // Must run after the three views are found, because setCheck dereferences all of them; it
        // also paints the initial unselected look.
        setCheck(false);
    }

    public boolean getIsSelect(){
        return isSelect;
    }

    public void setCheck(boolean isSelect) {
        this.isSelect = isSelect;
        if (this.isSelect) {
            titleTv.setTextColor(getContext().getResources().getColor(R.color.main_text_yellow_color));
            imageView.setVisibility(View.VISIBLE);
            layout_2.setBackgroundResource(R.drawable.blacklist_arrive_remind_circle_corner_4dp_2light);
        } else {
            titleTv.setTextColor(getContext().getResources().getColor(R.color.white));
            imageView.setVisibility(View.GONE);
            layout_2.setBackgroundResource(R.drawable.blacklist_arrive_remind_circle_corner_4dp_light);
        }
    }
}
