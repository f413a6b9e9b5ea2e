/*
 * Builds a four-column grid menu of room actions and opens the chosen one. setView lays down the
 * fixed entries: a dice roll, plus web games whose URLs are configured. It then starts two
 * asynchronous chains that insert third-party game entries into the adapter when their data
 * arrives. The Joy chain runs SDK init, then the token request (mGetGameToken), then the config
 * request (mJoyConfig), then initJoyGame. The Sud chain runs the mSudList observer, then
 * initSudGame. The lists, token and domain live in the view model, so later setView calls reuse
 * them instead of fetching again. A click dispatches on the entry's type: 0 to 3 for fixed
 * entries, 1001 for a Joy game and 1002 for a Sud game.
 */
package com.mobile.room.party.bottom

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.joysdk.android.JoyCallBackListener
import com.joysdk.android.JoySDK
import com.joysdk.android.model.JoyGameInfoModel
import com.mobile.common.utils.FastClickUtils
import com.mobile.common.utils.ImageLoader
import com.mobile.common.web.CommonWebDialog
import com.mobile.common.web.WebConfig
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.RoomFragmentMenuBinding
import com.mobile.service.api.chat.BottomBtnBean
import com.module.room.api.IRoomModuleSvr
import com.pelridor.xchat_framework.util.util.SpUtils
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class PartyRoomSetMenuFragment : MVVMBaseFragment<RoomVM>() {

    /**
     * The adapter is an inner class, so it can only be created from a fragment instance; lazy
     * creation keeps a single adapter across setView calls.
     */
    private val mAdapter: PartyRoomSetMenuDiallogAdapter by lazy { PartyRoomSetMenuDiallogAdapter() }
    /**
     * Null until the first setView, which uses that state to attach the layout manager and adapter
     * only once.
     */
    private var mList: ArrayList<BottomBtnBean>? = null
    /**
     * Key passed to JoySDK init.
     */
    private val gameKey = "YOUR_JOY_GAME_KEY"
    private lateinit var mViewBinding: RoomFragmentMenuBinding
    /**
     * If joyList is empty, the SDK has not delivered games yet, so it is initialised and the token
     * request follows on success. Otherwise, a non-empty domain means the config has already
     * arrived, so the games are inserted directly. With no domain yet, the token request runs
     * again. Any exception is swallowed, and SDK errors are only printed.
     */
    private fun getJoyList() {
        try {

            if (getMViewModel().joyList.size == 0) {
                SpUtils.get(context, "SUKIE-API", 1) as Int
                JoySDK.getInstance().setDebug(false)
                JoySDK.getInstance().setIsClickBlankAreaToExitGame(false)
                JoySDK.getInstance()
                    .init(activity, gameKey, object : JoyCallBackListener.OnInitCompleteListener {
                        override fun onComplete(code: Int, joyGameInfoModels: List<JoyGameInfoModel>) {
                            println("games code = 请求成功${joyGameInfoModels.size} code = $code")
                            // Clearing before addAll keeps a repeated completion callback from
                            // duplicating games.
                            getMViewModel().joyList.clear()
                            getMViewModel().joyList.addAll(joyGameInfoModels)
                            getMViewModel().getGameToken()

                        }


                        override fun onError(code: Int) {
                            println("games code = $code")
                        }

                    })
            } else {
                if (getMViewModel().domain.isNotEmpty()) {
                    initJoyGame()
                } else {
                    getMViewModel().getGameToken()
                }

            }
        } catch (e: Exception) {

        }
    }

    /**
     * Sends a GET to url and calls getJoyList from OkHttp's callback only for a 2xx response;
     * network failures are ignored.
     */
    private fun testWsdlConnection(url: String) {

        val client = OkHttpClient()
        val request = Request.Builder().url(url).build()
        val responseCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {

                if (response.isSuccessful) {
                    getJoyList()
                }
            }


        }
        GlobalScope.launch {// sending the request asynchronously
            client.newCall(request).enqueue(responseCallback)
        }
    }


    /**
     * Games already count as inserted when more than three entries exist and index 2 holds type
     * 1001. Otherwise the method collects SDK games whose id appears in the config's gameList, in
     * joyList order.
     */
    private fun initJoyGame() {
        // Joy games are already inserted after the fixed entries
        if (mAdapter.data.size > 3 && mAdapter.data[2].type == 1001) {
            return
        }
        val data = mutableListOf<BottomBtnBean>()
        getMViewModel().joyList.forEach { item ->
            getMViewModel().gameList.forEach { id ->
                if (id == item.gameId.toString()) {
                    data.add(BottomBtnBean(item.iconUrl, item.gameId, item.gameName))
                }
            }
        }
        // With dice, miner, ferris wheel and animal park shown (4 entries), Joy games go in at
        // index 2, which pushes ferris wheel and animal park behind them; with two or fewer
        // entries they are appended.
        if (mAdapter.data.size > 2) {
            mAdapter.addData(2, data)
        } else {
            mAdapter.addData(data)
        }

    }


    /**
     * Any existing type-1002 entry means Sud games were already added. Otherwise the whole sudList
     * goes in before whichever entry is currently last. The adapter must not be empty, or the
     * index would be -1; setView always adds the dice entry first, so at least one entry exists.
     */
    private fun initSudGame() {
        // Sud games are already inserted before the last entry
        if (mAdapter.data.any { it.type == 1002 }) {
            return
        }

        mAdapter.addData(mAdapter.data.size - 1, getMViewModel().sudList)
    }

    override fun getContentView(): View {
        mViewBinding = RoomFragmentMenuBinding.inflate(layoutInflater)
        return mViewBinding.root

    }

    override fun initDataObserver() {
        // The token must be stored before the config request, because clicks on Joy games pass it
        // to openGame.
        getMViewModel().mGetGameToken.observe(this) {
            getMViewModel().token = it.token
            getMViewModel().getJoyConfig()
        }

        getMViewModel().mJoyConfig.observe(this) {
            // A null or empty config leaves domain and gameList untouched, so the next getJoyList
            // requests the token again.
            if (it?.games != null && it.games.isNotEmpty()) {
                getMViewModel().domain = it.domain
                getMViewModel().gameList.clear()
                getMViewModel().gameList.addAll(it.games)
                initJoyGame()
            }

        }
        // The cached sudList is replaced wholesale, then inserted only if no Sud entry exists yet.
        getMViewModel().mSudList.observe(this) {
            getMViewModel().sudList.clear()
            getMViewModel().sudList.addAll(it)
            initSudGame()
        }

    }

    override fun findView() {

    }

    override fun setListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->

            when (mAdapter.data[position].type) {
                // When isFastClick returns true, the dice is sent with a uniform value from 1 to
                // 6; a false return only shows the too-fast toast.
                0 -> if (FastClickUtils.isFastClick(1 * 1000)) {
                    getMViewModel().sendGroupDice((1..6).random())
                    // Posting to the DISMISS_MENU bus lets the menu's host close it. The Sud
                    // branch below does not post this event.
                    LiveDataBus.with("DISMISS_MENU").postValue(true)
                } else {
                    BaseToast.show(getString(R.string.is_click_fast))
               }
                1 -> {
                    CommonWebDialog(WebConfig.playMiner).show(activity!!.supportFragmentManager, "CommonWebDialog")
                    LiveDataBus.with("DISMISS_MENU").postValue(true)
                }

                2 -> {
                    CommonWebDialog(WebConfig.animalPark,getMViewModel().roomInfo.roomId.toString()).show(activity!!.supportFragmentManager, "CommonWebDialog")
                    LiveDataBus.with("DISMISS_MENU").postValue(true)
                }
                3 -> {
                    CommonWebDialog(WebConfig.ferrisWheelUrl, getMViewModel().roomInfo.roomId.toString(), true).show(activity!!.supportFragmentManager, "CommonWebDialog")
                    LiveDataBus.with("DISMISS_MENU").postValue(true)}
                // The token comes from the mGetGameToken observer; the two extra string arguments
                // are passed empty.
                1001 -> {
                    LiveDataBus.with("DISMISS_MENU").postValue(true)
                    JoySDK.getInstance().openGame(
                        activity, getMViewModel().token, mAdapter.data[position].gameId,
                        "", "", object : JoyCallBackListener.OnJoyGameEventListener {
                            override fun callback(code: Int, json: String) {
                                println("code = $code")

                            }

                        })
                }
                // Starts the game through the room module service with the room's name, number and
                // id and the entry's game id. The entry's image URL and name must be non-null, or
                // the !! assertions throw.
                1002 -> {
                    SC.get(IRoomModuleSvr::class.java).startSudGame(
                        context!!,
                        getMViewModel().roomInfo.roomName,
                        getMViewModel().roomInfo.roomNo.toString(),
                        getMViewModel().roomInfo.roomId.toString(),
                        mAdapter.data[position].mgId.toLong(), mAdapter.data[position].imgUrl!!, mAdapter.data[position].name!!
                    )
                }
            }


        }
    }

    /**
     * Each call rebuilds the fixed entries in the order dice, miner, ferris wheel, animal park,
     * which are types 0, 1, 3, 2. Any web entry with an empty URL is skipped.
     */
    override fun setView() {
        if (mList==null) {
        mList= arrayListOf()
        mViewBinding.rlMenu.layoutManager = GridLayoutManager(context, 4)
        mViewBinding.rlMenu.adapter = mAdapter
            }
        mList!!.clear()
        mList!!.add(BottomBtnBean(R.drawable.party_selector_set_dice, 0, getString(R.string.party_admin_set_dice)))
        if(WebConfig.playMiner.isNotEmpty()) { mList!!.add(BottomBtnBean(R.drawable.party_set_paly_miner, 1, getString(R.string.play_miner))) }
        if(WebConfig.ferrisWheelUrl.isNotEmpty()) { mList!!.add(BottomBtnBean(R.drawable.room_btn_ferriswheel, 3, getString(R.string.play_ferriswheel)))}
        if(WebConfig.animalPark.isNotEmpty()){ mList!!.add(BottomBtnBean(R.drawable.room_btn_animal_park1, 2, getString(R.string.animal_park)))
        }
        // setNewData drops any game entries inserted earlier. Sud games are then re-added from the
        // cache or fetched, and getJoyList re-adds Joy games.
        mAdapter.setNewData(mList)
        if (getMViewModel().sudList.isNullOrEmpty()) {
            getMViewModel().getSudInfoList()
        } else {
            initSudGame()
        }
        getJoyList()
    }


    inner class PartyRoomSetMenuDiallogAdapter : BaseQuickAdapter<BottomBtnBean, BaseViewHolder>(
        R.layout.item_party_room_set_menu) {

        /**
         * An empty imgUrl shows the local drawable in img; a non-empty or null imgUrl is passed to
         * loadAvatar.
         */
        override fun convert(helper: BaseViewHolder, item: BottomBtnBean) {
            val img = helper.getView(R.id.img) as ImageView
            val text = helper.getView(R.id.text) as TextView
            if (item.imgUrl!=null){
                if (item.imgUrl.isEmpty()){
                    img.setImageResource(item.img)
                }else
                    ImageLoader.loadAvatar(context, item.imgUrl, img)
            }else  ImageLoader.loadAvatar(context, item.imgUrl, img)
            text.text = item.name
        }
    }
}
