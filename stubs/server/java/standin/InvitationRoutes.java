/*
 * Stand-in web service (README, "Stand-ins"): invitations and sub-events: RSVPs, arrival, photos, food menus and attendees.
 */
package standin;

final class InvitationRoutes {

    private InvitationRoutes() {
    }

    static void register(StandInServer server) {
    }
}
