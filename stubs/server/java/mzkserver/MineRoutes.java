package mzkserver;

/** Part of the backend stand-in (see StubServer): the mine area's routes. */
final class MineRoutes {

    private MineRoutes() {
    }

    static void register(StubServer s) {
    }
}
