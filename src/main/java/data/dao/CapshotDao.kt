package data.dao

import data.model.capshot.Capshot
import io.realm.Realm
import io.realm.RealmList

/**
 * Deduplicates by id rather than object identity, scanning the whole list, so each add costs time
 * linear in the list size.
 */
fun RealmList<Capshot>.addIfNotContainsId(managedCapshot: Capshot) {
    if (!containsId(id = managedCapshot.id)) {
        add(managedCapshot)
    }
}

private fun RealmList<Capshot>.containsId(id: String): Boolean {
    this.forEach { capshot ->
        if (capshot.id == id) {
            return true
        }
    }
    return false
}

// Runs the block directly when already inside a transaction, otherwise wraps it in one
fun Realm.executeTransactionSafe(
    function: Realm.() -> Unit
) {
    if (isInTransaction) {
        function()
    } else {
        // Realm forbids nested transactions, so calling executeTransaction here while one is open
        // would throw.
        executeTransaction {
            function()
        }
    }
}
