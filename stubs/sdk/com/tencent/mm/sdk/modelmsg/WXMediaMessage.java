/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry serves; WeChat itself is a
 * host program. The message shown in WeChat: a web page with title, description and thumbnail.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public WXWebpageObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
