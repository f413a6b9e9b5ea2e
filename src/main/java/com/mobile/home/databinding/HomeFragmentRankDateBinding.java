/*
 * Gives typed access to the rank-date layout: a rank list, a my-rank container and three further
 * views. inflate loads the layout and delegates to bind, which resolves all five children in
 * declaration order. The object is constructed only when none of them is null. A caller keeps the
 * instance and reads its public final fields instead of repeating findViewById.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

/**
 * 排行榜日期Fragment的ViewBinding类
 * 对应布局文件：home_fragment_rank_date.xml
 * 包含排行榜列表和个人排名信息显示区域
 */
public final class HomeFragmentRankDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;  // 根布局：线性布局

  /**
   * RecyclerView
   * 显示排行榜列表
   */
  @NonNull
  public final RecyclerView homeRvRank;

  /**
   * 个人排名区域容器
   * 显示当前用户自己的排名信息
   */
  @NonNull
  public final RelativeLayout ivMyRank;

  /**
   * 个人排名内容线性布局
   */
  @NonNull
  public final LinearLayout llMyRank;

  /**
   * 个人房间文本视图
   */
  @NonNull
  public final TextView tvMyRoom;

  /**
   * 获胜信息文本视图
   */
  @NonNull
  public final TextView tvWin;

  /**
   * Reached only from bind. The argument order there must match this parameter order, and with two
   * TextView parameters a swap would still compile.
   */
  private HomeFragmentRankDateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homeRvRank, @NonNull RelativeLayout ivMyRank,
      @NonNull LinearLayout llMyRank, @NonNull TextView tvMyRoom, @NonNull TextView tvWin) {
    this.rootView = rootView;
    this.homeRvRank = homeRvRank;
    this.ivMyRank = ivMyRank;
    this.llMyRank = llMyRank;
    this.tvMyRoom = tvMyRoom;
    this.tvWin = tvWin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 从布局XML加载创建HomeFragmentRankDateBinding实例
   * @param inflater LayoutInflater对象
   * @return 返回构造好的HomeFragmentRankDateBinding对象
   */
  @NonNull
  public static HomeFragmentRankDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no parent-derived layout params are created for the root. Its
    // layout_width and layout_height attributes are therefore not applied until it is added to
    // some parent.
    return inflate(inflater, null, false);
  }

  /**
   * 从布局XML加载创建HomeFragmentRankDateBinding实例
   * @param inflater LayoutInflater对象
   * @param parent 父级视图（可选），用于构建LayoutParams
   * @param attachToParent 是否将构造好的视图添加到父级视图
   * @return 返回构造好的HomeFragmentRankDateBinding对象
   */
  @NonNull
  public static HomeFragmentRankDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself. Attaching through addView afterwards
    // keeps the params built from parent, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_rank_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将视图树与HomeFragmentRankDateBinding绑定
   * @param rootView 按照home_fragment_rank_date.xml结构构建的视图根节点
   * @return 返回构造好的HomeFragmentRankDateBinding对象
   * @throws NullPointerException 如果某个视图绑定失败
   */
  @NonNull
  public static HomeFragmentRankDateBinding bind(@NonNull View rootView) {
    // 缺失视图的唯一标识符，按顺序检查各个视图
    int id;
    // Example: if tvMyRoom is absent, the first three lookups succeed and the break leaves id
    // equal to R.id.tvMyRoom. tvWin is never looked up, and the message ends with a name of the
    // form package:id/tvMyRoom.
    missingId: {
      // 绑定排行榜列表视图
      id = R.id.home_rv_rank;
      RecyclerView homeRvRank = ViewBindings.findChildViewById(rootView, id);
      if (homeRvRank == null) {
        break missingId;
      }

      // 绑定个人排名区域容器
      id = R.id.ivMyRank;
      // The search covers all descendants of rootView, not only direct children, so this container
      // may sit at any depth in the layout.
      RelativeLayout ivMyRank = ViewBindings.findChildViewById(rootView, id);
      if (ivMyRank == null) {
        break missingId;
      }

      // 绑定个人排名内容线性布局
      id = R.id.llMyRank;
      LinearLayout llMyRank = ViewBindings.findChildViewById(rootView, id);
      if (llMyRank == null) {
        break missingId;
      }

      // 绑定个人房间文本视图
      id = R.id.tvMyRoom;
      TextView tvMyRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRoom == null) {
        break missingId;
      }

      // 绑定获胜信息文本视图
      id = R.id.tvWin;
      TextView tvWin = ViewBindings.findChildViewById(rootView, id);
      if (tvWin == null) {
        break missingId;
      }

      // 所有视图绑定成功，返回绑定好的实例
      return new HomeFragmentRankDateBinding((LinearLayout) rootView, homeRvRank, ivMyRank, llMyRank,
          tvMyRoom, tvWin);
    }

    // 处理缺失视图的错误情况
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
