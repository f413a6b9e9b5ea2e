/*
 * Entry point for rooms, pairing the room manager with the room session.
 */
package com.mobile.service.api.room;

public interface IRoomSvr {
    // 房间业务入口
    IRoomMgr getMgr();

    IRoomSession getSession();
}
