package mzkserver;

/** Part of the backend stand-in (see StubServer): the number area's routes. */
final class NumberRoutes {

    private NumberRoutes() {
    }

    static void register(StubServer s) {
    }
}
