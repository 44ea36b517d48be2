/*
 * Drives whole boss fights in one running game that Stage.startGemini starts once for the class,
 * reading and writing game fields by reflection through Emu. Each test puts the hero where it
 * needs him, either at a respawn tile before enterRoom with 'C' or by calling startStage, and then
 * drives the fight by holding keys or by calling Actor.applyDamage while the loop is paused
 * through Emu.held. Later tests run on whatever state earlier ones left, so each one sets its own
 * room and respawn point instead of relying on where the hero already stands.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Walking into a boss door opens it; the boss drops in with its bar; beating it shows the weapon got, then
 * stage select with the boss beaten and its weapon usable.
 */
public class BossTest {

    @BeforeClass
    public static void start() throws Exception {
        Stage.startGemini();
    }

    @Test
    public void doorBossWinAndBackToSelect() throws Exception {
        // the checkpoint between Gemini Man's two doors
        Emu.set("Battle", "respawnX", Short.valueOf((short) 22));
        Emu.set("Battle", "respawnY", Short.valueOf((short) 11));
        // The respawn tile written just above (column 22, row 11) is the one this 'C' entry uses,
        // so it must be set before the call.
        Emu.held("GameCanvas", "enterRoom", Integer.valueOf(7), Character.valueOf('C'));
        // The run key stays down until the boss is active, which carries the hero through the
        // door; it is let go only after that.
        Emu.press(-4);
        assertTrue(Emu.waitFor(3000L, new Emu.Check() {
            public boolean ok() throws Exception {
                // playState 2 is the first sign that the door has been reached, and it must show
                // within 3 s.
                return Emu.num("GameCanvas", "playState") == 2;
            }
        }));
        assertTrue(Emu.waitFor(8000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return ((Boolean) Emu.get("GameCanvas", "bossActive")).booleanValue();
            }
        }));
        Emu.release(-4);
        // bossSlot is an index into actors, and kind 11 is the boss this door must bring.
        int slot = Emu.num("GameCanvas", "bossSlot");
        assertEquals(11, Emu.num(Emu.element("GameCanvas", "actors", slot), "kind"));
        // A positive dropTimer together with a display health of 100 shows the boss is still
        // dropping in with a full bar; camX above 480 (32 * 16 - 32) shows the view has moved into
        // the arena.
        assertTrue(Emu.num("GameCanvas", "dropTimer") > 0);
        assertEquals(100, Emu.num("GameCanvas", "bossDisplayHealth"));
        assertTrue(Emu.num("GameCanvas", "camX") > 32 * 16 - 32);

        // Search Snake is its weakness: 14 a hit
        Emu.held("Actor", "applyDamage", Integer.valueOf(slot), Integer.valueOf(6), Integer.valueOf(0),
                Integer.valueOf(0));
        // The pause lets the shown bar catch up: 100 - 14 = 86.
        Thread.sleep(100L);
        assertEquals(86, Emu.num("GameCanvas", "bossDisplayHealth"));
        // Seven more hits of 14 take off 98, which is more than the 86 left, so playState is
        // already 5 when the last held call returns.
        for (int i = 0; i < 7; i++) {
            Emu.held("Actor", "applyDamage", Integer.valueOf(slot), Integer.valueOf(6), Integer.valueOf(0),
                    Integer.valueOf(0));
        }
        assertEquals(5, Emu.num("GameCanvas", "playState"));
        assertTrue(Emu.waitFor(4000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return Emu.num("GameCanvas", "gameState") == 2;
            }
        }));
        // newWeapon 1 is the same index that weaponEnergy and weaponGot are read with below.
        assertEquals(1, Emu.num("GameCanvas", "newWeapon"));
        // The sleep gives weaponEnergy[1] time to fill to 112 before it is read.
        Thread.sleep(1800L);
        assertEquals(112, ((short[]) Emu.get("Battle", "weaponEnergy"))[1]);
        // The key leaves the weapon screen, and gameState 0 is stage select.
        Emu.key(-5);
        assertEquals(0, Emu.num("GameCanvas", "gameState"));
        assertTrue(((boolean[]) Emu.get("GameCanvas", "bossFlags"))[5]);
        // With bossFlags[5] set, cellRoom(6) must return -1.
        assertEquals(-1, ((Integer) Emu.call("GameCanvas", "cellRoom", Integer.valueOf(6))).intValue());
        assertTrue(((Boolean) Emu.call("GameCanvas", "weaponGot", Integer.valueOf(1))).booleanValue());
    }

    @Test
    public void stageEnemiesComeBackAfterAMidStageBoss() throws Exception {
        // Each selectTrack call runs held, so the loop is paused around it; false must empty
        // sprites[6] and true must fill it again.
        Emu.held("GameCanvas", "enterRoom", Integer.valueOf(75), Character.valueOf('S'));
        // a Doc Robot arrives: its fight frees the stage enemy sheet; beaten, the stage goes on with it loaded again
        Emu.held("Actor", "selectTrack", Short.valueOf((short) 75), Boolean.FALSE);
        assertEquals(null, java.lang.reflect.Array.get(Emu.get("GameCanvas", "sprites"), 6));
        Emu.held("Actor", "selectTrack", Short.valueOf((short) 75), Boolean.TRUE);
        assertTrue(java.lang.reflect.Array.get(Emu.get("GameCanvas", "sprites"), 6) != null);
    }

    /**
     * Scans all 40 actor slots and returns the first active one of the given kind, or -1 when
     * there is none.
     */
    private static int slotOf(int kind) throws Exception {
        for (int i = 0; i < 40; i++) {
            Object actor = Emu.element("GameCanvas", "actors", i);
            if (Stage.active(actor) && Emu.num(actor, "kind") == kind) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void theFinalBossEndsTheGameThoughThePartUnderItsHeadIsShot() throws Exception {
        Emu.held("GameCanvas", "startStage", Integer.valueOf(133));
        Emu.set("Battle", "respawnX", Short.valueOf((short) 31));
        Emu.set("Battle", "respawnY", Short.valueOf((short) 11));
        Emu.held("GameCanvas", "enterRoom", Integer.valueOf(133), Character.valueOf('C'));
        // Waits for both the boss and a kind-90 actor, because slotOf is called again right after
        // and must not give -1.
        assertTrue(Emu.waitFor(8000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return ((Boolean) Emu.get("GameCanvas", "bossActive")).booleanValue() && slotOf(90) >= 0;
            }
        }));
        int slot = slotOf(90);
        Object under = Emu.element("GameCanvas", "actors", slot);
        // Thirty hits with weapon 10 at point (608, 72) on the kind-90 part; the part must still
        // be active afterwards.
        for (int i = 0; i < 30; i++) {
            Emu.held("Actor", "applyDamage", Integer.valueOf(slot), Integer.valueOf(10), Integer.valueOf(608),
                    Integer.valueOf(72));
        }
        assertTrue(Stage.active(under));
        // the head, then the second form
        while (Emu.num("GameCanvas", "playState") != 5) {
            int boss = Emu.num("GameCanvas", "bossSlot");
            if (boss >= 0) {
                Emu.held("Actor", "applyDamage", Integer.valueOf(boss), Integer.valueOf(0), Integer.valueOf(0),
                        Integer.valueOf(0));
            }
        }
        assertTrue(Emu.waitFor(20000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return Emu.num("GameCanvas", "gameState") == 3;
            }
        }));
    }
}
