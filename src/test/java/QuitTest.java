import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The quit key asks once; any other key goes on; asked again, it ends the MIDlet and its loop.
 */
public class QuitTest {

    @BeforeClass
    public static void start() throws Exception {
        Emu.start();
    }

    @Test
    public void quitAsksOnceThenEnds() throws Exception {
        // The first -7 only asks, and a different key answers no.
        Emu.key(-7);
        assertTrue(((Boolean) Emu.get("GameCanvas", "gameOver")).booleanValue());
        Emu.key(-2); // any other key: go on
        assertFalse(((Boolean) Emu.get("GameCanvas", "gameOver")).booleanValue());
        assertFalse(((Boolean) Emu.get("GameCanvas", "exitRequested")).booleanValue());

        Emu.key(-7);
        // This -7 comes while the question is up and is never released.
        Emu.press(-7);
        assertTrue(Emu.waitFor(2000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return ((Boolean) Emu.get("GameCanvas", "exitRequested")).booleanValue();
            }
        }));
        // Lets the last tick finish. After that animTick must not change while the loop is over.
        Thread.sleep(300L);
        final long tick = ((Long) Emu.get("GameCanvas", "animTick")).longValue();
        Thread.sleep(300L);
        assertEquals(tick, ((Long) Emu.get("GameCanvas", "animTick")).longValue());
    }
}
