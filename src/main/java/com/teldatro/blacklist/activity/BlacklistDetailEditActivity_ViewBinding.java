/*
 * Attaches the detail edit screen's views to the activity. The list and nine team-character views
 * (three groups of text, image and row) are stored in the activity's fields. Those nine views and
 * the next-step view each forward their clicks to the activity's onViewClicked. Construction looks
 * up and wires every view before any is used, and unbind, which may run only once, clears the
 * fields and detaches all ten listeners.
 */
package com.teldatro.blacklist.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlacklistDetailEditActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected and
   * rejected.
   */
  private BlacklistDetailEditActivity target;

  /**
   * Each of these fields keeps the clicked view apart from the activity's own field, so unbind can
   * still detach its listener after clearing the activity's references.
   */
  private View teamCharacterTv1View;

  private View teamCharacterImg1View;

  private View teamCharacter1View;

  private View teamCharacterTv2View;

  private View teamCharacterImg2View;

  private View teamCharacter2View;

  private View teamCharacterTv3View;

  private View teamCharacterImg3View;

  private View teamCharacter3View;

  /**
   * The only reference to the next-step view, since the activity has no field for it and only
   * receives its clicks.
   */
  private View nextStepTvView;

  @UiThread
  public BlacklistDetailEditActivity_ViewBinding(BlacklistDetailEditActivity target) {
    // Looks up views under the window's decor view, so the activity's content must already be set;
    // a view missing from it makes the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlacklistDetailEditActivity_ViewBinding(final BlacklistDetailEditActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is found untyped once, then the same
    // instance is cast into the activity's field and given a listener.
    View view;
    // Bound without a listener; the lookup throws IllegalStateException, quoting the given
    // description, if the id is absent or the view is not a RecyclerView.
    target.blacklistDetailEditRv = Utils.findRequiredViewAsType(source, R.id.blacklist_detail_edit_rv, "field 'blacklistDetailEditRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.blacklist_detail_edit_team_character_tv_1, "field 'blacklistDetailEditTeamCharacterTv1' and method 'onViewClicked'");
    // Fails with an exception if the view found for this id is not a CheckedTextView, so the
    // layout and the field type must agree.
    target.blacklistDetailEditTeamCharacterTv1 = Utils.castView(view, R.id.blacklist_detail_edit_team_character_tv_1, "field 'blacklistDetailEditTeamCharacterTv1'", CheckedTextView.class);
    teamCharacterTv1View = view;
    // The debouncing listener ignores a click that arrives before the main thread has re-enabled
    // clicks after the last one, and that switch is shared by all such listeners, so two taps in
    // quick succession on any of these views deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call this one method with the clicked view, so the activity has to
        // branch on p0, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklist_detail_edit_team_character_img_1, "field 'blacklistDetailEditTeamCharacterImg1' and method 'onViewClicked'");
    target.blacklistDetailEditTeamCharacterImg1 = Utils.castView(view, R.id.blacklist_detail_edit_team_character_img_1, "field 'blacklistDetailEditTeamCharacterImg1'", ImageView.class);
    teamCharacterImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row container is clickable as well as its text and image children; which listener fires
    // depends on which view takes the touch.
    view = Utils.findRequiredView(source, R.id.blacklist_detail_edit_team_character_1, "field 'blacklistDetailEditTeamCharacter1' and method 'onViewClicked'");
    target.blacklistDetailEditTeamCharacter1 = Utils.castView(view, R.id.blacklist_detail_edit_team_character_1, "field 'blacklistDetailEditTeamCharacter1'", LinearLayout.class);
    teamCharacter1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second group repeats the text, image and row bindings of the first with its own ids.
    view = Utils.findRequiredView(source, R.id.blacklist_detail_edit_team_character_tv_2, "field 'blacklistDetailEditTeamCharacterTv2' and method 'onViewClicked'");
    target.blacklistDetailEditTeamCharacterTv2 = Utils.castView(view, R.id.blacklist_detail_edit_team_character_tv_2, "field 'blacklistDetailEditTeamCharacterTv2'", CheckedTextView.class);
    teamCharacterTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklist_detail_edit_team_character_img_2, "field 'blacklistDetailEditTeamCharacterImg2' and method 'onViewClicked'");
    target.blacklistDetailEditTeamCharacterImg2 = Utils.castView(view, R.id.blacklist_detail_edit_team_character_img_2, "field 'blacklistDetailEditTeamCharacterImg2'", ImageView.class);
    teamCharacterImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklist_detail_edit_team_character_2, "field 'blacklistDetailEditTeamCharacter2' and method 'onViewClicked'");
    target.blacklistDetailEditTeamCharacter2 = Utils.castView(view, R.id.blacklist_detail_edit_team_character_2, "field 'blacklistDetailEditTeamCharacter2'", LinearLayout.class);
    teamCharacter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third group, bound the same way; its views are released at the end of unbind.
    view = Utils.findRequiredView(source, R.id.blacklist_detail_edit_team_character_tv_3, "field 'blacklistDetailEditTeamCharacterTv3' and method 'onViewClicked'");
    target.blacklistDetailEditTeamCharacterTv3 = Utils.castView(view, R.id.blacklist_detail_edit_team_character_tv_3, "field 'blacklistDetailEditTeamCharacterTv3'", CheckedTextView.class);
    teamCharacterTv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklist_detail_edit_team_character_img_3, "field 'blacklistDetailEditTeamCharacterImg3' and method 'onViewClicked'");
    target.blacklistDetailEditTeamCharacterImg3 = Utils.castView(view, R.id.blacklist_detail_edit_team_character_img_3, "field 'blacklistDetailEditTeamCharacterImg3'", ImageView.class);
    teamCharacterImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklist_detail_edit_team_character_3, "field 'blacklistDetailEditTeamCharacter3' and method 'onViewClicked'");
    target.blacklistDetailEditTeamCharacter3 = Utils.castView(view, R.id.blacklist_detail_edit_team_character_3, "field 'blacklistDetailEditTeamCharacter3'", LinearLayout.class);
    teamCharacter3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only; the description names no field because nothing in the activity is
    // assigned here.
    view = Utils.findRequiredView(source, R.id.blacklist_detail_next_step_tv, "method 'onViewClicked'");
    nextStepTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying then clearing the field first means a second call sees null and throws rather than
    // touching released views.
    BlacklistDetailEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so code in the activity that runs later
    // must not use them.
    target.blacklistDetailEditRv = null;
    target.blacklistDetailEditTeamCharacterTv1 = null;
    target.blacklistDetailEditTeamCharacterImg1 = null;
    target.blacklistDetailEditTeamCharacter1 = null;
    target.blacklistDetailEditTeamCharacterTv2 = null;
    target.blacklistDetailEditTeamCharacterImg2 = null;
    target.blacklistDetailEditTeamCharacter2 = null;
    target.blacklistDetailEditTeamCharacterTv3 = null;
    target.blacklistDetailEditTeamCharacterImg3 = null;
    target.blacklistDetailEditTeamCharacter3 = null;

    // Detaching each listener means a click arriving after unbind cannot reach onViewClicked,
    // whose fields are now null; each reference is then dropped.
    teamCharacterTv1View.setOnClickListener(null);
    teamCharacterTv1View = null;
    teamCharacterImg1View.setOnClickListener(null);
    teamCharacterImg1View = null;
    teamCharacter1View.setOnClickListener(null);
    teamCharacter1View = null;
    teamCharacterTv2View.setOnClickListener(null);
    teamCharacterTv2View = null;
    teamCharacterImg2View.setOnClickListener(null);
    teamCharacterImg2View = null;
    teamCharacter2View.setOnClickListener(null);
    teamCharacter2View = null;
    teamCharacterTv3View.setOnClickListener(null);
    teamCharacterTv3View = null;
    teamCharacterImg3View.setOnClickListener(null);
    teamCharacterImg3View = null;
    teamCharacter3View.setOnClickListener(null);
    teamCharacter3View = null;
    nextStepTvView.setOnClickListener(null);
    nextStepTvView = null;
  }
}
