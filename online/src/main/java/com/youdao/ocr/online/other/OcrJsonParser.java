/*
 * Turns the raw JSON held in an OCRResult into the result's fields and a tree of regions, lines
 * and words. fillResult reads the top-level errorCode and the nested Result object, then hands
 * each region to parseRegion, which calls parseLine, which calls parseWord. Each level converts
 * its boundingBox string through parseRect, and exceptions from any level propagate up to
 * fillResult.
 */
package com.youdao.ocr.online.other;

import android.graphics.Point;
import android.util.Log;

import com.youdao.ocr.online.Line;
import com.youdao.ocr.online.OCRResult;
import com.youdao.ocr.online.Rect;
import com.youdao.ocr.online.Region;
import com.youdao.ocr.online.Word;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OcrJsonParser {
    /**
     * Every exception is caught and only logged, so the result keeps whatever was set before the
     * failure; e.g. a missing errorCode makes parseInt fail on an empty string, and nothing at all
     * is filled.
     */
    public static void fillResult(final OCRResult result, String language) {
        try {
            JSONObject jsonObj = new JSONObject(result.getJson());
            int errorCode = Integer.parseInt(jsonObj.optString("errorCode"));
            result.setErrorCode(errorCode);
            // Result is read as a string and parsed again, which works whether the server sends it
            // as an object or as JSON-encoded text.
            String rs = jsonObj.optString("Result");
            JSONObject rsobj = new JSONObject(rs);
            result.setLanguage(language);
            String orientation = rsobj.optString("orientation");
            result.setOrientation(orientation);
            if (rsobj.has("textAngle")) {
                result.setTextAngle(rsobj.getInt("textAngle"));
            }
            String exif = rsobj.optString("exif");
            result.setExif(exif);
            String scene = rsobj.optString("scene");
            result.setScene(scene);
            // The regions array is required; without it getJSONArray throws, leaving orientation,
            // exif and scene set but no regions.
            JSONArray regionsJArray = rsobj.getJSONArray("regions");
            for (int i = 0; i < regionsJArray.length(); i++) {
                JSONObject regionsJson = regionsJArray.getJSONObject(i);
                Region region = new Region();
                parseRegion(region, regionsJson);
                result.getRegions().add(region);
            }
        } catch (Exception e) {
            Log.w("ocr parse", e);
        }

    }

  

    private static void parseRegion(Region region, JSONObject regionsJson) throws JSONException {
        String boundingBox = regionsJson.getString("boundingBox");
        region.setBoundingBox(parseRect(boundingBox));
        // A missing or null lines entry leaves the region with an empty line list instead of
        // failing.
        if (!regionsJson.isNull("lines")) {
            JSONArray linesArray = regionsJson.getJSONArray("lines");
            for (int line = 0; line < linesArray.length(); line++) {
                region.getLines().add(parseLine(linesArray.getJSONObject(line)));
            }
        }
    }

    private static Line parseLine(JSONObject lineJson) throws JSONException {
        Line line = new Line();
        String boundingBox = lineJson.getString("boundingBox");
        line.setBoundingBox(parseRect(boundingBox));
        String text = lineJson.optString("text");
        String lang = lineJson.optString("lang");
        line.setText(text);
        line.setLang(lang);
        // Unlike lines, words is required: a missing array throws and stops parsing, though
        // regions already added stay in the result.
        JSONArray wordsArray = lineJson.getJSONArray("words");
        for (int word = 0; word < wordsArray.length(); word++) {
            JSONObject wordJson = wordsArray.getJSONObject(word);
            line.getWords().add(parseWord(wordJson));
        }
        return line;
    }

    private static Word parseWord(JSONObject wordJson) throws JSONException {
        Word word = new Word();
        String boundingBox = wordJson.getString("boundingBox");
        word.setText(wordJson.getString("word"));
        word.setBoundingBox(parseRect(boundingBox));

        return word;
    }

    /**
     * Reads up to eight comma-separated integers as corner points clockwise from the left top:
     * left top, right top, right bottom, left bottom. Missing trailing values become 0, e.g.
     * "10,20,110,20" gives left top (10,20), right top (110,20) and both bottom corners at (0,0).
     * Spaces or non-numeric text make parseInt throw, and that exception reaches the catch in
     * fillResult.
     */
    private static Rect parseRect(String coord) {
        Rect rect = new Rect();
        String[] values = coord.split(",");
        if (values != null && values.length > 0) {
            int lx = Integer.parseInt(values[0]);
            int ly = values.length > 1 ? Integer.parseInt(values[1]) : 0;
            int rx = values.length > 2 ? Integer.parseInt(values[2]) : 0;
            int ry = values.length > 3 ? Integer.parseInt(values[3]) : 0;
            int rx1 = values.length > 4 ? Integer.parseInt(values[4]) : 0;
            int ry1 = values.length > 5 ? Integer.parseInt(values[5]) : 0;
            int lx1 = values.length > 6 ? Integer.parseInt(values[6]) : 0;
            int ly1 = values.length > 7 ? Integer.parseInt(values[7]) : 0;

            Point leftTop = new Point(lx, ly);
            Point rightTop = new Point(rx, ry);
            Point rightBottom = new Point(rx1, ry1);
            Point leftBottom = new Point(lx1, ly1);
            rect.setLeftTop(leftTop);
            rect.setRightTop(rightTop);
            rect.setRightBottom(rightBottom);
            rect.setLeftBottom(leftBottom);

        }
        return rect;
    }
}
