/*
 * Wraps the item_home_header layout so callers reach its eighteen named child views through typed
 * final fields instead of repeated lookups. Both inflate overloads build the view tree from that
 * layout resource and pass its top view to bind. bind looks up each required child by resource ID
 * in a fixed order. It either returns a fully populated instance or throws NullPointerException
 * naming the first field whose view is missing, so a returned object never holds a null field. The
 * top LinearLayout is kept privately and handed out through getRoot.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_store_home.R;

public final class ItemHomeHeaderBinding implements ViewBinding {
  /**
   * Top view of the layout. It is the same view that was passed to bind, and it is exposed only
   * through getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerDataCredit;

  @NonNull
  public final LinearLayout headerDataLayout;

  @NonNull
  public final TextView headerGreeting;

  @NonNull
  public final TextView headerPassenagerFlow;

  @NonNull
  public final LinearLayout headerPassenagerLayout;

  @NonNull
  public final LinearLayout headerSalesLayout;

  @NonNull
  public final TextView headerSentence;

  @NonNull
  public final TextView headerTime;

  @NonNull
  public final TextView headerWeather;

  /**
   * The only ImageView among the fields; the others are TextViews or container layouts.
   */
  @NonNull
  public final ImageView headerWeatherIcon;

  @NonNull
  public final TextView storeHeaderGoal;

  @NonNull
  public final TextView storeHeaderPassenagerFlow;

  @NonNull
  public final TextView storeHeaderPassenagerFlowRate;

  @NonNull
  public final TextView storeHeaderSales;

  @NonNull
  public final TextView tvCreditName;

  @NonNull
  public final TextView tvCreditScore;

  @NonNull
  public final TextView tvScoreLevel;

  @NonNull
  public final TextView tvScoreRank;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   * Arguments arrive in the same order as the fields they fill.
   */
  private ItemHomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerDataCredit, @NonNull LinearLayout headerDataLayout,
      @NonNull TextView headerGreeting, @NonNull TextView headerPassenagerFlow,
      @NonNull LinearLayout headerPassenagerLayout, @NonNull LinearLayout headerSalesLayout,
      @NonNull TextView headerSentence, @NonNull TextView headerTime,
      @NonNull TextView headerWeather, @NonNull ImageView headerWeatherIcon,
      @NonNull TextView storeHeaderGoal, @NonNull TextView storeHeaderPassenagerFlow,
      @NonNull TextView storeHeaderPassenagerFlowRate, @NonNull TextView storeHeaderSales,
      @NonNull TextView tvCreditName, @NonNull TextView tvCreditScore,
      @NonNull TextView tvScoreLevel, @NonNull TextView tvScoreRank) {
    this.rootView = rootView;
    this.headerDataCredit = headerDataCredit;
    this.headerDataLayout = headerDataLayout;
    this.headerGreeting = headerGreeting;
    this.headerPassenagerFlow = headerPassenagerFlow;
    this.headerPassenagerLayout = headerPassenagerLayout;
    this.headerSalesLayout = headerSalesLayout;
    this.headerSentence = headerSentence;
    this.headerTime = headerTime;
    this.headerWeather = headerWeather;
    this.headerWeatherIcon = headerWeatherIcon;
    this.storeHeaderGoal = storeHeaderGoal;
    this.storeHeaderPassenagerFlow = storeHeaderPassenagerFlow;
    this.storeHeaderPassenagerFlowRate = storeHeaderPassenagerFlowRate;
    this.storeHeaderSales = storeHeaderSales;
    this.tvCreditName = tvCreditName;
    this.tvCreditScore = tvCreditScore;
    this.tvScoreLevel = tvScoreLevel;
    this.tvScoreRank = tvScoreRank;
  }

  /**
   * Returns the layout's own top view, narrowed from View to LinearLayout. This is the view to add
   * to a container or hand to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The top view's layout_ attributes are then not turned into
   * LayoutParams, and the view is left detached for the caller to place.
   */
  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so LayoutParams fitting it are generated, and always passes attach as
    // false. LayoutInflater returns the parent itself when attaching, but bind needs the layout's
    // own top view.
    View root = inflater.inflate(R.layout.item_home_header, parent, false);
    // Attaching here adds the view as parent's last child. This branch needs a non-null parent,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child with findViewById, which searches rootView and its descendants, in field
   * order. Example: if header_time and tv_score_rank are both absent, the checks stop at
   * headerTime. The exception then reads "Missing required view with ID: headerTime", naming the
   * field rather than the resource ID.
   */
  @NonNull
  public static ItemHomeHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name set.
    String missingId;
    // The block's last statement returns, so control reaches the code after the block only through
    // a break. That happens only when a lookup came back null.
    missingId: {
      missingId = "headerDataCredit";
      RelativeLayout headerDataCredit = rootView.findViewById(R.id.header_data_credit);
      if (headerDataCredit == null) {
        break missingId;
      }

      missingId = "headerDataLayout";
      LinearLayout headerDataLayout = rootView.findViewById(R.id.header_data_layout);
      if (headerDataLayout == null) {
        break missingId;
      }

      missingId = "headerGreeting";
      TextView headerGreeting = rootView.findViewById(R.id.header_greeting);
      if (headerGreeting == null) {
        break missingId;
      }

      missingId = "headerPassenagerFlow";
      TextView headerPassenagerFlow = rootView.findViewById(R.id.header_passenager_flow);
      if (headerPassenagerFlow == null) {
        break missingId;
      }

      missingId = "headerPassenagerLayout";
      LinearLayout headerPassenagerLayout = rootView.findViewById(R.id.header_passenager_layout);
      if (headerPassenagerLayout == null) {
        break missingId;
      }

      missingId = "headerSalesLayout";
      LinearLayout headerSalesLayout = rootView.findViewById(R.id.header_sales_layout);
      if (headerSalesLayout == null) {
        break missingId;
      }

      missingId = "headerSentence";
      TextView headerSentence = rootView.findViewById(R.id.header_sentence);
      if (headerSentence == null) {
        break missingId;
      }

      missingId = "headerTime";
      TextView headerTime = rootView.findViewById(R.id.header_time);
      if (headerTime == null) {
        break missingId;
      }

      missingId = "headerWeather";
      TextView headerWeather = rootView.findViewById(R.id.header_weather);
      if (headerWeather == null) {
        break missingId;
      }

      missingId = "headerWeatherIcon";
      ImageView headerWeatherIcon = rootView.findViewById(R.id.header_weather_icon);
      if (headerWeatherIcon == null) {
        break missingId;
      }

      missingId = "storeHeaderGoal";
      TextView storeHeaderGoal = rootView.findViewById(R.id.store_header_goal);
      if (storeHeaderGoal == null) {
        break missingId;
      }

      missingId = "storeHeaderPassenagerFlow";
      TextView storeHeaderPassenagerFlow = rootView.findViewById(R.id.store_header_passenager_flow);
      if (storeHeaderPassenagerFlow == null) {
        break missingId;
      }

      missingId = "storeHeaderPassenagerFlowRate";
      TextView storeHeaderPassenagerFlowRate = rootView.findViewById(R.id.store_header_passenager_flow_rate);
      if (storeHeaderPassenagerFlowRate == null) {
        break missingId;
      }

      missingId = "storeHeaderSales";
      TextView storeHeaderSales = rootView.findViewById(R.id.store_header_sales);
      if (storeHeaderSales == null) {
        break missingId;
      }

      missingId = "tvCreditName";
      TextView tvCreditName = rootView.findViewById(R.id.tv_credit_name);
      if (tvCreditName == null) {
        break missingId;
      }

      missingId = "tvCreditScore";
      TextView tvCreditScore = rootView.findViewById(R.id.tv_credit_score);
      if (tvCreditScore == null) {
        break missingId;
      }

      missingId = "tvScoreLevel";
      TextView tvScoreLevel = rootView.findViewById(R.id.tv_score_level);
      if (tvScoreLevel == null) {
        break missingId;
      }

      missingId = "tvScoreRank";
      TextView tvScoreRank = rootView.findViewById(R.id.tv_score_rank);
      if (tvScoreRank == null) {
        break missingId;
      }

      // The cast assumes rootView is the LinearLayout at the top of item_home_header. Any other
      // root type fails here with ClassCastException, even when all children were found.
      return new ItemHomeHeaderBinding((LinearLayout) rootView, headerDataCredit, headerDataLayout,
          headerGreeting, headerPassenagerFlow, headerPassenagerLayout, headerSalesLayout,
          headerSentence, headerTime, headerWeather, headerWeatherIcon, storeHeaderGoal,
          storeHeaderPassenagerFlow, storeHeaderPassenagerFlowRate, storeHeaderSales,
          tvCreditName, tvCreditScore, tvScoreLevel, tvScoreRank);
    }
    // Reached only after a break, when missingId holds the field name assigned just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
