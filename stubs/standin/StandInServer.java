// Stand-in server for what the app calls and can't reach here: the category list, the top-app list
// and the YouTube Data API v3 calls (playlist items by page, videos by id). It answers from the
// JSON files in stubs/server and serves the other files there (icons, thumbnails) as they are.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class StandInServer {
    public static final int PORT = 18089;
    private final File dir;

    private StandInServer(File dir) {
        this.dir = dir;
    }

    /** Usage: StandInServer [port] [data folder]; defaults 18089 and stubs/server. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT, new File(args.length > 1 ? args[1] : "stubs/server"));
        System.out.println("stand-in server on 127.0.0.1:" + (args.length > 0 ? args[0] : PORT));
    }

    public static HttpServer start(int port, File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer handler = new StandInServer(dir);
        server.createContext("/", exchange -> {
            try {
                handler.handle(exchange);
            } catch (Exception e) {
                handler.send(exchange, 500, error(500, String.valueOf(e)));
            }
        });
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.equals("/googleplay/videohot/get_funny_video_category.php")) {
            send(exchange, 200, read("categories.json"));
        } else if (path.equals("/creative_admono/top_app_ggplay.php")) {
            send(exchange, 200, read("top_apps.json"));
        } else if (path.equals("/youtube/v3/playlistItems")) {
            playlistItems(exchange, query);
        } else if (path.equals("/youtube/v3/videos")) {
            videos(exchange, query);
        } else {
            File file = new File(dir, path);
            if (file.isFile() && file.getCanonicalPath().startsWith(dir.getCanonicalPath())) {
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
            } else {
                send(exchange, 404, error(404, "Not found: " + path));
            }
        }
    }

    /** A page of a playlist's items: pageToken is the offset of its first item. */
    private void playlistItems(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonObject playlists = youtube().getAsJsonObject("playlists");
        String id = query.get("playlistId");
        int first, size;
        try {
            // The page token is read as the decimal offset of the page's first item, so a
            // non-numeric token gets a 400. YouTube's page tokens are opaque strings.
            first = query.containsKey("pageToken") ? Integer.parseInt(query.get("pageToken")) : 0;
            size = query.containsKey("maxResults") ? Integer.parseInt(query.get("maxResults")) : 5;
        } catch (NumberFormatException e) {
            send(exchange, 400, error(400, "Invalid page token or page size"));
            return;
        }
        if (id == null || first < 0 || size <= 0) {
            send(exchange, 400, error(400, "Missing or invalid playlistId, pageToken or maxResults"));
            return;
        }
        if (!playlists.has(id)) {
            send(exchange, 404, error(404, "Playlist not found: " + id));
            return;
        }
        JsonArray videoIds = playlists.getAsJsonArray(id);
        JsonArray items = new JsonArray();
        for (int i = first; i < Math.min(first + size, videoIds.size()); i++) {
            JsonObject details = new JsonObject();
            details.add("videoId", videoIds.get(i));
            JsonObject item = new JsonObject();
            // The part parameter is never read. Each item carries only kind and
            // contentDetails.videoId, whereas YouTube returns the parts a request names.
            item.addProperty("kind", "youtube#playlistItem");
            item.add("contentDetails", details);
            items.add(item);
        }
        JsonObject page = new JsonObject();
        page.addProperty("kind", "youtube#playlistItemListResponse");
        // For 12 ids and maxResults 10, no pageToken gives items 0–9 and nextPageToken "10". Token
        // 10 gives items 10–11 and no token, since 20 is not below 12.
        if (first + size < videoIds.size()) page.addProperty("nextPageToken", String.valueOf(first + size));
        page.add("items", items);
        send(exchange, 200, page.toString());
    }

    /** The videos of a comma-separated list of ids; unknown ids are left out, as YouTube does. */
    private void videos(HttpExchange exchange, Map<String, String> query) throws IOException {
        if (query.get("id") == null) {
            send(exchange, 400, error(400, "Missing id"));
            return;
        }
        JsonObject known = youtube().getAsJsonObject("videos");
        JsonArray items = new JsonArray();
        for (String id : query.get("id").split(",")) {
            if (known.has(id)) {
                JsonObject video = known.getAsJsonObject(id).deepCopy();
                video.addProperty("id", id);
                items.add(video);
            }
        }
        JsonObject list = new JsonObject();
        list.addProperty("kind", "youtube#videoListResponse");
        list.add("items", items);
        send(exchange, 200, list.toString());
    }

    private JsonObject youtube() throws IOException {
        return new JsonParser().parse(read("youtube.json")).getAsJsonObject();
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                // A repeated parameter (id=a&id=b) stands for the list a,b.
                if (eq > 0) query.merge(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"), (first, next) -> first + "," + next);
            }
        }
        return query;
    }

    /** An error body in the YouTube Data API's form. */
    private static String error(int code, String message) {
        Map<String, Object> error = new HashMap<>();
        error.put("code", code);
        error.put("message", message);
        Map<String, Object> body = new HashMap<>();
        body.put("error", error);
        return new Gson().toJson(body);
    }

    private void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
