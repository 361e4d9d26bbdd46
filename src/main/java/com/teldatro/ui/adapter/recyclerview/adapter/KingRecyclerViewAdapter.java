/*
 * Adapts a list of items to a RecyclerView by routing each position through an
 * ItemViewDelegateManager. getItemViewType asks the manager which delegate fits the item, and
 * onCreateViewHolder inflates that delegate's layout into a BaseRecyclerViewHolder.
 * onBindViewHolder then hands the item to the manager to bind. The holder reports clicks back
 * through onClickListenerCallBack, which looks the item up and passes it to the overridable
 * onItemClick. The mutators change mData in place and call notifyDataSetChanged so every row is
 * redrawn.
 */
package com.teldatro.ui.adapter.recyclerview.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.ui.adapter.recyclerview.callback.OnClickListenerCallBack;
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem;
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate;
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegateManager;
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的RecyclerViewAdapter，支持单条目与多条目
 */
public class KingRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> implements OnClickListenerCallBack {

    protected Context mContext;
    public List<T> getData(){
        return mData;
    }
    /**
     * The list passed to a constructor is kept as-is, not copied, so add, addAll and updata also
     * change the caller's list.
     */
    protected List<T> mData = new ArrayList<>();
    //当前位置，在多条目 无法获得真正的位置，只用于统计当前item位置
    protected int mPosition;


    private static final String TAG = "KingRecyclerViewAdapter";
    private RecyclerView mRecyclerView;


    //条目加载布局
    protected LayoutInflater mInflater;
    //控制管理实体
    protected ItemViewDelegateManager mManager;

    public KingRecyclerViewAdapter() {
    }

    protected KingRecyclerViewAdapter(Context context) {
        this(context, null, new ItemViewDelegate[]{null});
    }

    protected KingRecyclerViewAdapter(Context context, List<T> datas) {
        this(context,datas,new ItemViewDelegate[]{null});
    }

    @SafeVarargs
    public KingRecyclerViewAdapter(Context context,ItemViewDelegate<T>... clazzs ) {
        this(context, null ,clazzs);
    }
    @SafeVarargs
    public KingRecyclerViewAdapter(Context context, List<T> datas,ItemViewDelegate<T>... clazzs) {
        // A null list becomes an empty ArrayList, so later add calls and mData.get calls work on
        // an empty adapter.
        if(datas!=null){
            this.mData = datas;
        }else{
            this.mData = new ArrayList<>();
        }
        if(context!=null){
            mContext = context;
        }else{
            Log.e(TAG, "KingAdapter: mContext is null");
            // Returning here leaves mInflater and mManager null; getItemViewType then falls back
            // to the default view type because useItemViewDelegateManager checks for a null
            // manager.
            return;
        }
        mInflater = LayoutInflater.from(context);
        mManager = new ItemViewDelegateManager();
        //使用传递实体的方式来控制
        if(clazzs!=null){
            for(ItemViewDelegate clazz:clazzs){
                addItemViewDelegate(clazz);
            }
        }
    }

     /**单个条目构造类**/
    public KingRecyclerViewAdapter(Context context,int layoutId,SingleItem<T> singleItems ) {
        this(context, null,layoutId,singleItems);
    }

    /**单个条目构造类**/
    public KingRecyclerViewAdapter(Context context, List<T> datas,int layoutId,SingleItem<T> singleItems) {
        // Wraps the layout id and the SingleItem binder in one delegate, so single-layout lists
        // need no delegate class of their own.
        this(context, datas,new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public void convert(BaseRecyclerViewHolder baseRecyclerViewHolder, T item, int position) {
                singleItems.bindData(baseRecyclerViewHolder,item,position);
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Accepting every item makes this the only delegate ever chosen, so every row uses
                // layoutId.
                return true;
            }
        });
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value getItemViewType got from the same manager, so it identifies the
        // delegate whose layout is inflated here.
        ItemViewDelegate delegate = mManager.getItemViewDelegate(viewType);
        int itemLayout = delegate.getItemViewLayoutId();
        View itemView = mInflater.inflate(itemLayout,parent,false);
        setLayoutParams(itemView);
        // mPosition is the last position bound before this holder was created, and the holder
        // keeps that value for its click callback.
        BaseRecyclerViewHolder baseRecyclerViewHolder = new BaseRecyclerViewHolder(itemView,mPosition,itemLayout,mContext,this);
        return baseRecyclerViewHolder;
    }
    public void setLayoutParams(View view){
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Records the position being bound so that holders created afterwards receive it.
        this.mPosition = position;
        convert(holder,mData.get(position));
    }

    public void convert(BaseRecyclerViewHolder holder, T item) {
        // Uses the holder's current adapter position rather than the bind argument, so delegates
        // see the position after any pending changes.
        mManager.convert(holder, item, holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
          // When mData is null the adapter reports zero rows instead of throwing.
          if(mData!=null){
               return mData.size();
          }else{
              Log.e(TAG, "getItemCount: data  size  is zero");
              return  0;
          }
    }
    /***添加条目, 可以不设置**/
    public KingRecyclerViewAdapter addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate)
    {
        mManager.addDelegate(itemViewDelegate);
        return this;
    }

    @Override
    public void onClickListenerCallBack(int clickPosition,View convertView, BaseRecyclerViewHolder baseRecyclerViewHolder) {
        // The item is found by the holder's current adapter position; the clickPosition argument
        // is not used, because the holder's stored position may be stale.
        onItemClick(mData.get(baseRecyclerViewHolder.getAdapterPosition()),convertView,baseRecyclerViewHolder);
    }

    protected void onItemClick(T item,View convertView, BaseRecyclerViewHolder baseRecyclerViewHolder){}

    @Override
    public int getItemViewType(int position) {
        // With no manager or no registered delegates, every row gets the default view type.
        if (!useItemViewDelegateManager()) {
            return super.getItemViewType(position);
        }
        return mManager.getItemViewType(mData.get(position), position);
    }

    private boolean useItemViewDelegateManager() {
        if(mManager!=null&&mManager.getItemViewDelegateCount()>0){
            return true;
        }
        return false;
    }
    //刷新全部数据
    public void updata(List<T> list){
        // A null list empties the adapter instead of leaving the old rows.
        if(list!=null){
            mData.clear();
            mData.addAll(list);
            notifyDataSetChanged();
        }else{
            mData.clear();
            notifyDataSetChanged();
        }
    }
    public void addTop(T data){
        if(data!=null){
            // A null item is ignored, and nothing is redrawn.
            mData.add(0,data);
            notifyDataSetChanged();
        }
    }
    public void add(T data){
        if(data!=null){
            mData.add(data);
            notifyDataSetChanged();
        }
    }
    public void add(int location,T data){
        if(data!=null){
            // location must lie between 0 and the current size, or the list throws
            // IndexOutOfBoundsException.
            mData.add(location,data);
            notifyDataSetChanged();
        }
    }
    public void addAll(List<T> data){
        if(data!=null){
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }
}
