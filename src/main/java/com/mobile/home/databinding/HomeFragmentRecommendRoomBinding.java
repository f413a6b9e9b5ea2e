/*
 * Gives typed access to the recommend-room layout: a SmartRefreshLayout and a RecyclerView under a
 * LinearLayout root. inflate loads the layout and delegates to bind, which must find both children
 * before the private constructor stores them in public final fields.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 推荐房间Fragment的ViewBinding类
 * 对应布局文件：home_fragment_recommend_room.xml
 * 包含推荐房间列表展示和刷新功能
 */
public final class HomeFragmentRecommendRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;  // 根布局：线性布局

  /**
   * 房间内容刷新布局
   */
  @NonNull
  public final SmartRefreshLayout homeSrlRoom;

  /**
   * 房间列表视图
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Only bind creates instances, after both lookups returned non-null views.
   */
  private HomeFragmentRecommendRoomBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout homeSrlRoom, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.homeSrlRoom = homeSrlRoom;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 从布局XML加载创建HomeFragmentRecommendRoomBinding实例
   * @param inflater LayoutInflater对象
   * @return 返回构造好的HomeFragmentRecommendRoomBinding对象
   */
  @NonNull
  public static HomeFragmentRecommendRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * 从布局XML加载创建HomeFragmentRecommendRoomBinding实例
   * @param inflater LayoutInflater对象
   * @param parent 父级视图（可选），用于构建LayoutParams
   * @param attachToParent 是否将构造好的视图添加到父级视图
   * @return 返回构造好的HomeFragmentRecommendRoomBinding对象
   */
  @NonNull
  public static HomeFragmentRecommendRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind casts to LinearLayout.
    // Attaching happens next through addView, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_recommend_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将视图树与HomeFragmentRecommendRoomBinding绑定
   * @param rootView 按照home_fragment_recommend_room.xml结构构建的视图根节点
   * @return 返回构造好的HomeFragmentRecommendRoomBinding对象
   * @throws NullPointerException 如果某个视图绑定失败
   */
  @NonNull
  public static HomeFragmentRecommendRoomBinding bind(@NonNull View rootView) {
    // 缺失视图的唯一标识符，按顺序检查各个视图
    int id;
    // The refresh layout is checked first. If it is missing, rvList is never looked up and the
    // exception names homeSrlRoom's resource.
    missingId: {
      // 绑定房间内容刷新布局
      id = R.id.homeSrlRoom;
      SmartRefreshLayout homeSrlRoom = ViewBindings.findChildViewById(rootView, id);
      if (homeSrlRoom == null) {
        break missingId;
      }

      // 绑定房间列表视图
      id = R.id.rvList;
      // Found anywhere below rootView, so rvList may sit inside the refresh layout or elsewhere,
      // and the code does not depend on its position.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // 所有视图绑定成功，返回绑定好的实例
      return new HomeFragmentRecommendRoomBinding((LinearLayout) rootView, homeSrlRoom, rvList);
    }

    // 处理缺失视图的错误情况
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
