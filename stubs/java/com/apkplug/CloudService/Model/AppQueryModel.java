// Stand-in for the apkplug cloud service (no server here): the list a search or update check answers.
package com.apkplug.CloudService.Model;

import java.util.List;

public class AppQueryModel<T> {
    private final List<T> data;

    public AppQueryModel(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }
}
