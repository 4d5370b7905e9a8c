package taldarel.stubserver

/** Tracking menu, results tracking and the adherence chart. */
class TrackingArea(server: StubServer) : Area(server) {
    override fun register() {
    }
}
