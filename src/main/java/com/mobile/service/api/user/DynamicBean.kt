/*
 * Holds one dynamic post with its author's profile, the original and thumbnail string lists, the
 * comment and praise data, and the audit and creation times.
 */
package com.mobile.service.api.user

/**
 * commentList, fans, praise, praiseNum, reviewNum and status are var, so they can be changed in
 * place; data class equals and hashCode read them. Only inRoom has a default.
 */
data class DynamicBean(
    val avatar: String,
    val birth: Long,
    var commentList: List<CommentBean>,
    val dynamicId: Long,
    val dynamicText: String,
    //是否关注
    var fans: Boolean,
    val gender: Int,
    val nickName: String,
    val originalArray: List<String>,
    //是否点赞 true=是; false=否;
    var praise: Boolean,
    val praiseList: List<PraiseBean>,
    //点赞数
    var praiseNum: Int,
    //评论数量
    var reviewNum: Int,
    var status: Int,
    val thumbnailArray: List<String>,
    val uid: Long,
    val viewNum: Int,
    val inRoom: Boolean = false,
    val roomId: Long,
    val inOnline: Boolean,
    val auditTime: Long,      //审核
    val createTime: Long

)
