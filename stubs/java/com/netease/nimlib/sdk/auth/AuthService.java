// Stand-in for the NetEase IM SDK's AuthService: login, logout and kicking another device, against
// the in-process store (ImStore).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.InvocationFuture;

public class AuthService {

    /**
     * An account logs in with the token the app's backend issued it last (else 302; an empty
     * account or token: 414); the callback is told on the main Looper.
     */
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        return ImStore.login(info);
    }

    public void logout() {
        ImStore.logout();
    }

    /** No other device is ever online, so the asked-for one is gone already: success. */
    public InvocationFuture<Void> kickOtherClient(OnlineClient client) {
        return ImStore.done(null);
    }
}
