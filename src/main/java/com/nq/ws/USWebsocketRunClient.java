/*
 * Receives US real-time quotes over a websocket. On open it sends a subscription key built from
 * the US stock type. Each text message is parsed as JSON into a StockRealTimeBean, passed to
 * RedisKeyUtil.setCacheRealTimeStock, and then passed to the liquidation service's
 * RealTimeDataProcess.
 */
package com.nq.ws;

import com.google.gson.Gson;
import com.nq.enums.EStockType;
import com.nq.pojo.StockRealTimeBean;
import com.nq.service.IMandatoryLiquidationService;
import com.nq.utils.ApplicationContextRegisterUtil;
import com.nq.utils.redis.RedisKeyUtil;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;

public class USWebsocketRunClient extends WebSocketClient {

	private static final Logger log = LoggerFactory.getLogger(USWebsocketRunClient.class);
	
	public USWebsocketRunClient(URI serverUri) {
		super(serverUri);
	}

	@Override
	public void onOpen(ServerHandshake serverHandshake) {
		// The key has the form key:<stockKey>:<countryId> and is sent as bytes, so the server gets
		// a binary frame; it is sent again on every open, including after a reconnect.
		String key = "key:" + EStockType.US.stockKey + ":" + EStockType.US.getContryId();
		send(key.getBytes());
		return;
	}

	@Override
	public void onMessage(String message) {
		try{
			Gson gson = new Gson();
			StockRealTimeBean stockDetailBean = gson.fromJson(message, StockRealTimeBean.class);
			// The cache call comes before the service lookup, so a quote that parses is passed on
			// here even when processing later fails.
			RedisKeyUtil.setCacheRealTimeStock(EStockType.US, stockDetailBean);
			ApplicationContext act = ApplicationContextRegisterUtil.getApplicationContext();
			// The service is looked up per message from the registered context.
			IMandatoryLiquidationService liquidationService = act.getBean(IMandatoryLiquidationService.class);	
			liquidationService.RealTimeDataProcess(EStockType.US, stockDetailBean);
		}catch (Exception e) {
			// Any failure is logged and drops this message only. The connection stays open for the
			// next one.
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
