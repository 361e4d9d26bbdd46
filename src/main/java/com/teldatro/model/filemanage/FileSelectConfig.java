package com.teldatro.model.filemanage;

import android.content.Context;

import java.util.List;

/**
 * What FileSelectManager opens the file picker with: the context and the allowed file kinds.
 */
public class FileSelectConfig {

    private Context context;
    private List<String> limit;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<String> getLimit() {
        return limit;
    }

    public void setLimit(List<String> limit) {
        this.limit = limit;
    }
}
