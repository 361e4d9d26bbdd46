/*
 * Shows the contact list: cached users are read from the local database once the people-fetching
 * service has stopped, then recent contacts are fetched from the server and placed ahead of them
 * in one list that feeds a sticky-header adapter. A side index bar jumps the list to a letter
 * section, and tapping a row or a search result opens a chat through the presenter. Typing in the
 * search box is debounced and sent to an embedded search fragment, which is added hidden at
 * start-up and shown only when the hint is tapped. mListData is shared by the load chain, the
 * adapter and the search callback, and recentSize and the adapter's recent count mark how many
 * leading rows are recent contacts. A tag-change event re-marks which rows are selected.
 */
package com.dallalix.teldatro.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.teldatro.api.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.event.ContactTagChangedEvent;
import com.dallalix.teldatro.ui.activity.GroupListActivity;
import com.dallalix.teldatro.ui.fragment.iview.IContactView;
import com.dallalix.teldatro.ui.fragment.presenter.ContactPresenter;
import com.dallalix.teldatro.widgets.TemplateTitle;
import com.teldatro.api.gson.BaseNetData;
import com.teldatro.api.gson.BaseNetListData;
import com.teldatro.dblib.DbService;
import com.teldatro.dblib.database.model.UserCache;
import com.teldatro.lib_contacts.adapter.ContactAdapter;
import com.teldatro.lib_contacts.service.GetPeopleService;
import com.teldatro.lib_contacts.ui.fragment.ContactSearchFragment;
import com.teldatro.model.ungroup.User;
import com.teldatro.ui.base.mvp.BaseMvpFragment;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DataTypeUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.ServiceUtils;
import com.teldatro.utils.ShortLetterUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.DividerItemDecoration;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WaveSideBar;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentContact extends BaseMvpFragment<IContactView,ContactPresenter> implements IContactView{
    @BindView(R.id.contactTitle)
    TemplateTitle contactTitle;
    @BindView(R.id.contact_search_layout)
    LinearLayout mSearchLayout;
    @BindView(R.id.contact_search_hint)
    TextView mHint;
    @BindView(R.id.contact_search_edittext)
    EditText mSearchEditText;
    @BindView(R.id.activity_contact_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_contact_side_bar)
    WaveSideBar sideBar;
    @BindView(R.id.activity_contact_stateview)
    StateView mStateView;
    private MenuItem menuItem;
    /**
     * Index entries for the side bar; "☆" scrolls to the top of the list instead of looking up a
     * letter section.
     */
    private String[] items = { "☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z","#"};
    private ContactAdapter adapter;
    private ContactSearchFragment searchFragment;

    /**
     * Backing list handed to the adapter: recent contacts from the server first, then the database
     * users. It is only ever appended to or prepended to, so each load adds to what is already
     * there.
     */
    private List<User> mListData = new ArrayList<>();
    /**
     * Count of recent contacts at the head of mListData, passed to the search fragment with each
     * result; it stays 0 until the server reply is handled.
     */
    private int recentSize=0;
    private int mSelectedWidth;
    /**
     * Main-thread handler whose messages are ignored; only the runnables posted by gotoFinDb do
     * work, and onDestroyView clears them.
     */
    private Handler mHandler = null;

    @Override
    public ContactPresenter createPresenter() {
        return new ContactPresenter();
    }

    @Override
    protected boolean forceFetchData() {
        return false;
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_contact;
    }

    @Override
    protected void initialize() {
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
            }
        };
        contactTitle.setTitleText(getResources().getString(R.string.home_contact_tab));
        // The title's extra action opens the group list with the "Private" type.
        contactTitle.setMoreAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupListActivity.navToGroupList(getActivity(), "Private");
            }
        });

        // The cast applies to the density before the multiplication, so a density of 2.75 gives 2
        // * 240 = 480 pixels, not 660.
        mSelectedWidth = (int) getResources().getDisplayMetrics().density * 40*6;

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        final DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // "CONTACT_NORMAL" is the same type the search fragment is created with, and
        // onEventMainThread ignores tag events that carry it.
        adapter = new ContactAdapter(getActivity(), "CONTACT_NORMAL", "CONTACT_TAG_NORMAL");
        adapter.setDisableMine(false);
        adapter.setIsNeedOrgHeader(false);
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        mRecyclerView.addItemDecoration(headersDecor);
        mRecyclerView.addItemDecoration(decoration);

        // Only onChanged is overridden, so the cached sticky headers are rebuilt after the full
        // notifyDataSetChanged in setContactAndRecent but not after single-item changes.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });

        // Only item clicks do anything here; every other callback is left empty.
        adapter.setIContactActionCallback(new ContactAdapter.IContactActionCallback() {
            @Override
            public void onAtAll() {

            }

            @Override
            public void onDelete(int position, User user) {

            }

            @Override
            public void onClickIcon(User user) {

            }

            @Override
            public void onHistoryGroupClick() {

            }

            @Override
            public void onOrgClick() {

            }

            @Override
            public void onLabelClick() {

            }


            @Override
            public void onItemClick(String type, boolean isSelected, User user) {
                // Opens a chat through the presenter with the tapped user's account name and
                // display name.
                getPresenter().chat(user.userName, user.showName);
            }

            @Override
            public void onClickPhone(User user) {

            }
        });

        sideBar.setIndexItems(items);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String letter) {
                if (adapter == null)    return;
                // A list of zero or one row has nothing to jump to.
                if (adapter.getItemCount() <= 1)    return;
                if (mRecyclerView == null)  return;
                switch (letter) {
                    case "☆":
                        // Row 0 is where the recent contacts start when any were loaded.
                        mRecyclerView.scrollToPosition(0);
                        break;
                    default:
                        // -1 means no row belongs to that letter, so the list stays where it is;
                        // for example, picking "Q" when no names fall under Q does nothing.
                        int position = adapter.getPositionForSection(letter);
                        if (position != -1) {
                            ShortLetterUtils.moveToPosition(mRecyclerView, layoutManager, position);
                        }
                }
            }
        });

        // Until data arrives, the empty layout is used as the loading view and shows a reading
        // message.
        mStateView.setLoadingResource(R.layout.view_empty);
        mStateView.showLoadingWithMsg(R.string.contact_info_reading);




        gotoFinDb();
        // initFragment must run before the text watcher is subscribed below, because the filter
        // and the result consumer both call searchFragment.
        initFragment();

        // Each edit waits for 600 ms without further typing. Every change, even an empty one, can
        // reset the search fragment, but only text that has non-whitespace characters goes on to a
        // search. switchMap drops results from older text when newer text arrives.
        RxTextView.textChanges(mSearchEditText)
                .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(@NonNull CharSequence charSequence) throws Exception {
                        // The reset happens only once setContactAndRecent has attached the
                        // adapter, and it runs before the emptiness check, so clearing the box
                        // also clears the old results.
                        if (mRecyclerView != null&& adapter != null && mRecyclerView.getAdapter()!=null) {
                            mStateView.showContent();
                            searchFragment.reset();
                        }
                        // Whitespace is stripped before the check, so "   " is filtered out and "a
                        // b" is searched as "ab".
                        return !StringUtils.isEmpty(charSequence.toString().replaceAll("\\s*", ""));
                    }
                }).subscribeOn(Schedulers.computation())
                .switchMap(new Function<CharSequence, ObservableSource<List<User>>>() {
                    @Override
                    public ObservableSource<List<User>> apply(@NonNull final CharSequence charSequence) throws Exception {
                        final String key = charSequence.toString().replaceAll("\\s*", "");
                        return Observable.create(new ObservableOnSubscribe<List<User>>() {
                            @Override
                            public void subscribe(@NonNull ObservableEmitter<List<User>> e) throws Exception {
                                // Searches the adapter's current rows, which include the recent
                                // contacts at the head.
                                e.onNext(searchPeople(key, adapter.getList()));
                            }
                        });
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<User>>() {
                    @Override
                    public void accept(@NonNull List<User> userList) throws Exception {
                        mStateView.showContent();
                        // The fragment receives the stripped text read again from the box, the
                        // matches, and the number of leading recent rows.
                        searchFragment.refresh(mSearchEditText.getText().toString().replaceAll("\\s*", ""), userList, recentSize);
                    }
                });

        mHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search opens only after loading has ended, once the fragment exists, and while
                // it is not already shown.
                if (mStateView.isShowLoading() || searchFragment == null || searchFragment.isVisible()) {
                    return;
                }

                // Swaps the hint for the edit box, raises the keyboard and shows the results
                // fragment.
                mHint.setVisibility(View.GONE);
                mSearchEditText.setVisibility(View.VISIBLE);
                mSearchEditText.requestFocus();
                CommonUtils.showInputMethod(getActivity(), mSearchEditText);
                showFragment(searchFragment);
            }
        });
    }

    /**
     * Creates the search fragment and adds it to its holder without a back-stack entry, hiding it
     * at once; showFragment and hideFragment toggle it after that.
     */
    private void initFragment() {
        searchFragment = ContactSearchFragment.getInstance("CONTACT_NORMAL", false, new ContactSearchFragment.IContactSearchFragmentCallBack() {
            @Override
            public void onClick(int position,boolean isSelected) {
                // position is used as an index into mListData, whose head holds the recent
                // contacts.
                User user = mListData.get(position);
                getPresenter().chat(user.userName, user.showName);
            }

            @Override
            public void onClick(int group, int position, boolean isSelected) {

            }

            @Override
            public void onDismiss() {
                dismissSearchFragment();
            }
        });

        addFragment(R.id.activity_contact_search_holder, searchFragment, false);
        hideFragment(searchFragment);
    }

    /**
     * Reverses the hint click. Clearing the text also fires a text change, which after the
     * debounce resets the search fragment again.
     */
    private void dismissSearchFragment() {
        CommonUtils.hideInputMethod(getActivity(), mSearchEditText);
        mHint.setVisibility(View.VISIBLE);
        mSearchEditText.setVisibility(View.GONE);
        mSearchEditText.setText("");
        hideFragment(searchFragment);
    }


    //get people from database
    private void getPeopleFromDb() {
        // Reads all cached users on the io thread. The list is emitted even when the cache is
        // empty, so the accept below can show the empty message.
        Observable.create(new ObservableOnSubscribe<List<User>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<User>> e) throws Exception {
                List<User> list = new ArrayList<>();
                List<UserCache> userList = DbService.getInstance(mActivity).getAllUser();
                if (!ListUtils.isEmpty(userList)) {
                    Iterator iterator = userList.iterator();
                    while (iterator.hasNext()) {
                        list.add((User) DataTypeUtils.getObject(User.class, (UserCache) iterator.next()));
                    }
                }
                e.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<User>>() {
                    @Override
                    public void accept(@NonNull List<User> list) throws Exception {
                        // Rows are appended to any already present.
                        mListData.addAll(list);
                        // Server recents are requested only when the database has users; with
                        // none, the empty message is shown and the list adapter is never attached.
                        if (!ListUtils.isEmpty(mListData)) {
                            //get contact from server
                                getRecentContacts();

                        } else {
                            mStateView.showEmptyWithMsg(getString(R.string.contact_none));
                        }
                    }
                });
    }


    public void gotoFinDb() {
        // wait until the people service has stopped before reading the database
        if (ServiceUtils.isServiceWorking(BaseApplication.getContext(), GetPeopleService.class)) {
            // Checks again every 2 s. Each check re-posts itself through mHandler, so clearing the
            // handler in onDestroyView ends the loop.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoFinDb();
                }
            }, 2000);
        } else {
            getPeopleFromDb();
        }
    }



    //search people with keyword
    private List<User> searchPeople(String key, List<User> list) {
        if (StringUtils.isEmpty(key) || ListUtils.isEmpty(list)) {
            return null;
        }
        mStateView.showLoading();
        key = key.toLowerCase();
        List<User> listAll = new ArrayList<>();
        for (User user : list) {
            if ((!StringUtils.isEmpty(user.showName) && user.showName.toLowerCase().contains(key))
                    || (StringUtils.isEmpty(user.showName) && user.userName.toLowerCase().contains(key))) {
                if (user.getDbid() != 0) {
                    listAll.add(user);
                }
            }
        }
        return listAll;
    }


    /**
     * Runs on the main thread. Events of type "CONTACT_NORMAL" and
     * events with no users are ignored. Otherwise every row is deselected and only the users in
     * the event are marked again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ContactTagChangedEvent event) {
        if (event == null || event.getType().equals("CONTACT_NORMAL") || ListUtils.isEmpty(event.getUsers())) {
            return;
        }

        // Clears the at-all flag and redraws row 0 before the selection is rebuilt.
        if (adapter.isAtAll()) {
            adapter.setAtAll(false);
            adapter.notifyItemChanged(0);
        }
        adapter.getSelectUser().clear();
        for (int i = 0; i < adapter.getList().size(); i++) {
            adapter.getItem(i).setSelected(false);
            for (User user : event.getUsers()) {
                if (user.id != adapter.getItem(i).id) {
                    continue;
                }

                //操作选择用户
                int userPosition=adapter.getItem(i).getContactId();
                adapter.getItem(i).setSelected(true);
                if(userPosition!=-1){
                    adapter.getItem(userPosition).setSelected(true);
                }

                // The selection map is keyed by database id and stores the database-section copy:
                // a row past the recents is stored itself, and a recent row stores its linked row.
                if (i >= adapter.getRecentNum()) {
                    adapter.getSelectUser().put(adapter.getItem(i).getDbid(), adapter.getItem(i));
                } else if(userPosition!=-1){
                    adapter.getSelectUser().put(adapter.getItem(userPosition).getDbid(), adapter.getItem(userPosition));
                }
                // Stops at the first user in the event that matches this row.
                break;
            }
        }
    }

    /**
     * Sends the cached login token, when a user is cached, to the recent-contacts endpoint. A
     * successful result passes the list on, while a bad result or a failure passes null so the
     * database users are still shown.
     */
    private void getRecentContacts(){
        OkHttpRequestParams httpParams = new OkHttpRequestParams(this);
        if(LoginUtils.getCachedUser()!=null){
            httpParams.addBodyParameter("token", LoginUtils.getCachedUser().token);
        }

        OkHttpRequest.post("service/getRecentContactors.action", httpParams, new StringHttpRequestCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                BaseNetData<BaseNetListData<User>> data = JSON.parseObject(s, new TypeReference<BaseNetData<BaseNetListData<User>>>() {
                });
                if (data != null && StringUtils.isResultOk(data.getResult())) {
                    setContactAndRecent(data.getData().getData());
                }else{
                    setContactAndRecent(null);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                setContactAndRecent(null);
            }
        });


    }

    /**
     * Links each recent contact to its database row on the io thread, then on the main thread
     * prepends the recents to mListData and attaches the adapter. Null becomes an empty list, so
     * only the database rows appear.
     */
    private void setContactAndRecent(List<User> list) {

        if(list==null){
            list=new ArrayList<>();
        }
        Flowable.just(list).map(new Function<List<User>,List<User>>() {

            @Override
            public List<User> apply(@NonNull List<User> users) throws Exception {
                if(!ListUtils.isEmpty(users)){
                    for(int i=0;i<users.size();i++){
                        try {
                            User user = (User) DataTypeUtils.getObject(User.class, DbService.getInstance(mActivity).loadUserById(users.get(i).id));
                            if (user != null) {
                                // The recent row points at its database row's index after the
                                // recents are prepended: with 3 recents and a dbid of 5, contactId
                                // = 3 + 5 - 1 = 7, and index 7 then holds what was index 4 (dbid -
                                // 1).
                                users.get(i).setContactId(users.size()+user.getDbid()-1);
                                users.get(i).setMyself(user.isMyself());
                                // The database row at index dbid - 1 (before prepending) points
                                // back at recent index i.
                                mListData.get(user.getDbid()-1).setContactId(i);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return users;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<User>>() {
                    @Override
                    public void accept(@NonNull List<User> list) throws Exception {
                        mStateView.showContent();
                        recentSize = list != null ? list.size() : 0;
                        if (!ListUtils.isEmpty(list)) {
                            mListData.addAll(0, list);
                            // The adapter treats its first rows as recents; onEventMainThread
                            // relies on this split through getRecentNum.
                            adapter.setRecentNum(list.size());

                        }
                        adapter.setList(mListData);
                        // Attaching the adapter here rather than in initialize keeps the side-bar
                        // jump and the search reset inactive until the list is loaded.
                        mRecyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                });
    }



    @Override
	public void go2Chat(String username, String showname) {

	}

	/**
	 * These fragment helpers use the host activity's fragment manager and commitAllowingStateLoss,
	 * so a commit made after the activity saved its state does not throw but may be lost on
	 * restore.
	 */
	protected void addFragment(int containerViewId, Fragment fragment, boolean addToBackStack) {
		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		ft.add(containerViewId, fragment);
		if (addToBackStack) {
			ft.addToBackStack(null);
		}
		ft.commitAllowingStateLoss();
	}

	public void removeFragment(Fragment fragment) {
		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		ft.remove(fragment);
		ft.commitAllowingStateLoss();
	}

	public void showFragment(Fragment fragment) {
		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		ft.show(fragment);
		ft.commitAllowingStateLoss();
	}

	public void hideFragment(Fragment fragment) {
		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		ft.hide(fragment);
		ft.commitAllowingStateLoss();
	}

	@Override
	public void onDestroyView() {
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		super.onDestroyView();
	}

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected void fetchData() {

    }
}
