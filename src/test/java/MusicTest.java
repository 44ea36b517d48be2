/*
 * Follows the music object inside GameCanvas through the title screen, a stage and a phone pause,
 * reading its current track and its Player by reflection. track() is polled with waitFor, because
 * each screen's track has to start before it can pass.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Music: each screen plays its track, the player runs; pause remembers the position and play goes on from it.
 */
public class MusicTest {

    @BeforeClass
    public static void start() throws Exception {
        Emu.start();
    }

    private static Object music() throws Exception {
        return Emu.get("GameCanvas", "music");
    }

    private static Player player() throws Exception {
        return (Player) Emu.get(music(), "player");
    }

    private static Emu.Check track(final int track) {
        return new Emu.Check() {
            public boolean ok() throws Exception {
                // A track counts as playing only when it is current and its Player exists and is
                // in the STARTED state.
                return Emu.num(music(), "currentTrack") == track && player() != null
                        && player().getState() == Player.STARTED;
            }
        };
    }

    @Test
    public void screensPlayTheirTracksAndPauseResumesWhereItWas() throws Exception {
        assertTrue(Emu.waitFor(5000L, track(0)));
        long t0 = player().getMediaTime();
        Thread.sleep(400L);
        // Media time rising over 400 ms shows that playback advances.
        assertTrue(player().getMediaTime() > t0);

        Emu.key(-5); // Spark Man's stage plays track 1
        assertTrue(Emu.waitFor(6000L, track(1)));
        // 700 ms of play gives a position above zero to remember.
        Thread.sleep(700L);

        // pauseApp must set paused, store the position in MidiPlayer.lastMediaTime and set
        // currentTrack to -1.
        MIDletBridge.getMIDletAccess(Emu.midlet).pauseApp();
        assertTrue(((Boolean) Emu.get("GameCanvas", "paused")).booleanValue());
        long remembered = ((Long) Emu.get("MidiPlayer", "lastMediaTime")).longValue();
        assertTrue(remembered > 0L);
        assertEquals(-1, Emu.num(music(), "currentTrack"));

        MIDletBridge.getMIDletAccess(Emu.midlet).startApp();
        // After startApp a key press leaves the pause screen, and play must go on from at least
        // the remembered time.
        Emu.key(-5);
        assertTrue(Emu.waitFor(3000L, track(1)));
        assertTrue(player().getMediaTime() >= remembered);
    }
}
