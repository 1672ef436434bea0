/*
 * The stand-in web service's data (README, "Stand-ins"): what the real service's administrators
 * enter, read from the JSON files in stubs/server/data (each adds its lists), plus what the app's
 * calls change. Tests may set it to
 * the case they need through these methods.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    /** Where pictures are served: seeded ones from stubs/server/files, uploaded ones from memory. */
    public static final String FILES = "http://files.example/files/";

    private final Path dir;
    private JsonObject data;
    private final Map<String, byte[]> uploads = new HashMap<>();

    Store(Path dir) {
        this.dir = dir;
        reset();
    }

    /** Back to the data files' content; uploads are dropped. */
    public synchronized void reset() {
        data = new JsonObject();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
            for (Path file : files) {
                JsonObject part = new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> list : part.entrySet()) {
                    data.add(list.getKey(), list.getValue());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        uploads.clear();
    }

    public synchronized JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** The rows of the list whose fields equal the given name/value pairs. */
    public synchronized List<JsonObject> where(String name, String... pairs) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : list(name)) {
            JsonObject row = element.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < pairs.length; i += 2) {
                match &= row.has(pairs[i]) && row.get(pairs[i]).getAsString().equals(pairs[i + 1]);
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first matching row, or null. */
    public synchronized JsonObject first(String name, String... pairs) {
        List<JsonObject> rows = where(name, pairs);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds the row; one without an "id" gets the next free number. */
    public synchronized JsonObject add(String name, JsonObject row) {
        if (!row.has("id")) {
            int max = 0;
            for (JsonElement element : list(name)) {
                max = Math.max(max, element.getAsJsonObject().get("id").getAsInt());
            }
            row.addProperty("id", String.valueOf(max + 1));
        }
        list(name).add(row);
        return row;
    }

    /** Moves the event's sync stamps, as the real service does when the data behind them changes. */
    public synchronized void touch(String eventId, String... stamps) {
        JsonObject row = first("stamps", "id", eventId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", eventId);
            list("stamps").add(row);
        }
        for (String stamp : stamps) {
            int value = row.has(stamp) ? row.get(stamp).getAsInt() : 0;
            row.addProperty(stamp, String.valueOf(value + 1));
        }
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    public synchronized String saveFile(String prefix, byte[] bytes) {
        String name = prefix + "-" + (uploads.size() + 1) + ".jpg";
        uploads.put(name, bytes);
        return FILES + name;
    }

    synchronized byte[] file(String name) throws IOException {
        if (uploads.containsKey(name)) {
            return uploads.get(name);
        }
        Path seeded = dir.resolveSibling("files").resolve(name);
        return Files.exists(seeded) ? Files.readAllBytes(seeded) : null;
    }
}
