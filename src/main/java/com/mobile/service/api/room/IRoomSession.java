/*
 * Current room's state held between calls: configuration, join and ticket data, owner, chairs,
 * talk, PK data, player, admin and mic lists, and game lists. Only the domain, the PK token and
 * the owner-selection flag have setters here; all other state is exposed through getters alone.
 */
package com.mobile.service.api.room;

import com.joysdk.android.model.JoyGameInfoModel;
import com.mobile.service.api.chat.BottomBtnBean;
import java.util.ArrayList;
import java.util.List;

public interface IRoomSession {

    // 房间配置
    RoomConfig getRoomConfig();

    //房间会话信息
    RoomJoinInfo getRoomJoinInfo();

    // 房间域名
    String getDomain();
    void setDomain(String domain);


    //房间入场信息
    RoomTicket getRoomTicket();

    RoomInfo getRoomInfo();

    RoomOwnerInfo getRoomOwner();

    RoomChairInfo getRoomChairInfo();

    RoomTalkInfo getRoomTalkInfo();

    MasterInfo getMasterInfo();

    GuardListBean getWuGuard();

    List<PlayerInfo> getOnlinePlayers();

    //游戏列表数据
    List<String> getGameList();

    // joy游戏列表数据
    ArrayList<JoyGameInfoModel> getJoyList();

    // 房间管理员列表
    List<PlayerInfo> getPartyAdminList();

    // 申请上麦的玩家
    List<PlayerInfo> getApplyMicPlayers();

    // 麦上的玩家
    List<MicOpen> getMicOpenPlayers();

    // pk
    RoomPKInfo getPKInfo();

    List<RoomPkData> getRoomPKOtherChairInfo();

    //pkToken
    String getToken();

    //pkToken
    void setToken(String token);

    //公聊按键
    ArrayList<BottomBtnBean> getSudList();

    //当前选着的房主
    boolean getSelectOwner();

    //当前选着的房主
    void setSelectOwner(boolean isSelect);


}
