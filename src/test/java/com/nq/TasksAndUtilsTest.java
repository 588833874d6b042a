/*
 * Runs the savings payout job, the asset service and static helpers on the shared empty database
 * and checks their results directly, without going through the controllers. Log output is captured
 * so that the trading-hours check can read what the job printed.
 */
package com.nq;

import static org.assertj.core.api.Assertions.assertThat;

import com.nq.enums.EStockType;
import com.nq.enums.EUserAssets;
import com.nq.pojo.Stock;
import com.nq.pojo.StockRealTimeBean;
import com.nq.pojo.UserAssets;
import com.nq.service.IUserAssetsServices;
import com.nq.utils.redis.RedisKeyUtil;
import com.nq.utils.stock.GeneratePosition;
import com.nq.utils.task.YEBTask;
import com.nq.utils.task.stock.StockTask;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/**
 * The hourly payout and the public calls the jobs rest on.
 */
@ExtendWith(OutputCaptureExtension.class)
class TasksAndUtilsTest extends JobTestBase {
    @Autowired
    YEBTask yebTask;
    @Autowired
    StockTask stockTask;
    @Autowired
    IUserAssetsServices assets;

    @Test
    void hourlyPayoutPaysEndedOrdersOnce() {
        long now = System.currentTimeMillis();
        // The first order ended a millisecond ago and the second ends in an hour; both are in
        // state 1, belong to user 7 and have rate 5.
        jdbc.update("INSERT INTO order_echo (eid, user_id, money, return_of_rate, buy_time, end_time, state) VALUES "
                + "('1', '7', '100', '5', ?, ?, '1'), ('1', '7', '300', '5', ?, ?, '1')", now - 1000, now - 1, now, now + 3600000);
        // Two runs check that an order already paid is not paid again.
        yebTask.sendYEBMoney();
        yebTask.sendYEBMoney();
        assertThat(jdbc.queryForList("SELECT state FROM order_echo ORDER BY id", String.class)).containsExactly("2", "1");
        // 105 = 100 + 5 from the ended order alone, while the open order pays nothing yet.
        assertThat(assets.getAvailableBalance("US", 7)).isEqualByComparingTo("105");
    }

    @Test
    void walletIsMadeOnFirstUseSharedBySZHBAndMovedByKind() {
        // User 3 has no wallet, so the first read creates one, and an SZHB request yields a US
        // wallet.
        UserAssets wallet = assets.assetsByTypeAndUserId("SZHB", 3);
        assertThat(wallet.getAccectType()).isEqualTo("US");
        assertThat(wallet.getAvailableBalance()).isEqualByComparingTo("0");
        assets.availablebalanceChange("SZHB", 3, EUserAssets.TOP_UP, new BigDecimal("100"), "", "");
        // A BUY of -40 moves 40 into frozen money.
        assets.availablebalanceChange("US", 3, EUserAssets.BUY, new BigDecimal("-40"), "", "");
        assertThat(assets.assetsByTypeAndUserId("US", 3).getFreezeMoney()).isEqualByComparingTo("40");
        assets.availablebalanceChange("US", 3, EUserAssets.CLOSE_POSITION_RETURN_SECURITY_DEPOSIT, new BigDecimal("40"), "", "");
        assets.availablebalanceChange("US", 3, EUserAssets.CLOSE_POSITION, new BigDecimal("15"), "", "");
        assets.availablebalanceChange("US", 3, EUserAssets.CALCULATE_PROFIT_AND_LOSS, new BigDecimal("-5"), "", "");
        wallet = assets.assetsByTypeAndUserId("US", 3);
        // 115 = 100 - 40 + 40 + 15: the returned deposit and the closing profit go back to the
        // balance, while the -5 shows only in profitAndLoss.
        assertThat(wallet.getAvailableBalance()).isEqualByComparingTo("115");
        assertThat(wallet.getFreezeMoney()).isEqualByComparingTo("0");
        assertThat(wallet.getCumulativeProfitAndLoss()).isEqualByComparingTo("15");
        assertThat(wallet.getProfitAndLoss()).isEqualByComparingTo("-5");
        // A single wallet row for the user confirms that SZHB and US share it.
        assertThat(assets.assetsByUserId(3)).hasSize(1);
    }

    @Test
    void cacheReadersGiveBackWhatWasStoredOrTheDefaults() {
        Stock stock = new Stock();
        stock.setStockType("US");
        stock.setStockCode("TESTNONE");
        // With nothing cached, the quote reader gives a default with last 0.00, while the company
        // and base stock readers give null.
        assertThat(RedisKeyUtil.getCacheRealTimeStock(stock).getLast()).isEqualTo("0.00");
        assertThat(RedisKeyUtil.getCacheCompanies(stock)).isNull();
        assertThat(RedisKeyUtil.getCacheBaseStock(stock)).isNull();
        StockRealTimeBean quote = new StockRealTimeBean();
        quote.setPid(stock.getStockCode());
        quote.setLast("12.5");
        quote.setPcp("1.25%");
        RedisKeyUtil.setCacheRealTimeStock(EStockType.US, quote);
        // The pcp comes back as 1.25, without the percent sign it was stored with.
        assertThat(RedisKeyUtil.getCacheRealTimeStock(stock)).extracting("last", "pcp").containsExactly("12.5", "1.25");
    }

    @Test
    void positionIdIsTheDateAndFiveDigits() {
        // Today's date as yyyyMMdd followed by five digits, the first of them non-zero.
        assertThat(GeneratePosition.getPositionId()).matches(new SimpleDateFormat("yyyyMMdd").format(new Date()) + "[1-9]\\d{4}");
    }

    @Test
    void tradingHoursAreLogged(CapturedOutput output) {
        LocalTime now = LocalTime.now();
        stockTask.time(false, false);
        // Both windows include their ends, 9:29 to 11:31 and 12:59 to 15:00, and the expected log
        // line has two spaces before pm.
        boolean am = !now.isBefore(LocalTime.of(9, 29)) && !now.isAfter(LocalTime.of(11, 31));
        boolean pm = !now.isBefore(LocalTime.of(12, 59)) && !now.isAfter(LocalTime.of(15, 0));
        assertThat(output).contains("am = " + am + "  pm = " + pm);
    }
}
