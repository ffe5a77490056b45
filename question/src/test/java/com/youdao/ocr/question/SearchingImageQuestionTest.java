package com.youdao.ocr.question;

import android.util.Base64;

import com.sun.net.httpserver.HttpServer;
import com.youdao.sdk.app.YouDaoApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.OcrServiceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchingImageQuestionTest {

    private HttpServer server;

    @Before
    public void startService() throws Exception {
        server = OcrServiceStandIn.start(0);
        System.setProperty("ocr.server", "http://127.0.0.1:" + server.getAddress().getPort());
        YouDaoApplication.init(RuntimeEnvironment.getApplication(), "test-app-key");
    }

    @After
    public void stopService() {
        server.stop(0);
    }

    /**
     * @return the data given to onResult, or the OcrErrorCode given to onError
     */
    private Object search(String base64) throws InterruptedException {
        // A one-slot array, because the anonymous listener cannot assign locals; the latch makes
        // its write visible once await returns, and the 20 second limit fails a callback that
        // never comes.
        final Object[] out = new Object[1];
        final CountDownLatch done = new CountDownLatch(1);
        SearchingImageQuestion.getInstance(new OCRParameters.Builder().build()).startSearching(base64, new OCRListener() {
            @Override
            public void onResult(String data) {
                out[0] = data;
                done.countDown();
            }

            @Override
            public void onError(OcrErrorCode errorCode) {
                out[0] = errorCode;
                done.countDown();
            }
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return out[0];
    }

    @Test
    public void searchesTheTextOfAnImage() throws Exception {
        String base64 = Base64.encodeToString("1 + 1 = ?\nA. 2".getBytes("UTF-8"), Base64.NO_WRAP);
        assertEquals("1 + 1 = ?\nA. 2", search(base64));
    }

    @Test
    public void emptyImageIsReportedAsMissing() throws Exception {
        assertEquals(OcrErrorCode.INPUT_PARAM_ILLEGAL_MUST, search(""));
    }

    @Test
    public void buildsQueryStringFromDefaultsAndSetValues() {
        String unset = new OCRParameters.Builder().build().buildQueryString(RuntimeEnvironment.getApplication(), "aGk=");
        // The trailing & pins the whole value of each parameter checked; the set case also expects
        // a null context to be accepted.
        assertTrue(unset.contains("pkn=com.youdao&"));
        assertFalse(unset.contains("timeout="));
        String set = new OCRParameters.Builder().timeout(5000).build().buildQueryString(null, "aGk=");
        assertTrue(set.contains("timeout=5000&"));
    }
}
