/*
 * Binds eight views of an activity into its fields: a tab layout, a non-scrolling pager, a title
 * text view, four count text views and a cover image. unbind nulls them again. Each view is found
 * by id under a root view and cast to its field's type. Butter Knife's required lookup throws if
 * an id is absent or of another class.
 */
package com.teldatro.libshopreportmarket.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.libshopreportmarket.R;
import com.teldatro.widget.NoScrollViewPager;

public class MarketAnalysisDetailActivity_ViewBinding implements Unbinder {
  private MarketAnalysisDetailActivity target;

  public MarketAnalysisDetailActivity_ViewBinding(MarketAnalysisDetailActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MarketAnalysisDetailActivity_ViewBinding(MarketAnalysisDetailActivity target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_detail, "field 'tabLayout'", CommonTabLayout.class);
    target.scrollPager = Utils.findRequiredViewAsType(source, R.id.viewpager_detail_content, "field 'scrollPager'", NoScrollViewPager.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.readNumTv = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'readNumTv'", TextView.class);
    target.favorNumTv = Utils.findRequiredViewAsType(source, R.id.tv_favor_num, "field 'favorNumTv'", TextView.class);
    target.shareNumTv = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'shareNumTv'", TextView.class);
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'commentNumTv'", TextView.class);
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.img_report_pic, "field 'mCoverImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MarketAnalysisDetailActivity target = this.target;
    // Clearing the target first means unbind works once; a second call throws instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above needs a matching null here, or the activity keeps references to
    // views after unbinding.
    target.tabLayout = null;
    target.scrollPager = null;
    target.titleTv = null;
    target.readNumTv = null;
    target.favorNumTv = null;
    target.shareNumTv = null;
    target.commentNumTv = null;
    target.mCoverImg = null;
  }
}
