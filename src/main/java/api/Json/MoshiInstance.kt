package api.Json

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import util.ErrorLog

/**
 * Json automatic deserializer. Uses Moshi.
 */
object MoshiInstance {

    private var instance: Moshi? = null

    /**
     * NOT THREAD-SAFE.
     */
    fun get(): Moshi {
        // Built lazily on first use. Racing threads may each build one, and the last assignment
        // wins.
        if(MoshiInstance.instance == null)
            MoshiInstance.instance = Moshi.Builder().build()

        return MoshiInstance.instance!!
    }

    /**
     * Tries to get the data class given. E.g.
     * `val user = getFromJson(User::class.java, jsonString)`
     **/
    fun <T> getFromJson(clazz: Class<T>, jsonString: String) : T? {
        // Any exception, such as malformed JSON or a type mismatch, is logged and turned into
        // null. A JSON literal null also yields null.
        return try {
            MoshiInstance.get().adapter<T>(clazz).fromJson(jsonString)
        } catch (e: Exception) {
            ErrorLog.e("Moshi", e)
            null
        }
    }

    /**
     * Tries to get the list of data class given. E.g.
     * `val users = getFromJsonArray(User::class.java, jsonString)`
     **/
    fun <T> getFromJsonArray(clazz: Class<T>, jsonString: String) : List<T>? {
        return try {
            val type
                    = Types.newParameterizedType(List::class.java, clazz)
            MoshiInstance.get().adapter<List<T>>(type).fromJson(jsonString)
        } catch (e: Exception) {
            ErrorLog.e("Moshi", e)
            null
        }
    }

    /**
     * Tries to get the list of lists of data class given. E.g.
     * `val userGroups = getFromJsonArrayOfArray(User::class.java, jsonString)`
     **/
    fun <T> getFromJsonArrayOfArray(clazz: Class<T>, jsonString: String) : List<List<T>>? {
        return try {
            val type
                    = Types.newParameterizedType(
                    List::class.java,
                    List::class.java,
                    clazz)
            MoshiInstance.get().adapter<List<List<T>>>(type).fromJson(jsonString)
        } catch (e: Exception) {
            ErrorLog.e("Moshi", e)
            null
        }
    }
}
