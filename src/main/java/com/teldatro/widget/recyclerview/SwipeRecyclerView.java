package com.teldatro.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.lib_common.R;

import java.lang.reflect.Field;
import java.util.List;

/**
 * A RecyclerView whose rows get swipe menus: with a SwipeMenuCreator set, each row is wrapped in a
 * SwipeMenuLayout (layout x_recycler_view_item) and on binding the creator fills its left and right
 * menus for that adapter position; a menu click goes to the OnItemMenuClickListener with the row's
 * position. getAdapter() returns the wrapping adapter; the holders are the given adapter's own,
 * their itemView being the SwipeMenuLayout.
 */
public class SwipeRecyclerView extends RecyclerView {

    private SwipeMenuCreator swipeMenuCreator;
    private OnItemMenuClickListener itemMenuClickListener;
    private SwipeMenuLayout.IStateChangeListener stateChangeListener;

    public SwipeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.swipeMenuCreator = creator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        this.itemMenuClickListener = listener;
    }

    public void setStateChangeListener(SwipeMenuLayout.IStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter == null ? null : new AdapterWrapper(adapter));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getAdapter() instanceof AdapterWrapper) {
            ((AdapterWrapper) getAdapter()).observe(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getAdapter() instanceof AdapterWrapper) {
            ((AdapterWrapper) getAdapter()).observe(false);
        }
    }

    private class AdapterWrapper extends Adapter<ViewHolder> {

        private final Adapter<ViewHolder> origin;
        private final AdapterDataObserver observer;
        private boolean observing;

        @SuppressWarnings("unchecked")
        AdapterWrapper(Adapter<?> origin) {
            this.origin = (Adapter<ViewHolder>) origin;
            setHasStableIds(origin.hasStableIds());
            observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                    notifyItemRangeChanged(start, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            };
            observe(true);
        }

        private void observe(boolean on) {
            if (on == observing) {
                return;
            }
            observing = on;
            if (on) {
                origin.registerAdapterDataObserver(observer);
                notifyDataSetChanged();
            } else {
                origin.unregisterAdapterDataObserver(observer);
            }
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            observe(false);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = origin.onCreateViewHolder(parent, viewType);
            if (swipeMenuCreator == null) {
                return holder;
            }
            SwipeMenuLayout layout = (SwipeMenuLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.x_recycler_view_item, parent, false);
            layout.setLayoutParams(holder.itemView.getLayoutParams() != null
                    ? new LayoutParams(LayoutParams.MATCH_PARENT, holder.itemView.getLayoutParams().height)
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            layout.setContentView(holder.itemView);
            try {
                Field itemView = ViewHolder.class.getDeclaredField("itemView");
                itemView.setAccessible(true);
                itemView.set(holder, layout);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot wrap the row in its swipe menu", e);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            onBindViewHolder(holder, position, java.util.Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (holder.itemView instanceof SwipeMenuLayout && swipeMenuCreator != null) {
                SwipeMenuLayout layout = (SwipeMenuLayout) holder.itemView;
                layout.scrollTo(0, 0);
                layout.setPosition(position);
                layout.setStateChangeListener(stateChangeListener);
                SwipeMenu left = new SwipeMenu(layout);
                SwipeMenu right = new SwipeMenu(layout);
                swipeMenuCreator.onCreateMenu(left, right, position);
                SwipeMenuView leftView = layout.findViewById(R.id.swipe_left);
                SwipeMenuView rightView = layout.findViewById(R.id.swipe_right);
                leftView.createMenu(holder, left, layout, SwipeMenuLayout.LEFT_DIRECTION, itemMenuClickListener);
                rightView.createMenu(holder, right, layout, SwipeMenuLayout.RIGHT_DIRECTION, itemMenuClickListener);
                layout.setSwipeEnable(left.hasMenuItems() || right.hasMenuItems());
            }
            origin.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public int getItemCount() {
            return origin.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return origin.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return origin.getItemId(position);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            origin.onViewRecycled(holder);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            origin.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            origin.onViewDetachedFromWindow(holder);
        }
    }
}
