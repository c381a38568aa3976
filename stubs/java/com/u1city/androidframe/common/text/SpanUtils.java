package com.u1city.androidframe.common.text;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Stand-in for the maker's span utility: colours, bolds or resizes a range of a text. Ranges are
 * [start, end) character indexes; the forms without an end run to the end of the text. Ranges
 * are clamped to the text, so an empty range leaves the text plain.
 */
public class SpanUtils {

    protected SpanUtils() {
    }

    // ---- colour ----

    /** The text with [start, end) in the given colour. */
    public static SpannableStringBuilder colorText(CharSequence text, int color, int start, int end) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text == null ? "" : text);
        apply(sb, new ForegroundColorSpan(color), start, end);
        return sb;
    }

    /** The text coloured from start to its end. */
    public static SpannableStringBuilder colorText(CharSequence text, int color, int start) {
        return colorText(text, color, start, length(text));
    }

    /** As {@link #colorText(CharSequence, int, int, int)}, with the colour as "#RRGGBB". */
    public static SpannableStringBuilder colorTextByHex(CharSequence text, String hexColor, int start, int end) {
        return colorText(text, Color.parseColor(hexColor), start, end);
    }

    public static SpannableStringBuilder colorSpan(CharSequence text, int color, int start, int end) {
        return colorText(text, color, start, end);
    }

    public static SpannableStringBuilder colorSpan(CharSequence text, int color, int start) {
        return colorText(text, color, start);
    }

    public static SpannableStringBuilder colorSpan(CharSequence text, String hexColor, int start, int end) {
        return colorTextByHex(text, hexColor, start, end);
    }

    public static SpannableStringBuilder colorSpan(CharSequence text, String hexColor, int start) {
        return colorTextByHex(text, hexColor, start, length(text));
    }

    public static SpannableStringBuilder buildColorSpan(CharSequence text, int color, int start, int end) {
        return colorText(text, color, start, end);
    }

    public static SpannableStringBuilder buildColorSpan(CharSequence text, int color, int start) {
        return colorText(text, color, start);
    }

    public static SpannableStringBuilder createColorSpan(CharSequence text, int color, int start) {
        return colorText(text, color, start);
    }

    public static SpannableStringBuilder getColorSpan(CharSequence text, int color, int start, int end) {
        return colorText(text, color, start, end);
    }

    public static SpannableStringBuilder highlight(CharSequence text, int color, int start, int end) {
        return colorText(text, color, start, end);
    }

    public static SpannableStringBuilder highlightText(CharSequence text, String hexColor, int start, int end) {
        return colorTextByHex(text, hexColor, start, end);
    }

    public static SpannableStringBuilder colorRange(CharSequence text, int color, int start, int end) {
        return colorText(text, color, start, end);
    }

    public static SpannableStringBuilder colorFrom(CharSequence text, int color, int start) {
        return colorText(text, color, start);
    }

    /** The text as a SpannableString with everything from start in the given colour. */
    public static SpannableString setTextColor(CharSequence text, int color, int start) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        apply(ss, new ForegroundColorSpan(color), start, ss.length());
        return ss;
    }

    // ---- style ----

    /** Makes [start, end) bold, in place, and returns the same builder. */
    public static SpannableStringBuilder styleText(SpannableStringBuilder sb, int start, int end) {
        apply(sb, new StyleSpan(Typeface.BOLD), start, end);
        return sb;
    }

    public static SpannableStringBuilder getEmphasisSpan(SpannableStringBuilder sb, int start, int end) {
        return styleText(sb, start, end);
    }

    public static SpannableStringBuilder applySpanRange(SpannableStringBuilder sb, int start, int end) {
        return styleText(sb, start, end);
    }

    /** Makes [start, end) of the string bold, in place, and returns the same string. */
    public static SpannableString setTextStyle(SpannableString ss, int start, int end) {
        apply(ss, new StyleSpan(Typeface.BOLD), start, end);
        return ss;
    }

    /** Gives the text from 0 to end the given typeface style (e.g. Typeface.BOLD), in place. */
    public static SpannableStringBuilder setTextStyleSpan(SpannableStringBuilder sb, int style, int end) {
        apply(sb, new StyleSpan(style), 0, end);
        return sb;
    }

    // ---- size ----

    /** Sets [start, end) to the given size in pixels, in place, and returns the same builder. */
    public static SpannableStringBuilder setTextSize(SpannableStringBuilder sb, int sizePx, int start, int end) {
        apply(sb, new AbsoluteSizeSpan(sizePx), start, end);
        return sb;
    }

    public static SpannableStringBuilder resizeRange(SpannableStringBuilder sb, int sizePx, int start, int end) {
        return setTextSize(sb, sizePx, start, end);
    }

    /**
     * Sets the text from 0 to end to the given size in pixels and typeface style, in place. The
     * part after end keeps the view's own size.
     */
    public static SpannableStringBuilder setTextSizeSpan(SpannableStringBuilder sb, int sizePx, int style, int end) {
        apply(sb, new AbsoluteSizeSpan(sizePx), 0, end);
        apply(sb, new StyleSpan(style), 0, end);
        return sb;
    }

    private static int length(CharSequence text) {
        return text == null ? 0 : text.length();
    }

    private static void apply(Spannable text, Object span, int start, int end) {
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        if (to > from) {
            text.setSpan(span, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
