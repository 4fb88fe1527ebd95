/*
 * Checks RetrofitMethods' request envelope and reply handling against StandInServer, which is
 * started once for the class and has its answers cleared after each test. Each test sets the user
 * id and key with restLoginInfo, puts a canned checkMobileStatus reply and subscribes a
 * TestSubscriber. It then pumps the main looper in await until the call completes or fails. The
 * cases are: a decoded 200 reply and its MD5 sign, a 401 carrying a fresh token and key, a 401
 * without them, and a code that surfaces as RetrofitServerException.
 */
package com.evbedor.baby.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evbedor.baby.http.decoder.Aes;
import com.evbedor.baby.http.exception.RetrofitServerException;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.utils.MD5Utils;
import com.evbedor.baby.utils.SPUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class RetrofitMethodsTest {
    /**
     * Sixteen ASCII characters, i.e. 128 bits; replies are encrypted with it, so a test only
     * passes if the client decodes Data with the key it was given.
     */
    private static final String KEY = "0123456789abcdef";

    @BeforeClass
    public static void startServer() throws IOException {
        StandInServer.start();
    }

    @After
    public void clearAnswers() {
        StandInServer.clear();
    }

    /** A call goes out in the signed envelope; its encrypted Data comes back decoded. */
    @Test
    public void callTravelsInTheEnvelopeAndItsDataIsDecoded() {
        // Each test calls restLoginInfo first, because the second test switches decodeKey and that
        // key must not carry into the others.
        RetrofitMethods methods = RetrofitMethods.getInstance();
        methods.restLoginInfo("7", KEY);
        // IsDecode 1 marks Data as encrypted; Data is {"status":1} encrypted under KEY, so the
        // subscriber sees that JSON only if the client decrypts it.
        StandInServer.put("checkMobileStatus", "{\"Code\":200,\"IsDecode\":1,\"Data\":\"" + Aes.encrypt("{\"status\":1}", KEY, "") + "\"}");
        TestSubscriber<JsonElement> subscriber = new TestSubscriber<>();

        methods.checkMobileStatus(subscriber, "13900000000");
        await(subscriber);

        subscriber.assertValue(JsonParser.parseString("{\"status\":1}"));
        JsonObject request = StandInServer.lastRequest("checkMobileStatus");
        assertEquals("13900000000", request.getAsJsonObject("Params").get("mobile").getAsString());
        // The sign is the MD5 of "7", KEY, "4.0", the request's ApTime and 3, concatenated as
        // strings. ApTime is read back from the request, so the check does not depend on when the
        // call went out.
        assertEquals(MD5Utils.encoder("7" + KEY + "4.0" + request.get("ApTime").getAsLong() + 3), request.get("Sign").getAsString());
    }

    /** Code 401 with a new token and key takes both; another Code fails as RetrofitServerException. */
    @Test
    public void tokenIsRefreshedAndOtherCodesFail() {
        RetrofitMethods methods = RetrofitMethods.getInstance();
        methods.restLoginInfo("7", KEY);
        String newKey = "fedcba9876543210";
        // Token and new key are encrypted with "1" rather than KEY, while Data is encrypted with
        // newKey. A call with no errors therefore shows the client took newKey before decoding
        // Data.
        String token = Aes.encrypt("token-2", "1", "");
        StandInServer.put("checkMobileStatus", "{\"Code\":401,\"IsDecode\":1,\"Token\":\"" + token + "\",\"Key\":\""
                + Aes.encrypt(newKey, "1", "") + "\",\"Data\":\"" + Aes.encrypt("{}", newKey, "") + "\"}");
        TestSubscriber<JsonElement> refreshed = new TestSubscriber<>();

        methods.checkMobileStatus(refreshed, "13900000000");
        await(refreshed);

        refreshed.assertNoErrors();
        assertEquals(newKey, methods.decodeKey);
        // The stored token is the encrypted form as it came in the reply.
        assertEquals(token, SPUtil.get("USER_TOKEN_K", ""));

        StandInServer.put("checkMobileStatus", "{\"Code\":40001,\"Msg\":\"bad params\"}");
        TestSubscriber<JsonElement> failed = new TestSubscriber<>();
        methods.checkMobileStatus(failed, "13900000000");
        await(failed);

        // The next request carries the decrypted "token-2", so the stored token is decoded when a
        // request is sent.
        assertEquals("token-2", StandInServer.lastRequest("checkMobileStatus").get("Token").getAsString());
        // A Code other than 200 or 401 reaches onError as RetrofitServerException with that same
        // code.
        assertEquals(40001, ((RetrofitServerException) failed.getOnErrorEvents().get(0)).code);
    }

    /** Code 401 without a new token and key fails as RetrofitServerException 403, which signs the user out. */
    @Test
    public void expiredTokenWithoutNewOneFailsWithItsCode() {
        RetrofitMethods methods = RetrofitMethods.getInstance();
        methods.restLoginInfo("7", KEY);
        StandInServer.put("checkMobileStatus", "{\"Code\":401,\"IsDecode\":1,\"Data\":\"" + Aes.encrypt("{}", KEY, "") + "\"}");
        TestSubscriber<JsonElement> failed = new TestSubscriber<>();

        methods.checkMobileStatus(failed, "13900000000");
        await(failed);

        // A 401 that brings no replacement token and key is reported with code 403, not 401.
        assertEquals(403, ((RetrofitServerException) failed.getOnErrorEvents().get(0)).code);
    }

    /** Runs the main looper until the subscriber has finished (replies are delivered there). */
    private static void await(TestSubscriber<?> subscriber) {
        // Bounded at 10 s; on timeout it returns without failing, and the caller's asserts then
        // report what is missing.
        long end = System.currentTimeMillis() + 10_000;
        while (subscriber.getCompletions() == 0 && subscriber.getOnErrorEvents().isEmpty() && System.currentTimeMillis() < end) {
            // Replies are delivered on the main looper, which Robolectric runs only when idled;
            // the 10 ms sleep gives the network thread time to answer in between.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
