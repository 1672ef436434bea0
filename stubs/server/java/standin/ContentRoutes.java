/*
 * Stand-in web service (README, "Stand-ins"): news, blessings, cards and moments.
 */
package standin;

final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(StandInServer server) {
    }
}
