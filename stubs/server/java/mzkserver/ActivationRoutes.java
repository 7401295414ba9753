package mzkserver;

/** Part of the backend stand-in (see StubServer): the activation area's routes. */
final class ActivationRoutes {

    private ActivationRoutes() {
    }

    static void register(StubServer s) {
    }
}
