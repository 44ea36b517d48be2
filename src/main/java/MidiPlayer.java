/*
 * Wraps one MMAPI Player that plays MIDI tracks named by index. enqueue fills a fixed 12-slot
 * table of resource paths, and a track number is its insertion index. playTrack resumes from a
 * position saved by rememberPosition when the same track is asked for again. startTrack then
 * reuses, adjusts or rebuilds the Player. The public operations wrap their work in
 * GameSettings.setPauseTracking(true) and (false). Releasing a player first reports STOPPED to the
 * listener by hand.
 */
import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

/**
 * A player for the midi music tracks.
 */
public final class MidiPlayer {

    private boolean playing = false;
    /**
     * Last volume level applied or read back from the device. startTrack compares it with requests
     * to decide whether anything changed.
     */
    private int volume;
    private Player player;
    /**
     * The current track being played.
     */
    public int currentTrack;
    private int queueCapacity;
    private int queueCount;
    private String[] queue = new String[12];
    private PlayerListener listener;
    private GameCanvas game;
    /**
     * The last track played. Used to resume.
     */
    private static int lastTrack = -1;
    /**
     * The media time of the last track played. Used to resume.
     */
    private static long lastMediaTime = 0;

    public MidiPlayer(PlayerListener listener, int trackCount) {
        this.queueCount = 0;
        this.listener = listener;
        this.queueCapacity = 12;
        this.currentTrack = -1;
        this.playing = false;
        this.game = null;
    }

    public final void setGame(GameCanvas game) {
        this.game = game;
    }

    /**
     * Returns false once 12 paths are stored. Otherwise the path takes the next index: the third
     * successful call registers track 2.
     */
    public final boolean enqueue(String resourcePath) {
        GameSettings.setPauseTracking(true);
        String track = resourcePath;
        MidiPlayer self = this;
        int res;
        if (self.queueCount >= self.queueCapacity) {
            res = 0;
        } else {
            self.queue[self.queueCount] = track;
            self.queueCount++;
            res = 1;
        }
        boolean result = res != 0;
        GameSettings.setPauseTracking(false);
        return result;
    }

    /**
     * Starts an existing player. With no player the call throws, the catch turns that into false,
     * and nothing is created.
     */
    public final boolean play() {
        try {
            player.start();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Saves the track and position only while a track is playing, then stops it. stop also
     * releases the player, so playTrack must rebuild it from the saved position.
     */
    public final void rememberPosition() {
        GameSettings.setPauseTracking(true);
        MidiPlayer self = this;
        if (player != null && self.playing) {
            try {
                lastTrack = self.currentTrack;
                lastMediaTime = self.player.getMediaTime();
                self.stop();
            } catch (Exception e) {
            }
        }
        GameSettings.setPauseTracking(false);
    }

    public final boolean stop() {
        GameSettings.setPauseTracking(true);
        boolean result = stopPlayer();
        GameSettings.setPauseTracking(false);
        return result;
    }

    /**
     * Returns false only when there is no player. A failing stop still releases the player and
     * clears the track, and the method reports true.
     */
    private boolean stopPlayer() {
        try {
            if (player == null) {
                return false;
            }
            player.stop();
            reset();
            playing = false;
            currentTrack = -1;
        } catch (Exception e) {
            reset();
            currentTrack = -1;
        }
        return true;
    }

    public final boolean reset() {
        GameSettings.setPauseTracking(true);
        boolean result = releasePlayer();
        GameSettings.setPauseTracking(false);
        return result;
    }

    /**
     * The listener is told STOPPED before the real stop. Each teardown step has its own try, so a
     * failing stop or deallocate does not skip close or the nulling below.
     */
    private boolean releasePlayer() {
        if (player == null) {
            return false;
        }
        try {
            if (player != null) {
                listener.playerUpdate(player, PlayerListener.STOPPED, null);
                player.stop();
            }
        } catch (Exception e) {
        }
        try {
            if (player != null) {
                player.deallocate();
            }
        } catch (Exception e) {
        }
        try {
            if (player != null) {
                player.close();
            }
        } catch (Exception e) {
        }
        player = null;
        currentTrack = -1;
        playing = false;
        return true;
    }

    public final boolean playTrack(int track, int mediaTime, int volume) {
        long position = 0;
        // A saved position is used only for the same track with a position above 0. It is cleared
        // on every call, so it serves one resume at most.
        if (track == lastTrack && lastMediaTime > 0) {
            position = lastMediaTime;
        }
        lastTrack = -1;
        lastMediaTime = 0;
        long finalPosition = position;
        int vol = volume;
        int mt = mediaTime;
        int tr = track;
        MidiPlayer self = this;
        GameSettings.setPauseTracking(true);
        boolean result = self.startTrack(tr, mt, vol, finalPosition);
        GameSettings.setPauseTracking(false);
        return result;
    }

    private boolean startTrack(int track, int mediaTime, int volume, long mediaPosition) {
        VolumeControl volCtrl;
        // Track -1 first stops any current player. The steps below then run with no player.
        if (track == -1) {
            if (player != null) {
                try {
                    stop();
                } catch (Exception e) {
                }
            } else {
                playing = false;
            }
        }

        if (player != null) {
            // When the game is attached and sound is off, any player is stopped and the call
            // reports success without starting anything.
            if (this.game != null && !GameCanvas.soundEnabled) {
                try {
                    stop();
                } catch (Exception e) {
                }
                return true;
            } else if (player.getState() == Player.STARTED) {
                volCtrl = (VolumeControl) ((Controllable) player).getControl("VolumeControl");
                int currentLevel = volCtrl.getLevel();
                if (currentLevel != this.volume) {
                    if (currentLevel >= 0 && currentLevel <= 100) {
                        this.volume = currentLevel;
                        GameCanvas.musicVolume = (short) currentLevel;
                    }
                } else {
                    this.volume = volume;
                    setVolume(this.volume);
                }
            }
            // The same track is already playing at the same volume, so false means nothing had to
            // change.
            if (playing && track == currentTrack && volume == this.volume) {
                return false;
            }
        }

        if (player != null) {
            // The same track is still running, so only the volume is updated. If that fails with a
            // changed volume, the player is stopped and the track cleared.
            if (player.getState() == Player.STARTED && track == currentTrack) {
                playing = true;
                try {
                    setVolume(volume);
                } catch (Exception e) {
                    if (volume != this.volume) {
                        stop();
                        currentTrack = -1;
                    }
                }
                return true;
            } else if (player.getState() == Player.STARTED) {
                stop();
                currentTrack = -1;
            }

        }

        // A new player is built: reset releases the old one, and volume is set after realize and
        // again after prefetch. The saved position is then applied, and setLoopCount(1) plays the
        // track once. Any failure returns false.
        try {
            reset();
            player = Manager.createPlayer(getClass().getResourceAsStream(queue[track]), "audio/midi");
            player.realize();
            setVolume(volume);
            player.prefetch();
            setVolume(volume);
            if (mediaPosition != 0) {
                player.setMediaTime(mediaPosition);
            }
            player.addPlayerListener(listener);
            player.setLoopCount(1);
            player.start();
            playing = true;
            currentTrack = track;
            this.volume = volume;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns 0 without touching anything when there is no player or it is unrealized or closed.
     * Otherwise it returns the level that VolumeControl.setLevel reports.
     */
    private int setVolume(int level) {
        int result = 0;
        GameSettings.setPauseTracking(true);
        int val = level;
        MidiPlayer self = this;
        if (self.player == null || self.player.getState() == Player.UNREALIZED || self.player.getState() == Player.CLOSED) {
            result = 0;
        } else {
            VolumeControl volCtrl = (VolumeControl) ((Controllable) self.player).getControl("VolumeControl");
            self.volume = val;
            result = volCtrl.setLevel(val);
        }
        int res = result;
        GameSettings.setPauseTracking(false);
        return res;
    }
}
