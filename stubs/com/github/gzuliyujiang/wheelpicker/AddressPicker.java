// Stand-in for AndroidPicker's AddressPicker (com.github.gzuliyujiang.wheelpicker): a bottom dialog with
// a cancel / title / ok bar and one WheelView per level (mode 0: province, city, county; mode 1:
// province, city). The levels are read from an asset file by the given AddressParser; ok reports the
// chosen entities.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends Dialog {
    public static final int PROVINCE_CITY_COUNTY = 0;
    public static final int PROVINCE_CITY = 1;

    private final Activity activity;
    private final LinearLayout root;
    private final TextView cancelView;
    private final TextView titleView;
    private final TextView okView;
    private final View topLineView;
    private final WheelView provinceWheel;
    private final WheelView cityWheel;
    private final WheelView countyWheel;
    private List<ProvinceEntity> provinces = new ArrayList<>();
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(12);
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = new TextView(activity);
        cancelView.setText(android.R.string.cancel);
        cancelView.setPadding(pad, pad, pad, pad);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        okView = new TextView(activity);
        okView.setText(android.R.string.ok);
        okView.setPadding(pad, pad, pad, pad);
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(okView);
        topLineView = new View(activity);
        LinearLayout wheels = new LinearLayout(activity);
        provinceWheel = new WheelView(activity);
        cityWheel = new WheelView(activity);
        countyWheel = new WheelView(activity);
        for (WheelView w : new WheelView[]{provinceWheel, cityWheel, countyWheel}) {
            wheels.addView(w, new LinearLayout.LayoutParams(0, dp(220), 1));
        }
        root.addView(bar);
        root.addView(topLineView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(wheels);
        setContentView(root);

        provinceWheel.setOnWheelChangedListener(new SelectionListener() {
            @Override
            public void onWheelSelected(WheelView view, int position) {
                showCities(position);
            }
        });
        cityWheel.setOnWheelChangedListener(new SelectionListener() {
            @Override
            public void onWheelSelected(WheelView view, int position) {
                showCounties(provinceWheel.getCurrentPosition(), position);
            }
        });
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddressPicked(provinceWheel.getCurrentItem(), cityWheel.getCurrentItem(),
                        countyWheel.getVisibility() == View.VISIBLE ? countyWheel.getCurrentItem() : null);
            }
            dismiss();
        });
    }

    private abstract static class SelectionListener implements OnWheelChangedListener {
        @Override
        public void onWheelScrolled(WheelView view, int offset) {
        }

        @Override
        public void onWheelScrollStateChanged(WheelView view, int state) {
        }

        @Override
        public void onWheelLoopFinished(WheelView view) {
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    /** Reads the levels from an asset file (assetFile) through the parser; mode 1 shows two levels. */
    public void setAddressMode(String assetFile, int mode, AddressParser parser) {
        String text = "";
        try (InputStream in = activity.getAssets().open(assetFile)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            text = out.toString("UTF-8");
        } catch (Exception e) {
            text = "[]";
        }
        provinces = parser.parseData(text);
        countyWheel.setVisibility(mode == PROVINCE_CITY ? View.GONE : View.VISIBLE);
        provinceWheel.setData(provinces);
        showCities(0);
    }

    private void showCities(int provinceIndex) {
        List<CityEntity> cities = provinceIndex < provinces.size() ? provinces.get(provinceIndex).getChildren() : new ArrayList<>();
        cityWheel.setData(cities);
        showCounties(provinceIndex, 0);
    }

    private void showCounties(int provinceIndex, int cityIndex) {
        List<CountyEntity> counties = new ArrayList<>();
        if (provinceIndex < provinces.size()) {
            List<CityEntity> cities = provinces.get(provinceIndex).getChildren();
            if (cityIndex < cities.size()) counties = cities.get(cityIndex).getChildren();
        }
        countyWheel.setData(counties);
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** Selects the items with these names (a level given as "" is left as it is). */
    public void setDefaultValue(Object province, Object city, Object county) {
        provinceWheel.setDefaultValue(province);
        cityWheel.setDefaultValue(city);
        countyWheel.setDefaultValue(county);
    }

    public TextView getOkView() {
        return okView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public View getTopLineView() {
        return topLineView;
    }

    /** style 1 rounds the top corners by radius dp; the body takes the colour. */
    public void setBackgroundColor(int style, int radius, int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // Only style 1 rounds corners in this stub, and only the top two; any other style gets
        // square corners here, including the library's style for rounding all four corners.
        if (style == 1) {
            float r = dp(radius);
            background.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        }
        root.setBackground(background);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
