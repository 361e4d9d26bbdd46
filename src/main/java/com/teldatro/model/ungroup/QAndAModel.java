/*
 * Wraps one of three item kinds for a question-and-answer list. Each constructor stores its
 * argument in a fresh map under a key equal to the type code it also sets, so a reader can switch
 * on getType() and fetch data.get(type).
 */
package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.HashMap;

public class QAndAModel implements Serializable{
	private HashMap<Integer,Object> data;

	private int type;//0 为BrandModel  1 为ProblemModel 2 为ProblemImageModel

	public QAndAModel(BrandModel brandModel){
		data = new HashMap<>();
		data.put(0,brandModel);
		type = 0;
	}
	public QAndAModel(ProblemModel problemModel){
		data = new HashMap<>();
		data.put(1,problemModel);
		type = 1;
	}
	public QAndAModel(ProblemImageModel problemImageModel){
		data = new HashMap<>();
		data.put(2,problemImageModel);
		type = 2;
	}

	public HashMap<Integer, Object> getData() {
		return data;
	}

	/**
	 * setData and setType act independently, so replacing one without the other can break that key
	 * match.
	 */
	public void setData(HashMap<Integer, Object> data) {
		this.data = data;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
