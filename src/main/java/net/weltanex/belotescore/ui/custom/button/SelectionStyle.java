/*
 * Four named styles for selection controls: normal, big, and joined horizontally or vertically.
 */
package net.weltanex.belotescore.ui.custom.button;

public enum SelectionStyle {
    NORMAL,
    BIG,
    JOINED_HORIZONTAL,
    JOINED_VERTICAL,
}
