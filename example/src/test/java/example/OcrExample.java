/*
 * Runs both libraries end to end. It initialises the SDK with the Robolectric application and a
 * key, and reads the file named by the system property image as Base64. It recognises that image
 * as English text and prints each line with its four corners. It then searches the same Base64
 * string as a question and prints the reply. A CountDownLatch of one holds the test thread at each
 * step, so the search starts only after recognition has called back. The question library has its
 * own OCRParameters, OCRListener and OcrErrorCode, hence the fully qualified names in the second
 * step.
 */
package example;

import android.util.Base64;

import com.youdao.ocr.online.ImageOCRecognizer;
import com.youdao.ocr.online.Line;
import com.youdao.ocr.online.OCRListener;
import com.youdao.ocr.online.OCRParameters;
import com.youdao.ocr.online.OCRResult;
import com.youdao.ocr.online.OcrErrorCode;
import com.youdao.ocr.online.RecognizeLanguage;
import com.youdao.ocr.online.Rect;
import com.youdao.ocr.online.Region;
import com.youdao.ocr.question.SearchingImageQuestion;
import com.youdao.sdk.app.YouDaoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

/**
 * What an app does with both libraries, with Robolectric as the Android host: recognises the image
 * file that the property "image" names, then searches it as a question. See README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class OcrExample {

    @Test
    public void run() throws Exception {
        YouDaoApplication.init(RuntimeEnvironment.getApplication(), "example-app-key");
        // Without the image property, new File(null) throws NullPointerException; NO_WRAP keeps
        // the Base64 on one line with no line breaks inside.
        String img = Base64.encodeToString(Files.readAllBytes(new File(System.getProperty("image")).toPath()),
                Base64.NO_WRAP);

        final CountDownLatch recognized = new CountDownLatch(1);
        OCRParameters parameters = new OCRParameters.Builder().lanType(RecognizeLanguage.ENGLISH.getCode()).build();
        ImageOCRecognizer.getInstance(parameters).recognize(img, new OCRListener() {
            @Override
            public void onResult(OCRResult result, String img) {
                for (Region region : result.getRegions()) {
                    for (Line line : region.getLines()) {
                        Rect box = line.getBoundingBox();
                        System.out.println(line.getText() + " " + box.getLeftTop() + " " + box.getRightTop() + " "
                                + box.getRightBottom() + " " + box.getLeftBottom());
                    }
                }
                // Both callbacks count down, so await returns on success and on error alike; await
                // has no timeout and waits forever if neither callback comes.
                recognized.countDown();
            }

            @Override
            public void onError(OcrErrorCode error) {
                System.out.println("recognize error: " + error);
                recognized.countDown();
            }
        });
        recognized.await();

        final CountDownLatch searched = new CountDownLatch(1);
        SearchingImageQuestion.getInstance(new com.youdao.ocr.question.OCRParameters.Builder().build())
                .startSearching(img, new com.youdao.ocr.question.OCRListener() {
                    @Override
                    public void onResult(String data) {
                        System.out.println("searched: " + data);
                        searched.countDown();
                    }

                    @Override
                    public void onError(com.youdao.ocr.question.OcrErrorCode errorCode) {
                        System.out.println("search error: " + errorCode);
                        searched.countDown();
                    }
                });
        searched.await();
    }
}
