package taldarel.stubserver

/** Habits and progress photos. */
class HabitsPhotosArea(server: StubServer) : Area(server) {
    override fun register() {
    }
}
