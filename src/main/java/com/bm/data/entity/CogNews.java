/*
 * Article fields as public strings, with send_object keeping its underscore name.
 */
package com.bm.data.entity;

/**
 * Pregnancy news article.
 */
public class CogNews {
    public String author;
    public String content;
    public String id;
    public String publishTime;
    public String send_object;
    public String summary;
    public String title;
    public String urlContent;
    public String urlImage;
}
