/*
 * Builds the two quote websocket clients, HG first and US second, connects them and starts one
 * heartbeat thread for each. The clients are returned keyed by stock key, and the threads are
 * recorded in heartbeats so the shutdown hook can stop them. A volatile stopped flag, set only at
 * shutdown, ends the loops.
 */
package com.nq.ws;

import com.nq.enums.EStockType;
import com.nq.utils.PropertiesUtil;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.PreDestroy;

import org.java_websocket.client.WebSocketClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class WebSocketClientBeanConfig {

	private static final  Logger log = LoggerFactory.getLogger(WebSocketClientBeanConfig.class);

	private final Map<Thread, WebSocketClient> heartbeats = new HashMap<>(2);

	private volatile boolean stopped;

	/**
	 * HG、US 实时行情 websocket 客户端
	 */
	@Bean
	public Map<String, WebSocketClient> websocketRunClientMap() {
		// If creating the client throws, for example on a malformed HG_WS_URL, the error is logged,
		// this is returned empty and startup continues.
		Map<String, WebSocketClient> retMap = new HashMap<>(2);
		
		try {
			WebSocketClient[] clients = {new WebsocketRunClient(new URI(PropertiesUtil.getProperty("HG_WS_URL"))), new USWebsocketRunClient(new URI(PropertiesUtil.getProperty("US_WS_URL")))};
			for (final WebSocketClient websocketRunClient : clients) {
			 websocketRunClient.connect();
		     // A timeout of 0 turns off the library's own lost-connection check, which leaves the
		     // heartbeat below as the only liveness check.
		     websocketRunClient.setConnectionLostTimeout(0);

		     // 每 8 秒发送心跳，发送失败时重连
		     // 关闭时由 stopHeartbeats 中断并关闭连接
		     Thread heartbeat = new Thread(() -> {
		         while (!stopped) {
		             try {
		                 Thread.sleep( 8 * 1000 );
		                 websocketRunClient.send("heartbeat".getBytes());
		             } catch(InterruptedException e) {
		                 return;
		             } catch(Exception e) {
		                 // Any failed send, for example on a socket that is not open yet or has
		                 // dropped, leads to a reconnect; the timeout is set again afterwards.
		                 websocketRunClient.reconnect();
		                 websocketRunClient.setConnectionLostTimeout(0);
		             }
		         }
		     });
		     heartbeat.start();
		     heartbeats.put(heartbeat, websocketRunClient);
			}

			 retMap.put(EStockType.HG.getStockKey(), clients[0]);
			 retMap.put(EStockType.US.getStockKey(), clients[1]);
		} catch (Exception e) {
			log.error("websocket 客户端启动失败", e);
		}
		
		return retMap;
	}

	@PreDestroy
	public void stopHeartbeats() throws InterruptedException {
		stopped = true;
		for (Map.Entry<Thread, WebSocketClient> heartbeat : heartbeats.entrySet()) {
			// The interrupt comes before join so that the thread wakes from its 8-second sleep and
			// join does not wait it out. Closing only after join keeps the loop from reconnecting
			// a client that was just closed.
			heartbeat.getKey().interrupt();
			heartbeat.getKey().join();
			heartbeat.getValue().close();
		}
	}

}
