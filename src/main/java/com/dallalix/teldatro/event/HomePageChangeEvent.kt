package com.dallalix.teldatro.event

//主页切换
class HomePageChangeEvent(val isNewPage: Boolean)
