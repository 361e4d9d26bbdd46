package com.teldatro.lib_picture_center.util

//图片分享
class PicShareUtil
