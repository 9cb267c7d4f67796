package com.bm.app.model;

import com.bm.data.entity.AreaEntity;

import java.util.List;

/**
 * Area record returned by OrderApi listAreas and listAreas2; areas holds nested AreaEntity entries.
 */
public class AreaInfo {
    public String code;
    public String name;
    public String parentCode;
    public String level;
    public String type;
    public String remark;
    public List<AreaEntity> areas;
}
