/*
 * Room operations contract: it hands out the talk, user-list, setting and chair controllers and
 * declares calls to query config, join and leave rooms and PK channels, and fetch lists. Several
 * fetches return nothing and instead post their result into a MutableLiveData the caller passes
 * in.
 */
package com.mobile.service.api.room;

import androidx.lifecycle.MutableLiveData;
import com.mobile.service.api.chat.BottomBtnBean;
import com.mobile.service.api.home.FamilyInfo;
import com.mobile.service.api.room.base.IChairCtrl;
import com.mobile.service.api.room.base.ISettingCtrl;
import com.mobile.service.api.room.base.ITalkCtrl;
import com.mobile.service.api.room.base.IUserListCtrl;
import java.util.List;

public interface IRoomMgr {
    // 语音 相关ctrl
    ITalkCtrl getTalkCtrl();

    // 用户列表相关ctrl
    IUserListCtrl getUserListCtrl();


    //房间选项设置
    ISettingCtrl getSettingCtrl();

    IChairCtrl getChairCtrl();

    // 查询房间设置
    void queryRoomConfig(String roomId);
    default void queryRoomConfig() { queryRoomConfig(""); }

    //加入房间 ---
    void joinRoom(RoomTicket ticket, String type);
    /**
     * Passes the type string "pubilc" exactly as spelled here; any code comparing join types must
     * use this same spelling.
     */
    default void joinRoom(RoomTicket ticket) { joinRoom(ticket, "pubilc"); }

    //加入PK房间
    void joinPkRoom(String toke, long roomId, boolean isMute);

    //离开房间
    void leaveRoom();

    //查询被禁言用户列表
    void getMuteList();

    //静音全部远端音频流
    void muteAllRemoteAudioStreamsEx(boolean isMute);

    //获取PK房间的token
    void getPKToken(long roomId, boolean isMute);
    //离开频道
    void leaveChannelEx();

    /**
     * 设置音频配置与场景
     */
    void setAudioProfile(int profile, int scenario);
    //获取我的房间
    void getMineRoom(MutableLiveData<FamilyInfo> mMyRoomInfo);


    /**
     * 通过密码加入房间
     */
    void joinRoomByPwd(String pwd);


    /**
     * 获取房间公聊按键
     */
    void getSudInfoList(MutableLiveData<List<BottomBtnBean>> mSudList);
}
