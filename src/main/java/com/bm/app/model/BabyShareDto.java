/*
 * Public string fields only, so height, weight, sex and birthday arrive as text and need parsing
 * before use.
 */
package com.bm.app.model;

/**
 * Baby profile as the screens read it.
 */
public class BabyShareDto {
    public String bid;
    public String uid;
    public String babyImg;
    public String babyName;
    public String babyBirthday;
    public String babySex;
    public String babyHeight;
    public String babyWeight;
    public String createTime;
}
