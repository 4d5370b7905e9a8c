package taldarel.stubserver

/** Food diary. */
class FoodDiaryArea(server: StubServer) : Area(server) {
    override fun register() {
    }
}
