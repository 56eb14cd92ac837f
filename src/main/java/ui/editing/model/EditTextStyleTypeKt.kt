/*
 * Loads the bundled font resource for each text style as a Typeface using the given Context. The
 * when is an expression with no else branch, so every EditTextStyleType constant maps to exactly
 * one resource. A style added to the enum will not compile until it gets a branch here.
 */
@file:JvmName("EditTextStyleTypeKt")

package ui.editing.model

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import belvalia.capshot.R

/**
 * Loads through ResourcesCompat on every call, and nothing is cached in this function. The result
 * is nullable because ResourcesCompat.getFont returns null when the font can't be retrieved, so
 * callers must handle a missing typeface.
 */
fun EditTextStyleType.getFont(context: Context): Typeface? {
    return when (this){
        // Classic and Bold share the Work Sans family, at medium and extra-bold weights.
        EditTextStyleType.Classic -> ResourcesCompat.getFont(context, R.font.work_sans_med)
        EditTextStyleType.Bold -> ResourcesCompat.getFont(context, R.font.work_sans_extrabold)
        EditTextStyleType.Impact -> ResourcesCompat.getFont(context, R.font.impact)
        EditTextStyleType.Roboto -> ResourcesCompat.getFont(context, R.font.roboto_med)
        EditTextStyleType.Action_Comics -> ResourcesCompat.getFont(context, R.font.action_comics)
        EditTextStyleType.Animeace_Bold -> ResourcesCompat.getFont(context, R.font.animeace2_bld)
        EditTextStyleType.Animeace_Ital -> ResourcesCompat.getFont(context, R.font.animeace2_ital)
        EditTextStyleType.Animace_Reg -> ResourcesCompat.getFont(context, R.font.animeace2_reg)
        EditTextStyleType.Beautiful_Friends -> ResourcesCompat.getFont(context, R.font.beautiful_friends)
        EditTextStyleType.Comic_Book -> ResourcesCompat.getFont(context, R.font.comic_book)
        EditTextStyleType.Comic_Book_Bold -> ResourcesCompat.getFont(context, R.font.comic_book_bold)
        EditTextStyleType.Comic_Book_Bold_Italic -> ResourcesCompat.getFont(context, R.font.comic_book_bold_italic)
        EditTextStyleType.Comic_Book_Italic -> ResourcesCompat.getFont(context, R.font.comic_book_italic)
        EditTextStyleType.Far_From_Homecoming -> ResourcesCompat.getFont(context, R.font.far_from_homecomeing)
        EditTextStyleType.Fun_Sized -> ResourcesCompat.getFont(context, R.font.fun_sized)
        EditTextStyleType.Gichiest -> ResourcesCompat.getFont(context, R.font.gichiest)
        EditTextStyleType.Keep_On_Trucking -> ResourcesCompat.getFont(context, R.font.keep_on_truckin)
        EditTextStyleType.Rio_Grange -> ResourcesCompat.getFont(context, R.font.rio_grande)
        EditTextStyleType.Rio_Grande_Stripped -> ResourcesCompat.getFont(context, R.font.rio_grande_stripped)
        EditTextStyleType.Royal_Acid -> ResourcesCompat.getFont(context, R.font.royal_acid)
        // Resource names aren't derived from constant names; Royal_Acid_2 loads royal_acid_o, so
        // this table is the only link between them.
        EditTextStyleType.Royal_Acid_2 -> ResourcesCompat.getFont(context, R.font.royal_acid_o)
        EditTextStyleType.Shanghai -> ResourcesCompat.getFont(context, R.font.shanghai)
        EditTextStyleType.Stranger_Creature -> ResourcesCompat.getFont(context, R.font.stranger_creature)
        EditTextStyleType.Streamzy -> ResourcesCompat.getFont(context, R.font.streamzy)
        EditTextStyleType.The_Amazing_Spiderman -> ResourcesCompat.getFont(context, R.font.the_amazing_spider_man)
        EditTextStyleType.Varsity_Regular -> ResourcesCompat.getFont(context, R.font.varsity_regular)
        EditTextStyleType.Western_Bang_Bang -> ResourcesCompat.getFont(context, R.font.western_bang_bang)
    }
}
