/*
 * Groups the user controllers: each getter hands out the controller for login, tasks, user data or
 * Google Play purchases.
 */
package com.mobile.service.api.user;

import com.mobile.service.api.user.base.IGooglePayCtrl;
import com.mobile.service.api.user.base.ILoginCtrl;
import com.mobile.service.api.user.base.ITaskCtrl;
import com.mobile.service.api.user.base.IUserCtrl;

public interface IUserMgr {
    /** 登录 */
    ILoginCtrl getLoginCtrl();

    /** 任务 */
    ITaskCtrl getTaskCtrl();

    /** 用户相关 */
    IUserCtrl getUserCtrl();

    /** GooglePay */
    IGooglePayCtrl getGooglePayCtrl();
}
