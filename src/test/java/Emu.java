/*
 * Starts the game once inside MicroEmulator's headless host on a daemon thread and gives tests
 * reflective access to its fields and methods through the class loader that loaded the MIDlet.
 * Every accessor goes through type(), which reads midlet, so start must have run before any of
 * them. Keys are sent through the MIDlet's display access, waitFor polls a Check until it holds or
 * its time runs out, and held wraps a call in GameCanvas.paused so that it lands between frames of
 * the loop.
 */
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet in MicroEmulator's headless host, as the phone does, and reaches the classes that
 * the host loaded for it: its own class loader holds the game's state, not the test's.
 */
final class Emu {

    /**
     * Null until start finds the game's MIDlet showing a screen.
     */
    static MIDlet midlet;

    static synchronized void start() throws Exception {
        // Later calls return at once, so each test class can call start and all of them share one
        // running game.
        if (midlet != null) {
            return;
        }
        Thread host = new Thread(new Runnable() {
            public void run() {
                Headless.main(new String[] {"GameMIDletmegman3_j2me"});
            }
        });
        // As a daemon, the host thread does not keep the JVM alive once the tests end.
        host.setDaemon(true);
        host.start();
        // One 30 s budget covers both the MIDlet appearing and its first animTick; the inner wait
        // gets only what is left of it.
        long end = System.currentTimeMillis() + 30000L;
        while (System.currentTimeMillis() < end) {
            MIDlet current = MIDletBridge.getCurrentMIDlet();
            if (current != null && current.getClass().getName().equals("GameMIDletmegman3_j2me")
                    && MIDletBridge.getMIDletAccess(current).getDisplayAccess() != null
                    && MIDletBridge.getMIDletAccess(current).getDisplayAccess().getCurrent() != null) {
                midlet = current;
                // An animTick above 0 shows the game loop has run at least once.
                if (waitFor(end - System.currentTimeMillis(), new Check() {
                    public boolean ok() throws Exception {
                        return ((Long) get("GameCanvas", "animTick")).longValue() > 0L;
                    }
                })) {
                    return;
                }
            }
            Thread.sleep(50L);
        }
        throw new IllegalStateException("the MIDlet did not start");
    }

    static Object current() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().getCurrent();
    }

    static Class<?> type(String name) throws Exception {
        // Loading through the MIDlet's own loader reaches the classes the game runs with, whose
        // statics hold its live state.
        return Class.forName(name, true, midlet.getClass().getClassLoader());
    }

    private static Field field(Class<?> type, String name) throws Exception {
        // getDeclaredField looks only at the given class, not its superclasses, so a field must be
        // declared on the owner's own class.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    static Object get(String type, String name) throws Exception {
        return field(type(type), name).get(null);
    }

    static Object get(Object owner, String name) throws Exception {
        return field(owner.getClass(), name).get(owner);
    }

    static int num(String type, String name) throws Exception {
        return ((Number) get(type, name)).intValue();
    }

    static int num(Object owner, String name) throws Exception {
        return ((Number) get(owner, name)).intValue();
    }

    static void set(String type, String name, Object value) throws Exception {
        field(type(type), name).set(null, value);
    }

    static void set(Object owner, String name, Object value) throws Exception {
        field(owner.getClass(), name).set(owner, value);
    }

    static Object call(String type, String name, Object... args) throws Exception {
        for (Method m : type(type).getDeclaredMethods()) {
            // Takes the first declared method with this name and argument count; overloads with
            // the same count are not told apart, and each argument must fit its parameter, with
            // boxed values unwrapped for primitive parameters.
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                m.setAccessible(true);
                return m.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(type + "." + name);
    }

    /**
     * Calls a method of the game while its loop holds still, as if the loop itself made the call.
     */
    static Object held(String type, String name, Object... args) throws Exception {
        set("GameCanvas", "paused", Boolean.TRUE);
        // The 80 ms wait gives the loop time to see paused before the call runs.
        Thread.sleep(80L);
        // The finally clears paused even when the call throws, so a failing call does not leave
        // the game paused for later tests.
        try {
            return call(type, name, args);
        } finally {
            set("GameCanvas", "paused", Boolean.FALSE);
        }
    }

    static Object element(String type, String name, int index) throws Exception {
        return java.lang.reflect.Array.get(get(type, name), index);
    }

    /**
     * Presses and lets go of a key on the phone.
     */
    static void key(int keyCode) throws Exception {
        press(keyCode);
        // Each 80 ms wait gives the game a frame to read the key change.
        Thread.sleep(80L);
        release(keyCode);
        Thread.sleep(80L);
    }

    static void press(int keyCode) {
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(keyCode);
    }

    static void release(int keyCode) {
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyReleased(keyCode);
    }

    interface Check {
        boolean ok() throws Exception;
    }

    /**
     * Polls every 20 ms; after the deadline it checks once more, so a zero or negative time still
     * returns the current result.
     */
    static boolean waitFor(long millis, Check check) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (check.ok()) {
                return true;
            }
            Thread.sleep(20L);
        }
        return check.ok();
    }
}
