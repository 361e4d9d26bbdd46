package com.teldatro.widget.tabview.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a table: each row inflates layoutResId and is bound by convert(holder, item, position).
 * The holder is the subclass's VH type, made through its (View) constructor.
 */
public abstract class BaseContentAdapter<VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private final int layoutResId;
    private final List<ITableContent> data = new ArrayList<>();

    public BaseContentAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /** Replaces the rows (null clears them). */
    public void setData(List<? extends ITableContent> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<ITableContent> getData() {
        return data;
    }

    protected abstract void convert(VH holder, ITableContent item, int position);

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        Type type = getClass().getGenericSuperclass();
        try {
            Class<?> holderClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (VH) constructor.newInstance(view);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("cannot create the row holder of " + getClass().getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
