// Stand-in for Bukkit's chat colours: only the '&'-style code translation.
package org.bukkit;

public final class ChatColor {
    private static final String CODES = "0123456789abcdefklmnor";

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++)
            if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) >= 0) chars[i] = '\u00A7';
        return new String(chars);
    }
}
