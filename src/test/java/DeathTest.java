/*
 * Tests damage, the safe time after a hit, death and the respawn by calling Battle.applyDamage
 * under Emu.held and then watching Battle fields while the loop runs. Stage.unhurt is called
 * before each planned hit so that the safe time of an earlier hit cannot swallow it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Hits lower the hero's health, with 1.8 s of safety after each; at zero he dies and, after a pause, goes on
 * from the checkpoint with full health.
 */
public class DeathTest {

    @BeforeClass
    public static void start() throws Exception {
        Stage.startGemini();
    }

    /**
     * Running the damage under held puts it between frames of the loop.
     */
    private static void hit(int damage) throws Exception {
        Emu.held("Battle", "applyDamage", Integer.valueOf(damage));
    }

    private static Emu.Check alive() {
        return new Emu.Check() {
            public boolean ok() throws Exception {
                return !((Boolean) Emu.get("Battle", "dead")).booleanValue();
            }
        };
    }

    @Test
    public void hitsThenDeathThenTheRoomStart() throws Exception {
        Emu.set("GameCanvas", "exitRoom", Integer.valueOf(-1));
        Emu.held("GameCanvas", "enterRoom", Integer.valueOf(0), Character.valueOf('S'));
        Thread.sleep(300L);
        Stage.unhurt();
        int health = Stage.health();
        hit(20);
        assertEquals(health - 20, Stage.health());
        // A second hit right after the first must leave health at health - 20, because the safe
        // time is still running.
        hit(20);
        assertEquals(health - 20, Stage.health());

        // Moving the hero to x 100 before he dies makes the later mapX of 16 show a real move back
        // to the room start.
        Emu.set("Battle", "posX", Long.valueOf(100L << 16));
        Stage.unhurt();
        // 200 is more than the full health of 112, so this hit kills.
        hit(200);
        assertTrue(((Boolean) Emu.get("Battle", "dead")).booleanValue());
        Thread.sleep(1000L);
        assertTrue(((Boolean) Emu.get("Battle", "dead")).booleanValue());
        assertTrue(Emu.waitFor(2500L, alive()));
        assertEquals(112, Stage.health());
        assertEquals(16, Emu.num("Battle", "mapX"));
    }

    @Test
    public void deathInABossFightGoesBackToItsCorridor() throws Exception {
        // With exitRoom 7 and respawn tile (22, 11), a death must bring back room 7 with the hero
        // at x 352 (22 * 16).
        Emu.set("GameCanvas", "exitRoom", Integer.valueOf(7));
        Emu.set("Battle", "respawnX", Short.valueOf((short) 22));
        Emu.set("Battle", "respawnY", Short.valueOf((short) 11));
        Stage.unhurt();
        hit(500);
        assertTrue(Emu.waitFor(4000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return Emu.num("GameCanvas", "levelId") == 7;
            }
        }));
        assertTrue(Emu.waitFor(1000L, alive()));
        assertEquals(22 * 16, Emu.num("Battle", "mapX"));
        assertEquals(112, Stage.health());
    }
}
