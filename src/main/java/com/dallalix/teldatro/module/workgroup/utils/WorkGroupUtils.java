/*
 * Maps work-group entries to a destination screen and maps numeric type codes to circle icons.
 * moduleNameIntent switches on a module name string. For "COURSE" it fetches the training by id
 * through LiveApi and routes with ARouter only after the asynchronous reply arrives; the other
 * known names open a screen at once from the given activity. The two image helpers share the same
 * four type codes: one sets a blank-variant drawable on a view, and the other returns the plain
 * drawable id.
 */
package com.dallalix.teldatro.module.workgroup.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.activity.AttendanceDetailsActivity;
import com.dallalix.teldatro.utils.IntentUtils;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.live.LiveApi;
import com.teldatro.api.live.LiveParamSet;
import com.teldatro.libfilemanage.activity.FileMainActivity;
import com.teldatro.model.shopreport.ShopReportListModel;
import com.teldatro.model.ungroup.CourseInfor;
import com.teldatro.shopreport.activity.ShopPaperWebActivity;
import com.teldatro.webview.WebViewIntentUtils;

import java.util.List;

public class WorkGroupUtils {

    public static void moduleNameIntent(Activity activity, String moduleName, int id){

        // A null moduleName throws NullPointerException here, because a Java switch on a String
        // calls hashCode. Unknown names fall to default and do nothing.
        switch (moduleName) {
            case "COURSE":
                // The int id is sent as a string train id. Navigation happens inside the callback,
                // so this method returns before any screen opens.
                String trainId = String.valueOf(id);
                LiveApi.getInstance().getTrain(LiveParamSet.getTrain(trainId), new OnResponseCallback2<List<CourseInfor>>(activity) {
                    @Override
                    protected void onSuccess(List<CourseInfor> dataList) {
                        super.onSuccess(dataList);
                        // A null or empty result ends the flow here, and no screen is opened.
                        if (dataList == null || dataList.isEmpty()) {
                            return;
                        }

                        // Only the first course of the list is used. Its navigation id and the
                        // whole object travel in the bundle under the keys "id" and "data".
                        Bundle bundle = new Bundle();
                        bundle.putString("id",dataList.get(0).getTrainingNavId());
                        bundle.putSerializable("data",dataList.get(0));

                        ARouter.getInstance().build("/train/CourseInfoChangeActivity").with(bundle).navigation();
                    }

                    @Override
                    protected void onSuccessError(String code, String errorMsg) {
                        super.onSuccessError(code, errorMsg);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                    }
                });
                break;
            case "TEXT_PAPER":
                WebViewIntentUtils.startNewWebView(2005,"","");
                break;
            case "LAST_WEEK":
                 IntentUtils.readyGo(activity, AttendanceDetailsActivity.class);
                break;
            case "NEW_FILE":
                IntentUtils.readyGo(activity, FileMainActivity.class);
                break;
            case "NEW_PAPER":
                // The same id fills both paperId and id of the model, which is passed whole as the
                // "data" extra. For putExtra to accept it, ShopReportListModel has to be
                // Serializable or Parcelable.
                ShopReportListModel model = new ShopReportListModel();
                model.setPaperId(String.valueOf(id));
                model.setId(String.valueOf(id));
                Intent intent = new Intent(activity, ShopPaperWebActivity.class);
                intent.putExtra("data", model);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }





    /**
     * Types 1 to 4 each set a blank-variant drawable. Any other type leaves the view's current
     * image unchanged.
     */
    public static void setDetailCircleImage(ImageView imageView, int type) {
        switch (type) {
            case 4:
                imageView.setImageResource(R.drawable.gzq_db_blank);
                break;
            case 2:
                imageView.setImageResource(R.drawable.gzq_qd_blank);
                break;
            case 1:
                imageView.setImageResource(R.drawable.gzq_zsxy_blank);
                break;
            case 3:
                imageView.setImageResource(R.drawable.gzq_wj_blank);
                break;
            default:
                break;
        }
    }


    /**
     * Returns the plain drawable for the same four codes as setDetailCircleImage. For example,
     * type 2 gives R.drawable.gzq_qd, while type 5 falls through to 0, which is not a valid
     * resource id.
     */
    public static int getCircleImage(int type) {
        switch (type) {
            case 4:
                return R.drawable.gzq_db;
            case 2:
                return R.drawable.gzq_qd;
            case 1:
                return R.drawable.gzq_zsxy;
            case 3:
                return R.drawable.gzq_wj;
        }
        return 0;
    }



}
