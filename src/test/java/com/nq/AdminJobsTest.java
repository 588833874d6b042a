/*
 * Drives the admin endpoints through MockMvc and checks both the JSON answers and the rows left
 * behind, read back with JdbcTemplate queries. Each test seeds its own rows. Its id expectations,
 * such as the second admin getting id 2, hold only when the tables start empty.
 */
package com.nq;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import java.io.File;
import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

/**
 * The admin side, /admin/..., through the controllers.
 */
class AdminJobsTest extends JobTestBase {

    @Test
    void siteAdminsAreManaged() throws Exception {
        // Status 0 marks success. root gets id 1 and clerk id 2, which later steps address
        // directly.
        call("/admin/add.do", "adminName", "root", "adminPhone", "111", "adminPwd", "x").andExpect(jsonPath("$.status").value(0));
        call("/admin/add.do", "adminName", "clerk", "adminPhone", "222", "adminPwd", "x");
        call("/admin/count.do").andExpect(jsonPath("$.data").value(2));
        // pageSize 1 limits the page to one row, while total still counts both admins.
        call("/admin/list.do", "pageSize", "1").andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.list", hasSize(1)));
        // The phone filter is a LIKE, so 22 matches clerk's 222 but not root's 111.
        call("/admin/list.do", "adminPhone", "22").andExpect(jsonPath("$.data.list", hasSize(1))).andExpect(jsonPath("$.data.list[0].adminName").value("clerk"));
        call("/admin/update.do", "id", "2", "adminName", "cashier");
        call("/admin/updateLock.do", "adminId", "2");
        // The rename took effect, and the first toggle moved is_lock from a value other than 1 to
        // 1.
        assertThat(jdbc.queryForMap("SELECT admin_name, is_lock FROM site_admin WHERE id = 2")).containsEntry("admin_name", "cashier").containsEntry("is_lock", 1);
        call("/admin/updateLock.do", "adminId", "2");
        // The second toggle flips it back to 0.
        assertThat(one("SELECT is_lock FROM site_admin WHERE id = 2")).isEqualTo(0);
        // Admin 9 does not exist, so the lock toggle answers the error status 1.
        call("/admin/updateLock.do", "adminId", "9").andExpect(jsonPath("$.status").value(1));
        call("/admin/deleteAdmin.do", "adminId", "1").andExpect(jsonPath("$.status").value(0));
        // Deleting root leaves clerk as the only admin.
        call("/admin/count.do").andExpect(jsonPath("$.data").value(1));
    }

    @Test
    void uploadStoresTheFileUnderAUniqueName() throws Exception {
        // The part is named upload_file and carries three bytes, which are later compared with the
        // stored file.
        MockMultipartFile file = new MockMultipartFile("upload_file", "photo.png", "image/png", new byte[] {1, 2, 3});
        String body = mvc.perform(withParams(multipart("/admin/upload.do").file(file))).andReturn().getResponse().getContentAsString();
        String uri = JsonPath.read(body, "$.data.uri");
        // The stored name keeps the .png extension but differs from photo.png, because the upload
        // is renamed with a UUID.
        assertThat(uri).endsWith(".png").isNotEqualTo("photo.png");
        // The public url joins the test file host and upload/ with the stored name.
        assertThat((String) JsonPath.read(body, "$.data.url")).isEqualTo("http://files.test/upload/" + uri);
        // The file lands in the upload folder under the servlet context's real path, with the same
        // three bytes.
        assertThat(new File(session.getServletContext().getRealPath("upload"), uri)).hasBinaryContent(new byte[] {1, 2, 3});
        // A request with no file part answers status 1.
        mvc.perform(withParams(multipart("/admin/upload.do"))).andExpect(jsonPath("$.status").value(1));
    }

    @Test
    void loansAreListedAndApproved() throws Exception {
        int userId = addUser("13800000010");
        jdbc.update("INSERT INTO dk_jg (dk_jg) VALUES ('Credit House')");
        jdbc.update("INSERT INTO dk (dk_money, dk_user_id, dk_state, dk_jg_id) VALUES ('900', ?, '0', '1')", userId);
        // The loan list joins each loan with its user and its institution, so the user added above
        // appears as Alice and institution 1 by its name.
        call("/admin/queryDk.do").andExpect(jsonPath("$.data[0].dkUserName").value("Alice")).andExpect(jsonPath("$.data[0].dkJgName").value("Credit House"));
        call("/admin/dksp.do", "dkId", "1", "spMoney", "45", "state", "1", "dkMessage", "approved").andExpect(jsonPath("$.status").value(0));
        // Approving loan 1 stores the approved amount, the state and the message, and all three
        // columns come back as strings.
        assertThat(jdbc.queryForMap("SELECT sp_money, dk_state, dk_message FROM dk")).containsEntry("sp_money", "45").containsEntry("dk_state", "1").containsEntry("dk_message", "approved");
        // An unknown loan id answers with the message Fail.
        call("/admin/dksp.do", "dkId", "7", "spMoney", "45", "state", "1", "dkMessage", "x").andExpect(jsonPath("$.msg").value("Fail"));
    }

    @Test
    void loanInstitutionsAreManaged() throws Exception {
        call("/admin/addDkjg.do", "name", "Credit House").andExpect(jsonPath("$.status").value(0));
        call("/admin/updateDKjg.do", "name", "Credit Home", "id", "1").andExpect(jsonPath("$.status").value(0));
        call("/admin/queryDkjg.do").andExpect(jsonPath("$.data[0].dkJg").value("Credit Home"));
        call("/admin/deleteDkjg.do", "id", "1").andExpect(jsonPath("$.status").value(0));
        // Deleting id 1 a second time fails because the row is already gone.
        call("/admin/deleteDkjg.do", "id", "1").andExpect(jsonPath("$.status").value(1));
    }

    @Test
    void savingsProductsAndOrdersAreManaged() throws Exception {
        // Request parameters are written as alternating name and value entries.
        String[] product = {"returnOfRate", "5", "edesc", "d", "isOpen", "1", "returnTime", "7", "title", "Seven days"};
        call("/admin/addEcho.do", product).andExpect(jsonPath("$.status").value(0));
        call("/admin/updateEcho.do", "returnOfRate", "6", "edesc", "d", "isOpen", "0", "returnTime", "7", "title", "Week", "id", "1");
        // returnOfRate is compared as the string 6, in line with EChoBean's String field.
        call("/admin/queryEcho.do").andExpect(jsonPath("$.data[0].title").value("Week")).andExpect(jsonPath("$.data[0].returnOfRate").value("6"));
        call("/admin/deleteEcho.do", "id", "1").andExpect(jsonPath("$.status").value(0));
        // After the delete, the product list is empty.
        call("/admin/queryEcho.do").andExpect(jsonPath("$.data", hasSize(0)));
        jdbc.update("INSERT INTO order_echo (eid, user_id, money, state) VALUES ('1', '1', '5', '1'), ('1', '2', '6', '2')");
        // Both savings orders are listed, even though their states differ, 1 and 2.
        call("/admin/querYEBOrder.do").andExpect(jsonPath("$.data", hasSize(2)));
    }

    @Test
    void payChannelsAreManaged() throws Exception {
        call("/admin/savePayChnnel.do", "channelName", "Card", "channelType", "1", "channelDesc", "d", "channelMethod", "m").andExpect(jsonPath("$.status").value(0));
        call("/admin/savePayChnnel.do", "channelName", "Wire", "channelType", "2", "channelDesc", "d", "channelMethod", "m");
        call("/admin/updateayChnnel.do", "id", "1", "channelName", "Visa", "channelType", "1", "channelDesc", "d", "channelMethod", "m", "isShow", "1", "sort", "2");
        // Channel 1, renamed to Visa, is the only type 1 channel; Wire has type 2 and is not
        // listed.
        call("/admin/queryPayChnnel.do", "chnnelType", "1").andExpect(jsonPath("$.data", hasSize(1))).andExpect(jsonPath("$.data[0].channelName").value("Visa"));
        call("/admin/deletePayChnnel.do", "id", "1").andExpect(jsonPath("$.status").value(0));
        // Once channel 1 is deleted, no type 1 channel remains.
        call("/admin/queryPayChnnel.do", "chnnelType", "1").andExpect(jsonPath("$.data", hasSize(0)));
    }

    @Test
    void userMoneyIsListedAndChangedButNotOverdrawn() throws Exception {
        // User 5 owns wallets 1 and 2; user 6's wallet, id 3, must not appear in user 5's list.
        jdbc.update("INSERT INTO user_assets (user_id, accect_type, available_balance) VALUES (5, 'US', 100), (5, 'HG', 0), (6, 'US', 1)");
        call("/admin/getMoney.do", "userId", "5").andExpect(jsonPath("$.data", hasSize(2))).andExpect(jsonPath("$.data[0].id").value(1));
        call("/admin/updateMoney.do", "id", "1", "amt", "50").andExpect(jsonPath("$.status").value(0));
        // Wallet 1 goes from 100 to 150 and then to exactly 0, which is still allowed.
        call("/admin/updateMoney.do", "id", "1", "amt", "-150").andExpect(jsonPath("$.status").value(0));
        // Taking 0.01 more would make the balance negative, so the change is refused with status
        // 1.
        call("/admin/updateMoney.do", "id", "1", "amt", "-0.01").andExpect(jsonPath("$.status").value(1));
        // isEqualByComparingTo ignores scale, so a stored 0.00 still equals 0.
        assertThat((BigDecimal) one("SELECT available_balance FROM user_assets WHERE id = 1")).isEqualByComparingTo("0");
    }

    @Test
    void pendingOrdersAreManaged() throws Exception {
        int userId = addUser("13800000011");
        // The admin endpoint takes the user's phone as userPhone, not the user id. Index 1 holds
        // that phone and is swapped for an unknown one next.
        String[] order = {"userPhone", "13800000011", "buyNum", "100", "stockCode", "00700", "buyType", "0", "lever", "2", "targetPrice", "380.5"};
        call("/admin/pending/addOrder.do", order).andExpect(jsonPath("$.status").value(0));
        order[1] = "13900000000";
        // An unknown phone answers status 1 and inserts nothing.
        call("/admin/pending/addOrder.do", order).andExpect(jsonPath("$.status").value(1));
        // Adds a second order, id 2, for user 99 with status 1.
        jdbc.update("INSERT INTO user_pendingorder (user_id, stock_code, status) VALUES (99, 'AAPL', 1)");
        // target_price comes back as 380.5000. containsEntry compares BigDecimal values with
        // equals, which also checks scale, so the expected value needs four decimals.
        assertThat(jdbc.queryForMap("SELECT user_id, buy_num, lever, target_price FROM user_pendingorder WHERE id = 1"))
                .containsEntry("user_id", userId).containsEntry("buy_num", 100).containsEntry("lever", 2).containsEntry("target_price", new BigDecimal("380.5000"));
        // 00700 matches only order 1, through its stock code.
        mvc.perform(withParams(get("/admin/pending/orderList.do"), "keywords", "00700")).andExpect(jsonPath("$.data.list", hasSize(1)));
        // 99 matches order 2 through user_id, because the keyword is compared with both columns.
        mvc.perform(withParams(get("/admin/pending/orderList.do"), "keywords", "99")).andExpect(jsonPath("$.data.list[0].stockCode").value("AAPL"));
        // Only order 1 has status 0, so the order the admin endpoint inserted ended up with status
        // 0.
        mvc.perform(withParams(get("/admin/pending/orderList.do"), "status", "0", "pageSize", "5")).andExpect(jsonPath("$.data.total").value(1));
        // Only id and status are sent, and the check below reads status 2 back.
        call("/admin/pending/updateOrder.do", "id", "1", "status", "2").andExpect(jsonPath("$.status").value(0));
        assertThat(one("SELECT status FROM user_pendingorder WHERE id = 1")).isEqualTo(2);
        call("/admin/pending/delOrder.do", "id", "2").andExpect(jsonPath("$.status").value(0));
        // COUNT(*) is read back as a long, hence 1L; one order remains after the delete.
        assertThat(one("SELECT COUNT(*) FROM user_pendingorder")).isEqualTo(1L);
    }
}
