// Stand-in for the NetEase IM SDK's StatusCode: the online states the app tests for, plus LOGINED.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    NET_BROKEN,
    CONNECTING,
    LOGINING,
    LOGINED;

    /**
     * The stand-in never reaches a state in which it would stop logging in by itself (no other
     * device can kick this one out, no password is rejected after a login), so this is false.
     */
    public boolean wontAutoLogin() {
        return false;
    }
}
