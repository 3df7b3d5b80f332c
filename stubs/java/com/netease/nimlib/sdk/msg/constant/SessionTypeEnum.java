// Stand-in for the NetEase IM SDK's SessionTypeEnum. The stand-in holds one-to-one sessions only.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P,
    Team
}
