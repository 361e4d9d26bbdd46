/*
 * Binds the chat list's CustomerMessage items to RecyclerView rows, on top of a base adapter that
 * handles header and footer rows itself. getViewTypeExceptFH maps each message's class to a row
 * type. onCreateHolderExceptFH builds either an IMItemBaseView-backed ChatViewHolder or a blank
 * placeholder row for that type. onBindViewExceptFH works out the type again for the same position
 * and hands only chat rows their message.
 */
package com.dallalix.teldatro.module.customer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.customer.model.CustomerMessage;
import com.dallalix.teldatro.module.customer.model.ImageMessage;
import com.dallalix.teldatro.module.customer.model.TextMessage;
import com.dallalix.teldatro.module.customer.view.IMItemBaseView;
import com.teldatro.ui.base.BaseFootHeadRecyclerViewAdapter;
import com.teldatro.ui.base.BlankViewHolder;

public class CustomerChatAdapter extends BaseFootHeadRecyclerViewAdapter<CustomerMessage> {

    /**
     * Row type codes, used only inside this adapter; they are not the CustomerConstants MSG_TYPE
     * values, for example text is 3 here but 0 there.
     */
    public final int TYPE_PIC = 1;
    public final int TYPE_VOICE = 2;
    public final int TYPE_TEXT = 3;
    public final int TYPE_VIDEO = 4;

    public CustomerChatAdapter(Activity activity){
        super(activity);
    }

    @Override
    protected void onBindHeaderView(View view) {

    }

    @Override
    protected void onBindFooterView(View view) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolderExceptFH(ViewGroup viewGroup, int viewType) {
        // All four chat types share one item view class, and IMItemBaseView decides how to draw
        // each message.
        if (viewType == TYPE_PIC || viewType == TYPE_TEXT || viewType == TYPE_VOICE || viewType == TYPE_VIDEO) {
            IMItemBaseView view = new IMItemBaseView(mActivity);
            ChatViewHolder holder = new ChatViewHolder(view);
            View root = view.getRoot();
            if (root != null) {
                // Long presses on a chat row go to the adapter itself, which the base class must
                // let act as a long-click listener.
                root.setOnLongClickListener(this);
            }
            return holder;
        }

        // Any other type, including the -99 returned for unknown messages, gets an empty
        // placeholder row so the list never fails on an unexpected message class.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_blank, viewGroup, false);
        return new BlankViewHolder(view);
    }

    @Override
    protected int getViewTypeExceptFH(int position) {
        // Only ImageMessage and TextMessage are recognised, so every other CustomerMessage
        // subclass maps to -99.
        Object message = mList.get(position);
        if (message instanceof ImageMessage) {
            return TYPE_PIC;
        }
        if (message instanceof TextMessage) {
            return TYPE_TEXT;
        }
        return -99;
    }

    @Override
    protected void onBindViewExceptFH(RecyclerView.ViewHolder viewHolder, int i) {
        // The type is worked out again from the message rather than read from the holder, so the
        // cast below matches the holder made by onCreateHolderExceptFH for the same type.
        int viewType = this.getViewTypeExceptFH(i);
        if (viewType == TYPE_PIC ||viewType == TYPE_TEXT || viewType == TYPE_VOICE || viewType == TYPE_VIDEO) {
            ChatViewHolder holder = (ChatViewHolder) viewHolder;
            CustomerMessage msg = this.mList.get(i);
            holder.onBindView(msg);
        }
    }

    private class ChatViewHolder extends RecyclerView.ViewHolder {
        private IMItemBaseView imItemBaseView;

        ChatViewHolder(IMItemBaseView itemView) {
            super(itemView.getRoot());
            this.imItemBaseView = itemView;
        }

        void onBindView(CustomerMessage msg) {
            // The adapter is passed along with the message, so the item view can call back into
            // it.
            this.imItemBaseView.setMsgData(msg, CustomerChatAdapter.this);
        }
    }
}
