package mzkserver;

/** Part of the backend stand-in (see StubServer): the goods area's routes. */
final class GoodsRoutes {

    private GoodsRoutes() {
    }

    static void register(StubServer s) {
    }
}
