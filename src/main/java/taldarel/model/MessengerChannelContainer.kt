/*
 * Wraps the list of chat channels; the list itself may be null.
 */
package taldarel.model

data class MessengerChannelContainer(
    val channels: List<MessengerChannel>?
)
