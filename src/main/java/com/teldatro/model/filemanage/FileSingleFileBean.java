/*
 * Wraps a single FileManageBean in a data property with a plain getter and setter.
 */
package com.teldatro.model.filemanage;

public class FileSingleFileBean {

	private FileManageBean data;

	public FileManageBean getData() {
		return data;
	}

	public void setData(FileManageBean data) {
		this.data = data;
	}
	
}
