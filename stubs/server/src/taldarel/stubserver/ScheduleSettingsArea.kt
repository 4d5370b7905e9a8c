package taldarel.stubserver

/** Schedule and settings. */
class ScheduleSettingsArea(server: StubServer) : Area(server) {
    override fun register() {
    }
}
