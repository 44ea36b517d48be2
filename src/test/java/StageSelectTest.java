import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Stage select: the cursor moves over the grid, fire brings the portrait to the centre and starts that
 * stage; a beaten stage can't be picked; the Doc Robot and Wily stages open as the boss flags say.
 */
public class StageSelectTest {

    @BeforeClass
    public static void start() throws Exception {
        Emu.start();
    }

    private static int gameState() throws Exception {
        return Emu.num("GameCanvas", "gameState");
    }

    private static Emu.Check inPlay() {
        return new Emu.Check() {
            public boolean ok() throws Exception {
                return gameState() == 1;
            }
        };
    }

    @Test
    public void pickAStageThenAnother() throws Exception {
        Emu.key(-4); // right: Snake Man
        assertEquals(1, Emu.num("GameCanvas", "selectCell"));
        Emu.key(-5);
        Object portrait = Emu.element("GameCanvas", "actors", 0);
        assertEquals(1, Emu.num(portrait, "kind"));
        // posX is fixed point with 16 fraction bits; the shift keeps whole pixels.
        long startX = ((Long) Emu.get(portrait, "posX")).longValue() >> 16;
        // The check is taken partway through the move: by then the portrait must be nearer the
        // centre than where it began.
        Thread.sleep(1300L);
        int centreX = Emu.num("GameCanvas", "centerX");
        long x = ((Long) Emu.get(portrait, "posX")).longValue() >> 16;
        assertTrue(Math.abs(centreX - x) < Math.abs(centreX - startX));
        assertTrue(Emu.waitFor(4000L, inPlay()));
        assertEquals(42, Emu.num("GameCanvas", "levelId"));

        // back on the select screen with Snake Man beaten: his cell is closed, Needle Man's is open
        ((boolean[]) Emu.get("GameCanvas", "bossFlags"))[1] = true;
        Emu.held("GameCanvas", "toSelect");
        Emu.key(-5);
        Thread.sleep(300L);
        // Fire on the beaten stage's cell picks nothing, so selectPicked stays -1.
        assertEquals(-1, Emu.num("GameCanvas", "selectPicked"));
        // The number 6 key moves the cursor like the right arrow.
        Emu.key(Canvas.KEY_NUM6);
        Emu.key(-5);
        assertTrue(Emu.waitFor(4000L, inPlay()));
        assertEquals(29, Emu.num("GameCanvas", "levelId"));
    }

    private static int cellRoom(int cell) throws Exception {
        return ((Integer) Emu.call("GameCanvas", "cellRoom", Integer.valueOf(cell))).intValue();
    }

    @Test
    public void laterStagesOpenAsTheFlagsSay() throws Exception {
        boolean[] flags = (boolean[]) Emu.get("GameCanvas", "bossFlags");
        // The flags array is shared by every test in this emulator, so it is saved here and
        // restored in the finally block.
        boolean[] saved = flags.clone();
        try {
            for (int i = 0; i < 8; i++) {
                flags[i] = true;
            }
            // With the first eight flags set, cells 0 and 2 open rooms 86 and 73 and cell 1 stays
            // closed (-1).
            assertEquals(86, cellRoom(0));
            assertEquals(73, cellRoom(2));
            assertEquals(-1, cellRoom(1));
            // Flag 10 closes cell 2 again.
            flags[10] = true;
            assertEquals(-1, cellRoom(2));
            flags[8] = flags[9] = flags[11] = true;
            // Flags 8 to 11 open cell 6 at room 134 and close cell 0.
            assertEquals(134, cellRoom(6));
            assertEquals(-1, cellRoom(0));
            flags[12] = flags[13] = flags[14] = flags[15] = true;
            // Flags 12 to 15 change cell 6 to room 122.
            assertEquals(122, cellRoom(6));
        } finally {
            // Copied back into the same array, not reassigned, because the game keeps reading this
            // array.
            System.arraycopy(saved, 0, flags, 0, saved.length);
        }
    }
}
