/*
 * Theme choices, each with a display label that getThemeByText matches.
 */
package com.welvetia.ihabit.data.enums;

public enum ThemeType {
    DEFAULT("Default"), DARK("Dark"), MIDNIGHT_BLUE("Midnight Blue");

    public String theme;

    ThemeType(String theme) {
        this.theme = theme;
    }

    /**
     * Lower-cases both sides, so "midnight blue" gives MIDNIGHT_BLUE. Returns null when no label
     * matches. A null text throws from toLowerCase.
     */
    public static ThemeType getThemeByText(String text) {
        for (ThemeType themeType : ThemeType.values()) {
            if (themeType.theme.toLowerCase().equals(text.toLowerCase())) {
                return themeType;
            }
        }

        return null;
    }
}
