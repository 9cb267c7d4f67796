/*
 * Holds one node of a check-item tree. node lists the children as CheckEntity again, so the
 * structure can nest to any depth. values holds the offered choices and value the chosen one, all
 * as strings, and level and sort are text too.
 */
package com.bm.data.entity;

import java.util.List;

/**
 * Check item of a pregnancy examination: a tree of nodes, each with its input type, unit and choices.
 */
public class CheckEntity {
    public String id;
    /**
     * Left null unless set, so code that walks the tree must treat null like an empty list.
     */
    public List<CheckEntity> node;
    public String name;
    public String level;
    public String type;
    public String unit;
    public String sort;
    public List<String> values;
    public String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<CheckEntity> getNode() {
        return node;
    }

    public void setNode(List<CheckEntity> node) {
        this.node = node;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
