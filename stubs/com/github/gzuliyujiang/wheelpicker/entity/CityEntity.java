// Stand-in for AndroidPicker's CityEntity (com.github.gzuliyujiang.wheelpicker.entity): a city (second level), with its counties.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.ArrayList;
import java.util.List;

public class CityEntity {
    private String code;
    private String name;
    private List<CountyEntity> children = new ArrayList<>();

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public List<CountyEntity> getChildren() { return children; }

    public void setChildren(List<CountyEntity> children) { this.children = children; }

    @Override
    public String toString() { return name == null ? "" : name; }
}
