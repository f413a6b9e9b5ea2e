/*
 * String keys naming message routes; each value spells its constant name exactly, including case
 * and underscores, so editing a value changes the key itself.
 */
package com.mobile.service.api.connect

/**
 * 接受消息的路由
 */
object ConnectRoute {
  /**
   * Several routes here have a Notice counterpart further down, such as enterRoom with
   * enterRoomNotice; others, like login and pollQueue, have none in this object.
   */
  const val login = "login"
  const val route = "route"
  const val user = "user"
  /**
   * There is no plain userLvUp route here, only the Notice form.
   */
  const val userLvUpNotice = "userLvUpNotice"
  /**
   * sendMessage and sendText pair with sendMessageNotice and sendTextNotice below.
   */
  const val sendMessage = "sendMessage"
  const val sendText = "sendText"
  const val custom = "custom"
  const val customRoute = "customRoute"
  const val data = "data"
  const val enterRoom = "enterRoom"
  /**
   * Invite and apply queues each have a reject route; only the invite pair has Notice
   * counterparts, inviteQueueNotice and rejectInviteQueueNotice.
   */
  const val inviteQueue = "inviteQueue"
  const val rejectInviteQueue = "rejectInviteQueue"
  const val applyQueue = "applyQueue"
  const val rejectApplyQueue = "rejectApplyQueue"
  /**
   * Pairs with enterRoom above and with exitRoomNotice below.
   */
  const val exitRoom = "exitRoom"
  const val updateQueue = "updateQueue"
  /**
   * updateQueue and pollQueue have no Notice counterpart in this object; queueMemberUpdateNotice
   * below uses a different word order.
   */
  const val pollQueue = "pollQueue"

  // im 反馈
  const val REDPACKET_STATE = "REDPACKET_STATE"
  /**
   * Unlike REDPACKET_STATE above, which is all uppercase, these feedback keys are camelCase and
   * end in Notice.
   */
  const val sendMessageNotice = "sendMessageNotice"
  const val queueMemberUpdateNotice = "queueMemberUpdateNotice"
  const val sendTextNotice = "sendTextNotice"
  /**
   * No sendAllMessage route exists here; there is only this Notice form.
   */
  const val sendAllMessageNotice = "sendAllMessageNotice"
  /**
   * 消息反馈管理员踢人通知
   */
  const val kickoffNotice = "kickoffNotice"
  /**
   * 进入房间通知
   */
  const val enterRoomNotice = "enterRoomNotice"
  /**
   * 退出房间通知
   */
  const val exitRoomNotice = "exitRoomNotice"

  const val broadcastsNotice = "broadcastsNotice"

  const val luckGiftNotice = "luckGiftNotice"

  /**
   * 余额不足
   */
  const val balanceNotEnoughNotice = "balanceNotEnoughNotice"

  const val bannedNotice = "bannedNotice"

  const val giftGoldCountNotice = "giftGoldCountNotice"

  /**
   *  赠送礼物通知
   */
  const val singleGiftMessage = "singleGiftMessage"

  // 下麦通知
  const val inviteQueueNotice = "inviteQueueNotice"
  /**
   * Notice counterpart of rejectInviteQueue.
   */
  const val rejectInviteQueueNotice = "rejectInviteQueueNotice"

  // 修改房间类型
  const val updateRoomType = "updateRoomType"
  /**
   * Notice counterpart of updateRoomType.
   */
  const val updateRoomTypeNotice = "updateRoomTypeNotice"
  //修改房间 /麦位状态
  const val roomSetNotice = "roomSetNotice"

  // 上下麦消息
  const val updateMicState = "updateMicState"
  /**
   * Notice counterpart of updateMicState.
   */
  const val updateMicStateNotice = "updateMicStateNotice"

  /**
   * The follow_ values use snake_case rather than camelCase; the underscores are part of each key.
   */
  const val follow_enter = "follow_enter"
  const val follow_leave = "follow_leave"
  const val follow_anchor_leave = "follow_anchor_leave"
/**
   * 强制全员下麦
   */
  const val roomAllBelowMic = "roomAllBelowMic"

  /**
   * 强制全员禁麦
   */
  const val roomAllForbidMic = "roomAllForbidMic"

  /**
   * 清屏通知
   */
  const val roomAllClearScreen = "roomAllClearScreen"
  /**
   * 禁言全场
   */
  const val roomAllForbidSaid = "roomAllForbidSaid"

  /**
   * 菜单事件
   */
  const val roomEventNotice = "roomEventNotice"

  /**
   * 烟花
   */
  const val pushMessageNotice = "pushMessageNotice"
  /**
   * 守候接听倒计时随机通知
   */
  const val pushUserCommonNotice = "pushUserCommonNotice"
  /**
   * 家族系宴会预约通知
   */
  const val FamilyAppointmentNotice = "FamilyAppointmentNotice"

  /**
   * 麦上禁麦
   */
  const val roomMicMute = "roomMicMute"
  /**
   * 麦上禁麦通知
   */
  const val roomMicMuteNotice = "roomMicMuteNotice"

  /**
   * 麦上禁言
   */
  const val roomMemberMute = "roomMemberMute"
  /**
   * 麦上禁言
   */
  const val roomMemberMuteNotice = "roomMemberMuteNotice"

  /**
   * 房间内踢人
   */
  const val roomMemberKicked = "roomMemberKicked"

  /**
   * 房间内踢人通知
   */
  const val roomMemberKickedNotice = "roomMemberKickedNotice"

  /**
   * 游戏里面 RotatePanNotice=》游戏状态
   * RotatePanJoinNotice=》用户参与游戏后人数的通知
   */
  const val RotatePanNotice = "RotatePanNotice"
  /**
   * Shares the RotatePan prefix and capital R with RotatePanNotice but is a separate key.
   */
  const val RotatePanJoinNotice = "RotatePanJoinNotice"
  /**
   * Ends in Tips, not Notice, and starts with an uppercase letter, unlike luckGiftNotice.
   */
  const val LuckGiftResultTips = "LuckGiftResultTips"

  /**
   * 代理售金通知
   */
  const val proxySellGoldNotice = "proxySellGoldNotice"

  /**
   * 语音/视频计费通知
   */
  const val videoBillNotice = "videoBillNotice"
  /**
   * Voice counterpart of videoBillNotice.
   */
  const val voiceBillNotice = "voiceBillNotice"
  
  /**
   * 黄金岛开始展示
   */
  const val roomGoldCircleNotice = "roomGoldCircleNotice"


  /**
   * 黄金岛开奖
   */
  const val roomGoldCircleResultNotice = "roomGoldCircleResultNotice"
  /**
   * 黄金岛自动关闭
   */
  const val roomGoldCircleAutoCloseNotice = "roomGoldCircleAutoCloseNotice"


  /**
   * 黄金岛 用户参与
   */
  const val roomGoldCircleJoinNotice = "roomGoldCircleJoinNotice"

  const val catchLogsNotice = "catchLogsNotice"

  /**
   * 房间背景图
   */
  const val roomBackdropNotice = "roomBackdropNotice"

  const val roomPkNotice = "roomPkNotice"

  
// 轮盘抽的结果从后台返回
  const val playZoolResultNotice = "playZoolResultNotice"

  // 挖矿抽的结果从后台返回
  const val playMinerRewardNotice = "playMinerRewardNotice"

  // 音乐抽的结果从后台返回
  const val playMusicEventNotice = "playMusicEventNotice"
  /**
   * webview关闭活动
   */
  const val webCloseDialog = "webCloseDialog"
  /**
   * 家族审核通知
   */
  const val roomMemberAuditFamilyNotice = "roomMemberAuditFamilyNotice"

  /**
   * Separate from playZoolResultNotice above, despite the shared playZool prefix.
   */
  const val playZoolRewardNotice = "playZoolRewardNotice"

  /**
   * 家族申请通知
   */
  const val roomMemberApplyFamilyNotice = "roomMemberApplyFamilyNotice"
  /**
   * 好感度增加通知
   */
  const val intimacyIncrNotice = "intimacyIncrNotice"
  /**
   * 解锁好感度属性通知
   */
  const val intimacyRewardNotice = "intimacyRewardNotice"
  /**
   * 直播间倒计时信息
   */
  const val roomSeatCountDown = "roomSeatCountDown"

  /**
   * web使用js函数关闭webview弹窗
   *  data：{url:"跳转链接"}
   */
  const val toWeb = "toWeb"
}
