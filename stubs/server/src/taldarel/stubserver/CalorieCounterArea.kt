package taldarel.stubserver

/** Calorie counter, custom food items and dishes. */
class CalorieCounterArea(server: StubServer) : Area(server) {
    override fun register() {
    }
}
