package com.youdao.ocr.online;

import android.graphics.Point;
import android.util.Base64;

import com.sun.net.httpserver.HttpServer;
import com.youdao.ocr.online.other.OcrResultFactory;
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
public class ImageOCRecognizerTest {

    private HttpServer server;

    @Before
    public void startService() throws Exception {
        // Port 0 lets the system pick a free port, read back on the next line.
        server = OcrServiceStandIn.start(0);
        System.setProperty("ocr.server", "http://127.0.0.1:" + server.getAddress().getPort());
        YouDaoApplication.init(RuntimeEnvironment.getApplication(), "test-app-key");
    }

    @After
    public void stopService() {
        server.stop(0);
    }

    /**
     * @return {OCRResult, img} from onResult, or {OcrErrorCode} from onError
     */
    private Object[] recognize(String img) throws InterruptedException {
        // The anonymous listener cannot assign locals, so results go into this array; countDown
        // before await returns makes these writes visible to the test thread.
        final Object[] out = new Object[2];
        final CountDownLatch done = new CountDownLatch(1);
        OCRParameters parameters = new OCRParameters.Builder().lanType(RecognizeLanguage.ENGLISH.getCode()).build();
        ImageOCRecognizer.getInstance(parameters).recognize(img, new OCRListener() {
            @Override
            public void onResult(OCRResult result, String img) {
                out[0] = result;
                out[1] = img;
                done.countDown();
            }

            @Override
            public void onError(OcrErrorCode error) {
                out[0] = error;
                done.countDown();
            }
        });
        // The 20 second limit turns a callback that never comes into a failure rather than a hung
        // test.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return out;
    }

    @Test
    public void recognizesRegionLinesAndWordsOfATextImage() throws Exception {
        String img = Base64.encodeToString("hello world\nsecond".getBytes("UTF-8"), Base64.NO_WRAP);
        Object[] out = recognize(img);
        OCRResult result = (OCRResult) out[0];
        assertEquals(img, out[1]);
        assertEquals(1, result.getRegions().size());
        Region region = result.getRegions().get(0);
        // The region spans the widest line, 11 cells of 10 = 110, and 2 rows of 20 = 40.
        assertEquals(new Point(110, 40), region.getBoundingBox().getRightBottom());
        assertEquals(2, region.getLines().size());
        Line first = region.getLines().get(0);
        assertEquals("hello world", first.getText());
        assertEquals("en", first.getLang());
        assertEquals("second", region.getLines().get(1).getText());
        Word world = first.getWords().get(1);
        assertEquals(2, first.getWords().size());
        assertEquals("world", world.getText());
        Rect box = world.getBoundingBox();
        // world starts after hello and its space, at column 6, and ends at 11: x from 60 to 110,
        // first row so y from 0 to 20.
        assertEquals(new Point(60, 0), box.getLeftTop());
        assertEquals(new Point(110, 0), box.getRightTop());
        assertEquals(new Point(110, 20), box.getRightBottom());
        assertEquals(new Point(60, 20), box.getLeftBottom());
    }

    @Test
    public void reportsErrorsOfTheRequest() throws Exception {
        // An empty image is left out of the request, which the service rejects as missing.
        assertEquals(OcrErrorCode.INPUT_PARAM_ILLEGAL_MUST, recognize("")[0]);
        server.stop(0);
        assertEquals(OcrErrorCode.HTTP_REQUEST_ERROR, recognize("aGk=")[0]);
    }

    @Test
    public void parsesRepliesThatAreNotWhole() {
        assertFalse(OcrResultFactory.parseResult("{}", "en").success());
        // A box of just two points: the test expects them as left-top and right-top, and the
        // missing corners as (0,0).
        OCRResult result = OcrResultFactory.parseResult(
                "{\"errorCode\":\"0\",\"Result\":{\"regions\":[{\"boundingBox\":\"1,2,3,4\"}]}}", "en");
        Rect box = result.getRegions().get(0).getBoundingBox();
        assertEquals(new Point(3, 4), box.getRightTop());
        assertEquals(new Point(0, 0), box.getRightBottom());
        assertEquals(new Point(0, 0), box.getLeftBottom());
    }

    @Test
    public void buildsParamStringFromDefaultsAndSetValues() {
        String unset = new OCRParameters.Builder().build().paramString(RuntimeEnvironment.getApplication(), "aGk=");
        // The trailing & pins the whole value, so for example timeout=50000 would not match
        // timeout=5000&.
        assertTrue(unset.contains("langType=auto&"));
        assertFalse(unset.contains("source="));
        assertFalse(unset.contains("timeout="));
        // With a timeout set, paramString is expected to work with a null context.
        String set = new OCRParameters.Builder().timeout(5000).build().paramString(null, "aGk=");
        assertTrue(set.contains("timeout=5000&"));
    }
}
