/*
 * Public fields, mostly strings. flag is an int and dataType a DataProcessType, while hrRate,
 * hrHowLong, hrWeek and hrWave stay text.
 */
package com.bm.app.model;

import com.bm.ui.bluetooth.bean.DataProcessType;

/**
 * Fetal heart-rate record as the screens read it.
 */
public class HeartRateDto {
    public String id;
    public String hrName;
    public String hrStart;
    public String hrHowLong;
    public String hrRate;
    public String owner;
    public String hrWeek;
    public String hrDate;
    public String hrWave;
    public String hrEnd;
    public int flag;
    public String soundUrl;
    public DataProcessType dataType;
}
