/*
 * Holds a constant array of twelve attribute ids: three platform layout attributes followed by
 * nine app attribute ids.
 */
package app.styles;

public abstract class StyleAttrs {
    public static final int[] styleAttrs = new int[]{android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969249, 2130969611, 2130969680, 2130969701};
}
