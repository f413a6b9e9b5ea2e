/*
 * Owns the room service's worker thread, session and manager, and builds the manager from that
 * session and that thread's WorkerHandler. getMgr and getSession create whatever is missing, so
 * they work even before onStart. onStart's init always makes a new session and manager, replacing
 * any built earlier. If the worker thread dies, a new thread and handler are created and pushed
 * into the existing manager.
 */
package com.mobile.service.impl.room

import android.os.HandlerThread

import com.base.core.service.AbsXService
import com.base.core.service.IXService
import com.mobile.service.api.room.IRoomSvr
import com.dalvenix.core.CoreUtils
import com.dalvenix.core.util.WorkerHandler

class RoomSvr : AbsXService(), IRoomSvr {

    override fun onStart(vararg args: IXService) {
        super.onStart(*args)
        init()
    }

    /**
     * Only creates a session, not a manager. A later init call replaces this session with a new
     * one.
     */
    override fun getSession(): RoomSession = mRoomSession ?: RoomSession().also { mRoomSession = it }

    private var mHandler: WorkerHandler? = null
    private var mRoomMgr: RoomMgr? = null
    private var mRoomSession: RoomSession? = null

    /**
     * Creates the handler and session first because the RoomMgr constructor needs both as non-null
     * values.
     */
    override fun getMgr(): RoomMgr {
        if (mHandler == null) {
            initWorker(TAG)
        }

        if(mRoomSession == null) {
            mRoomSession = RoomSession()
        }

        return mRoomMgr?: RoomMgr(mRoomSession!!, mHandler!!).run {
            init()
            mRoomMgr = this
            return@run this
        }
    }

    /**
     * Reuses an existing handler, but the session and manager are always rebuilt, even if getMgr
     * already created them.
     */
    private fun init() {
        if (mHandler == null) {
            initWorker(TAG)
        }

        mRoomSession = RoomSession()
        mRoomMgr = RoomMgr(mRoomSession!!, mHandler!!).apply {
            init()
        }
    }

    private fun initWorker(name: String) {
        val thread = HandlerThread(name)
        // The thread must be started before its looper is read for the WorkerHandler.
        thread.start()
        mHandler = WorkerHandler(thread.looper)
        // Start a fresh worker thread when the current one dies, and hand its handler to the
        // room manager, whose controllers post their work through it
        thread.setUncaughtExceptionHandler { _, e ->
            initWorker(name)
            mRoomMgr?.mHandler = mHandler!!
            // Reported only after the replacement worker is in place, so the manager already has a
            // live handler.
            CoreUtils.crashIfDebug(e,"[%s]worker throw exception!",name)
        }
    }

    companion object {
        private const val TAG = "RoomSvr"
    }
}
