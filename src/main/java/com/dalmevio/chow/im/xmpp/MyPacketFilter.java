/*
 * Packet filter that accepts every packet, so any listener paired with it receives all traffic.
 */
package com.dalmevio.chow.im.xmpp;

import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.packet.Packet;

/**
 * 消息过滤
 */
public class MyPacketFilter implements PacketFilter {

	@Override
	public boolean accept(Packet packet) {
		return true;
	}

}
