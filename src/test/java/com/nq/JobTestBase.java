/*
 * Shared base for the integration tests: it boots the application with a mock MVC client, and
 * before each test it gives a fresh session, truncates every table and drops the matching Redis
 * keys. Subclasses post form requests through call, which attaches that one session, so after
 * signIn the user stays logged in for the later calls of the same test.
 */
package com.nq;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import javax.servlet.ServletContext;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import redis.clients.jedis.Jedis;

/**
 * The whole program on the test database; every test starts from empty tables and without the
 * cache entries of test stocks (codes TEST...).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
public abstract class JobTestBase {
    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected JdbcTemplate jdbc;
    @Autowired
    ServletContext servletContext;
    protected MockHttpSession session;

    @BeforeEach
    void emptyTables() {
        // A new session for each test keeps a login from one test out of the next.
        session = new MockHttpSession(servletContext);
        // SHOW TABLES lists every table of the schema, so new tables are emptied without changes
        // here; truncating also restarts the ids, which tests rely on when they refer to row 1.
        for (String table : jdbc.queryForList("SHOW TABLES", String.class)) {
            jdbc.execute("TRUNCATE TABLE " + table);
        }
        // The no-argument Jedis connects to localhost on the default port, and the pattern only
        // matches keys whose part after the colon starts with TEST.
        try (Jedis jedis = new Jedis()) {
            jedis.keys("rk_*:TEST*").forEach(jedis::del);
        }
    }

    protected ResultActions call(String url, String... params) throws Exception {
        return mvc.perform(withParams(post(url), params));
    }

    protected MockHttpServletRequestBuilder withParams(MockHttpServletRequestBuilder request, String... params) {
        request.session(session);
        // Params alternate name and value, so an odd count fails on the last name.
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return request;
    }

    protected int addUser(String phone) {
        jdbc.update("INSERT INTO user (phone, user_pwd, real_name) VALUES (?, 'pw', 'Alice')", phone);
        // The id is read back by phone, and queryForObject requires exactly one row, so each phone
        // may be added only once per test.
        return jdbc.queryForObject("SELECT id FROM user WHERE phone = ?", Integer.class, phone);
    }

    protected int signIn(String phone) throws Exception {
        int id = addUser(phone);
        // Status 0 is the success answer of the login call, and the session attached by call keeps
        // the login.
        call("/api/user/login.do", "phone", phone, "userPwd", "pw").andExpect(jsonPath("$.status").value(0));
        return id;
    }

    protected Object one(String sql, Object... args) {
        return jdbc.queryForObject(sql, Object.class, args);
    }
}
