/*
 * Tests enemies, their shots, touch damage, destruction and drops by spawning actors, entities and
 * particles directly through Emu.held and watching the hero's health with Stage.health.
 * Stage.unhurt before each planned hit keeps the safe time from the previous hit from hiding the
 * next one. The three hits in the first test are counted down from one starting value, so each
 * expected health depends on the ones before it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Enemies appear as the view reaches them and move; their shots travel and hurt the hero, so does touching
 * them; a destroyed enemy leaves its effect, and a drop gives back health.
 */
public class EnemyTest {

    @BeforeClass
    public static void start() throws Exception {
        Stage.startGemini();
    }

    /**
     * Counts the active slots among the 40 in actors.
     */
    private static int activeActors() throws Exception {
        int n = 0;
        for (int i = 0; i < 40; i++) {
            if (Stage.active(Emu.element("GameCanvas", "actors", i))) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void enemiesAppearMoveShootAndHurt() throws Exception {
        Emu.held("GameCanvas", "enterRoom", Integer.valueOf(0), Character.valueOf('S'));
        // Right after entering room 0 no actor is active; moving the hero to x 200 must bring at
        // least one in within a second.
        assertEquals(0, activeActors());
        Emu.set("Battle", "posX", Long.valueOf(200L << 16));
        assertTrue(Emu.waitFor(1000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return activeActors() > 0;
            }
        }));
        Object enemy = null;
        // Takes the first active slot, which the wait above has shown exists.
        for (int i = 0; enemy == null; i++) {
            if (Stage.active(Emu.element("GameCanvas", "actors", i))) {
                enemy = Emu.element("GameCanvas", "actors", i);
            }
        }
        long x = ((Long) Emu.get(enemy, "posX")).longValue();
        // The enemy's posX must change within 300 ms.
        Thread.sleep(300L);
        assertTrue(((Long) Emu.get(enemy, "posX")).longValue() != x);

        // an enemy shot flies at the hero and hurts him
        Emu.set("Battle", "posX", Long.valueOf(32L << 16));
        Stage.unhurt();
        final int health = Stage.health();
        Emu.held("Entity", "spawn", Short.valueOf((short) 12), Integer.valueOf(110), Integer.valueOf(192),
                Integer.valueOf(3));
        assertTrue(Emu.waitFor(2000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return Stage.health() < health;
            }
        }));
        // The first hit's exact cost is 4.
        assertEquals(health - 4, Stage.health());

        // an aimed shot (Entity.spawn gives it a direction) crosses the view to him
        Stage.unhurt();
        // A kind-20 shot costs 4 more, bringing health to health - 8.
        Emu.held("Entity", "spawn", Short.valueOf((short) 20), Integer.valueOf(160), Integer.valueOf(90),
                Integer.valueOf(1));
        assertTrue(Emu.waitFor(2000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return Stage.health() == health - 8;
            }
        }));

        // touching an enemy hurts as its kind says
        Stage.unhurt();
        // An actor spawned at the hero's own mapX, at y 186, costs 8 more on touch, bringing
        // health to health - 16.
        Emu.held("Actor", "spawn", Integer.valueOf(Emu.num("Battle", "mapX")), Integer.valueOf(186),
                Integer.valueOf(1), Boolean.FALSE, Integer.valueOf(-1), Boolean.TRUE);
        assertTrue(Emu.waitFor(1000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return Stage.health() == health - 8 - 8;
            }
        }));
    }

    @Test
    public void destroyedEnemyLeavesItsEffectAndDropsHeal() throws Exception {
        // The 20 passed here is the slot read from actors just below.
        Emu.held("Actor", "spawn", Integer.valueOf(400), Integer.valueOf(100), Integer.valueOf(0), Boolean.FALSE,
                Integer.valueOf(20), Boolean.TRUE);
        Object enemy = Emu.element("GameCanvas", "actors", 20);
        // The first hit returns 0 and leaves the enemy active; only the second destroys it.
        assertEquals(0, ((Integer) Emu.held("Actor", "applyDamage", Integer.valueOf(20), Integer.valueOf(0),
                Integer.valueOf(400), Integer.valueOf(100))).intValue());
        assertTrue(Stage.active(enemy));
        Emu.held("Actor", "applyDamage", Integer.valueOf(20), Integer.valueOf(0), Integer.valueOf(400),
                Integer.valueOf(100));
        assertFalse(Stage.active(enemy));
        boolean effect = false;
        // Any active slot among the 16 effects counts as the left effect.
        for (int i = 0; i < 16; i++) {
            effect |= Stage.active(Emu.element("GameCanvas", "effects", i));
        }
        assertTrue(effect);

        // a big health capsule falls onto the hero
        Emu.set("Battle", "health", Short.valueOf((short) 50));
        Emu.held("GameCanvas", "spawnParticle", Long.valueOf((long) Emu.num("Battle", "mapX") << 16),
                Long.valueOf(120L << 16), Short.valueOf((short) 0), Boolean.FALSE, Short.valueOf((short) 0));
        assertTrue(Emu.waitFor(2000L, new Emu.Check() {
            public boolean ok() throws Exception {
                return Stage.health() == 90;
            }
        }));
    }
}
