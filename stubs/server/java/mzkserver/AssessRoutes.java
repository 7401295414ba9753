package mzkserver;

/** Part of the backend stand-in (see StubServer): the assess area's routes. */
final class AssessRoutes {

    private AssessRoutes() {
    }

    static void register(StubServer s) {
    }
}
