package com.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import org.robolectric.RuntimeEnvironment;
import com.mobile.common.databinding.CommonActivitySplashBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build's resource pipeline: aapt's R and resource APK, read back through a ViewBinding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcePipelineTest {

    @Test
    public void layoutInflatesThroughItsBindingAndStringsResolve() {
        Context context = RuntimeEnvironment.getApplication();
        CommonActivitySplashBinding binding = CommonActivitySplashBinding.inflate(LayoutInflater.from(context));
        assertNotNull(binding.commonIvBanner);
        assertEquals(com.mobile.common.R.ViewIds.common_iv_banner, binding.commonIvBanner.getId());
        assertEquals("Party", context.getString(R.string.app_name));
    }
}
