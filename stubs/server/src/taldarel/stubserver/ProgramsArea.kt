package taldarel.stubserver

/** Programs and workouts. */
class ProgramsArea(server: StubServer) : Area(server) {
    override fun register() {
    }
}
