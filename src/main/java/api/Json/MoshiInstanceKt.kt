@file:JvmName("MoshiInstanceKt")

package api.Json

/**
 * Same thing as `MoshiInstance.getFromJson`. Use this!!!
 */
inline fun <reified T> String.parseJson() : T? {
    // Reified T takes the class from the call site, e.g. json.parseJson<User>().
    return MoshiInstance.getFromJson(T::class.java, this)
}
