/*
 * Stand-in web service (README, "Stand-ins"): sign-in, users, family members, the events a guest
 * belongs to, privileges and sync stamps.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class AccountRoutes {

    static final String[] PROFILE = {"first_name", "middle_name", "last_name", "gender", "phone", "landline", "email",
            "company", "position", "address", "city", "state", "fb", "twitter"};

    private AccountRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        Random random = new Random();

        server.route("generateOtp", r -> {
            String otp = String.valueOf(1000 + random.nextInt(9000));
            JsonObject row = store.first("otps", "phone", r.field("mobile"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("phone", r.field("mobile"));
                store.list("otps").add(row);
            }
            row.addProperty("otp", otp);
            return reply(store.first("users", "phone", r.field("mobile")) == null ? "0" : "1", otp);
        });

        server.route("login", r -> {
            JsonObject user = store.first("users", "phone", r.field("phone"));
            if (user == null || store.first("otps", "phone", r.field("phone"), "otp", r.field("otp")) == null) {
                return reply("0", "Invalid OTP");
            }
            user.addProperty("device_token", r.field("device_token"));
            return userInfo(store, user);
        });

        server.route("userInfo", r -> {
            JsonObject user = store.first("users", "id", r.field("user_id"));
            return user == null ? reply("0", "No user found") : userInfo(store, user);
        });

        server.route("registerTest", r -> {
            if (store.first("users", "phone", r.field("phone")) != null) {
                return reply("0", "This mobile number is already registered");
            }
            JsonObject user = new JsonObject();
            user.addProperty("profile_pic_url", "");
            saveProfile(store, user, r);
            user.addProperty("device_token", r.field("device_token"));
            store.add("users", user);
            join(store, r.field("master_event_id"), r.field("phone"));
            Map<String, Object> answer = reply("1", "Registered successfully");
            answer.put("user_id", user.get("id").getAsInt());
            return answer;
        });

        server.route("updateProfile", r -> {
            JsonObject user = store.first("users", "id", r.field("user_id"));
            if (user == null) {
                return reply("0", "No user found");
            }
            saveProfile(store, user, r);
            store.touch(r.field("master_event_id"), "GetUserInfo");
            Map<String, Object> answer = reply("1", "Profile updated successfully");
            answer.put("image", user.get("profile_pic_url").getAsString());
            return answer;
        });

        server.route("register", r -> {
            JsonObject member = new JsonObject();
            member.addProperty("user_id", r.field("family_user_id"));
            for (String key : new String[]{"first_name", "last_name", "phone", "relation"}) {
                member.addProperty(key, r.field(key));
            }
            store.add("family", member);
            Map<String, Object> answer = reply("1", "Family member added");
            answer.put("user_id", member.get("id").getAsInt());
            return answer;
        });

        server.route("settings", r -> {
            List<JsonObject> events = events(store, r.field("user_id"), "accepted");
            if (events.isEmpty()) {
                return reply("0", "No record found");
            }
            Map<String, Object> answer = reply("1", "");
            answer.put("result", new Object[]{group("event", events)});
            return answer;
        });

        server.route("settingsNew", r -> {
            String type = r.field("type");
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            Map<String, Map<String, Object>> months = new LinkedHashMap<>();
            for (JsonObject event : events(store, r.field("user_id"), type.equals("2") ? "invited" : "accepted")) {
                boolean past = event.get("date").getAsString().compareTo(now) < 0;
                if (past != type.equals("0")) {
                    continue;
                }
                String month = new SimpleDateFormat("MMMM yyyy", Locale.US).format(
                        new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(event.get("date").getAsString()));
                Map<String, Object> group = months.get(month);
                if (group == null) {
                    group = group("event", new ArrayList<>());
                    group.put("calenderDate", month);
                    group.put("calenderImage", Store.FILES + "calendar.png");
                    months.put(month, group);
                }
                ((List<JsonObject>) group.get("event")).add(event);
            }
            if (months.isEmpty()) {
                return reply("0", "No record found");
            }
            Map<String, Object> answer = reply("1", "");
            answer.put("result", months.values());
            return answer;
        });

        server.route("addEventMaster", r -> {
            JsonObject event = store.first("events", "code", r.field("event_code"));
            if (event == null) {
                return reply("0", "Invalid event code");
            }
            JsonObject user = store.first("users", "id", r.field("user_id"));
            if (user != null) {
                join(store, event.get("id").getAsString(), user.get("phone").getAsString());
            }
            Map<String, Object> answer = reply("1", "Event added");
            List<JsonObject> one = new ArrayList<>();
            one.add(event);
            answer.put("result", new Object[]{group("event", one)});
            return answer;
        });

        server.route("acceptEventMaster", r -> changeGuest(store, r, "invited", "accepted", "Event accepted"));
        server.route("deleteEventMaster", r -> changeGuest(store, r, null, "deleted", "Event deleted"));

        server.route("GetUserInfo", r -> {
            JsonObject guest = guest(store, r.field("master_event_id"), r.field("user_id"));
            if (guest == null) {
                return reply("0", "No record found");
            }
            JsonObject info = new JsonObject();
            info.addProperty("id", r.field("user_id"));
            info.addProperty("is_privillege", guest.get("is_privilege").getAsString());
            Map<String, Object> answer = reply("1", "");
            answer.put("result", new Object[]{info});
            return answer;
        });

        server.route("synchronization", r -> {
            JsonObject stamps = store.first("stamps", "id", r.field("master_event_id"));
            if (stamps == null) {
                return reply("0", "No record found");
            }
            Map<String, Object> answer = reply("1", "");
            answer.put("result", new Object[]{stamps});
            return answer;
        });
    }

    static Map<String, Object> reply(String status, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        return answer;
    }

    private static Map<String, Object> group(String key, Object rows) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put(key, rows);
        return group;
    }

    /** The events that the user's phone is a guest of, in the given state. */
    static List<JsonObject> events(Store store, String userId, String state) {
        List<JsonObject> events = new ArrayList<>();
        JsonObject user = store.first("users", "id", userId);
        if (user != null) {
            for (JsonObject guest : store.where("guests", "phone", user.get("phone").getAsString(), "state", state)) {
                events.add(store.first("events", "id", guest.get("event_id").getAsString()));
            }
        }
        return events;
    }

    /** The user's guest row for the event (guests are listed by phone), or null. */
    static JsonObject guest(Store store, String eventId, String userId) {
        JsonObject user = store.first("users", "id", userId);
        return user == null ? null : store.first("guests", "event_id", eventId, "phone", user.get("phone").getAsString());
    }

    /** Makes the phone an accepted guest of the event (a new guest is not privileged). */
    private static void join(Store store, String eventId, String phone) {
        JsonObject guest = store.first("guests", "event_id", eventId, "phone", phone);
        if (guest == null) {
            guest = new JsonObject();
            guest.addProperty("event_id", eventId);
            guest.addProperty("phone", phone);
            guest.addProperty("is_privilege", "0");
            store.list("guests").add(guest);
        }
        guest.addProperty("state", "accepted");
        store.touch(eventId, "settings", "attendees");
    }

    private static Map<String, Object> changeGuest(Store store, StandInServer.Request r, String from, String to, String done) {
        JsonObject guest = guest(store, r.field("master_event_id"), r.field("user_id"));
        if (guest == null || (from != null && !guest.get("state").getAsString().equals(from))) {
            return reply("0", "No record found");
        }
        guest.addProperty("state", to);
        store.touch(r.field("master_event_id"), "settings", "attendees");
        return reply("1", done);
    }

    private static void saveProfile(Store store, JsonObject user, StandInServer.Request r) {
        for (String key : PROFILE) {
            user.addProperty(key, r.field(key));
        }
        byte[] picture = r.files.get("user_pic");
        if (picture != null) {
            user.addProperty("profile_pic_url", store.saveFile("user", picture));
        }
    }

    private static Map<String, Object> userInfo(Store store, JsonObject user) {
        JsonObject info = new JsonParser().parse(user.toString()).getAsJsonObject();
        String id = user.get("id").getAsString();
        boolean privileged = !store.where("guests", "phone", user.get("phone").getAsString(), "is_privilege", "1").isEmpty();
        info.addProperty("is_privillege", privileged ? "1" : "0");
        JsonArray family = new JsonArray();
        for (JsonObject member : store.where("family", "user_id", id)) {
            family.add(member);
        }
        info.add("family", family);
        JsonArray events = new JsonArray();
        for (JsonObject event : events(store, id, "accepted")) {
            events.add(event);
        }
        info.add("event", events);
        Map<String, Object> answer = reply("1", "");
        answer.put("result", new Object[]{info});
        return answer;
    }
}
