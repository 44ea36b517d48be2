import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * GameCanvas.collide moves a box against the room's tiles: solid tiles stop it, ladder tops hold it
 * only when it stands, the room's sides are walls and its top and bottom are open.
 */
public class CollideTest {

    /**
     * Positions are 16.16 fixed point, so one pixel is 1 << 16. Sizes are passed in whole pixels.
     */
    private static final long PX = 65536L;

    @BeforeClass
    public static void room() throws Exception {
        Emu.start();
        // a 4x16 room: solid floor on row 10, a ladder in column 2 from row 6 down to the floor
        short[] map = new short[4 * 16];
        for (int x = 0; x < 4; x++) {
            // Cells are indexed x + y * 4 because levelWidths[0] is set to 4 below.
            map[x + 10 * 4] = 2;
        }
        for (int y = 6; y < 10; y++) {
            map[2 + y * 4] = 3;
        }
        short[] widths = (short[]) Emu.get("GameCanvas", "levelWidths");
        // collide reads the width of room levelId. Without this it would index the 64 cells with
        // some other width.
        widths[0] = 4;
        Emu.set("GameCanvas", "levelId", Short.valueOf((short) 0));
        Emu.set("GameCanvas", "tileMap", map);
    }

    /**
     * Takes x and y in pixels and dx and dy in fixed point. It returns the part of the move that
     * was taken.
     */
    private static long collide(int x, int y, int w, int h, long dx, long dy, boolean stand) throws Exception {
        return ((Long) Emu.call("GameCanvas", "collide", Long.valueOf(x * PX), Long.valueOf(y * PX),
                Long.valueOf(w), Long.valueOf(h), Long.valueOf(dx), Long.valueOf(dy), Boolean.valueOf(stand)))
                .longValue();
    }

    @Test
    public void solidTilesStopAMoveAtTheirEdge() throws Exception {
        // falling onto the floor at y 160 stops with the box's bottom on it
        assertEquals(10 * PX, collide(0, 126, 12, 24, 0L, 40 * PX, false));
        // already standing on it: no move at all
        assertEquals(0L, collide(0, 136, 12, 24, 0L, PX, false));
        // a free move is taken whole
        assertEquals(20 * PX, collide(0, 20, 12, 24, 0L, 20 * PX, false));
    }

    @Test
    public void ladderTopsHoldOnlyAStandingBox() throws Exception {
        // The ladder top is at row 6 = 96 px, and the box bottom is already at 72 + 24 = 96.
        assertEquals(0L, collide(32, 72, 12, 24, 0L, 8 * PX, true));
        assertEquals(8 * PX, collide(32, 72, 12, 24, 0L, 8 * PX, false));
        // inside the ladder nothing holds
        assertEquals(8 * PX, collide(32, 100, 12, 20, 0L, 8 * PX, true));
    }

    @Test
    public void sidesAreWallsTopAndBottomAreOpen() throws Exception {
        // From x 4 the left wall at 0 allows only 4 px.
        assertEquals(-4 * PX, collide(4, 20, 12, 24, -30 * PX, 0L, false));
        // The right edge is 50 + 12 = 62 and the room is 4 * 16 = 64 wide, so it moves 2 px.
        assertEquals(2 * PX, collide(50, 20, 12, 24, 30 * PX, 0L, false));
        // The whole upward move is taken, leaving the box at y -30, above the room.
        assertEquals(-40 * PX, collide(0, 10, 12, 24, 0L, -40 * PX, false));
    }

    @Test
    public void aBossDoorIsAWallUntilItOpens() throws Exception {
        // Uses slot 39, the last of the 40. The finally block turns it off again so the door
        // cannot touch other tests.
        Object door = Emu.element("GameCanvas", "actors", 39);
        Emu.set(door, "kind", Integer.valueOf(13));
        Emu.set(door, "posX", Long.valueOf(16 * PX));
        Emu.set(door, "posY", Long.valueOf(96 * PX));
        Emu.set(door, "attackOffset", Short.valueOf((short) 16));
        Emu.set(door, "height", Short.valueOf((short) 16));
        Emu.set(door, "animDelay", Integer.valueOf(9));
        Emu.set(door, "active", Boolean.TRUE);
        try {
            // The box's right edge, 12 px, meets the door at 16 px after 4 px.
            assertEquals(4 * PX, collide(0, 120, 12, 24, 20 * PX, 0L, false));
            // opening
            Emu.set(door, "animDelay", Integer.valueOf(6));
            // With animDelay 6 the door no longer blocks, and the 20 px move is taken whole.
            assertEquals(20 * PX, collide(0, 120, 12, 24, 20 * PX, 0L, false));
        } finally {
            Emu.set(door, "active", Boolean.FALSE);
        }
    }
}
