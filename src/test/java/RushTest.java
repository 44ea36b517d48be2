import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Rush: the weapon menu offers the coil, the marine and the jet from a stage's start. Summoned, Rush comes down
 * beside the hero and stays; the coil throws him above a jump's height; the jet carries him up and across a pit,
 * taking its energy, until he jumps off; Rush leaves when its energy is gone.
 */
public class RushTest {

    @BeforeClass
    public static void start() throws Exception {
        Stage.startGemini();
    }

    /**
     * Set by summon and read by the tests and by the wait inside summon.
     */
    private static Object rush;

    /**
     * Picks the Rush weapon that is ups presses up from the buster in the weapon menu, and summons it.
     */
    private static void summon(int ups, int weapon) throws Exception {
        Emu.held("GameCanvas", "enterRoom", Integer.valueOf(0), Character.valueOf('S'));
        // Starting from weapon 0 makes the count of ups presses in the menu line up with the
        // weapon index.
        Emu.set("Battle", "weapon", Integer.valueOf(0));
        Thread.sleep(300L);
        // -6 opens the menu and -1 moves up. The first -5 picks the weapon and the second one
        // summons Rush.
        Emu.key(-6);
        for (int i = 0; i < ups; i++) {
            Emu.key(-1);
        }
        Emu.key(-5);
        assertEquals(weapon, Emu.num("Battle", "weapon"));
        Emu.key(-5);
        rush = null;
        // Checks all 25 projectile slots. A Rush shot has the weapon index as its kind, and the
        // last match is kept.
        for (int i = 0; i < 25; i++) {
            Object shot = Emu.element("GameCanvas", "projectiles", i);
            if (Stage.active(shot) && Emu.num(shot, "kind") == weapon) {
                rush = shot;
            }
        }
        // beside the hero, down on the step of column 3
        assertTrue(Emu.waitFor(1000L, new Emu.Check() {
            public boolean ok() throws Exception {
                // 180 px, down on the step beside the hero.
                return (((Long) Emu.get(rush, "y")).longValue() >> 16) == 180L;
            }
        }));
        Thread.sleep(1500L);
        assertTrue(Stage.active(rush));
        // Still there after 1.5 s at x 32. He only becomes the partner once the hero is on him.
        assertEquals(32L, ((Long) Emu.get(rush, "x")).longValue() >> 16);
        assertFalse(((Boolean) Emu.get("Battle", "hasPartner")).booleanValue());
        // a step right, a jump, and he comes down on it
        Emu.key(-4);
        Emu.press(Canvas.KEY_NUM1);
        Thread.sleep(200L);
        Emu.release(Canvas.KEY_NUM1);
    }

    private static boolean partner() throws Exception {
        return ((Boolean) Emu.get("Battle", "hasPartner")).booleanValue();
    }

    @Test
    public void theJetCarriesTheHeroUpAndAcrossAPit() throws Exception {
        // One up from the buster is the jet, weapon 11.
        summon(1, 11);
        assertTrue(Emu.waitFor(2000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return partner();
            }
        }));
        // rushSlot points at the same projectile that summon found.
        assertEquals(rush, Emu.element("GameCanvas", "projectiles", Emu.num("GameCanvas", "rushSlot")));
        Emu.press(-1);
        Thread.sleep(1000L);
        Emu.release(-1);
        // Holding up for 1 s carries him above 130.
        assertTrue(Emu.num("Battle", "mapY") < 130);
        // the pit at columns 20 and 21
        assertTrue(Emu.waitFor(8000L, new Emu.Check() {
            public boolean ok() throws Exception {
                // 22 * 16 = 352 px is past the pit at columns 20 and 21.
                return Emu.num("Battle", "mapX") > 22 * 16;
            }
        }));
        assertTrue(partner());
        // The ride used more than 16 of the 112 energy.
        assertTrue(((short[]) Emu.get("Battle", "weaponEnergy"))[11] < 112 - 16);
        Emu.key(Canvas.KEY_NUM1);
        assertFalse(partner());

        ((short[]) Emu.get("Battle", "weaponEnergy"))[11] = 0;
        Thread.sleep(200L);
        assertFalse(Stage.active(rush));
    }

    @Test
    public void theCoilThrowsTheHeroAboveAJump() throws Exception {
        // Three ups from the buster is the coil, weapon 7.
        summon(3, 7);
        int top = 184;
        // Samples mapY for about 1.2 s and keeps the highest point, which is the smallest y.
        for (int i = 0; i < 60; i++) {
            top = Math.min(top, Emu.num("Battle", "mapY"));
            Thread.sleep(20L);
        }
        // a jump rises 55 px
        assertTrue(top < 184 - 100);
        // One throw takes 4 of the 112 energy.
        assertEquals(108, ((short[]) Emu.get("Battle", "weaponEnergy"))[7]);
    }
}
