// Stand-in for the NetEase IM SDK's ClientType: the device kinds the app names.
package com.netease.nimlib.sdk.auth;

public class ClientType {
    public static final int Android = 1;
    public static final int iOS = 2;
    public static final int Windows = 3;
    public static final int Web = 4;
}
