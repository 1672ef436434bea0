/*
 * Stand-in web service (README, "Stand-ins"): news, blessings, cards and moments (photo albums and
 * the video list file).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;

        server.route("GetNews", r -> {
            List<JsonObject> news = store.where("news", "event_id", r.field("master_event_id"));
            news.sort(Comparator.comparing((JsonObject row) -> row.get("datetime").getAsString()).reversed());
            return rows(news, "id", "title", "description", "datetime");
        });

        server.route("blessing", r -> {
            List<JsonObject> blessings = store.where("blessings", "event_id", r.field("master_event_id"));
            blessings.sort(Comparator.comparing((JsonObject row) -> row.get("posted_at").getAsString()).reversed());
            return rows(blessings, "name", "message", "posted_at", "images");
        });

        server.route("sendBlessing", r -> {
            if (store.first("events", "id", r.field("master_event_id")) == null) {
                return AccountRoutes.reply("0", "No event found");
            }
            JsonObject blessing = new JsonObject();
            blessing.addProperty("event_id", r.field("master_event_id"));
            blessing.addProperty("user_id", r.field("user_id"));
            blessing.addProperty("name", r.field("name"));
            blessing.addProperty("message", r.field("message"));
            blessing.addProperty("posted_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            byte[] picture = r.files.get("images");
            blessing.addProperty("images", picture == null ? "" : store.saveFile("blessing", picture));
            store.add("blessings", blessing);
            return AccountRoutes.reply("1", "Blessing sent");
        });

        server.route("cards", r -> rows(store.where("cards", "event_id", r.field("master_event_id")),
                "sub_event_name", "image"));

        // One album per sub-event of the event: its name, date and photos (seeded and uploaded).
        server.route("subEventMoments", r -> {
            List<JsonObject> albums = new ArrayList<>();
            for (JsonObject subEvent : store.where("sub_events", "event_id", r.field("master_event_id"))) {
                JsonArray images = new JsonArray();
                for (JsonObject photo : store.where("sub_event_photos", "sub_event_id", subEvent.get("id").getAsString())) {
                    images.add(photo.get("image"));
                }
                JsonObject album = new JsonObject();
                album.add("name", subEvent.get("event_name"));
                album.addProperty("date", subEvent.get("start_time").getAsString().substring(0, 10));
                album.add("image", images);
                albums.add(album);
            }
            return rows(albums, "name", "date", "image");
        });

        server.route("youtube_videos.json", r -> {
            JsonArray urls = new JsonArray();
            for (JsonObject video : store.where("videos")) {
                urls.add(video.get("url"));
            }
            JsonObject answer = new JsonObject();
            answer.add("videoUrl", urls);
            return answer;
        });
    }

    /** Status "1" and the rows with just the given keys, or status "0" when there are none. */
    private static Map<String, Object> rows(List<JsonObject> rows, String... keys) {
        if (rows.isEmpty()) {
            return AccountRoutes.reply("0", "No record found");
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject item = new JsonObject();
            for (String key : keys) {
                item.add(key, row.get(key));
            }
            result.add(item);
        }
        Map<String, Object> answer = AccountRoutes.reply("1", "");
        answer.put("result", result);
        return answer;
    }
}
