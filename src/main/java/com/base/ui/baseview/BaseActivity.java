/*
 * Base activity whose onCreate removes the title bar, sets a fixed orientation, makes the status
 * bar transparent and may add a light-mode filler view. It then sets the content view and calls
 * findView, setView and setListener in that order. The base context passed in is first wrapped by
 * LanguageUtil.
 */
package com.base.ui.baseview;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.base.ui.R;
import com.base.ui.language.LanguageUtil;
import com.dalvenix.core.util.BaseStatusBarUtil;
import com.dalvenix.core.util.StatusBarUtil;
import com.dalvenix.core.util.SystemBarTintManager;

import java.lang.reflect.Field;

public abstract class BaseActivity extends SupportActivity {
	/**
	 * Set once the system bar view has been added, so later calls to addView never add a second
	 * copy.
	 */
	private boolean mIsAdd;
	private FrameLayout mFrameLayout;

	/**
	 * 如果状态栏灰色区域不够,就填充
	 */
	public void addView(int lightModeResult) {
		// The base_system_bar layout is appended to the android.R.id.content frame only when the
		// value passed is 0; any other value, or a repeat call, does nothing.
		if (lightModeResult == 0 && !this.mIsAdd) {
			mFrameLayout = (FrameLayout) ((ViewGroup) getWindow().getDecorView())
					.findViewById(android.R.id.content);
			this.mIsAdd = true;
			View systemBarView = LayoutInflater.from(this).inflate(R.layout.base_system_bar, this.mFrameLayout, false);
			this.mFrameLayout.addView(systemBarView);
		}
	}
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(LanguageUtil.INSTANCE.attachBaseContext(base));
	}

	protected void applyTransparentStatusBar() {
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		try {
			// The hidden DecorView class and field are reached by reflection; if either is
			// missing, the exception is swallowed and the remaining tint steps still run.
			Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
			Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
			field.setAccessible(true);
			field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);
		} catch (Exception e) {
		}

		StatusBarUtil.transparencyBar(this);

		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setNavigationBarTintEnabled(true);
		tintManager.setTintColor(Color.parseColor("#00000000"));

	}

	protected int getDefaultOrientation(){
		return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	}

	protected boolean isLightStatusBarEnabled(){
		return true;
	}

	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		//默认应该让activity横竖屏自动适配功能关闭
		try {
			// Any exception from setting the orientation is ignored, so onCreate goes on with the
			// current orientation.
			setRequestedOrientation(getDefaultOrientation());
		} catch (Exception e) {
		}

		applyTransparentStatusBar();
		// The result of the light-mode call decides whether addView inserts the filler bar.
		if (isLightStatusBarEnabled())
			this.addView(BaseStatusBarUtil.StatusBarLightMode(this));

		// A nonzero layout id wins; getContentView is used only when getContentViewId returns 0.
		if (getContentViewId() != 0)
			setContentView(getContentViewId());
		else
			setContentView(getContentView());

		// The hooks run only after the content view is set, so findView can already look up views
		// in it.
		findView();
		setView();
		setListener();
	}

	@Deprecated
	public boolean isCanBackDrawView() {
		return false;
	}

	public void findView() {
	}

	public View getContentView() {
		return null;
	}

	public int getContentViewId() {
		return 0;
	}

	public abstract void setListener();

	public void setView() {
	}
}
