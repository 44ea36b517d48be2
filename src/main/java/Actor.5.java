public final class Actor {

   public int kind;
   long posX;
   long posY;
   long velX;
   long velY;
   private long phase;
   Animation animation = new Animation();
   private boolean facingRight;
   boolean active;

   static short[] cachedFrames = null;
   public static final short[] frameDataD = {14, 8, 13, 1};
   public static final short[] duckPose = {15, 10, 13, 1};
   public static final short[] boltFrames = {3, 10, 24, 1};
   public static final short[] frameTableT = {4, 7, 21, 0, 7, 9, 21, 0};
   public static final short[] cannonFrames = {27, 5, 51, 0, 33, 5, 51, 0, 37, 4, 51, 0, 49, 4, 51, 0, 54, 7, 51, 0, 62, 9, 13, 1, 79, 8, 13, 1, 91, 6, 52, 0};
   public static final short[] frameTableZ = {19, 6, 50, 0, 29, 6, 50, 0, 39, 6, 50, 0};
   public static final short[] frameTableAa = {12, 9, 25, 0, 16, 9, 25, 0, 19, 9, 25, 0, 22, 9, 25, 0};
   public static final short[] frameTableAb = {4, 9, 20, 1};
   public static final short[] frameDataAd = {6, 4, 18, 1};
   public static final short[] frameTableAf = {5, 5, 25, 1};
   public static final short[] frameTableAl = {20, 6, 41, 0, 27, 11, 43, 0, 34, 8, 41, 0, 39, 11, 43, 0, 40, 5, 43, 0};
   public static final short[] cloudFrames = {8, 4, 24, 0, 15, 1, 13, 1, 31, 1, 13, 1, 43, 11, 28, 0};
   public static final short[] frameDataAp = {6, 5, 18, 1};

    // Puts the player actor into the chosen pose: loads its sprite, sets its start position
    // (16.16 fixed point) and the offset toward the target point, and restarts its animation.
    static void setState(int newState) {
        short spriteIndex = 7;
        int baseX = GameCanvas.screenWidth - 102 >> 1;
        int baseY = GameCanvas.screenHeight - 102 >> 1;
        GameCanvas.playerIndex = 0;
        Actor player = GameCanvas.actors[GameCanvas.playerIndex];
        if (GameCanvas.sprites[spriteIndex] != null) {
            GameCanvas.sprites[spriteIndex] = null;
        }
        switch(newState) {
        case 0:
            GameCanvas.loadSprite(spriteIndex, (short) 30);
            player.animation.frameSequence = SpriteSheet.vaultFrames;
            player.animation.frameCount = 3;
            break;
        case 2:
            GameCanvas.loadSprite(spriteIndex, (short) 26);
            baseX += 64;
            player.animation.frameSequence = SpriteSheet.growFrames;
            player.animation.frameCount = 3;
            break;
        case 3:
            GameCanvas.loadSprite(spriteIndex, (short) 23);
            baseY += 32;
            player.animation.frameSequence = SpriteSheet.clawFrames;
            player.animation.frameCount = 3;
            break;
        case 5:
            GameCanvas.loadSprite(spriteIndex, (short) 32);
            baseX += 64;
            baseY += 32;
            player.animation.frameSequence = SpriteSheet.floatAltFrames;
            player.animation.frameCount = 3;
            break;
        case 6:
            GameCanvas.loadSprite(spriteIndex, (short) 5);
            baseY += 64;
            player.animation.frameSequence = SpriteSheet.pauseFrames;
            player.animation.frameCount = 3;
            break;
        case 7:
            GameCanvas.loadSprite(spriteIndex, (short) 25);
            baseX += 32;
            baseY += 64;
            player.animation.frameSequence = SpriteSheet.spikeFrames;
            player.animation.frameCount = 3;
            break;
        case 8:
            GameCanvas.loadSprite(spriteIndex, (short) 27);
            baseY += 64;
            baseX += 64;
            player.animation.frameSequence = SpriteSheet.coughFrames;
            player.animation.frameCount = 3;
            break;
        case 9:
            GameCanvas.loadSprite(spriteIndex, (short) 14);
            baseY += 64;
            player.animation.frameCount = 1;
            player.animation.frameSequence = GameCanvas.eyeFrames;
            break;
        case 1:
            GameCanvas.loadSprite(spriteIndex, (short) 29);
            baseX += 32;
            player.animation.frameSequence = SpriteSheet.danceFrames;
            player.animation.frameCount = 3;
            break;
        case 4:
        default:
        }
        player.kind = newState;
        player.posX = baseX << 16;
        player.posY = baseY << 16;
        int targetX = GameCanvas.centerX - GameCanvas.sprites[spriteIndex].frameBounds[(player.animation.frameSequence[0] << 2) + 2] / 2 << 16;
        int targetY = GameCanvas.anchorY - GameCanvas.lineHeight - GameCanvas.sprites[spriteIndex].frameBounds[(player.animation.frameSequence[0] << 2) + 3] / 2 << 16;
        player.velX = targetX - player.posX;
        player.velY = targetY - player.posY;
        player.animation.spriteIndex = spriteIndex;
        player.animation.frameIndex = 0;
        player.animation.elapsedTime = 0L;
        player.facingRight = false;
    }

}
