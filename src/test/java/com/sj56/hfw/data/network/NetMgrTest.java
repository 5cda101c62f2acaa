/*
 * Starts a JDK HttpServer on a free loopback port. It records each request's path and
 * PASO-API-Authorization header and answers with a fixed 200 JSON body, or with status 401 when
 * the header is not token-1. Each test points NetMgr at that server through the API_BASE_PROPERTY
 * system property, sets Constants.accessToken, and calls a one-endpoint Retrofit interface. A
 * BaseNetProvider is registered before every test. tearDown clears the property and stops the
 * server, so the next test starts with the configured host.
 */
package com.sj56.hfw.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sj56.hfw.config.Constants;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.network.exception.ApiException;
import com.sj56.hfw.data.network.extension.BaseNetProvider;
import com.sj56.hfw.data.network.retrofit.NetMgr;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.http.GET;
import rx.Observable;

/**
 * The API host setting and the header/status handling of BaseNetProvider, against a local server.
 */
public class NetMgrTest {

    interface Api {
        @GET("login/check")
        Observable<ActionResult> check();
    }

    private HttpServer server;
    private String seenPath;
    private String seenToken;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back later through
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seenPath = exchange.getRequestURI().getPath();
            seenToken = exchange.getRequestHeaders().getFirst("PASO-API-Authorization");
            // Any token other than token-1, a missing header included, gets a 401 with the same
            // body, so only the status tells the two cases apart.
            boolean expired = !"token-1".equals(seenToken);
            byte[] body = "{\"code\":200,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(expired ? 401 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        NetMgr.getInstance().registerProvider(new BaseNetProvider());
    }

    @After
    public void tearDown() {
        System.clearProperty(NetMgr.API_BASE_PROPERTY);
        server.stop(0);
    }

    @Test
    public void settingSendsServiceRequestsToThisMachine() {
        String host = "https://logistics.example/howard/";
        // While the property is unset, the Retrofit keeps the base URL it was asked for.
        assertEquals(host, NetMgr.getInstance().getRetrofit(host).baseUrl().toString());

        // With the property set, only scheme, host and port are replaced. The /howard/ path of the
        // configured host is kept, which is why seenPath starts with it.
        System.setProperty(NetMgr.API_BASE_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        Constants.accessToken = "token-1";
        ActionResult result = NetMgr.getInstance().getRetrofit(host).create(Api.class)
                .check().toBlocking().single();

        assertEquals(200, result.getCode());
        assertEquals("/howard/login/check", seenPath);
        assertEquals("token-1", seenToken);
    }

    @Test
    public void unauthorizedResponseFailsWithLoginExpired() {
        System.setProperty(NetMgr.API_BASE_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Constants.accessToken = "";
        try {
            NetMgr.getInstance().getRetrofit("https://common.example/flash/").create(Api.class)
                    .check().toBlocking().single();
            fail("a 401 must not come back as a result");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof ApiException);
            assertEquals("登录已过期,请重新登录!", e.getCause().getMessage());
        }
    }
}
