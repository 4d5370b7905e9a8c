package taldarel.stubserver

/** Assessments and forms. */
class AssessmentsArea(server: StubServer) : Area(server) {
    override fun register() {
    }
}
