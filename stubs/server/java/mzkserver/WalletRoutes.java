package mzkserver;

/** Part of the backend stand-in (see StubServer): the wallet area's routes. */
final class WalletRoutes {

    private WalletRoutes() {
    }

    static void register(StubServer s) {
    }
}
