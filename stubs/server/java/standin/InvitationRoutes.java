/*
 * Stand-in web service (README, "Stand-ins"): invitations and sub-events: RSVPs, arrival, photos, food menus and attendees.
 */
package standin;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class InvitationRoutes {

    /** The keys of a sub-event as the app reads them (com.obvara.model.SubEventsResult), "tags" aside. */
    static final String[] SUB_EVENT = {"id", "event_name", "host", "art_small", "art_large", "event_date", "start_time",
            "longitude", "latitude", "location", "notes", "social_wall_url", "food_menu_url", "trigger_event_date",
            "trigger_event_time", "trigger_frequency_mode", "trigger_longitude", "trigger_latitude", "list_attendees",
            "host1", "host2", "host3", "host4"};

    private InvitationRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;

        server.route("myinvitation", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject subEvent : store.where("sub_events", "event_id", r.field("master_event_id"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : SUB_EVENT) {
                    row.put(key, subEvent.has(key) ? subEvent.get(key).getAsString() : "");
                }
                JsonObject answer = store.first("sub_event_answers", "sub_event_id", subEvent.get("id").getAsString(),
                        "user_id", r.field("user_id"));
                row.put("tags", answer == null ? "" : answer.get("status").getAsString());
                rows.add(row);
            }
            return result(rows, "No record found");
        });

        server.route("attendEvent", r -> {
            if (subEvent(store, r) == null || store.first("users", "id", r.field("user_id")) == null) {
                return AccountRoutes.reply("0", "No record found");
            }
            JsonObject answer = store.first("sub_event_answers", "sub_event_id", r.field("sub_event_id"),
                    "user_id", r.field("user_id"));
            if (answer == null) {
                answer = new JsonObject();
                answer.addProperty("sub_event_id", r.field("sub_event_id"));
                answer.addProperty("user_id", r.field("user_id"));
                store.list("sub_event_answers").add(answer);
            }
            answer.addProperty("status", r.field("status"));
            store.touch(r.field("master_event_id"), "myInvitation", "attendees");
            return AccountRoutes.reply("1", "Your response has been saved");
        });

        server.route("attendEventTrigger", r -> {
            JsonObject subEvent = subEvent(store, r);
            if (subEvent == null || store.first("users", "id", r.field("user_id")) == null) {
                return AccountRoutes.reply("0", "No record found");
            }
            if (store.first("sub_event_arrivals", "sub_event_id", r.field("sub_event_id"), "user_id", r.field("user_id")) == null) {
                JsonObject arrival = new JsonObject();
                arrival.addProperty("sub_event_id", r.field("sub_event_id"));
                arrival.addProperty("user_id", r.field("user_id"));
                arrival.addProperty("status", r.field("status"));
                arrival.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                store.list("sub_event_arrivals").add(arrival);
            }
            return AccountRoutes.reply("1", "Welcome to the " + subEvent.get("event_name").getAsString());
        });

        server.route("momentsById", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject photo : store.where("sub_event_photos", "sub_event_id", r.field("sub_event_id"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("image", photo.get("image").getAsString());
                rows.add(row);
            }
            return result(rows, "No photos found");
        });

        server.route("eventImage", r -> {
            byte[] picture = r.files.get("user_pic");
            if (subEvent(store, r) == null || picture == null) {
                return AccountRoutes.reply("0", "Failed to upload");
            }
            JsonObject photo = new JsonObject();
            photo.addProperty("sub_event_id", r.field("sub_event_id"));
            photo.addProperty("user_id", r.field("user_id"));
            photo.addProperty("image", store.saveFile("moment", picture));
            photo.addProperty("comments", r.field("comments"));
            store.list("sub_event_photos").add(photo);
            return AccountRoutes.reply("1", "Image uploaded");
        });

        server.route("foodMenu", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject subEvent : store.where("sub_events", "event_id", r.field("master_event_id"))) {
                String id = subEvent.get("id").getAsString();
                for (JsonObject menu : store.where("sub_event_menus", "sub_event_id", id)) {
                    rows.add(subEventRow(id, "menu", menu.get("menu").getAsString()));
                }
            }
            return result(rows, "No food menu");
        });

        server.route("attendees", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject subEvent : store.where("sub_events", "event_id", r.field("master_event_id"))) {
                String id = subEvent.get("id").getAsString();
                for (JsonObject attendee : store.where("sub_event_attendees", "sub_event_id", id)) {
                    Map<String, Object> row = subEventRow(id, "name", attendee.get("name").getAsString());
                    row.put("relation", attendee.get("relation").getAsString());
                    rows.add(row);
                }
                for (JsonObject answer : store.where("sub_event_answers", "sub_event_id", id, "status", "Yes")) {
                    JsonObject user = store.first("users", "id", answer.get("user_id").getAsString());
                    Map<String, Object> row = subEventRow(id, "name",
                            user.get("first_name").getAsString() + " " + user.get("last_name").getAsString());
                    row.put("relation", "");
                    rows.add(row);
                }
            }
            return result(rows, "No record found");
        });
    }

    /** The request's sub-event, when it belongs to the request's master event; else null. */
    private static JsonObject subEvent(Store store, StandInServer.Request r) {
        JsonObject subEvent = store.first("sub_events", "id", r.field("sub_event_id"));
        String eventId = r.field("master_event_id");
        return subEvent == null || !subEvent.get("event_id").getAsString().equals(eventId) ? null : subEvent;
    }

    private static Map<String, Object> subEventRow(String subEventId, String key, String value) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", subEventId);
        row.put(key, value);
        return row;
    }

    /** Status "1" with the rows, or "0" with the message when there are none. */
    private static Map<String, Object> result(List<Map<String, Object>> rows, String none) {
        if (rows.isEmpty()) {
            return AccountRoutes.reply("0", none);
        }
        Map<String, Object> answer = AccountRoutes.reply("1", "");
        answer.put("result", rows);
        return answer;
    }
}
