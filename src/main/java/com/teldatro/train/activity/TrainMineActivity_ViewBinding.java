/*
 * Connects TrainMineActivity's three SettingViews, avatar image and three labels to its fields,
 * and detaches them again. Lookups use plain R.id values that must match the R2.id names on the
 * activity's annotations. The constructor resolves and casts each view under a root, and unbind
 * nulls target and all seven fields.
 */
package com.teldatro.train.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.train.R;
import com.teldatro.widget.settingview.SettingView;

public class TrainMineActivity_ViewBinding implements Unbinder {
  private TrainMineActivity target;

  public TrainMineActivity_ViewBinding(TrainMineActivity target) {
    // The decor view spans the whole window, so this must run after the activity's content layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public TrainMineActivity_ViewBinding(TrainMineActivity target, View source) {
    // A missing id or a view of another class makes construction throw IllegalStateException
    // naming the quoted field.
    this.target = target;

    target.myUploadSv = Utils.findRequiredViewAsType(source, R.id.sv_train_mine_upload, "field 'myUploadSv'", SettingView.class);
    target.myCollectSv = Utils.findRequiredViewAsType(source, R.id.sv_train_mine_collect, "field 'myCollectSv'", SettingView.class);
    target.myHistorySv = Utils.findRequiredViewAsType(source, R.id.sv_train_mine_history, "field 'myHistorySv'", SettingView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_train_mine_avatar, "field 'avatarIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_train_mine_name, "field 'nameTv'", TextView.class);
    target.learnTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_learn_time, "field 'learnTimeTv'", TextView.class);
    target.learnRankingTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_learn_ranking, "field 'learnRankingTv'", TextView.class);
  }

  @Override
  public void unbind() {
    final TrainMineActivity target = this.target;
    // A repeated unbind finds target already null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myUploadSv = null;
    target.myCollectSv = null;
    target.myHistorySv = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.learnTimeTv = null;
    target.learnRankingTv = null;
  }
}
