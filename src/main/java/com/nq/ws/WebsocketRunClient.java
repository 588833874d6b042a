/*
 * Receives HG real-time quotes over a websocket. On open it sends a subscription key for the HG
 * stock type, and each text message is parsed into a StockRealTimeBean and passed to the
 * liquidation service's RealTimeDataProcess; no cache call is made here.
 */
package com.nq.ws;

import com.google.gson.Gson;
import com.nq.enums.EStockType;
import com.nq.pojo.StockRealTimeBean;
import com.nq.service.IMandatoryLiquidationService;
import com.nq.utils.ApplicationContextRegisterUtil;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;

public class WebsocketRunClient extends WebSocketClient {

	private static final Logger log = LoggerFactory.getLogger(WebsocketRunClient.class);
	
	public WebsocketRunClient(URI serverUri) {
		super(serverUri);
	}

	@Override
	public void onOpen(ServerHandshake serverHandshake) {
		// The key is key:<stockKey>:<countryId>, sent as a binary frame on every open, including
		// after a heartbeat-triggered reconnect.
		String key = "key:" + EStockType.HG.getStockKey() + ":" + EStockType.HG.getContryId();
		send(key.getBytes());
		return;
	}

	@Override
	public void onMessage(String message) {
		try{
			// The service bean is fetched from the registered context on each message, before the
			// JSON is parsed.
			ApplicationContext act = ApplicationContextRegisterUtil.getApplicationContext();
			IMandatoryLiquidationService liquidationService = act.getBean(IMandatoryLiquidationService.class);
			Gson gson = new Gson();
			StockRealTimeBean stockDetailBean = gson.fromJson(message, StockRealTimeBean.class);
			liquidationService.RealTimeDataProcess(EStockType.HG, stockDetailBean);
		}catch (Exception e) {
			// A message that fails to parse or process is logged and dropped, and the socket keeps
			// receiving.
			log.error("websocket 消息处理失败 {}", message, e);
			return;
		}
		return;
	}

	@Override
	public void onClose(int i, String s, boolean b) {
		log.info("websocket 关闭1");
		return;
	}

	@Override
	public void onError(Exception e) {
		log.info("websocket 错误");
		return;
	}

}
