/*
 * Loads paged ticket lists and single tickets through TicketApi and reports them to an
 * ITicketListView, keeping paging cursors between calls. There are two independent cursors: a
 * 1-based page number with pages of 20, used by getTicketList and adjusted by getDataModel, and a
 * 0-based offset stepped by 20 for getPosList. Each callback runs its view update inside
 * try/catch, and any error reply, failure or exception in the view call ends in queryError, which
 * sends one localised message. getDataModel reorders a list off the main thread and hands it back
 * on it.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.activity.iview.ITicketListView;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.ticket.TicketApi;
import com.teldatro.api.ticket.TicketParamsSet;
import com.teldatro.model.ticket.TicketJsonModel;
import com.teldatro.model.ticket.TicketModel;
import com.teldatro.model.ungroup.IposTicket;
import com.teldatro.model.ungroup.ListNumberGoodsEx;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TicketListPresenter extends BaseMvpPresenter<ITicketListView> {

    /**
     * 1-based page requested by getTicketList; reset to 1 on refresh, raised for each further
     * page, and lowered again when that page fails or, in getDataModel, comes back short.
     */
    private int pageNumber = 1;
    /**
     * Page length sent to getListNumber and the threshold getDataModel compares a returned page
     * against to spot the last page.
     */
    private int pageSize = 20;
    private int mTotal = 0;

    /**
     * Item count sent to getIposList and the step setPageIndex adds to pageIndex.
     */
    private int pageNum = 20;
    /**
     * Zero-based start offset for getIposList; only a refresh resets it and only setPageIndex
     * advances it, so with pageNum 20 it goes 0, 20, 40.
     */
    private int pageIndex = 0;


    @Override
    public void initialize() {

    }

    public void getTicketList(boolean isDown, HttpCycleContext context, String storeId, String code, String searchString, String fromTime) {
        // The cursor moves before the request is built so the parameters carry the new page; e.g.
        // on page 3 a load-more asks for page 4, and if that fails the callbacks step back to 3.
        if (isDown) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        // A non-blank code is sent with an "S_" prefix, so "123" becomes "S_123"; a blank code is
        // passed unchanged.
        if(!StringUtils.isBlank(code)){
            code = "S_" + code;
        }
        TicketApi.getInstance().getListNumber(TicketParamsSet.getListNumber(context, pageNumber, pageSize, storeId, searchString, fromTime, code), new OnResponseCallback2<TicketJsonModel>() {
            @Override
            public void onSuccess(TicketJsonModel result) {
                super.onSuccess(result);
                // An exception thrown while delivering the result, including from the view, is
                // reported as a query error instead of escaping the callback.
                try {
                    getView().onGetTicketList(result.getContent(), isDown);
                } catch (Exception e) {
                    queryError();
                }
            }

            @Override
            public void onSuccessError(String code, String message) {
                super.onSuccessError(code, message);
                // Only a load-more advanced the cursor, so only it is rolled back; a refresh stays
                // at page 1.
                if (!isDown) {
                    pageNumber--;
                }
                queryError();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                if (!isDown) {
                    pageNumber--;
                }
                queryError();
            }
        });
    }

    //通知界面获取数据异常
    private void queryError() {
        // Exceptions from getView or getContext here are discarded, so reporting an error never
        // throws back into the network callback.
        try {
            getView().onQueryError(getContext().getString(R.string.get_data_exception));
        } catch (Exception e) {
        }
    }


    public void getPosList(boolean isDown, HttpCycleContext context, String storeId, String code, String searchString, String fromTime, boolean momentUpload, String deviceType) {
        // Only a refresh touches the offset here; a later page is requested only after
        // setPageIndex has moved it, e.g. from 0 to 20.
        if (isDown) {
            pageIndex = 0;
        }

        // Same "S_" prefix rule as getTicketList.
        if(!StringUtils.isBlank(code)){
            code = "S_" + code;
        }
        TicketApi.getInstance().getIposList(TicketParamsSet.getIposList(context, storeId, pageIndex, pageNum, code, searchString, fromTime, momentUpload, deviceType),new OnResponseCallback2<List<IposTicket>>() {
            @Override
            public void onSuccess(List<IposTicket> result) {
                super.onSuccess(result);
                try {
                    getView().onGetPosList(result, isDown);
                } catch (Exception e) {
                    queryError();
                }
            }

            @Override
            public void onSuccessError(String code, String message) {
                super.onSuccessError(code, message);
                queryError();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                queryError();
            }
        });
    }

    /**
     * Moves the getTicketList cursor forward one page, the same step a load-more makes.
     */
    public void setPageNumber(int page) {
        pageNumber++;

    }

    /**
     * Advances the getPosList offset by one page of pageNum items, e.g. from 20 to 40.
     */
    public void setPageIndex() {
        pageIndex += pageNum;
    }

    /**
     * Fetches one ticket by id; position and isPos are passed through untouched so the view
     * receives them together with the result.
     */
    public void getListNumberGoods(HttpCycleContext context, Integer id, int position, boolean isPos) {
        TicketApi.getInstance().getListNumberGoods(TicketParamsSet.getListNumberGoods(context, id),new OnResponseCallback2<ListNumberGoodsEx>() {
            @Override
            public void onSuccess(ListNumberGoodsEx result) {
                super.onSuccess(result);
                try {
                    getView().onGetTicket(result, position, isPos);
                } catch (Exception e) {
                    queryError();
                }
            }

            @Override
            public void onSuccessError(String code, String message) {
                super.onSuccessError(code, message);
                queryError();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                queryError();
            }
        });
    }


    /**
     * Same pattern as getListNumberGoods for a single IposTicket, delivered through onGetPos.
     */
    public void getSingleInfo(HttpCycleContext context, Integer id, int position, boolean isPos) {
        TicketApi.getInstance().getSingleInfo(TicketParamsSet.getSingleInfo(context, id),new OnResponseCallback2<IposTicket>() {
            @Override
            public void onSuccess(IposTicket result) {
                super.onSuccess(result);
                try {
                    getView().onGetPos(result, position, isPos);
                } catch (Exception e) {
                    queryError();
                }
            }

            @Override
            public void onSuccessError(String code, String message) {
                super.onSuccessError(code, message);
                queryError();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                queryError();
            }
        });
    }

    public void getDataModel(final List<TicketModel> dataList, final TicketModel selectedTicketModel, final boolean isDown) {
        // An empty list skips the reordering and paging check and goes to the view directly on the
        // calling thread.
        if (ListUtils.isEmpty(dataList)) {
            try {
                getView().getDataModel(dataList, isDown);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // The list is reordered on the computation scheduler and delivered on the Android main
        // thread; the same list object passed in is changed in place.
        Flowable.just(dataList)
                .subscribeOn(Schedulers.computation())
                .doOnNext(new Consumer<List<TicketModel>>() {
                    @Override
                    public void accept(List<TicketModel> result) throws Exception {
                        // Size is taken before the selected ticket is removed, so a full page of
                        // 20 that contains it still counts as 20 and does not trigger the
                        // short-page rollback.
                        int size = result.size();
                        // indexOf matches by equals; with no selection, or one not in the list,
                        // index stays -1 and nothing is removed.
                        int index = selectedTicketModel == null ? -1 : result.indexOf(selectedTicketModel);
                        if (index > -1) {
                            result.remove(index);
                        }
                        // On refresh the selected ticket is taken out of its old place and put
                        // first, so it shows at the top whether or not the server returned it.
                        if (isDown) {
                            if (selectedTicketModel != null) {
                                result.add(0, selectedTicketModel);
                            }
                        } else {
                            // On load-more a page shorter than pageSize is treated as the last one
                            // and the cursor steps back; e.g. 7 items with pageNumber 4 sets it to
                            // 3, so the next load-more asks for page 4 again.
                            if (size < pageSize) {
                                pageNumber--;
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TicketModel>>() {
                    @Override
                    public void accept(List<TicketModel> result) throws Exception {
                        try {
                            // Delivery runs on the main thread; an exception from the view is
                            // printed and the list is dropped.
                            getView().getDataModel(result, isDown);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
