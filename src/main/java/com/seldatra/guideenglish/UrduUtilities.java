package com.seldatra.guideenglish;

import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;

/**
 * Prepares list and title text for display: Arabic and Urdu letters are put into their joined
 * presentation forms, other text comes back unchanged.
 */
public class UrduUtilities {

    public static String reshape(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(text);
        } catch (ArabicShapingException e) {
            return text;
        }
    }
}
