/*
 * Holds a list of FileManageBean objects behind a plain getter and setter that store and return
 * the same reference.
 */
package com.teldatro.model.filemanage;

import java.util.List;

public class FileListBean {

	@SuppressWarnings("rawtypes")
    List<FileManageBean> filelist;

	@SuppressWarnings("rawtypes")
    public List<FileManageBean> getFilelist() {
		return filelist;
	}

	@SuppressWarnings("rawtypes")
    public void setFilelist(List<FileManageBean> filelist) {
		this.filelist = filelist;
	}

}
