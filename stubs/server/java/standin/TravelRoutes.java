/*
 * Stand-in web service (README, "Stand-ins"): travel, stay and venues. Each guest has at most one
 * travel record per event; its stay fields are what the accommodation screen reads and writes.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class TravelRoutes {

    /** The record's fields that updatePrivillegeInfo posts; "re_" fields are the return trip. */
    static final String[] TRAVEL = {"travel_type", "name", "number", "from", "to", "departure", "arrival", "pnr_no",
            "bus_droppoint", "car_no", "car_pickup_time", "car_drop_time", "car_driver_name", "car_driver_phone", "date",
            "re_travel_type", "re_name", "re_number", "re_from", "re_to", "re_departure", "re_pnr_no",
            "re_bus_pickup_point", "re_car_no", "re_car_pickup_time", "re_car_drop_time", "re_car_driver_name",
            "re_car_driver_phone", "re_date", "home_add", "home_phone", "hotel_name", "hotel_add", "hotel_phone",
            "hotel_room_no"};

    /** The stay fields, shared by the travel record and the accommodation screen. */
    static final String[] STAY = {"home_add", "home_phone", "hotel_name", "hotel_add", "hotel_phone", "hotel_room_no"};

    static final String[] VENUE = {"id", "name", "location", "latitude", "longitude", "map"};

    private TravelRoutes() {
    }

    static void register(StandInServer server) {
        Store store = server.store;

        server.route("GetPrivillegeInfo", r -> {
            String eventId = r.field("master_event_id");
            JsonObject guest = AccountRoutes.guest(store, eventId, r.field("user_id"));
            JsonObject record = store.first("travel", "event_id", eventId, "user_id", r.field("user_id"));
            if (record == null && guest != null && guest.get("is_privilege").getAsString().equals("1")) {
                record = record(store, eventId, r.field("user_id"));
            }
            if (guest == null || record == null) {
                return AccountRoutes.reply("0", "No record found");
            }
            JsonObject travel = new JsonObject();
            travel.addProperty("id", record.get("id").getAsString());
            travel.addProperty("no_of_person", record.get("no_of_person").getAsString());
            for (String key : TRAVEL) {
                travel.addProperty(key, record.get(key).getAsString());
            }
            Map<String, Object> answer = AccountRoutes.reply("1", "");
            answer.put("travel", new Object[]{travel});
            return answer;
        });

        server.route("updatePrivillegeInfo", r -> {
            String eventId = r.field("master_event_id");
            JsonObject guest = AccountRoutes.guest(store, eventId, r.field("user_id"));
            if (guest == null || !guest.get("is_privilege").getAsString().equals("1")) {
                return AccountRoutes.reply("0", "You are not a privileged guest of this event");
            }
            JsonObject record = record(store, eventId, r.field("user_id"));
            for (String key : TRAVEL) {
                if (r.fields.containsKey(key)) {
                    record.addProperty(key, r.field(key));
                }
            }
            store.touch(eventId, "GetPrivillegeInfo");
            return AccountRoutes.reply("1", "Travel information updated");
        });

        server.route("GetAccomodationInfo", r -> {
            JsonObject record = store.first("travel", "event_id", r.field("master_event_id"), "user_id", r.field("user_id"));
            boolean stay = false;
            for (String key : STAY) {
                stay |= record != null && !record.get(key).getAsString().isEmpty();
            }
            if (!stay) {
                return AccountRoutes.reply("0", "No record found");
            }
            JsonObject result = new JsonObject();
            for (String key : STAY) {
                result.addProperty(key, record.get(key).getAsString());
            }
            Map<String, Object> answer = AccountRoutes.reply("1", "");
            answer.put("result", new Object[]{result});
            return answer;
        });

        server.route("updateAccomodation", r -> {
            String eventId = r.field("master_event_id");
            if (AccountRoutes.guest(store, eventId, r.field("user_id")) == null) {
                return AccountRoutes.reply("0", "No record found");
            }
            JsonObject record = record(store, eventId, r.field("user_id"));
            for (String key : STAY) {
                record.addProperty(key, r.field(key));
            }
            store.touch(eventId, "GetPrivillegeInfo");
            return AccountRoutes.reply("1", "Information updated successfully");
        });

        server.route("mapList", r -> {
            List<JsonObject> venues = new ArrayList<>();
            for (JsonObject row : store.where("venues", "event_id", r.field("master_event_id"))) {
                JsonObject venue = new JsonObject();
                for (String key : VENUE) {
                    venue.addProperty(key, row.get(key).getAsString());
                }
                venues.add(venue);
            }
            if (venues.isEmpty()) {
                return AccountRoutes.reply("0", "No record found");
            }
            Map<String, Object> answer = AccountRoutes.reply("1", "");
            answer.put("result", venues);
            return answer;
        });
    }

    /** The user's travel record for the event; a new one has every field "". */
    private static JsonObject record(Store store, String eventId, String userId) {
        JsonObject record = store.first("travel", "event_id", eventId, "user_id", userId);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("event_id", eventId);
            record.addProperty("user_id", userId);
            record.addProperty("no_of_person", "");
            for (String key : TRAVEL) {
                record.addProperty(key, "");
            }
            store.add("travel", record);
        }
        return record;
    }
}
