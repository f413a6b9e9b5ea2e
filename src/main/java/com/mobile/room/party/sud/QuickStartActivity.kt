/*
 * Opens a mini-game room screen. start packs the room name, number, id and game id into the
 * Intent; setView shows the name and number in the top bar and calls loadGame. loadGame asks the
 * server for a login code and, when it arrives, loads the game with SudMGP and adds its view to
 * the screen. The returned game handle is kept in mGameApp so onDestroy can tear it down, and the
 * exit button of the "more" dialog closes the screen.
 */
package com.mobile.room.party.sud

import android.content.Context
import android.content.Intent
import android.view.View
import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.room.RoomVM
import com.mobile.room.databinding.ActivityGameBinding
import com.mobile.room.party.sud.widget.RoomMoreDialog
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.room.RoomApiService
import com.mobile.service.api.room.sub.http.SudCode
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.sud.mgp.core.ISudFSMMG
import tech.sud.mgp.core.ISudFSTAPP
import tech.sud.mgp.core.SudMGP

/**
 * 小游戏房间: loads the mini game mgId into gameContainer through the mini-game SDK, with the login
 * code from /api/game/sud/get_code. IRoomModuleSvr.startSudGame opens it.
 */
class QuickStartActivity : MVVMBaseActivity<RoomVM>() {
    private lateinit var mViewBinding: ActivityGameBinding
    /**
     * Null until the code request succeeds and loadMG returns, so onDestroy only destroys a game
     * that was actually loaded.
     */
    private var mGameApp: ISudFSTAPP? = null

    companion object {
        fun start(context: Context, roomName: String, roomNo: String, roomId: String, mgId: Long) {
            val intent = Intent(context, QuickStartActivity::class.java)
            intent.putExtra("roomName", roomName)
            intent.putExtra("roomNo", roomNo)
            intent.putExtra("roomId", roomId)
            intent.putExtra("mgId", mgId)
            context.startActivity(intent)
        }
    }

    override fun getContentView(): View {
        mViewBinding = ActivityGameBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        // A missing extra is shown as empty text instead of null.
        mViewBinding.roomTopView.setRoomInfo(intent.getStringExtra("roomName") ?: "", intent.getStringExtra("roomNo") ?: "")
        loadGame()
    }

    override fun setListener() {
        mViewBinding.roomTopView.setMoreOnClickListener {
            val dialog = RoomMoreDialog()
            dialog.setExitOnClickListener {
                // Allowing state loss keeps the dismiss from throwing if the activity state has
                // already been saved; the screen is closed right after anyway.
                dialog.dismissAllowingStateLoss()
                finish()
            }
            dialog.show(supportFragmentManager, "RoomMoreDialog")
        }
    }

    private fun loadGame() {
        // The request runs asynchronously through enqueue, and the game is loaded only in its
        // success callback.
        AC.get(RoomApiService::class.java).getCode(AppHttpParam.getParam())
            .enqueue(object : Callback<BaseResponse<SudCode>> {
                override fun onResponse(call: Call<BaseResponse<SudCode>>, response: Response<BaseResponse<SudCode>>) {
                    val sudCode = response.body()?.getData()
                    // A missing body, missing data or a screen that is already finishing all stop
                    // here with the server message (possibly null) shown as a toast, so no game is
                    // loaded into a closing activity.
                    if (sudCode == null || isFinishing) {
                        BaseToast.show(response.body()?.getMessage())
                        return
                    }
                    // The user id comes from the view model as text, the room id from the extras,
                    // and the game id falls back to 0 when absent; the language is the default
                    // locale's tag, e.g. "en-US".
                    val gameApp = SudMGP.loadMG(
                        this@QuickStartActivity,
                        mViewModel.uid.toString(),
                        intent.getStringExtra("roomId") ?: "",
                        sudCode.code,
                        intent.getLongExtra("mgId", 0L),
                        Locale.getDefault().toLanguageTag(),
                        object : ISudFSMMG {
                            // The game's own destroy notice is ignored; cleanup happens in
                            // onDestroy.
                            override fun onGameDestroyed() {
                            }
                        }
                    )
                    mGameApp = gameApp
                    mViewBinding.gameContainer.addView(gameApp.getGameView())
                }

                override fun onFailure(call: Call<BaseResponse<SudCode>>, t: Throwable) {
                    // On a network failure only the exception message is shown and no game is
                    // loaded.
                    BaseToast.show(t.message)
                }
            })
    }

    override fun onDestroy() {
        // The game is destroyed before super.onDestroy, and the field is cleared so a repeated
        // call does nothing.
        mGameApp?.destroyMG()
        mGameApp = null
        super.onDestroy()
    }
}
