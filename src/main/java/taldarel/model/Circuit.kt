package taldarel.model

/**
 * An exercise's place in a circuit; type is the server's circuit_connection_state value.
 */
enum class Circuit(val type: String) {
    Start("start"),
    Connected("connected"),
    End("end"),
    None("none")
}
