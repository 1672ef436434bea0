/*
 * Stand-in web service (README, "Stand-ins"): travel, stay and venues.
 */
package standin;

final class TravelRoutes {

    private TravelRoutes() {
    }

    static void register(StandInServer server) {
    }
}
