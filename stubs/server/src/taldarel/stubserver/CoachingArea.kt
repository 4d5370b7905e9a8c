package taldarel.stubserver

/** Coaching documents, guides and attachments. */
class CoachingArea(server: StubServer) : Area(server) {
    override fun register() {
    }
}
