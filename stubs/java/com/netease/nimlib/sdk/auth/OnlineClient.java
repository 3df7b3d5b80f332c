// Stand-in for the NetEase IM SDK's OnlineClient: another device logged in to the same account.
// The stand-in never has one.
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public interface OnlineClient extends Serializable {
    int getClientType();
}
