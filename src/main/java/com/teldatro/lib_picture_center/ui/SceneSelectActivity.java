/*
 * Shows scenes in a three-column grid that the presenter loads from the local cache and from the
 * network. Each load replaces the master list allSceneBeenListTemp and the grid contents. A
 * debounced search box sends the whitespace-stripped text to the presenter's searchScene over that
 * master list, and blank text restores the full list. Tapping a scene posts a single-scene
 * MultipleStoreChooseEvent of type "SCENE" on the event bus and closes the screen.
 */
package com.teldatro.lib_picture_center.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.lib_picture_center.R;
import com.teldatro.lib_picture_center.R2;
import com.teldatro.lib_picture_center.adapter.SceneSelectGridAdapter;
import com.teldatro.lib_picture_center.iview.ISceneView;
import com.teldatro.lib_picture_center.presenter.ScenePresenter;
import com.teldatro.lib_store_choose.event.MultipleStoreChooseEvent;
import com.teldatro.model.ungroup.SceneBean;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SceneSelectActivity extends BaseMvpActivity<ISceneView, ScenePresenter> implements ISceneView {
    @BindView(R2.id.stateview_scene)
    StateView stateviewScene;
    @BindView(R2.id.rv_scene_list)
    RecyclerView rvSceneList;
    @BindView(R2.id.shop_choose_search_edit)
    XEditText shopChooseSearchEdit;

    private final int GRID_COLUM_NUM = 3;

    private SceneSelectGridAdapter adapter;

    private Disposable searchDisposable;

    /**
     * Master list of every scene loaded. Searches read from it, and their results go only to the
     * adapter.
     */
    private ArrayList<SceneBean> allSceneBeenListTemp = new ArrayList<>();

    @Override
    public ScenePresenter createPresenter() {
        return new ScenePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_scene_select;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void handlerLocalMessage(Message msg) {

    }

    @Override
    protected void addEvents() {
        shopChooseSearchEdit.getXEditText().requestFocus();

        // Searches run only after typing pauses for 600 ms. For example, typing "ab" quickly
        // produces one search for "ab". adapter is assigned further down in this method, and the
        // debounce delays the first emission.
        searchDisposable = RxTextView.textChanges(shopChooseSearchEdit.getXEditText())
                .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        // "\s*" strips every whitespace character, so "  " becomes empty. Blank
                        // text restores the master list when it has items and stops the search. If
                        // the master list is empty, the grid keeps whatever it showed.
                        boolean isNeedFilter = StringUtils.isEmpty(charSequence.toString().replaceAll("\\s*", ""));
                        if (isNeedFilter && !ListUtils.isEmpty(allSceneBeenListTemp)) {
                            adapter.setData(allSceneBeenListTemp);
                        }

                        return !isNeedFilter;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .switchMap(new Function<CharSequence, ObservableSource<ArrayList<SceneBean>>>() {
                    @Override
                    public ObservableSource<ArrayList<SceneBean>> apply(CharSequence charSequence) throws Exception {
                        return Observable.just(charSequence.toString().replaceAll("\\s*", ""))
                                .doOnNext(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {

                                    }
                                })
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.computation())
                                .map(new Function<String, ArrayList<SceneBean>>() {
                                    @Override
                                    public ArrayList<SceneBean> apply(String content) throws Exception {
                                        // searchScene must return an ArrayList, or this cast
                                        // throws a ClassCastException inside the stream.
                                        return (ArrayList<SceneBean>) getPresenter().searchScene(content, allSceneBeenListTemp);
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SceneBean>>() {
                    @Override
                    public void accept(List<SceneBean> sceneBeans) throws Exception {
                        // An empty result clears the list on screen. A non-empty one
                        // replaces it and jumps to the top.
                        if (adapter != null) {
                            adapter.setData(ListUtils.isEmpty(sceneBeans) ? new ArrayList<SceneBean>() : (ArrayList<SceneBean>) sceneBeans);
                            rvSceneList.scrollToPosition(0);
                        }
                    }
                });


        adapter = new SceneSelectGridAdapter();
        adapter.setOnItemClickListener(new SceneSelectGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Negative positions are ignored.
                if (position > -1) {
                    SceneBean sceneBean = adapter.getData().get(position);
                    MultipleStoreChooseEvent event = new MultipleStoreChooseEvent();
                    // The type tag and the appended id and name describe one chosen scene.
                    event.type = "SCENE";
                    event.ids.append(sceneBean.id);
                    event.names.append(sceneBean.name);

                    EventBus.getDefault().post(event);

                    // The screen closes right after posting, so only one scene is picked per
                    // visit.
                    finish();
                }
            }
        });
    }

    @Override
    protected void initViews() {
        setTitle(R.string.scene_change);
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), GRID_COLUM_NUM);
        rvSceneList.setLayoutManager(layoutManager);
        rvSceneList.setAdapter(adapter);
        // Cache and network results both replace the master list and the grid, so whichever
        // arrives later is the one shown.
        getPresenter().getSceneDataFromLocalCache();
        getPresenter().getSceneDataFromNet(this);
    }

    @Override
    protected void dealClickAction(View v) {

    }


    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content view, which must therefore be set once
        // super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    protected void onDestroy() {
        // Disposing stops any pending debounce or search from reaching the adapter after the
        // screen is gone.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void getSceneDataFromNetResult(boolean isSuccess, ArrayList<SceneBean> list) {
        // isSuccess is not checked. The list must be non-null for addAll, and it replaces both the
        // master list and the grid.
        allSceneBeenListTemp.clear();
        allSceneBeenListTemp.addAll(list);
        adapter.setData(list);
    }

    @Override
    public void getSceneDataFromLocalCacheResult(ArrayList<SceneBean> sceneBeenList) {
        // The cached result replaces the master list and the grid in the same way as a network
        // result.
        allSceneBeenListTemp.clear();
        allSceneBeenListTemp.addAll(sceneBeenList);
        adapter.setData(sceneBeenList);
    }

}
