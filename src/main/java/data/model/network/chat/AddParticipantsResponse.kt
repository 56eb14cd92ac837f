/*
 * Declares an empty response type for adding participants, with no fields.
 */
package data.model.network.chat

class AddParticipantsResponse
