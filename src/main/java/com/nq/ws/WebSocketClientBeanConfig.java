package com.nq.ws;

import com.nq.enums.EStockType;
import com.nq.utils.PropertiesUtil;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class WebSocketClientBeanConfig {

	private static final  Logger log = LoggerFactory.getLogger(WebSocketClientBeanConfig.class);

	/**
	 * HG 实时行情 websocket 客户端
	 */
	@Bean
	public Map<String, WebSocketClient> websocketRunClientMap() {
		// If creating the client throws, for example on a malformed HG_WS_URL, this is returned
		// empty and startup continues.
		Map<String, WebSocketClient> retMap = new HashMap<>(2);
		
		try {
			WebSocketClient[] clients = {new WebsocketRunClient(new URI(PropertiesUtil.getProperty("HG_WS_URL"))), new USWebsocketRunClient(new URI(PropertiesUtil.getProperty("US_WS_URL")))};
			for (final WebSocketClient websocketRunClient : clients) {
			 // connect() does not block, so the client may not be open yet when the map is
			 // returned.
			 websocketRunClient.connect();
		     // A value of 0 turns off the library's ping/pong lost-connection check. The heartbeat
		     // thread below checks liveness instead.
		     websocketRunClient.setConnectionLostTimeout(0);

		     // 每 8 秒发送心跳，发送失败时重连
		     new Thread(() -> {
		         while (true) {
		             try {
		                 Thread.sleep( 8 * 1000 );
		                 websocketRunClient.send("heartbeat".getBytes());
		             } catch(Exception e) {
		                 // send throws while the socket is closed, which leads here.
		                 websocketRunClient.reconnect();
		                 websocketRunClient.setConnectionLostTimeout(0);
		             }
		         }
		     }).start();
			}

			 retMap.put(EStockType.HG.getStockKey(), clients[0]);
			 retMap.put(EStockType.US.getStockKey(), clients[1]);
		} catch (Exception e) {
		}
		
		return retMap;
	}

}
