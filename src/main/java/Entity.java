/**
 * Pooled records for short-lived moving objects, kept in the 25-slot GameCanvas.projectiles array,
 * each owning its own Animation. findFreeSlot picks a slot. spawn resets that slot's common fields
 * (active, hostile, lifetime, timer, velocity, frame state), then switches on kind to set the
 * sprite index, frame sequence, frame count and velocity, some of them aimed at Battle.posX/posY.
 * Kind 24 calls spawn again from inside itself to fan out a ring of copies. Animation fields that
 * neither the reset nor the kind sets keep their values from the slot's last use.
 */
public final class Entity {
    Animation animation;

    int kind;

    int lifetime;

    long x;

    long y;

    long velocityX;

    long velocityY;

    long timer;

    boolean active;

    boolean hostile;

    int direction;

    static short[] spriteOffsetX;

    static short[] weaponDamage;

    static short[] spriteWidths;

    // Max shots of the hero's weapon 0..11 alive at once (Battle.spawnUnit); 7/9/11 = partner items, 5 = Top Spin.
    static short[] maxActive = {3, 1, 3, 1, 2, 1, 3, 1, 2, 1, 2, 1};

    public Entity() {
        animation = new Animation();
        active = false;
    }

    // Returns the first inactive slot, or a random one when all are in use.
    static int findFreeSlot() {
        for (int i = 0; i < 25; i++) {
            if (!GameCanvas.projectiles[i].active) {
                return i;
            }
        }

        // In Java the remainder keeps the sign of the dividend, so a negative draw such as -7
        // gives -7 and is shifted to 18; the chosen slot is live and spawn overwrites it.
        int freeSlot = GameCanvas.randomByte() % 25;

        if (freeSlot < 0) {
            freeSlot += 25;
        }

        return freeSlot;
    }

    // Positions and velocities are 16.16 fixed point.
    static void spawn(final short kind, final int spawnX, final int spawnY,
            final int facing) {
        final Entity obj = GameCanvas.projectiles[findFreeSlot()];
        obj.hostile = true;
        // The slot is marked active before the switch because kind 24 runs nested spawn calls from
        // inside this one: while free slots remain, findFreeSlot then skips this half-built
        // entity.
        obj.active = true;
        obj.lifetime = 6;
        obj.kind = kind;
        // The shift is done in int before widening to long, so spawn coordinates must stay within
        // ±32767 to keep their value and sign.
        obj.x = spawnX << 16;
        obj.y = spawnY << 16;
        obj.animation.frameIndex = 0;
        obj.direction = facing;

        // Only the first five durations are set, to 200 each; entries from index 5 up keep
        // whatever the slot last held.
        for (short i = 0; i < 5; i++) {
            obj.animation.frameDurations[i] = 200;
        }

        obj.animation.finished = false;
        obj.animation.elapsedTime = 0L;
        obj.animation.loopStart = 0;
        // The default is one frame, so the entity shows a still frame unless a case below raises
        // frameCount.
        obj.animation.frameCount = 1;
        obj.animation.frameIndex = 0;
        obj.timer = 0L;
        obj.velocityX = 0L;
        obj.velocityY = 0L;
        // A kind with no case here keeps the slot's previous sprite index and frame sequence, and
        // has zero velocity.
        switch (kind) {
            case 12:
                obj.animation.spriteIndex = 5;
                obj.animation.frameSequence = SpriteSheet.dashFrames;
                break;
            case 13:
                obj.animation.spriteIndex = 5;
                obj.animation.frameSequence = SpriteSheet.blinkFrames;
                break;
            case 14:
                // 524288 is 8 << 16, so the entity starts 8 whole units lower.
                obj.y += 524288L;
                obj.animation.spriteIndex = 8;
                obj.animation.frameSequence = SpriteSheet.tailSwishFrames;
                break;
            case 15:
                obj.animation.spriteIndex = 8;
                obj.animation.frameSequence = SpriteSheet.pivotFrames;
                break;
            case 17:
                obj.y -= 524288L;
                obj.animation.spriteIndex = 5;
                obj.animation.frameSequence = SpriteSheet.rollFrames;
                break;
            case 18:
                obj.animation.spriteIndex = 8;
                if (facing == 2) {

                    obj.animation.frameSequence = SpriteSheet.shieldFrames;
                } else {
                    obj.animation.frameSequence = SpriteSheet.visorFrames;
                }
                break;
            case 19:
                // velocityX becomes the whole horizontal gap to Battle.posX in the same 16.16
                // units, while velocityY is a fixed upward value.
                obj.velocityX = Battle.posX - obj.x;
                obj.velocityY = -15518924L;
                obj.animation.frameSequence = SpriteSheet.winFrames;
                obj.animation.spriteIndex = 5;
                break;
            case 24:
                obj.animation.frameCount = 2;

                // Each facing spawns one more kind-24 entity with the next facing in the ring 2,
                // 6, 1, 7, 3, 5, 0, 4. Facing 4 spawns none, so the recursion ends: facing 2
                // yields eight entities covering every direction, and facing 3 yields four. Axial
                // speeds are 64 units (4194304) and diagonal speeds are 48 per axis, about 68
                // overall. Facings outside 0 to 7 leave the velocity at zero.
                switch (facing) {
                    case 4:
                        obj.velocityX = 3145728L;
                        obj.velocityY = 3145728L;
                        break;
                    case 5:
                        obj.velocityX = -3145728L;
                        obj.velocityY = 3145728L;
                        spawn((short) 24, spawnX, spawnY, 0);
                        break;
                    case 6:
                        obj.velocityX = 3145728L;
                        obj.velocityY = -3145728L;
                        spawn((short) 24, spawnX, spawnY, 1);
                        break;
                    case 7:
                        obj.velocityX = -3145728L;
                        obj.velocityY = -3145728L;
                        spawn((short) 24, spawnX, spawnY, 3);
                        break;
                    case 3:
                        obj.velocityX = -4194304L;
                        obj.velocityY = 0L;
                        spawn((short) 24, spawnX, spawnY, 5);
                        break;
                    case 2:
                        obj.velocityX = 4194304L;
                        obj.velocityY = 0L;
                        spawn((short) 24, spawnX, spawnY, 6);
                        break;
                    case 1:
                        obj.velocityX = 0L;
                        obj.velocityY = -4194304L;
                        spawn((short) 24, spawnX, spawnY, 7);
                        break;
                    case 0:
                        obj.velocityX = 0L;
                        obj.velocityY = 4194304L;
                        spawn((short) 24, spawnX, spawnY, 4);
                        break;
                }

                obj.animation.spriteIndex = 8;
                obj.animation.frameSequence = SpriteSheet.hookFrames;

                break;
            case 21:
                obj.animation.spriteIndex = 8;
                obj.animation.frameSequence = SpriteSheet.chainFrames;
                obj.animation.frameCount = 2;

                // Only facings 6, 7, 2 and 3 move: 96 units per axis on the upward diagonals and
                // 128 along the horizontals; any other facing leaves the entity still.
                switch (facing) {
                    case 6:
                        obj.velocityX = 6291456L;
                        obj.velocityY = -6291456L;
                        break;

                    case 7:
                        obj.velocityX = -6291456L;
                        obj.velocityY = -6291456L;
                        break;

                    case 2:
                        obj.velocityX = 8388608L;
                        obj.velocityY = 0L;
                        break;

                    case 3:
                        obj.velocityX = -8388608L;
                        obj.velocityY = 0L;
                        break;
                }

                break;
            case 16:
            case 20:
            case 22:
            case 25:
            case 30:
            case 33:
            case 34:
            case 35:
                // The eight kinds in this group share one aimed launch: these branches only pick
                // the sheet and frames, and every kind then heads for the same point.
                if (kind == 22) {
                    obj.animation.spriteIndex = 8;
                } else {
                    obj.animation.spriteIndex = 7;
                }

                if (kind == 16) {
                    obj.animation.frameSequence = SpriteSheet.furFrames;
                } else if (kind == 35) {
                    obj.animation.spriteIndex = 8;
                    obj.animation.frameSequence = SpriteSheet.pivotFrames;
                } else if (kind == 20) {
                    obj.animation.frameSequence = SpriteSheet.fadeFrames;
                } else if (kind == 22) {
                    // obj.direction still holds the caller's facing here; the aiming code below
                    // overwrites it.
                    if (obj.direction == 2) {
                        obj.animation.frameSequence = SpriteSheet.pivotFrames;
                    } else {
                        obj.animation.frameSequence = SpriteSheet.cheerFrames;
                        obj.animation.spriteIndex = 6;
                    }
                } else if (kind == 25) {
                    obj.animation.frameSequence = SpriteSheet.perchFrames;
                } else if (kind == 33) {
                    obj.animation.frameSequence = SpriteSheet.walkFrames;
                    obj.animation.spriteIndex = 5;
                } else if (kind == 34) {
                    obj.animation.spriteIndex = 10;
                    obj.animation.frameSequence = SpriteSheet.yawnFrames;
                    obj.animation.frameCount = 4;
                }

                // Aim at a point offset from the hero's position.
                final long targetX = Battle.posX + (6L << 16);
                final long targetY = Battle.posY + (23L << 16);
                final long deltaX = targetX - obj.x;
                final long deltaY = targetY - obj.y;

                // A zero horizontal gap counts as direction 3.
                if (deltaX > 0L) {
                    obj.direction = 2;
                } else {
                    obj.direction = 3;
                }

                // Facing right, kind 16 plays frame 0 once and then holds frame 1, because the
                // wrap returns to loopStart 1.
                if ((kind == 16) && (obj.direction == 2)) {
                    obj.animation.frameCount = 2;
                    obj.animation.loopStart = 1;
                }

                // Only the whole-unit parts feed the distance, so dividing the 16.16 gap by it
                // yields a vector of length about 65536, one whole unit. With a gap of (30, 40)
                // and a square root of 50, the velocity is (39321, 52428), about (0.6, 0.8).
                long distance = GameCanvas.integerSqrt((int) (((deltaX >> 16) * (deltaX >> 16)) + ((deltaY >> 16) * (deltaY >> 16))));

                // Clamping to 1 prevents division by zero when the target lies within one whole
                // unit.
                if (distance < 1L) {
                    distance = 1L;
                }

                obj.velocityX = deltaX / distance;
                obj.velocityY = deltaY / distance;

                // Kind 30 picks its frames from the sign of the aimed velocity, so leftward shots
                // use tockFrames.
                if (kind == 30) {
                    if (obj.velocityX < 0L) {
                        obj.animation.frameSequence = SpriteSheet.tockFrames;
                    } else {
                        obj.animation.frameSequence = SpriteSheet.bobFrames;
                    }

                    obj.animation.spriteIndex = 10;
                }

                break;

            case 32:
                obj.animation.spriteIndex = 5;
                obj.animation.frameSequence = SpriteSheet.dashFrames;

                // This is the same upward launch as kind 19, with the horizontal gap nudged 16
                // units (1048576) right for facing 6 and left for facing 7.
                obj.velocityX = Battle.posX - obj.x;

                if (facing == 6) {
                    obj.velocityX += 1048576L;
                } else if (facing == 7) {
                    obj.velocityX -= 1048576L;
                }

                obj.velocityY = -15518924L;
                break;
            case 27:
                obj.animation.spriteIndex = 8;
                obj.animation.frameSequence = SpriteSheet.pivotFrames;

                // Horizontal speeds are 128 units, and vertical speeds are 64 straight down or 32
                // on the diagonals. Facings 10 and 11 drop at 48 while drifting 16 sideways.
                // Facings without a case, such as 1, 8 and 9, stay still.
                switch (facing) {
                    case 0:
                        obj.velocityY = 4194304L;
                        break;
                    case 3:
                        obj.velocityX = -8388608L;
                        break;
                    case 2:
                        obj.velocityX = 8388608L;
                        break;
                    case 7:
                        obj.velocityX = -8388608L;
                        obj.velocityY = -2097152L;
                        break;
                    case 6:
                        obj.velocityX = 8388608L;
                        obj.velocityY = -2097152L;
                        break;
                    case 5:
                        obj.velocityX = -8388608L;
                        obj.velocityY = 2097152L;
                        break;
                    case 4:
                        obj.velocityX = 8388608L;
                        obj.velocityY = 2097152L;
                        break;
                    default:
                        break;
                    case 10:
                        obj.velocityX = -1048576L;
                        obj.velocityY = 3145728L;
                        break;
                    case 11:
                        obj.velocityX = 1048576L;
                        obj.velocityY = 3145728L;
                        break;
                }

                break;
            case 37:
                // There is no break: kind 37 takes the kind-19 style launch and then shares kind
                // 36's grid frames.
                obj.velocityX = Battle.posX - obj.x;
                obj.velocityY = -15518924L;
              // Fallthrough

            case 36:
                obj.animation.spriteIndex = 9;
                obj.animation.frameSequence = SpriteSheet.gridFrames;
                // Starting at frame 1 with two frames and loopStart 0, the animation plays 1, 0,
                // 1, 0 and so on.
                obj.animation.frameIndex = 1;
                obj.animation.frameCount = 2;
                obj.animation.loopStart = 0;
                break;
            case 26:
                // Facing 2 starts the timer at 250 and facing 1 at 500; any other facing keeps the
                // 0 set above.
                if (facing == 2) {
                    obj.timer = 250L;
                } else if (facing == 1) {
                    obj.timer = 500L;
                }

                obj.animation.spriteIndex = 8;
                obj.animation.frameSequence = SpriteSheet.crestFrames;

                // levelWidths is scaled by 16 and compared with the whole-unit spawnX. With a
                // width of 40 the end is 640, so spawning at 540 leaves 100, below 112, and the
                // entity flies left; otherwise it flies right, rising at 128 units either way.
                long distanceToEnd = (((GameCanvas.levelWidths[GameCanvas.levelId] << 4) - spawnX));
                if (distanceToEnd < 112L) {
                    obj.velocityX = -8388608L;
                } else {
                    obj.velocityX = 8388608L;
                }

                obj.velocityY = -8388608L;
                break;
            case 23:
                obj.timer = 0L;
                obj.y += 524288L;

                if (facing == 2) {
                    // The shift uses entry 2 of frame 21's four-short rectangle in sprite 8 (86 =
                    // 21 × 4 + 2) plus 2 whole units; the left case uses frame 25's (102 = 25 × 4
                    // + 2).
                    obj.x += (GameCanvas.sprites[8].frameRects[86] + 2) << 16;
                    obj.animation.frameSequence = SpriteSheet.dropFrames;
                } else {
                    obj.x -= (GameCanvas.sprites[8].frameRects[102] + 2) << 16;
                    obj.animation.frameSequence = SpriteSheet.lowerFrames;
                }

                obj.animation.frameCount = 2;
                obj.animation.spriteIndex = 8;
                break;
            case 28:
                obj.animation.spriteIndex = 10;
                obj.animation.frameSequence = SpriteSheet.tickFrames;

                // The entity moves 32 units sideways toward the facing and rises at 64.
                if (facing == 2) {
                    obj.velocityX = 2097152L;
                } else {
                    obj.velocityX = -2097152L;
                }

                obj.velocityY = -4194304L;
                break;
            case 29:
                obj.animation.spriteIndex = 10;

                // Each facing from 0 to 11 has a fixed launch vector. Any other facing leaves both
                // components at zero, which then selects waveAltFrames because zero is not
                // negative.
                switch (facing) {
                    case 0:
                        obj.velocityY = -4194304L;
                        obj.velocityX = -4194304L;
                        break;
                    case 1:
                        obj.velocityY = -4194304L;
                        obj.velocityX = 4194304L;
                        break;
                    case 2:
                        obj.velocityY = -2097152L;
                        obj.velocityX = 524288L;
                        break;
                    case 3:
                        obj.velocityY = -2097152L;
                        obj.velocityX = -524288L;
                        break;
                    case 4:
                        obj.velocityY = -1048576L;
                        obj.velocityX = 6291456L;
                        break;
                    case 5:
                        obj.velocityY = -2097152L;
                        obj.velocityX = -4194304L;
                        break;
                    case 6:
                        obj.velocityY = -2097152L;
                        obj.velocityX = 4194304L;
                        break;
                    case 7:
                        obj.velocityY = -1048576L;
                        obj.velocityX = -6291456L;
                        break;
                    case 8:
                        obj.velocityY = 1048576L;
                        obj.velocityX = -2097152L;
                        break;
                    case 9:
                        obj.velocityY = -3145728L;
                        obj.velocityX = 2097152L;
                        break;
                    case 10:
                        obj.velocityY = -3145728L;
                        obj.velocityX = -2097152L;
                        break;
                    case 11:
                        obj.velocityY = 1048576L;
                        obj.velocityX = 4194304L;
                        break;
                }

                if (obj.velocityX < 0L) {
                    obj.animation.frameSequence = SpriteSheet.nodFrames;
                } else {
                    obj.animation.frameSequence = SpriteSheet.waveAltFrames;
                }

                break;
            case 31:
                obj.animation.spriteIndex = 10;
                obj.animation.frameSequence = SpriteSheet.sipFrames;

                // Facing 0 runs four frames, looping over 1 to 3, and moves 64 right and 32 down.
                // Facings 1 to 3 hold frame 1 while moving 64 up or 128 sideways. Facing 7 starts
                // on frame 1 and falls into facing 6, so both cycle frames 0 and 1 without moving.
                // Other facings keep one still frame.
                switch (facing) {
                    case 0:
                        obj.animation.frameCount = 4;
                        obj.animation.loopStart = 1;
                        obj.velocityY = 2097152L;
                        obj.velocityX = 4194304L;
                        break;
                    case 1:
                        obj.animation.frameCount = 2;
                        obj.animation.loopStart = 1;
                        obj.velocityY = -4194304L;
                        break;
                    case 2:
                        obj.animation.frameCount = 2;
                        obj.animation.loopStart = 1;
                        obj.velocityX = 8388608L;
                        break;
                    case 3:
                        obj.animation.frameCount = 2;
                        obj.animation.loopStart = 1;
                        obj.velocityX = -8388608L;
                        break;
                    case 7:
                        obj.animation.frameIndex = 1;
                    case 6:
                        obj.animation.frameCount = 2;
                        obj.animation.loopStart = 0;
                        break;
                }

                break;

        }
    }
}
