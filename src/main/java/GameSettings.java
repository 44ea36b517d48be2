/*
 * Holds game-wide settings as static state. loadSettings reads application properties from the
 * running MIDlet once, fills the fields that the getters and public flags expose, and prints each
 * value. setPauseTracking keeps a nesting count of pauses and adds the elapsed pause time to a
 * running total. indexOf is a standalone char-array search helper. Until loadSettings runs, the
 * getters return the field defaults: volume 100, display sizes 0, an empty version string and a
 * null language.
 */
import javax.microedition.midlet.MIDlet;

public final class GameSettings {
    /**
     * Guards loadSettings so the properties are read only on the first call.
     */
    private static boolean isInitialized = false;
    private static MIDlet midlet = null;

    private static boolean swapSoftKeys = false;
    private static int pauseHackTime = 0;
    private static boolean cheatsForced = false;

    public static boolean cheatsEnabled = false;
    public static boolean soundEnabled = false;
    public static boolean musicEnabled = false;
    public static boolean vibrationEnabled = false;
    public static boolean debugEnabled = false;

    /**
     * Zero means no pause is in progress; it is set when the outermost pause begins.
     */
    private static long pauseStartMillis = 0L;
    private static long totalPauseMillis = 0L;
    private static int volume = 100;

    private static int displayWidth;
    private static int displayHeight;

    private static String language = null;
    private static boolean ignoreNotify = false;

    private static String gameVersion = "";

    /**
     * Count of pause requests still open; it is reset to 0 when the last one ends, even after
     * extra disables push it below 1.
     */
    private static int pauseDepth = 0;

    public static boolean getSwapSoftKeys() {
        return swapSoftKeys;
    }

    public static boolean getCheatsForced() {
        return cheatsForced;
    }

    public static void setCheatsForced(boolean cheats) {
        cheatsForced = cheats;
    }

    public static int getDisplayWidth() {
        return displayWidth;
    }

    public static int getDisplayHeight() {
        return displayHeight;
    }

    public static int getVolume() {
        return volume;
    }

    // Nested pause tracking: time is added to the total once the last pause ends.
    public static void setPauseTracking(boolean enable) {
        if (enable) {
            pauseDepth++;

            // Only the outermost enable records a start time, so nested pauses are not counted
            // twice.
            if (pauseStartMillis == 0L) {
                pauseStartMillis = System.currentTimeMillis();
            }
        } else if (--pauseDepth < 1) {
            if (pauseStartMillis > 0L) {
                totalPauseMillis += System.currentTimeMillis() - pauseStartMillis;
            }

            pauseDepth = 0;
            pauseStartMillis = 0L;
        }
    }

    public static String getLanguage() {
        return language;
    }

    public static boolean getIgnoreNotify() {
        return ignoreNotify;
    }

    public static String getGameVersion() {
        return gameVersion;
    }

    // Returns the offset of pattern from start within src, or -1 if not found.
    public static int indexOf(final char[] src, final String pattern,
            final int start) {

        // An empty pattern or an empty source gives -1 rather than a match.
        if ((src == null) ||
                (pattern.length() < 1) ||
                (src.length < 1)) {
            return -1;

        } else if ((start < 0) || (start >= src.length)) {
            return -1;
        } else {
            try {
                for (int i = start; i < src.length; i++) {
                    if (src[i] == pattern.charAt(0)) {
                        // k advances while the characters agree; reaching the last pattern index
                        // means a full match, so a one-character pattern matches at k 0.
                        for (int k = 0;
                                ((i + k) < src.length) &&
                                (k < pattern.length()) &&
                                (src[i + k] == pattern.charAt(k)); k++) {
                            if (k == (pattern.length() - 1)) {
                                // The result is relative to start: for src "abcab", pattern "ca"
                                // and start 1, the match is at index 2 and the method returns 1.
                                return i - start;
                            }
                        }
                    }
                }
            } catch (final Exception e) {
            }

            return -1;
        }
    }

    public static void loadSettings() {
        // The MIDlet reference is refreshed on every call, before the guard, while the properties
        // below are read only once.
        midlet = GameMIDletmegman3_j2me.instance;

        if (isInitialized) {
            return;
        }

        isInitialized = true;

        final String swap_softKeys = midlet.getAppProperty("Glu-Softkey-Reverse");

        if (swap_softKeys != null) {
            // Only the exact, case-sensitive string "true" sets a flag; any other value or a
            // missing property leaves it false, here and for the flags below.
            swapSoftKeys = swap_softKeys.compareTo("true") == 0;
        } else {
            swapSoftKeys = false;
        }

        System.out.println("swap_softKeys : " + swapSoftKeys);

        final String cheats_enabled = midlet.getAppProperty("Glu-Cheats-Enable");

        if (cheats_enabled != null) {
            cheatsEnabled = cheats_enabled.compareTo("true") == 0;
        } else {
            cheatsEnabled = false;
        }

        System.out.println("cheats_enabled : " + cheatsEnabled);

        int volume_to_use = 0;

        try {
            volume_to_use = Integer.parseInt(midlet.getAppProperty("Glu-Volume"));
        } catch (final Exception e) {
            // A missing or non-numeric volume falls back to 75, and so does a parsed zero just
            // below; any other value, negative ones included, is kept.
            volume_to_use = 75;
        }

        if (volume_to_use == 0) {
            volume_to_use = 75;
        }

        volume = volume_to_use;

        System.out.println("volumeToUse : " + volume_to_use);

        try {
            // On a parse failure pauseHackTime keeps its previous value, which is 0 on the first
            // run and becomes 1500 below.
            pauseHackTime = Integer.parseInt(midlet.getAppProperty("Glu-Pause-Hack-Time"));
        } catch (final Exception e) {
        }

        if (pauseHackTime == 0) {
            pauseHackTime = 1500;
        }

        System.out.println("pause_hack_time : " + pauseHackTime);

        final boolean has_pause_hack_time = false;

        System.out.println("hasPauseHackTime() : " + has_pause_hack_time);

        try {
            displayWidth = Integer.parseInt(midlet.getAppProperty("PORTING_BR-Display_Width"));
        } catch (final Exception e) {
            displayWidth = 0;
        }

        System.out.println("displayWidth : " + displayWidth);

        try {
            // The height is parsed from the canvas-variance property; an absent or non-numeric
            // value gives 0, as for the width.
            displayHeight = Integer.parseInt(midlet.getAppProperty("Glu-Canvas-Variance"));
        } catch (final Exception e) {
            displayHeight = 0;
        }

        System.out.println("displayHeight : " + displayHeight);

        // getAppProperty returns null for an absent property, so language and gameVersion may be
        // null afterwards.
        language = midlet.getAppProperty("Glu-Locale");

        System.out.println("language_to_use : " + language);

        final String ignore_notify = midlet.getAppProperty("Glu-Ignore-Notify");

        if (ignore_notify != null) {
            ignoreNotify = ignore_notify.compareTo("true") == 0;
        } else {
            ignoreNotify = false;
        }

        System.out.println("ignore_notify : " + ignoreNotify);

        gameVersion = midlet.getAppProperty("MIDlet-Version");

        System.out.println("game_version : " + gameVersion);
    }
}
