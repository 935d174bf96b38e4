/*
 * Checks ApiClient against a local HTTP server. get, post, postLead and loadBitmap each report
 * through a callback, and the test collects that callback's kind, code and body into one array.
 * The replies arrive on the main thread, so each test waits by polling while it drains the main
 * looper.
 */
package com.privinex.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.privinex.sdk.network.ApiClient;
import com.privinex.sdk.network.BitmapCallback;
import com.privinex.sdk.network.ResponseListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private HttpServer server;
    private String base;
    /**
     * Filled by the callbacks as kind ("success" or "failure"), then status code, then body or
     * message; answer[0] null means no callback yet.
     */
    private final Object[] answer = new Object[3];

    /**
     * Registers a fixed reply for one path; a length of -1 tells HttpServer there is no body,
     * while 0 would mean a chunked one.
     */
    private void serve(String path, final int code, final byte[] body) {
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free loopback port; base is then built from the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        serve("/offer", 200, "{\"postback_url\":\"http://127.0.0.1/pb\"}".getBytes());
        serve("/plain", 200, "{\"name\":\"x\"}".getBytes());
        serve("/lead", 201, "ok".getBytes());
        // The launcher icon's bytes, read by a path relative to the working directory, so the test
        // must run from the module root.
        serve("/icon", 200, Files.readAllBytes(Paths.get("res/mipmap/ic_launcher.png")));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Stops at once without waiting for open exchanges, freeing the port for the next test.
        server.stop(0);
    }

    private final ResponseListener listener = new ResponseListener() {
        @Override
        public void onSuccess(int code, Object body) {
            answer[0] = "success";
            answer[1] = code;
            answer[2] = body;
        }

        @Override
        public void onFailure(int code, Object errorMessage) {
            answer[0] = "failure";
            answer[1] = code;
            answer[2] = errorMessage;
        }
    };

    /**
     * Polls up to 500 times at 10 ms, about five seconds, idling the main looper each time so
     * callbacks posted there run; fails if none came.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no callback", answer[0]);
    }

    @Test
    public void getHandsOnThePostbackUrl() throws Exception {
        ApiClient.getInstance().get(base + "/offer", listener);
        await();
        // A 200 reply is a success whose body is the postback_url field, not the whole JSON.
        assertArrayEquals(new Object[]{"success", 200, "http://127.0.0.1/pb"}, answer);
    }

    @Test
    public void getFailsOnAMissingPageOrPostbackUrl() throws Exception {
        // Paths with no context registered get HttpServer's 404.
        ApiClient.getInstance().get(base + "/missing", listener);
        await();
        assertArrayEquals(new Object[]{"failure", 404, "Failure in Connecting to Server"}, answer);
        // Clears the kind so the next await waits for a fresh callback instead of seeing the old
        // one.
        answer[0] = null;
        ApiClient.getInstance().get(base + "/plain", listener);
        await();
        // A 200 reply without postback_url still fails, with code 0 and an empty message.
        assertArrayEquals(new Object[]{"failure", 0, ""}, answer);
    }

    @Test
    public void postAndPostLeadSucceedOnCreatedAndFailOnAMissingPage() throws Exception {
        ApiClient.getInstance().post(base + "/lead", listener);
        await();
        // post hands on the 201 status the lead path answers with.
        assertEquals(201, answer[1]);
        answer[0] = null;
        ApiClient.getInstance().postLead(base + "/lead", listener);
        await();
        assertArrayEquals(new Object[]{"success", 201}, new Object[]{answer[0], answer[1]});
        answer[0] = null;
        ApiClient.getInstance().post(base + "/missing", listener);
        await();
        // A failed post reports the 404 with its own message, unlike get's.
        assertArrayEquals(new Object[]{"failure", 404, "Post back fail"}, answer);
    }

    @Test
    public void loadBitmapDeliversTheImage() throws Exception {
        ApiClient.getInstance().loadBitmap(base + "/icon", new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                answer[0] = bitmap;
            }
        });
        await();
        // The decoded launcher icon is 48 pixels wide.
        assertEquals(48, ((Bitmap) answer[0]).getWidth());
    }
}
