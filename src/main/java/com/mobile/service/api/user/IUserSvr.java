/*
 * Looked up through SC; gives the controller manager and current session.
 */
package com.mobile.service.api.user;

public interface IUserSvr {

    IUserMgr getUserMgr();

    IUserSession getUserSession();

}
