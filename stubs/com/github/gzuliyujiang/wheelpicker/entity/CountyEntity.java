// Stand-in for AndroidPicker's CountyEntity (com.github.gzuliyujiang.wheelpicker.entity): a county (third level).
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity {
    private String code;
    private String name;

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    @Override
    public String toString() { return name == null ? "" : name; }
}
