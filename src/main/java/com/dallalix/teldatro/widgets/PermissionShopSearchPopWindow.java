/*
 * Shows a full-screen popup for filtering a list of FavorShop entries by name and toggling their
 * checked flag. The caller supplies entries with setList and a listener with setListener, then
 * calls show. Typed text passes through a debounced RxJava pipeline into searchShop, and the
 * matches replace the ListView adapter's data. Taps flip isChecked on those matches, which are the
 * same objects held in list, and report them to the listener. Closing the popup by any route
 * reaches the listener's onDismiss.
 */
package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dallalix.teldatro.R;
import com.teldatro.framework.abslist.ListViewDataAdapter;
import com.teldatro.framework.abslist.ViewHolderBase;
import com.teldatro.framework.abslist.ViewHolderCreator;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.CompanyConfigUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.XEditText;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PermissionShopSearchPopWindow {
	private IShopSearchListener listener;
	private Activity activity;
	/**
	 * Entries searched on each query; matches are added by reference, so toggling a result changes
	 * these objects too.
	 */
	private List<FavorShop> list = new ArrayList<>();
	/**
	 * Last non-empty result set; item clicks read from it by position.
	 */
	private List<FavorShop> searchList = new ArrayList<>();
	private PopupWindow popupWindow;
	private ListView mListView;
	private XEditText searchEdit;
	private MySectionAdapter<FavorShop> adapter = null;
	private TextView cancel;
	private RelativeLayout loadingLayout;// 加载中的布局
	private RelativeLayout noneLayout;// 没有数据的提示

	public interface IShopSearchListener {
		/**
		 * checked is the state after the toggle.
		 */
		public void onItemClick(FavorShop favorShop,  boolean checked);

		public void onDismiss();
	}

	/**
	 * Makes the anonymous adapter in initViews supply SectionIndexer methods on top of
	 * ListViewDataAdapter's data handling.
	 */
	public abstract class MySectionAdapter<T> extends ListViewDataAdapter<T> implements SectionIndexer {

		public MySectionAdapter(ViewHolderCreator<T> creator, Context context) {
			super(creator, context);
		}
	}

	public PermissionShopSearchPopWindow(Activity activity) {
		this.activity = activity;
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.info_shop_search, null);
		CompanyConfigUtils.translateViewTree(view);
		// The final true makes the popup focusable so the search box can take keyboard input.
		popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
		// Without a background drawable, older Android versions do not close a PopupWindow on the
		// back key or on outside touches.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// initViews must run first, because addEvents uses cancel, searchEdit and the adapter that
		// initViews creates.
		initViews(view);
		addEvents();
	}

	private void onBack() {
		if (searchEdit != null) {
			CommonUtils.hideInputMethod(activity, searchEdit.getXEditText());
		}
		// Clears the results before dismissing; the dismissal then reaches the listener's
		// onDismiss through the window's dismiss listener.
		adapter.getDataList().clear();
		adapter.notifyDataSetChanged();
		dismiss();
	}

	/**
	 * Returns entries whose name contains keyword, ignoring case; for example "street" matches
	 * "Main Street Store". An empty keyword or empty goods gives an empty list. goods only gates
	 * the check, and the loop reads the field list, which the one caller passes anyway.
	 */
	private List<FavorShop> searchShop(String keyword, List<FavorShop> goods) {
		List<FavorShop> resultShop = new ArrayList<>();
		if (!StringUtils.isEmpty(keyword) && !ListUtils.isEmpty(goods)) {
			// The subscriber in addEvents hides this again when the results arrive, since every
			// step runs on the main thread.
			loadingLayout.setVisibility(View.VISIBLE);
			noneLayout.setVisibility(View.GONE);
			for (FavorShop shop : list) {
				if (shop.getName().toLowerCase().contains(keyword.toLowerCase())) {
					resultShop.add(shop);
				}
			}

		}
		return resultShop;
	}

	protected void addEvents() {
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBack();
			}
		});
		searchEdit.getXEditText().requestFocus();
		// Text changes are debounced by 600 ms on the main thread, so a search runs only after
		// typing pauses.
		RxTextView.textChanges(searchEdit.getXEditText()).debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).filter(new Predicate<CharSequence>() {
			@Override
			public boolean test(CharSequence textCharSequence) throws Exception {
				// Every settled change first clears the old results and indicators, even when the
				// filter then drops the text.
				if (adapter != null) {
					adapter.getDataList().clear();
					adapter.notifyDataSetChanged();
					loadingLayout.setVisibility(View.GONE);
					noneLayout.setVisibility(View.GONE);
				}
				// Blank or whitespace-only text stops here, leaving the list empty.
				return !StringUtils.isEmpty(textCharSequence.toString().replaceAll("\\s*", ""));
			}
		}).subscribeOn(AndroidSchedulers.mainThread()).switchMap(new Function<CharSequence, ObservableSource<List<FavorShop>>>() {
			@Override
			public ObservableSource<List<FavorShop>> apply(final CharSequence textCharSequence) throws Exception {
				// All whitespace is removed before matching, so "main st" searches for "mainst".
				final String s = textCharSequence.toString().replaceAll("\\s*", "");
				// switchMap drops the previous inner source when a newer keyword arrives; this
				// source emits once and never completes.
				return Observable.create(new ObservableOnSubscribe<List<FavorShop>>() {
					@Override
					public void subscribe(ObservableEmitter<List<FavorShop>> emitter) throws Exception {
						List<FavorShop> list = searchShop(s, PermissionShopSearchPopWindow.this.list);
						emitter.onNext(list);
					}
				}).subscribeOn(AndroidSchedulers.mainThread());
			}
		}).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<FavorShop>>() {
			@Override
			public void accept(List<FavorShop> searchShops) throws Exception {
				// An empty result shows the no-data layout and keeps searchList as the previous
				// hit.
				if (!ListUtils.isEmpty(searchShops)) {
					if (adapter != null) {
						// searchList and the adapter data are refilled from the same list, so a
						// click position points to the same shop in both.
						searchList = searchShops;
						adapter.getDataList().clear();
						adapter.getDataList().addAll(searchList);
						adapter.notifyDataSetChanged();
						loadingLayout.setVisibility(View.GONE);
						noneLayout.setVisibility(View.GONE);
					}
				} else {
					loadingLayout.setVisibility(View.GONE);
					noneLayout.setVisibility(View.VISIBLE);
				}

			}

		});

	}

	public void dismiss() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	protected void initViews(View view) {
		mListView = (ListView) view.findViewById(R.id.shop_search_list);
		searchEdit = (XEditText) view.findViewById(R.id.shop_search_edit);
		cancel = (TextView) view.findViewById(R.id.shop_search_cancel);
		loadingLayout = (RelativeLayout) view.findViewById(R.id.search_loading_layout);
		noneLayout = (RelativeLayout) view.findViewById(R.id.search_none_layout);
		adapter = new MySectionAdapter<FavorShop>(new ViewHolderCreator<FavorShop>() {
			@Override
			public ViewHolderBase<FavorShop> createViewHolder() {
				return new ViewHolderBase<FavorShop>() {
					private ImageView mAvatar;
					private TextView mName;
					private ImageView mCheckBox;
					private LinearLayout mContainer;
					TextView letter;

					@Override
					public View createView(LayoutInflater layoutInflater) {
						View view = layoutInflater.inflate(R.layout.list_item_operate_people_select, null);
						letter = (TextView) view.findViewById(R.id.list_item_shop_letter);
						mCheckBox = (ImageView) view.findViewById(R.id.list_item_operate_people_select_check_box);
						mAvatar = (ImageView) view.findViewById(R.id.list_item_operate_people_select_avatar);
						mName = (TextView) view.findViewById(R.id.list_item_operate_people_select_name);
						mContainer = (LinearLayout) view.findViewById(R.id.list_item_operate_people_select_container);
						return view;
					}

					@Override
					public void showData(int position, final FavorShop favorShop) {
						if (favorShop != null) {
							// The shared item layout's avatar and letter header are hidden for
							// shops.
							mAvatar.setVisibility(View.GONE);
							letter.setVisibility(View.GONE);
							if (favorShop.isChecked()) {
								mCheckBox.setSelected(true);
							} else {
								mCheckBox.setSelected(false);
							}	
							mName.setText(favorShop.getName());
						}
						// At click time this reads the adapter entry at position, flips its
						// checked flag and reports the searchList entry at that position with the
						// new state.
						mContainer.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								boolean checked = true;
								checked = adapter.getDataList().get(position).isChecked();
								adapter.getDataList().get(position).setChecked(!checked);
								if (listener != null) {
									listener.onItemClick(searchList.get(position),  !checked);
								}
								adapter.notifyDataSetChanged();
							}
						});
					}
				};
			}
		}, activity) {
			@Override
			public Object[] getSections() {
				return null;
			}

			@Override
			public int getPositionForSection(int i) {
				return -1;
			}

			@Override
			public int getSectionForPosition(int i) {
				return -1;
			}
		};
		mListView.setAdapter(adapter);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				if (listener != null) {
					listener.onDismiss();
				}
			}
		});

	}

	public IShopSearchListener getListener() {
		return listener;
	}

	public void setListener(IShopSearchListener listener) {
		this.listener = listener;
	}

	public List<FavorShop> getList() {
		return list;
	}

	public void setList(List<FavorShop> list) {
		this.list = list;
	}

	/**
	 * Resets the indicators, text and results, then shows the popup below parent. Clearing the
	 * text emits a change, which the filter drops as blank.
	 */
	public void show(View parent) {
		loadingLayout.setVisibility(View.GONE);
		noneLayout.setVisibility(View.GONE);
		if (searchEdit != null) {
			searchEdit.setXEditTextContent("");
			// The keyboard is raised 200 ms later, once the popup is on screen.
			searchEdit.postDelayed(new Runnable() {
				@Override
				public void run() {
					CommonUtils.showInputMethod(activity, searchEdit.getXEditText());
				}
			}, 200);
		}
		if (adapter != null) {
			adapter.getDataList().clear();
			adapter.notifyDataSetChanged();
		}
		popupWindow.update();
		popupWindow.showAsDropDown(parent);
	}
}
