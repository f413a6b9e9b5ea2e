/*
 * Marker interface for the audio controller that adds no members to IBaseCtrl.
 */
package com.mobile.service.impl.room.base

import com.mobile.service.api.room.base.IBaseCtrl

interface IAudioCtrl:IBaseCtrl{

}
