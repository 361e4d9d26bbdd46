/*
 * A LinearLayout where the user picks a coin amount per recipient and sees the balance left over.
 * The amount comes from one of seven preset tiles or from a typed custom value, and recipients
 * come from the contact picker. Every interaction updates the shared state (currentPosition and
 * selectPeopleList) and then calls setBackGround. That method repaints the tiles and recomputes
 * currentCoins, otherCoins and the rule text. The caller passes in the starting balance and reads
 * the outcome back through the three getters.
 */
package com.dallalix.teldatro.widgets.WorkCircle;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dallalix.teldatro.R;
import com.teldatro.lib_contacts.utils.ContactManager;
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback;
import com.teldatro.model.ungroup.User;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择金币数量及接收人，根据余额计算剩余金币
 */
public class WorkCircleGoldView extends LinearLayout {

    /**
     * Preset tiles in amount order 1, 2, 5, 6, 8, 10, 66; this order is the index 0 to 6 stored in
     * currentPosition and switched on in setBackGround.
     */
    TextView gold1Tv;
    TextView gold2Tv;
    TextView gold5Tv;
    TextView gold6Tv;
    TextView gold8Tv;
    TextView gold10Tv;
    TextView gold66Tv;
    /**
     * Shows only the starting balance; it is set once in initView and never refreshed.
     */
    TextView balanceTv;
    /**
     * Shows the computed spend and remaining text, and is empty whenever the resolved amount is
     * not positive.
     */
    TextView ruleTv;
    /**
     * Custom amount, read only while no preset tile is selected.
     */
    EditText defineEt;
    LinearLayout selectPeopleLl;
    TextView personDetailTv;

    View view;
    /**
     * Index of the highlighted preset tile, or -1 for none, in which case the amount is taken from
     * defineEt.
     */
    private int currentPosition = -1;
    /**
     * Per-recipient amount derived by setBackGround; it is 0 when no tile is selected and the
     * custom field is blank.
     */
    private int currentCoins = 0;
    /**
     * Balance after paying currentCoins to every selected user; it is recomputed only when
     * currentCoins is positive, so otherwise it keeps its previous value.
     */
    private int otherCoins;
    /**
     * Recipients from the contact picker; the same instance is handed to the picker as the
     * preselection and returned by getSelectPeopleList.
     */
    private List<User> selectPeopleList = new ArrayList<>();
    private int goldBalance;

    public WorkCircleGoldView(Context context, int goldBalance) {
        super(context);
        this.goldBalance = goldBalance;
        // initView must run first because addEvent attaches listeners to the views that initView
        // looks up.
        initView();
        addEvent();
    }

    private void initView() {
        // Attaches the layout to this view itself, so the returned view is this and the lookups
        // below search its children.
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_work_circle_gold, this, true);
        gold1Tv = view.findViewById(R.id.tv_gold1);
        gold2Tv = view.findViewById(R.id.tv_gold2);
        gold5Tv = view.findViewById(R.id.tv_gold5);
        gold6Tv = view.findViewById(R.id.tv_gold6);
        gold8Tv = view.findViewById(R.id.tv_gold8);
        gold10Tv = view.findViewById(R.id.tv_gold10);
        gold66Tv = view.findViewById(R.id.tv_gold66);
        balanceTv = view.findViewById(R.id.tv_gold_balance);
        ruleTv = view.findViewById(R.id.tv_gold_rule);
        defineEt = view.findViewById(R.id.et_gold_define);
        selectPeopleLl = view.findViewById(R.id.ll_gold_select_person);
        personDetailTv = view.findViewById(R.id.tv_gold_select_person);
        balanceTv.setText(getContext().getString(R.string.workgroup_gold_balance, String.valueOf(goldBalance)));
        ruleTv.setText("");
        gold1Tv.setText(getContext().getString(R.string.workgourp_num_gold_approval, "1"));
        gold2Tv.setText(getContext().getString(R.string.workgourp_num_gold_approval, "2"));
        gold5Tv.setText(getContext().getString(R.string.workgourp_num_gold_approval, "5"));
        gold6Tv.setText(getContext().getString(R.string.workgourp_num_gold_approval, "6"));
        gold8Tv.setText(getContext().getString(R.string.workgourp_num_gold_approval, "8"));
        gold10Tv.setText(getContext().getString(R.string.workgourp_num_gold_approval, "10"));
        gold66Tv.setText(getContext().getString(R.string.workgourp_num_gold_approval, "66"));
        defineEt.setHint(getContext().getString(R.string.workgourp_num_gold_approval,
                getContext().getString(R.string.workcircle_report_custom)));
        // Starts with no tile selected; setBackGround then paints every tile gray and reads the
        // still-empty custom field, giving currentCoins 0.
        currentPosition = -1;
        setBackGround();
    }

    private void addEvent() {
        defineEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the custom amount drops the preset selection, so the typed value is
                // the one setBackGround uses.
                currentPosition = -1;
                setBackGround();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        selectPeopleLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the multi-select contact picker with the current recipients preselected;
                // the callback replaces the whole list.
                ContactManager.openContact(getContext(), "CONTACT_MUTI", null, null, false, false, true, false, -1, selectPeopleList, null, false, new OnContactResultCallback() {
                    @Override
                    public void onResult(String type, List<User> selectedUserList, boolean isSubmit, int selectType) {
                        // The list is cleared and refilled rather than reassigned, so a list
                        // obtained earlier from getSelectPeopleList reflects the new choice.
                        selectPeopleList.clear();
                        selectPeopleList.addAll(selectedUserList);
                        // One user shows that user's name; several show the first user's name plus
                        // the count, so three users give the first name and "3"; an empty result
                        // clears the label.
                        if (!ListUtils.isEmpty(selectPeopleList)) {
                            if (selectPeopleList.size() == 1) {
                                personDetailTv.setText(selectPeopleList.get(0).getShowName());
                            } else {
                                personDetailTv.setText(getContext().getString(R.string.scheduling_select_users_num, selectPeopleList.get(0).getShowName(), String.valueOf(selectPeopleList.size())));
                            }
                        } else {
                            personDetailTv.setText("");
                        }
                        // Recomputes because otherCoins depends on how many recipients are
                        // selected.
                        setBackGround();
                    }
                });
            }
        });

        gold1Tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the already selected tile toggles it off to -1, which falls back to the
                // custom field; any other click selects index 0. The other tiles repeat this
                // pattern with their own index.
                if (currentPosition == 0) {
                    currentPosition = -1;
                } else {
                    currentPosition = 0;
                }
                setBackGround();
            }
        });

        gold2Tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPosition == 1) {
                    currentPosition = -1;
                } else {
                    currentPosition = 1;
                }
                setBackGround();
            }
        });

        gold5Tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPosition == 2) {
                    currentPosition = -1;
                } else {
                    currentPosition = 2;
                }
                setBackGround();
            }
        });

        gold6Tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPosition == 3) {
                    currentPosition = -1;
                } else {
                    currentPosition = 3;
                }
                setBackGround();
            }
        });

        gold8Tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPosition == 4) {
                    currentPosition = -1;
                } else {
                    currentPosition = 4;
                }
                setBackGround();
            }
        });

        gold10Tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPosition == 5) {
                    currentPosition = -1;
                } else {
                    currentPosition = 5;
                }
                setBackGround();
            }
        });

        gold66Tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPosition == 6) {
                    currentPosition = -1;
                } else {
                    currentPosition = 6;
                }
                setBackGround();
            }
        });
    }

    /**
     * Holds the value from the last setBackGround run, which happens in the constructor and after
     * every interaction.
     */
    public int getCurrentCoins() {
        return currentCoins;
    }

    /**
     * No lower bound is applied: a balance of 100 with 66 coins and 2 recipients gives 100 - 132 =
     * -32.
     */
    public int getOtherCoins() {
        return otherCoins;
    }

    /**
     * Returns the internal list itself, which the picker callback clears and refills.
     */
    public List<User> getSelectPeopleList() {
        return selectPeopleList;
    }

    /**
     * First resets all seven tiles to a gray outline and black text, so at most one tile stays
     * highlighted. It then highlights the tile at currentPosition, sets currentCoins to that
     * tile's amount, and derives the rule text from the result.
     */
    private void setBackGround() {
        gold1Tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rect_gray_line_shape));
        gold2Tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rect_gray_line_shape));
        gold5Tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rect_gray_line_shape));
        gold6Tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rect_gray_line_shape));
        gold8Tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rect_gray_line_shape));
        gold10Tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rect_gray_line_shape));
        gold66Tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rect_gray_line_shape));
        gold1Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_text_black_color));
        gold2Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_text_black_color));
        gold5Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_text_black_color));
        gold6Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_text_black_color));
        gold8Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_text_black_color));
        gold10Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_text_black_color));
        gold66Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_text_black_color));
        switch (currentPosition) {
            case 0:
                gold1Tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rect_main_yellow));
                gold1Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                currentCoins = 1;
                break;
            case 1:
                gold2Tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rect_main_yellow));
                gold2Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                currentCoins = 2;
                break;
            case 2:
                gold5Tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rect_main_yellow));
                gold5Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                currentCoins = 5;
                break;
            case 3:
                gold6Tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rect_main_yellow));
                gold6Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                currentCoins = 6;
                break;
            case 4:
                gold8Tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rect_main_yellow));
                gold8Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                currentCoins = 8;
                break;
            case 5:
                gold10Tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rect_main_yellow));
                gold10Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                currentCoins = 10;
                break;
            case 6:
                gold66Tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_rect_main_yellow));
                gold66Tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                currentCoins = 66;
                break;
            // No tile is selected, so the amount is cleared here and taken from the custom field
            // below.
            default:
                currentCoins = 0;
                ruleTv.setText("");
                break;
        }
        if (currentPosition == -1) {
            // Blank custom text counts as 0; any other text is parsed as an integer.
            currentCoins = StringUtils.isBlank(defineEt.getText().toString()) ? 0 : Integer.parseInt(defineEt.getText().toString());
        }
        // A zero or negative amount shows no rule text and leaves otherCoins untouched.
        if (currentCoins <= 0) {
            ruleTv.setText("");
        } else {
            // For example, a balance of 100 with tile 5 and three recipients gives 100 - 5 * 3 =
            // 85; with no recipients, otherCoins equals the full balance.
            otherCoins = goldBalance - (currentCoins * this.selectPeopleList.size());
            // The rule string receives the amount twice, then the remaining balance.
            ruleTv.setText(getContext().getString(R.string.workgroup_gold_rule1, String.valueOf(currentCoins),
                    String.valueOf(currentCoins), String.valueOf(otherCoins)));
        }
    }
}
