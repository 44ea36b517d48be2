/**
 * Game actor with a fixed-point position, velocity, animation state and per-kind setup.
 */
public final class Actor {

    static short[] cachedFrames = null;

    // Frame tables below hold groups of four values per frame.

    public static final short[] idleFrames = {16, 8, 80, 0};

    public static final short[] crouchFrames = {14, 8, 13, 1};

    public static final short[] duckPose = {15, 10, 13, 1};

    public static final short[] crouchPose = {3, 7, 18, 0};

    public static final short[] fallPose = {4, 10, 18, 0};

    public static final short[] climbFrames = {9, 8, 10, 0, 26, 7, 10, 0};

    public static final short[] secondaryFrames = {1, 4, 18, 0};

    public static final short[] screamFrames = {22, 13, 34, 0, 27, 8, 35, 0, 31, 11, 35, 0, 39, 11, 35, 0, 38, 4, 34, 0, 43, 10,
            35, 0, 50, 5, 35, 0, 54, 7, 34, 0, 55, 4, 35, 0};

    public static final short[] dashFrames = {6, 4, 27, 0};

    public static final short[] wallJumpFrames = {19, 6, 53, 0, 37, 6, 53, 0};

    public static final short[] attackDashFrames = {29, 6, 73, 0, 38, 7, 73, 0, 43, 7, 73, 0, 44, 8, 73, 0, 45, 9, 73, 0, 54, 5, 73, 0,
            57, 7, 73, 0};

    public static final short[] careenFrames = {11, 4, 18, 0, 23, 9, 18, 0, 32, 6, 18, 0, 42, 3, 18, 0};

    public static final short[] hurtFrames = {13, 8, 13, 1};

    public static final short[] chargeFrames = {11, 3, 74, 0};

    public static final short[] flipFrames = {11, 10, 24, 0, 30, 7, 24, 0, 46, 7, 13, 1, 63, 7, 13, 1, 74, 10, 70, 0, 77, 9, 13,
            1};

    public static final short[] hurtDeathFrames = {24, 3, 50, 0, 32, 3, 50, 0, 40, 3, 50, 0, 48, 3, 50, 0};

    public static final short[] attackFrames = {2, 1, 44, 1};

    public static final short[] climbPoseFrames = {4, 5, 25, 1};

    public static final short[] deathFrames = {4, 10, 10, 0};

    public static final short[] boltFrames = {3, 10, 24, 1};

    public static final short[] burstFrames = {13, 9, 32, 1, 16, 9, 32, 1, 22, 4, 32, 1, 24, 4, 32, 1, 28, 4, 32, 1, 33, 9, 32, 1,
            36, 9, 32, 1, 38, 9, 32, 1, 40, 9, 32, 1, 40, 2, 32, 1};

    public static final short[] doorFrames = {9, 11, 29, 0, 23, 8, 29, 0, 34, 11, 29, 0};

    public static final short[] recoveryFrames = {6, 4, 18, 1};

    public static final short[] flameFrames = {7, 1, 44, 1};

    public static final short[] collectFrames = {13, 2, 40, 1, 24, 6, 43, 0, 33, 5, 43, 0, 51, 10, 43, 0, 57, 10, 43, 0};

    public static final short[] tauntFrames = {6, 5, 18, 1};

    public static final short[] celebrateFrames = {8, 6, 18, 1};

    public static final short[] idlePoseFrames = {13, 2, 40, 1, 26, 4, 41, 0, 41, 13, 39, 0, 42, 9, 41, 0};

    public static final short[] swimFrames = {2, 13, 76, 1, 4, 10, 72, 1};

    public static final short[] dropFrames = {4, 13, 9, 0, 8, 10, 9, 0, 23, 7, 20, 0};

    public static final short[] geyserFrames = {6, 8, 27, 1};

    public static final short[] coinFrames = {14, 4, 10, 0, 26, 7, 13, 1, 48, 7, 13, 1, 60, 12, 33, 0};

    public static final short[] slideFrames = {5, 4, 32, 1, 15, 10, 32, 1, 19, 10, 32, 1, 22, 10, 32, 1, 25, 7, 32, 1, 27, 7, 32,
            1, 29, 7, 32, 1, 39, 3, 32, 1};

    public static final short[] crawlFrames = {15, 10, 29, 0, 21, 7, 29, 0, 34, 6, 29, 0, 39, 4, 29, 0};

    public static final short[] leapFrames = {8, 4, 24, 0, 15, 1, 13, 1, 31, 1, 13, 1, 43, 11, 28, 0};

    public static final short[] attackVariantFrames = {20, 6, 23, 0, 28, 10, 23, 0, 38, 7, 23, 0, 46, 7, 23, 0, 50, 9, 23, 0, 59, 5, 23,
            0, 69, 6, 23, 0};

    public static final short[] guardFrames = {6, 5, 18, 1};

    int kind;

    private int speed;

    /** Animation state. */
    Animation animation = new Animation();

    private boolean facingRight;

    /** Position in 16.16 fixed point. */
    long posX;

    long posY;

    /** Velocity in 16.16 fixed point. */
    long velX;

    long velY;

    private long phase;

    short attackOffset;

    short height;

    int delay;

    int animDelay;

    boolean active = false;

    boolean grounded;

    short health;

    private short dropChance;

    private short collisionWidth;

    private short collisionHeight;

    boolean visible;

    private boolean invulnerable;

    /**
     * Spawn a new actor of the given kind into a free (or reused) actor slot.
     */
    static void spawn(int x, int y, int kind, boolean facingRight, int index, boolean spawnDoor) {
        int slot;
        if (index <= 0 || index >= 40 || kind == 30) {
            // Find a free slot; if none is free, reuse a visible one or pick one at random.
            for (slot = 0; slot < 40; slot++) {
                if (slot == 39) {
                    for (int i = 0; i < 40; i++) {
                        if (GameCanvas.actors[i].visible) {
                            slot = i;
                        } else if (i == 39 && (slot = GameCanvas.randomByte() % 40) < 0) {
                            slot += 40;
                        }
                    }
                    break;
                }
                if (!GameCanvas.actors[slot].active) {
                    break;
                }
            }
        } else {
            slot = index;
        }
        boolean hasDoor = false;
        boolean facingRightInit = Battle.mapX < x;
        boolean removeOnDeath = false;
        boolean bossActor = spawnDoor;
        Actor a = GameCanvas.actors[slot];
        int speedInit = 150;
        a.health = 100;
        a.invulnerable = false;
        a.grounded = false;
        a.attackOffset = 0;
        a.height = 0;
        a.speed = 6;
        a.dropChance = 0;
        a.posX = x << 16;
        a.posY = y << 16;
        a.collisionWidth = 0;
        a.collisionHeight = 0;
        a.velX = 0L;
        a.velY = 0L;
        a.kind = kind;
        a.delay = 0;
        a.animation.frame = 0;
        a.animation.elapsed = 0L;
        a.animation.frameCount = 1;
        a.animation.firstFrame = 0;
        a.animation.sheet = -1;
        a.animDelay = 9;
        if (facingRightInit) {
            a.facingRight = false;
        } else {
            a.facingRight = true;
        }
        switch (a.kind) {
            case 0:
                a.delay = 0;
                removeOnDeath = true;
                if (facingRightInit) {
                    a.velX = -4194304L;
                } else {
                    a.velX = 4194304L;
                }
                a.animation.frames = FrameTables.kind0Frames;
                break;
            case 1:
                a.collisionWidth = 2;
                a.collisionHeight = 2;
                a.speed = 1;
                a.animation.frames = FrameTables.kind1Frames;
                break;
            case 2:
                a.collisionHeight = 4;
                a.collisionWidth = 2;
                a.speed = 2;
                a.animation.frames = FrameTables.kind2Frames;
                a.facingRight = facingRight;
                break;
            case 3:
                bossActor = false;
                a.grounded = true;
                a.animation.frames = FrameTables.kind3Frames;
                removeOnDeath = true;
                break;
            case 4:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind4Frames;
                a.animation.frameCount = 2;
                a.speed = 4;
                a.collisionWidth = 1;
                break;
            case 5:
                a.animation.frameCount = 2;
                a.animation.frames = FrameTables.kind5Frames;
                removeOnDeath = true;
                break;
            case 6:
                a.animation.frames = FrameTables.kind6Frames;
                a.animation.frameCount = 3;
                a.speed = 1;
                a.height = (short) (GameCanvas.sprites[6].frameData[31] + GameCanvas.sprites[6].frameData[27]);
                speedInit = 250;
                break;
            case 7:
                a.animation.frames = FrameTables.kind7Frames;
                a.animation.frameCount = 2;
                a.speed = 3;
                break;
            case 8:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind8Frames;
                a.animDelay = 9;
                a.speed = 3;
                break;
            case 9:
                a.collisionWidth = 2;
                a.collisionHeight = 2;
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind9Frames;
                a.speed = 1;
                break;
            case 10:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind10Frames;
                a.collisionWidth = 4;
                a.collisionHeight = 4;
                a.speed = 1;
                break;
            case 11:
                a.animDelay = 16;
                GameCanvas.loadResource((short) 7, (short) 5);
                a.speed = 1;
                hasDoor = true;
                a.animation.sheet = 7;
                a.animation.frames = FrameTables.kind11Frames;
                spawn((int) (a.posX >> 16), (int) (a.posY >> 16), 12, false, (short) (slot + 1), false);
                break;
            case 12:
                a.velY = -27158118L;
                a.animDelay = 12;
                a.speed = 1;
                a.animation.frames = FrameTables.kind11Frames;
                a.animation.sheet = 7;
                hasDoor = true;
                break;
            case 13:
                a.grounded = true;
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind13Frames;
                break;
            case 14:
                a.animation.frames = FrameTables.kind14Frames;
                a.animation.frameCount = 2;
                a.posX = GameCanvas.cameraX << 16;
                break;
            case 15:
                a.speed = 5;
                a.animation.frames = FrameTables.kind15Frames;
                a.animDelay = 9;
                a.animation.frameCount = 2;
                break;
            case 16:
                a.velY = 8388608L;
                a.animation.frames = FrameTables.kind16Frames;
                break;
            case 17:
                a.posY -= 1048576L;
                a.animation.frames = FrameTables.kind17Frames;
                a.animation.frameCount = 1;
                removeOnDeath = true;
                break;
            case 18:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind18Frames;
                a.animation.frameCount = 2;
                a.speed = 1;
                break;
            case 19:
                a.animation.frames = FrameTables.kind19Frames;
                a.animation.frameCount = 1;
                a.speed = 1;
                a.collisionWidth = 4;
                a.collisionHeight = 4;
                break;
            case 20:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind20Frames;
                a.speed = 1;
                break;
            case 21:
            case 67:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind21Frames;
                a.speed = 1;
                break;
            case 22:
                a.speed = 1;
                a.animation.frames = FrameTables.kind22Frames;
                a.animation.frameCount = 5;
                a.animation.sheet = 7;
                GameCanvas.loadResource((short) 7, (short) 23);
                a.speed = 1;
                hasDoor = true;
                break;
            case 23:
                a.animation.frameCount = 2;
                a.animation.frames = FrameTables.kind23Frames;
                break;
            case 24:
                removeOnDeath = true;
                a.speed = 1;
                a.animation.frames = FrameTables.kind24Frames;
                break;
            case 25:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind25Frames;
                a.animation.frameCount = 2;
                a.speed = 1;
                speedInit = 300;
                break;
            case 26:
                removeOnDeath = true;
                a.speed = 5;
                a.animation.frames = FrameTables.kind26Frames;
                a.animation.frameCount = 5;
                a.velY = -8388608L;
                break;
            case 27:
                a.animation.frames = FrameTables.kind27Frames;
                a.animation.frameCount = 2;
                a.speed = 1;
                break;
            case 28:
                a.speed = 1;
                a.animation.frames = FrameTables.kind28Frames;
                a.animation.sheet = 7;
                GameCanvas.loadResource((short) 7, (short) 25);
                hasDoor = true;
                break;
            case 29:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind29Frames;
                a.speed = 1;
                break;
            case 30:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind30Frames;
                switch (index) {
                    case 1:
                        a.facingRight = false;
                        a.animation.frame = 2;
                        a.animation.firstFrame = 2;
                        a.animation.frameCount = 3;
                        a.velX = -8388608L;
                        break;
                    case 2:
                        a.facingRight = false;
                        a.animation.frame = 1;
                        a.animation.frameCount = 2;
                        a.animation.firstFrame = 1;
                        a.velX = -6291456L;
                        a.velY = -6291456L;
                        break;
                    case 3:
                        a.animation.frameCount = 1;
                        a.velY = -8388608L;
                        break;
                    case 4:
                        a.velX = 6291456L;
                        a.velY = -6291456L;
                        a.facingRight = true;
                        a.animation.frameCount = 2;
                        a.animation.frame = 1;
                        a.animation.firstFrame = 1;
                        break;
                    case 5:
                        a.velX = 8388608L;
                        a.facingRight = true;
                        a.animation.frame = 2;
                        a.animation.firstFrame = 2;
                        a.animation.frameCount = 3;
                        break;
                    default:
                        break;
                }
                break;
            case 31:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind31Frames;
                a.speed = 1;
                break;
            case 32:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind32Frames;
                a.animation.frameCount = 8;
                // Start frame depends on the horizontal tile position.
                a.animation.frame = (short) (8 - x / 16 % 8);
                if (a.animation.frame == 8) {
                    a.animation.frame = 0;
                } else if (a.animation.frame < 0) {
                    a.animation.frame += 8;
                }
                speedInit = 200;
                break;
            case 33:
                a.speed = 1;
                a.animation.frames = FrameTables.kind33Frames;
                a.animation.sheet = 7;
                GameCanvas.loadResource((short) 7, (short) 26);
                hasDoor = true;
                break;
            case 34:
                a.animation.frames = FrameTables.kind34Frames;
                break;
            case 35:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind35Frames;
                a.animation.frameCount = 2;
                a.speed = 1;
                a.facingRight = !facingRightInit;
                break;
            case 36:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind36Frames;
                break;
            case 37:
                a.speed = 1;
                a.animation.frames = FrameTables.kind37Frames;
                a.animation.sheet = 7;
                GameCanvas.loadResource((short) 7, (short) 27);
                hasDoor = true;
                break;
            case 38:
                a.speed = 1;
                a.animation.frames = FrameTables.kind38Frames;
                break;
            case 39:
                if (Battle.playerPosX < a.posX) {
                    a.facingRight = false;
                } else {
                    a.facingRight = true;
                }
                a.speed = 1;
                a.animation.frames = FrameTables.kind39Frames;
                break;
            case 40:
                a.animation.frames = FrameTables.kind40Frames;
                a.speed = 1;
                a.grounded = true;
                a.posY += 524288L;
                break;
            case 41:
                a.animation.frames = FrameTables.kind41Frames;
                if (facingRightInit) {
                    a.velX = -4194304L;
                    break;
                }
                a.velX = 4194304L;
                break;
            case 42:
                a.animation.frames = FrameTables.kind42Frames;
                a.velY = 4194304L;
                break;
            case 43:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind43Frames;
                a.animation.frameCount = 4;
                if (facingRightInit) {
                    a.velX = -6291456L;
                } else {
                    a.velX = 6291456L;
                }
                a.speed = 1;
                break;
            case 44:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind44Frames;
                a.velY = 2097152L;
                a.animation.frameCount = 2;
                break;
            case 45:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind45Frames;
                break;
            case 46:
                a.animation.frames = FrameTables.kind46Frames;
                a.grounded = true;
                a.posX += 524288L;
                break;
            case 47:
                a.animation.frames = FrameTables.kind47Frames;
                break;
            case 48:
                a.animation.frameCount = 3;
                a.speed = 1;
                GameCanvas.loadResource((short) 7, (short) 29);
                a.animation.frames = FrameTables.kind48Frames;
                a.animation.sheet = 7;
                hasDoor = true;
                break;
            case 49:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind49Frames;
                a.speed = 1;
                break;
            case 50:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind50Frames;
                break;
            case 51:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind51Frames;
                a.collisionWidth = 1;
                a.dropChance = 96;
                break;
            case 52:
                a.animation.frameCount = 3;
                a.speed = 1;
                a.animation.frames = FrameTables.kind52Frames;
                a.animation.sheet = 7;
                GameCanvas.loadResource((short) 7, (short) 30);
                hasDoor = true;
                break;
            case 53:
                a.animation.frame = 1;
                speedInit = 500;
                a.animation.frames = FrameTables.kind53Frames;
                a.speed = 1;
                bossActor = false;
                break;
            case 54:
                a.animation.frames = FrameTables.kind54Frames;
                a.animation.frameCount = 3;
                a.animation.firstFrame = 2;
                a.animation.frame = 2;
                a.speed = 1;
                a.facingRight = false;
                break;
            case 55:
            case 58:
                a.animation.frames = FrameTables.kind55Frames;
                a.animation.frameCount = 2;
                if (y > 128) {
                    a.velY = -4194304L;
                    break;
                }
                a.velY = 4194304L;
                break;
            case 56:
                a.animation.frameCount = 3;
                a.speed = 1;
                a.animation.frames = FrameTables.kind56Frames;
                a.animation.sheet = 7;
                GameCanvas.loadResource((short) 7, (short) 32);
                hasDoor = true;
                break;
            case 57:
                a.animation.frames = FrameTables.kind57Frames;
                a.animation.sheet = 8;
                break;
            case 59:
                a.speed = 1;
                a.animation.frames = FrameTables.kind59Frames;
                break;
            case 60:
                a.speed = 1;
                a.animation.frames = FrameTables.kind60Frames;
                a.collisionWidth = a.collisionHeight = (short) (GameCanvas.randomByte() % 3 + 1);
                break;
            case 61:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind61Frames;
                break;
            case 65:
                a.delay = 5000;
            case 62:
            case 64:
            case 66:
            case 68:
            case 69:
            case 70:
            case 71:
                if (kind != 64 && kind != 62) {
                    if (kind != 65 && kind != 66) {
                        if (kind != 68 && kind != 69) {
                            if (kind == 70 || kind == 71) {
                                GameCanvas.loadResource((short) 10, (short) 37);
                            }
                        } else {
                            GameCanvas.loadResource((short) 10, (short) 36);
                        }
                    } else {
                        GameCanvas.loadResource((short) 10, (short) 35);
                    }
                } else {
                    GameCanvas.loadResource((short) 10, (short) 34);
                }
                hasDoor = true;
                a.speed = 1;
                a.animation.frames = FrameTables.kind62Frames;
                a.animation.sheet = 7;
                GameCanvas.loadResource((short) 7, (short) 33);
                switch (kind) {
                    case 62:
                        GameCanvas.bossVariant = 0;
                        break;
                    case 64:
                        GameCanvas.bossVariant = 4;
                        break;
                    case 65:
                        GameCanvas.bossVariant = 0;
                        break;
                    case 66:
                        GameCanvas.bossVariant = 7;
                        break;
                    case 68:
                        GameCanvas.bossVariant = 5;
                        break;
                    case 69:
                        GameCanvas.bossVariant = 1;
                        break;
                    case 70:
                        GameCanvas.bossVariant = 0;
                        break;
                    case 71:
                        GameCanvas.bossVariant = 1;
                        break;
                    default:
                        break;
                }
                break;
            case 63:
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind45Frames;
                break;
            case 72:
                a.animation.frameCount = 1;
                a.speed = 1;
                a.animation.frames = FrameTables.kind72Frames;
                a.animation.sheet = 7;
                GameCanvas.loadResource((short) 7, (short) 38);
                hasDoor = true;
                a.posY -= 2097152L;
                break;
            case 73:
                a.animation.frames = FrameTables.kind7Frames;
                a.animation.frameCount = 2;
                break;
            case 74:
                a.animation.frameCount = 1;
                a.animation.frames = FrameTables.kind74Frames;
                a.animation.sheet = 7;
                GameCanvas.loadResource((short) 7, (short) 39);
                hasDoor = true;
                break;
            case 75:
                a.animation.frameCount = 1;
                a.animation.frames = FrameTables.kind75Frames;
                a.animation.sheet = 7;
                if (facingRight) {
                    a.animDelay = 1;
                    a.facingRight = true;
                    break;
                }
                a.animDelay = 13;
                a.facingRight = false;
                break;
            case 76:
                a.animation.frameCount = 1;
                removeOnDeath = true;
                a.animation.frames = FrameTables.kind45Frames;
                a.grounded = true;
                if (GameCanvas.room == 20) {
                    a.collisionWidth = 2;
                    a.collisionHeight = 5;
                } else if (GameCanvas.room == 16) {
                    a.collisionWidth = 5;
                    a.collisionHeight = 0;
                } else if (GameCanvas.room == 39) {
                    a.collisionWidth = 2;
                    a.collisionHeight = 8;
                }
                a.attackOffset = (short) (16 * a.collisionWidth);
                a.height = 16;
                break;
            case 77:
                a.animation.frameCount = 1;
                a.animation.sheet = 7;
                GameCanvas.loadResource((short) 7, (short) 40);
                a.animation.frames = FrameTables.kind77Frames;
                a.facingRight = true;
                hasDoor = true;
                for (int i = 0; i < 5; i++) {
                    for (int j = 0; j < 5; j++) {
                        GameCanvas.tileStates[i][j] = false;
                        GameCanvas.tileMarks[i][j] = false;
                    }
                }
                break;
            case 78:
            case 79:
                removeOnDeath = false;
                a.animation.frameCount = 1;
                a.animation.sheet = 2;
                a.animation.frames = FrameTables.kind78Frames;
                if (kind == 78) {
                    hasDoor = true;
                }
                a.speed = 1;
                if (a.posY >> 16 > 144L) {
                    a.facingRight = true;
                    break;
                }
                if (a.posY >> 16 > 64L) {
                    a.facingRight = false;
                    break;
                }
                a.facingRight = true;
                break;
            case 80:
                hasDoor = true;
                a.animation.sheet = 7;
                a.animation.frames = FrameTables.kind80Frames;
                GameCanvas.loadResource((short) 7, (short) 41);
                a.posY += 524288L;
                break;
            case 81:
            case 82:
                a.speed = 1;
                a.animation.frames = FrameTables.kind81Frames;
                a.animation.sheet = 7;
                break;
            case 83:
                a.animation.frames = FrameTables.kind83Frames;
                a.animation.sheet = 7;
                break;
            case 84:
                a.animation.frames = FrameTables.kind84Frames;
                a.animation.sheet = 7;
                break;
            case 85:
                GameCanvas.loadResource((short) 7, (short) 42);
                a.animation.sheet = 7;
                hasDoor = true;
                a.animation.frames = FrameTables.kind85Frames;
                break;
            case 86:
            case 87:
                a.animation.sheet = 7;
                if (kind == 86) {
                    a.animation.frames = FrameTables.kind86Frames;
                    break;
                }
                a.animation.frames = FrameTables.kind87Frames;
                break;
            case 88:
                hasDoor = true;
                a.facingRight = false;
                a.animation.sheet = 7;
                a.animation.frames = FrameTables.kind88Frames;
                break;
            case 89:
                a.animation.sheet = 7;
                a.animation.frames = FrameTables.kind89Frames;
                break;
            case 90:
                a.animation.sheet = 7;
                a.animation.frames = FrameTables.kind90Frames;
                break;
            case 91:
                a.collisionWidth = (short) (GameCanvas.randomByte() & 7);
                a.animation.sheet = 0;
                a.animation.frames = FrameTables.kind90Frames;
                GameCanvas.sprites[0].pixels = GameCanvas.sprites[7].pixels;
                GameCanvas.sprites[0].palette = GameCanvas.sprites[7].palette;
                GameCanvas.sprites[0].flippedPixels = GameCanvas.sprites[7].pixels;
                GameCanvas.sprites[0].frameData = GameCanvas.sprites[7].frameData;
                a.height = 16;
                a.attackOffset = 16;
                break;
            case 92:
                if (facingRight) {
                    a.velX = 2097152L;
                } else {
                    a.velX = -2097152L;
                }
                a.velY = -11639193L;
                a.animation.frames = FrameTables.kind92Frames;
                a.animation.frameCount = 1;
                a.animation.frame = 0;
                a.animation.firstFrame = 0;
                removeOnDeath = true;
                break;
            default:
                break;
        }
        if (hasDoor) {
            if (GameCanvas.sprites[7] != null) {
                GameCanvas.sprites[7].image.getWidth();
            }
            if (Battle.playerPosX > a.posX && kind != 72 && kind != 88) {
                a.active = false;
                GameCanvas.sprites[7] = null;
                return;
            }
            if (kind != 72 && kind != 80) {
                GameCanvas.bossHealth = 100;
            }
            if (kind != 80 && kind != 88) {
                GameCanvas.bossDisplayHealth = 100;
            }
            GameCanvas.bossSlot = (short) slot;
            GameCanvas.bossActive = true;
            bossActor = false;
            setupStage(GameCanvas.room, false);
            for (int i = 0; i < 40; i++) {
                if (GameCanvas.actors[i].animation.sheet == 6) {
                    GameCanvas.actors[i].active = false;
                }
            }
            if (GameCanvas.room == 130) {
                Battle.respawnX = 6;
                Battle.respawnY = 3;
                GameCanvas.exitRoom = 129;
            } else {
                switch (a.kind) {
                    case 11:
                        Battle.respawnX = 22;
                        Battle.respawnY = 11;
                        GameCanvas.exitRoom = 7;
                        break;
                    case 22:
                        Battle.respawnX = 22;
                        Battle.respawnY = 11;
                        GameCanvas.exitRoom = 18;
                        break;
                    case 28:
                        Battle.respawnX = 22;
                        Battle.respawnY = 4;
                        GameCanvas.exitRoom = 28;
                        break;
                    case 33:
                        Battle.respawnX = 35;
                        Battle.respawnY = 8;
                        GameCanvas.exitRoom = 34;
                        break;
                    case 37:
                        Battle.respawnX = 134;
                        Battle.respawnY = 5;
                        GameCanvas.exitRoom = 41;
                        break;
                    case 48:
                        Battle.respawnX = 88;
                        Battle.respawnY = 10;
                        GameCanvas.exitRoom = 51;
                        break;
                    case 52:
                        Battle.respawnX = 72;
                        Battle.respawnY = 9;
                        GameCanvas.exitRoom = 62;
                        break;
                    case 56:
                        Battle.respawnX = 70;
                        Battle.respawnY = 6;
                        GameCanvas.exitRoom = 72;
                        break;
                    case 62:
                        Battle.respawnX = 54;
                        Battle.respawnY = 9;
                        GameCanvas.exitRoom = 75;
                        break;
                    case 64:
                        Battle.respawnX = 22;
                        Battle.respawnY = 7;
                        GameCanvas.exitRoom = 78;
                        break;
                    case 65:
                        Battle.respawnX = 22;
                        Battle.respawnY = 11;
                        GameCanvas.exitRoom = 83;
                        break;
                    case 66:
                        Battle.respawnX = 151;
                        Battle.respawnY = 11;
                        GameCanvas.exitRoom = 85;
                        break;
                    case 68:
                        Battle.respawnX = 22;
                        Battle.respawnY = 11;
                        GameCanvas.exitRoom = 92;
                        break;
                    case 69:
                        Battle.respawnX = 183;
                        Battle.respawnY = 11;
                        GameCanvas.exitRoom = 92;
                        break;
                    case 70:
                        Battle.respawnX = 54;
                        Battle.respawnY = 8;
                        GameCanvas.exitRoom = 97;
                        break;
                    case 71:
                        Battle.respawnX = 135;
                        Battle.respawnY = 8;
                        GameCanvas.exitRoom = 101;
                        break;
                    case 74:
                        Battle.respawnX = 9;
                        Battle.respawnY = 9;
                        GameCanvas.exitRoom = 108;
                        break;
                    case 77:
                        Battle.respawnX = 104;
                        Battle.respawnY = 8;
                        GameCanvas.exitRoom = 113;
                        break;
                    case 78:
                        Battle.respawnX = 9;
                        Battle.respawnY = 9;
                        GameCanvas.exitRoom = 121;
                        break;
                    default:
                        break;
                }
            }
        } else if (removeOnDeath) {
            a.animation.sheet = 5;
        } else if (a.animation.sheet != 7 && a.kind != 57 && a.kind != 75 && a.kind != 79 && a.kind != 91) {
            a.animation.sheet = 6;
        }
        // Default size comes from the first frame's entry in the sprite sheet.
        short firstFrame = a.animation.frames[0];
        if (a.attackOffset == 0) {
            a.attackOffset = GameCanvas.sprites[a.animation.sheet].frameData[(firstFrame << 2) + 2];
        }
        if (a.height == 0) {
            a.height = GameCanvas.sprites[a.animation.sheet].frameData[(firstFrame << 2) + 3];
        }
        if (a.kind == 40) {
            a.height += 48;
            a.posY += 262144L;
        }
        a.active = true;
        a.visible = bossActor;
        for (int i = 0; i < 10; i++) {
            a.animation.frameTimers[i] = (short) speedInit;
        }
    }
}
