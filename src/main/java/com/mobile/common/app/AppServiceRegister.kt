/*
 * Maps each service interface to the fully qualified name of its implementing class, as a string,
 * for the base registrar in com.base.core.service. The main map holds fifteen entries: six module
 * interfaces from the com.module packages and nine service interfaces from com.mobile.service.api.
 * The test map is null and both register callbacks are empty.
 */
package com.mobile.common.app

import com.base.core.service.AbsServiceRegister
import com.mobile.service.api.app.IAppSvr
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.connect.IConnectSvr
import com.mobile.service.api.gift.IGiftSvr
import com.mobile.service.api.home.IHomeSvr
import com.mobile.service.api.live.ILiveSvr
import com.mobile.service.api.music.IMusicSvr
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.user.IUserSvr
import com.module.chat.api.IChatModuleSvr
import com.module.gift.api.IGiftModuleSvr
import com.module.home.api.IHomeModuleSvr
import com.module.music.api.IMusicModuleSvr
import com.module.room.api.IRoomModuleSvr
import com.module.user.api.IUserModuleSvr

class AppServiceRegister : AbsServiceRegister() {

    /**
     * Left empty, so a registration result is neither logged nor acted on here.
     */
    override fun onRegisterSuccess(iService: Class<*>?) {

    }

    override fun onRegisterFail(iService: Class<*>?) {

    }

    /**
     * Implementations are named by plain strings, so the compiler does not check them, and a
     * renamed or moved class must be updated here by hand. Each interface is a map key, so putting
     * the same interface twice keeps only the last name.
     */
    override fun getServicesMap(): MutableMap<Class<*>, String> {
        return mutableMapOf<Class<*>, String>().apply {
            put(IUserModuleSvr::class.java, "com.mobile.user.UserModuleSvr")
            put(IRoomModuleSvr::class.java, "com.mobile.room.RoomModuleSvr")
            put(IGiftModuleSvr::class.java, "com.mobile.gift.GiftModuleSvr")
            put(IChatModuleSvr::class.java, "com.mobile.chat.ChatModuleSvr")
            put(IHomeModuleSvr::class.java, "com.mobile.home.HomeModuleSvr")
            put(IMusicModuleSvr::class.java, "com.mobile.music.MusicModuleSvr")

            // From here on the keys come from the service API packages, and their values point
            // into com.mobile.service.impl.
            put(IMusicSvr::class.java, "com.mobile.service.impl.music.MusicSvr")
            put(IUserSvr::class.java, "com.mobile.service.impl.user.UserSvr")
            put(IHomeSvr::class.java, "com.mobile.service.impl.home.HomeSvr")
            put(IRoomSvr::class.java, "com.mobile.service.impl.room.RoomSvr")
            put(IChatSvr::class.java, "com.mobile.service.impl.chat.ChatSvr")
            put(IGiftSvr::class.java, "com.mobile.service.impl.gift.GiftSvr")
            put(ILiveSvr::class.java, "com.mobile.service.impl.live.LiveSvr")
            put(IAppSvr::class.java, "com.mobile.service.impl.app.AppSvr")
            put(IConnectSvr::class.java, "com.mobile.service.impl.connect.ConnectSvr")
        }
    }

    override fun getTestServicesMap(): MutableMap<Class<*>, String>? {
        return null
    }
}
