/*
 * Gives typed access to the rank screen's layout: a date indicator, a date pager and a top
 * background image. Both inflate overloads load the layout and pass its root to bind. bind looks
 * up each required child in a fixed order and only then calls the private constructor, and it can
 * also be called on a view tree the caller already holds. The fields are final, so one instance
 * stays tied to one view tree.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mobile.common.widget.magicindicator.MagicIndicator;
import com.mobile.home.R;

/**
 * 排行榜Fragment的ViewBinding类
 * 对应布局文件：home_fragment_rank.xml
 */
public final class HomeFragmentRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;  // 根布局：线性布局

  /**
   * 指示器
   * 显示排行榜时间段的切换指示器
   */
  @NonNull
  public final MagicIndicator homeMiRankDateIndicator;

  /**
   * 视图分页器
   * 用于显示各时间段排行榜的内容
   */
  @NonNull
  public final ViewPager homeVpRankDatePager;

  /**
   * 顶部背景图
   */
  @NonNull
  public final ImageView topBg;

  /**
   * Private, so bind is the only way to get an instance, and bind passes views only after each
   * lookup returned non-null.
   */
  private HomeFragmentRankBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator homeMiRankDateIndicator, @NonNull ViewPager homeVpRankDatePager,
      @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.homeMiRankDateIndicator = homeMiRankDateIndicator;
    this.homeVpRankDatePager = homeVpRankDatePager;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 从布局XML加载创建HomeFragmentRankBinding实例
   * @param inflater LayoutInflater对象
   * @return 返回构造好的HomeFragmentRankBinding对象
   */
  @NonNull
  public static HomeFragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 从布局XML加载创建HomeFragmentRankBinding实例
   * @param inflater LayoutInflater对象
   * @param parent 父级视图（可选），用于构建LayoutParams
   * @param attachToParent 是否将构造好的视图添加到父级视图
   * @return 返回构造好的HomeFragmentRankBinding对象
   */
  @NonNull
  public static HomeFragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, and bind needs that
    // root. Here parent only supplies layout params and attaching is done below, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将视图树与HomeFragmentRankBinding绑定
   * @param rootView 按照home_fragment_rank.xml结构构建的视图根节点
   * @return 返回构造好的HomeFragmentRankBinding对象
   * @throws NullPointerException 如果某个视图绑定失败
   */
  @NonNull
  public static HomeFragmentRankBinding bind(@NonNull View rootView) {
    // 缺失视图的唯一标识符，按顺序检查各个视图
    int id;
    // A failed lookup breaks out with id still holding the view just tried. The exception
    // therefore names the first missing view, and the rest are not checked.
    missingId: {
      // 绑定排行榜时间段指示器
      id = R.id.home_mi_rank_date_indicator;
      // findChildViewById returns null when no view below rootView has this id. rootView itself
      // must be a LinearLayout for the cast at the end to succeed.
      MagicIndicator homeMiRankDateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeMiRankDateIndicator == null) {
        break missingId;
      }

      // 绑定排行榜内容视图分页器
      id = R.id.home_vp_rank_date_pager;
      ViewPager homeVpRankDatePager = ViewBindings.findChildViewById(rootView, id);
      if (homeVpRankDatePager == null) {
        break missingId;
      }

      // 绑定顶部背景图
      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // 所有视图绑定成功，返回绑定好的实例
      return new HomeFragmentRankBinding((LinearLayout) rootView, homeMiRankDateIndicator,
          homeVpRankDatePager, topBg);
    }

    // 处理缺失视图的错误情况
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
