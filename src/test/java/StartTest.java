import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The MIDlet starts through its own startApp: GameCanvas is the current screen, its loop runs and a key
 * press reaches it.
 */
public class StartTest {

    @BeforeClass
    public static void start() throws Exception {
        Emu.start();
    }

    @Test
    public void canvasIsCurrentAndItsLoopRuns() throws Exception {
        assertEquals("GameCanvas", Emu.current().getClass().getName());
        // gameClock must move more than 200 past this first reading within 3 s, which shows the
        // loop keeps ticking.
        final long clock = ((Long) Emu.get("GameCanvas", "gameClock")).longValue();
        assertTrue(Emu.waitFor(3000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return ((Long) Emu.get("GameCanvas", "gameClock")).longValue() > clock + 200L;
            }
        }));
        assertEquals(0, Emu.num("GameCanvas", "gameState"));
        Emu.key(-2); // down: a key press reaches the canvas
        // The down key changes selectCell to 3 only if the press reached the canvas.
        assertEquals(3, Emu.num("GameCanvas", "selectCell"));
    }
}
