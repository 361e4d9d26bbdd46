package com.teldatro.crm.listener

import android.view.View

import com.teldatro.model.handover.PicBo

/**
 * Comment-area callbacks. There are two image callbacks: onImageClicked takes PicBo objects and
 * may get a null list, while onImageClickedUrl takes plain URL strings and never a null list. view
 * may be null in both.
 */
interface OnCrmCommentSelectedListener {

    /**
     * 删除评论
     * @param commentId
     */
    fun onCommentDelete(commentId : Int)


    /**
     * 点击评论布局
     *
     * @param userCode @对象的userCode
     * @param userId @对象的id
     * @param index 嵌套itemAdapter在父类的index
     * @param position itemData在adapter中的位置
     * @param commentId 评论id
     */
    fun onUserNameSelected(userCode : String
                           , userName: String
                           , userId : Int
                           , index : Int
                           , position : Int
                           , commentId : Int)


    /**
     * 图片被点击(发送给父级图片点击)
     *
     * @param picBos 渲染图片数当前itemData的list
     * @param index 布局的position
     * @param view 第一张图片的view
     */
    fun onImageClicked(picBos : MutableList<PicBo>?, index : Int, view : View?)


    /**
     * 图片被点击
     *
     * @param picBos 渲染图片数当前itemData的list
     * @param index 布局的position
     * @param view 第一张图片的view
     */
    fun onImageClickedUrl(picBos : List<String>, index : Int, view : View?)


    /**
     * 头像被点击
     *
     * @param userId 点击item里头像对应userid
     */
    fun onUserImageClicked(userId: Int)

    /**
     * 回复布局被点击
     * @param content 回复信息
     */
    fun onCommentLayoutClicked(content : String)
}
