/*
 * Holds one user name as an immutable value for socket payloads.
 */
package data.model.socket

data class TokenJson(val userName: String) {

    fun toJson(){
    }
}
