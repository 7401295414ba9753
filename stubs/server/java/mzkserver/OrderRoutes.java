package mzkserver;

/** Part of the backend stand-in (see StubServer): the order area's routes. */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(StubServer s) {
    }
}
