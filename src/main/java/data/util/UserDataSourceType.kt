/*
 * A single-constant enum naming one user data source, ReactAll.
 */
package data.util

enum class UserDataSourceType {
    ReactAll
}
