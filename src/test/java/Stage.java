import static org.junit.Assert.assertTrue;

/**
 * Starts a stage from the select screen with the keys, as a player does.
 */
final class Stage {

    static void startGemini() throws Exception {
        Emu.start();
        // Two downs then fire, the keys a player would press to pick this stage.
        Emu.key(-2);
        Emu.key(-2);
        Emu.key(-5);
        assertTrue(Emu.waitFor(6000L, new Emu.Check() {
            public boolean ok() throws Exception {
                // The stage counts as started only once play has begun and mapY has reached 184.
                return Emu.num("GameCanvas", "gameState") == 1 && Emu.num("Battle", "mapY") == 184;
            }
        }));
    }

    static int health() throws Exception {
        return Emu.num("Battle", "health");
    }

    static boolean active(Object o) throws Exception {
        return ((Boolean) Emu.get(o, "active")).booleanValue();
    }

    /**
     * Ends the 1.8 s of safety after a hit.
     */
    static void unhurt() throws Exception {
        // Backdating the last hit by 2000 ms puts it past the 1800 ms of safety, so the next hit
        // counts at once.
        Emu.set("Battle", "lastHitTime", Long.valueOf(((Long) Emu.get("GameCanvas", "gameClock")).longValue() - 2000L));
    }
}
