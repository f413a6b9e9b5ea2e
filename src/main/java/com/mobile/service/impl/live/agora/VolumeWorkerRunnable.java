/*
 * When run, posts a volume-0 LIVE_USER_SPEAK event for one player id. Posting it after a delay
 * marks that player silent unless a newer volume event arrives first.
 */
package com.mobile.service.impl.live.agora;

import com.base.core.base.LiveDataBus;
import com.mobile.service.api.live.LiveSpeaker;

public class VolumeWorkerRunnable implements Runnable {
    private long mPlayerId;
    public VolumeWorkerRunnable(long id) {
        mPlayerId = id;
    }

    public long getPlayerId() {
        return mPlayerId;
    }

    @Override
    public void run() {
        LiveDataBus.INSTANCE.with("LIVE_USER_SPEAK", LiveSpeaker.class).postValue(new LiveSpeaker(mPlayerId,0));
    }
}
