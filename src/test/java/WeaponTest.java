import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The fire key shoots: buster shots travel and destroy an enemy in the hits its damage table gives; a weapon
 * won from a boss is chosen in the weapon menu and firing it uses its energy.
 */
public class WeaponTest {

    @BeforeClass
    public static void start() throws Exception {
        Emu.start();
        ((boolean[]) Emu.get("GameCanvas", "bossFlags"))[2] = true; // Needle Man beaten: Needle Cannon got
        Stage.startGemini();
    }

    private static Object heroShot() throws Exception {
        // The first active shot that isn't hostile among the 25 projectile slots.
        for (int i = 0; i < 25; i++) {
            Object shot = Emu.element("GameCanvas", "projectiles", i);
            if (Stage.active(shot) && !((Boolean) Emu.get(shot, "hostile")).booleanValue()) {
                return shot;
            }
        }
        return null;
    }

    @Test
    public void busterShotsTravelAndDestroyAnEnemy() throws Exception {
        Emu.set("Battle", "weapon", Integer.valueOf(0));
        // Waiting until no hero shot is left ensures the shot found after the next fire is the new
        // one.
        assertTrue(Emu.waitFor(3000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return heroShot() == null;
            }
        }));
        Emu.key(-5);
        final Object shot = heroShot();
        assertEquals(0, Emu.num(shot, "kind"));
        final long x = ((Long) Emu.get(shot, "x")).longValue();
        assertTrue(Emu.waitFor(500L, new Emu.Check() {
            public boolean ok() throws Exception {
                // x is fixed point with 16 fraction bits, so 20L << 16 is 20 pixels.
                return ((Long) Emu.get(shot, "x")).longValue() > x + (20L << 16);
            }
        }));

        // kind 20 stands still: two buster hits (50 each) destroy it
        Emu.held("Actor", "spawn", Integer.valueOf(80), Integer.valueOf(184), Integer.valueOf(20), Boolean.FALSE,
                Integer.valueOf(30), Boolean.TRUE);
        // Slot 30 is the slot passed to spawn above.
        final Object enemy = Emu.element("GameCanvas", "actors", 30);
        Thread.sleep(300L);
        Emu.key(-5);
        assertTrue(Emu.waitFor(1000L, new Emu.Check() {
            public boolean ok() throws Exception {
                // One buster hit of 50 takes it from 100 to 50.
                return Emu.num(enemy, "health") == 50;
            }
        }));
        Thread.sleep(200L);
        Emu.key(-5);
        assertTrue(Emu.waitFor(1000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return !Stage.active(enemy);
            }
        }));
    }

    @Test
    public void aWonWeaponIsChosenAndUsesEnergy() throws Exception {
        // This is the game's own array, so later reads see the energy change.
        short[] energy = (short[]) Emu.get("Battle", "weaponEnergy");
        assertEquals(112, energy[2]);
        assertEquals(0, energy[1]);
        Emu.key(-6); // the weapon menu
        assertTrue(((Boolean) Emu.get("GameCanvas", "paused")).booleanValue());
        // The menu skips weapons not yet got.
        Emu.key(-2); // Gemini Laser is not got: the cursor goes on to Needle Cannon
        assertEquals(2, Emu.num("GameCanvas", "menuWeapon"));
        Emu.key(-5);
        assertFalse(((Boolean) Emu.get("GameCanvas", "paused")).booleanValue());
        assertEquals(2, Emu.num("Battle", "weapon"));
        Thread.sleep(200L);
        Emu.key(-5);
        // One Needle Cannon shot costs one unit: 112 becomes 111.
        assertEquals(111, energy[2]);
        assertEquals(2, Emu.num(heroShot(), "kind"));
    }
}
