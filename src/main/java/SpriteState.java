/**
 * Mutable per-sprite record of type, position, time, size, origin and flags; the constructor sets
 * soundIndex and pathIndex to -1, both flags false, and ignores canvas.
 */
final class SpriteState {
    int type;
    long posX;
    long posY;
    long timeMillis;
    short width;
    short height;
    short originX;
    short originY;
    short soundIndex;
    boolean active;
    boolean flipped;
    short pathIndex;

    public SpriteState(final GameCanvas canvas) {
        flipped = false;
        active = false;
        soundIndex = -1;
        pathIndex = -1;
    }
}
