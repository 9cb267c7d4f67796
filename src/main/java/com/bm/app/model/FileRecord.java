package com.bm.app.model;

/**
 * Returned by getFile and getFileByType; updateFile changes status and name by id.
 */
public class FileRecord {
    public String id;
    public String name;
    public String url;
    public String path;
    public int type;
    public int status;
}
