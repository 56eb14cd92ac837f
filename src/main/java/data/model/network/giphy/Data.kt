package data.model.network.giphy

import util.exts.parseDate

data class Data(val images: GiphyImages?,
                val id: String?,
                val title: String?,
                val trending_datetime: String?,
                val import_datetime: String?) {

    // Falls back to the import date when the trending date is missing or unparseable
    fun getDateCreated(): Long? {
        if (trending_datetime != null) {
            trending_datetime.parseDate(GIPHY_DATE_FORMAT)?.let { return it.time }
        }
        if (import_datetime != null) {
            import_datetime.parseDate(GIPHY_DATE_FORMAT)?.let { return it.time }
        }
        // Reached when both dates are null or neither parses with GIPHY_DATE_FORMAT.
        return null
    }

    companion object {
        /**
         * One pattern parses both trending and import dates, so changing it affects both.
         */
        const val GIPHY_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }
}
