/*
 * Drives the user-facing endpoints with form posts in one mock session per test, setting up rows
 * straight through SQL and then reading the JSON replies and the resulting rows. Endpoints that
 * act for a user are tried first without signing in and then after signIn, since the login is kept
 * in that session.
 */
package com.nq;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The user side, /api/..., through the controllers as a client calls them.
 */
class UserJobsTest extends JobTestBase {

    @Test
    void bankListGivesEveryBank() throws Exception {
        jdbc.update("INSERT INTO bank (bank_name, bank_code) VALUES ('Bank One', 'B1'), ('Bank Two', 'B2')");
        // Bank Two at index 1 means the list is expected in insertion order.
        call("/api/bank/queryBank.do").andExpect(jsonPath("$.data[1].bankName").value("Bank Two"));
    }

    @Test
    void signInKeepsTheUserOnlyWithTheRightPassword() throws Exception {
        addUser("13800000001");
        // A wrong password and an unknown phone both answer status 1 and must leave the session
        // without attributes.
        call("/api/user/login.do", "phone", "13800000001", "userPwd", "wrong").andExpect(jsonPath("$.status").value(1));
        call("/api/user/login.do", "phone", "13900000000", "userPwd", "pw").andExpect(jsonPath("$.status").value(1));
        assertThat(session.getAttributeNames().hasMoreElements()).isFalse();
        call("/api/user/login.do", "phone", "13800000001", "userPwd", "pw").andExpect(jsonPath("$.status").value(0));
        // Only the correct login stores something in the session.
        assertThat(session.getAttributeNames().hasMoreElements()).isTrue();
    }

    @Test
    void loanInstitutionsAreListed() throws Exception {
        jdbc.update("INSERT INTO dk_jg (dk_jg) VALUES ('Credit House')");
        call("/api/dk/queryDkjg.do").andExpect(jsonPath("$.data[0].dkJg").value("Credit House"));
    }

    @Test
    void loanApplicationIsStoredForTheCurrentUser() throws Exception {
        // Without a login the loan call answers Fail, and the single-row query below shows it
        // stored nothing.
        call("/api/dk/dk.do", "dkMoney", "5000", "dkPhone", "555", "dkJgId", "1").andExpect(jsonPath("$.msg").value("Fail"));
        int userId = signIn("13800000002");
        call("/api/dk/dk.do", "dkMoney", "5000", "dkPhone", "555", "dkJgId", "1").andExpect(jsonPath("$.status").value(0));
        Map<String, Object> dk = jdbc.queryForMap("SELECT * FROM dk");
        // Every column read back is text: the user id as a string, state 0 for a new application
        // and the money as sent.
        assertThat(dk).containsEntry("dk_user_id", String.valueOf(userId)).containsEntry("dk_state", "0").containsEntry("dk_money", "5000");
    }

    @Test
    void myLoansCarryTheInstitutionAndUserNames() throws Exception {
        // Before login the list is empty rather than an error.
        call("/api/dk/queryByShUserId.do").andExpect(jsonPath("$.data", hasSize(0)));
        jdbc.update("INSERT INTO dk_jg (dk_jg) VALUES ('Credit House')");
        int userId = signIn("13800000003");
        // Institution id 1 is the row just inserted, since truncation restarted the ids; the row
        // of user 999 must not appear.
        jdbc.update("INSERT INTO dk (dk_money, dk_user_id, dk_state, dk_jg_id) VALUES ('10', '999', '0', '1'), ('20', ?, '0', '1')", userId);
        call("/api/dk/queryByShUserId.do").andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].dkMoney").value("20"))
                .andExpect(jsonPath("$.data[0].dkJgName").value("Credit House"))
                .andExpect(jsonPath("$.data[0].dkUserName").value("Alice"));
    }

    @Test
    void savingsProductsAreListed() throws Exception {
        jdbc.update("INSERT INTO echo (title, return_time, return_of_rate) VALUES ('Seven days', '7', '5')");
        call("/api/echo/queryEcho.do").andExpect(jsonPath("$.data[0].title").value("Seven days"));
    }

    @Test
    void buyingStoresAnOrderAndDebitsTheWallet() throws Exception {
        jdbc.update("INSERT INTO echo (title, return_time, return_of_rate) VALUES ('Seven days', '7', '5')");
        int userId = signIn("13800000004");
        long before = System.currentTimeMillis();
        call("/api/echo/buyEcho.do", "eId", "1", "money", "100").andExpect(jsonPath("$.data").value("Buy Successed"));
        Map<String, Object> order = jdbc.queryForMap("SELECT * FROM order_echo");
        assertThat(order).containsEntry("state", "1").containsEntry("user_id", String.valueOf(userId)).containsEntry("money", "100");
        long buyTime = (Long) order.get("buy_time");
        assertThat(buyTime).isGreaterThanOrEqualTo(before);
        // return_time 7 is taken as days: end_time is buy_time plus 7 × 24 × 60 × 60 × 1000 =
        // 604,800,000 ms.
        assertThat((Long) order.get("end_time")).isEqualTo(buyTime + 7L * 24 * 60 * 60 * 1000);
        // The new user had no wallet row and no funds, so the US balance after the purchase is
        // -100.
        assertThat((BigDecimal) one("SELECT available_balance FROM user_assets WHERE user_id = ? AND accect_type = 'US'", userId)).isEqualByComparingTo("-100");
    }

    @Test
    void buyingIsRefusedWithoutMoneyProductOrUser() throws Exception {
        jdbc.update("INSERT INTO echo (title, return_time, return_of_rate) VALUES ('Seven days', '7', '5')");
        // This first attempt runs before any login.
        call("/api/echo/buyEcho.do", "eId", "1", "money", "100").andExpect(jsonPath("$.msg").value("Buy Fail"));
        signIn("13800000005");
        // A zero amount is refused, and so is the missing product 2 on the next line.
        call("/api/echo/buyEcho.do", "eId", "1", "money", "0").andExpect(jsonPath("$.msg").value("Buy Fail"));
        call("/api/echo/buyEcho.do", "eId", "2", "money", "100").andExpect(jsonPath("$.msg").value("Buy Fail"));
        // Refused purchases write neither an order nor a wallet row; COUNT(*) comes back as a
        // Long.
        assertThat(one("SELECT COUNT(*) FROM order_echo")).isEqualTo(0L);
        assertThat(one("SELECT COUNT(*) FROM user_assets")).isEqualTo(0L);
    }

    @Test
    void myOrdersAreOnlyMine() throws Exception {
        int userId = signIn("13800000006");
        jdbc.update("INSERT INTO order_echo (eid, user_id, money, state) VALUES ('1', '999', '5', '1'), ('1', ?, '100', '1')", userId);
        // Only the signed-in user's order of 100 is listed, not the order of user 999.
        call("/api/echo/queryOrderEcho.do").andExpect(jsonPath("$.data", hasSize(1))).andExpect(jsonPath("$.data[0].money").value("100"));
    }
}
