/*
 * Swipe-to-delete adapter. Each row layout can hold a swipe container, a delete panel and a
 * content view, found by fixed ids. ItemList records the swipe containers that are currently open.
 * Opening one closes the others first, and tapping delete closes them before reporting the row's
 * adapter position. Touching the content while any row is open closes them all and consumes the
 * touch.
 */
package com.teldatro.ui.base;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.teldatro.lib_common.R;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter;
import com.teldatro.widget.SwipeItemLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

//侧滑删除
public abstract class BaseSwipeRecyclerViewAdapter<T> extends
		BaseRecyclerViewHolderAdapter<T, ViewHolder> {// 泛型是传进来的List<T>

	/**
	 * Filled and cleared by the swipe delegate and by closeSwipeItemLayoutWithAnim. setItemList
	 * replaces the list that all of them use.
	 */
	protected List<SwipeItemLayout> ItemList = new ArrayList<>();
	protected OnItemDeleteCallback callBack;
	/**
	 * Applied to each row only when it is bound, so rows already on screen change only after they
	 * are rebound.
	 */
	protected boolean isSwipeAble = true;

	// 定义接口接口回调接口
	public interface OnItemDeleteCallback {
		void onDelete(int position);
	}

	public void setOnDeleteCallBack(OnItemDeleteCallback callBack) {
		this.callBack = callBack;
	}

	public BaseSwipeRecyclerViewAdapter(Activity activity) {
		super(activity);
	}

	public void setItemList(List<SwipeItemLayout> item) {
		this.ItemList = item;
	}

	public void setSwipeAble(boolean swipeAble) {
		this.isSwipeAble = swipeAble;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {// 创建
		int provideLayoutId = provideLayoutResourceID();
		ViewHolder viewholder = ViewHolder.createViewHolder(mActivity, parent, provideLayoutId);
		onViewHolderCreated(viewholder, viewholder.getConvertView());
		return viewholder;// 父的创建的返回item的ViewHolder
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {// 绑定
		// Each of these three views may be absent from the layout. Each null check below then
		// skips only that view's setup.
		final SwipeItemLayout layout = (SwipeItemLayout) holder
				.getView(R.id.item_swipe_layout);// 活动项
		final LinearLayout linearLayout = (LinearLayout) holder
				.getView(R.id.item_delete_layout);// 删除框
		final ViewGroup view_layout = (ViewGroup)holder.getView(R.id.item_view_layout);// 跟布局
		if (layout != null) {
			layout.setSwipeAble(isSwipeAble);// 侧滑启用
			// The delegate is set again on every bind, so a recycled row reports to callbacks
			// created for its current position.
			layout.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
				@Override
				public void onSwipeItemLayoutOpened(SwipeItemLayout sil) {// 打开
					YoYo.with(Techniques.Tada).duration(500).delay(100)
							.playOn(sil.findViewById(R.id.item_delete_layout));
					// Others are closed and cleared before this one is added, so the list holds
					// one entry. Example: with [A] open, opening B closes A and leaves [B].
					closeSwipeItemLayoutWithAnim();
					ItemList.add(sil);
				}

				@Override
				public void onSwipeItemLayoutClosed(SwipeItemLayout sil) {// 关闭
					// Removing here keeps the list accurate when a row is closed by a swipe back
					// rather than by this adapter.
					ItemList.remove(sil);
				}

				@Override
				public void onSwipeItemLayoutStartOpen(SwipeItemLayout sil) {// 开
				}
			});
		}
		if (linearLayout != null) {
			linearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 点击删除时，其他已经打开SwipeItemLayout的关闭
					closeSwipeItemLayoutWithAnim();
					if (callBack != null) {
						// The position is read at click time, not captured at bind, so it stays
						// right after items move. It is negative while the holder is unbound, and
						// the callback is then skipped.
						int adapterPosition = holder.getAdapterPosition();
						if (adapterPosition >= 0) {
							callBack.onDelete(adapterPosition);
						}
					}
				}
			});
		}
		if (view_layout != null) {
			view_layout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (MotionEvent.ACTION_DOWN == event.getAction()) {
						if (!ListUtils.isEmpty(ItemList)) {
							closeSwipeItemLayoutWithAnim();
							// Consuming the down event means a tap used to close open rows does
							// not also reach the content's own click handling.
							return true;
						}
					}
					return false;
				}
			});
		}
		convert(holder, mList.get(position), position);// 绑定项的数据
	}

	protected void closeSwipeItemLayoutWithAnim() {
		// The list is cleared after the loop so every open row gets a close call first.
		if(ItemList.size()!=0){// 如果是0，则方法后面不处理
			for (SwipeItemLayout item : ItemList){
				item.closeWithAnim();
			}
			ItemList.clear();
		}
	}
	// 绑定项的数据
	protected abstract void convert(ViewHolder holder, T bean, int position);

	protected abstract int provideLayoutResourceID();

	public void onViewHolderCreated(ViewHolder viewHolder, View convertView) {
	}
}
