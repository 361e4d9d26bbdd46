/*
 * Binds a layout whose root is a ScrollView and which holds 22 views: two LineChartViews, two
 * TouchLineViews, two StateViews, four LinearLayouts and twelve TextViews. inflate builds the tree
 * and hands it to bind, which looks up all 22 ids in the order their names sort and calls the
 * private constructor only once every one is found. Each view is exposed as a final public field,
 * and the root stays private behind getRoot. One missing id anywhere makes bind throw, so this
 * layout and this class must keep the same set of ids.
 */
package com.teldatro.libshopreportmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libshopreportmarket.R;
import com.teldatro.libshopreportmarket.widget.LineChartView;
import com.teldatro.libshopreportmarket.widget.TouchLineView;
import com.teldatro.widget.StateView;

public final class FragmentChartLineBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; getRoot hands it out with that type, so scroll position
   * can be read or set on it without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * lineRead and lineShare have the same LineChartView type and differ only by the id bind found
   * them under.
   */
  @NonNull
  public final LineChartView lineRead;

  @NonNull
  public final LineChartView lineShare;

  @NonNull
  public final LinearLayout llLineReadSpan;

  @NonNull
  public final LinearLayout llLineShareSpan;

  @NonNull
  public final LinearLayout llSelectRead;

  @NonNull
  public final LinearLayout llShareSelect;

  @NonNull
  public final StateView shareStateview;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TouchLineView touchLineRead;

  @NonNull
  public final TouchLineView touchLineShare;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvChooseTime;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvReadLineTime;

  @NonNull
  public final TextView tvReadLineTimeEnd;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvShareLineTime;

  @NonNull
  public final TextView tvShareLineTimeEnd;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvShareUntilNow;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUntilNow;

  /**
   * Private and reached only from bind, which has already checked all 22 arguments against null.
   * The argument list in bind must follow this parameter order exactly, since the twelve TextView
   * parameters share a type and a swap would still compile.
   */
  private FragmentChartLineBinding(@NonNull ScrollView rootView,
      @NonNull LineChartView lineRead, @NonNull LineChartView lineShare,
      @NonNull LinearLayout llLineReadSpan, @NonNull LinearLayout llLineShareSpan,
      @NonNull LinearLayout llSelectRead, @NonNull LinearLayout llShareSelect,
      @NonNull StateView shareStateview, @NonNull StateView stateview,
      @NonNull TouchLineView touchLineRead, @NonNull TouchLineView touchLineShare,
      @NonNull TextView tvChoose, @NonNull TextView tvChooseTime, @NonNull TextView tvDay,
      @NonNull TextView tvReadLineTime, @NonNull TextView tvReadLineTimeEnd,
      @NonNull TextView tvReadNum, @NonNull TextView tvShareLineTime,
      @NonNull TextView tvShareLineTimeEnd, @NonNull TextView tvShareNum,
      @NonNull TextView tvShareUntilNow, @NonNull TextView tvTime, @NonNull TextView tvUntilNow) {
    this.rootView = rootView;
    this.lineRead = lineRead;
    this.lineShare = lineShare;
    this.llLineReadSpan = llLineReadSpan;
    this.llLineShareSpan = llLineShareSpan;
    this.llSelectRead = llSelectRead;
    this.llShareSelect = llShareSelect;
    this.shareStateview = shareStateview;
    this.stateview = stateview;
    this.touchLineRead = touchLineRead;
    this.touchLineShare = touchLineShare;
    this.tvChoose = tvChoose;
    this.tvChooseTime = tvChooseTime;
    this.tvDay = tvDay;
    this.tvReadLineTime = tvReadLineTime;
    this.tvReadLineTimeEnd = tvReadLineTimeEnd;
    this.tvReadNum = tvReadNum;
    this.tvShareLineTime = tvShareLineTime;
    this.tvShareLineTimeEnd = tvShareLineTimeEnd;
    this.tvShareNum = tvShareNum;
    this.tvShareUntilNow = tvShareUntilNow;
    this.tvTime = tvTime;
    this.tvUntilNow = tvUntilNow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root is created without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the ScrollView itself rather than parent. addView then
    // attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_chart_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartLineBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A ScrollView takes one direct child, so every lookup below resolves inside that single
    // child. Each lookup runs even if the caller never uses the view, so the layout must contain
    // all 22 ids or bind fails.
    missingId: {
      id = R.id.line_read;
      LineChartView lineRead = ViewBindings.findChildViewById(rootView, id);
      if (lineRead == null) {
        break missingId;
      }

      id = R.id.line_share;
      LineChartView lineShare = ViewBindings.findChildViewById(rootView, id);
      if (lineShare == null) {
        break missingId;
      }

      id = R.id.ll_line_read_span;
      LinearLayout llLineReadSpan = ViewBindings.findChildViewById(rootView, id);
      if (llLineReadSpan == null) {
        break missingId;
      }

      id = R.id.ll_line_share_span;
      LinearLayout llLineShareSpan = ViewBindings.findChildViewById(rootView, id);
      if (llLineShareSpan == null) {
        break missingId;
      }

      id = R.id.ll_select_read;
      LinearLayout llSelectRead = ViewBindings.findChildViewById(rootView, id);
      if (llSelectRead == null) {
        break missingId;
      }

      id = R.id.ll_share_select;
      LinearLayout llShareSelect = ViewBindings.findChildViewById(rootView, id);
      if (llShareSelect == null) {
        break missingId;
      }

      // share_stateview and stateview are separate StateViews with separate ids. If both are
      // absent the break happens here, so the message names share_stateview.
      id = R.id.share_stateview;
      StateView shareStateview = ViewBindings.findChildViewById(rootView, id);
      if (shareStateview == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.touch_line_read;
      TouchLineView touchLineRead = ViewBindings.findChildViewById(rootView, id);
      if (touchLineRead == null) {
        break missingId;
      }

      id = R.id.touch_line_share;
      TouchLineView touchLineShare = ViewBindings.findChildViewById(rootView, id);
      if (touchLineShare == null) {
        break missingId;
      }

      // As with every lookup, the result is cast to the declared type on assignment. A layout that
      // gives tv_choose to a view that is not a TextView fails here with ClassCastException rather
      // than through the missing-id path.
      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_choose_time;
      TextView tvChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTime == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_read_line_time;
      TextView tvReadLineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReadLineTime == null) {
        break missingId;
      }

      // If tv_read_line_time is present but tv_read_line_time_end is not, the first check passes
      // and id moves on, so the message names tv_read_line_time_end.
      id = R.id.tv_read_line_time_end;
      TextView tvReadLineTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvReadLineTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_share_line_time;
      TextView tvShareLineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLineTime == null) {
        break missingId;
      }

      id = R.id.tv_share_line_time_end;
      TextView tvShareLineTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLineTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tv_share_until_now;
      TextView tvShareUntilNow = ViewBindings.findChildViewById(rootView, id);
      if (tvShareUntilNow == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 22 views were found and none
      // of the constructor arguments is null.
      id = R.id.tv_until_now;
      TextView tvUntilNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUntilNow == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after every child was found, so a root of another type
      // fails here with ClassCastException, not with the missing-id message.
      return new FragmentChartLineBinding((ScrollView) rootView, lineRead, lineShare,
          llLineReadSpan, llLineShareSpan, llSelectRead, llShareSelect, shareStateview, stateview,
          touchLineRead, touchLineShare, tvChoose, tvChooseTime, tvDay, tvReadLineTime,
          tvReadLineTimeEnd, tvReadNum, tvShareLineTime, tvShareLineTimeEnd, tvShareNum,
          tvShareUntilNow, tvTime, tvUntilNow);
    }
    // Only reached through a break, with id holding the first absent child; getResourceName turns
    // it into the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
