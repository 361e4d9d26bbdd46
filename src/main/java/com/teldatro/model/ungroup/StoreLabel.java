package com.teldatro.model.ungroup;

//标签
public class StoreLabel {
}
