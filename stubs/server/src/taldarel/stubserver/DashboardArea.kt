package taldarel.stubserver

/** Dashboard and trainer dashboard. */
class DashboardArea(server: StubServer) : Area(server) {
    override fun register() {
    }
}
