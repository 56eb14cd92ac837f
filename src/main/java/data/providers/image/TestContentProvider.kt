/*
 * Produces a large list of mock images by parsing a fixed three-element JSON array with Moshi and
 * then doubling it repeatedly.
 */
package data.providers.image

import api.Json.MoshiInstance
import data.model.content.test.MockarroImage

object TestContentProvider {
    private const val jsonString = "[{\n" +
            "      \"id\": 89899,\n" +
            "      \"image_thumbnail\": \"http://dummyimage.com/263x25.jpg/dddddd/000000\",\n" +
            "      \"image_url\": \"http://dummyimage.com/107x385.jpg/ff4444/ffffff\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 49457,\n" +
            "      \"image_thumbnail\": \"http://dummyimage.com/113x334.jpg/5fa2dd/ffffff\",\n" +
            "      \"image_url\": \"http://dummyimage.com/398x15.jpg/dddddd/000000\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 77476,\n" +
            "      \"image_thumbnail\": \"http://dummyimage.com/244x133.jpg/cc0000/ffffff\",\n" +
            "      \"image_url\": \"http://dummyimage.com/177x143.jpg/dddddd/000000\"\n" +
            "    }\n" +
            "  ]"

    /**
     * Each call parses the JSON again and returns a new list. The forced unwrap throws if parsing
     * yields null.
     */
    fun get(): List<MockarroImage> {
        val list: MutableList<MockarroImage> =
            MoshiInstance.getFromJsonArray(MockarroImage::class.java, jsonString)!!.toMutableList()

        // Doubles the list each pass to produce a large amount of mock data
        for (i in 0 until 11) {
            // Eleven passes starting from the three parsed entries give 3 × 2^11 = 6144 entries,
            // each one a repeated reference to one of the same three objects.
            list.addAll(list)
        }

        return list
    }

}
