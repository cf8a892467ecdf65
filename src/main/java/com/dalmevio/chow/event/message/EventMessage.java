/*
 * An immutable pair of a MessageType and an untyped body, which EventCenter routes by type.
 */
package com.dalmevio.chow.event.message;

/**
 * <p/>
 * 类描述：消息通知体对象
 * <p/>
 */
public class EventMessage {

    public final MessageType type; // 消息类型

    public final Object body; // 消息实体

    public EventMessage(MessageType type, Object body) {

        this.type = type;
        this.body = body;
    }
}
