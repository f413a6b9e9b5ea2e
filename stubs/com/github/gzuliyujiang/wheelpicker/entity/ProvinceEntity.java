// Stand-in for AndroidPicker's ProvinceEntity (com.github.gzuliyujiang.wheelpicker.entity): a province (first level), with its cities.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.ArrayList;
import java.util.List;

public class ProvinceEntity {
    private String code;
    private String name;
    private List<CityEntity> children = new ArrayList<>();

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public List<CityEntity> getChildren() { return children; }

    public void setChildren(List<CityEntity> children) { this.children = children; }

    @Override
    public String toString() { return name == null ? "" : name; }
}
