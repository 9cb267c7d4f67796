/*
 * Public string fields only; dates, gestational weeks and isDefault are text and must be parsed
 * before use.
 */
package com.bm.app.model;

/**
 * Album photo as the screens read it.
 */
public class AlbumDto {
    public String userId;
    public String photoContent;
    public String photoPath;
    public String photoFilename;
    public String photoDate;
    public String createDateTime;
    public String gestationalWeeks;
    public String isDefault;
}
