import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Boss arenas: a boss stands on its arena's floor where a standing hero's shots fly; a closed door holds the
 * hero in while the fight is on; the refight bosses come wherever the hero stands.
 */
public class ArenaTest {

    @BeforeClass
    public static void start() throws Exception {
        Stage.startGemini();
    }

    /**
     * The fight counts as on only while a boss is active and playState is 0.
     */
    private static Emu.Check fightOn() {
        return new Emu.Check() {
            public boolean ok() throws Exception {
                return ((Boolean) Emu.get("GameCanvas", "bossActive")).booleanValue()
                        && Emu.num("GameCanvas", "playState") == 0;
            }
        };
    }

    /**
     * From a checkpoint tile before an arena, walks in through its door.
     */
    private static void walkIn(int room, int x, int y) throws Exception {
        Emu.set("Battle", "respawnX", Short.valueOf((short) x));
        Emu.set("Battle", "respawnY", Short.valueOf((short) y));
        Emu.held("GameCanvas", "enterRoom", Integer.valueOf(room), Character.valueOf('C'));
        // Key -4 stays held until released, which makes walkIn's callers release it themselves.
        Emu.press(-4);
        assertTrue(Emu.waitFor(10000L, fightOn()));
    }

    @Test
    public void topManStandsOnHisFloorInTheWayOfAStandingHerosShots() throws Exception {
        walkIn(72, 78, 7);
        Emu.release(-4);
        final Object boss = Emu.element("GameCanvas", "actors", Emu.num("GameCanvas", "bossSlot"));
        assertEquals(56, Emu.num(boss, "kind"));
        Thread.sleep(2000L);
        int y = (int) (((Long) Emu.get(boss, "posY")).longValue() >> 16);
        // The position is 16.16 fixed point, so >>16 gives pixels; + binds tighter than >>, so the
        // whole sum becomes a 16 px column. For example, x 100 with attackOffset 24 gives
        // (100+12)>>4 = column 7.
        int col = (int) (((Long) Emu.get(boss, "posX")).longValue() >> 16) + Emu.num(boss, "attackOffset") / 2 >> 4;
        int bottom = y + Emu.num(boss, "height");
        // on the floor, not in it
        assertTrue(tile(col, bottom - 1 >> 4) != 1);
        assertEquals(1, tile(col, bottom >> 4));
        // a standing hero's shots fly 16 px above the floor
        assertTrue(y <= bottom - 16);
    }

    private static int tile(int col, int row) throws Exception {
        return ((Integer) Emu.call("GameCanvas", "tileType", Integer.valueOf(col), Integer.valueOf(row))).intValue();
    }

    @Test
    public void theDoorAheadHoldsTheHeroInADocRobotFight() throws Exception {
        walkIn(75, 60, 10);
        // the door at column 79, with the pit behind it
        assertFalse(Emu.waitFor(7000L, new Emu.Check() {
            public boolean ok() throws Exception {
                // With 16 px tiles, 79*16 = 1264, so this turns true once mapX passes 1248.
                return Emu.num("Battle", "mapX") + 16 > 79 * 16;
            }
        }));
        Emu.release(-4);
        assertTrue(((Boolean) Emu.get("GameCanvas", "bossActive")).booleanValue());
    }

    @Test
    public void refightsComeWhereverTheHeroStands() throws Exception {
        java.util.Arrays.fill((boolean[]) Emu.get("GameCanvas", "flags2"), false);
        // the hero right of x 256 when the first comes
        Emu.set("GameCanvas", "paused", Boolean.TRUE);
        Thread.sleep(80L);
        Emu.call("GameCanvas", "enterRoom", Integer.valueOf(130), Character.valueOf('S'));
        // 16.16 fixed point: 288 << 16 plus 32768 (one half) puts the hero at x 288.5, right of
        // 256.
        Emu.set("Battle", "posX", Long.valueOf((288L << 16) + 32768L));
        Emu.set("GameCanvas", "elapsedTime", Long.valueOf(0L));
        Emu.set("GameCanvas", "paused", Boolean.FALSE);
        assertTrue(Emu.waitFor(4000L, fightOn()));
    }

    @Test
    public void room132sMachineIsBeatenThroughItsPartsNotItsBody() throws Exception {
        Emu.held("GameCanvas", "enterRoom", Integer.valueOf(132), Character.valueOf('S'));
        assertTrue(Emu.waitFor(4000L, fightOn()));
        Object body = Emu.element("GameCanvas", "actors", 0);
        assertEquals(80, Emu.num(body, "kind"));
        // the body shows the health of its core, kind 84: a hit on the body when the core is low ends nothing
        final Object core = Emu.element("GameCanvas", "actors", 3);
        assertTrue(Emu.waitFor(3000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return Stage.active(core) && Emu.num(core, "kind") == 84;
            }
        }));
        // The core's health is only set once freezeTime is no longer positive.
        assertTrue(Emu.waitFor(3000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return Emu.num("GameCanvas", "freezeTime") <= 0;
            }
        }));
        Emu.set(core, "health", Short.valueOf((short) 4));
        Thread.sleep(100L);
        Emu.held("Actor", "applyDamage", Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
        assertTrue(Stage.active(body));
        assertEquals(0, Emu.num("GameCanvas", "playState"));
    }
}
