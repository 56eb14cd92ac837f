/*
 * Describes a meme template received from the network and turns its text entries, in order, into a
 * Realm list of MemeText.
 */
package data.model.network.chat.memify

import data.model.chat.MemeText
import data.model.utils.ViewPos
import io.realm.RealmList

data class MemeTemplateDescRes(
    val _id: String = "",
    val category: List<String>?,
    val memeTexts: List<MemeTextResponse>,
    val type: String
) {
    fun parseMemeTexts(): RealmList<MemeText> {
        val memeTexts = RealmList<MemeText>()
        // The this qualifier reads the response list, since the local list shadows the property;
        // each entry gets its position parsed by ViewPos and a fixed size of 32.
        this.memeTexts.forEach {
            memeTexts.add(
                MemeText(
                    it.text,
                    it.font,
                    ViewPos.parse(it.pos).value,
                    32
                )
            )
        }
        return memeTexts
    }
}
