// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.contact;

public interface IYWOnlineContact {
    int ONLINE = 0;
    int OFFLINE = 1;

    int getOnlineStatus();
}
