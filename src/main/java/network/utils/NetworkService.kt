/*
 * Contract for services that can cancel their running network calls.
 */
package network.utils

interface NetworkService {
    fun cancelNetworkCalls()

}
