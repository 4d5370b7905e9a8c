package taldarel.model

/**
 * How a result column's values are entered and shown; type is the server's input_type value.
 */
enum class ResultUnitInputType(val type: String) {
    int_("int"),
    decimal("decimal"),
    string("string"),
    time("time"),
    date("date")
}
