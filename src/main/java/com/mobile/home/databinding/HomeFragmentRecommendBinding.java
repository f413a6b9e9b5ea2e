/*
 * Gives typed access to a large recommend layout under a RelativeLayout root, twenty-four children
 * in all. They include a friend banner, family controls, rank areas and lists, a game list, tabs
 * with a pager, a refresh layout and an app bar. inflate loads the layout and delegates to bind,
 * which resolves each child in declaration order and constructs the object only once all
 * twenty-four are non-null. The constructor copies the references into public final fields, so
 * callers read them directly and each instance stays tied to the one view tree it was bound to.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.view.banner.BannerView;
import com.mobile.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 推荐Fragment的ViewBinding类
 * 对应布局文件：home_fragment_recommend.xml
 */
public final class HomeFragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;  // 根布局：相对布局

  /**
   * 好友轮播图
   */
  @NonNull
  public final BannerView homeBannerFriend;

  /**
   * 创建家族按钮
   */
  @NonNull
  public final ImageView homeBtnFamilyCreate;

  /**
   * 家族Logo
   */
  @NonNull
  public final RoundedImageView homeBtnFamilyLogo;

  /**
   * 家族Logo相对布局容器
   */
  @NonNull
  public final RelativeLayout homeBtnFamilyLogoRel;

  /**
   * 好友排行榜按钮
   */
  @NonNull
  public final ImageView homeBtnFriendRank;

  /**
   * 好友搜索按钮
   */
  @NonNull
  public final ImageView homeBtnFriendSearch;

  /**
   * 语言按钮
   */
  @NonNull
  public final ImageView homeBtnLanguage;

  /**
   * 家族区域协调布局
   */
  @NonNull
  public final CoordinatorLayout homeClFamily;

  /**
   * 刷新布局
   */
  @NonNull
  public final SmartRefreshLayout homeComRefreshLayout;

  /**
   * 家族框图片
   */
  @NonNull
  public final ImageView homeImgFamilyFrame;

  /**
   * Tab切换布局
   */
  @NonNull
  public final TabLayout homeTableLayout;

  /**
   * 主内容ViewPager
   */
  @NonNull
  public final ViewPager homeVpager;

  /**
   * 快速加入房间按钮
   */
  @NonNull
  public final TextView joinRoomQuick;

  /**
   * 家族排行榜区域容器
   */
  @NonNull
  public final RelativeLayout llRankFamily;

  /**
   * 富豪排行榜区域容器
   */
  @NonNull
  public final RelativeLayout llRankRich;

  /**
   * 家族排行榜列表
   */
  @NonNull
  public final RecyclerView rvFamilyRank;

  /**
   * 富豪排行榜列表
   */
  @NonNull
  public final RecyclerView rvRichRank;

  /**
   * 房间区域容器
   */
  @NonNull
  public final RelativeLayout rvRoom;

  /**
   * 游戏列表
   */
  @NonNull
  public final RecyclerView rvSudGame;

  /**
   * 标题区域容器
   */
  @NonNull
  public final RelativeLayout title;

  /**
   * 活动文本视图
   */
  @NonNull
  public final TextView tvActivity;

  /**
   * Bound from R.id.tvFN like the other fields. bind guarantees it is non-null once an instance
   * exists.
   */
  @NonNull
  public final TextView tvFN;

  /**
   * 富豪排行标题文本视图
   */
  @NonNull
  public final TextView tvRichT;

  /**
   * 用户信息应用栏布局
   */
  @NonNull
  public final AppBarLayout userInfoAppbarLayout;

  /**
   * Parameter order must match the argument list in bind. Five parameters are ImageView, five
   * RelativeLayout, four TextView and three RecyclerView, so swapping two of one type still
   * compiles but wires a field to the wrong view.
   */
  private HomeFragmentRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerView homeBannerFriend, @NonNull ImageView homeBtnFamilyCreate,
      @NonNull RoundedImageView homeBtnFamilyLogo, @NonNull RelativeLayout homeBtnFamilyLogoRel,
      @NonNull ImageView homeBtnFriendRank, @NonNull ImageView homeBtnFriendSearch,
      @NonNull ImageView homeBtnLanguage, @NonNull CoordinatorLayout homeClFamily,
      @NonNull SmartRefreshLayout homeComRefreshLayout, @NonNull ImageView homeImgFamilyFrame,
      @NonNull TabLayout homeTableLayout, @NonNull ViewPager homeVpager,
      @NonNull TextView joinRoomQuick, @NonNull RelativeLayout llRankFamily,
      @NonNull RelativeLayout llRankRich, @NonNull RecyclerView rvFamilyRank,
      @NonNull RecyclerView rvRichRank, @NonNull RelativeLayout rvRoom,
      @NonNull RecyclerView rvSudGame, @NonNull RelativeLayout title, @NonNull TextView tvActivity,
      @NonNull TextView tvFN, @NonNull TextView tvRichT,
      @NonNull AppBarLayout userInfoAppbarLayout) {
    this.rootView = rootView;
    this.homeBannerFriend = homeBannerFriend;
    this.homeBtnFamilyCreate = homeBtnFamilyCreate;
    this.homeBtnFamilyLogo = homeBtnFamilyLogo;
    this.homeBtnFamilyLogoRel = homeBtnFamilyLogoRel;
    this.homeBtnFriendRank = homeBtnFriendRank;
    this.homeBtnFriendSearch = homeBtnFriendSearch;
    this.homeBtnLanguage = homeBtnLanguage;
    this.homeClFamily = homeClFamily;
    this.homeComRefreshLayout = homeComRefreshLayout;
    this.homeImgFamilyFrame = homeImgFamilyFrame;
    this.homeTableLayout = homeTableLayout;
    this.homeVpager = homeVpager;
    this.joinRoomQuick = joinRoomQuick;
    this.llRankFamily = llRankFamily;
    this.llRankRich = llRankRich;
    this.rvFamilyRank = rvFamilyRank;
    this.rvRichRank = rvRichRank;
    this.rvRoom = rvRoom;
    this.rvSudGame = rvSudGame;
    this.title = title;
    this.tvActivity = tvActivity;
    this.tvFN = tvFN;
    this.tvRichT = tvRichT;
    this.userInfoAppbarLayout = userInfoAppbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The RelativeLayout return type narrows the interface's View, so callers can use
    // RelativeLayout methods on the root without a cast.
    return rootView;
  }

  /**
   * 从布局XML加载创建HomeFragmentRecommendBinding实例
   * @param inflater LayoutInflater对象
   * @return 返回构造好的HomeFragmentRecommendBinding对象
   */
  @NonNull
  public static HomeFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a parent
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * 从布局XML加载创建HomeFragmentRecommendBinding实例
   * @param inflater LayoutInflater对象
   * @param parent 父级视图（可选），用于构建LayoutParams
   * @param attachToParent 是否将构造好的视图添加到父级视图
   * @return 返回构造好的HomeFragmentRecommendBinding对象
   */
  @NonNull
  public static HomeFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, which bind casts to RelativeLayout. With true,
    // inflate would return parent instead, and that view is not the layout root that bind needs.
    View root = inflater.inflate(R.layout.home_fragment_recommend, parent, false);
    // Attaching is done here instead, which keeps the params created from parent, so a true flag
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将视图树与HomeFragmentRecommendBinding绑定
   * @param rootView 按照home_fragment_recommend.xml结构构建的视图根节点
   * @return 返回构造好的HomeFragmentRecommendBinding对象
   * @throws NullPointerException 如果某个视图绑定失败
   */
  @NonNull
  public static HomeFragmentRecommendBinding bind(@NonNull View rootView) {
    // 缺失视图的唯一标识符，按顺序检查各个视图
    int id;
    // Twenty-four lookups run in this order. Example: if homeVpager, the twelfth, is missing, the
    // first eleven succeed and the break leaves id at R.id.homeVpager. The twelve after it are
    // never looked up, and the exception names that id.
    missingId: {
      // 绑定好友轮播图
      id = R.id.homeBannerFriend;
      // findChildViewById returns a generic type, so the cast to BannerView happens at this
      // assignment. A view with this id but an unrelated class throws ClassCastException here
      // instead of taking the null path.
      BannerView homeBannerFriend = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerFriend == null) {
        break missingId;
      }

      // 绑定创建家族按钮
      id = R.id.homeBtnFamilyCreate;
      ImageView homeBtnFamilyCreate = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnFamilyCreate == null) {
        break missingId;
      }

      // 绑定家族Logo
      id = R.id.homeBtnFamilyLogo;
      // Declared as RoundedImageView, so the layout must use that class or a subclass for this id.
      RoundedImageView homeBtnFamilyLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnFamilyLogo == null) {
        break missingId;
      }

      // 绑定家族Logo相对布局容器
      id = R.id.homeBtnFamilyLogoRel;
      RelativeLayout homeBtnFamilyLogoRel = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnFamilyLogoRel == null) {
        break missingId;
      }

      // 绑定好友排行榜按钮
      id = R.id.home_btn_friend_rank;
      // Snake_case ids map to camelCase fields, for example home_btn_friend_rank to
      // homeBtnFriendRank. Changing an id in the layout means changing this R.id reference with
      // it, or the build fails.
      ImageView homeBtnFriendRank = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnFriendRank == null) {
        break missingId;
      }

      // 绑定好友搜索按钮
      id = R.id.home_btn_friend_search;
      ImageView homeBtnFriendSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnFriendSearch == null) {
        break missingId;
      }

      // 绑定语言按钮
      id = R.id.home_btn_language;
      ImageView homeBtnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnLanguage == null) {
        break missingId;
      }

      // 绑定家族区域协调布局
      id = R.id.homeClFamily;
      // Lookup reaches views at any depth below rootView, so this CoordinatorLayout is found by id
      // whether or not it is a direct child of the root.
      CoordinatorLayout homeClFamily = ViewBindings.findChildViewById(rootView, id);
      if (homeClFamily == null) {
        break missingId;
      }

      // 绑定刷新布局
      id = R.id.homeComRefreshLayout;
      // Only the reference to this SmartRefreshLayout is stored. No refresh handling is set up in
      // this class.
      SmartRefreshLayout homeComRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeComRefreshLayout == null) {
        break missingId;
      }

      // 绑定家族框图片
      id = R.id.homeImgFamilyFrame;
      ImageView homeImgFamilyFrame = ViewBindings.findChildViewById(rootView, id);
      if (homeImgFamilyFrame == null) {
        break missingId;
      }

      // 绑定Tab切换布局
      id = R.id.homeTableLayout;
      TabLayout homeTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTableLayout == null) {
        break missingId;
      }

      // 绑定主内容ViewPager
      id = R.id.homeVpager;
      // The pager and the TabLayout above are bound as separate fields. Nothing here links them,
      // so any pairing is left to the code that uses this binding.
      ViewPager homeVpager = ViewBindings.findChildViewById(rootView, id);
      if (homeVpager == null) {
        break missingId;
      }

      // 绑定快速加入房间按钮
      id = R.id.joinRoomQuick;
      TextView joinRoomQuick = ViewBindings.findChildViewById(rootView, id);
      if (joinRoomQuick == null) {
        break missingId;
      }

      // 绑定家族排行榜区域容器
      id = R.id.ll_rank_family;
      RelativeLayout llRankFamily = ViewBindings.findChildViewById(rootView, id);
      if (llRankFamily == null) {
        break missingId;
      }

      // 绑定富豪排行榜区域容器
      id = R.id.ll_rank_rich;
      RelativeLayout llRankRich = ViewBindings.findChildViewById(rootView, id);
      if (llRankRich == null) {
        break missingId;
      }

      // 绑定家族排行榜列表
      id = R.id.rvFamilyRank;
      // rvFamilyRank and rvRichRank share the RecyclerView type and each keeps its own id. The
      // order here fixes which of the two is reported when both are missing.
      RecyclerView rvFamilyRank = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyRank == null) {
        break missingId;
      }

      // 绑定富豪排行榜列表
      id = R.id.rvRichRank;
      RecyclerView rvRichRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRichRank == null) {
        break missingId;
      }

      // 绑定房间区域容器
      id = R.id.rv_room;
      RelativeLayout rvRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvRoom == null) {
        break missingId;
      }

      // 绑定游戏列表
      id = R.id.rvSudGame;
      RecyclerView rvSudGame = ViewBindings.findChildViewById(rootView, id);
      if (rvSudGame == null) {
        break missingId;
      }

      // 绑定标题区域容器
      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // 绑定活动文本视图
      id = R.id.tvActivity;
      // tvActivity, tvFN and tvRichT follow in that order and are all TextView. A missing
      // tvActivity means the later two are not checked.
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      // 绑定文本视图tvFN
      id = R.id.tvFN;
      TextView tvFN = ViewBindings.findChildViewById(rootView, id);
      if (tvFN == null) {
        break missingId;
      }

      // 绑定富豪排行标题文本视图
      id = R.id.tvRichT;
      TextView tvRichT = ViewBindings.findChildViewById(rootView, id);
      if (tvRichT == null) {
        break missingId;
      }

      // 绑定用户信息应用栏布局
      id = R.id.user_info_appbar_layout;
      // This is the last check. Reaching the return below means all twenty-four fields are
      // non-null, so no binding is built with some views missing.
      AppBarLayout userInfoAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAppbarLayout == null) {
        break missingId;
      }

      // 所有视图绑定成功，返回绑定好的实例
      return new HomeFragmentRecommendBinding((RelativeLayout) rootView, homeBannerFriend,
          homeBtnFamilyCreate, homeBtnFamilyLogo, homeBtnFamilyLogoRel, homeBtnFriendRank,
          homeBtnFriendSearch, homeBtnLanguage, homeClFamily, homeComRefreshLayout,
          homeImgFamilyFrame, homeTableLayout, homeVpager, joinRoomQuick, llRankFamily, llRankRich,
          rvFamilyRank, rvRichRank, rvRoom, rvSudGame, title, tvActivity, tvFN, tvRichT,
          userInfoAppbarLayout);
    }

    // 处理缺失视图的错误情况
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
