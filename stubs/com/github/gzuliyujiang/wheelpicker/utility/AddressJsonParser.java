// Stand-in for AndroidPicker's AddressJsonParser (com.github.gzuliyujiang.wheelpicker.utility): reads a
// JSON array of provinces, each with a child array of cities, each with a child array of counties; the
// field names are set on the Builder.
package com.github.gzuliyujiang.wheelpicker.utility;

import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AddressJsonParser implements AddressParser {
    private final Builder b;

    private AddressJsonParser(Builder builder) {
        this.b = builder;
    }

    @Override
    public List<ProvinceEntity> parseData(String text) {
        List<ProvinceEntity> provinces = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject p = array.getJSONObject(i);
                ProvinceEntity province = new ProvinceEntity();
                province.setCode(p.optString(b.provinceCodeField));
                province.setName(p.optString(b.provinceNameField));
                JSONArray cities = p.optJSONArray(b.provinceChildField);
                for (int j = 0; cities != null && j < cities.length(); j++) {
                    JSONObject c = cities.getJSONObject(j);
                    CityEntity city = new CityEntity();
                    city.setCode(c.optString(b.cityCodeField));
                    city.setName(c.optString(b.cityNameField));
                    JSONArray counties = c.optJSONArray(b.cityChildField);
                    for (int k = 0; counties != null && k < counties.length(); k++) {
                        JSONObject a = counties.getJSONObject(k);
                        CountyEntity county = new CountyEntity();
                        county.setCode(a.optString(b.countyCodeField));
                        county.setName(a.optString(b.countyNameField));
                        city.getChildren().add(county);
                    }
                    province.getChildren().add(city);
                }
                provinces.add(province);
            }
        } catch (JSONException e) {
            return new ArrayList<>();
        }
        return provinces;
    }

    public static class Builder {
        private String provinceCodeField = "code";
        private String provinceNameField = "name";
        private String provinceChildField = "city";
        private String cityCodeField = "code";
        private String cityNameField = "name";
        private String cityChildField = "area";
        private String countyCodeField = "code";
        private String countyNameField = "name";

        /**
         * This stub's Builder can change only the province and city name fields, while
         * AndroidPicker's Builder also has setters for the code and child fields.
         */
        public Builder provinceNameField(String field) {
            provinceNameField = field;
            return this;
        }

        public Builder cityNameField(String field) {
            cityNameField = field;
            return this;
        }

        public AddressJsonParser build() {
            return new AddressJsonParser(this);
        }
    }
}
