/*
 * Runs the whole game from one canvas on its own thread, holding every pool, room and piece of
 * game state in static fields. Each pass of run measures the frame time and takes the keys that
 * keyPressed gathered under the canvas lock. Unless paused or showing the quit box, it advances
 * update for the current gameState, then repaints and sleeps. loadRooms and loadTables fill the
 * room and damage tables once, and enterRoom resets the pools and places the hero. In play,
 * updatePlay moves the hero through collide against tiles and closed boss doors, then actors,
 * doors, shots and Rush, pickups, tile streaming, the camera and the boss fight, in that order.
 * Positions are 16.16 world pixels with mapX/mapY as whole-pixel copies, and speeds are 16.16
 * pixels per second scaled by deltaMs / 1000.
 */
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.midlet.MIDlet;

/**
 * The game canvas: holds the pools, the rooms and the game state, runs the game loop thread,
 * reads the keys and draws every screen (stage select, play, pause menu, weapon get, ending).
 */
public final class GameCanvas extends Canvas implements Runnable, PlayerListener {

    // ================================================================
    //  POOLS AND ASSETS
    // ================================================================
    static Actor[] actors;
    /**
     * The shots of the hero and of the enemies.
     */
    static Entity[] projectiles;
    /**
     * Sheets by slot, 11 slots. The constructor fills slots 0, 2, 5, 8 and 9, and loadSprite
     * replaces a slot. Slot 0 holds the room tiles, slot 5 the effect and pickup frames, and slot
     * 8 Rush's rects; respawn empties slots 7 and 10.
     */
    static SpriteSheet[] sprites;
    /**
     * The effects of spawnEffect and the pickups of spawnParticle.
     */
    static SpriteState[] effects;
    /**
     * Pickups of spawnParticle, 8 at most; pathIndex keeps the tag passed in.
     */
    static SpriteState[] items;
    /**
     * The music player.
     */
    static MidiPlayer music;
    /**
     * The sheet id loaded into sprite slot 6.
     */
    static int mainSprite = -1;

    // ================================================================
    //  TIME
    // ================================================================
    /**
     * Milliseconds of the current frame.
     */
    static long deltaMs;
    /**
     * The game clock in milliseconds; it stands still while the game is paused.
     */
    static long gameClock;
    /**
     * Time spent in the current play state (reset when a boss is beaten).
     */
    static long elapsedTime;
    /**
     * Counts the updated frames and stands still while paused. Bit 1 of it blinks the hero after a
     * hit and the pickups that are about to vanish.
     */
    static long animTick;
    /**
     * The play sub-state: 0 play, 2 boss door opening, 5 boss beaten.
     */
    static int playState;

    // ================================================================
    //  ROOMS, MAP AND CAMERA
    // ================================================================
    /**
     * The current room.
     */
    static short levelId;
    /**
     * Width of each room in 16 pixel tiles; every room is 16 tiles high.
     */
    static short[] levelWidths;
    /**
     * The tile numbers of the current room, row by row; 0 is no tile.
     */
    static short[] tileMap;
    /**
     * Tile number - 1 to tile type: 0 empty, 1 solid, 2 ladder.
     */
    static final byte[] activeMapData = {0, 1, 2, 1};
    /**
     * Tile numbers of each room as read by loadRooms; enterRoom makes tileMap refer to the same
     * array for the current room.
     */
    static short[][] roomMaps;
    /**
     * How each room is left: R right edge, U top, D bottom, B not at all (boss room).
     */
    static char[] roomExits;
    /**
     * Cell index x + row * width of the 'S' in each room, or 0 when the room has none.
     */
    static short[] roomStarts;
    /**
     * The spawn table of the current room and its number of entries.
     */
    static short[] spawnTable;
    /**
     * Taken from Actor.dataTable for the room in enterRoom, not from the table's length.
     */
    static int spawnCount;
    /**
     * The spawn table of each room: tile x, tile y, actor kind and flag per entry.
     */
    static final short[][] roomSpawns = {
            Actor.type0And1Frames, Actor.blockType3At23x6Frames, Actor.blockType3At1x11Frames,
            Actor.blockType3With5And6Frames, null, Actor.type8And5Frames, Actor.twoType9Frames,
            Actor.type11Frames, Actor.type14And17Frames, Actor.type18At6x5RepeatFrames, Actor.twoType19Frames,
            Actor.type18At4x3Frames, Actor.type19Frames, Actor.threeType20At15x7Frames,
            Actor.twoType21At2x10Frames, Actor.type17And14Frames, Actor.type76And72At5x11Frames, null,
            Actor.type22Frames, Actor.type23Frames, Actor.shieldFrames, Actor.pearlFrames, Actor.ringFrames,
            Actor.anvilFrames, null, null, null, Actor.bombFrames, Actor.cloudFrames, Actor.fourType29Frames,
            Actor.type21And31Frames, Actor.eightType32Frames, Actor.keyFrames, Actor.starFrames,
            Actor.coinFrames, null, Actor.type27At6x8Frames, null, Actor.type9And20Frames,
            Actor.type76And72At2x13Frames, Actor.mixedAt10x6Frames, Actor.type37Frames, Actor.mineFrames,
            Actor.chainFrames, Actor.type39Frames, Actor.type41And43Frames, Actor.type18At8x6Frames,
            Actor.type18At6x5Frames, null, Actor.type40And43Frames, Actor.flameFrames, Actor.type48Frames,
            Actor.type25At5x5Frames, Actor.type49And50Frames, Actor.type18At6x4Frames, Actor.twoType49Frames,
            Actor.type20At4x9Frames, Actor.fourType25Frames, null, null, null, Actor.threeType50Frames,
            Actor.type52Frames, Actor.pipeFrames, Actor.ledgeFrames, null, Actor.ropeFrames,
            Actor.threeType20At16x8Frames, Actor.twoType21At4x7Frames, Actor.type54Frames,
            Actor.type53And54Frames, Actor.type21At9x7Frames, Actor.bossFrames, Actor.type61Frames,
            Actor.blockType3With41Frames, Actor.type62Frames, Actor.fiveType63Frames, Actor.twoType63Frames,
            Actor.gateFrames, Actor.doorFrames, Actor.tenType32Frames, Actor.boltFrames, null,
            Actor.type65Frames, null, Actor.type66Frames, null, null, null, Actor.threeType25Frames,
            Actor.type10At4x10Frames, Actor.mixedAt11x11Frames, Actor.type69Frames, Actor.type25At4x5Frames,
            Actor.type44At2x1Frames, Actor.fourType50Frames, null, Actor.type70Frames, null, null, null,
            Actor.type71Frames, Actor.twoType53Frames, Actor.type73Frames, null, null, Actor.fourType18Frames,
            null, Actor.type13At13x8Frames, Actor.type74Frames, null, null, null, Actor.type77Frames,
            Actor.dashFrames, Actor.type27At3x7Frames, Actor.types34And35Frames, Actor.type18At1x4Frames,
            Actor.climbFrames, null, null, Actor.bounceFrames, null, Actor.fallPose, null, Actor.crouchPose,
            Actor.jumpPose, Actor.duckPose, null, Actor.type13At14x8Frames, null, null, Actor.type80Frames,
            Actor.type85Frames, Actor.hurtFrames};
    /**
     * Tile column of the next boss door ahead; the camera stops there.
     */
    static int doorColumn;
    /**
     * Columns already passed to Actor.probeTiles. The end only grows, so moving left probes
     * nothing new.
     */
    static int tileRangeStart;
    static int tileRangeEnd;
    /**
     * Left scroll limit, set when a boss door closes behind the hero.
     */
    static int leftBound;
    /**
     * Top-left of the view in world pixels; followHero sets it each play frame, except while a
     * door opens or a boss is beaten.
     */
    static int camX;
    static int camY;
    static int cameraBoundX;
    static int cameraBoundY;
    /**
     * screenWidth down to lineHeight are set by updateSize at the start of every loop pass, so a
     * change of canvas size shows within one frame.
     */
    static int screenWidth;
    static int screenHeight;
    static int viewWidth;
    static int centerX;
    static int anchorY;
    static int lineHeight;

    // ================================================================
    //  GAME STATE, BOSSES AND PROGRESS
    // ================================================================
    /**
     * 0 stage select, 1 play, 2 weapon get, 3 ending.
     */
    static int gameState;
    /**
     * While set, run updates nothing and paint puts the quit box over the screen; the next key
     * other than the quit key clears it.
     */
    static boolean gameOver;
    /**
     * Ends the loop in run, and with it the game thread.
     */
    static boolean exitRequested;
    static boolean reloadRequested;
    /**
     * Stops game time and updates; keys then drive the pause menu only.
     */
    static boolean paused;
    /**
     * A boss fight is on.
     */
    static boolean bossActive;
    /**
     * The actor slot of the boss.
     */
    static short bossSlot = -1;
    /**
     * bossHealth caps the value the boss bar climbs to; bossDisplayHealth is what the bar shows,
     * on a scale of 0-100.
     */
    static int bossHealth;
    static int bossDisplayHealth;
    static int bossVariant;
    /**
     * The boss drops in while it runs from 100 to 0.
     */
    static int dropTimer;
    static int burnTimer;
    /**
     * Set for the boss intro and cleared when freezeTime runs out.
     */
    static boolean timeStopped;
    /**
     * Milliseconds left of the boss intro. While it is above 0, updateHero ignores every key.
     */
    static int freezeTime;
    static int stopTime;
    /**
     * Room of the checkpoint; Battle.respawnX/respawnY are its tile.
     */
    static int exitRoom = -1;
    static int mapHeight;
    /**
     * Bosses beaten: 0-7 robot masters, 8-11 Doc Robot stages, 12-17 Wily stages.
     */
    static boolean[] bossFlags = new boolean[18];
    /**
     * Robot masters beaten again in the refight room.
     */
    static boolean[] flags2 = new boolean[8];
    /**
     * The weapon got from the last boss, or -1, then its column and row in the weapon menu.
     */
    static int newWeapon = -1;
    static int newWeaponColumn;
    static int newWeaponRow;
    static boolean[][] rightSlots = new boolean[5][5];
    static boolean[][] leftSlots = new boolean[5][5];
    /**
     * Added to the hero's horizontal speed every frame, in 16.16 pixels per second; enterRoom sets
     * it to 0.
     */
    static long windSpeed;
    /**
     * playerCarried and Battle.onPlatform are cleared after updateHero and set again by actors and
     * Rush during the frame, so updateHero reads last frame's values.
     */
    static boolean playerCarried;
    static short platformIndex = -1;
    /**
     * Projectile slot of the Rush the hero is on, valid while Battle.hasPartner is set.
     */
    static int rushSlot;
    /**
     * The music volume, 0-100.
     */
    static short musicVolume;
    static boolean soundEnabled;
    static int wrapMode;

    // ================================================================
    //  TABLES
    // ================================================================
    static final int MAX_ENERGY = 112;
    /**
     * 592 << 16, that is 592 pixels per second per second in 16.16.
     */
    static final long GRAVITY = 38797312L;
    /**
     * First room, bossFlags index, music track and name of each stage-select cell.
     */
    static final short[] stageRooms = {52, 42, 29, 8, -1, 63, 0, 19, 35};
    /**
     * Cells are numbered col + row * 3 on the 3 by 3 select grid, with cell 4 in the centre. A -1
     * entry means the cell has no stage in that phase.
     */
    static final short[] docRooms = {86, -1, 73, -1, -1, -1, 79, -1, 93};
    static final byte[] stageFlags = {0, 1, 2, 3, -1, 4, 5, 6, 7};
    static final byte[] docFlags = {11, -1, 10, -1, -1, -1, 9, -1, 8};
    /**
     * Cell 4 maps to track 0, the select music.
     */
    static final byte[] stageTracks = {1, 2, 3, 4, 0, 5, 6, 7, 8};
    /**
     * Index 9 is the name shown on any cell whose room is 102 or above.
     */
    static final String[] stageNames = {"SPARK MAN", "SNAKE MAN", "NEEDLE MAN", "HARD MAN", "", "TOP MAN",
            "GEMINI MAN", "MAGNET MAN", "SHADOW MAN", "DR. WILY"};
    /**
     * The Wily stages in order, and the bossFlags index that ends each (-1 the refights, -2 the ending).
     */
    static final short[] wilyRooms = {134, 102, 110, 114, 122, 131, 133};
    /**
     * Same order as wilyRooms. Entry -1 (room 122) stays current until refightsDone, and entry -2
     * (room 133) stays current once it is reached.
     */
    static final byte[] wilyFlags = {12, 13, 14, 15, -1, 17, -2};
    /**
     * The refight bosses in flags2 order.
     */
    static final byte[] refightKinds = {33, 28, 11, 22, 56, 37, 52, 48};
    /**
     * The bossFlags index that gives each weapon (-1 always there: the buster and Rush).
     */
    static final byte[] weaponFlags = {-1, 5, 2, 3, 6, 4, 1, -1, 0, -1, 7, -1};
    /**
     * Indexed by weapon number. updateRush indexes weaponEnergy by the shot's kind, so Rush shots
     * of kinds 7, 9 and 11 are the RUSH entries here.
     */
    static final String[] weaponNames = {"MEGA BUSTER", "GEMINI LASER", "NEEDLE CANNON", "HARD KNUCKLE",
            "MAGNET MISSILE", "TOP SPIN", "SEARCH SNAKE", "RUSH COIL", "SPARK SHOCK", "RUSH MARINE",
            "SHADOW BLADE", "RUSH JET"};
    /**
     * Hero shot directions 0-7: up, down, right, left, up-left, up-right, down-left, down-right.
     */
    static final byte[] shotDirX = {0, 0, 1, -1, -1, 1, -1, 1};
    /**
     * Y grows downwards, so up is -1. updateShots negates this for the first aim of hostile shots.
     */
    static final byte[] shotDirY = {-1, 1, 0, 0, -1, -1, 1, 1};

    // ================================================================
    //  KEYS AND SCREENS
    // ================================================================
    static final int K_UP = 1, K_DOWN = 2, K_LEFT = 4, K_RIGHT = 8, K_FIRE = 16, K_JUMP = 32;
    /**
     * keysHeld is set by keyPressed and cleared by keyReleased. keysPressed gathers presses
     * between frames, and run moves them into keysFrame and clears them under the lock, so each
     * press counts on exactly one frame.
     */
    static int keysHeld;
    static int keysPressed;
    static int keysFrame;
    /**
     * 0-8, as col + row * 3; updateSelect wraps each axis.
     */
    static int selectCell;
    /**
     * Cell that was picked, or -1 while the player is still choosing.
     */
    static int selectPicked = -1;
    static int menuWeapon;
    /**
     * Last track asked for; run restarts it when it ends and keyPressed replays it on leaving the
     * pause menu.
     */
    static int stageTrack;
    /**
     * Makes updateBoss run the intro only once per room visit; enterRoom clears it.
     */
    static boolean bossSeen;
    /**
     * Set on the player's thread by playerUpdate and handled on the game thread by run.
     */
    static boolean musicEnded;
    static long lastFrame;
    private static GameCanvas instance;
    private static Random rnd = new Random();

    /**
     * The order matters. Pools and the sprites array must exist before loadSprite, and rooms and
     * damage tables before any room is entered. updateSize must run before anything is drawn. The
     * 12 tracks /m0.mid to /m11.mid are queued by number, so a track number is also the file
     * index.
     */
    public GameCanvas(MIDlet midlet) {
        instance = this;
        GameSettings.loadSettings();
        setFullScreenMode(true);
        actors = new Actor[40];
        for (int i = 0; i < 40; i++) {
            actors[i] = new Actor();
        }
        projectiles = new Entity[25];
        for (int i = 0; i < 25; i++) {
            projectiles[i] = new Entity();
        }
        effects = new SpriteState[16];
        for (int i = 0; i < effects.length; i++) {
            effects[i] = new SpriteState(this);
        }
        items = new SpriteState[8];
        for (int i = 0; i < items.length; i++) {
            items[i] = new SpriteState(this);
        }
        sprites = new SpriteSheet[11];
        // The Battle instance is not kept.
        new Battle();
        loadRooms();
        loadTables();
        loadSprite((short) 0, (short) 0);
        loadSprite((short) 2, (short) 1);
        loadSprite((short) 5, (short) 2);
        loadSprite((short) 8, (short) 3);
        loadSprite((short) 9, (short) 4);
        updateSize();
        music = new MidiPlayer(this, 12);
        music.setGame(this);
        for (int i = 0; i < 12; i++) {
            music.enqueue("/m" + i + ".mid");
        }
        musicVolume = (short) GameSettings.getVolume();
        soundEnabled = true;
        // Starts on stage select; run plays track 0 first.
        gameState = 0;
    }

    /**
     * Starts the game loop.
     */
    void startThread() {
        new Thread(this).start();
    }

    /**
     * deltaMs is clamped to 1-60 ms, so a 500 ms stall moves the game only 60 ms and nothing jumps
     * far through tiles in one step. The sleep aims at about 33 ms per pass and never drops below
     * 5 ms.
     */
    public void run() {
        lastFrame = System.currentTimeMillis();
        playTrack(0);
        while (!exitRequested) {
            long now = System.currentTimeMillis();
            deltaMs = min(max(now - lastFrame, 1L), 60L);
            lastFrame = now;
            updateSize();
            // keyPressed writes these fields under the same lock, so a press that lands during the
            // swap is not lost.
            synchronized (this) {
                keysFrame = keysPressed;
                keysPressed = 0;
            }
            // Game time, gameClock, elapsedTime and animTick all stop while paused or while the
            // quit box is up.
            if (!paused && !gameOver) {
                gameClock += deltaMs;
                elapsedTime += deltaMs;
                animTick++;
                update();
            }
            // A track that ends is played again from the start, but not while paused, because
            // leaving the pause menu restarts it.
            if (musicEnded) {
                musicEnded = false;
                music.stop();
                if (!paused) {
                    playTrack(stageTrack);
                }
            }
            // serviceRepaints waits for paint, so each frame is drawn before the next update.
            repaint();
            serviceRepaints();
            long spent = System.currentTimeMillis() - now;
            try {
                Thread.sleep(max(5L, 33L - spent));
            } catch (InterruptedException e) {
            }
        }
    }

    private void updateSize() {
        screenWidth = getWidth();
        screenHeight = getHeight();
        viewWidth = screenWidth;
        centerX = screenWidth >> 1;
        anchorY = screenHeight >> 1;
        lineHeight = TextRenderer.charWidths[0] + 1;
    }

    /**
     * Puts play on hold behind the pause menu (the phone took the screen, or the player asked for it).
     */
    static void startTransition() {
        // Only play can be paused. The cursor starts on the current weapon, and the music position
        // is kept for later.
        if (gameState == 1 && !paused) {
            paused = true;
            menuWeapon = Battle.weapon;
            if (music != null) {
                music.rememberPosition();
            }
        }
        if (instance != null) {
            instance.repaint();
        }
    }

    /**
     * The phone hands the screen back: redraw all of it and restart the frame clock.
     */
    static void resetBuffer() {
        // Restarting the clock keeps the first frame back from counting the time away; deltaMs is
        // still clamped to 60.
        lastFrame = System.currentTimeMillis();
        if (instance != null) {
            instance.repaint();
        }
    }

    /**
     * Remembers the track so run can loop it and keyPressed can resume it; it plays from position
     * 0 at musicVolume.
     */
    static void playTrack(int track) {
        stageTrack = track;
        if (music != null) {
            music.playTrack(track, 0, musicVolume);
        }
    }

    /**
     * Runs on the media player's thread, so it only raises a flag for run.
     */
    public void playerUpdate(Player player, String event, Object eventData) {
        if (PlayerListener.END_OF_MEDIA.equals(event)) {
            musicEnded = true;
        }
    }

    // ================================================================
    //  LOADING
    // ================================================================
    /**
     * Loads sprite sheet id into a sprite slot.
     */
    static void loadSprite(short slot, short id) {
        // Files are /sN.png and /sN.bin for sheet id N. Slot 6 also records its id in mainSprite.
        sprites[slot] = new SpriteSheet("/s" + id + ".png", "/s" + id + ".bin", 4 * 68, 68, 68, true);
        if (slot == 6) {
            mainSprite = id;
        }
    }

    /**
     * Reads the rooms from /rooms.txt: a line "room width exit", then 16 rows of tiles
     * ('.' air, '#' and '=' solid, 'H' ladder, 'S' the hero's start).
     */
    private static void loadRooms() {
        // Room numbers run 0-134. Each header line is split at its first two spaces, and the next
        // 16 lines are rows of exactly width characters. A line starting with '#' is skipped only
        // where a header is expected, so a tile row may start with '#'. trim drops '\r'. Input is
        // read one byte per char. A row shorter than the width throws, and the catch below ends
        // loading, leaving later rooms empty.
        levelWidths = new short[135];
        roomMaps = new short[135][];
        roomExits = new char[135];
        roomStarts = new short[135];
        try {
            InputStream in = GameCanvas.class.getResourceAsStream("/rooms.txt");
            StringBuffer text = new StringBuffer();
            int c;
            while ((c = in.read()) != -1) {
                text.append((char) c);
            }
            in.close();
            String all = text.toString();
            int pos = 0;
            int room = -1;
            int row = 16;
            while (pos < all.length()) {
                int end = all.indexOf('\n', pos);
                if (end < 0) {
                    end = all.length();
                }
                String line = all.substring(pos, end).trim();
                pos = end + 1;
                if (row == 16) {
                    if (line.length() == 0 || line.charAt(0) == '#') {
                        continue;
                    }
                    int a = line.indexOf(' ');
                    int b = line.indexOf(' ', a + 1);
                    room = Integer.parseInt(line.substring(0, a));
                    // Example: "12 40 R" gives room 12, width 40, exit 'R' and a map of 40 * 16 =
                    // 640 cells.
                    levelWidths[room] = (short) Integer.parseInt(line.substring(a + 1, b));
                    roomExits[room] = line.charAt(b + 1);
                    roomMaps[room] = new short[levelWidths[room] * 16];
                    row = 0;
                    continue;
                }
                for (int x = 0; x < levelWidths[room]; x++) {
                    char t = line.charAt(x);
                    // indexOf finds the first match, so '.' gives 0, '#' 2, 'H' 3 and '=' 4, and
                    // 'S' or any other character gives -1. Values of 1 or less are stored as 0, no
                    // tile. Through activeMapData[t - 1], 2 and 4 are solid and 3 is a ladder.
                    short v = (short) "..#H=".indexOf(t);
                    if (t == 'S') {
                        // The start cell itself is stored as air.
                        roomStarts[room] = (short) (x + row * levelWidths[room]);
                    }
                    roomMaps[room][x + row * levelWidths[room]] = v > 1 ? v : 0;
                }
                row++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the contact damage of each actor kind and the damage each weapon does to each kind.
     */
    private static void loadTables() {
        // 93 kinds by 12 weapons, indexed kind * 12 + weapon. Touch damage is 0 for harmless
        // kinds, 16 for boss kinds and 8 for the rest.
        Actor.contactDamage = new short[93];
        Entity.weaponDamage = new short[93 * 12];
        for (int kind = 0; kind < 93; kind++) {
            boolean harmless = kind == 3 || kind == 4 || kind == 13 || kind == 46 || kind == 55 || kind == 58
                    || kind == 72 || kind == 76 || kind == 91 || kind == 92;
            boolean boss = kind == 11 || kind == 12 || kind == 22 || kind == 28 || kind == 33 || kind == 37
                    || kind == 48 || kind == 52 || kind == 56 || kind == 62 || kind >= 64 && kind <= 71
                    && kind != 67 || kind == 74 || kind >= 77 && kind <= 90;
            Actor.contactDamage[kind] = (short) (harmless ? 0 : boss ? 16 : 8);
            for (int weapon = 0; weapon < 12; weapon++) {
                short damage;
                // Kind 3 takes 100 from every weapon although it does no touch damage. Kind 72 is
                // harmless but falls through to the normal 50/100 row.
                if (kind == 3) {
                    damage = 100;
                } else if (harmless && kind != 72 || kind == 80 || kind == 90) {
                    // kind 80 only shows the health of its part that is hit; kind 90 falls once the final boss
                    // is beaten and brings the ending
                    damage = -1;
                } else if (boss) {
                    // Example: kind 33 takes 14 from weapon 1 and 4 from the buster. Boss kinds
                    // with no weakness (62, 64-71 but 67, 74, 77-89 but 80) get -1, match no
                    // weapon and so take 4 from each.
                    damage = (short) (refightWeakness(kind) == weapon ? 14 : 4);
                } else {
                    // Other kinds take 50 from the buster and 100 from any other weapon.
                    damage = (short) (weapon == 0 ? 50 : 100);
                }
                Entity.weaponDamage[kind * 12 + weapon] = damage;
            }
        }
    }

    /**
     * The weapon each robot master is weak to.
     */
    private static int refightWeakness(int kind) {
        // Returns a weapon number, with kinds 11 and 12 sharing weapon 6; every other kind gets
        // -1.
        switch (kind) {
            case 33:
                return 1;
            case 28:
                return 8;
            case 11:
            case 12:
                return 6;
            case 22:
                return 4;
            case 56:
                return 3;
            case 48:
                return 2;
            case 52:
                return 10;
            case 37:
                return 5;
            default:
                return -1;
        }
    }

    // ================================================================
    //  MATH
    // ================================================================
    static int min(int a, int b) {
        return a < b ? a : b;
    }

    static long min(long a, long b) {
        return a < b ? a : b;
    }

    static int max(int a, int b) {
        return a > b ? a : b;
    }

    static long max(long a, long b) {
        return a > b ? a : b;
    }

    /**
     * Integer.MIN_VALUE has no positive int, so abs returns it unchanged and still negative; the
     * long version does the same.
     */
    static int abs(int a) {
        return a < 0 ? -a : a;
    }

    static long abs(long a) {
        return a < 0L ? -a : a;
    }

    /**
     * Integer square root.
     */
    static int integerSqrt(int n) {
        // The loops correct any rounding in Math.sqrt. Example: n = 15 gives 3.87, cast to 3; 4 *
        // 4 = 16 is above 15, so 3 is kept.
        if (n <= 0) {
            return 0;
        }
        int r = (int) Math.sqrt(n);
        while (r * r > n) {
            r--;
        }
        while ((r + 1) * (r + 1) <= n) {
            r++;
        }
        return r;
    }

    /**
     * A random number, never negative.
     */
    static int random() {
        // Clearing the sign bit gives 0 to 2^31 - 1, so random() % 4 in spawnParticle is 0-3.
        return rnd.nextInt() & 0x7fffffff;
    }

    static int randomByte() {
        // The low 8 bits as a signed byte, -128 to 127.
        return (byte) rnd.nextInt();
    }

    static boolean intersects(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        // The comparisons are strict, so boxes that only share an edge don't meet. Example: x1 =
        // 0, w1 = 16 and x2 = 16 fails on 16 < 16.
        return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
    }

    // ================================================================
    //  TILES
    // ================================================================
    /**
     * The type of the tile at a cell: -1 none, 0 empty, 1 solid, 2 ladder. Above the room and one row below it
     * are open; outside the sides, and further down, it is solid, so that nothing falls for ever.
     */
    static int tileType(int col, int row) {
        // Row 16 reads as open and rows beyond it as solid. Example: tile number 3 gives t = 2 and
        // activeMapData[2] = 2, a ladder. 0 gives -1 and 1 gives 0, both returned as is.
        if (row < 0 || row == 16) {
            return -1;
        }
        if (row > 16 || col < 0 || col >= levelWidths[levelId]) {
            return 1;
        }
        int t = tileMap[col + row * levelWidths[levelId]] - 1;
        return t > 0 ? activeMapData[t] : t;
    }

    /**
     * With ladderTop set, a ladder cell with no ladder above it blocks, so the top rung holds a
     * box moving down. A door of kind 13 blocks unless touchDoors has set its animDelay to 6. Its
     * box is attackOffset wide and height * 4 pixels high. Each call scans all 40 actors.
     */
    private static boolean blocks(int col, int row, boolean ladderTop) {
        int type = tileType(col, row);
        if (type == 1 || ladderTop && type == 2 && tileType(col, row - 1) != 2) {
            return true;
        }
        for (int i = 0; i < 40; i++) {
            Actor door = actors[i];
            if (door.active && door.kind == 13 && door.animDelay != 6 && intersects(col << 4, row << 4, 16, 16,
                    (int) (door.posX >> 16), (int) (door.posY >> 16), door.attackOffset, door.height * 4)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves the box (x, y in 16.16, w, h in pixels) by dx or dy (16.16) against the solid tiles of the room
     * and its boss doors, which are solid unless opening.
     *
     * @param stand the tops of ladders hold a box that moves down onto them.
     * @return the part of the move that is free.
     */
    static long collide(long x, long y, long w, long h, long dx, long dy, boolean stand) {
        // Only one axis per call: dx wins when non-zero, and dy is used only when dx is 0. The
        // loops test the tile columns or rows between the leading edge and where it would end.
        // Example: x = 96 px, w = 12, dx = 10 px gives right edge 107, end 117 and column 7 only.
        // If column 7 blocks, the move is 112 - 12 - 96 = 4 px. The max or min with 0 keeps a box
        // that already overlaps from being pushed back.
        int left = (int) (x >> 16);
        int top = (int) (y >> 16);
        int right = left + (int) w - 1;
        int bottom = top + (int) h - 1;
        if (dx > 0L) {
            for (int col = (right >> 4) + 1; col <= (int) ((x + dx >> 16) + w - 1) >> 4; col++) {
                for (int row = top >> 4; row <= bottom >> 4; row++) {
                    if (blocks(col, row, false)) {
                        return max(((long) ((col << 4) - (int) w) << 16) - x, 0L);
                    }
                }
            }
            return dx;
        }
        if (dx < 0L) {
            for (int col = (left >> 4) - 1; col >= (int) (x + dx >> 16) >> 4; col--) {
                for (int row = top >> 4; row <= bottom >> 4; row++) {
                    if (blocks(col, row, false)) {
                        return min(((long) ((col + 1) << 4) << 16) - x, 0L);
                    }
                }
            }
            return dx;
        }
        if (dy > 0L) {
            // Only downward moves use stand, so ladder tops are floors but not walls or ceilings.
            for (int row = (bottom >> 4) + 1; row <= (int) ((y + dy >> 16) + h - 1) >> 4; row++) {
                for (int col = left >> 4; col <= right >> 4; col++) {
                    if (blocks(col, row, stand)) {
                        return max(((long) ((row << 4) - (int) h) << 16) - y, 0L);
                    }
                }
            }
            return dy;
        }
        if (dy < 0L) {
            for (int row = (top >> 4) - 1; row >= (int) (y + dy >> 16) >> 4; row--) {
                for (int col = left >> 4; col <= right >> 4; col++) {
                    if (blocks(col, row, false)) {
                        return min(((long) ((row + 1) << 4) << 16) - y, 0L);
                    }
                }
            }
            return dy;
        }
        return 0L;
    }

    /**
     * Moves the camera.
     */
    static void scroll(int dx, int dy) {
        // Only shifts the camera; in play, followHero sets it again on the next frame unless
        // playState is 2 or 5.
        camX += dx;
        camY += dy;
    }

    // ================================================================
    //  EFFECTS AND PICKUPS
    // ================================================================
    /**
     * Shows a short effect at a world pixel position: 0 small and 1 big explosion, 2-3 slide dust,
     * 4 a flash, 5 a boss hit, 6 a barrage flash.
     */
    static void spawnEffect(int type, int x, int y) {
        // Takes the first free slot of 16, and the effect is dropped when all are busy.
        // updateEffects ends type 1 after 500 ms and the others after 300 ms. drawPlay uses frame
        // 64 + (type & 3), so types 4, 5 and 6 show frames 64, 65 and 66.
        for (int i = 0; i < effects.length; i++) {
            if (!effects[i].active) {
                effects[i].active = true;
                effects[i].type = type;
                effects[i].posX = (long) x << 16;
                effects[i].posY = (long) y << 16;
                effects[i].timeMillis = 0L;
                return;
            }
        }
    }

    /**
     * Drops a pickup at (x, y) in 16.16: type 0 a big and 1 a small health capsule, 2 a big and 3 a small
     * weapon capsule; with random set the type is drawn at random.
     */
    static void spawnParticle(long x, long y, short type, boolean random, short tag) {
        // Takes the first free slot of 8, and the pickup is dropped when all are busy. A random
        // type is 0-3.
        for (int i = 0; i < items.length; i++) {
            if (!items[i].active) {
                items[i].active = true;
                items[i].type = random ? random() % 4 : type;
                items[i].posX = x;
                items[i].posY = y;
                items[i].timeMillis = 0L;
                items[i].pathIndex = tag;
                return;
            }
        }
    }

    private static void updateEffects() {
        for (int i = 0; i < effects.length; i++) {
            if (effects[i].active) {
                effects[i].timeMillis += deltaMs;
                if (effects[i].timeMillis > (effects[i].type == 1 ? 500L : 300L)) {
                    effects[i].active = false;
                }
            }
        }
        for (int i = 0; i < items.length; i++) {
            SpriteState item = items[i];
            if (!item.active) {
                continue;
            }
            item.timeMillis += deltaMs;
            // Pickups fall at a steady 96 px/s with no gravity, and stand is set so ladder tops
            // hold them. Example: 33 ms moves 96 * 65536 * 33 / 1000 = 207618, about 3.17 px.
            item.posY += collide(item.posX, item.posY, 12, 12, 0L, (96L << 16) * deltaMs / 1000L, true);
            // A pickup lasts 8000 ms, and drawPlay blinks it after 6000; it also goes once it
            // falls below y 256.
            if (item.timeMillis > 8000L || item.posY >> 16 > 256L) {
                item.active = false;
            } else if (!Battle.dead && intersects((int) (item.posX >> 16), (int) (item.posY >> 16), 12, 12,
                    Battle.mapX + 4, Battle.mapY, 12, 23)) {
                item.active = false;
                // Even types (0, 2) give 40 and odd types give 8; example: health 100 + 40 is
                // capped at 112. A weapon capsule picked up with the buster selected is used up
                // and gives nothing.
                int amount = (item.type & 1) == 0 ? 40 : 8;
                if (item.type < 2) {
                    Battle.health = (short) min(Battle.health + amount, MAX_ENERGY);
                } else if (Battle.weapon != 0) {
                    Battle.weaponEnergy[Battle.weapon] = (short) min(Battle.weaponEnergy[Battle.weapon] + amount, MAX_ENERGY);
                }
            }
        }
    }

    // ================================================================
    //  STAGES AND ROOMS
    // ================================================================
    static boolean weaponGot(int weapon) {
        // Example: weapon 8 has flag 0, so it is got once bossFlags[0] is set. Weapons 0, 7, 9 and
        // 11 have -1 and are always got.
        return weaponFlags[weapon] == -1 || weaponFlags[weapon] >= 0 && bossFlags[weaponFlags[weapon]];
    }

    /**
     * Inclusive; a range with from above to gives true.
     */
    static boolean allSet(int from, int to) {
        for (int i = from; i <= to; i++) {
            if (!bossFlags[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * The first room of the stage behind a stage-select cell, or -1 when it can't be picked now.
     */
    static int cellRoom(int cell) {
        // Three phases. While any of bosses 0-7 is unbeaten, only cells of unbeaten stages open.
        // Next come the unbeaten Doc Robot cells, until 8-11 are beaten. After that only cell 6
        // opens, on the first Wily room whose flag is unset. Example: 12 and 13 set and 14 not
        // gives room 110.
        if (!allSet(0, 7)) {
            return stageFlags[cell] >= 0 && !bossFlags[stageFlags[cell]] ? stageRooms[cell] : -1;
        }
        if (!allSet(8, 11)) {
            return docFlags[cell] >= 0 && !bossFlags[docFlags[cell]] ? docRooms[cell] : -1;
        }
        if (cell != 6) {
            return -1;
        }
        for (int i = 0; i < wilyRooms.length; i++) {
            if (wilyFlags[i] >= 0 ? !bossFlags[wilyFlags[i]] : wilyFlags[i] == -2 || !refightsDone()) {
                return wilyRooms[i];
            }
        }
        return -1;
    }

    static boolean refightsDone() {
        for (int i = 0; i < 8; i++) {
            if (!flags2[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts the stage whose first room is given.
     */
    static void startStage(int room) {
        // Clears the checkpoint, selects the buster and fills health. Weapons got start full and
        // the rest at 0. Rooms below 73 play the picked cell's track, and later rooms play track
        // 9.
        exitRoom = -1;
        Battle.weapon = 0;
        Battle.health = MAX_ENERGY;
        for (int i = 0; i < 12; i++) {
            Battle.weaponEnergy[i] = (short) (weaponGot(i) ? MAX_ENERGY : 0);
        }
        loadSprite((short) 0, (short) 0);
        enterRoom(room, 'S');
        gameState = 1;
        playTrack(room < 73 ? stageTracks[selectCell] : 9);
    }

    /**
     * Enters a room: 'S' at its start cell, 'U' from below and 'D' from above at the same column,
     * 'C' at the checkpoint tile.
     */
    static void enterRoom(int room, char how) {
        // Everything in the room is reset before the hero is placed: actors, shots, pickups, boss
        // state, wind, the left bound and the hero's motion. Effects are not cleared. doorColumn
        // at Short.MAX_VALUE takes the door limit out of followHero until it is set lower.
        levelId = (short) room;
        tileMap = roomMaps[room];
        spawnTable = roomSpawns[room];
        spawnCount = Actor.dataTable[room];
        for (int i = 0; i < 40; i++) {
            actors[i].active = false;
        }
        for (int i = 0; i < 25; i++) {
            projectiles[i].active = false;
        }
        for (int i = 0; i < items.length; i++) {
            items[i].active = false;
        }
        bossActive = false;
        bossSeen = false;
        bossSlot = -1;
        playState = 0;
        timeStopped = false;
        freezeTime = 0;
        dropTimer = 0;
        windSpeed = 0L;
        leftBound = 0;
        doorColumn = Short.MAX_VALUE;
        Battle.hasPartner = false;
        Battle.dead = false;
        Battle.velY = 0L;
        Battle.slideSpeed = 0L;
        Battle.velX = 0L;
        Battle.state = -1;
        Actor.selectTrack(levelId, true);
        if (how == 'S') {
            // Example: start cell 37 in a 20-wide room is column 17, row 1, so mapX = 272 and mapY
            // = 16 - 8 = 8.
            Battle.mapX = roomStarts[room] % levelWidths[room] << 4;
            Battle.mapY = (roomStarts[room] / levelWidths[room] << 4) - 8;
            Battle.facingRight = true;
        } else if (how == 'C') {
            Battle.mapX = Battle.respawnX << 4;
            Battle.mapY = Battle.respawnY << 4;
        } else {
            // mapX is kept, so the hero enters at the column he left by: 'U' at y 232 near the
            // bottom, 'D' at y -12 above the top.
            Battle.mapY = how == 'U' ? 232 : -12;
        }
        Battle.posX = (long) Battle.mapX << 16;
        Battle.posY = (long) Battle.mapY << 16;
        Battle.setState(0);
        if (how == 'U' || how == 'D') {
            // Puts him on a ladder in the way he was climbing, with the same call updateHero uses
            // for up (1) and down (0).
            Battle.canStep(how == 'U' ? 1 : 0);
        }
        followHero();
        // Streams at least 14 columns either side of the hero and 3 beyond the view. Example: camX
        // 0, view 240, mapX 32 gives start min(-3, -12) = -12 and end max(18, 16) = 18.
        tileRangeStart = min(camX / 16 - 3, Battle.mapX / 16 - 14);
        tileRangeEnd = max((camX + viewWidth) / 16 + 3, Battle.mapX / 16 + 14);
        Actor.probeTiles(tileRangeStart, tileRangeEnd, true);
    }

    /**
     * The hero is back at the checkpoint, or at the start of the room he died in.
     */
    static void respawn() {
        Battle.health = MAX_ENERGY;
        // Back-dating the last hit by 1800 ms ends the blink window in drawPlay, so the hero is
        // drawn steadily at once.
        Battle.lastHitTime = gameClock - 1800L;
        sprites[7] = null;
        sprites[10] = null;
        if (exitRoom >= 0) {
            enterRoom(exitRoom, 'C');
        } else {
            enterRoom(levelId, 'S');
        }
        // The boss intro may have switched to track 10, so the stage track is played again.
        playTrack(stageTrack);
    }

    static void followHero() {
        // Centres the hero, then clamps the camera at the boss door column, at the room's right
        // end, and at leftBound and 0. The left limits come last and win. Example: screen 240,
        // room 640 px and mapX 600 give 490, cut to 400. Vertically the room is 256 px high.
        int width = levelWidths[levelId] << 4;
        int x = Battle.mapX + 10 - (screenWidth >> 1);
        x = min(x, ((doorColumn + 1) << 4) - screenWidth);
        x = min(x, width - screenWidth);
        camX = max(x, max(leftBound, 0));
        camY = max(min(Battle.mapY + 12 - (screenHeight >> 1), 256 - screenHeight), 0);
    }

    private static void killHero() {
        // Only the first call starts the death timer; updatePlay respawns 2000 ms later.
        if (!Battle.dead) {
            Battle.health = 0;
            Battle.dead = true;
            Battle.timer = 0L;
        }
    }

    // ================================================================
    //  UPDATE
    // ================================================================
    private static boolean pressed(int key) {
        // keysFrame holds only the presses latched for this frame, so pressed is true on one frame
        // per press.
        return (keysFrame & key) != 0;
    }

    private static boolean held(int key) {
        return (keysHeld & key) != 0;
    }

    /**
     * Weapon get (2) fills the new weapon's energy from 0 to 112 over 1500 ms, so at 750 ms it
     * shows 56. Then fire or 5000 ms returns to select. The ending (3) takes fire only after 2000
     * ms.
     */
    private static void update() {
        switch (gameState) {
            case 0:
                updateSelect();
                break;
            case 1:
                updatePlay();
                break;
            case 2:
                if (Battle.weaponEnergy[newWeapon] < MAX_ENERGY) {
                    Battle.weaponEnergy[newWeapon] = (short) min(MAX_ENERGY, (int) (elapsedTime * MAX_ENERGY / 1500L));
                } else if (pressed(K_FIRE) || elapsedTime > 5000L) {
                    toSelect();
                }
                break;
            case 3:
                if (pressed(K_FIRE) && elapsedTime > 2000L) {
                    toSelect();
                }
                break;
        }
    }

    /**
     * Clears the actors because actors[0] is the select screen's portrait.
     */
    static void toSelect() {
        gameState = 0;
        selectPicked = -1;
        playState = 0;
        for (int i = 0; i < 40; i++) {
            actors[i].active = false;
        }
        playTrack(0);
    }

    /**
     * After a pick, the portrait moves by its velocity for 1000 ms, drawSelect shows the name from
     * then on, and the stage starts at 2500 ms. Only one arrow counts per frame, and each axis
     * wraps. Example: column 0 with left gives (0 + 2) % 3 = 2.
     */
    private static void updateSelect() {
        if (selectPicked >= 0) {
            Actor portrait = actors[0];
            if (elapsedTime < 1000L) {
                portrait.posX += portrait.velX * deltaMs / 1000L;
                portrait.posY += portrait.velY * deltaMs / 1000L;
            } else if (elapsedTime > 2500L) {
                startStage(cellRoom(selectPicked));
            }
            return;
        }
        int col = selectCell % 3;
        int row = selectCell / 3;
        if (pressed(K_LEFT)) {
            col = (col + 2) % 3;
        } else if (pressed(K_RIGHT)) {
            col = (col + 1) % 3;
        } else if (pressed(K_UP)) {
            row = (row + 2) % 3;
        } else if (pressed(K_DOWN)) {
            row = (row + 1) % 3;
        }
        selectCell = col + row * 3;
        if ((pressed(K_FIRE) || pressed(K_JUMP)) && cellRoom(selectCell) >= 0) {
            selectPicked = selectCell;
            // Rooms 102 and above pass 9 to Actor.setState; other picks pass the cell.
            Actor.setState(cellRoom(selectCell) >= 102 ? 9 : selectCell);
            elapsedTime = 0L;
        }
    }

    /**
     * Order of a play frame: hero first, then clearing the carry flags, then actors, then doors,
     * shots with Rush, and pickups, then tile streaming, camera and boss. While the hero is dead
     * nothing else moves, and he respawns after 2000 ms.
     */
    private static void updatePlay() {
        Battle.attackTimer += deltaMs;
        if (Battle.dead) {
            Battle.timer += deltaMs;
            if (Battle.timer > 2000L) {
                respawn();
            }
            return;
        }
        updateHero();
        playerCarried = false;
        Battle.onPlatform = false;
        Actor.updateActors();
        // Actor.updateActors can leave play, and then the rest of this frame is skipped.
        if (gameState != 1) {
            return;
        }
        touchDoors();
        updateShots();
        updateEffects();
        doorColumn = Short.MAX_VALUE;
        // Only columns right of the old end are probed, as the view or the hero moves right.
        int last = max((camX + viewWidth) / 16 + 3, Battle.mapX / 16 + 14);
        Actor.probeTiles(tileRangeEnd, last, false);
        tileRangeEnd = max(tileRangeEnd, last);
        // The camera holds still while a boss door opens (2) and after a boss is beaten (5).
        if (playState != 2 && playState != 5) {
            followHero();
        }
        updateBoss();
    }

    /**
     * The first frame with a boss runs the intro: 1500 ms of freeze, track 10, and dropTimer
     * running 100 to 0. It loses deltaMs / 8 a frame, 4 at 33 ms, and is forced to 0 when the
     * freeze ends.
     */
    private static void updateBoss() {
        if (bossActive && !bossSeen) {
            bossSeen = true;
            dropTimer = 100;
            freezeTime = 1500;
            timeStopped = true;
            playTrack(10);
        }
        if (freezeTime > 0) {
            freezeTime -= (int) deltaMs;
            dropTimer = max(0, dropTimer - (int) deltaMs / 8);
            if (freezeTime <= 0) {
                timeStopped = false;
                dropTimer = 0;
            }
        }
        if (bossActive && bossSlot >= 0) {
            // The bar climbs deltaMs / 10 a frame, 3 at 33 ms, but drops at once. drawPlay scales
            // it by 112 / 100, so 50 shows 56, which is 14 notches.
            int target = max(0, min(bossHealth, actors[bossSlot].health));
            bossDisplayHealth = bossDisplayHealth < target ? min(target, bossDisplayHealth + (int) deltaMs / 10) : target;
        }
        // Room 130 spawns, 1500 ms after the last boss, the first robot master in flags2 order not
        // yet beaten again. It appears at y 184, 64 px from the right end or just right of the
        // hero. The break means i reaches 7 only when all 8 flags2 are set, which ends the room as
        // beaten.
        if (levelId == 130 && !bossActive && playState != 5 && elapsedTime > 1500L) {
            for (int i = 0; i < 8; i++) {
                if (!flags2[i]) {
                    // Actor.spawn drops a boss left of the hero's exact position
                    Actor.spawn(max((levelWidths[levelId] << 4) - 64, Battle.mapX + 1), 184, refightKinds[i], false,
                            -1, false);
                    elapsedTime = 0L;
                    break;
                }
                if (i == 7) {
                    playState = 5;
                    elapsedTime = 0L;
                }
            }
        }
        // 2500 ms after a boss is beaten, except in room 133: a new weapon 1-11 outside room 130
        // opens weapon get with its energy at 0 for the fill. Otherwise play returns to stage
        // select.
        if (playState == 5 && levelId != 133 && elapsedTime > 2500L) {
            playState = 0;
            if (newWeapon > 0 && newWeapon < 12 && levelId != 130) {
                gameState = 2;
                elapsedTime = 0L;
                Battle.weaponEnergy[newWeapon] = 0;
                playTrack(11);
            } else {
                toSelect();
            }
        }
        // Starts track 11 once for the ending and restarts elapsedTime for the 2000 ms wait in
        // update.
        if (gameState == 3 && stageTrack != 11) {
            elapsedTime = 0L;
            playTrack(11);
        }
    }

    /**
     * A closed door (animDelay 9) that the hero touches, with its box 1 px wider each side, starts
     * opening when no boss is on. Its animDelay becomes 6, so blocks lets the hero through.
     * playState 2 freezes his keys and the camera.
     */
    private static void touchDoors() {
        for (int i = 0; i < 40; i++) {
            Actor door = actors[i];
            if (door.active && door.kind == 13 && door.animDelay == 9 && !bossActive
                    && intersects((int) (door.posX >> 16) - 1, (int) (door.posY >> 16), door.attackOffset + 2,
                    door.height * 4, Battle.mapX + 4, Battle.mapY, 12, 23)) {
                door.animDelay = 6;
                door.delay = 0;
                playState = 2;
                Battle.velY = 0L;
                Battle.setState(0);
            }
        }
    }

    /**
     * While a door opens or a boss is beaten, only the pixel copies are synced. When left and
     * right are both held, right sets the facing.
     */
    private static void updateHero() {
        long dt = deltaMs;
        if (playState == 2 || playState == 5) {
            Battle.mapX = (int) (Battle.posX >> 16);
            Battle.mapY = (int) (Battle.posY >> 16);
            return;
        }
        boolean frozen = freezeTime > 0;
        boolean up = !frozen && held(K_UP);
        boolean down = !frozen && held(K_DOWN);
        boolean left = !frozen && held(K_LEFT);
        boolean right = !frozen && held(K_RIGHT);
        if (right) {
            Battle.facingRight = true;
        } else if (left) {
            Battle.facingRight = false;
        }
        if (!frozen && pressed(K_FIRE)) {
            Battle.spawnUnit(down, up, right, left);
        }
        // The hero's collision box is 12 by 24 px, starting 4 px right of posX. In the code below,
        // state 3 climbs, 4 slides, 2 is in the air, 1 runs and 0 stands.
        long box = Battle.posX + (4L << 16);
        if (Battle.state == 3) {
            if (!frozen && pressed(K_JUMP)) {
                Battle.velY = 0L;
                Battle.setState(2);
            } else if (up) {
                if (!Battle.canStep(1) && Battle.state == 0) {
                    // Leaving the top of a ladder puts his feet on the tile edge. Example: mapY
                    // 100 gives (132 & ~15) - 24 = 104, so his feet are at 128.
                    Battle.posY = (long) (((Battle.mapY + 32) & ~15) - 24) << 16;
                }
            } else if (down) {
                Battle.canStep(0);
            } else {
                Battle.velY = 0L;
            }
            if (Battle.state == 3) {
                long climb = collide(box, Battle.posY, 12, 24, 0L, Battle.velY * dt / 1000L, false);
                Battle.posY += climb;
                // Pressing down with no room to climb lower takes him off the ladder.
                if (down && climb == 0L) {
                    Battle.setState(0);
                }
            }
        } else {
            // Grounded means not rising and either carried, on a platform, or blocked by a 1 px
            // probe down; the probe uses stand, so ladder tops count.
            boolean grounded = Battle.velY >= 0L && (Battle.onPlatform || playerCarried
                    || collide(box, Battle.posY, 12, 24, 0L, 65536L, true) == 0L);
            long vx = 0L;
            // A slide keeps slideSpeed for up to 400 ms. It ends early off the ground or, further
            // down, when a wall cuts its move short.
            if (Battle.state == 4) {
                Battle.slideTime += dt;
                vx = Battle.slideSpeed;
                if (Battle.slideTime > 400L || !grounded) {
                    Battle.setState(0);
                }
            } else if (right) {
                // Walking is 80 px/s; at 33 ms that is 80 * 65536 * 33 / 1000 = 173015, about 2.64
                // px.
                vx = 80L << 16;
            } else if (left) {
                vx = -80L << 16;
            }
            // velX is what Rush or a platform added last frame, and it is used up here.
            long step = (vx + windSpeed + Battle.velX) * dt / 1000L;
            Battle.velX = 0L;
            long moved = collide(box, Battle.posY, 12, 24, step, 0L, false);
            // posX sits 4 px left of the box, so this keeps the box's left edge at or right of
            // leftBound and 0.
            Battle.posX = max(Battle.posX + moved, (long) max(leftBound - 4, -4) << 16);
            if (Battle.state == 4 && moved != step) {
                Battle.setState(0);
            }
            // Down with jump starts a slide instead of a jump. A jump starts at 256 px/s upwards,
            // and letting go of jump while rising stops the rise unless he is carried.
            if (!frozen && grounded && pressed(K_JUMP) && Battle.state != 4) {
                if (down) {
                    Battle.setState(4);
                } else {
                    Battle.velY = -16777216L;
                    grounded = false;
                }
            } else if (!held(K_JUMP) && Battle.velY < 0L && !playerCarried) {
                Battle.velY = 0L;
            }
            if (!grounded || Battle.onPlatform) {
                // Gravity adds about 19.5 px/s per 33 ms frame, up to 448 px/s. It is applied on
                // platforms too, because the platform sets velY to 0 again.
                Battle.velY = min(Battle.velY + GRAVITY * dt / 1000L, 448L << 16);
            }
            box = Battle.posX + (4L << 16);
            long fall = Battle.velY * dt / 1000L;
            // Hitting a floor or a ceiling stops the vertical speed.
            long movedY = collide(box, Battle.posY, 12, 24, 0L, fall, true);
            Battle.posY += movedY;
            if (movedY != fall) {
                Battle.velY = 0L;
            }
            Battle.mapX = (int) (Battle.posX >> 16);
            Battle.mapY = (int) (Battle.posY >> 16);
            // The tile under the middle of his feet, at column (mapX + 10) >> 4 and row (mapY +
            // 24) >> 4.
            boolean ladderBelow = grounded && tileType((Battle.mapX + 10) >> 4, (Battle.mapY + 24) >> 4) == 2;
            if ((up || down && ladderBelow) && Battle.state != 4) {
                if (down) {
                    // Going down, the test point is moved 2 px down so canStep looks into the
                    // ladder below. A failed step puts mapY back, and a good one moves posY with
                    // it.
                    Battle.mapY += 2;
                }
                if (!Battle.canStep(up ? 1 : 0)) {
                    Battle.mapY = (int) (Battle.posY >> 16);
                } else {
                    Battle.posY = (long) Battle.mapY << 16;
                }
            }
            if (Battle.state != 3 && Battle.state != 4) {
                boolean onGround = Battle.velY == 0L && (Battle.onPlatform
                        || collide(box, Battle.posY, 12, 24, 0L, 65536L, true) == 0L);
                if (!onGround) {
                    // In the air he keeps state 5 if he had it, and otherwise takes 2.
                    Battle.setState(Battle.state == 5 ? 5 : 2);
                } else {
                    Battle.setState(vx != 0L ? 1 : 0);
                }
            }
        }
        Battle.mapX = (int) (Battle.posX >> 16);
        Battle.mapY = (int) (Battle.posY >> 16);
        // Rooms are left into the next room number. 'R' at the right end enters by its start cell,
        // 'U' above the top comes in from below, and the bottom leads on through 'D'. Elsewhere a
        // climber is held at y 243 and anyone else dies. Example: mapY 244 gives 244 + 12 = 256.
        char exit = roomExits[levelId];
        if (exit == 'R' && Battle.mapX + 16 >= levelWidths[levelId] << 4) {
            enterRoom(levelId + 1, 'S');
        } else if (exit == 'U' && Battle.mapY + 12 < 0) {
            enterRoom(levelId + 1, 'U');
        } else if (Battle.mapY + 12 >= 256) {
            if (exit == 'D') {
                enterRoom(levelId + 1, 'D');
            } else if (Battle.state == 3) {
                Battle.posY = 243L << 16;
            } else {
                killHero();
            }
        }
    }

    /**
     * Shots more than 32 px outside the view are dropped.
     */
    private static void updateShots() {
        int left = camX - 32;
        int right = camX + screenWidth + 32;
        for (int i = 0; i < 25; i++) {
            Entity shot = projectiles[i];
            if (!shot.active) {
                continue;
            }
            shot.timer += deltaMs;
            if (!shot.hostile && (shot.kind == 7 || shot.kind == 9 || shot.kind == 11)) {
                updateRush(i, shot);
                continue;
            }
            if (!shot.hostile) {
                // Hero shots are aimed again every frame, kinds 3 and 6 at 160 px/s and others at
                // 240. Example: direction 5 gives (240, -240).
                long speed = shot.kind == 3 || shot.kind == 6 ? 160L : 240L;
                shot.velocityX = shotDirX[shot.direction] * speed << 16;
                shot.velocityY = shotDirY[shot.direction] * speed << 16;
            } else if (shot.velocityX == 0L && shot.velocityY == 0L && shot.direction < 4) {
                shot.velocityX = (long) shotDirX[shot.direction] * (128L << 16);
                shot.velocityY = (long) -shotDirY[shot.direction] * (128L << 16);
            } else if (shot.timer == deltaMs && (shot.kind == 16 || shot.kind == 20 || shot.kind == 22
                    || shot.kind == 25 || shot.kind == 30 || shot.kind >= 33 && shot.kind <= 35)) {
                // Entity.spawn aims these with a direction of length 1 (16.16)
                shot.velocityX *= 128L;
                shot.velocityY *= 128L;
            }
            if (shot.hostile && (shot.kind == 19 || shot.kind == 26 || shot.kind == 28 || shot.kind == 29
                    || shot.kind == 32 || shot.kind == 37)) {
                // These hostile kinds fall at about 473.6 px/s per second.
                shot.velocityY += 31037848L * deltaMs / 1000L;
            }
            shot.x += shot.velocityX * deltaMs / 1000L;
            shot.y += shot.velocityY * deltaMs / 1000L;
            // frameRects holds 4 shorts per frame, with width at +2 and height at +3. lifetime
            // counts 500 ms units, so 4 means 2000 ms.
            int frame = shot.animation.frameSequence[shot.animation.frameIndex];
            short[] rects = sprites[shot.animation.spriteIndex].frameRects;
            int x = (int) (shot.x >> 16);
            int y = (int) (shot.y >> 16);
            int w = rects[(frame << 2) + 2];
            int h = rects[(frame << 2) + 3];
            if (shot.timer > shot.lifetime * 500L || x + w < left || x > right || y > camY + screenHeight + 32
                    || y + h < camY - 32) {
                shot.active = false;
            } else if (shot.hostile) {
                if (intersects(x, y, w, h, Battle.mapX + 4, Battle.mapY, 12, 23)) {
                    // A hostile hit does 4 damage and the shot goes.
                    Battle.applyDamage(4);
                    shot.active = false;
                }
            } else {
                // A hero shot hits the first active actor in slot order with a sprite, using
                // attackOffset by height as its box, and stops there.
                for (int j = 0; j < 40; j++) {
                    Actor a = actors[j];
                    if (a.active && a.animation.spriteIndex >= 0
                            && intersects(x, y, w, h, (int) (a.posX >> 16), (int) (a.posY >> 16), a.attackOffset, a.height)) {
                        Actor.applyDamage(j, shot.kind, (int) (a.posX >> 16), (int) (a.posY >> 16));
                        shot.active = false;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Rush, weapons 7 (coil), 9 (marine) and 11 (jet): comes down beside the hero onto the ground and stays. The
     * coil throws the hero who lands on it higher than a jump; the marine (to the right) and the jet (the way the
     * hero faces) carry him while he stands on them, up and down with the keys. It takes its weapon's energy and
     * leaves when that runs out, or when it is out of the view.
     */
    private static void updateRush(int slot, Entity rush) {
        if (playState == 2) {
            // a boss door takes the hero through on its own
            return;
        }
        int frame = rush.animation.frameSequence[rush.animation.frameIndex];
        short[] rects = sprites[8].frameRects;
        int w = rects[(frame << 2) + 2];
        int h = rects[(frame << 2) + 3];
        boolean riding = Battle.hasPartner && rushSlot == slot;
        // On its first update Rush is placed beside the hero on the side he faces, 16 px right of
        // posX or with its right edge 4 px into him. Its bottom is at his top.
        if (rush.timer == deltaMs) {
            rush.x = Battle.posX + ((long) (Battle.facingRight ? 16 : 4 - w) << 16);
            rush.y = Battle.posY - ((long) h << 16);
            rush.velocityY = 0L;
        }
        int x = (int) (rush.x >> 16);
        int y = (int) (rush.y >> 16);
        // It goes when its energy is spent, below y 256, or 32 px out of view, and lets go of the
        // hero if he rides it.
        if (Battle.weaponEnergy[rush.kind] <= 0 || y > 256 || x + w < camX - 32 || x > camX + screenWidth + 32) {
            rush.active = false;
            Battle.hasPartner &= !riding;
            return;
        }
        // He is on it when falling or still and his lower 13 px overlap its top half. The box is
        // stretched by this frame's fall so a fast fall can't pass through.
        boolean on = !Battle.dead && Battle.velY >= 0L && intersects(x, y, w, h / 2, Battle.mapX + 4,
                Battle.mapY + 12, 12, 13 + (int) (Battle.velY * deltaMs / 1000L >> 16));
        rush.velocityX = 0L;
        if (rush.kind == 7) {
            if (on && Battle.velY > 0L) {
                // The coil throws him at 416 px/s for 4 energy. hasPartner stays set while he
                // rises and is cleared once he falls, so playerCarried holds only during the rise.
                Battle.velY = -27262976L;
                Battle.weaponEnergy[7] -= 4;
                Battle.hasPartner = true;
                rushSlot = slot;
            } else if (riding && Battle.velY >= 0L) {
                Battle.hasPartner = false;
            }
            // thrown up, he isn't stopped by letting go of the jump key
            playerCarried |= Battle.hasPartner && rushSlot == slot;
            // The coil is never a platform; it falls and rests on the ground.
            on = false;
        } else if (on) {
            Battle.hasPartner = true;
            rushSlot = slot;
            // The marine moves right and the jet moves the way he faces, both at 64 px/s, with up
            // and down at 64 px/s too.
            rush.velocityX = (rush.kind == 9 || Battle.facingRight ? 64L : -64L) << 16;
            rush.velocityY = held(K_UP) ? -64L << 16 : held(K_DOWN) ? 64L << 16 : 0L;
            // One energy per 250 ms step of gameClock crossed. Example: clock 1023 with delta 33
            // gives 4 - 3 = 1.
            Battle.weaponEnergy[rush.kind] -= (short) (gameClock / 250L - (gameClock - deltaMs) / 250L);
        } else if (riding) {
            Battle.hasPartner = false;
        }
        if (!on) {
            rush.velocityY = min(rush.velocityY + GRAVITY * deltaMs / 1000L, 448L << 16);
        }
        // its box holds the hero standing on it
        rush.x += collide(rush.x, rush.y - (24L << 16), w, h + 24, rush.velocityX * deltaMs / 1000L, 0L, false);
        long dy = rush.velocityY * deltaMs / 1000L;
        long movedY = collide(rush.x, rush.y - (24L << 16), w, h + 24, 0L, dy, true);
        rush.y += movedY;
        if (movedY != dy) {
            rush.velocityY = 0L;
        }
        if (on) {
            // Keeps the hero's top at y 0 or below and Rush's bottom at y 256 or above, stands him
            // on it and hands its speed to next frame's velX.
            rush.y = min(max(rush.y, 24L << 16), (long) (256 - h) << 16);
            Battle.posY = rush.y - (24L << 16);
            Battle.velX += rush.velocityX;
            Battle.velY = 0L;
            Battle.onPlatform = true;
            if (Battle.state == 2) {
                Battle.setState(0);
            }
        }
    }

    // ================================================================
    //  KEYS
    // ================================================================
    private int keyBits(int keyCode) {
        // 1 and 0 always jump. getGameAction may throw for an unknown code, and then the number
        // keys 2, 8, 4, 6 and 5 are mapped by hand.
        if (keyCode == KEY_NUM1 || keyCode == KEY_NUM0) {
            return K_JUMP;
        }
        int action = 0;
        try {
            action = getGameAction(keyCode);
        } catch (Exception e) {
        }
        if (action == 0) {
            action = keyCode == KEY_NUM2 ? UP : keyCode == KEY_NUM8 ? DOWN : keyCode == KEY_NUM4 ? LEFT
                    : keyCode == KEY_NUM6 ? RIGHT : keyCode == KEY_NUM5 ? FIRE : 0;
        }
        switch (action) {
            case UP:
                return K_UP;
            case DOWN:
                return K_DOWN;
            case LEFT:
                return K_LEFT;
            case RIGHT:
                return K_RIGHT;
            case FIRE:
                return K_FIRE;
            case GAME_A:
                return K_JUMP;
            default:
                return 0;
        }
    }

    protected void keyPressed(int keyCode) {
        // The settings swap which soft key quits and which opens the menu.
        int quitKey = GameSettings.getSwapSoftKeys() ? -6 : -7;
        int menuKey = GameSettings.getSwapSoftKeys() ? -7 : -6;
        if (keyCode == quitKey) {
            GameMIDletmegman3_j2me.instance.quit();
            repaint();
            return;
        }
        // Any key but quit closes the quit box and does nothing else.
        if (gameOver) {
            gameOver = false;
            repaint();
            return;
        }
        int bits = keyBits(keyCode);
        // Paused, the arrows move the cursor. Fire, jump or the menu key resume with the chosen
        // weapon, restart the frame clock and play the stage track again.
        if (paused) {
            movePauseCursor(bits);
            if (bits == K_FIRE || bits == K_JUMP || keyCode == menuKey) {
                Battle.weapon = menuWeapon;
                paused = false;
                lastFrame = System.currentTimeMillis();
                playTrack(stageTrack);
            }
            repaint();
            return;
        }
        if (keyCode == menuKey) {
            startTransition();
            return;
        }
        synchronized (this) {
            keysHeld |= bits;
            keysPressed |= bits;
        }
    }

    protected void keyReleased(int keyCode) {
        // Clears only the held bit; a press already latched still counts on the next frame.
        keysHeld &= ~keyBits(keyCode);
    }

    /**
     * Moves the weapon menu's cursor over the weapons got: up and down within a column, left and right across.
     */
    private static void movePauseCursor(int bits) {
        // Left and right step 6 and up and down step 1, wrapping at 12 and skipping weapons not
        // got; after 12 tries nothing changes. Example: right from 0 lands on 6 if it is got, or
        // else back on 0. Down from 5 goes to 6.
        int step = bits == K_UP ? -1 : bits == K_DOWN ? 1 : bits == K_LEFT ? -6 : bits == K_RIGHT ? 6 : 0;
        if (step == 0) {
            return;
        }
        int weapon = menuWeapon;
        for (int i = 0; i < 12; i++) {
            weapon = (weapon + step + 12) % 12;
            if (weaponGot(weapon)) {
                menuWeapon = weapon;
                return;
            }
        }
    }

    // ================================================================
    //  DRAWING
    // ================================================================
    protected void paint(Graphics g) {
        // The pause menu covers any screen, and the quit box is drawn over whatever is shown.
        g.setClip(0, 0, screenWidth, screenHeight);
        g.setColor(0);
        g.fillRect(0, 0, screenWidth, screenHeight);
        if (paused) {
            drawWeaponMenu(g, "PAUSE", menuWeapon);
        } else if (gameState == 0) {
            drawSelect(g);
        } else if (gameState == 1) {
            drawPlay(g);
        } else if (gameState == 2) {
            drawWeaponMenu(g, "YOU GOT", newWeapon);
            drawText(g, "YOU GOT " + weaponNames[newWeapon] + "! PRESS FIRE", 8, screenHeight - 36,
                    screenWidth - 16);
        } else {
            g.setColor(0xFFFFFF);
            drawLine(g, "THE END", centerX, anchorY - 20, 8);
            drawText(g, "DR. WILY IS BEATEN AND PROTO MAN HAS CARRIED MEGA MAN HOME. THANK YOU FOR PLAYING!",
                    12, anchorY, screenWidth - 24);
        }
        if (gameOver) {
            g.setColor(0x000080);
            g.fillRect(10, anchorY - 22, screenWidth - 20, 44);
            g.setColor(0xFFFFFF);
            g.drawRect(10, anchorY - 22, screenWidth - 21, 43);
            drawLine(g, "QUIT GAME?", centerX, anchorY - 16, 8);
            drawText(g, "QUIT KEY AGAIN TO QUIT, ANY OTHER KEY TO GO ON", 16, anchorY - 2, screenWidth - 32);
        }
    }

    static void drawLine(Graphics g, String text, int x, int y, int anchor) {
        TextRenderer.drawStringLine(g, text, 0, x, y, (short) 0, anchor);
    }

    static void drawText(Graphics g, String text, int x, int y, int width) {
        TextRenderer.drawWrappedText(g, (text + "^").toCharArray(), 0, x, y, width, screenHeight, 0, (short) 0, 0);
    }

    private static void drawSelect(Graphics g) {
        g.setColor(0xFFFFFF);
        if (selectPicked >= 0) {
            // The portrait is drawn at its world position with no camera offset; its name shows
            // from 1000 ms.
            actors[0].animation.draw(g, (int) (actors[0].posX >> 16), (int) (actors[0].posY >> 16), false);
            if (elapsedTime >= 1000L) {
                drawLine(g, stageNames[actors[0].kind], centerX, anchorY, 8);
            }
            return;
        }
        drawLine(g, "STAGE SELECT", centerX, 8, 8);
        // A 3 by 3 grid of 32 px cells at 35 px steps is 102 px across, centred on the screen.
        // Cell 4 is blue, open cells teal and locked cells grey and crossed. Labels are the first
        // two letters of the name.
        int baseX = screenWidth - 102 >> 1;
        int baseY = screenHeight - 102 >> 1;
        for (int cell = 0; cell < 9; cell++) {
            int x = baseX + cell % 3 * 35;
            int y = baseY + cell / 3 * 35;
            boolean open = cellRoom(cell) >= 0;
            g.setColor(cell == 4 ? 0x2040C0 : open ? 0x206080 : 0x303030);
            g.fillRect(x, y, 32, 32);
            g.setColor(0xFFFFFF);
            if (cell != 4) {
                String name = open && cellRoom(cell) >= 102 ? stageNames[9] : stageNames[cell];
                drawLine(g, name.substring(0, 2), x + 16, y + 13, 8);
                if (!open) {
                    g.setColor(0x808080);
                    g.drawLine(x, y, x + 31, y + 31);
                    g.drawLine(x + 31, y, x, y + 31);
                }
            }
        }
        g.setColor(0xFFFF00);
        g.drawRect(baseX + selectCell % 3 * 35 - 2, baseY + selectCell / 3 * 35 - 2, 35, 35);
        g.drawRect(baseX + selectCell % 3 * 35 - 1, baseY + selectCell / 3 * 35 - 1, 33, 33);
        g.setColor(0xFFFFFF);
        int room = cellRoom(selectCell);
        // The caption names the Wily stage for rooms 102 and above, DOC ROBOT for 73-101, and the
        // cell's own name otherwise.
        drawLine(g, room < 0 ? "" : room >= 102 ? stageNames[9] : room >= 73 ? "DOC ROBOT" : stageNames[selectCell],
                centerX, baseY + 110, 8);
    }

    private static void drawPlay(Graphics g) {
        // Rooms below 73, 73-101 and 102 and above get their own background colour.
        g.setColor(levelId < 73 ? 0x102040 : levelId < 102 ? 0x301030 : 0x202020);
        g.fillRect(0, 0, screenWidth, screenHeight);
        int width = levelWidths[levelId];
        // Only the visible tiles are drawn, up to row 15 and the room's last column. Tiles sit
        // side by side in slot 0's sheet, so tile 3 comes from source x 32, y 0.
        for (int row = max(camY >> 4, 0); row <= min((camY + screenHeight) >> 4, 15); row++) {
            for (int col = max(camX >> 4, 0); col <= min((camX + screenWidth) >> 4, width - 1); col++) {
                int tile = tileMap[col + row * width];
                if (tile > 0) {
                    sprites[0].drawClipped(g, (col << 4) - camX, (row << 4) - camY, 16, 16, (tile - 1) << 4, 0);
                }
            }
        }
        // Actors draw in slot order, so later slots cover earlier ones.
        for (short i = 0; i < 40; i++) {
            if (actors[i].active) {
                actors[i].draw(g, i);
            }
        }
        for (int i = 0; i < 25; i++) {
            if (projectiles[i].active) {
                projectiles[i].animation.draw(g, (int) (projectiles[i].x >> 16) - camX, (int) (projectiles[i].y >> 16) - camY,
                        false);
            }
        }
        // For 1800 ms after a hit the hero shows only when bit 1 of animTick is clear, 2 frames on
        // and 2 off. He is drawn from both tracks at one point.
        if (!Battle.dead && (gameClock - Battle.lastHitTime >= 1800L || (animTick & 2L) == 0L)) {
            Battle.leftTrack.draw(g, Battle.mapX - camX, Battle.mapY - camY, false);
            Battle.rightTrack.draw(g, Battle.mapX - camX, Battle.mapY - camY, false);
        }
        for (int i = 0; i < effects.length; i++) {
            if (effects[i].active) {
                int frame = 64 + (effects[i].type & 3);
                short[] rects = sprites[5].frameRects;
                sprites[5].drawClipped(g, (int) (effects[i].posX >> 16) - camX, (int) (effects[i].posY >> 16) - camY,
                        rects[(frame << 2) + 2], rects[(frame << 2) + 3], rects[frame << 2], rects[(frame << 2) + 1]);
            }
        }
        for (int i = 0; i < items.length; i++) {
            if (items[i].active && (items[i].timeMillis < 6000L || (animTick & 2L) == 0L)) {
                int frame = 60 + items[i].type;
                short[] rects = sprites[5].frameRects;
                sprites[5].drawClipped(g, (int) (items[i].posX >> 16) - camX, (int) (items[i].posY >> 16) - camY,
                        12, 12, rects[frame << 2], rects[(frame << 2) + 1]);
            }
        }
        // Hero health is at x 4 and weapon energy at x 12 when not on the buster. The boss bar is
        // at the right edge, scaled from 0-100 to 0-112.
        drawBar(g, 4, Battle.health, 0xF0E0A0);
        if (Battle.weapon != 0) {
            drawBar(g, 12, Battle.weaponEnergy[Battle.weapon], 0x60C0F0);
        }
        if (bossActive && bossSlot >= 0) {
            drawBar(g, screenWidth - 10, bossDisplayHealth * MAX_ENERGY / 100, 0xF06060);
        }
    }

    /**
     * A vertical energy bar of 28 notches.
     */
    private static void drawBar(Graphics g, int x, int value, int color) {
        // (value + 3) / 4 rounds up: 1 gives 1 notch and 112 gives 28. Notches are 2 px apart,
        // going up from y 62 to y 8.
        g.setColor(0);
        g.fillRect(x, 6, 6, 58);
        g.setColor(color);
        for (int i = 0; i < (value + 3) / 4; i++) {
            g.fillRect(x + 1, 62 - i * 2, 4, 1);
        }
    }

    /**
     * The weapon menu: two columns of six weapons with their energy, the cursor on one of them.
     */
    private static void drawWeaponMenu(Graphics g, String title, int weapon) {
        // Weapons 0-5 fill the left column and 6-11 the right, in 16 px rows from y 26. A weapon
        // not got is left out unless the cursor is on it. The gauge width is (colWidth - 22) *
        // energy / 112. The full name is omitted on weapon get, which prints its own line.
        g.setColor(0x103060);
        g.fillRect(4, 4, screenWidth - 8, screenHeight - 8);
        g.setColor(0xFFFFFF);
        drawLine(g, title, centerX, 10, 8);
        int colWidth = (screenWidth - 16) / 2;
        for (int i = 0; i < 12; i++) {
            int x = 8 + i / 6 * colWidth;
            int y = 26 + i % 6 * 16;
            if (!weaponGot(i) && i != weapon) {
                continue;
            }
            g.setColor(i == weapon ? 0xFFFF00 : 0xFFFFFF);
            drawLine(g, weaponNames[i].substring(0, 2), x + 2, y, 0);
            g.setColor(0);
            g.fillRect(x + 14, y + 1, colWidth - 20, 5);
            g.setColor(0x60C0F0);
            g.fillRect(x + 15, y + 2, (colWidth - 22) * Battle.weaponEnergy[i] / MAX_ENERGY, 3);
        }
        g.setColor(0xFFFFFF);
        if (gameState != 2) {
            drawLine(g, weaponNames[weapon], centerX, 26 + 6 * 16 + 4, 8);
        }
    }
}
