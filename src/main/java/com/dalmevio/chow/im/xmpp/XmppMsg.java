package com.dalmevio.chow.im.xmpp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一条要发送的 XMPP 消息：纯文本（本应用为 JSON 消息体）。
 * Parcelable, so it can travel as the "xmppMsg" extra of a SEND intent.
 */
public class XmppMsg implements Parcelable {

    private final StringBuilder message = new StringBuilder();

    public XmppMsg() {
    }

    public XmppMsg(String msg) {
        if (msg != null) {
            message.append(msg);
        }
    }

    private XmppMsg(Parcel in) {
        this(in.readString());
    }

    /**
     * The plain text that becomes the message body.
     */
    @Override
    public String toString() {
        return message.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message.toString());
    }

    public static final Parcelable.Creator<XmppMsg> CREATOR = new Parcelable.Creator<XmppMsg>() {
        @Override
        public XmppMsg createFromParcel(Parcel in) {
            return new XmppMsg(in);
        }

        @Override
        public XmppMsg[] newArray(int size) {
            return new XmppMsg[size];
        }
    };
}
