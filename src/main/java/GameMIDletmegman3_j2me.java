/*
 * Connects the MIDlet lifecycle to the static GameCanvas state. The constructor builds the canvas.
 * The first startApp starts the game clock and thread, and later calls only reset the buffer
 * before the canvas is shown again. pauseApp starts a transition and stops music unless the game
 * is over. quit works in two calls: the first sets gameOver, and the second destroys the app and
 * notifies the platform.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The JavaME MIDlet MegaMan3
 */
public class GameMIDletmegman3_j2me extends MIDlet {

    /**
     * Set in the constructor so other code can reach the running MIDlet, for example to call quit.
     */
    public static GameMIDletmegman3_j2me instance;
    private GameCanvas game;
    /**
     * Tells the first startApp apart from a resume after pauseApp, so the game thread is started
     * only once.
     */
    private boolean started;

    /**
     * Initializes the game midlet.
     */
    public GameMIDletmegman3_j2me() {
        instance = this;
        game = new GameCanvas(this);
        started = false;
    }

    public void destroyApp(boolean unconditional) {
        if (game != null) {
            try {
                GameCanvas.exitRequested = true;
                GameCanvas.music.stop();
                GameCanvas.music = null;
            } catch (Exception e) {
            }
        }
    }

    public void pauseApp() {
        try {
            if (game == null) {
                return;
            }
            GameCanvas.startTransition();
            if (GameCanvas.music == null) {
                return;
            }
            if (GameCanvas.gameOver) {
                return;
            }
            try {
                GameCanvas.music.stop();
            } catch (Exception e) {
                return;
            }
        } catch (Exception e) {
        }
    }

    public void startApp() {
        if (started) {
            GameCanvas.resetBuffer();
        } else {
            started = true;
            // The clock and step are seeded before the thread starts, so the first frame measures
            // time from now.
            GameCanvas.deltaMs = 10L;
            GameCanvas.gameClock = System.currentTimeMillis();
            game.startThread();
        }

        // The null check runs after game.startThread() has already dereferenced game, so it only
        // guards the resume path.
        if (game != null) {
            Display.getDisplay(this).setCurrent(game);
        }
    }

    /**
     * Stops and finishes the midlet.
     */
    public final void quit() {
        // The first call with gameOver false only marks it and pauses, unless gameState is 1. A
        // second call finds gameOver set, shuts down music and ends the MIDlet.
        if (game != null) {
            if (!GameCanvas.gameOver) {
                GameCanvas.gameOver = true;
                if (GameCanvas.gameState != 1) {
                    pauseApp();
                }
            } else {
                GameCanvas.exitRequested = true;
                try {
                    destroyApp(true);
                } catch (Exception e) {
                }
                notifyDestroyed();
            }
        }
    }
}
