/*
 * Lists the kinds of field a tracked result can hold.
 */
package taldarel.model

enum class ResultTrackingFieldType { Integer, Decimal, Text, Time, Date }
