/*
 * Starts a stage from the title with key -5, then calls the MIDlet's pauseApp and startApp
 * directly and checks that gameClock and the hero's mapX stand still while paused. The setup waits
 * for gameState 1 and half a second more, so play is already running when the test begins.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The phone pauses and resumes the MIDlet: play waits behind the pause screen and goes on where it was.
 */
public class PauseTest {

    @BeforeClass
    public static void start() throws Exception {
        Emu.start();
        Emu.key(-5);
        assertTrue(Emu.waitFor(6000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return Emu.num("GameCanvas", "gameState") == 1;
            }
        }));
        Thread.sleep(500L);
    }

    private static long clock() throws Exception {
        return ((Long) Emu.get("GameCanvas", "gameClock")).longValue();
    }

    @Test
    public void pauseHoldsPlayAndAKeyResumesIt() throws Exception {
        MIDletBridge.getMIDletAccess(Emu.midlet).pauseApp();
        assertTrue(((Boolean) Emu.get("GameCanvas", "paused")).booleanValue());
        long clock = clock();
        int x = Emu.num("Battle", "mapX");
        // Holding the run key during the pause must move nothing.
        Emu.press(-4);
        Thread.sleep(400L);
        Emu.release(-4);
        assertEquals(clock, clock());
        assertEquals(x, Emu.num("Battle", "mapX"));

        MIDletBridge.getMIDletAccess(Emu.midlet).startApp();
        // startApp alone leaves paused set; only the key press below clears it.
        assertTrue(((Boolean) Emu.get("GameCanvas", "paused")).booleanValue());
        Emu.key(-5);
        assertFalse(((Boolean) Emu.get("GameCanvas", "paused")).booleanValue());
        Thread.sleep(300L);
        // A gameClock that moves on after 300 ms shows play has resumed.
        assertTrue(clock() > clock);
        assertEquals(1, Emu.num("GameCanvas", "gameState"));
    }
}
