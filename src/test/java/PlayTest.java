/*
 * Plays through stage rooms by holding keys and waiting on Battle fields, using place to put the
 * hero on exact pixel spots between steps. standing(y) serves as the landing check, and most steps
 * wait with a timeout rather than a fixed sleep; only the checks after a run of fixed length read
 * the position at once.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Playing a stage: the hero stands on the first room's floor, runs with the view following, jumps onto a
 * ledge, climbs a ladder, and the room's exit brings the next room.
 */
public class PlayTest {

    @BeforeClass
    public static void start() throws Exception {
        Stage.startGemini();
    }

    private static Emu.Check standing(final int y) {
        return new Emu.Check() {
            public boolean ok() throws Exception {
                // Landed means mapY is exactly y and vertical speed is exactly zero.
                return Emu.num("Battle", "mapY") == y && ((Long) Emu.get("Battle", "velY")).longValue() == 0L;
            }
        };
    }

    private static void place(int x, int y) throws Exception {
        // Positions are 16.16 fixed point, so whole pixels are shifted left 16 bits.
        Emu.set("Battle", "posY", Long.valueOf((long) y << 16));
        Emu.set("Battle", "posX", Long.valueOf((long) x << 16));
    }

    @Test
    public void runJumpClimbAndLeave() throws Exception {
        Emu.held("GameCanvas", "enterRoom", Integer.valueOf(0), Character.valueOf('S'));
        assertTrue(Emu.waitFor(2000L, standing(184)));
        assertEquals(0, Emu.num("Battle", "state"));

        // the step at column 3 stops the run; a jump gets onto it
        Emu.press(-4);
        Thread.sleep(600L);
        // The run ends at mapX 32, stopped by the step.
        assertEquals(32, Emu.num("Battle", "mapX"));
        // KEY_NUM1 held for 400 ms is the jump; the landing at mapY 168 is 16 px above the floor
        // at 184.
        Emu.press(Canvas.KEY_NUM1);
        Thread.sleep(400L);
        Emu.release(Canvas.KEY_NUM1);
        assertTrue(Emu.waitFor(2000L, standing(168)));
        Thread.sleep(1500L);
        Emu.release(-4);
        // Running 1.5 s more must take the hero past x 120 and scroll camX.
        assertTrue(Emu.num("Battle", "mapX") > 120);
        assertTrue(Emu.num("GameCanvas", "camX") > 0);

        // room 6: up the ladder in column 10 onto the platform, then up column 2 and out of the top into room 7
        Emu.held("GameCanvas", "enterRoom", Integer.valueOf(6), Character.valueOf('S'));
        assertTrue(Emu.waitFor(2000L, standing(184)));
        // At (154, 184) the hero stands at the ladder in column 10; holding the up key must reach
        // state 3 and then land on the platform at mapY 136.
        place(154, 184);
        Emu.press(-1);
        assertTrue(Emu.waitFor(1000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return Emu.num("Battle", "state") == 3;
            }
        }));
        assertTrue(Emu.waitFor(3000L, standing(136)));
        Emu.release(-1);
        // At (26, 104) the hero is at the ladder in column 2, and climbing out of the top must
        // bring room 7, with the hero still in state 3 at mapX 32.
        place(26, 104);
        Emu.press(-1);
        assertTrue(Emu.waitFor(4000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return Emu.num("GameCanvas", "levelId") == 7;
            }
        }));
        Emu.release(-1);
        assertEquals(3, Emu.num("Battle", "state"));
        assertEquals(32, Emu.num("Battle", "mapX"));
    }

    @Test
    public void rightEdgeLeadsToTheNextRoomAndPitsKill() throws Exception {
        Emu.held("GameCanvas", "enterRoom", Integer.valueOf(1), Character.valueOf('S'));
        // 44 * 16 - 40 = 664 puts the hero near the right edge of room 1, so running on reaches
        // room 2.
        place(44 * 16 - 40, 168);
        Emu.press(-4);
        assertTrue(Emu.waitFor(2000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return Emu.num("GameCanvas", "levelId") == 2;
            }
        }));
        Emu.release(-4);

        Emu.held("GameCanvas", "enterRoom", Integer.valueOf(0), Character.valueOf('S'));
        // x 320 (20 * 16) at y 120 in room 0 is a spot where falling must kill the hero within 2
        // s.
        place(20 * 16, 120);
        assertTrue(Emu.waitFor(2000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return ((Boolean) Emu.get("Battle", "dead")).booleanValue();
            }
        }));
    }
}
