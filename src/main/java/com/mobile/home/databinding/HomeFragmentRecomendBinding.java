/*
 * Gives typed access to the home_fragment_recomend layout, holding a ViewPager and a TabLayout
 * under a LinearLayout root. inflate loads that layout and delegates to bind, which must find both
 * children before the private constructor runs. Otherwise bind throws NullPointerException naming
 * the missing id.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mobile.home.R;

/**
 * 推荐内容Fragment的ViewBinding类
 * 对应布局文件：home_fragment_recomend.xml
 * 包含分页ViewPager和Tab切换布局
 */
public final class HomeFragmentRecomendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;  // 根布局：线性布局

  /**
   * 推荐派对内容分页器
   */
  @NonNull
  public final ViewPager homeRecommdPartyVpager;

  /**
   * 推荐内容Tab切换布局
   */
  @NonNull
  public final TabLayout homeRecommdTableLayout;

  /**
   * Only bind calls this, and only with both children already found.
   */
  private HomeFragmentRecomendBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager homeRecommdPartyVpager, @NonNull TabLayout homeRecommdTableLayout) {
    this.rootView = rootView;
    this.homeRecommdPartyVpager = homeRecommdPartyVpager;
    this.homeRecommdTableLayout = homeRecommdTableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 从布局XML加载创建HomeFragmentRecomendBinding实例
   * @param inflater LayoutInflater对象
   * @return 返回构造好的HomeFragmentRecomendBinding对象
   */
  @NonNull
  public static HomeFragmentRecomendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * 从布局XML加载创建HomeFragmentRecomendBinding实例
   * @param inflater LayoutInflater对象
   * @param parent 父级视图（可选），用于构建LayoutParams
   * @param attachToParent 是否将构造好的视图添加到父级视图
   * @return 返回构造好的HomeFragmentRecomendBinding对象
   */
  @NonNull
  public static HomeFragmentRecomendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the inflated root rather than parent, and that root is what
    // bind casts to LinearLayout. Attaching, when asked, happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_recomend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将视图树与HomeFragmentRecomendBinding绑定
   * @param rootView 按照home_fragment_recomend.xml结构构建的视图根节点
   * @return 返回构造好的HomeFragmentRecomendBinding对象
   * @throws NullPointerException 如果某个视图绑定失败
   */
  @NonNull
  public static HomeFragmentRecomendBinding bind(@NonNull View rootView) {
    // 缺失视图的唯一标识符，按顺序检查各个视图
    int id;
    // The pager is checked first, so when both children are missing the exception names the pager
    // id, not the TabLayout one.
    missingId: {
      // 绑定推荐派对ViewPager
      id = R.id.homeRecommdPartyVpager;
      ViewPager homeRecommdPartyVpager = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommdPartyVpager == null) {
        break missingId;
      }

      // 绑定推荐内容Tab切换布局
      id = R.id.homeRecommdTableLayout;
      // The generic result is cast to TabLayout at this assignment. A view with this id but
      // another class throws ClassCastException rather than being treated as missing.
      TabLayout homeRecommdTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommdTableLayout == null) {
        break missingId;
      }

      // 所有视图绑定成功，返回绑定好的实例
      return new HomeFragmentRecomendBinding((LinearLayout) rootView, homeRecommdPartyVpager,
          homeRecommdTableLayout);
    }

    // 处理缺失视图的错误情况
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
