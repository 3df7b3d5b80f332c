// Stand-in for the NetEase IM SDK's AuthServiceObserver: the login status and the other devices,
// told on the main Looper.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.List;

public class AuthServiceObserver {

    /** Told an empty list after each login: no other device is logged in. */
    public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
        ImStore.observe(ImStore.otherClientsObservers, observer, register);
    }

    /** Told LOGINED after a login and UNLOGIN after a logout. */
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        ImStore.observe(ImStore.statusObservers, observer, register);
    }
}
