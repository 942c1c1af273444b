/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry serves; WeChat itself is a
 * host program. A request the app hands to WeChat.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
