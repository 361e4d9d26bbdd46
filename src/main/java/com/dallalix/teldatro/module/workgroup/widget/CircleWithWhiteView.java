/*
 * Builds a round user avatar: a loaded photo when the user has a picture, otherwise a coloured
 * circle holding the user's short name. The whole view is built in the constructor from the UserBo
 * passed in.
 */
package com.dallalix.teldatro.module.workgroup.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dallalix.teldatro.R;
import com.teldatro.enums.ColorEnum;
import com.teldatro.model.handover.UserBo;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.glide.GlideUtils;
import com.teldatro.widget.CircleTextView;

/**
 * Lint is silenced because the only constructor takes a UserBo, so this view cannot be inflated
 * from XML.
 */
@SuppressLint("ViewConstructor")
public class CircleWithWhiteView extends RelativeLayout {

    private UserBo userBo;

    public CircleWithWhiteView(Context context, UserBo userBo) {
        super(context);
        this.userBo = userBo;
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.item_work_group_circle_round, this);
        CircleTextView tvRound = view.findViewById(R.id.tv_work_group_user);
        ImageView ivGroup = view.findViewById(R.id.iv_work_group_user);

        // Hiding a child with INVISIBLE, unlike GONE, keeps it in layout, so both children still
        // take up space whichever branch runs.
        if (StringUtils.isBlank(userBo.getPicture())) {
            ivGroup.setVisibility(INVISIBLE);
            tvRound.setVisibility(VISIBLE);
            // Color.parseColor throws IllegalArgumentException if ColorEnum yields a string it
            // cannot parse.
            tvRound.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(String.valueOf(userBo.getUserId())))));
            tvRound.setText(userBo.getShortName());
            tvRound.setTextColor(getContext().getResources().getColor(R.color.white));
            tvRound.setGravity(Gravity.CENTER);
        } else {
            ivGroup.setVisibility(VISIBLE);
            tvRound.setVisibility(INVISIBLE);
            // R.drawable.my_face is handed to GlideUtils as the default image for the circle load.
            GlideUtils.createCircle(getContext(), userBo.getPicture(), R.drawable.my_face, ivGroup);
        }
    }

}
