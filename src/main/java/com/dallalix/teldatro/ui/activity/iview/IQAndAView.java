/*
 * Paged query results for problems, problem images and brands, each delivered with a has-next-page
 * flag and the cursor for the next page, plus one shared error callback that carries a message.
 */
package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.model.ungroup.BrandModel;
import com.teldatro.model.ungroup.ProblemImageModel;
import com.teldatro.model.ungroup.ProblemModel;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface IQAndAView extends MvpView {
    void onGetProblem(List<ProblemModel> list, boolean hasNextPage, int nextCursor);

    void onGetImage(List<ProblemImageModel> list, boolean hasNextPage, int nextCursor);

    void onQueryError(String error);

    void onGetBrand(List<BrandModel> list, boolean hasNextPage, int nextCursor);
}
