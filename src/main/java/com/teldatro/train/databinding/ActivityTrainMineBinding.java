/*
 * Binds the views of the activity_train_mine layout to typed fields through the AndroidX
 * ViewBinding interface. Callers either inflate the layout with one of the two inflate methods,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * of the fourteen child views by resource id in field order and throws on the first one it cannot
 * find, so a returned binding never holds a null view. All fields are final and set once by the
 * private constructor, so the binding keeps the views found at bind time.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;
import com.teldatro.widget.settingview.SettingView;

public final class ActivityTrainMineBinding implements ViewBinding {

    /**
     * Root of the inflated layout, typed RelativeLayout because bind casts the passed root to that
     * type; it stays private and is reached only through getRoot.
     */
    private final RelativeLayout rootView;
    public final ImageView ivTrainMineAvatar;
    public final RelativeLayout rlTrainMineAvatar;
    public final RelativeLayout rlTrainMineHead;
    public final SettingView svTrainMineCollect;
    public final SettingView svTrainMineHistory;
    public final SettingView svTrainMineLive;
    public final SettingView svTrainMineUpload;
    public final Toolbar toolbarMine;
    public final TextView tvMineLearnRanking;
    public final TextView tvMineLearnRanking1;
    public final TextView tvMineLearnTime;
    public final TextView tvMineLearnTime1;
    public final TextView tvTitle;
    public final TextView tvTrainMineName;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so each stored
     * argument is non-null.
     */
    private ActivityTrainMineBinding(RelativeLayout rootView,
            ImageView ivTrainMineAvatar, RelativeLayout rlTrainMineAvatar,
            RelativeLayout rlTrainMineHead, SettingView svTrainMineCollect,
            SettingView svTrainMineHistory, SettingView svTrainMineLive,
            SettingView svTrainMineUpload, Toolbar toolbarMine, TextView tvMineLearnRanking,
            TextView tvMineLearnRanking1, TextView tvMineLearnTime, TextView tvMineLearnTime1,
            TextView tvTitle, TextView tvTrainMineName) {
        this.rootView = rootView;
        this.ivTrainMineAvatar = ivTrainMineAvatar;
        this.rlTrainMineAvatar = rlTrainMineAvatar;
        this.rlTrainMineHead = rlTrainMineHead;
        this.svTrainMineCollect = svTrainMineCollect;
        this.svTrainMineHistory = svTrainMineHistory;
        this.svTrainMineLive = svTrainMineLive;
        this.svTrainMineUpload = svTrainMineUpload;
        this.toolbarMine = toolbarMine;
        this.tvMineLearnRanking = tvMineLearnRanking;
        this.tvMineLearnRanking1 = tvMineLearnRanking1;
        this.tvMineLearnTime = tvMineLearnTime;
        this.tvMineLearnTime1 = tvMineLearnTime1;
        this.tvTitle = tvTitle;
        this.tvTrainMineName = tvTrainMineName;
    }

    /**
     * Returns the same view that was passed to bind, the top of the tree the public fields were
     * found under.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout's root gets no LayoutParams from a container and is
     * not attached anywhere.
     */
    public static ActivityTrainMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with attachToParent true and a null
     * parent, the addView call below throws.
     */
    public static ActivityTrainMineBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // parent, which is what bind needs; parent still supplies LayoutParams for that root, and
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_train_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants for each id; rootView must also be a
     * RelativeLayout, or the cast in the final constructor call throws ClassCastException after
     * every lookup has passed.
     */
    public static ActivityTrainMineBinding bind(View rootView) {
        // Each lookup records the field name first, so a missing view breaks out with it.
        int id;
        String missingId;
        // The label has the same name as the String variable; Java keeps labels and variables in
        // separate namespaces, so break missingId leaves the block while the variable keeps the
        // last name written.
        missingId: {
            id = R.id.iv_train_mine_avatar;
            missingId = "ivTrainMineAvatar";
            ImageView ivTrainMineAvatar = rootView.findViewById(id);
            if (ivTrainMineAvatar == null) {
                break missingId;
            }

            id = R.id.rl_train_mine_avatar;
            missingId = "rlTrainMineAvatar";
            RelativeLayout rlTrainMineAvatar = rootView.findViewById(id);
            if (rlTrainMineAvatar == null) {
                break missingId;
            }

            // Example: if the two avatar views above are found but rl_train_mine_head is not, the
            // break skips the remaining eleven lookups and the thrown message reads "Missing
            // required view with ID: rlTrainMineHead".
            id = R.id.rl_train_mine_head;
            missingId = "rlTrainMineHead";
            RelativeLayout rlTrainMineHead = rootView.findViewById(id);
            if (rlTrainMineHead == null) {
                break missingId;
            }

            id = R.id.sv_train_mine_collect;
            missingId = "svTrainMineCollect";
            SettingView svTrainMineCollect = rootView.findViewById(id);
            if (svTrainMineCollect == null) {
                break missingId;
            }

            id = R.id.sv_train_mine_history;
            missingId = "svTrainMineHistory";
            SettingView svTrainMineHistory = rootView.findViewById(id);
            if (svTrainMineHistory == null) {
                break missingId;
            }

            id = R.id.sv_train_mine_live;
            missingId = "svTrainMineLive";
            SettingView svTrainMineLive = rootView.findViewById(id);
            if (svTrainMineLive == null) {
                break missingId;
            }

            id = R.id.sv_train_mine_upload;
            missingId = "svTrainMineUpload";
            SettingView svTrainMineUpload = rootView.findViewById(id);
            if (svTrainMineUpload == null) {
                break missingId;
            }

            id = R.id.toolbar_mine;
            missingId = "toolbarMine";
            Toolbar toolbarMine = rootView.findViewById(id);
            if (toolbarMine == null) {
                break missingId;
            }

            id = R.id.tv_mine_learn_ranking;
            missingId = "tvMineLearnRanking";
            TextView tvMineLearnRanking = rootView.findViewById(id);
            if (tvMineLearnRanking == null) {
                break missingId;
            }

            id = R.id.tv_mine_learn_ranking1;
            missingId = "tvMineLearnRanking1";
            TextView tvMineLearnRanking1 = rootView.findViewById(id);
            if (tvMineLearnRanking1 == null) {
                break missingId;
            }

            id = R.id.tv_mine_learn_time;
            missingId = "tvMineLearnTime";
            TextView tvMineLearnTime = rootView.findViewById(id);
            if (tvMineLearnTime == null) {
                break missingId;
            }

            id = R.id.tv_mine_learn_time1;
            missingId = "tvMineLearnTime1";
            TextView tvMineLearnTime1 = rootView.findViewById(id);
            if (tvMineLearnTime1 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_train_mine_name;
            missingId = "tvTrainMineName";
            TextView tvTrainMineName = rootView.findViewById(id);
            if (tvTrainMineName == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null views.
            return new ActivityTrainMineBinding((RelativeLayout) rootView, ivTrainMineAvatar,
                    rlTrainMineAvatar, rlTrainMineHead, svTrainMineCollect, svTrainMineHistory,
                    svTrainMineLive, svTrainMineUpload, toolbarMine, tvMineLearnRanking,
                    tvMineLearnRanking1, tvMineLearnTime, tvMineLearnTime1, tvTitle,
                    tvTrainMineName);
        }
        // Reached only through a break; the message carries the field name recorded in missingId,
        // not the numeric resource id held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
