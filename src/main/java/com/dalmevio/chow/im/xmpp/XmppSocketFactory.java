package com.dalmevio.chow.im.xmpp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.SocketFactory;

/**
 * 服务器Socket相关设置 类
 */
public class XmppSocketFactory extends SocketFactory {

	/**
	 * All sockets come from the platform default factory and are then configured.
	 */
	private static SocketFactory defaultFactory = SocketFactory.getDefault();
	/**
	 * This field holds only the most recently created socket, and every call overwrites it.
	 */
	private Socket socket;

	/**
	 * 设置Socket参数
	 * @param socket
	 * @throws SocketException
	 */
	private static void configureSocket(Socket socket) throws SocketException {
		// TCP keepalive is off, so a dead peer is noticed only through the read timeout. Nagle's
		// algorithm is left enabled.
		socket.setKeepAlive(false);
		// The value is in milliseconds: 720000 ms is 12 minutes. A read blocked longer than that
		// throws SocketTimeoutException.
		socket.setSoTimeout(720000);
		socket.setTcpNoDelay(false);

	}

    /**
     * 创建Socket
     * @param host
     * @param port
     * @return
     * @throws IOException
     */
	@Override
	public Socket createSocket(String host, int port) throws IOException {
		// Options are applied after the connect, so the read timeout does not bound the connect
		// itself.
		socket = defaultFactory.createSocket(host, port);
		configureSocket(socket);
		return socket;
	}

    /**
     * 创建Socket
     * @param host
     * @param i
     * @param inetAddress
     * @param j
     * @return
     * @throws IOException
     */
	@Override
	public Socket createSocket(String host, int i, InetAddress inetAddress,
			int j) throws IOException {
		socket = defaultFactory.createSocket(host, i, inetAddress, j);
		configureSocket(socket);
		return socket;
	}

    /**
     * 创建Socket
     * @param inetAddress
     * @param i
     * @return
     * @throws IOException
     */
	@Override
	public Socket createSocket(InetAddress inetAddress, int i)
			throws IOException {
		socket = defaultFactory.createSocket(inetAddress, i);
		configureSocket(socket);
		return socket;
	}

    /**
     * 创建Socket
     * @param inetAddress
     * @param i
     * @param inetAddress1
     * @param j
     * @return
     * @throws IOException
     */
	@Override
	public Socket createSocket(InetAddress inetAddress, int i,
			InetAddress inetAddress1, int j) throws IOException {
		socket = defaultFactory.createSocket(inetAddress, i, inetAddress1, j);
		configureSocket(socket);
		return socket;
	}
}
