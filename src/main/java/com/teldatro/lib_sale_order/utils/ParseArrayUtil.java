/*
 * Loads dropdown option lists from JSON text files in the app's assets into SpinnearBean lists.
 * getSpinner1List picks the asset name from two int flags. parseJsonArray reads the file through
 * getStringFromAssert and turns each entry of the root array into a bean. A failure to read or
 * parse the file ends in a null list rather than an exception for callers of getSpinner1List.
 */
package com.teldatro.lib_sale_order.utils;

import android.content.Context;
import android.widget.Toast;

import com.teldatro.model.saleorder.SpinnearBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParseArrayUtil {

    public static final String KEY_LISTITEM_NAME = "paraName";

    public static final String KEY_LISTITEM_VALUE = "paraValue";

    public static final String KEY_LISTITEM_CHECKCOLOR = "checkColor";

    /**
     * 数组根节点
     */
    public static final String LISTROOTNODE = "spinnerList";

    /**
     * Expects an object whose spinnerList array holds objects with paraName and paraValue strings.
     * A missing key or malformed JSON throws. For example,
     * {"spinnerList":[{"paraName":"A","paraValue":"1"}]} yields one unselected bean named A with
     * value 1 and no check color.
     */
    public static ArrayList<SpinnearBean> parseJsonArray(Context context, String assetName) throws Exception{
        ArrayList<SpinnearBean> spinnearBeans = new ArrayList<>();

        String json = getStringFromAssert(context,assetName);
        // An asset that could not be read gives null, not an empty list.
        if(json.equals(""))
            return null;

        JSONObject jsonObject = new JSONObject(json);
        JSONArray jsonArray = jsonObject.getJSONArray(LISTROOTNODE);
        for (int i = 0; i < jsonArray.length(); i++) {
            SpinnearBean spinnearBean = new SpinnearBean();
            JSONObject obj = jsonArray.getJSONObject(i);
            spinnearBean.setParaName(obj.getString(KEY_LISTITEM_NAME));
            spinnearBean.setParaValue(obj.getString(KEY_LISTITEM_VALUE));
            //如果有color值
            if (obj.has(KEY_LISTITEM_CHECKCOLOR)) {
                spinnearBean.setCheckColor(obj.getString(KEY_LISTITEM_CHECKCOLOR));
            }
            // Every bean starts unselected, whatever the file contains.
            spinnearBean.setSelectedState(false);
            spinnearBeans.add(spinnearBean);
        }

        return spinnearBeans;
    }

    /**
     * 读取assets中的文件内容，失败时返回空字符串
     * @param context
     * @param assetName
     * @return
     */

    public static String getStringFromAssert(Context context,String assetName){
        String jsonStr = "";
        try {
            // Reads one byte at a time to the end of the stream, then decodes the whole buffer at
            // once as UTF-8, so multi-byte characters are never split.
            InputStream is =  context.getResources().getAssets().open(assetName);
            ByteArrayOutputStream byteOS = new ByteArrayOutputStream();
            int i = -1;
            while ((i = is.read()) != -1) {
                byteOS.write(i);
            }
            byte[] strbytes = byteOS.toByteArray();
            byteOS.close();
            is.close();
            jsonStr = new String(strbytes,"UTF-8");
        } catch (Exception e) {
            jsonStr ="";
            Toast.makeText(context, "对不起，没有找到指定文件！",
                    Toast.LENGTH_SHORT).show();
        }

        return jsonStr;
    }


    /**
     * mStartType 1 chooses between spinners_pick.txt and spinners_other_pay_pick.txt, and 0
     * chooses between spinners.txt and spinners_pay_send.txt. leftSelectState 2 picks the first
     * file of the pair, and 1 or 0 picks the second. For example, (ctx, 0, 1) reads
     * spinners_other_pay_pick.txt, while (ctx, 3, 0) returns null without reading anything.
     */
    public static ArrayList<SpinnearBean> getSpinner1List(final Context activity,int leftSelectState,int mStartType) {
        ArrayList<SpinnearBean> listArray = null;
        if (mStartType == 1) {
            if (leftSelectState == 2) {
                try {
                    listArray = parseJsonArray(activity, "spinners_pick.txt");
                } catch (Exception e) {
                    e.printStackTrace();
                    listArray = null;
                }
            }else if(leftSelectState==1||leftSelectState==0){
                try {
                    listArray = parseJsonArray(activity, "spinners_other_pay_pick.txt");
                } catch (Exception e) {
                    e.printStackTrace();
                    listArray = null;
                }
            }

        } else if (mStartType == 0) {
            if (leftSelectState == 2) {
                try {
                    listArray = parseJsonArray(activity, "spinners.txt");
                } catch (Exception e) {
                    e.printStackTrace();
                    listArray = null;
                }
            }else if(leftSelectState==1||leftSelectState==0){
                try {
                    listArray = parseJsonArray(activity, "spinners_pay_send.txt");
                } catch (Exception e) {
                    e.printStackTrace();
                    listArray = null;
                }

            }

        }
        return listArray;
    }
}
