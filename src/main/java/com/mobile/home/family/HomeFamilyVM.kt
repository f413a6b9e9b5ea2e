/*
 * Backs the family, party-room, role and statistics screens with one view model. Each public
 * method fills an AppHttpParam from its arguments and hands a request lambda plus a target
 * LiveData to mRepository.launch; a few calls instead pass their LiveData to services fetched from
 * SC. Screens observe the public MutableLiveData fields rather than reading return values. Several
 * fields are shared by more than one request, so an observer of one field may be seeing the result
 * of any of them. The only plain state besides the LiveData is tab and tabParty: the setters and
 * queryFamilyList and queryPartyList all write them, and the last of those calls wins.
 */
package com.mobile.home.family

import androidx.lifecycle.MutableLiveData

import com.base.core.service.SC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.app.IAppSvr
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.chat.BottomBtnBean
import com.mobile.service.api.home.FamilyData
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.home.FamilyItem
import com.mobile.service.api.home.FriendData
import com.mobile.service.api.home.HandleNum
import com.mobile.service.api.home.HomeTopRank
import com.mobile.service.api.home.PendingItem
import com.mobile.service.api.home.RoleGroup
import com.mobile.service.api.home.RoleItem
import com.mobile.service.api.home.RoomHomeItem
import com.mobile.service.api.home.RoomItem
import com.mobile.service.api.home.User
import com.mobile.service.api.room.AnchorVo
import com.mobile.service.api.room.AuditStatus
import com.mobile.service.api.room.ConsumeData
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.InviteRecordDetail
import com.mobile.service.api.room.OpenList
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.room.RecordDetail
import com.mobile.service.api.room.RoomConfig
import com.mobile.service.api.room.RoomGit
import com.mobile.service.api.room.StatFamily
import com.mobile.service.api.room.StatFamilyItem
import com.mobile.service.api.user.FamilyDetailBean
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.RoleSelect

import java.io.File
import java.util.ArrayList

/**
 * Extends DefaultViewModel over a BaseRepository, whose mRepository instance runs most requests;
 * no method returns a network result to its caller.
 */
class HomeFamilyVM: DefaultViewModel<BaseRepository>() {

    /**
     * Index of the selected family-list tab. queryFamilyList maps the type strings active, newest,
     * week and month to 0 through 3 here, and setTab writes it directly with no range check.
     */
    private var tab = 0
    /**
     * Selected party tab. queryPartyList stores its type argument here unchanged, so it holds
     * whatever tag value was last requested.
     */
    private var tabParty = 0

    /**
     * Receives queryFamilyList results.
     */
    val mFamilyListState = MutableLiveData<List<FamilyData>>()// 房间列表
    /**
     * Receives queryPartyList results, the tag-filtered list, not the recommended list.
     */
    val mChamberListState = MutableLiveData<List<RoomHomeItem>>()// 家族列表
    /**
     * Receives queryRecommendList results.
     */
    val mChamberListHotState = MutableLiveData<List<RoomHomeItem>>()// 家族列表
    /**
     * Receives queryFamilyListNew results.
     */
    val mFamilyListStateNew = MutableLiveData<List<FamilyItem>>()// 房间列表
    /**
     * Receives the FamilyInfo returned by createPartyFamily.
     */
    val mChamberCreateState = MutableLiveData<FamilyInfo>()// 创建家族

    val mFamilyInfoState = MutableLiveData<FamilyInfo>()// 家族信息
    /**
     * Filled by queryFamilyInfo, which always queries with familyType Party.
     */
    val mPartyInfoState = MutableLiveData<FamilyInfo>()// 包厢信息
    /**
     * Filled by queryMyFamily for the current user's uid.
     */
    val mMyRoomInfo = MutableLiveData<FamilyInfo>()// 我是管理员的房间列表
    /**
     * Shared by updateFamilyName, updateFamilyLogo, updateFamilyDesc and updateFamilyInfo, so one
     * Boolean stands for whichever of them answered.
     */
    val mFamilyInfoUpdateState = MutableLiveData<Boolean>()// 家族信息

    /**
     * Passed straight to IAppSvr.uploadFile by uploadFile rather than through mRepository.
     */
    val mFamilyAvatarState = MutableLiveData<ResponseState<String>>()// 上传家族头像
    val mAddPhotoState = MutableLiveData<Boolean>()
    val mDeletePhotoState = MutableLiveData<Boolean>()

    val mFamilyDisbandState = MutableLiveData<String>()// 解散家族
    val mPartyAdminAppointState = MutableLiveData<Boolean>()// 设置包厢管理员
    val mSetRoomConfigState = MutableLiveData<Boolean>()// 设置房间配置
    val mGetFamilyDetailState = MutableLiveData<FamilyDetailBean>()// 获取家族详情
    val mGetMyFamilyDetailState = MutableLiveData<FamilyDetailBean>()// 获取我的家族详情
    /**
     * Also the target of leaveFamily, so join and leave results both arrive here as a String.
     */
    val mFamilyJoinState = MutableLiveData<String>()// 加入家族
    val mRateCallBack = MutableLiveData<Boolean>()// 设置流水%费率
    val mListUser = MutableLiveData<List<PlayerInfo>>()// 用户列表
    val mListRoom = MutableLiveData<List<RoomItem>>()// 房间列表
    val mHandleNum = MutableLiveData<HandleNum>()// 未处理任务数量
    /**
     * Shared by getSignList and getAuditList; a screen that calls both cannot tell the lists apart
     * by this field alone.
     */
    val mPendingList = MutableLiveData<List<PendingItem>>()// 未处理任务列表
    /**
     * Filled by signAudit and auditSubmit through the task controller, not mRepository.
     */
    val feedback = MutableLiveData<PendingItem>() // 审核和家族报备
    val roleGroupList = MutableLiveData<List<RoleGroup>>()// 包厢成员详情
    /**
     * Also receives deleteRole results, besides appointRole.
     */
    val roleAppoint = MutableLiveData<Boolean>()// 设置包厢成员身份
    val mRoleList = MutableLiveData<List<RoleItem>>()// 角色列表
    /**
     * Target of both addRole and updateRole; the property shares its name with the addRole method.
     */
    val addRole = MutableLiveData<Boolean>()// 新增角色
    val mMyRola = MutableLiveData<RoleItem>()// 我的权限
    val mDetachUser = MutableLiveData<Boolean>()// 踢人
    /**
     * Also receives appointRoomRole results.
     */
    val mSignStatus = MutableLiveData<Boolean>() // 家族报备状态
    val mAuditStatus = MutableLiveData<AuditStatus>()// 审核状态
    val mPlayerInfo = MutableLiveData<List<PlayerInfo>>()// 人数报备
    val mRoomGit = MutableLiveData<List<RoomGit>>()// 历史房间
    val mOpeningRecordDetail = MutableLiveData<List<OpenList>>()
    /**
     * getTransaction and getInviteRecord send results here when week is 1; every other week value
     * goes to mTransaction0 below.
     */
    val mTransaction = MutableLiveData<ConsumeData>()// 累计流水
    val mTransaction0 = MutableLiveData<ConsumeData>()// 累计流水
    val mInviteRecordDetail = MutableLiveData<List<InviteRecordDetail>>()// 我的业绩
    val mRecordDetail = MutableLiveData<List<RecordDetail>>()// 我的业绩
    val mAnchorInfo = MutableLiveData<User>()// 主播信息
    val mStatFamily = MutableLiveData<StatFamily>()// 家族统计
    /**
     * Shared by getStatAnchorList and getStatRoomList.
     */
    val mStatFamilyList = MutableLiveData<List<StatFamilyItem>>()// 主播统计
    val mAnchorList = MutableLiveData<List<AnchorVo>>()// 主播流水
    val mSudList = MutableLiveData<List<BottomBtnBean>>()// 获取首页按钮列表
    val mConsumeState = MutableLiveData<HomeTopRank>()// 获取家族首页综合排行榜
    val mQuickRoomId = MutableLiveData<Long>() // 快速进入的房间id
    val mWinAnchorList = MutableLiveData<List<FriendData>>()// 贡献值的主播列表
    val mBlacklist = MutableLiveData<Boolean>()// 设为黑名单

    fun setTab(tab: Int) {
        this.tab = tab
    }

    fun getTab(): Int {
        return tab
    }

    fun setTabParty(tabParty: Int) {
        this.tabParty = tabParty
    }

    fun getTabParty(): Int {
        return tabParty
    }

    /**
     * Reads the room config from the current IRoomSvr session on each call; nothing is cached in
     * this view model.
     */
    fun getRoomConfig(): RoomConfig {
        return SC.get(IRoomSvr::class.java).getSession().getRoomConfig()
    }

    /**
     * Reads uid from the current user session each time; queryMyFamily does the same lookup
     * inline.
     */
    fun getUid(): Long {
        return SC.get(IUserSvr::class.java).getUserSession().getUserInfo().uid
    }

    /**
     * 查询家族列表
     */
    fun queryFamilyList(type: String, pageNum: Int, pageSize: Int) {
        // An unknown type leaves tab as it was but is still sent as listType. For example, "week"
        // sets tab to 2 and sends listType=week.
        when(type) {
            "active" -> {
                tab = 0
            }
            "newest" -> {
                tab = 1
            }
            "week" -> {
                tab = 2
            }
            "month" -> {
                tab = 3
            }
        }
        val param = AppHttpParam.getParam()
        param.put("listType", type)
        param.put("pageNum", pageNum.toString())
        param.put("pageSize", pageSize.toString())
        // pageNum and pageSize pass through as decimal strings with no bounds check.
        mRepository.launch({ queryFamilyList(param) }, mFamilyListState)
    }

    /**
     * 查询家族推荐房间列表
     */
    fun queryRecommendList() {
        val param = AppHttpParam.getParam()
        // The extra 10011 is passed to launch as given. Results go to mChamberListHotState, not
        // mChamberListState.
        mRepository.launch({ queryRecommendList(param) }, mChamberListHotState, 10011)
    }

    /**
     * 家族概况
     */
    fun queryFamilyListNew(pageNum: Int) {
        val param = AppHttpParam.getParam()
        param.put("pageNum", pageNum.toString())
        // Page size is fixed at 40 here, unlike queryFamilyList, which takes it from the caller.
        param.put("pageSize", "40")
        mRepository.launch({ queryFamilyListNew(param) }, mFamilyListStateNew)
    }

    /**
     * 查询房间列表
     */
    fun queryPartyList(type: Int, pageNum: Int) {
        // tabParty is updated before the request is launched, so it changes whatever the request's
        // outcome.
        tabParty = type
        val param = AppHttpParam.getParam()
        param.put("tag", type.toString())
        param.put("pageNum", pageNum.toString())
        param.put("pageSize", "40")
        mRepository.launch({ queryPartyList(param) }, mChamberListState)
    }

    /**
     * 查询在线人数
     */
    fun queryOnlineUser(pageNum: Int, roomId: String) {
        val param = AppHttpParam.getParam()
        param.put("pageNum", pageNum.toString())
        param.put("roomId", roomId)
        mRepository.launch({ queryOnlineUser(param) }, mPlayerInfo)
    }

    /**
     * 创建包厢
     */
    fun createPartyFamily(familyLogo: String, familyName: String, roomTag: Int, familyDesc: String) {
        // Fields are renamed for the request: familyName is sent as roomName and familyLogo as
        // logo.
        val param = AppHttpParam.getParam()
        param.put("roomName", familyName)
        param.put("logo", familyLogo)
        param.put("roomTag", roomTag.toString())
        // An empty description leaves out the notice key entirely instead of sending an empty
        // string.
        if (familyDesc.isNotEmpty()) {
            param.put("notice", familyDesc)
        }
        mRepository.launch({ createPartyFamily(param) }, mChamberCreateState)
    }

    /**
     * update family Name
     */
    fun updateFamilyName(familyName: String, type: Int = 0) {
        val param = AppHttpParam.getParam()
        param.put("familyName", familyName)
        // type 1 sends familyType Party; 0 and every other value send Family. updateFamilyLogo and
        // updateFamilyDesc use the same rule.
        if (type == 1) {
            param.put("familyType", "Party")
        } else {
            param.put("familyType", "Family")
        }
        mRepository.launch({ updateFamilyName(param) }, mFamilyInfoUpdateState)
    }

    /**
     * 更新家族logo
     */
    fun updateFamilyLogo(familyLogo: String, type: Int = 0) {
        val param = AppHttpParam.getParam()
        param.put("familyLogo", familyLogo)
        if (type == 1) {
            param.put("familyType", "Party")
        } else {
            param.put("familyType", "Family")
        }
        mRepository.launch({ updateFamilyLogo(param) }, mFamilyInfoUpdateState)
    }

    /**
     * update family desc
     */
    fun updateFamilyDesc(familyDesc: String, type: Int = 0) {
        val param = AppHttpParam.getParam()
        param.put("familyDesc", familyDesc)
        if (type == 1) {
            param.put("familyType", "Party")
        } else {
            param.put("familyType", "Family")
        }
        mRepository.launch({ updateFamilyDesc(param) }, mFamilyInfoUpdateState)
    }

    /**
     * 修改房间logo、公告、名称
     */
    fun updateFamilyInfo(
        roomLogo: String, notice: String, roomId: Long, roomName: String
    ) {
        // All four values are sent as given, with no empty check, so an empty notice is sent as an
        // empty string, unlike createPartyFamily.
        val param = AppHttpParam.getParam()
        param.put("logo", roomLogo)
        param.put("notice", notice)
        param.put("roomId", roomId.toString())
        param.put("roomName", roomName)
        mRepository.launch({ updateFamilyInfo(param) }, mFamilyInfoUpdateState)
    }

    /**
     * 上传家族头像
     */
    fun uploadFile(file: File) {
        // Hands mFamilyAvatarState to IAppSvr.uploadFile, so the upload result is reported through
        // that service rather than through mRepository.
        SC.get(IAppSvr::class.java).uploadFile(file, mFamilyAvatarState)
    }

    /**
     * 查询包厢信息
     */
    fun queryFamilyInfo(familyId: Long) {
        // familyId is sent under the roomId key, paired with familyType Party.
        val param = AppHttpParam.getParam()
        param.put("roomId", familyId.toString())
        param.put("familyType", "Party")
        mRepository.launch({ queryFamilyInfo(param) }, mPartyInfoState)
    }

    /**
     * 查询我的包厢
     */
    fun queryMyFamily() {
        val param = AppHttpParam.getParam()
        // queryUid is the logged-in user's uid, read the same way as getUid.
        param.put("queryUid", SC.get(IUserSvr::class.java).getUserSession().getUserInfo().uid.toString())
        param.put("familyType", "Party")
        mRepository.launch({ queryMyFamily(param) }, mMyRoomInfo)
    }

    // 加照片
    fun addPhoto(data: String) {
        // data is sent unchanged as photoStr; no encoding happens in this method.
        val param = AppHttpParam.getParam()
        param.put("photoStr",data)
        mRepository.launch({ addPhoto(param) },mAddPhotoState)
    }


    // 删照片
    fun deletePhoto(pid: String) {
        val param = AppHttpParam.getParam()
        param.put("pid",pid)
        mRepository.launch({ deletePhoto(param) },mDeletePhotoState)
    }

    /**
     * 解散家族
     */
    fun disbandFamily(
        familyId: Long
    ) {
        val param = AppHttpParam.getParam()
        param.put("familyId", familyId.toString())
        mRepository.launch({ disbandFamily(param) }, mFamilyDisbandState)
    }

    /**
     * 包厢添加管理员
     * @param appointUid 任命用户id
     * @param role 角色(0:普通用户,1:包厢管理员，2:主播管理员)
     */
    fun partyAdminAppoint(appointUid: Long, role: Int) {
        val param = AppHttpParam.getParam()
        param.put("appointUid", appointUid.toString())
        param.put("role", role.toString())
        mRepository.launch({ partyAdminAppoint(param) }, mPartyAdminAppointState)
    }

    /**
     * 设置房间状态
     * @param flag 状态(0:普通，1:外语、2:安静、3:禁麦、4:特色、5:温馨、6:禁座)
     * @param roomConfigType 房间配置类型(Notice:公告，Join:谁能进房)
     * @param roomId 房间id
     */
    fun setRoomConfig(flag: Int, roomConfigType: String, roomId: Long) {
        // There is no range check on flag; any Int is sent as its decimal string.
        val param = AppHttpParam.getParam()
        param.put("roomId", roomId.toString())
        param.put("flag", flag.toString())
        param.put("roomConfigType", roomConfigType)
        mRepository.launch({ setRoomConfig(param) }, mSetRoomConfigState)
    }


    /**
     * Takes familyId already as a String, unlike joinFamily and disbandFamily, which take a Long.
     */
    fun getDetailFamily(familyId: String) {
        val param = AppHttpParam.getParam()
        param.put("familyId", familyId)
        mRepository.launch({ getDetailFamily(param) }, mGetFamilyDetailState)
    }

    fun getMineFamily() {
        // Goes through the user service's task controller with mGetMyFamilyDetailState, not
        // through mRepository.
        SC.get(IUserSvr::class.java).getUserMgr().getTaskCtrl().getMineFamily(mGetMyFamilyDetailState)
    }

    fun joinFamily(familyId: Long) {
        val param = AppHttpParam.getParam()
        param.put("familyId", familyId.toString())
        mRepository.launch({ joinFamily(param) }, mFamilyJoinState)
    }

    fun leaveFamily(force: Boolean) {
        val param = AppHttpParam.getParam()
        // force is sent as the text true or false via Boolean.toString.
        param.put("force", force.toString())
        mRepository.launch({ leaveFamily(param) }, mFamilyJoinState)
    }

    /**
     * 保底设置
     * @param rate 保底比例 数字类型
     * @param targetUid 用户uid，isRoom 为 true 时为房间id
     * @param isRoom 是否为房间
     */
    fun updateRate(rate: Double, targetUid: String, isRoom: Boolean) {
        val param = AppHttpParam.getParam()
        // isRoom picks both the key and the request: true sends targetUid as "roomId" to
        // updateRoomRate, false sends it as "targetUid" to updateRate. Both results
        // land in mRateCallBack, so an observer cannot tell which one answered.
        if(isRoom) {
            // rate arrives as a percentage and is divided by 100 before sending; for example, 15.0
            // becomes "0.15". Both branches apply the same conversion.
            param.put("rate", (rate / 100).toString())
            param.put("roomId", targetUid)
            mRepository.launch({ updateRoomRate(param) }, mRateCallBack)
        } else {
            param.put("rate", (rate / 100).toString())
            param.put("targetUid", targetUid)
            mRepository.launch({ updateRate(param) }, mRateCallBack)
        }
    }

    /**
     * 获取包厢用户列表
     * @param pageNum 分页页码
     * @param searchText 搜索内容
     * @param familyId 家族ID
     */
    fun getMyFamilyUserList(pageNum: Int, searchText: String, familyId: String) {
        // An empty searchText or familyId leaves that key out, so the request can carry only the
        // paging keys.
        val param = AppHttpParam.getParam()
        param.put("pageNum", pageNum.toString())
        param.put("pageSize", "40")
        if (searchText.isNotEmpty()) {
            param.put("searchText", searchText)
        }
        if (familyId.isNotEmpty()) {
            param.put("familyId", familyId)
        }
        mRepository.launch({ getMyFamilyUserList(param) }, mListUser)
    }

    /**
     * 获取包厢房间列表
     * @param familyId 家族ID
     * @param pageNum 分页页码
     */
    fun getRoomList(familyId: String, pageNum: Int) {
        val param = AppHttpParam.getParam()
        param.put("familyId", familyId)
        param.put("pageNum", pageNum.toString())
        // The room list uses a page size of 100, larger than the 40 used by the other paged calls.
        param.put("pageSize", "100")
        mRepository.launch({ getRoomList(param) }, mListRoom)
    }

    // 未处理的任务数量
    fun getHandleNum() {
        // Handled by the task controller, which is given mHandleNum to fill.
        SC.get(IUserSvr::class.java).getUserMgr().getTaskCtrl().getHandleNum(mHandleNum)
    }

    // 家族待处理
    fun getSignList(pageNum: Int) {
        // getSignList and getAuditList build identical params and differ only in the request they
        // launch; both target mPendingList.
        val param = AppHttpParam.getParam()
        param.put("pageNum", pageNum.toString())
        param.put("pageSize", "40")
        mRepository.launch({ getSignList(param) }, mPendingList)
    }

    // 家族审核
    fun getAuditList(pageNum: Int) {
        val param = AppHttpParam.getParam()
        param.put("pageNum", pageNum.toString())
        param.put("pageSize", "40")
        mRepository.launch({ getAuditList(param) }, mPendingList)
    }


    // 审核和报备
    fun signAudit(status: Int, id: Int) {
        val param = AppHttpParam.getParam()
        param.put("status", status.toString())
        param.put("id", id.toString())
        // signAudit and auditSubmit build the same status and id params and differ only in the
        // task-controller method; both pass feedback.
        SC.get(IUserSvr::class.java).getUserMgr().getTaskCtrl().signAudit(param, feedback)
    }

    // 审核和报备
    fun auditSubmit(status: Int, id: Int) {
        val param = AppHttpParam.getParam()
        param.put("status", status.toString())
        param.put("id", id.toString())
        SC.get(IUserSvr::class.java).getUserMgr().getTaskCtrl().auditSubmit(param, feedback)
    }

    // 包厢成员详情
    fun getRoleGroup() {
        val param = AppHttpParam.getParam()
        // Sends only the base param from AppHttpParam.getParam(), with no added keys.
        mRepository.launch({ getRoleGroup(param) }, roleGroupList)
    }

    // 设置包厢成员身份
    fun appointRole(roleId: Int, targetUid: String) {
        val param = AppHttpParam.getParam()
        param.put("roleId", roleId.toString())
        param.put("targetUid", targetUid)
        // Routed through the task controller with roleAppoint, the same LiveData that deleteRole
        // uses.
        SC.get(IUserSvr::class.java).getUserMgr().getTaskCtrl().appointRole(param, roleAppoint)
    }

    // 获取角色列表
    fun getRoleList() {
        val param = AppHttpParam.getParam()
        mRepository.launch({ getRoleList(param) }, mRoleList)
    }

    /**
     * 新增角色
     * @param roleName 角色名称
     * @param familyId 家族id
     * @param list 权限列表
     */
    fun addRole(roleName: String, familyId: String, list: ArrayList<RoleSelect>, roleId: String) {
        // list must hold at least six RoleSelect entries, read by position: 0 sign, 1 audit, 2
        // appoint, 3 manage, 4 report, 5 room. A shorter list throws IndexOutOfBoundsException
        // before any request is made, and entries past index 5 are ignored.
        val param = AppHttpParam.getParam()
        param.put("roleName", roleName)
        param.put("familyId", familyId)
        param.put("sign", list[0].isSelect.toString())
        param.put("audit", list[1].isSelect.toString())
        param.put("appoint", list[2].isSelect.toString())
        param.put("manage", list[3].isSelect.toString())
        param.put("report", list[4].isSelect.toString())
        param.put("room", list[5].isSelect.toString())
        // An empty roleId leaves the key out; a non-empty one is sent as given.
        if (roleId.isNotEmpty())
            param.put("roleId", roleId)

        // The second argument is the addRole LiveData property, not this method.
        mRepository.launch({ addRole(param) }, addRole)
    }

    // 修改角色
    fun updateRole(roleName: String, familyId: String, list: ArrayList<RoleSelect>, roleId: String) {
        // Builds the same params as addRole, with the same six-entry positional rule on list, and
        // reports to the same addRole LiveData.
        val param = AppHttpParam.getParam()
        param.put("roleName", roleName)
        param.put("familyId", familyId)
        param.put("sign", list[0].isSelect.toString())
        param.put("audit", list[1].isSelect.toString())
        param.put("appoint", list[2].isSelect.toString())
        param.put("manage", list[3].isSelect.toString())
        param.put("report", list[4].isSelect.toString())
        param.put("room", list[5].isSelect.toString())
        if (roleId.isNotEmpty())
            param.put("roleId", roleId)

        mRepository.launch({ updateRole(param) }, addRole)
    }

    // 删除角色
    fun deleteRole( roleId: Int) {
        val param = AppHttpParam.getParam()
        param.put("roleId", roleId.toString())
        // The result goes to roleAppoint, shared with appointRole.
        mRepository.launch({ deleteRole(param) }, roleAppoint)
    }


    // 获取角色权限
    fun getMineRole() {
        val param = AppHttpParam.getParam()
        mRepository.launch({ getMineRole(param) }, mMyRola)
    }

    // 踢人
    fun detachUser(targetUid: String) {
        val param = AppHttpParam.getParam()
        param.put("targetUid", targetUid)
        mRepository.launch({ detachUser(param) }, mDetachUser)
    }

    // 报备状态
    fun getSignStatus(familyId: String) {
        val param = AppHttpParam.getParam()
        param.put("familyId", familyId)
        mRepository.launch({ getSignStatus(param) }, mSignStatus)
    }

    // 审核状态
    fun getAuditStatus(familyId: String) {
        val param = AppHttpParam.getParam()
        param.put("familyId", familyId)
        mRepository.launch({ getAuditStatus(param) }, mAuditStatus)
    }


    /**
     * 将用户设置成房管
     * @param role 角色(0:普通用户,1:房管)
     * @param roomId 房间id
     * @param targetUid 被设置用户uid
     */
    fun appointRoomRole(role: Int, roomId: String, targetUid: String) {
        val param = AppHttpParam.getParam()
        param.put("role", role.toString())
        param.put("roomId", roomId)
        param.put("targetUid", targetUid)
        // Reports to mSignStatus, the same Boolean that getSignStatus fills.
        mRepository.launch({ appointRoomRole(param) }, mSignStatus)
    }

    /**
     * 历史房间
     */
    fun getHistoryRoom(pageNum: Int, roomId: String, day: String) {
        // day is passed as given; its format is not checked here.
        val param = AppHttpParam.getParam()
        param.put("pageNum", pageNum.toString())
        param.put("pageSize", "40")
        param.put("roomId", roomId)
        param.put("day", day)
        mRepository.launch({ getHistoryRoom(param) }, mRoomGit)
    }

    // 开麦记录
    fun getOpeningRecordDetail(pageNum: Int,roomId: String,mDay: String, mType: Int) {
        val param = AppHttpParam.getParam()
        param.put("pageNum", pageNum.toString())
        param.put("pageSize", "40")
        param.put("roomId", roomId)
        param.put("day", mDay)
        // mType 1 selects getOpeningRecordDetail; every other value, including 0, falls to
        // getActiveRecordDetail. Both post to mOpeningRecordDetail.
        if (mType == 1)
            mRepository.launch({ getOpeningRecordDetail(param) },mOpeningRecordDetail)
        else {
            mRepository.launch({ getActiveRecordDetail(param) },mOpeningRecordDetail)
        }
    }

    // 查询包厢总流水

    fun getTransaction(roomId: String, mWeek: Int) {
        val param = AppHttpParam.getParam()
        param.put("roomId", roomId)
        param.put("week", mWeek.toString())
        // mWeek 1 targets mTransaction and any other value targets mTransaction0, so two week
        // views can be observed side by side. For example, week 0 fills mTransaction0.
        mRepository.launch({ getTransaction(param) }, if (mWeek == 1) { mTransaction } else { mTransaction0 })
    }

    // 邀约记录流水
    fun getInviteRecord(mWeek: Int) {
        val param = AppHttpParam.getParam()
        param.put("week", mWeek.toString())
        // There is no roomId here. The same week rule as getTransaction applies, and the two
        // methods share both targets.
        mRepository.launch({ getInviteRecord(param) }, if (mWeek == 1) { mTransaction } else { mTransaction0 })
    }

    // 我的业绩
    fun getInviteRecordDetail(pageNum: Int,mDay: String) {
        val param = AppHttpParam.getParam()
        param.put("pageNum", pageNum.toString())
        param.put("pageSize", "40")
        param.put("day", mDay)
        mRepository.launch({ getInviteRecordDetail(param) }, mInviteRecordDetail)
    }

    // 主播详情
    fun getConsumeRecordDetail(pageNum: Int, mDay: String) {
        val param = AppHttpParam.getParam()
        param.put("pageNum", pageNum.toString())
        param.put("pageSize", "40")
        param.put("day", mDay)
        // Uses the same paging and day params as getInviteRecordDetail, but targets mRecordDetail.
        mRepository.launch({ getConsumeRecordDetail(param) }, mRecordDetail)
    }

    // 主播信息
    fun getAnchorInfo() {
        val param = AppHttpParam.getParam()
        mRepository.launch({ getAnchorInfo(param) }, mAnchorInfo)
    }

    // 家族统计
    fun getStatFamily(startTime: String, endTime: String, familyId: String, roomId: Long) {
        val param = AppHttpParam.getParam()
        param.put("startDate", startTime)
        param.put("endDate", endTime)
        param.put("familyId", familyId)
        // A roomId of 0 or below leaves the key out, leaving only familyId and the date range.
        // getStatAnchorList and getStatRoomList use the same rule.
        if (roomId > 0)
            param.put("roomId", roomId.toString())
        mRepository.launch({ getStatFamily(param) }, mStatFamily)
    }

    // 主播日历流水
    fun getStatAnchorList(familyId: String, startTime: String, endTime: String, roomId: Long) {
        val param = AppHttpParam.getParam()
        param.put("startDate", startTime)
        param.put("endDate", endTime)
        param.put("familyId", familyId)
        if (roomId > 0)
            param.put("roomId", roomId.toString())
        // The anchor and room calendar lists both target mStatFamilyList.
        mRepository.launch({ getStatAnchorList(param) }, mStatFamilyList)
    }

    // 房间日历流水
    fun getStatRoomList(familyId: String, startTime: String, endTime: String, roomId: Long) {
        val param = AppHttpParam.getParam()
        param.put("startDate", startTime)
        param.put("endDate", endTime)
        param.put("familyId", familyId)
        if (roomId > 0)
            param.put("roomId", roomId.toString())
        mRepository.launch({ getStatRoomList(param) }, mStatFamilyList)
    }

    // 主播流水
    fun getAnchorList(startTime: String, endTime: String, roomId: Long, pageNum: Int) {
        val param = AppHttpParam.getParam()
        param.put("startDate", startTime)
        param.put("endDate", endTime)
        // Unlike the stat methods, roomId is sent even when it is 0 or negative.
        param.put("roomId", roomId.toString())
        param.put("pageNum", pageNum.toString())
        param.put("pageSize", "40")
        mRepository.launch({ getAnchorList(param) }, mAnchorList)
    }

    // 贡献值的主播列表
    fun getWinAnchorList() {
        val param = AppHttpParam.getParam()
        mRepository.launch({ getWinAnchorList(param) }, mWinAnchorList)
    }

    // 获取底部菜单列表
    fun getSudInfoList() {
        // The bottom button list comes from the room service manager, which is given mSudList
        // directly.
        SC.get(IRoomSvr::class.java).getMgr().getSudInfoList(mSudList)
    }

    // 获取家族首页综合排行榜
    fun getListUserFamilyRank() {
        val param = AppHttpParam.getParam()
        mRepository.launch({ getListUserFamilyRank(param) }, mConsumeState)
    }

    // 快速加入房间
    fun getFastAccessRoomId() {
        val param = AppHttpParam.getParam()
        mRepository.launch({ getFastAccessRoomId(param) }, mQuickRoomId)
    }

    fun setBlacklist(uid: Long) {
        val param = AppHttpParam.getParam()
        // The uid is sent under the key toUid.
        param.put("toUid", uid.toString())
        mRepository.launch({ setBlacklist(param) }, mBlacklist)
    }
}
