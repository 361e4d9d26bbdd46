/*
 * Holds direct references to every named view of the R.layout.dialog_ticket_detail layout, so
 * callers can reach them without repeated lookups. An instance comes from one of the inflate
 * methods, which inflate the layout and hand its root to bind, or from calling bind on a view tree
 * that already contains the layout. bind resolves 38 ids one by one under the root. It either
 * builds the binding from all of them or throws a NullPointerException naming the first id it
 * could not find. After construction the instance only exposes the views and keeps no other state.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

/**
 * Each public field is final, set once in the constructor from bind's lookups, and points to a
 * view inside the tree returned by getRoot(). Fields, constructor parameters and lookups in bind
 * all follow the same order.
 */
public final class DialogTicketDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to LinearLayout, so a layout whose
   * top element is another class fails there rather than here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed exactly as found; nothing in this class sets visibility, text or listeners on this or
   * any other view.
   */
  @NonNull
  public final LinearLayout llExpiryTicketDetailInfo;

  @NonNull
  public final LinearLayout llTicketDetailInfo;

  @NonNull
  public final TextView ticketDetailCashier;

  @NonNull
  public final LinearLayout ticketDetailCashierLayout;

  /**
   * ticketDetailClose and ticketDetailPlayBtn are the only ImageView fields; every other field is
   * a TextView or a LinearLayout.
   */
  @NonNull
  public final ImageView ticketDetailClose;

  @NonNull
  public final TextView ticketDetailDeptname;

  @NonNull
  public final TextView ticketDetailDiscountSales;

  @NonNull
  public final TextView ticketDetailExectuer;

  @NonNull
  public final LinearLayout ticketDetailExecuterLayout;

  @NonNull
  public final LinearLayout ticketDetailHandleLayout;

  @NonNull
  public final TextView ticketDetailMachine;

  @NonNull
  public final LinearLayout ticketDetailMachineLayout;

  @NonNull
  public final TextView ticketDetailNext;

  @NonNull
  public final TextView ticketDetailNumber;

  @NonNull
  public final TextView ticketDetailPaid;

  @NonNull
  public final LinearLayout ticketDetailPaymentLayout;

  @NonNull
  public final TextView ticketDetailPaymentReceived;

  @NonNull
  public final LinearLayout ticketDetailPlay;

  @NonNull
  public final ImageView ticketDetailPlayBtn;

  @NonNull
  public final LinearLayout ticketDetailPosInfoLayout;

  @NonNull
  public final TextView ticketDetailPrevious;

  @NonNull
  public final LinearLayout ticketDetailProductHeader;

  @NonNull
  public final LinearLayout ticketDetailProductLayout;

  @NonNull
  public final LinearLayout ticketDetailTicketProductHeader;

  @NonNull
  public final TextView ticketDetailTime;

  @NonNull
  public final TextView ticketDetailTotalNumber;

  @NonNull
  public final TextView ticketDetailTotalSales;

  @NonNull
  public final TextView tvExpiryTicketDeadlineStatus;

  @NonNull
  public final TextView tvExpiryTicketDeadlineTime;

  @NonNull
  public final TextView tvExpiryTicketHandleStatus;

  @NonNull
  public final TextView tvExpiryTicketHandleTime;

  @NonNull
  public final TextView tvExpiryTicketNumber;

  @NonNull
  public final TextView tvExpiryTicketObject;

  @NonNull
  public final TextView tvExpiryTicketOrderExecuter;

  @NonNull
  public final TextView tvExpiryTicketSaveTime;

  @NonNull
  public final TextView tvExpiryTicketSaveWay;

  @NonNull
  public final TextView tvExpiryTicketStartTime;

  @NonNull
  public final TextView tvVipCard;

  /**
   * Private, so bind is the only way to build an instance. It receives views already checked for
   * null and stores them without further checks, so argument order must match the parameter list
   * exactly: many parameters share a type, and a swapped pair would still compile.
   */
  private DialogTicketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExpiryTicketDetailInfo, @NonNull LinearLayout llTicketDetailInfo,
      @NonNull TextView ticketDetailCashier, @NonNull LinearLayout ticketDetailCashierLayout,
      @NonNull ImageView ticketDetailClose, @NonNull TextView ticketDetailDeptname,
      @NonNull TextView ticketDetailDiscountSales, @NonNull TextView ticketDetailExectuer,
      @NonNull LinearLayout ticketDetailExecuterLayout,
      @NonNull LinearLayout ticketDetailHandleLayout, @NonNull TextView ticketDetailMachine,
      @NonNull LinearLayout ticketDetailMachineLayout, @NonNull TextView ticketDetailNext,
      @NonNull TextView ticketDetailNumber, @NonNull TextView ticketDetailPaid,
      @NonNull LinearLayout ticketDetailPaymentLayout,
      @NonNull TextView ticketDetailPaymentReceived, @NonNull LinearLayout ticketDetailPlay,
      @NonNull ImageView ticketDetailPlayBtn, @NonNull LinearLayout ticketDetailPosInfoLayout,
      @NonNull TextView ticketDetailPrevious, @NonNull LinearLayout ticketDetailProductHeader,
      @NonNull LinearLayout ticketDetailProductLayout,
      @NonNull LinearLayout ticketDetailTicketProductHeader, @NonNull TextView ticketDetailTime,
      @NonNull TextView ticketDetailTotalNumber, @NonNull TextView ticketDetailTotalSales,
      @NonNull TextView tvExpiryTicketDeadlineStatus,
      @NonNull TextView tvExpiryTicketDeadlineTime, @NonNull TextView tvExpiryTicketHandleStatus,
      @NonNull TextView tvExpiryTicketHandleTime, @NonNull TextView tvExpiryTicketNumber,
      @NonNull TextView tvExpiryTicketObject, @NonNull TextView tvExpiryTicketOrderExecuter,
      @NonNull TextView tvExpiryTicketSaveTime, @NonNull TextView tvExpiryTicketSaveWay,
      @NonNull TextView tvExpiryTicketStartTime, @NonNull TextView tvVipCard) {
    this.rootView = rootView;
    this.llExpiryTicketDetailInfo = llExpiryTicketDetailInfo;
    this.llTicketDetailInfo = llTicketDetailInfo;
    this.ticketDetailCashier = ticketDetailCashier;
    this.ticketDetailCashierLayout = ticketDetailCashierLayout;
    this.ticketDetailClose = ticketDetailClose;
    this.ticketDetailDeptname = ticketDetailDeptname;
    this.ticketDetailDiscountSales = ticketDetailDiscountSales;
    this.ticketDetailExectuer = ticketDetailExectuer;
    this.ticketDetailExecuterLayout = ticketDetailExecuterLayout;
    this.ticketDetailHandleLayout = ticketDetailHandleLayout;
    this.ticketDetailMachine = ticketDetailMachine;
    this.ticketDetailMachineLayout = ticketDetailMachineLayout;
    this.ticketDetailNext = ticketDetailNext;
    this.ticketDetailNumber = ticketDetailNumber;
    this.ticketDetailPaid = ticketDetailPaid;
    this.ticketDetailPaymentLayout = ticketDetailPaymentLayout;
    this.ticketDetailPaymentReceived = ticketDetailPaymentReceived;
    this.ticketDetailPlay = ticketDetailPlay;
    this.ticketDetailPlayBtn = ticketDetailPlayBtn;
    this.ticketDetailPosInfoLayout = ticketDetailPosInfoLayout;
    this.ticketDetailPrevious = ticketDetailPrevious;
    this.ticketDetailProductHeader = ticketDetailProductHeader;
    this.ticketDetailProductLayout = ticketDetailProductLayout;
    this.ticketDetailTicketProductHeader = ticketDetailTicketProductHeader;
    this.ticketDetailTime = ticketDetailTime;
    this.ticketDetailTotalNumber = ticketDetailTotalNumber;
    this.ticketDetailTotalSales = ticketDetailTotalSales;
    this.tvExpiryTicketDeadlineStatus = tvExpiryTicketDeadlineStatus;
    this.tvExpiryTicketDeadlineTime = tvExpiryTicketDeadlineTime;
    this.tvExpiryTicketHandleStatus = tvExpiryTicketHandleStatus;
    this.tvExpiryTicketHandleTime = tvExpiryTicketHandleTime;
    this.tvExpiryTicketNumber = tvExpiryTicketNumber;
    this.tvExpiryTicketObject = tvExpiryTicketObject;
    this.tvExpiryTicketOrderExecuter = tvExpiryTicketOrderExecuter;
    this.tvExpiryTicketSaveTime = tvExpiryTicketSaveTime;
    this.tvExpiryTicketSaveWay = tvExpiryTicketSaveWay;
    this.tvExpiryTicketStartTime = tvExpiryTicketStartTime;
    this.tvVipCard = tvVipCard;
  }

  /**
   * Returns the very view object passed to bind, narrowed to LinearLayout by the cast there; every
   * field refers to a view under it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container and the view is left unattached; the caller has to add getRoot() somewhere
   * itself.
   */
  @NonNull
  public static DialogTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent: with null, the addView call below throws
   * NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static DialogTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asked to attach, so LayoutInflater only uses parent to
    // build the root's layout parameters and returns the inflated root itself; with true it would
    // return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_ticket_detail, parent, false);
    // Attaching happens here, after inflation, so the returned binding still wraps the layout's
    // own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated layout surfaces from bind as a NullPointerException, even
    // though inflation itself succeeded.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains these ids, not only one returned by inflate, but
   * rootView itself must be a LinearLayout for the final cast. Lookups run in field order and stop
   * at the first miss, so views already found are dropped and only that one id is reported.
   */
  @NonNull
  public static DialogTicketDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The only normal exit from this block is the return at its end; falling out of it always
    // means one lookup returned null.
    missingId: {
      // id is reassigned before each lookup, so when a break happens it still holds the id of the
      // view that was just not found.
      id = R.id.ll_expiry_ticket_detail_info;
      // findChildViewById searches the views under rootView and returns null rather than throwing
      // when the id is absent. The result type is inferred from the local variable, so a view of
      // the wrong class fails here with ClassCastException instead of taking the break.
      LinearLayout llExpiryTicketDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExpiryTicketDetailInfo == null) {
        break missingId;
      }

      id = R.id.ll_ticket_detail_info;
      LinearLayout llTicketDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTicketDetailInfo == null) {
        break missingId;
      }

      id = R.id.ticket_detail_cashier;
      TextView ticketDetailCashier = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailCashier == null) {
        break missingId;
      }

      id = R.id.ticket_detail_cashier_layout;
      LinearLayout ticketDetailCashierLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailCashierLayout == null) {
        break missingId;
      }

      // Example: if the layout lacked ticket_detail_close, the four lookups above succeed and this
      // one returns null. id keeps R.id.ticket_detail_close, and the exception message ends with
      // that entry's full resource name.
      id = R.id.ticket_detail_close;
      ImageView ticketDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailClose == null) {
        break missingId;
      }

      id = R.id.ticket_detail_deptname;
      TextView ticketDetailDeptname = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailDeptname == null) {
        break missingId;
      }

      id = R.id.ticket_detail_discount_sales;
      TextView ticketDetailDiscountSales = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailDiscountSales == null) {
        break missingId;
      }

      id = R.id.ticket_detail_exectuer;
      TextView ticketDetailExectuer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailExectuer == null) {
        break missingId;
      }

      id = R.id.ticket_detail_executer_layout;
      LinearLayout ticketDetailExecuterLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailExecuterLayout == null) {
        break missingId;
      }

      id = R.id.ticket_detail_handle_layout;
      LinearLayout ticketDetailHandleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailHandleLayout == null) {
        break missingId;
      }

      id = R.id.ticket_detail_machine;
      TextView ticketDetailMachine = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailMachine == null) {
        break missingId;
      }

      id = R.id.ticket_detail_machine_layout;
      LinearLayout ticketDetailMachineLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailMachineLayout == null) {
        break missingId;
      }

      id = R.id.ticket_detail_next;
      TextView ticketDetailNext = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailNext == null) {
        break missingId;
      }

      id = R.id.ticket_detail_number;
      TextView ticketDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailNumber == null) {
        break missingId;
      }

      id = R.id.ticket_detail_paid;
      TextView ticketDetailPaid = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailPaid == null) {
        break missingId;
      }

      id = R.id.ticket_detail_payment_layout;
      LinearLayout ticketDetailPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailPaymentLayout == null) {
        break missingId;
      }

      id = R.id.ticket_detail_payment_received;
      TextView ticketDetailPaymentReceived = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailPaymentReceived == null) {
        break missingId;
      }

      id = R.id.ticket_detail_play;
      LinearLayout ticketDetailPlay = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailPlay == null) {
        break missingId;
      }

      id = R.id.ticket_detail_play_btn;
      ImageView ticketDetailPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailPlayBtn == null) {
        break missingId;
      }

      id = R.id.ticket_detail_pos_info_layout;
      LinearLayout ticketDetailPosInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailPosInfoLayout == null) {
        break missingId;
      }

      id = R.id.ticket_detail_previous;
      TextView ticketDetailPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailPrevious == null) {
        break missingId;
      }

      id = R.id.ticket_detail_product_header;
      LinearLayout ticketDetailProductHeader = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailProductHeader == null) {
        break missingId;
      }

      id = R.id.ticket_detail_product_layout;
      LinearLayout ticketDetailProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailProductLayout == null) {
        break missingId;
      }

      id = R.id.ticket_detail_ticket_product_header;
      LinearLayout ticketDetailTicketProductHeader = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailTicketProductHeader == null) {
        break missingId;
      }

      id = R.id.ticket_detail_time;
      TextView ticketDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailTime == null) {
        break missingId;
      }

      id = R.id.ticket_detail_total_number;
      TextView ticketDetailTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailTotalNumber == null) {
        break missingId;
      }

      id = R.id.ticket_detail_total_sales;
      TextView ticketDetailTotalSales = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailTotalSales == null) {
        break missingId;
      }

      id = R.id.tv_expiry_ticket_deadline_status;
      TextView tvExpiryTicketDeadlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryTicketDeadlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_expiry_ticket_deadline_time;
      TextView tvExpiryTicketDeadlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryTicketDeadlineTime == null) {
        break missingId;
      }

      id = R.id.tv_expiry_ticket_handle_status;
      TextView tvExpiryTicketHandleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryTicketHandleStatus == null) {
        break missingId;
      }

      id = R.id.tv_expiry_ticket_handle_time;
      TextView tvExpiryTicketHandleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryTicketHandleTime == null) {
        break missingId;
      }

      id = R.id.tv_expiry_ticket_number;
      TextView tvExpiryTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryTicketNumber == null) {
        break missingId;
      }

      id = R.id.tv_expiry_ticket_object;
      TextView tvExpiryTicketObject = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryTicketObject == null) {
        break missingId;
      }

      id = R.id.tv_expiry_ticket_order_executer;
      TextView tvExpiryTicketOrderExecuter = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryTicketOrderExecuter == null) {
        break missingId;
      }

      id = R.id.tv_expiry_ticket_save_time;
      TextView tvExpiryTicketSaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryTicketSaveTime == null) {
        break missingId;
      }

      id = R.id.tv_expiry_ticket_save_way;
      TextView tvExpiryTicketSaveWay = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryTicketSaveWay == null) {
        break missingId;
      }

      id = R.id.tv_expiry_ticket_start_time;
      TextView tvExpiryTicketStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryTicketStartTime == null) {
        break missingId;
      }

      // Last of the 38 lookups; reaching the return below means every field gets a non-null view,
      // which is what the @NonNull annotations on the fields rely on.
      id = R.id.tv_vip_card;
      TextView tvVipCard = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCard == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root of another type that does contain
      // every id still fails here with ClassCastException.
      return new DialogTicketDetailBinding((LinearLayout) rootView, llExpiryTicketDetailInfo,
          llTicketDetailInfo, ticketDetailCashier, ticketDetailCashierLayout, ticketDetailClose,
          ticketDetailDeptname, ticketDetailDiscountSales, ticketDetailExectuer,
          ticketDetailExecuterLayout, ticketDetailHandleLayout, ticketDetailMachine,
          ticketDetailMachineLayout, ticketDetailNext, ticketDetailNumber, ticketDetailPaid,
          ticketDetailPaymentLayout, ticketDetailPaymentReceived, ticketDetailPlay,
          ticketDetailPlayBtn, ticketDetailPosInfoLayout, ticketDetailPrevious,
          ticketDetailProductHeader, ticketDetailProductLayout, ticketDetailTicketProductHeader,
          ticketDetailTime, ticketDetailTotalNumber, ticketDetailTotalSales,
          tvExpiryTicketDeadlineStatus, tvExpiryTicketDeadlineTime, tvExpiryTicketHandleStatus,
          tvExpiryTicketHandleTime, tvExpiryTicketNumber, tvExpiryTicketObject,
          tvExpiryTicketOrderExecuter, tvExpiryTicketSaveTime, tvExpiryTicketSaveWay,
          tvExpiryTicketStartTime, tvVipCard);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; it throws Resources.NotFoundException instead if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so the failure reaches whoever called bind or inflate, carrying the
    // missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
