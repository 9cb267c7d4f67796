// Stand-in for the apkplug cloud service (no server here): a plug-in search query (0-based page).
package com.apkplug.CloudService.Bean;

public class AppSearchBean {
    private int page;
    private int pagenum;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPagenum() {
        return pagenum;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }
}
