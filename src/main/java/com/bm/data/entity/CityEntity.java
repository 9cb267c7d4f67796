/*
 * One area in a tree: sub nests more CityEntity values, from province to city to district, and
 * stays null when never set.
 */
package com.bm.data.entity;

import java.util.List;

/**
 * Area (province, city or district) with its sub areas.
 */
public class CityEntity {
    public String name;
    public List<CityEntity> sub;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityEntity> getSub() {
        return sub;
    }

    public void setSub(List<CityEntity> sub) {
        this.sub = sub;
    }
}
