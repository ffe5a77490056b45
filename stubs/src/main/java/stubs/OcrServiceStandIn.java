package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.youdao.sdk.app.EncryptHelper;
import com.youdao.sdk.common.network.HttpHelper;
import com.youdao.sdk.ydtranslate.TranslateSdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the OCR web service (POST /ocropenapi and /ocrquestionapi). Real recognition is out
 * of its reach: it reads the Base64 image as UTF-8 text, each non-empty line a text line, with boxes
 * from character positions in cells of CELL_WIDTH by CELL_HEIGHT.
 * Run: main with the port to listen on.
 */
public class OcrServiceStandIn implements HttpHandler {

    private static final int CELL_WIDTH = 10;
    private static final int CELL_HEIGHT = 20;

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    /**
     * @param port the port to listen on, 0 for a free one
     */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        OcrServiceStandIn handler = new OcrServiceStandIn();
        server.createContext("/ocropenapi", handler);
        server.createContext("/ocrquestionapi", handler);
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        boolean question = exchange.getRequestURI().getPath().equals("/ocrquestionapi");
        Map<String, String> form = parseQuery(HttpHelper.readAll(exchange.getRequestBody()));
        Map<String, String> p = parseQuery(EncryptHelper.decryptV1(form.get("s")));
        String appKey = p.get("appKey");
        String image = p.get(question ? "q" : "img");
        TranslateSdk sdk = new TranslateSdk();
        String sign = question
                ? sdk.signNew(null, appKey, image, p.get("salt"), p.get("curtime"), p.get("signType"))
                : sdk.sign(null, appKey, image, p.get("salt"), "", p.get("signType"));
        JSONObject reply = new JSONObject();
        try {
            if (appKey == null) {
                reply.put("errorCode", "108");
            } else if (image == null) {
                reply.put("errorCode", "101");
            } else if (!sign.equals(p.get("sign"))) {
                reply.put("errorCode", "202");
            } else {
                reply.put("errorCode", "0");
                List<String> lines = readLines(image);
                if (question) {
                    reply.put("data", String.join("\n", lines));
                } else {
                    reply.put("Result", recognize(lines, p.get("langType")));
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /**
     * The image decoded as UTF-8 text: its non-empty lines.
     */
    private static List<String> readLines(String image) {
        List<String> lines = new ArrayList<String>();
        for (String row : new String(Base64.getDecoder().decode(image), StandardCharsets.UTF_8).split("\r?\n")) {
            if (!row.trim().isEmpty()) {
                lines.add(row);
            }
        }
        return lines;
    }

    /**
     * The Result of /ocropenapi: one region around all lines, each line on a row of its own.
     */
    private static JSONObject recognize(List<String> texts, String lang) throws JSONException {
        JSONArray lines = new JSONArray();
        int width = 0;
        for (int row = 0; row < texts.size(); row++) {
            String text = texts.get(row);
            JSONArray words = new JSONArray();
            int column = 0;
            for (String word : text.split(" ")) {
                if (!word.isEmpty()) {
                    words.put(new JSONObject().put("boundingBox", box(column, row, column + word.length(), row + 1))
                            .put("word", word));
                }
                column += word.length() + 1;
            }
            lines.put(new JSONObject().put("boundingBox", box(0, row, text.length(), row + 1))
                    .put("text", text).put("lang", lang).put("words", words));
            width = Math.max(width, text.length());
        }
        JSONObject region = new JSONObject().put("boundingBox", box(0, 0, width, texts.size())).put("lines", lines);
        return new JSONObject().put("orientation", "UP").put("textAngle", 0)
                .put("regions", new JSONArray().put(region));
    }

    /**
     * Corners left-top, right-top, right-bottom, left-bottom of the cells from (x1, y1) to (x2, y2).
     */
    private static String box(int x1, int y1, int x2, int y2) {
        x1 *= CELL_WIDTH;
        x2 *= CELL_WIDTH;
        y1 *= CELL_HEIGHT;
        y2 *= CELL_HEIGHT;
        return x1 + "," + y1 + "," + x2 + "," + y1 + "," + x2 + "," + y2 + "," + x1 + "," + y2;
    }

    private static Map<String, String> parseQuery(String query) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
