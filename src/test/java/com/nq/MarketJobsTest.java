/*
 * Plays three outside services in-process: an HTTP server answers market-list, company, coin-tick
 * and payment-order requests, and a WebSocket server records which connection sent which
 * subscription so that a test can push quotes down it. Tests call the scheduled jobs directly or
 * wait on the feed, then check the tables and the Redis cache through RedisKeyUtil. The servers
 * start once for the class, and the static subscriber map and gateway token are shared between
 * their threads and the tests.
 */
package com.nq;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson2.JSONObject;
import com.nq.common.ServerResponse;
import com.nq.dao.StockMapper;
import com.nq.enums.EStockType;
import com.nq.pojo.Stock;
import com.nq.utils.redis.RedisKeyUtil;
import com.nq.utils.task.stock.StockTask;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.util.DigestUtils;

/**
 * Market data, quote feeds and recharge, against a market API, a quote feed and a payment gateway
 * played here on the ports the test settings name.
 */
@ExtendWith(OutputCaptureExtension.class)
class MarketJobsTest extends JobTestBase {
    /**
     * Filled on the feed's thread and read by the tests, hence the concurrent map; keys are
     * subscription texts of the form key:<stock key>:<country id>.
     */
    static final Map<String, WebSocket> subscribers = new ConcurrentHashMap<>();
    /**
     * Read by the payment handler's thread and changed by the recharge test, so it is volatile.
     */
    static volatile String gatewayToken = "test-token";
    static HttpServer api;
    static WebSocketServer feed;

    @Autowired
    StockTask stockTask;
    @Autowired
    StockMapper stockMapper;

    @BeforeAll
    static void startServers() throws IOException {
        // A backlog of 0 lets the system pick its default.
        api = HttpServer.create(new InetSocketAddress("127.0.0.1", 18089), 0);
        api.createContext("/api/", exchange -> {
            Map<String, String> q = params(exchange.getRequestURI().getRawQuery());
            // Requests without the expected key and country id still get HTTP 200, with code 401
            // only in the body.
            if (!"hg-key".equals(q.get("key")) || !"39".equals(q.get("country_id"))) {
                answer(exchange, "{\"code\":401}");
            } else if (exchange.getRequestURI().getPath().endsWith("/list")) {
                String page = q.get("page");
                // Each page yields one stock TEST<page> with ticker TK<page>; with total 2 this
                // gives the two stocks TEST0 and TEST1 that the list test expects.
                answer(exchange, "{\"data\":[{\"Id\":\"TEST" + page + "\",\"Name\":\"Test " + page + "\",\"Ticker\":\"TK" + page + "\"}],\"total\":2}");
            } else {
                // Any other /api/ path echoes the requested pid, so a cached company can be
                // matched to its stock code.
                answer(exchange, "{\"data\":[{\"pid\":\"" + q.get("pid") + "\",\"name\":\"Test Co\"}],\"total\":1}");
            }
        });
        // The same tick is returned for every symbol; the expected numbers of the tick test come
        // from these values.
        api.createContext("/szhb/market/detail", exchange -> answer(exchange, "{\"tick\":{\"open\":100,\"close\":110,\"high\":112,\"low\":99}}"));
        api.createContext("/pay/order", exchange -> {
            // The form body goes into a TreeMap, so its fields come out sorted by name.
            Map<String, String> form = params(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            String sign = form.remove("sign");
            form.remove("sign_type");
            // Rebuilds the signed string as name=value pairs in that sorted order, without sign
            // and sign_type.
            String signed = form.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).reduce((a, b) -> a + "&" + b).get();
            // The expected signature is the hex MD5 of that string plus &key= and the current
            // token, so changing gatewayToken makes every later order fail the check.
            boolean good = DigestUtils.md5DigestAsHex((signed + "&key=" + gatewayToken).getBytes(UTF_8)).equals(sign);
            // On success payInfo embeds the order number and amount, which lets the test see that
            // both were sent.
            answer(exchange, good ? "{\"respCode\":\"SUCCESS\",\"payInfo\":\"http://pay.test/" + form.get("mch_order_no") + "/" + form.get("trade_amount") + "\"}" : "{\"respCode\":\"FAIL\"}");
        });
        api.start();
        // Only binary frames matter: their UTF-8 text is the subscription and is mapped to the
        // sending connection, while text frames and the other events are ignored.
        feed = new WebSocketServer(new InetSocketAddress("127.0.0.1", 18090)) {
            @Override
            public void onMessage(WebSocket conn, ByteBuffer message) {
                subscribers.put(UTF_8.decode(message).toString(), conn);
            }

            public void onOpen(WebSocket conn, ClientHandshake handshake) {}
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {}
            public void onMessage(WebSocket conn, String message) {}
            public void onError(WebSocket conn, Exception ex) {}
            public void onStart() {}
        };
        // SO_REUSEADDR lets the port be bound again right after an earlier run released it.
        feed.setReuseAddr(true);
        feed.start();
    }

    @AfterAll
    static void stopServers() throws InterruptedException {
        api.stop(0);
        feed.stop();
    }

    /**
     * Splits on & and on the first = of each pair, URL-decoding both sides; each pair must contain
     * an =.
     */
    static Map<String, String> params(String raw) {
        Map<String, String> map = new TreeMap<>();
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8));
        }
        return map;
    }

    static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(UTF_8);
        // The exact byte length is sent as the content length before the body is written, and
        // close ends the exchange.
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 300 times at 100 ms, about 30 seconds, then asserts once more so that a
        // timeout fails the test.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertThat(condition.getAsBoolean()).isTrue();
    }

    @Test
    void stockListIsPagedIntoTheTableAndTheCache() {
        // Running the sync twice and still finding exactly two rows shows that a rerun adds no
        // duplicates.
        stockTask.syncINStockData();
        stockTask.syncINStockData();
        assertThat(jdbc.queryForList("SELECT stock_code FROM stock WHERE stock_type = 'HG' ORDER BY id", String.class)).containsExactly("TEST0", "TEST1");
        Stock stock = stockMapper.findStockByCode("TEST1");
        // The ticker becomes stockSpell, and stockGid is HG like the stock type.
        assertThat(stock).extracting("stockSpell", "stockGid").containsExactly("TK1", "HG");
        assertThat(RedisKeyUtil.getCacheBaseStock(stock).getName()).isEqualTo("Test 1");
    }

    @Test
    void companyInfoIsCachedPerStock() {
        String code = "TESTC";
        // The only stock row is TESTC, and the fake API echoes that code back as pid.
        jdbc.update("INSERT INTO stock (stock_code, stock_type) VALUES (?, 'HG')", code);
        stockTask.loadStockCompanies();
        JSONObject company = RedisKeyUtil.getCacheCompanies(stockMapper.findStockByCode(code));
        assertThat(company.getString("pid")).isEqualTo(code);
        assertThat(company.getString("name")).isEqualTo("Test Co");
    }

    @Test
    void szhbTickMovesTheProfitOfPositionsWithASellOrder() {
        jdbc.update("INSERT INTO stock (stock_code, stock_type) VALUES ('TESTBTC', 'SZHB')");
        // Three positions at buy price 100 with 2 shares: two opposite directions with sell
        // orders, and one without a sell order.
        jdbc.update("INSERT INTO user_position (stock_code, sell_order_id, order_direction, order_num, buy_order_price) VALUES "
                + "('TESTBTC', 'S1', '买涨', 2, 100), ('TESTBTC', 'S2', '买跌', 2, 100), ('TESTBTC', NULL, '买涨', 2, 100)");
        stockTask.sysnInstockData();
        // Against the fake close of 110, the rise of 10 times 2 shares gives 20 for the first
        // direction and -20 for the opposite one; the position without a sell order keeps a null
        // profit.
        assertThat(jdbc.queryForList("SELECT CAST(profit_and_lose AS SIGNED) FROM user_position ORDER BY id", Long.class)).containsExactly(20L, -20L, null);
        // 10.00 matches (110 - 100) / 100 expressed as a percentage.
        assertThat(RedisKeyUtil.getCacheRealTimeStock(stockMapper.findStockByCode("TESTBTC")).getPcp()).isEqualTo("10.00");
    }

    @Test
    void hgQuoteFeedMovesTheProfitAndLogsABadQuote(CapturedOutput output) throws InterruptedException {
        quoteMovesTheProfit(EStockType.HG);
        // A text frame that is not JSON must show up in the log, which the test sees through the
        // captured stdout.
        subscribers.get("key:" + EStockType.HG.getStockKey() + ":" + EStockType.HG.getContryId()).send("not a quote");
        await(() -> output.getOut().contains("not a quote"));
    }

    @Test
    void usQuoteFeedMovesTheProfitAndIsCached() throws InterruptedException {
        quoteMovesTheProfit(EStockType.US);
        Stock stock = new Stock();
        stock.setStockType("US");
        stock.setStockCode("TESTUS");
        // The quote pushed in quoteMovesTheProfit is cached under type US and its pid.
        assertThat(RedisKeyUtil.getCacheRealTimeStock(stock).getLast()).isEqualTo("12");
    }

    void quoteMovesTheProfit(EStockType type) throws InterruptedException {
        String code = "TEST" + type.getCode();
        jdbc.update("INSERT INTO user_position (stock_code, sell_order_id, order_direction, order_num, buy_order_price) VALUES (?, 'S1', '买涨', 3, 10)", code);
        String subscription = "key:" + type.getStockKey() + ":" + type.getContryId();
        // Waits until the application's feed client has subscribed, since sending earlier would
        // find no connection.
        await(() -> subscribers.containsKey(subscription));
        // Buy price 10, last 12 and 3 shares give (12 - 10) × 3 = 6, the profit the next line
        // waits for.
        subscribers.get(subscription).send("{\"pid\":\"" + code + "\",\"last\":\"12\",\"pcp\":\"1%\"}");
        await(() -> jdbc.queryForObject("SELECT COUNT(*) FROM user_position WHERE profit_and_lose = 6", Long.class) == 1);
    }

    @Test
    void rechargeIsSignedAndGivesThePayInfoOrAskForSupport() {
        ServerResponse paid = new Text().rechargMethodTop3("R1", "250.00");
        // Order R1 and amount 250.00 come back inside payInfo only when the signature matched.
        assertThat(paid.getData()).isEqualTo("http://pay.test/R1/250.00");
        // A token other than the one the application signs with makes the check fail; finally
        // restores it because the field is static and shared with the other tests.
        gatewayToken = "another-token";
        try {
            assertThat(new Text().rechargMethodTop3("R2", "250.00").getMsg()).isEqualTo("Contact customer service");
        } finally {
            gatewayToken = "test-token";
        }
    }
}
