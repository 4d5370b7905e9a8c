package taldarel.stubserver

/** Messenger. */
class MessengerArea(server: StubServer) : Area(server) {
    override fun register() {
    }
}
