package mzkserver;

/**
 * Part of the backend stand-in (see StubServer): the home page data (banners and the service phone).
 */
public class HomeRoutes {

    public static void register(StubServer s) {
        // {bannerList:[{slideImageUrl}], phone}
        s.route("/mobile/main", r -> s.store.object("home"));
    }
}
