/*
 * Public string fields only; publishTime is text, and the content and URL fields are kept exactly
 * as received.
 */
package com.bm.app.model;

/**
 * News article as the screens read it.
 */
public class CogNewsModel {
    public String author;
    public String content;
    public String id;
    public String publishTime;
    public String sendObject;
    public String summary;
    public String title;
    public String urlContent;
    public String urlImage;
}
