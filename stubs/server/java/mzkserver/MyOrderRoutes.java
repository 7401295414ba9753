package mzkserver;

/** Part of the backend stand-in (see StubServer): my orders and after-sales. */
final class MyOrderRoutes {

    private MyOrderRoutes() {
    }

    static void register(StubServer s) {
    }
}
