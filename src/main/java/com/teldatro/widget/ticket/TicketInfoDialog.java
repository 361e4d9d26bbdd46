/*
 * Centred dialog showing one ticket's details, either a single ticket or one entry of a list the
 * user steps through. setData reads the fragment arguments, running in onCreateDialog and again in
 * onCreateView; onViewCreated then fills the layout through initInformation and wires the buttons
 * through addEvent. Type 3 tickets get an expiry panel, other types the order panel, whose goods
 * rows come from initGoodsView and payment rows from initPaymentView. The buttons never change the
 * shown ticket themselves: they pass the requested switch or detail view to the callback and
 * dismiss the dialog.
 */
package com.teldatro.widget.ticket;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.teldatro.lib_common.R;
import com.teldatro.lib_common.databinding.DialogTicketDetailBinding;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.lib_utils.ScreenUtils;
import com.teldatro.listener.ITicketDialogCallback;
import com.teldatro.model.ticket.TicketModel;
import com.teldatro.model.ungroup.IposGoods;
import com.teldatro.model.ungroup.IposPayment;
import com.teldatro.model.ungroup.IposTicket;
import com.teldatro.model.ungroup.ListNumberGoods;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketInfoDialog extends DialogFragment {

    private DialogTicketDetailBinding binding;
    private TicketModel singleModel;
    /**
     * Read from the INTENT_TYPE argument and 1001 (TICKET_DIALOG_NORMAL) when that is absent; only
     * the FLV value changes dimming and how previous and next report a switch.
     */
    private int dialogType;
    /**
     * Receives switch and detail requests; if it is still null when a button is tapped, the
     * exception is caught and printed and the dialog stays open.
     */
    private ITicketDialogCallback callback;
    /**
     * Index of the shown ticket in ticketModels, read from the "id" argument; FLV dialogs pass it
     * back to the callback unchanged.
     */
    private int currentIndex = -1;
    // 是否隐藏滑动
    private boolean isSingle = false;
    /**
     * Replaced by the "list" argument in setData, so this empty list only lasts until then, and it
     * becomes null when that argument is missing.
     */
    private List<TicketModel> ticketModels = new ArrayList<>();
    /**
     * The FLV type turns off background dimming and makes previous and next report a direction
     * instead of a list position.
     */
    public static final int TICKET_DIALOG_NORMAL = 1001;
    public static final int TICKET_DIALOG_FLV = 1002;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature is requested on the dialog before the view is returned, because
        // window features must be set before content is attached.
        binding = DialogTicketDetailBinding.inflate(inflater, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Second setData call, after the one in onCreateDialog, refreshing the same fields from
        // the same arguments.
        setData();
        return binding.getRoot();
    }

    public ITicketDialogCallback getCallback() {
        return callback;
    }

    public void setCallback(ITicketDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Sizing is done here because the dialog window exists by now; width is 85% of the screen, so
     * a 1080 px screen gives (int)(1080 * 0.85) = 918 px.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (ScreenUtils.getScreenWidth(getActivity()) * 0.85);
        if (dialogType == TICKET_DIALOG_FLV) {
            params.dimAmount = 0.0F;
        }
        win.setAttributes(params);
        // A fully transparent window background means only the inflated layout's own drawing is
        // visible.
        win.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Arguments are read before the dialog is built; if none of the three inputs was passed,
        // setData calls dismiss at this point.
        setData();
        return super.onCreateDialog(savedInstanceState);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initInformation();
        addEvent();

    }

    /**
     * Each navigation or detail button hands its request to the callback first and only dismisses
     * after that succeeds; an exception is printed and skips dismiss, leaving the dialog open.
     */
    private void addEvent() {
        binding.ticketDetailNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (dialogType == TICKET_DIALOG_FLV) {
                        // FLV mode sends the dialog type, the unchanged index and direction +1,
                        // leaving the receiver to decide which ticket follows.
                        callback.onSwitchTicket(dialogType, currentIndex, 1);
                    } else {
                        // List mode sends the current ticket's type, the next position and that
                        // next ticket's id; initInformation hides this button on the last entry,
                        // which keeps currentIndex + 1 inside the list.
                        callback.onSwitchTicket(ticketModels.get(currentIndex).getType(), currentIndex + 1, ticketModels.get(currentIndex + 1).getId());
                    }
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        binding.ticketDetailPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (dialogType == TICKET_DIALOG_FLV) {
                        // Direction -1 asks the receiver for the preceding ticket.
                        callback.onSwitchTicket(dialogType, currentIndex, -1);
                    } else {
                        // Previous is hidden at index 0 in list mode, which keeps currentIndex - 1
                        // from going negative here.
                        callback.onSwitchTicket(ticketModels.get(currentIndex).getType(), currentIndex - 1, ticketModels.get(currentIndex - 1).getId());
                    }
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.ticketDetailPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // In single mode this reads singleModel, otherwise the current list entry.
                    callback.OnViewDetail(isSingle ? singleModel : ticketModels.get(currentIndex));
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.ticketDetailClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Fills every section from the chosen ticket inside one try, so the first exception stops
     * filling at that point and shows a data-error toast instead.
     */
    private void initInformation() {
        try {
            if (isSingle) {
                binding.ticketDetailHandleLayout.setVisibility(View.GONE);
            } else {
                // Previous hides on the first entry and next on the last; with 5 tickets at index
                // 4, next is hidden. INVISIBLE rather than GONE keeps their space so the row does
                // not shift.
                binding.ticketDetailPrevious.setVisibility(currentIndex == 0 ? View.INVISIBLE : View.VISIBLE);
                binding.ticketDetailNext.setVisibility(currentIndex == ticketModels.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            }
            // Single mode shows singleModel; list mode shows the entry at currentIndex.
            TicketModel ticketModel = isSingle ? singleModel : ticketModels.get(currentIndex);
            binding.ticketDetailDeptname.setText(ticketModel.getShopName());
            if (ticketModel != null) {
                // Type 3 shows the expiry panel and hides the order panel; every other type does
                // the reverse.
                if (ticketModel.getType() == 3) {
                    binding.llExpiryTicketDetailInfo.setVisibility(View.VISIBLE);
                    binding.llTicketDetailInfo.setVisibility(View.GONE);
                    binding.tvExpiryTicketNumber.setText(ticketModel.getTicketNumber());
                    binding.tvExpiryTicketOrderExecuter.setText(ticketModel.getCashierName());
                    String ticketStartTime = TextUtils.isEmpty(ticketModel.getTicketTime()) ? "-" : ticketModel.getTicketTime();
                    binding.tvExpiryTicketStartTime.setText(ticketStartTime);
                    binding.tvExpiryTicketObject.setText(ticketModel.getStuff());
                    binding.tvExpiryTicketSaveTime.setText(ticketModel.getSaveTime());
                    binding.tvExpiryTicketSaveWay.setText(ticketModel.getSaveMode());

                    String handleTime = TextUtils.isEmpty(ticketModel.getHandlerTime()) ? "-" : ticketModel.getHandlerTime();
                    binding.tvExpiryTicketHandleTime.setText(handleTime);
                    binding.tvExpiryTicketDeadlineTime.setText(ticketModel.getHandlerDeadLine());

                    // Handler status 1, 2 and 3 each set text, colour and background together; any
                    // other value leaves the badge as inflated.
                    if (ticketModel.getHandlerStatus() == 1) {
                        binding.tvExpiryTicketHandleStatus.setText(getString(R.string.last_use));
                        binding.tvExpiryTicketHandleStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_20A2EE));
                        binding.tvExpiryTicketHandleStatus.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.bg_expiration_ticket_use));
                    } else if (ticketModel.getHandlerStatus() == 2) {
                        binding.tvExpiryTicketHandleStatus.setText(getString(R.string.last_none));
                        binding.tvExpiryTicketHandleStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_FFA600));
                        binding.tvExpiryTicketHandleStatus.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.bg_expiration_ticket_use_finish));
                    } else if (ticketModel.getHandlerStatus() == 3) {
                        binding.tvExpiryTicketHandleStatus.setText(getString(R.string.last_report));
                        binding.tvExpiryTicketHandleStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_FF3535));
                        binding.tvExpiryTicketHandleStatus.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.bg_expiration_ticket_use_broken));
                    }

                    // Deadline status follows the same pattern with only values 1 and 2
                    // recognised.
                    if (ticketModel.getDeadLineStatus() == 1) {
                        binding.tvExpiryTicketDeadlineStatus.setText(getString(R.string.not_arrival_time));
                        binding.tvExpiryTicketDeadlineStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_1CBB61));
                        binding.tvExpiryTicketDeadlineStatus.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.bg_expiration_ticket_not_arrival));
                    } else if (ticketModel.getDeadLineStatus() == 2) {
                        binding.tvExpiryTicketDeadlineStatus.setText(getString(R.string.arrival_time));
                        binding.tvExpiryTicketDeadlineStatus.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_FF3535));
                        binding.tvExpiryTicketDeadlineStatus.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.bg_expiration_ticket_use_broken));
                    }
                } else {
                    binding.llExpiryTicketDetailInfo.setVisibility(View.GONE);
                    binding.llTicketDetailInfo.setVisibility(View.VISIBLE);
                    binding.ticketDetailNumber.setText(ticketModel.getTicketNumber());
                    binding.ticketDetailTime.setText(ticketModel.getTicketTime());
                    initGoodsView(ticketModel);
                    // Payment rows are built only when the model reports payments; otherwise the
                    // payment layout keeps what it was inflated with.
                    if (ticketModel.hasPayment())
                        initPaymentView(ticketModel);
                    // Type 1 shows POS info and cashier; other types show machine id and executor
                    // and reuse ticketDetailPaid to show the total count.
                    if (ticketModel.getType() == 1) {
                        binding.ticketDetailPosInfoLayout.setVisibility(View.VISIBLE);
                        binding.ticketDetailCashierLayout.setVisibility(View.VISIBLE);
                        binding.ticketDetailMachineLayout.setVisibility(View.GONE);
                        binding.ticketDetailExecuterLayout.setVisibility(View.GONE);
                        binding.ticketDetailCashier.setText(ticketModel.getCashierName());
                        // Totals come from element 1 of getTicket(), cast to IposTicket, so that
                        // list needs at least two entries with an IposTicket at index 1; otherwise
                        // the catch below shows the toast.
                        int totalNumber = ((IposTicket) ticketModel.getTicket().get(1)).getGoodsQuantity();
                        binding.ticketDetailTotalNumber.setText(getString(R.string.ticket_order_total_number, StringUtils.formatENotationString(Double.valueOf(totalNumber), 0)));
                        Double shouldpayment = ((IposTicket) ticketModel.getTicket().get(1)).getGuidePrice();
                        Double totalPayment = ((IposTicket) ticketModel.getTicket().get(1)).getPrice();
                        binding.ticketDetailTotalSales.setText(getString(R.string.ticket_order_sales, shouldpayment != null ? StringUtils.formatENotationString(shouldpayment, 1) : getString(R.string.nothing)));
                        if (totalPayment != null && shouldpayment != null) {
                            // Discount is guide price minus price, clamped at zero: 100.0 and 85.5
                            // give 14.5, while 80.0 and 85.5 give 0 instead of a negative amount.
                            // A missing price on either side shows "0".
                            binding.ticketDetailDiscountSales.setText(getString(R.string.ticket_order_payment_sales_discount, StringUtils.formatENotationString(Double.valueOf(shouldpayment - totalPayment < 0 ? 0 : shouldpayment - totalPayment), 1)));
                        } else {
                            binding.ticketDetailDiscountSales.setText(getString(R.string.ticket_order_payment_sales_discount, "0"));
                        }
                        binding.ticketDetailPaymentReceived.setText(getString(R.string.ticket_order_payment_sales_received, totalPayment != null ? StringUtils.formatENotationString(totalPayment, 1) : ""));
                        binding.ticketDetailPaid.setText((getActivity().getResources().getString(R.string.ticket_order_paid,
                                        ticketModel.getPaid() == null ? "" : StringUtils.formatENotationString(ticketModel.getPaid(), 1))));
                        if (!TextUtils.isEmpty(ticketModel.getVipCard())) {
                            // With a card number, the number is appended after the resource text
                            // through the added %s; without one, the resource string is formatted
                            // with an empty argument.
                            binding.tvVipCard.setText(String.format(getActivity().getResources().getString(R.string.ticket_vip_card) + "%s", ticketModel.getVipCard()));
                        } else {
                            binding.tvVipCard.setText(String.format(getActivity().getResources().getString(R.string.ticket_vip_card), ""));
                        }
                    } else {
                        binding.ticketDetailMachineLayout.setVisibility(View.VISIBLE);
                        binding.ticketDetailCashierLayout.setVisibility(View.GONE);
                        binding.ticketDetailExecuterLayout.setVisibility(View.VISIBLE);
                        binding.ticketDetailMachine.setText(ticketModel.getEquitmentId());
                        binding.ticketDetailExectuer.setText(ticketModel.getCashierName());
                        binding.ticketDetailPaid.setText((getActivity().getResources().getString(R.string.ticket_order_total_number, "" + ticketModel.getTotalCount())));
                        binding.ticketDetailPosInfoLayout.setVisibility(View.GONE);
                    }
                    // The payment section follows the POS info visibility, so within this branch
                    // it only appears for type 1 tickets.
                    binding.ticketDetailPaymentLayout.setVisibility(binding.ticketDetailPosInfoLayout.getVisibility() == View.VISIBLE
                            ? View.VISIBLE : View.GONE);
                }
                // Normal dialogs show the play button with an enabled or disabled icon depending
                // on whether a video id exists; FLV hides it but keeps its space and forces
                // previous and next visible, overriding the first/last hiding above.
                switch (dialogType) {
                    case TICKET_DIALOG_NORMAL:
                        binding.ticketDetailPlayBtn.setVisibility(View.VISIBLE);
                        if (ticketModel.getVideoId() != null)
                            binding.ticketDetailPlayBtn.setImageResource(R.drawable.xpdj_icon_player);
                        else
                            binding.ticketDetailPlayBtn.setImageResource(R.drawable.xpdj_icon_player_d);
                        break;
                    case TICKET_DIALOG_FLV:
                        binding.ticketDetailPlayBtn.setVisibility(View.INVISIBLE);
                        binding.ticketDetailPrevious.setVisibility(View.VISIBLE);
                        binding.ticketDetailNext.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } catch (Exception e) {
            // Any failure while filling lands here, leaving the views filled so far in place.
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.get_data_exception));
        }
    }

    /**
     * Rebuilds product rows: type 1 uses POS goods with the product header, type 2 uses ticket
     * goods with the ticket product header. An empty list hides the product layout, and any other
     * type leaves it untouched.
     */
    private void initGoodsView(TicketModel ticketModel) {
        switch (ticketModel.getType()) {
            case 1:
                if (ListUtils.isEmpty(ticketModel.getPosGoods())) {
                    binding.ticketDetailProductLayout.setVisibility(View.GONE);
                    return;
                }
                binding.ticketDetailProductHeader.setVisibility(View.VISIBLE);
                binding.ticketDetailProductLayout.setVisibility(View.VISIBLE);
                // Clearing before adding keeps rows from doubling if the layout is filled again.
                binding.ticketDetailProductLayout.removeAllViews();
                // Only one of the two product headers is visible at a time, matching the kind of
                // rows added.
                binding.ticketDetailTicketProductHeader.setVisibility(View.GONE);
                for (IposGoods goods : ticketModel.getPosGoods()) {
                    binding.ticketDetailProductLayout.addView(new TicketProductView(getActivity(), goods));
                }
                break;
            case 2:
                if (ListUtils.isEmpty(ticketModel.getTicketGoods())) {
                    binding.ticketDetailProductLayout.setVisibility(View.GONE);
                    return;
                }
                binding.ticketDetailTicketProductHeader.setVisibility(View.VISIBLE);
                binding.ticketDetailProductLayout.setVisibility(View.VISIBLE);
                binding.ticketDetailProductLayout.removeAllViews();
                binding.ticketDetailProductHeader.setVisibility(View.GONE);
                for (ListNumberGoods goods : ticketModel.getTicketGoods()) {
                    binding.ticketDetailProductLayout.addView(new TicketItemView(getActivity(), goods));
                }
                break;
        }
    }

    /**
     * Only type 1 tickets get payment rows, one TicketPaymentView per IposPayment, after the old
     * rows are cleared.
     */
    private void initPaymentView(TicketModel ticketModel) {
        if (ticketModel.getType() == 1) {
            binding.ticketDetailPaymentLayout.removeAllViews();
            for (IposPayment payment : ticketModel.getPosPayment()) {
                binding.ticketDetailPaymentLayout.addView(new TicketPaymentView(getActivity(), payment));
            }
        }
    }

    /**
     * Reads all state from the fragment arguments: "DATA" single ticket, "list" ticket list,
     * "INTENT_TYPE" dialog type and "id" index. The arguments bundle must be set when the dialog
     * is created, since it is read here.
     */
    public void setData() {
        singleModel = (TicketModel) getArguments().getSerializable("DATA");
        ticketModels = (List<TicketModel>) getArguments().getSerializable("list");
        dialogType = getArguments().getInt("INTENT_TYPE", 1001);
        // Bundle.getInt returns 0 when "id" is missing, so the -1 test below only matches an index
        // explicitly passed as -1.
        currentIndex = getArguments().getInt("id");
        // Dismisses only when all three are absent: empty list, index -1 and no single ticket.
        // Execution continues after dismiss, so isSingle is still assigned.
        if (ListUtils.isEmpty(ticketModels) && currentIndex == -1 && singleModel == null) {
            dismiss();
        }
        // A single ticket takes precedence over any list passed alongside it, because isSingle
        // steers every later lookup.
        isSingle = singleModel != null;
    }
}
