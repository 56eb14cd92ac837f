/*
 * Produces fake memify data in memory. generateMemify builds count meme templates, each with a
 * randomly chosen position, text and mode. getInterests returns a fixed list of interest names,
 * and nothing is read from the network or disk.
 */
package util

import data.model.network.chat.memify.MemeTemplateDescRes
import data.model.network.chat.memify.MemeTextResponse
import data.model.network.chat.memify.MemifyResponse

object DummyData {

    fun generateMemify(count: Int) : MemifyResponse {

        val memes = arrayListOf<MemeTemplateDescRes>()
        val tags = listOf("happy", "funny", "dank meme")
        val yPosition = listOf("bottom", "top")
        val modes = listOf("topbottom", "bottom")


        // Each iteration's index becomes the template id, so count 3 yields ids "0", "1" and "2",
        // while a count of 0 or less yields an empty list.
        repeat(count) {

            val texts = listOf("Hey buddy", "How are you",
                "Longer text this one is a bit longer",
                "Much longer text this one is much much longer",
                "Hello Hi how are you im fine thank you")

            val defaultPos = yPosition.random()
            // Every template shares the same tags list and holds exactly one text item, which has
            // the fixed values "impact" and 35.
            memes.add(MemeTemplateDescRes(
                it.toString(),
                tags,
                arrayListOf(
                    MemeTextResponse(
                        "impact",
                        defaultPos,
                        35,
                        texts.random()
                    )
                ),
                modes.random()
            ))

        }

        return MemifyResponse(memes, arrayListOf("dank", "happy", "sad"))
    }

    fun getInterests() : List<String> {
        return listOf("Animals", "Anime", "Caroons",
            "Current Affairs", "Gaming", "Hall of fame",
            "Movies & TV shows", "Pop culture", "Random internet memes",
            "Sports", "Superheroes", "Trending", "Technology",
            "Corona virus", "Drugs", "Family", "Relationship", "School",
            "Social media wars")
    }

}
