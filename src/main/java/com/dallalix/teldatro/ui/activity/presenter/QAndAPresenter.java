/*
 * Pages through three question-and-answer lists for an IQAndAView: brands, problems for a brand,
 * and problem images for a brand. Each list keeps its own page counter; a pull-down refresh asks
 * for page 1 and a load-more asks for the page after the counter. Responses go to the matching
 * view method with the list, the refresh flag and the total count, and every failure path shows
 * the same localized error through queryError.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import android.app.Activity;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.activity.iview.IQAndAView;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.qanda.QAndAApi;
import com.teldatro.api.qanda.QAndAParamSet;
import com.teldatro.model.ungroup.BrandJsonModel;
import com.teldatro.model.ungroup.ProblemImageJsonModel;
import com.teldatro.model.ungroup.ProblemJsonModel;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

public class QAndAPresenter extends BaseMvpPresenter<IQAndAView> {
    /**
     * Passed to each OnResponseCallback2 the presenter creates.
     */
    private Activity mActivity;
    /**
     * Last page each list has loaded; all start at 1, so the first load-more requests page 2.
     */
    private int brandPageNumber = 1;
    private int problemPageNumber = 1;
    private int picturePageNumber = 1;
    private int pageSize = 20;
    private int mTotal = 0;

    @Override
    public void initialize() {

    }

    public QAndAPresenter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Example: after a refresh brandPageNumber is 1, so the next load-more requests page 2 and,
     * once the view accepts it, sets the counter to 2.
     */
    public void getBrand(final HttpCycleContext context, final boolean isDown) {
        QAndAApi.getInstance().queryBrandsByPage(QAndAParamSet.queryBrandsByPage(context, isDown ? 1 : brandPageNumber + 1, pageSize), new OnResponseCallback2<BrandJsonModel>(mActivity) {
            @Override
            public void onSuccess(BrandJsonModel data) {
                super.onSuccess(data);
                try {
                    getView().onGetBrand(data.getContent(), isDown, data.getTotalCount());
                    // The counter advances only after the view has handled the data, so if the
                    // view throws, the same page is requested again next time and an error is
                    // shown.
                    brandPageNumber = isDown ? 1 : brandPageNumber + 1;
                } catch (Exception e) {
                    queryError();
                }
            }

            @Override
            public void onSuccessError(String errorNum, String errorMsg) {
                super.onSuccessError(errorNum, errorMsg);
                queryError();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                queryError();
            }
        });
    }

    /**
     * Same paging rule as the brand list, with a separate counter; brandId is not part of the
     * counter, so changing brands without a refresh continues from the current page number.
     */
    public void getProblem(final HttpCycleContext context, final int brandId, final boolean isDown) {
        QAndAApi.getInstance().queryBrandProblemByPage(QAndAParamSet.queryBrandProblemByPage(context,isDown ? 1 : problemPageNumber + 1,pageSize,brandId), new OnResponseCallback2<ProblemJsonModel>(mActivity) {
            @Override
            public void onSuccess(ProblemJsonModel data) {
                super.onSuccess(data);
                try {
                    getView().onGetProblem(data.getContent(), isDown, data.getTotalCount());
                    problemPageNumber = isDown ? 1 : problemPageNumber + 1;
                } catch (Exception e) {
                    queryError();
                }
            }

            @Override
            public void onSuccessError(String errorNum, String errorMsg) {
                super.onSuccessError(errorNum, errorMsg);
                queryError();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                queryError();
            }
        });
    }

    /**
     * Mirrors getProblem for images, using its own picturePageNumber.
     */
    public void getImage(final HttpCycleContext context, final int brandId, final boolean isDown) {
        QAndAApi.getInstance().queryBrandProblemsPicByPage(QAndAParamSet.queryBrandProblemsPicByPage(context,isDown ? 1 : picturePageNumber + 1,pageSize,brandId), new OnResponseCallback2<ProblemImageJsonModel>(mActivity) {
            @Override
            public void onSuccess(ProblemImageJsonModel data) {
                super.onSuccess(data);
                try {
                    getView().onGetImage(data.getContent(), isDown, data.getTotalCount());
                    picturePageNumber = isDown ? 1 : picturePageNumber + 1;
                } catch (Exception e) {
                    queryError();
                }
            }

            @Override
            public void onSuccessError(String errorNum, String errorMsg) {
                super.onSuccessError(errorNum, errorMsg);
                queryError();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                queryError();
            }
        });
    }

    /**
     * Any exception from getView or the string lookup is swallowed, so reporting an error never
     * throws into the network callback.
     */
    private void queryError() {
        try {
            getView().onQueryError(getContext().getString(R.string.get_data_exception));
        } catch (Exception e) {
        }
    }
}
