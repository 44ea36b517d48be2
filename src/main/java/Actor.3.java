public final class Actor {
    static short[] cachedFrames = null;
    // Spawn lists, four shorts per entry: tile x, tile y, actor kind and a flag.
    public static final short[] spawns80At16x8 = {16, 8, 80, 0};
    public static final short[] spawns13At14x8 = {14, 8, 13, 1};
    public static final short[] spawns13At15x10 = {15, 10, 13, 1};
    public static final short[] spawns18At9x10 = {9, 10, 18, 0};
    public static final short[] spawns18At3x7 = {3, 7, 18, 0};
    public static final short[] spawns18At4x10 = {4, 10, 18, 0};
    public static final short[] spawns13At14x9 = {14, 9, 13, 1, 22, 6, 78, 0};
    public static final short[] spawns10At9x8 = {9, 8, 10, 0, 26, 7, 10, 0};
    public static final short[] spawns27At6x4 = {6, 4, 27, 0};
    public static final short[] spawns18At11x4 = {11, 4, 18, 0, 23, 9, 18, 0, 32, 6, 18, 0, 42, 3, 18, 0};
    public static final short[] spawns74At11x3 = {11, 3, 74, 0};
    public static final short[] spawns72At10x0 = {10, 0, 72, 1};
    public static final short[] spawns44At2x1 = {2, 1, 44, 1};
    public static final short[] spawns25At4x5 = {4, 5, 25, 1};
    public static final short[] spawns24At3x10 = {3, 10, 24, 1};
    public static final short[] spawns32At13x9 = {13, 9, 32, 1, 16, 9, 32, 1, 22, 4, 32, 1, 24, 4, 32, 1, 28, 4, 32, 1,
            33, 9, 32, 1, 36, 9, 32, 1, 38, 9, 32, 1, 40, 9, 32, 1, 40, 2, 32, 1};
    public static final short[] spawns29At9x11 = {9, 11, 29, 0, 23, 8, 29, 0, 34, 11, 29, 0};
    public static final short[] spawns13At15x6 = {15, 6, 13, 1, 32, 6, 13, 1, 44, 10, 64, 0};
    public static final short[] spawns53At9x4 = {9, 4, 53, 0, 27, 15, 55, 1, 32, 0, 55, 1, 37, 15, 55, 1, 42, 0, 55, 1,
            47, 15, 55, 1, 60, 5, 13, 1, 79, 5, 13, 1, 90, 8, 56, 0};
    public static final short[] spawns54At7x6 = {7, 6, 54, 0};
    public static final short[] spawns51At9x8 = {9, 8, 51, 0};
    public static final short[] spawns53At3x4 = {3, 4, 53, 1};
    public static final short[] spawns51At16x11 = {16, 11, 51, 0, 17, 10, 51, 0, 26, 10, 51, 0, 29, 11, 9, 0, 36, 11, 9,
            0, 44, 8, 9, 0, 45, 6, 51, 0, 52, 8, 51, 0, 52, 11, 51, 0, 53, 10, 9, 0};
    public static final short[] spawns51At27x5 = {27, 5, 51, 0, 33, 5, 51, 0, 37, 4, 51, 0, 49, 4, 51, 0, 54, 7, 51, 0,
            62, 9, 13, 1, 79, 8, 13, 1, 91, 6, 52, 0};
    public static final short[] spawns50At19x6 = {19, 6, 50, 0, 29, 6, 50, 0, 39, 6, 50, 0};
    public static final short[] spawns25At12x9 = {12, 9, 25, 0, 16, 9, 25, 0, 19, 9, 25, 0, 22, 9, 25, 0};
    public static final short[] spawns18At6x4 = {6, 4, 18, 1};
    public static final short[] spawns49At10x8 = {10, 8, 49, 1, 23, 5, 50, 0, 32, 5, 50, 0, 37, 10, 49, 1, 40, 5, 50, 0,
            44, 10, 49, 1, 48, 5, 50, 0};
    public static final short[] spawns25At5x5 = {5, 5, 25, 1};
    public static final short[] spawns44At7x1 = {7, 1, 44, 1};
    public static final short[] spawns18At8x6 = {8, 6, 18, 1};
    public static final short[] spawns40At13x2 = {13, 2, 40, 1, 26, 4, 41, 0, 41, 13, 39, 0, 42, 9, 41, 0};
    public static final short[] spawns39At9x10 = {9, 10, 39, 1, 7, 8, 39, 1, 5, 6, 39, 1};
    public static final short[] spawns38At17x10 = {17, 10, 38, 0, 20, 7, 39, 0, 30, 11, 38, 0, 33, 11, 39, 0, 42, 9, 39,
            0, 46, 5, 38, 0, 60, 11, 38, 0};
    public static final short[] spawns10At14x4 = {14, 4, 10, 0, 26, 7, 13, 1, 48, 7, 13, 1, 60, 12, 33, 0};
    public static final short[] spawns18At7x8 = {7, 8, 18, 1, 5, 3, 18, 1};
    public static final short[] spawns29At4x6 = {4, 6, 29, 0};
    public static final short[] spawns24At8x4 = {8, 4, 24, 0, 15, 1, 13, 1, 31, 1, 13, 1, 43, 11, 28, 0};
    public static final short[] spawns27At6x6 = {6, 6, 27, 0};
    public static final short[] spawns25At10x9 = {10, 9, 25, 0, 12, 9, 25, 0, 16, 6, 25, 0};
    public static final short[] spawns25At3x3 = {3, 3, 25, 0, 5, 5, 25, 0};
    public static final short[] spawns24At7x10 = {7, 10, 24, 0, 27, 10, 24, 0};
    public static final short[] spawns72At4x12 = {4, 12, 72, 1, 1, 14, 76, 1};
    public static final short[] spawns23At20x6 = {20, 6, 23, 0, 28, 10, 23, 0, 38, 7, 23, 0, 46, 7, 23, 0, 50, 9, 23, 0,
            59, 5, 23, 0, 69, 6, 23, 0};
    int kind;

    static void updateActors() {
        GameCanvas.platformIndex = -1;
        for (short index = 0; index < 40; index++) {
            if (!GameCanvas.actors[index].active) {
                continue;
            }
            Actor actor = GameCanvas.actors[index];
            // Remember the platform the player is landing on.
            if ((actor.kind == 58 || actor.kind == 55 || actor.kind == 46) && GameCanvas.intersects(
                    (int) (actor.posX >> 16), (int) (actor.posY >> 16), actor.attackOffset, actor.height / 2,
                    Battle.pixelX, Battle.pixelY + 11, 12,
                    11 + (int) (Battle.velY * GameCanvas.deltaMs / 1000L >> 16))) {
                GameCanvas.platformIndex = index;
            }
            boolean useCollision = false;
            boolean faceOnLanding = true;
            short frameW = GameCanvas.sprites[actor.animation.spriteIndex].xOffsets[
                    (actor.animation.frameSequence[actor.animation.frameIndex] << 2) + 2];
            short frameH = GameCanvas.sprites[actor.animation.spriteIndex].xOffsets[
                    (actor.animation.frameSequence[actor.animation.frameIndex] << 2) + 3];
            int dx = (int) (Battle.pixelX + 6 - ((actor.posX >> 16) + (actor.attackOffset >> 1)));
            int dy = (int) (Battle.pixelY + 11 - ((actor.posY >> 16) + (actor.height >> 1)));
            switch (actor.speed) {
                case 0:
                    actor.velY -= 8388608L * GameCanvas.deltaMs / 1000L;
                    break;
                case 1: {
                    // Drop straight down until something blocks the way.
                    long step = 65536L;
                    while ((int) (step >> 16) > 0) {
                        step = GameCanvas.collide(actor.posX, actor.posY, actor.attackOffset, actor.height, 0L,
                                1048576L, false);
                        actor.posY += step;
                    }
                    actor.speed = 6;
                    break;
                }
                case 2:
                    actor.animation.frameTimes[1] = 10000;
                    actor.animation.frameCount = 2;
                    actor.animation.frameTimer = 0L;
                    actor.animation.loopStart = 1;
                    actor.animation.frameIndex = 1;
                    useCollision = true;
                    if (actor.delay == 0) {
                        actor.velY = -(long) actor.collisionWidth * 4194304L;
                        actor.delay++;
                        actor.dropChance++;
                        if (actor.facingRight) {
                            actor.velX = 2097152L;
                        } else {
                            actor.velX = -2097152L;
                        }
                        if (actor.kind == 9 || actor.kind == 60 && (GameCanvas.random() & 1) == 0) {
                            actor.velX <<= 1;
                        }
                        break;
                    }
                    actor.velY += 2L * actor.collisionHeight * 4194304L * GameCanvas.deltaMs / 1000L;
                    break;
                case 3:
                    actor.velX = -8388608L;
                    break;
                case 4: {
                    long scale = 4194304L * actor.collisionWidth / 4L;
                    actor.velX = dx * scale / (GameCanvas.abs(dx) + 1);
                    actor.velY = dy * scale / (GameCanvas.abs(dy) + 1);
                    actor.facingRight = dx > 0;
                    break;
                }
                case 5:
                    actor.delay += (int) GameCanvas.deltaMs;
                    if (actor.delay >= 500) {
                        long distance = GameCanvas.max(GameCanvas.sqrt(dx * dx + dy * dy), 1L);
                        long dirX = (dx << 16) / distance;
                        actor.velX += (dirX << 6) / 4L;
                        long dirY = (dy << 16) / distance;
                        if ((GameCanvas.random() & 1) == 0) {
                            actor.velY += (dirY << 5) / 2L;
                        } else {
                            actor.velX += (dirY << 6) / 2L;
                        }
                        long length = GameCanvas.max(GameCanvas.sqrt((int) ((actor.velX >> 16) * (actor.velX >> 16)
                                + (actor.velY >> 16) * (actor.velY >> 16))), 1L);
                        actor.velX /= length;
                        actor.velY /= length;
                        if (actor.kind == 26) {
                            actor.animation.frameTimer = 0L;
                            if (dirX <= 16384L && dirX >= -16384L) {
                                if (dirY < 0L) {
                                    actor.animation.frameIndex = 0;
                                } else {
                                    actor.animation.frameIndex = 4;
                                }
                            } else {
                                actor.facingRight = dirX > 0L;
                                if (dirY > 16384L) {
                                    actor.animation.frameIndex = 3;
                                } else if (dirY < -16384L) {
                                    actor.animation.frameIndex = 1;
                                } else {
                                    actor.animation.frameIndex = 2;
                                }
                            }
                        } else {
                            actor.facingRight = dx <= 0;
                        }
                        actor.velX <<= 6;
                        actor.velY <<= 6;
                        break;
                    }
                    continue;
                default:
                    break;
            }
            if (actor.kind == 85 && actor.animDelay == 9) {
                spawnActor((int) ((actor.posX >> 16) + (actor.attackOffset >> 1)
                        - (GameCanvas.sprites[actor.animation.spriteIndex].xOffsets[6] >> 1)),
                        (int) ((actor.posY >> 16) + actor.height), 90, false, -1, false);
                spawnActor(656, 160, 89, false, -1, false);
                int partX = 656 + GameCanvas.sprites[actor.animation.spriteIndex].xOffsets[10];
                spawnActor(partX, 160, 86, false, -1, false);
                partX += GameCanvas.sprites[actor.animation.spriteIndex].xOffsets[22];
                spawnActor(partX, 160, 86, false, -1, false);
                partX += GameCanvas.sprites[actor.animation.spriteIndex].xOffsets[22];
                spawnActor(partX, 160, 86, false, -1, false);
                partX += GameCanvas.sprites[actor.animation.spriteIndex].xOffsets[22];
                spawnActor(partX, 160, 86, false, -1, false);
                int columnX = 656 - (GameCanvas.sprites[actor.animation.spriteIndex].xOffsets[14]
                        - GameCanvas.sprites[actor.animation.spriteIndex].xOffsets[10]);
                int columnY = 160 + GameCanvas.sprites[actor.animation.spriteIndex].xOffsets[11];
                spawnActor(columnX, columnY, 87, false, -1, false);
                columnY += GameCanvas.sprites[actor.animation.spriteIndex].xOffsets[15];
                spawnActor(columnX, columnY, 87, false, -1, false);
                columnY += GameCanvas.sprites[actor.animation.spriteIndex].xOffsets[15];
                spawnActor(columnX, columnY, 87, false, -1, false);
                spawnActor(columnX, columnY + GameCanvas.sprites[actor.animation.spriteIndex].xOffsets[15], 87, false,
                        -1, false);
                actor.animDelay = 10;
            }
            // While time is stopped the frozen actors skip the rest of their update.
            if (GameCanvas.timeStopped && (GameCanvas.freezeTime > 0 || GameCanvas.stopTime > 0)
                    && (index == GameCanvas.playerIndex
                    || GameCanvas.actors[GameCanvas.playerIndex].kind == 11 && actor.kind != 13)) {
                continue;
            }
            move: {
                patrol: {
                    walker: {
                        turret: {
                            marcher: {
                                switch (actor.kind) {
                                    case 0:
                                        if (GameCanvas.abs(dx) < 48 && actor.speed != 0) {
                                            actor.speed = 0;
                                            actor.delay = 1;
                                            actor.velY = 4194304L;
                                        }
                                        if (actor.delay != 0) {
                                            if (actor.dropChance < 4 && actor.delay > 250) {
                                                MidiPlayer.spawn((short) 12, (int) ((actor.posX >> 16) + (frameW >> 1)),
                                                        (int) ((actor.posY >> 16) + frameH), 2);
                                                actor.dropChance++;
                                                actor.delay = 1;
                                            }
                                            actor.delay += (int) GameCanvas.deltaMs;
                                        }
                                        break move;
                                    case 1:
                                        if (actor.delay > 750 && (GameCanvas.random() & 0xf) == 0) {
                                            spawnActor((int) (actor.posX >> 16), (int) (actor.posY >> 16), 2,
                                                    actor.facingRight, -1, true);
                                        }
                                        break walker;
                                    case 2:
                                        useCollision = true;
                                        faceOnLanding = false;
                                        if (actor.dropChance >= 4) {
                                            actor.active = false;
                                        }
                                        if (actor.speed != 2) {
                                            actor.delay = 0;
                                            actor.speed = 2;
                                        }
                                        break move;
                                    case 5:
                                        if (actor.delay > 500) {
                                            if (actor.animDelay == 9) {
                                                actor.velY = 4194304L;
                                                if (GameCanvas.abs(dy) < 64) {
                                                    actor.animDelay = 6;
                                                    actor.delay = 0;
                                                }
                                            } else if (actor.animDelay == 6) {
                                                actor.velX = -4194304L;
                                                if (dx > 64) {
                                                    actor.animDelay = 11;
                                                    actor.delay = 0;
                                                }
                                            } else if (actor.animDelay == 11) {
                                                actor.facingRight = true;
                                                actor.velY = 4194304L;
                                                if (dy <= 0) {
                                                    actor.animDelay = 10;
                                                    actor.delay = 0;
                                                }
                                            } else if (actor.animDelay == 10) {
                                                actor.velX = 16777216L;
                                            }
                                        } else {
                                            actor.velX = 0L;
                                            actor.velY = 0L;
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 6:
                                        if (actor.animDelay == 10) {
                                            if (actor.delay > 500) {
                                                spawnActor((int) ((actor.posX >> 16) + (actor.attackOffset >> 1)),
                                                        (int) ((actor.posY >> 16) + 3 * (actor.height >> 2)), 7, false,
                                                        -1, true);
                                                actor.delay = 0;
                                                actor.dropChance++;
                                                if (actor.dropChance >= 3) {
                                                    actor.animDelay = 9;
                                                }
                                            }
                                        } else if (actor.delay > 1000 && (GameCanvas.random() & 0x1f) == 0) {
                                            actor.animDelay = 10;
                                            actor.delay = 0;
                                            actor.dropChance = 0;
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 8:
                                        if (actor.speed == 3 && actor.dropChance == 0) {
                                            if (GameCanvas.abs(dx) < 16) {
                                                actor.speed = 6;
                                            }
                                            break move;
                                        }
                                        if (actor.dropChance == 0) {
                                            actor.velX = 0L;
                                        }
                                        if (actor.delay > 250 && actor.dropChance == 0) {
                                            GameCanvas.spawnEffect(0, (int) ((actor.posX >> 16) + (actor.attackOffset >> 2)),
                                                    (int) (actor.posY >> 16) - 4);
                                            actor.dropChance = 1;
                                        } else if (actor.delay > 500 && actor.dropChance == 1) {
                                            MidiPlayer.spawn((short) 13, (int) ((actor.posX >> 16) + (actor.attackOffset >> 2)),
                                                    (int) (actor.posY >> 16), 2);
                                            actor.dropChance++;
                                        } else if (actor.delay > 1000) {
                                            actor.speed = 3;
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 9:
                                        break patrol;
                                    case 10:
                                        break walker;
                                    case 11:
                                    case 12: {
                                        boolean randomAttack = false;
                                        if (actor.health < 50 && (GameCanvas.random() & 0x7f) == 0) {
                                            randomAttack = true;
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        if (actor.animDelay == 16) {
                                            actor.collisionHeight = (short) (int) (actor.posY >> 16);
                                        }
                                        Actor leader = GameCanvas.actors[GameCanvas.playerIndex];
                                        if (actor.kind == 12 || actor.health < 50 && actor.animDelay != 5) {
                                            if (actor.health > 50) {
                                                leader.health -= 100 - actor.health;
                                                actor.health = 100;
                                            }
                                            if (leader.health < 50 && actor.health > 50) {
                                                actor.active = false;
                                                leader.animDelay = 13;
                                            }
                                            if ((randomAttack || actor.health > 50 && Battle.attackTimer < 500L)
                                                    && actor.delay > 2000) {
                                                if (actor.animDelay == 1) {
                                                    int direction;
                                                    if (dx > 0) {
                                                        direction = 2;
                                                    } else {
                                                        direction = 3;
                                                    }
                                                    actor.animation.frameCount = 3;
                                                    actor.animation.frameSequence = SpriteSheet.frames11Throw;
                                                    actor.animation.frameTimer = 0L;
                                                    actor.animation.frameIndex = 0;
                                                    actor.facingRight = dx > 0;
                                                    MidiPlayer.spawn((short) 14, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16), direction);
                                                } else {
                                                    leader.animation.frameCount = 3;
                                                    leader.animation.frameSequence = SpriteSheet.frames11Throw;
                                                    leader.animation.frameTimer = 0L;
                                                    leader.animation.frameIndex = 0;
                                                    dx = (int) (Battle.pixelX + 6 - ((leader.posX >> 16) + (frameW >> 1)));
                                                    int direction;
                                                    if (dx > 0) {
                                                        direction = 2;
                                                    } else {
                                                        direction = 3;
                                                    }
                                                    leader.facingRight = dx > 0;
                                                    MidiPlayer.spawn((short) 14, (int) (leader.posX >> 16),
                                                            (int) (leader.posY >> 16), direction);
                                                }
                                                actor.delay = 0;
                                                leader.delay = 0;
                                            }
                                        }
                                        if (leader.health < 50 && Battle.attackTimer < 500L && actor.delay > 1000
                                                && actor.animDelay != 5) {
                                            actor.animDelay = 5;
                                            actor.animation.frameIndex = 0;
                                            actor.animation.frameCount = 1;
                                            actor.animation.loopStart = 0;
                                            actor.velY = -15518924L;
                                            actor.prevY = 1L;
                                            actor.facingRight = dx > 0;
                                            if (actor.facingRight) {
                                                actor.velX = 8388608L;
                                            } else {
                                                actor.velX = -8388608L;
                                            }
                                        }
                                        if (actor.delay > 0 && actor.delay < 400
                                                && (actor.animDelay == 12 || actor.animDelay == 1 || actor.animDelay == 13)) {
                                            continue;
                                        }
                                        useCollision = true;
                                        if (actor.animDelay == 12) {
                                            if (actor.delay != 0) {
                                                actor.facingRight = false;
                                                actor.animation.frameSequence = SpriteSheet.frames11Jump;
                                                actor.animation.frameCount = 1;
                                                actor.animation.frameIndex = 0;
                                                actor.animation.loopStart = 0;
                                            }
                                            if (actor.phase == 0L && actor.velX != 0L) {
                                                actor.animDelay = 1;
                                                actor.velX = 8388608L;
                                                if (!leader.equals(actor) && leader.animDelay == 16) {
                                                    leader.animDelay = 12;
                                                    leader.velY = -27158118L;
                                                }
                                            } else {
                                                actor.velX = -8388608L;
                                            }
                                        } else if (actor.animDelay == 1) {
                                            if (actor.delay != 0) {
                                                actor.facingRight = true;
                                                actor.animation.frameSequence = SpriteSheet.frames11Walk;
                                                actor.animation.frameCount = 3;
                                            }
                                            if (actor.phase == 0L) {
                                                actor.velY = -27158118L;
                                                actor.animDelay = 12;
                                                actor.velX = -8388608L;
                                            } else {
                                                actor.velX = 8388608L;
                                            }
                                        } else if (actor.animDelay == 13) {
                                            actor.animation.frameSequence = SpriteSheet.frames11Walk;
                                            actor.animation.frameCount = 3;
                                            if (actor.phase == 0L) {
                                                actor.facingRight = !actor.facingRight;
                                            }
                                            if (actor.facingRight) {
                                                actor.velX = 4194304L;
                                            } else {
                                                actor.velX = -4194304L;
                                            }
                                        } else if (actor.animDelay == 5) {
                                            actor.animation.frameSequence = SpriteSheet.frames11Jump;
                                            actor.animation.frameCount = 1;
                                            if (actor.prevY == 0L && actor.velY > 0L) {
                                                actor.animDelay = 13;
                                            }
                                        }
                                        actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                        break move;
                                    }
                                    case 13:
                                        if (actor.animDelay == 6) {
                                            if (actor.delay > 250 && actor.dropChance < 5) {
                                                actor.dropChance++;
                                            }
                                            if (actor.dropChance > 3) {
                                                if (actor.collisionWidth == 0) {
                                                    actor.collisionWidth = (short) (int) (((int) actor.posX
                                                            - (GameCanvas.camX << 16)) * GameCanvas.deltaMs / 1000L >> 16);
                                                    actor.collisionWidth = (short) GameCanvas.max(actor.collisionWidth, 1);
                                                    actor.collisionWidth = (short) GameCanvas.min(actor.collisionWidth, 15);
                                                }
                                                if (GameCanvas.camX < actor.posX >> 16) {
                                                    GameCanvas.scroll(actor.collisionWidth, 0);
                                                }
                                                if (Battle.posX < actor.posX + (actor.attackOffset << 16)) {
                                                    Battle.posX += (long) (actor.collisionWidth << 16);
                                                    Battle.pixelX = (int) (Battle.posX >> 16);
                                                } else if (GameCanvas.camX >= actor.posX >> 16
                                                        || GameCanvas.camX + GameCanvas.screenWidth
                                                        >= GameCanvas.levelWidths[GameCanvas.levelId] - 2 << 4) {
                                                    actor.animDelay = 7;
                                                    actor.delay = 0;
                                                }
                                            }
                                        } else if (actor.animDelay == 7) {
                                            if (actor.delay > 250 && actor.dropChance > 0) {
                                                actor.dropChance--;
                                            }
                                            if (actor.dropChance == 0) {
                                                GameCanvas.leftBound = (int) (actor.posX >> 16);
                                                GameCanvas.stage = 0;
                                                actor.animDelay = 16;
                                                int firstTile = GameCanvas.min(GameCanvas.camX / 16 - 3,
                                                        Battle.pixelX / 16 - 11 - 3);
                                                int lastTile = GameCanvas.max((GameCanvas.camX + GameCanvas.viewWidth) / 16 + 3,
                                                        Battle.pixelX / 16 + 11 + 3);
                                                probeTiles(firstTile, lastTile, true);
                                                GameCanvas.tileRangeEnd = (short) lastTile;
                                                GameCanvas.tileRangeStart = (short) firstTile;
                                            }
                                        }
                                        if (actor.animDelay != 16) {
                                            actor.delay += (int) GameCanvas.deltaMs;
                                        }
                                        break move;
                                    case 14:
                                        if (actor.animDelay != 9 && actor.animDelay != 7) {
                                            if (actor.animDelay == 10) {
                                                actor.velX = 0L;
                                                if (actor.delay > 500) {
                                                    actor.animDelay = 7;
                                                    spawnActor((int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16) + actor.height, 16, false, -1, true);
                                                    actor.delay = 0;
                                                }
                                            }
                                        } else {
                                            if (actor.animDelay != 7 || actor.delay > 500) {
                                                actor.velX = 12582912L;
                                            }
                                            if (actor.animDelay == 9 && dx < -32) {
                                                actor.delay = 0;
                                                actor.animDelay = 10;
                                            }
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 16:
                                        useCollision = true;
                                        if (actor.prevY == 0L && actor.delay > 0) {
                                            spawnActor((int) (actor.posX >> 16), (int) (actor.posY >> 16), 15, false,
                                                    -1, true);
                                            spawnActor((int) (actor.posX >> 16) - 16, (int) (actor.posY >> 16) - 16,
                                                    15, false, -1, true);
                                            spawnActor((int) (actor.posX >> 16) + 16, (int) (actor.posY >> 16) - 16,
                                                    15, false, -1, true);
                                            spawnActor((int) (actor.posX >> 16) + 16, (int) (actor.posY >> 16) + 16,
                                                    15, false, -1, true);
                                            spawnActor((int) (actor.posX >> 16) - 16, (int) (actor.posY >> 16) + 16,
                                                    15, false, -1, true);
                                            actor.active = false;
                                            GameCanvas.spawnEffect(1, (int) (actor.posX >> 16), (int) (actor.posY >> 16));
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 17:
                                        actor.attackOffset = frameW;
                                        actor.height = frameH;
                                        if (actor.animDelay == 9) {
                                            if (GameCanvas.abs(dx) < 16 && actor.delay > 500) {
                                                actor.animDelay = 10;
                                                actor.delay = 0;
                                            }
                                        } else if (actor.animDelay == 10) {
                                            if (actor.delay > 1000) {
                                                actor.animation.frameCount = 4;
                                                if (actor.animation.frameIndex == 3) {
                                                    actor.animDelay = 9;
                                                    actor.animation.frameCount = 1;
                                                }
                                            } else {
                                                actor.animation.frameTimer = 0L;
                                            }
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 18:
                                        if (actor.animDelay == 9) {
                                            actor.facingRight = dx >= 0;
                                            actor.animation.frameCount = 2;
                                            actor.animation.loopStart = 0;
                                            actor.invulnerable = true;
                                            if (actor.delay > 2000) {
                                                actor.animDelay = 10;
                                                actor.delay = 0;
                                                actor.animation.frameTimer = 0L;
                                                actor.animation.frameIndex = 3;
                                                actor.animation.frameCount = 5;
                                                actor.animation.loopStart = 3;
                                                int direction;
                                                if (actor.facingRight) {
                                                    direction = 2;
                                                } else {
                                                    direction = 3;
                                                }
                                                MidiPlayer.spawn((short) 17, (int) (actor.posX >> 16),
                                                        (int) (actor.posY >> 16) + 16, direction);
                                            }
                                        } else if (actor.animDelay == 10) {
                                            actor.animation.frameCount = 5;
                                            actor.animation.loopStart = 3;
                                            actor.invulnerable = false;
                                            if (actor.delay > 1000) {
                                                actor.delay = 0;
                                                actor.animation.frameTimer = 0L;
                                                actor.animDelay = 9;
                                            }
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 19:
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        useCollision = true;
                                        if (actor.animDelay == 1) {
                                            if (actor.delay > 750 && actor.velY > 0L && actor.prevY == 0L) {
                                                actor.delay = 0;
                                                actor.speed = 2;
                                                actor.velY = 0L;
                                            }
                                            break move;
                                        }
                                        if (actor.animDelay == 9) {
                                            if (GameCanvas.abs(dx) >= 64 && actor.health >= 100) {
                                                break move;
                                            }
                                            actor.animDelay = 5;
                                            actor.velY = -16777216L;
                                            break move;
                                        }
                                        if (actor.animDelay == 5) {
                                            actor.animation.frameIndex = 1;
                                            actor.animation.loopStart = 1;
                                            actor.animation.frameCount = 2;
                                            if (actor.prevY == 0L) {
                                                actor.animDelay = 13;
                                            }
                                            break move;
                                        }
                                        if (actor.animDelay == 13) {
                                            actor.animation.frameCount = 4;
                                            actor.animation.loopStart = 2;
                                            if (GameCanvas.abs(dx) < 32) {
                                                actor.speed = 2;
                                                actor.animDelay = 1;
                                                actor.velX = 0L;
                                                actor.velY = 32L;
                                            }
                                        }
                                        break move;
                                    case 20:
                                        actor.velY = 0L;
                                        useCollision = true;
                                        if (actor.animDelay == 9) {
                                            long probeX;
                                            if (actor.facingRight) {
                                                probeX = actor.posX + (actor.attackOffset << 16);
                                                actor.velX = 4194304L;
                                            } else {
                                                probeX = actor.posX;
                                                actor.velX = -4194304L;
                                            }
                                            if (GameCanvas.collide(probeX, actor.posY, 1L, actor.height, 0L, 131072L,
                                                    false) != 0L || actor.phase == 0L && actor.delay > 1) {
                                                actor.facingRight = !actor.facingRight;
                                                actor.delay = 0;
                                            }
                                            if ((GameCanvas.random() & 0xf) == 0) {
                                                actor.animDelay = 0;
                                                actor.delay = 0;
                                            }
                                        } else if (actor.animDelay == 0) {
                                            actor.velX = 0L;
                                            if ((GameCanvas.frameCounter & 1L) == 0L) {
                                                actor.posX += 65536L;
                                            } else {
                                                actor.posX -= 65536L;
                                            }
                                            if (actor.delay > 5) {
                                                actor.animDelay = 9;
                                                actor.delay = 0;
                                            }
                                        }
                                        actor.delay++;
                                        break move;
                                    case 21:
                                        useCollision = true;
                                        actor.velY = 8388608L;
                                        actor.invulnerable = false;
                                        if (actor.animDelay == 9) {
                                            actor.invulnerable = true;
                                            actor.velX = 0L;
                                            actor.animation.frameCount = 1;
                                            actor.animation.loopStart = 0;
                                            actor.dropChance = 0;
                                            if (GameCanvas.abs(dx) < 64) {
                                                actor.facingRight = dx > 0;
                                                actor.animDelay = 10;
                                                actor.delay = 0;
                                            }
                                            break move;
                                        }
                                        if (actor.animDelay == 10) {
                                            actor.delay += (int) GameCanvas.deltaMs;
                                            actor.animation.frameCount = 2;
                                            actor.animation.frameIndex = 1;
                                            actor.animation.loopStart = 1;
                                            if (actor.delay > 500 && actor.dropChance == 0) {
                                                int shotX = (int) (actor.posX >> 16) + actor.attackOffset / 2;
                                                int shotY = (int) (actor.posY >> 16) + actor.height / 2;
                                                if (actor.facingRight) {
                                                    MidiPlayer.spawn((short) 15, shotX, shotY, 2);
                                                    MidiPlayer.spawn((short) 15, shotX, shotY, 6);
                                                    MidiPlayer.spawn((short) 15, shotX, shotY, 4);
                                                } else {
                                                    MidiPlayer.spawn((short) 15, shotX, shotY, 3);
                                                    MidiPlayer.spawn((short) 15, shotX, shotY, 7);
                                                    MidiPlayer.spawn((short) 15, shotX, shotY, 5);
                                                }
                                                actor.dropChance++;
                                                break move;
                                            }
                                            if (actor.delay > 1500) {
                                                actor.animDelay = 1;
                                                actor.delay = 0;
                                            }
                                            break move;
                                        }
                                        if (actor.animDelay == 1) {
                                            actor.animation.frameCount = 3;
                                            actor.animation.loopStart = 1;
                                            if (actor.delay > 0 && actor.phase == 0L) {
                                                actor.facingRight = !actor.facingRight;
                                            }
                                            if (actor.facingRight) {
                                                actor.velX = 8388608L;
                                            } else {
                                                actor.velX = -8388608L;
                                            }
                                            if (actor.delay > 1500) {
                                                actor.animDelay = 9;
                                            }
                                            actor.delay += (int) GameCanvas.deltaMs;
                                        }
                                        break move;
                                    case 22:
                                        useCollision = true;
                                        if (actor.animDelay == 9) {
                                            actor.animation.frameSequence = SpriteSheet.frames22Shoot;
                                            actor.animation.frameCount = 5;
                                            actor.facingRight = dx > 0;
                                            if (actor.animation.frameIndex >= 3) {
                                                actor.animation.frameIndex = 3;
                                                actor.animation.loopStart = 3;
                                                actor.delay += (int) GameCanvas.deltaMs;
                                                if (actor.delay > 600) {
                                                    actor.delay = 0;
                                                    if (actor.dropChance < 2) {
                                                        actor.dropChance++;
                                                        MidiPlayer.spawn((short) 16, (int) (actor.posX >> 16),
                                                                (int) (actor.posY >> 16), 1);
                                                    } else {
                                                        actor.dropChance = 0;
                                                        actor.animDelay = 12;
                                                        actor.animation.frameIndex = 0;
                                                        actor.animation.frameTimer = 0L;
                                                        actor.delay = 0;
                                                    }
                                                }
                                            }
                                            break move;
                                        }
                                        if (actor.animDelay == 12) {
                                            actor.animation.frameSequence = SpriteSheet.frames22Crouch;
                                            actor.animation.frameCount = 4;
                                            actor.animation.loopStart = 3;
                                            if (actor.animation.frameIndex == 3 && actor.delay == 0) {
                                                actor.delay += (int) GameCanvas.deltaMs;
                                                actor.velX = dx * (GameCanvas.deltaMs << 16) / 20L;
                                                actor.velY = -27158118L;
                                                actor.animDelay = 1;
                                            }
                                            break move;
                                        }
                                        if (actor.animDelay == 1) {
                                            actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                            if (actor.velX < 0L && dx > -16 || actor.velX > 0L && dx < 0
                                                    || actor.velX != 0L && actor.phase == 0L || actor.velY > 0L) {
                                                actor.animDelay = 13;
                                                actor.velX = 0L;
                                                actor.velY = 0L;
                                                actor.animation.frameIndex = 0;
                                                actor.animation.frameTimer = 0L;
                                            }
                                            break move;
                                        }
                                        if (actor.animDelay == 13) {
                                            actor.velX = 0L;
                                            actor.animation.frameSequence = SpriteSheet.frames22Land;
                                            actor.animation.frameCount = 2;
                                            actor.animation.loopStart = 1;
                                            if (actor.animation.frameIndex == 1) {
                                                if (actor.velY > 0L && actor.prevY == 0L) {
                                                    actor.animDelay = 5;
                                                    actor.delay = 0;
                                                }
                                                actor.velY = 12582912L;
                                            }
                                            break move;
                                        }
                                        if (actor.animDelay == 5) {
                                            actor.animation.frameCount = 3;
                                            actor.animation.loopStart = 2;
                                            if (actor.delay > 1000) {
                                                actor.animDelay = 9;
                                                actor.animation.frameTimer = 0L;
                                                actor.animation.frameIndex = 0;
                                                actor.delay = 0;
                                            }
                                            actor.delay += (int) GameCanvas.deltaMs;
                                        }
                                        break move;
                                    case 23:
                                        actor.velX = -2097152L;
                                        if (GameCanvas.abs(dx) < 16 && dy > 0) {
                                            GameCanvas.playerCarried = true;
                                            Battle.velX += actor.velX;
                                            if (actor.delay < 1000) {
                                                Battle.velY = -(38797312L * GameCanvas.deltaMs) / 1000L;
                                            } else {
                                                Battle.velY = 0L;
                                            }
                                            actor.delay += (int) GameCanvas.deltaMs;
                                            break move;
                                        }
                                        actor.delay = 0;
                                        break move;
                                    case 24: {
                                        useCollision = true;
                                        actor.facingRight = dx > 0;
                                        int children = 0;
                                        for (int i = 0; i < 40; i++) {
                                            if (GameCanvas.actors[i].active && GameCanvas.actors[i].kind == 26) {
                                                children++;
                                            }
                                        }
                                        if (actor.delay > 200) {
                                            if (actor.facingRight) {
                                                actor.velX = 1048576L;
                                            } else {
                                                actor.velX = -1048576L;
                                            }
                                        }
                                        long probeX;
                                        if (actor.facingRight) {
                                            probeX = actor.posX + (actor.attackOffset << 16);
                                        } else {
                                            probeX = actor.posX;
                                        }
                                        if (GameCanvas.collide(probeX, actor.posY, 1L, actor.height, 0L, 131072L,
                                                false) != 0L) {
                                            actor.velX = 0L;
                                        }
                                        if (actor.delay > 1000) {
                                            if (children == 0) {
                                                spawnActor((int) (actor.posX >> 16) + (frameW >> 1)
                                                        - (GameCanvas.sprites[5].xOffsets[218] >> 1),
                                                        (int) (actor.posY >> 16) - GameCanvas.sprites[5].xOffsets[219], 26,
                                                        false, -1, true);
                                                actor.velX = 0L;
                                            }
                                            actor.delay = 0;
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    }
                                    case 25:
                                        useCollision = true;
                                        actor.velY = 8388608L;
                                        if (actor.facingRight) {
                                            actor.velX = 2097152L;
                                        } else {
                                            actor.velX = -2097152L;
                                        }
                                        if (actor.phase == 0L && actor.delay != 0) {
                                            actor.facingRight = !actor.facingRight;
                                            actor.delay = 0;
                                            break move;
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 27:
                                        if (actor.delay > 500 && actor.dropChance < 3) {
                                            MidiPlayer.spawn((short) 15, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                    (int) (actor.posY >> 16) + (actor.height >> 1), 2);
                                            MidiPlayer.spawn((short) 15, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                    (int) (actor.posY >> 16) + (actor.height >> 1), 3);
                                            actor.delay = 0;
                                            actor.dropChance++;
                                        } else if (actor.delay > 1000) {
                                            actor.dropChance = 0;
                                            actor.delay = 0;
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 28: {
                                        useCollision = true;
                                        boolean nearRightEdge = (GameCanvas.levelWidths[GameCanvas.levelId] << 4)
                                                - (int) (actor.posX >> 16) < 128;
                                        if (actor.animDelay == 9) {
                                            actor.animation.frameIndex = 0;
                                            actor.animation.frameTimer = 0L;
                                            actor.invulnerable = false;
                                            actor.velX = 0L;
                                            if (nearRightEdge) {
                                                actor.posX = (GameCanvas.levelWidths[GameCanvas.levelId] << 4) - 64 << 16;
                                            } else {
                                                actor.posX = (GameCanvas.levelWidths[GameCanvas.levelId] << 4) - 224 << 16;
                                            }
                                            if (actor.prevY == 0L && actor.velY > 0L) {
                                                actor.animation.frameSequence = SpriteSheet.frames28Ready;
                                                // Pick an attack different from the previous one.
                                                int attack = GameCanvas.random() % 3;
                                                while (attack == actor.collisionHeight) {
                                                    attack = GameCanvas.random() % 3;
                                                }
                                                actor.collisionHeight = (short) attack;
                                                actor.dropChance = 0;
                                                actor.delay = 0;
                                                if (attack == 0) {
                                                    actor.animDelay = 12;
                                                    actor.velY = -15518924L;
                                                    actor.facingRight = !nearRightEdge;
                                                    break move;
                                                }
                                                if (attack == 1) {
                                                    actor.animDelay = 10;
                                                    break move;
                                                }
                                                actor.animDelay = 1;
                                                break move;
                                            }
                                            actor.velY = 8388608L;
                                            actor.animation.frameSequence = SpriteSheet.frames28Jump;
                                            actor.animation.frameIndex = 1;
                                            break move;
                                        }
                                        if (actor.animDelay == 1) {
                                            if (actor.dropChance > 0 && actor.delay < 200) {
                                                actor.animation.frameIndex = 2;
                                                actor.animation.frameCount = 3;
                                                actor.animation.frameTimer = 0L;
                                            } else {
                                                actor.animation.frameSequence = SpriteSheet.frames28Jump;
                                                actor.animation.frameCount = 2;
                                                actor.animation.loopStart = 1;
                                                if (actor.dropChance > 0) {
                                                    actor.animation.frameIndex = 1;
                                                }
                                            }
                                            actor.facingRight = dx >= 0;
                                            if (actor.dropChance < 3) {
                                                actor.delay += (int) GameCanvas.deltaMs;
                                                if ((int) (actor.posY >> 16) > 64) {
                                                    actor.velY = -8388608L;
                                                    break move;
                                                }
                                                actor.velY = 0L;
                                                actor.posY = 4194304L;
                                                if (actor.delay > 500) {
                                                    int direction;
                                                    if (actor.facingRight) {
                                                        direction = 2;
                                                    } else {
                                                        direction = 3;
                                                    }
                                                    MidiPlayer.spawn((short) 18, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16), direction);
                                                    actor.dropChance++;
                                                    actor.delay = 0;
                                                }
                                                break move;
                                            }
                                            actor.velY = 8388608L;
                                            if (actor.delay != 0 && actor.prevY == 0L) {
                                                actor.animDelay = 9;
                                            }
                                            actor.delay += (int) GameCanvas.deltaMs;
                                            break move;
                                        }
                                        if (actor.animDelay == 10) {
                                            actor.animation.frameSequence = SpriteSheet.frames28Pull;
                                            actor.animation.frameCount = 2;
                                            actor.animation.loopStart = 1;
                                            actor.invulnerable = true;
                                            actor.facingRight = dx >= 0;
                                            if (actor.facingRight) {
                                                Battle.posX -= 2097152L * GameCanvas.deltaMs / 1000L;
                                            } else {
                                                Battle.posX += 2097152L * GameCanvas.deltaMs / 1000L;
                                            }
                                            actor.delay += (int) GameCanvas.deltaMs;
                                            if (actor.delay > 4000) {
                                                actor.animDelay = 9;
                                            }
                                            break move;
                                        }
                                        if (actor.animDelay == 12) {
                                            actor.animation.frameSequence = SpriteSheet.frames28Jump;
                                            actor.animation.frameCount = 2;
                                            actor.animation.loopStart = 1;
                                            if (actor.dropChance > 0) {
                                                actor.animation.frameIndex = 1;
                                            }
                                            if (actor.prevY == 0L && actor.velY > 0L) {
                                                actor.velY = -15518924L;
                                            }
                                            if (actor.facingRight) {
                                                if ((GameCanvas.levelWidths[GameCanvas.levelId] << 4)
                                                        - (int) (actor.posX >> 16) <= 64) {
                                                    actor.animDelay = 9;
                                                } else {
                                                    actor.velX = 8388608L;
                                                }
                                            } else if ((GameCanvas.levelWidths[GameCanvas.levelId] << 4)
                                                    - (int) (actor.posX >> 16) >= 224) {
                                                actor.animDelay = 9;
                                            } else {
                                                actor.velX = -8388608L;
                                            }
                                            actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                        }
                                        break move;
                                    }
                                    case 29:
                                        actor.animation.frameTimer = 0L;
                                        useCollision = true;
                                        if (actor.animDelay == 9) {
                                            actor.facingRight = dx >= 0;
                                            actor.invulnerable = false;
                                            actor.animation.frameIndex = 0;
                                            actor.animation.frameCount = 1;
                                            actor.animation.loopStart = 0;
                                            actor.velX = 0L;
                                            actor.velY = 8388608L;
                                            actor.delay += (int) GameCanvas.deltaMs;
                                            if (actor.delay > 2500) {
                                                actor.animDelay = 1;
                                                actor.delay = 0;
                                                break move;
                                            }
                                            if (actor.delay > 2000 && actor.dropChance == 1
                                                    || actor.delay > 1500 && actor.dropChance == 0) {
                                                int centerX = (int) (actor.posX >> 16) + (frameW >> 1);
                                                int centerY = (int) (actor.posY >> 16) + (frameH >> 1);
                                                spawnActor(centerX, centerY, 30, false, 1, true);
                                                spawnActor(centerX, centerY, 30, false, 2, true);
                                                spawnActor(centerX, centerY, 30, false, 3, true);
                                                spawnActor(centerX, centerY, 30, false, 4, true);
                                                spawnActor(centerX, centerY, 30, false, 5, true);
                                                actor.dropChance++;
                                            }
                                            break move;
                                        }
                                        if (actor.animDelay == 1) {
                                            actor.animation.frameIndex = 1;
                                            actor.animation.frameCount = 2;
                                            actor.animation.loopStart = 1;
                                            actor.invulnerable = true;
                                            if (actor.delay > 2000) {
                                                actor.animDelay = 9;
                                                actor.delay = 0;
                                                actor.dropChance = 0;
                                            } else {
                                                if (actor.delay != 0 && actor.phase == 0L) {
                                                    actor.facingRight = !actor.facingRight;
                                                }
                                                if (actor.facingRight) {
                                                    actor.velX = 6291456L;
                                                } else {
                                                    actor.velX = -6291456L;
                                                }
                                                actor.delay += (int) GameCanvas.deltaMs;
                                            }
                                        }
                                        break move;
                                    case 31:
                                        if (dx < 0 && dx > -80 && actor.delay > 1000) {
                                            MidiPlayer.spawn((short) 19, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 3);
                                            actor.delay = 0;
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 32:
                                        actor.height = frameH;
                                        actor.attackOffset = frameW;
                                        break move;
                                    case 33:
                                        useCollision = true;
                                        if (actor.animDelay != 10) {
                                            actor.facingRight = dx >= 0;
                                        }
                                        actor.invulnerable = false;
                                        if (actor.animDelay == 9) {
                                            actor.velX = 0L;
                                            actor.animation.frameIndex = 0;
                                            actor.animation.frameTimer = 0L;
                                            actor.animation.frameSequence = SpriteSheet.frames33Idle;
                                            int attack = GameCanvas.random() % 3;
                                            if (actor.prevY == 0L) {
                                                while (attack == actor.collisionHeight) {
                                                    attack = GameCanvas.random() % 3;
                                                }
                                                actor.collisionHeight = (short) attack;
                                                actor.dropChance = 0;
                                                actor.delay = 0;
                                                if (attack == 0) {
                                                    actor.animDelay = 10;
                                                    actor.animation.frameSequence = SpriteSheet.frames33Guard;
                                                    actor.animation.frameCount = 3;
                                                    actor.animation.loopStart = 2;
                                                } else if (attack == 1) {
                                                    actor.velY = -((4 + (GameCanvas.random() & 3)) * 38797312L / 10L);
                                                    actor.animDelay = 1;
                                                    actor.animation.loopStart = 1;
                                                    actor.animation.frameCount = 2;
                                                } else if (attack == 2) {
                                                    actor.velY = -15518924L;
                                                    if (actor.facingRight) {
                                                        actor.velX = 8388608L;
                                                    } else {
                                                        actor.velX = -8388608L;
                                                    }
                                                    actor.animDelay = 13;
                                                    actor.animation.loopStart = 1;
                                                    actor.animation.frameCount = 2;
                                                }
                                            }
                                        } else if (actor.animDelay == 10) {
                                            actor.invulnerable = true;
                                            if (actor.animation.frameIndex == 2 || actor.delay > 1000) {
                                                actor.delay += (int) GameCanvas.deltaMs;
                                            }
                                            if (actor.delay > 1000 && actor.delay <= 1250) {
                                                actor.animation.frameIndex = 1;
                                                actor.animation.loopStart = 1;
                                                actor.animation.frameCount = 2;
                                            } else if (actor.delay > 1250) {
                                                actor.animation.frameIndex = 0;
                                                actor.animation.loopStart = 0;
                                                actor.animation.frameCount = 1;
                                            }
                                            if (actor.delay > 1500) {
                                                actor.animDelay = 9;
                                            }
                                        } else if (actor.animDelay == 1) {
                                            if (actor.velY == 0L && actor.delay > 500) {
                                                MidiPlayer.spawn((short) 20, (int) (actor.posX >> 16),
                                                        (int) (actor.posY >> 16), 1);
                                                actor.dropChance++;
                                                actor.delay = 0;
                                                actor.animation.frameCount = 4;
                                                actor.animation.loopStart = 2;
                                            }
                                            if (actor.dropChance > 3) {
                                                actor.animDelay = 9;
                                                actor.animation.frameCount = 2;
                                                actor.animation.loopStart = 1;
                                            }
                                            actor.delay += (int) GameCanvas.deltaMs;
                                        } else if (actor.animDelay == 13) {
                                            if (actor.delay > 0 && actor.prevY == 0L) {
                                                actor.animDelay = 9;
                                            }
                                            actor.delay++;
                                        }
                                        actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                        if (actor.animDelay == 1 && actor.dropChance < 4) {
                                            actor.velY = GameCanvas.min(actor.velY, 0L);
                                        }
                                        break move;
                                    case 34:
                                        if (GameCanvas.levelId != 116) {
                                            actor.velX = -2097152L;
                                            break move;
                                        }
                                        actor.velX = 0L;
                                        break move;
                                    case 35:
                                        useCollision = true;
                                        if (actor.facingRight) {
                                            actor.velX = 4194304L;
                                        } else {
                                            actor.velX = -4194304L;
                                        }
                                        if (actor.animDelay == 9) {
                                            if (actor.phase == 0L && actor.delay > 0) {
                                                actor.velY = -15518924L;
                                                actor.delay = 0;
                                                actor.animDelay = 12;
                                                actor.collisionHeight = 1;
                                            } else {
                                                actor.delay++;
                                            }
                                        } else if (actor.animDelay == 12) {
                                            if (actor.velY > 0L && actor.phase != 0L && actor.delay > 0) {
                                                actor.collisionHeight = 0;
                                            }
                                            if (actor.prevY == 0L && actor.delay > 0) {
                                                if (actor.phase == 0L && actor.collisionHeight == 1) {
                                                    actor.facingRight = !actor.facingRight;
                                                }
                                                actor.animDelay = 9;
                                            } else {
                                                actor.delay++;
                                            }
                                        }
                                        if (actor.animDelay == 9 && actor.prevY == 0L) {
                                            actor.velY = 0L;
                                        }
                                        actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                        break move;
                                    case 36:
                                        actor.attackOffset = frameW;
                                        actor.height = frameH;
                                        if (actor.animDelay == 9) {
                                            if (GameCanvas.abs(dx) < 48) {
                                                actor.animDelay = 12;
                                                actor.animation.frameIndex = 1;
                                                actor.animation.frameCount = 2;
                                                actor.animation.loopStart = 1;
                                            }
                                            break move;
                                        }
                                        if (actor.animDelay == 12) {
                                            if (GameCanvas.abs(dy) < 64) {
                                                actor.animDelay = 13;
                                                actor.animation.frameIndex = 2;
                                                actor.animation.frameCount = 3;
                                                actor.animation.loopStart = 2;
                                            }
                                            actor.velY = 8388608L;
                                            break move;
                                        }
                                        if (actor.animDelay == 13) {
                                            actor.delay += (int) GameCanvas.deltaMs;
                                            actor.velY = 2097152L;
                                            if (actor.delay < 1000) {
                                                actor.velX = -2097152L;
                                            } else {
                                                actor.velX = 2097152L;
                                            }
                                            if (actor.delay > 2000) {
                                                actor.delay = 0;
                                            }
                                        }
                                        break move;
                                    case 37:
                                        useCollision = true;
                                        if (actor.animDelay != 1) {
                                            actor.facingRight = dx >= 0;
                                        }
                                        if (actor.animDelay == 9) {
                                            actor.velX = 0L;
                                            actor.animation.frameCount = 1;
                                            actor.animation.loopStart = 0;
                                            actor.animation.frameTimer = 0L;
                                            actor.animation.frameIndex = 0;
                                            int attack = GameCanvas.random() % 3;
                                            if (actor.prevY == 0L) {
                                                while (attack == actor.collisionHeight && attack != 1) {
                                                    attack = GameCanvas.random() % 3;
                                                }
                                                if (actor.collisionWidth != 0) {
                                                    attack = actor.collisionWidth;
                                                    actor.collisionWidth = 0;
                                                }
                                                actor.collisionHeight = (short) attack;
                                                actor.dropChance = 0;
                                                actor.delay = 0;
                                                if (attack == 0) {
                                                    actor.animDelay = 10;
                                                    actor.animation.frameSequence = SpriteSheet.frames37Cast;
                                                } else if (attack == 1) {
                                                    actor.animDelay = 12;
                                                    actor.animation.frameSequence = SpriteSheet.frames37Jump;
                                                    actor.animation.frameCount = 3;
                                                    actor.animation.loopStart = 2;
                                                    actor.animation.frameIndex = 2;
                                                    if ((GameCanvas.random() & 1) == 0) {
                                                        actor.velY = -15518924L;
                                                    } else {
                                                        actor.velY = -27158118L;
                                                    }
                                                    if (actor.facingRight) {
                                                        actor.velX = 1048576L;
                                                    } else {
                                                        actor.velX = -1048576L;
                                                    }
                                                } else if (attack == 2) {
                                                    if (actor.facingRight) {
                                                        actor.velX = 8388608L;
                                                    } else {
                                                        actor.velX = -8388608L;
                                                    }
                                                    actor.animDelay = 1;
                                                    actor.animation.frameSequence = SpriteSheet.frames37Run;
                                                }
                                            }
                                        } else if (actor.animDelay == 10) {
                                            if (actor.dropChance == 0 && actor.delay > 350) {
                                                actor.animation.frameCount = 2;
                                                actor.animation.frameIndex = 1;
                                                actor.animation.loopStart = 1;
                                                GameCanvas.spawnEffect(4, (int) (actor.posX >> 16), (int) (actor.posY >> 16));
                                                actor.dropChance++;
                                            } else if (actor.dropChance == 1 && actor.delay > 700) {
                                                actor.dropChance++;
                                                actor.animation.frameIndex = 2;
                                                actor.animation.loopStart = 2;
                                                actor.animation.frameCount = 3;
                                                if (actor.facingRight) {
                                                    MidiPlayer.spawn((short) 21, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16), 2);
                                                    MidiPlayer.spawn((short) 21, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16), 6);
                                                } else {
                                                    MidiPlayer.spawn((short) 21, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16), 3);
                                                    MidiPlayer.spawn((short) 21, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16), 7);
                                                }
                                            } else if (actor.delay > 1500) {
                                                actor.animDelay = 9;
                                            }
                                            actor.delay += (int) GameCanvas.deltaMs;
                                        } else if (actor.animDelay == 12) {
                                            if (actor.delay != 0 && actor.prevY == 0L) {
                                                actor.animDelay = 9;
                                            }
                                            actor.delay += (int) GameCanvas.deltaMs;
                                        } else if (actor.animDelay == 1 && (actor.velX > 0L && actor.posX > Battle.posX + 786432L
                                                || actor.velX < 0L && actor.posX < Battle.posX)) {
                                            actor.collisionWidth = 1;
                                            actor.animDelay = 9;
                                        }
                                        actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                        break move;
                                    case 38:
                                        useCollision = true;
                                        if (actor.facingRight) {
                                            actor.velX = 4194304L;
                                        } else {
                                            actor.velX = -4194304L;
                                        }
                                        if (actor.delay != 0 && actor.prevY == 0L && actor.velY > 0L) {
                                            if (actor.phase == 0L) {
                                                actor.facingRight = !actor.facingRight;
                                            }
                                            if (actor.dropChance > 1) {
                                                actor.velY = -27158118L;
                                            } else {
                                                actor.velY = -15518924L;
                                            }
                                            actor.dropChance++;
                                            if (actor.dropChance > 2) {
                                                actor.dropChance = 0;
                                            }
                                        } else {
                                            actor.delay += (int) GameCanvas.deltaMs;
                                        }
                                        actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                        break move;
                                    case 39:
                                        break turret;
                                    case 40:
                                        if (actor.delay > 500) {
                                            if (actor.dropChance > 5) {
                                                MidiPlayer.spawn((short) 22, (int) (actor.posX >> 16) - 16,
                                                        (int) (actor.posY >> 16) + 24, 1);
                                            }
                                            actor.dropChance++;
                                            actor.delay = 0;
                                            if (actor.dropChance > 9) {
                                                actor.dropChance = 0;
                                            }
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break turret;
                                    case 41:
                                        useCollision = true;
                                        if (actor.delay != 0 && actor.phase == 0L) {
                                            actor.velX = -actor.velX;
                                            actor.delay = 0;
                                        } else {
                                            actor.delay += (int) GameCanvas.deltaMs;
                                        }
                                        if (actor.animDelay == 9 && GameCanvas.abs(dx) < 16) {
                                            spawnActor((int) (actor.posX >> 16), (int) (actor.posY >> 16), 42, false,
                                                    -1, true);
                                            actor.animDelay = 13;
                                        }
                                        break move;
                                    case 42:
                                        useCollision = true;
                                        if (actor.delay != 0 && actor.prevY == 0L) {
                                            GameCanvas.spawnEffect(0, (int) (actor.posX >> 16), (int) (actor.posY >> 16));
                                            actor.active = false;
                                        }
                                        actor.delay++;
                                        break move;
                                    case 43:
                                        useCollision = true;
                                        actor.invulnerable = actor.animDelay == 9;
                                        if (actor.animDelay == 9 || actor.animDelay == 1) {
                                            if (actor.animDelay == 9 && GameCanvas.abs(dx) < 48 && actor.prevY == 0L) {
                                                actor.animDelay = 12;
                                                actor.delay = 0;
                                            } else if (actor.delay != 0 && actor.phase == 0L) {
                                                actor.facingRight = !actor.facingRight;
                                                actor.velX = -actor.velX;
                                            } else {
                                                actor.delay += (int) GameCanvas.deltaMs;
                                            }
                                        }
                                        if (actor.animDelay == 12) {
                                            if (actor.delay < 200 && actor.dropChance == 0) {
                                                actor.velX = 0L;
                                                actor.animation.frameIndex = 4;
                                                actor.animation.loopStart = 4;
                                                actor.animation.frameCount = 5;
                                                actor.dropChance++;
                                            } else if (actor.dropChance == 1 && actor.delay > 200) {
                                                actor.velY = -19398656L;
                                                if (actor.facingRight) {
                                                    spawnActor((int) (actor.posX >> 16), (int) (actor.posY >> 16), 92,
                                                            true, -1, true);
                                                } else {
                                                    spawnActor((int) (actor.posX >> 16), (int) (actor.posY >> 16), 92,
                                                            false, -1, true);
                                                }
                                                actor.dropChance++;
                                                if (actor.facingRight) {
                                                    actor.velX = 6291456L;
                                                } else {
                                                    actor.velX = -6291456L;
                                                }
                                                actor.animation.frameIndex = 5;
                                                actor.animation.loopStart = 5;
                                                actor.animation.frameCount = 6;
                                                actor.delay = 0;
                                            }
                                            if (actor.delay != 0 && actor.prevY == 0L && actor.dropChance == 2
                                                    && actor.velY > 0L) {
                                                actor.animDelay = 1;
                                                actor.animation.frameCount = 4;
                                                actor.animation.frameIndex = 0;
                                                actor.animation.loopStart = 0;
                                                if (dx < 0) {
                                                    actor.facingRight = false;
                                                    actor.velX = -6291456L;
                                                } else {
                                                    actor.facingRight = true;
                                                    actor.velX = 6291456L;
                                                }
                                            }
                                            actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                            actor.delay += (int) GameCanvas.deltaMs;
                                            break move;
                                        }
                                        actor.velY = 8388608L;
                                        break move;
                                    case 44: {
                                        long tile = ((actor.posY >> 16) + (actor.height >> 1)) / 16L
                                                * GameCanvas.levelWidths[GameCanvas.levelId]
                                                + ((actor.posX >> 16) + (actor.attackOffset >> 1)) / 16L;
                                        if (tile > 0L && tile < 16 * GameCanvas.levelWidths[GameCanvas.levelId]
                                                && (tile = GameCanvas.tileMap[(int) tile] - 1) > 0L) {
                                            tile = GameCanvas.tileTypes[(int) tile];
                                        }
                                        // Turn back vertically once no longer inside a tile of type 2.
                                        if (tile >= 0L && tile <= 16 * GameCanvas.levelWidths[GameCanvas.levelId]
                                                && tile == 2L) {
                                            break move;
                                        }
                                        actor.velY = -actor.velY;
                                        break move;
                                    }
                                    case 45:
                                        if (actor.delay > 2000) {
                                            spawnActor((int) (actor.posX >> 16), (int) (actor.posY >> 16), 46, false,
                                                    -1, true);
                                            actor.delay = 0;
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 46:
                                        if (actor.delay < 500) {
                                            actor.velX = -2097152L;
                                        } else {
                                            actor.velX = 2097152L;
                                            if (actor.delay > 1000) {
                                                actor.delay = 0;
                                            }
                                        }
                                        actor.velY = -4194304L;
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 47:
                                        if (actor.animDelay == 9) {
                                            if (actor.health == 100) {
                                                actor.velX = -4194304L;
                                            } else {
                                                actor.velX = 0L;
                                                actor.animation.frameCount = 2;
                                                if (actor.delay > 500) {
                                                    actor.animDelay = 1;
                                                    actor.animation.frameIndex = 1;
                                                    actor.animation.loopStart = 1;
                                                    actor.velX = -8388608L;
                                                }
                                                actor.delay += (int) GameCanvas.deltaMs;
                                            }
                                        }
                                        break move;
                                    case 48:
                                        useCollision = true;
                                        actor.collisionWidth += (int) GameCanvas.deltaMs;
                                        if (actor.animDelay == 9) {
                                            actor.animation.frameSequence = SpriteSheet.frames48Walk;
                                            actor.animation.frameCount = 4;
                                            actor.animation.loopStart = 0;
                                            actor.velY = 65536L;
                                            if (actor.delay > 0 && actor.prevY == 0L && actor.velY > 0L) {
                                                if (actor.velX < 0L && actor.posX >> 16
                                                        < GameCanvas.levelWidths[GameCanvas.levelId] - 14 << 4) {
                                                    actor.facingRight = true;
                                                    actor.delay = 0;
                                                } else if (actor.velX > 0L && actor.posX >> 16
                                                        > GameCanvas.levelWidths[GameCanvas.levelId] - 4 << 4) {
                                                    actor.facingRight = false;
                                                    actor.delay = 0;
                                                }
                                                if (actor.facingRight) {
                                                    actor.velX = 4194304L;
                                                } else {
                                                    actor.velX = -4194304L;
                                                }
                                                if (actor.delay > 0 && actor.phase == 0L) {
                                                    actor.velY = -8388608L;
                                                    actor.animation.frameIndex = 0;
                                                    actor.animDelay = 12;
                                                    actor.delay = 0;
                                                    break move;
                                                }
                                            } else if (actor.delay > 0) {
                                                actor.animation.frameIndex = 0;
                                                actor.animDelay = 12;
                                                actor.delay = 0;
                                                break move;
                                            }
                                            actor.delay += (int) GameCanvas.deltaMs;
                                            if (actor.collisionWidth > 5000 && (GameCanvas.random() & 0x1f) == 0) {
                                                actor.velY = -23278387L;
                                                actor.animDelay = 10;
                                                if (actor.facingRight) {
                                                    actor.collisionHeight = 1;
                                                } else {
                                                    actor.collisionHeight = 0;
                                                }
                                                actor.animation.frameIndex = 0;
                                                actor.dropChance = 0;
                                            }
                                        } else if (actor.animDelay == 10) {
                                            actor.facingRight = dx >= 0;
                                            actor.velX = 0L;
                                            actor.animation.frameSequence = SpriteSheet.frames48Leap;
                                            if (actor.velY < 0L) {
                                                actor.animation.loopStart = 1;
                                                actor.animation.frameCount = 2;
                                            }
                                            if (actor.velY >= 0L && actor.dropChance < 2) {
                                                actor.animation.loopStart = 2;
                                                actor.animation.frameCount = 3;
                                                actor.velY = -(38797312L * GameCanvas.deltaMs / 1000L);
                                                if (actor.delay > 350) {
                                                    if (actor.facingRight) {
                                                        MidiPlayer.spawn((short) 23, (int) (actor.posX >> 16),
                                                                (int) (actor.posY >> 16), 2);
                                                    } else {
                                                        MidiPlayer.spawn((short) 23, (int) (actor.posX >> 16),
                                                                (int) (actor.posY >> 16), 3);
                                                    }
                                                    actor.dropChance++;
                                                    actor.delay = 0;
                                                    if (actor.dropChance >= 2) {
                                                        actor.facingRight = actor.collisionHeight == 1;
                                                        actor.animDelay = 9;
                                                        actor.collisionWidth = 0;
                                                        break move;
                                                    }
                                                }
                                                actor.delay += (int) GameCanvas.deltaMs;
                                            }
                                            actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                        } else if (actor.animDelay == 12) {
                                            actor.animation.frameSequence = SpriteSheet.frames48Leap;
                                            if (actor.velY <= 0L) {
                                                actor.animation.loopStart = 1;
                                                actor.animation.frameCount = 2;
                                                actor.velY = -8388608L;
                                            } else if (actor.velY > 0L) {
                                                actor.velX = 0L;
                                                actor.animation.frameIndex = 3;
                                                actor.animation.loopStart = 3;
                                                actor.animation.frameCount = 4;
                                            }
                                            if (actor.phase != 0L && actor.delay > 0 && actor.velY < 0L) {
                                                actor.velY = 1L;
                                            }
                                            if (actor.delay > 0 && actor.prevY == 0L && actor.velY > 0L) {
                                                actor.animDelay = 9;
                                                actor.delay = 0;
                                                break move;
                                            }
                                            actor.delay += (int) GameCanvas.deltaMs;
                                            actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                        }
                                        if (actor.velY > 0L) {
                                            actor.velY = GameCanvas.min(8388608L, actor.velY);
                                        }
                                        break move;
                                    case 49: {
                                        actor.velY = 0L;
                                        useCollision = true;
                                        if (actor.animDelay == 9) {
                                            actor.collisionWidth = (short) (int) (-GameCanvas.collide(actor.posX,
                                                    actor.posY, actor.attackOffset, actor.height, 0L, -10485760L,
                                                    false) >> 16);
                                            actor.animDelay = 13;
                                            break move;
                                        }
                                        if (actor.animDelay != 13 && actor.animDelay != 10) {
                                            break move;
                                        }
                                        long probeX;
                                        if (actor.facingRight) {
                                            probeX = actor.posX + (actor.attackOffset << 16);
                                            actor.velX = 2097152L;
                                        } else {
                                            probeX = actor.posX;
                                            actor.velX = -2097152L;
                                        }
                                        if (GameCanvas.collide(probeX, actor.posY, 1L, actor.height, 0L, 131072L,
                                                false) == 0L && (actor.phase != 0L || actor.delay <= 0)) {
                                            actor.delay += (int) GameCanvas.deltaMs;
                                            actor.collisionHeight += (int) GameCanvas.deltaMs;
                                            if (actor.collisionHeight > 2000) {
                                                if (actor.animDelay == 13) {
                                                    actor.animDelay = 10;
                                                } else {
                                                    actor.animDelay = 13;
                                                }
                                                actor.collisionHeight = 0;
                                            }
                                            break move;
                                        }
                                        actor.facingRight = !actor.facingRight;
                                        actor.delay = 0;
                                        break move;
                                    }
                                    case 50:
                                        if (actor.animDelay == 9) {
                                            if (actor.facingRight) {
                                                actor.velX = 4194304L;
                                            } else {
                                                actor.velX = -4194304L;
                                            }
                                            if (actor.delay < 500) {
                                                actor.velY = 2097152L;
                                            } else {
                                                actor.velY = -2097152L;
                                            }
                                            if (actor.dropChance == 0 && GameCanvas.abs(dx) < 16) {
                                                actor.animDelay = 10;
                                                actor.delay = 0;
                                            }
                                            actor.delay += (int) GameCanvas.deltaMs;
                                            if (actor.delay > 1000) {
                                                actor.delay = 0;
                                            }
                                            break move;
                                        }
                                        if (actor.animDelay == 10) {
                                            actor.velX = 0L;
                                            actor.velY = 0L;
                                            if (actor.delay < 500) {
                                                actor.animation.frameCount = 2;
                                                actor.animation.loopStart = 1;
                                            } else {
                                                actor.animation.frameIndex = 0;
                                                actor.animation.frameCount = 1;
                                                actor.animation.loopStart = 0;
                                            }
                                            if (actor.delay > 500 && actor.dropChance == 0) {
                                                actor.dropChance++;
                                                MidiPlayer.spawn((short) 24, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                        (int) (actor.posY >> 16) + (actor.height >> 1), 2);
                                            } else if (actor.delay > 1000) {
                                                actor.animDelay = 9;
                                            }
                                            actor.delay += (int) GameCanvas.deltaMs;
                                        }
                                        break move;
                                    case 51:
                                        actor.facingRight = false;
                                        if (actor.speed != 4) {
                                            actor.invulnerable = true;
                                        }
                                        if (actor.delay > 1000) {
                                            actor.dropChance = 0;
                                            actor.collisionHeight = (short) (GameCanvas.sprites[5].xOffsets[6]
                                                    * (2000 - actor.delay) / 1000);
                                        } else {
                                            actor.dropChance = (short) (96 * actor.delay / 1000);
                                            actor.dropChance = (short) (96 - actor.dropChance);
                                            if (actor.dropChance < 0) {
                                                actor.dropChance = 0;
                                            }
                                        }
                                        if (actor.delay > 2000) {
                                            actor.invulnerable = false;
                                            actor.speed = 4;
                                            actor.collisionHeight = 0;
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 52:
                                        useCollision = true;
                                        actor.velX = 0L;
                                        actor.invulnerable = false;
                                        if (actor.animDelay != 12) {
                                            actor.facingRight = dx >= 0;
                                        }
                                        if (actor.animDelay == 9) {
                                            if (actor.delay > 500) {
                                                actor.animDelay = 12;
                                                actor.animation.frameIndex = 0;
                                                actor.dropChance = 0;
                                            }
                                        } else if (actor.animDelay == 12) {
                                            actor.animation.frameSequence = SpriteSheet.frames52Hop;
                                            actor.animation.frameCount = 2;
                                            actor.animation.loopStart = 1;
                                            if (actor.facingRight) {
                                                actor.velX = 2097152L;
                                            } else {
                                                actor.velX = -2097152L;
                                            }
                                            if (actor.delay != 0 && actor.prevY == 0L && actor.velY > 0L) {
                                                actor.facingRight = dx > 0;
                                                if (actor.dropChance < 3) {
                                                    actor.velY = -23278387L;
                                                    actor.velX = 0L;
                                                    actor.delay = 0;
                                                    actor.animation.frameIndex = 0;
                                                    actor.animation.frameTimer = 0L;
                                                    actor.dropChance++;
                                                    break move;
                                                }
                                                actor.animDelay = 10;
                                                actor.animation.frameSequence = SpriteSheet.frames52Fire;
                                                actor.animation.frameCount = 1;
                                                actor.animation.frameIndex = 0;
                                                actor.animation.loopStart = 0;
                                                actor.delay = 0;
                                                actor.dropChance = 0;
                                            }
                                        } else if (actor.animDelay == 10) {
                                            if (actor.delay < 2500) {
                                                actor.invulnerable = true;
                                            }
                                            if (actor.delay > 500 && actor.dropChance == 0) {
                                                MidiPlayer.spawn((short) 24, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                        (int) (actor.posY >> 16) + (actor.height >> 1), 2);
                                                actor.dropChance++;
                                            }
                                            if (actor.delay > 2500 && actor.dropChance == 1) {
                                                actor.animation.frameCount = 2;
                                                actor.animation.frameIndex = 1;
                                                actor.animation.loopStart = 1;
                                                MidiPlayer.spawn((short) 25, (int) (actor.posX >> 16),
                                                        (int) (actor.posY >> 16), 2);
                                                actor.dropChance++;
                                            }
                                            if (actor.delay > 3500) {
                                                actor.animDelay = 12;
                                                actor.animation.frameIndex = 0;
                                                actor.animation.frameTimer = 0L;
                                                actor.dropChance = 0;
                                            }
                                        }
                                        actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 53:
                                        actor.animation.loopStart = 1;
                                        actor.animation.frameCount = 2;
                                        actor.facingRight = dx >= 0;
                                        if (actor.delay > 1000 && actor.dropChance < 3) {
                                            actor.dropChance++;
                                            spawnActor((int) (actor.posX >> 16), (int) (actor.posY >> 16), 57,
                                                    actor.facingRight, -1, true);
                                            actor.delay = 0;
                                            actor.animation.frameIndex = 0;
                                            actor.animation.frameTimer = 0L;
                                        } else if (actor.delay > 2000) {
                                            actor.dropChance = 0;
                                            actor.delay = 0;
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 54:
                                        if (actor.animDelay == 9) {
                                            if (actor.delay > 1000) {
                                                actor.animation.frameTimer = 0L;
                                                actor.animation.frameIndex = 1;
                                                spawnActor((int) (actor.posX >> 16), (int) (actor.posY >> 16), 59, false,
                                                        -1, true);
                                                actor.dropChance++;
                                                actor.delay = 0;
                                            }
                                            if (actor.dropChance > 1) {
                                                actor.animDelay = 10;
                                                actor.dropChance = 0;
                                                break move;
                                            }
                                        } else {
                                            long children = 0L;
                                            for (int i = 0; i < 40; i++) {
                                                if (GameCanvas.actors[i].active
                                                        && (GameCanvas.actors[i].kind == 59 || GameCanvas.actors[i].kind == 60)) {
                                                    children += 1L;
                                                }
                                            }
                                            if (children > 0L) {
                                                break move;
                                            }
                                            if ((actor.collisionWidth & 1) == 0) {
                                                actor.animation.frameTimer = 0L;
                                                actor.animation.frameIndex = 1;
                                                spawnActor((int) (actor.posX >> 16), (int) (actor.posY >> 16), 60, false,
                                                        -1, true);
                                                spawnActor((int) (actor.posX >> 16) + 8, (int) (actor.posY >> 16), 60,
                                                        false, -1, true);
                                                spawnActor((int) (actor.posX >> 16) + 16, (int) (actor.posY >> 16), 60,
                                                        false, -1, true);
                                                actor.collisionWidth++;
                                            } else {
                                                actor.animDelay = 9;
                                                actor.collisionWidth++;
                                            }
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 55:
                                    case 58:
                                        // Platforms wrap around vertically; kind 55 adds a second one once.
                                        if (actor.velY < 0L) {
                                            if (actor.posY >> 16 < -16L) {
                                                actor.posY = 17825792L;
                                            }
                                            if (actor.kind == 55 && actor.dropChance == 0 && actor.posY >> 16 < 128L) {
                                                spawnActor((int) (actor.posX >> 16), 256, 58, false, -1, false);
                                                actor.dropChance = 1;
                                            }
                                            break move;
                                        }
                                        if (actor.velY > 0L) {
                                            if (actor.posY >> 16 > 272L) {
                                                actor.posY = -1048576L;
                                            }
                                            if (actor.kind == 55 && actor.dropChance == 0 && actor.posY >> 16 > 128L) {
                                                spawnActor((int) (actor.posX >> 16), -16, 58, false, -1, false);
                                                actor.dropChance = 1;
                                            }
                                        }
                                        break move;
                                    case 56:
                                        actor.facingRight = dx >= 0;
                                        if (actor.animDelay == 9) {
                                            if (actor.delay > 1000) {
                                                actor.animDelay = 10;
                                                actor.animation.frameIndex = 0;
                                                actor.animation.loopStart = 4;
                                                actor.animation.frameCount = 5;
                                                actor.delay = 0;
                                                actor.animation.frameSequence = SpriteSheet.frames56Cast;
                                                actor.dropChance = 0;
                                                actor.invulnerable = false;
                                                actor.velX = 0L;
                                            }
                                        } else if (actor.animDelay == 10) {
                                            if (actor.delay > 450 && actor.dropChance == 0) {
                                                MidiPlayer.spawn((short) 26, (int) (actor.posX >> 16),
                                                        (int) (actor.posY >> 16), 1);
                                                MidiPlayer.spawn((short) 26, (int) (actor.posX >> 16),
                                                        (int) (actor.posY >> 16), 2);
                                                MidiPlayer.spawn((short) 26, (int) (actor.posX >> 16),
                                                        (int) (actor.posY >> 16), 0);
                                                actor.dropChance = 1;
                                            } else if (actor.delay > 2000) {
                                                actor.animation.frameIndex = 0;
                                                actor.animation.loopStart = 0;
                                                actor.animation.frameCount = 4;
                                                actor.animation.frameSequence = SpriteSheet.frames56Dash;
                                                actor.delay = 0;
                                                actor.animDelay = 1;
                                                actor.dropChance = 0;
                                                actor.invulnerable = true;
                                            }
                                        } else if (actor.animDelay == 1) {
                                            long toRightEdge = (GameCanvas.levelWidths[GameCanvas.levelId] << 4)
                                                    - (actor.posX >> 16);
                                            if (actor.delay > 1200 && actor.dropChance == 0) {
                                                actor.dropChance = 1;
                                                if ((int) toRightEdge < 128) {
                                                    actor.velX = -12582912L;
                                                } else {
                                                    actor.velX = 12582912L;
                                                }
                                            }
                                            if (actor.velX < 0L && toRightEdge > 208L) {
                                                actor.animDelay = 9;
                                                actor.delay = 1001;
                                            } else if (actor.velX > 0L && toRightEdge < 64L) {
                                                actor.animDelay = 9;
                                                actor.delay = 1001;
                                            }
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 57:
                                        useCollision = true;
                                        actor.velY = 8388608L;
                                        if (actor.facingRight && actor.prevY == 0L) {
                                            actor.velX = 4194304L;
                                        } else if (actor.prevY == 0L) {
                                            actor.velX = -4194304L;
                                        } else {
                                            actor.velX = 0L;
                                        }
                                        if (actor.phase == 0L && actor.delay != 0) {
                                            actor.facingRight = !actor.facingRight;
                                            actor.delay = 0;
                                            break move;
                                        }
                                        if (actor.collisionWidth > 5000) {
                                            actor.active = false;
                                            break move;
                                        }
                                        actor.collisionWidth += (int) GameCanvas.deltaMs;
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 59:
                                        useCollision = true;
                                        if (actor.delay > 0 && actor.phase == 0L) {
                                            actor.facingRight = !actor.facingRight;
                                            actor.delay = 0;
                                        } else {
                                            actor.delay += (int) GameCanvas.deltaMs;
                                        }
                                        if (actor.collisionWidth > 0 && actor.prevY == 0L && actor.velY > 0L) {
                                            actor.velY = -11639193L;
                                        } else {
                                            actor.collisionWidth += (int) GameCanvas.deltaMs;
                                        }
                                        actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                        if (actor.facingRight) {
                                            actor.velX = 4194304L;
                                            break move;
                                        }
                                        actor.velX = -4194304L;
                                        break move;
                                    case 60:
                                        useCollision = true;
                                        if (actor.delay > 1 && actor.prevY == 0L && actor.velY > 0L) {
                                            actor.delay += (int) GameCanvas.deltaMs;
                                            actor.velX = 0L;
                                            actor.facingRight = dx >= 0;
                                            if (actor.delay > 1000) {
                                                actor.delay = 0;
                                                actor.collisionWidth = actor.collisionHeight = (short) (GameCanvas.random() % 3 + 1);
                                            }
                                        }
                                        if (actor.delay == 1) {
                                            actor.delay = 2;
                                        }
                                        actor.speed = 2;
                                        break move;
                                    case 61:
                                        useCollision = true;
                                        if (actor.animDelay == 9) {
                                            actor.velY = 8388608L;
                                            actor.animation.frameSequence = SpriteSheet.frames61Walk;
                                            actor.animation.frameCount = 1;
                                            if (actor.prevY != 0L) {
                                                actor.velX = 0L;
                                                actor.delay = 0;
                                                break move;
                                            }
                                            if (actor.delay != 0 && actor.phase == 0L) {
                                                actor.facingRight = !actor.facingRight;
                                                actor.delay = 0;
                                            } else {
                                                actor.delay += (int) GameCanvas.deltaMs;
                                            }
                                            if (actor.facingRight) {
                                                actor.velX = 8388608L;
                                            } else {
                                                actor.velX = -8388608L;
                                            }
                                            long tile = GameCanvas.levelWidths[GameCanvas.levelId]
                                                    * (((actor.posY >> 16) + actor.height + 1L) / 16L)
                                                    + ((actor.posX >> 16) + (actor.attackOffset >> 1)) / 16L;
                                            long tileType;
                                            if ((tileType = GameCanvas.tileMap[(int) tile] - 1) > 0L) {
                                                tileType = GameCanvas.tileTypes[(int) tileType];
                                            }
                                            if (tileType == 2L) {
                                                actor.animDelay = 1;
                                                actor.velX = 0L;
                                                actor.posX = ((int) (actor.posX >> 16) + (actor.attackOffset >> 1)) / 16 << 4 << 16;
                                                actor.posY += (long) (actor.height << 15);
                                            }
                                            break move;
                                        }
                                        if (actor.animDelay == 1) {
                                            long tile = GameCanvas.levelWidths[GameCanvas.levelId]
                                                    * (((actor.posY >> 16) + actor.height + 1L) / 16L)
                                                    + ((actor.posX >> 16) + (actor.attackOffset >> 1)) / 16L;
                                            actor.animation.frameSequence = SpriteSheet.frames61Climb;
                                            actor.velY = 4194304L;
                                            actor.animation.frameCount = 2;
                                            if (tile >= 0L && tile < 16 * GameCanvas.levelWidths[GameCanvas.levelId]) {
                                                long tileType;
                                                if ((tileType = GameCanvas.tileMap[(int) tile] - 1) > 0L) {
                                                    tileType = GameCanvas.tileTypes[(int) tileType];
                                                }
                                                if (tileType != 2L) {
                                                    actor.animDelay = 9;
                                                    actor.facingRight = dx >= 0;
                                                }
                                            }
                                        }
                                        break move;
                                    case 62:
                                        useCollision = true;
                                        if (actor.animDelay == 9) {
                                            actor.animDelay = 1;
                                        } else if (actor.animDelay == 1) {
                                            if (actor.prevY == 0L) {
                                                actor.animation.frameSequence = SpriteSheet.framesRun;
                                                actor.animation.frameCount = 4;
                                                actor.animation.loopStart = 0;
                                            } else {
                                                actor.animation.frameSequence = SpriteSheet.framesAirborne;
                                                actor.animation.frameCount = 2;
                                                actor.animation.frameIndex = 1;
                                                actor.animation.loopStart = 1;
                                            }
                                            if (actor.facingRight) {
                                                actor.velX = 2097152L;
                                            } else {
                                                actor.velX = -2097152L;
                                            }
                                            if (actor.delay != 0 && actor.phase == 0L && actor.prevY == 0L) {
                                                actor.velY = -11639193L;
                                                actor.facingRight = dx >= 0;
                                                actor.delay = 0;
                                            } else {
                                                actor.delay += (int) GameCanvas.deltaMs;
                                            }
                                            actor.collisionWidth += (int) GameCanvas.deltaMs;
                                            if (actor.collisionWidth > 2000 && (GameCanvas.random() & 0x1f) == 0) {
                                                actor.facingRight = dx >= 0;
                                                actor.delay = 0;
                                                actor.animDelay = 10;
                                                actor.animation.frameSequence = SpriteSheet.framesBarrage;
                                                actor.animation.frameTimer = 0L;
                                                actor.animation.frameIndex = 0;
                                                actor.animation.frameCount = 3;
                                                actor.animation.loopStart = 2;
                                                actor.collisionWidth = 0;
                                                actor.dropChance = 0;
                                            }
                                        } else if (actor.animDelay == 10) {
                                            Battle.velX = 0L;
                                            Battle.velY = 0L;
                                            actor.velX = 0L;
                                            actor.velY = 0L;
                                            actor.delay += (int) GameCanvas.deltaMs;
                                            actor.collisionWidth += (int) GameCanvas.deltaMs;
                                            if (actor.collisionWidth > 230) {
                                                if (actor.facingRight) {
                                                    if ((actor.dropChance & 3) == 0) {
                                                        MidiPlayer.spawn((short) 27, (int) (actor.posX >> 16) + actor.attackOffset,
                                                                (int) (actor.posY >> 16) + 8, 6);
                                                    } else if ((actor.dropChance & 3) == 2) {
                                                        MidiPlayer.spawn((short) 27, (int) (actor.posX >> 16) + actor.attackOffset,
                                                                (int) (actor.posY >> 16) + 8, 4);
                                                    } else {
                                                        MidiPlayer.spawn((short) 27, (int) (actor.posX >> 16) + actor.attackOffset,
                                                                (int) (actor.posY >> 16) + 8, 2);
                                                    }
                                                } else if ((actor.dropChance & 3) == 0) {
                                                    MidiPlayer.spawn((short) 27, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16) + 8, 7);
                                                } else if ((actor.dropChance & 3) == 2) {
                                                    MidiPlayer.spawn((short) 27, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16) + 8, 5);
                                                } else {
                                                    MidiPlayer.spawn((short) 27, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16) + 8, 3);
                                                }
                                                GameCanvas.spawnEffect(6, GameCanvas.camX + GameCanvas.random() % GameCanvas.screenWidth,
                                                        GameCanvas.camY + GameCanvas.random() % GameCanvas.screenHeight);
                                                actor.dropChance++;
                                                actor.collisionWidth -= 100;
                                            }
                                            if (actor.delay > 2000) {
                                                actor.animDelay = 1;
                                            }
                                        }
                                        if (actor.prevY == 0L && actor.velY > 1048576L) {
                                            actor.velY = 1048576L;
                                        }
                                        if (actor.animDelay != 10) {
                                            actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                        }
                                        break move;
                                    case 63:
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        if (actor.delay > 3500) {
                                            spawnActor((int) (actor.posX >> 16), (int) (actor.posY >> 16) + 16, 61, false,
                                                    -1, true);
                                            actor.delay = 0;
                                        }
                                        break move;
                                    case 64:
                                        useCollision = true;
                                        actor.facingRight = dx >= 0;
                                        if (actor.animDelay == 9) {
                                            actor.velY = 1048576L;
                                            actor.velX = 0L;
                                            if (actor.delay != 0 && actor.prevY == 0L) {
                                                actor.animDelay = 1;
                                                actor.dropChance = 0;
                                                actor.delay = 0;
                                                actor.animation.frameSequence = SpriteSheet.framesShoot;
                                                actor.animation.frameIndex = 1;
                                                actor.animation.frameCount = 2;
                                                actor.animation.loopStart = 1;
                                            } else {
                                                actor.animation.frameSequence = SpriteSheet.framesAirborne;
                                                actor.animation.frameCount = 2;
                                                actor.animation.loopStart = 0;
                                            }
                                        } else if (actor.animDelay == 1) {
                                            if (actor.delay > 500) {
                                                if (actor.dropChance < 3) {
                                                    if (actor.facingRight) {
                                                        MidiPlayer.spawn((short) 28, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                                (int) (actor.posY >> 16), 2);
                                                    } else {
                                                        MidiPlayer.spawn((short) 28, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                                (int) (actor.posY >> 16), 3);
                                                    }
                                                    actor.animation.frameIndex = 0;
                                                    actor.animation.frameTimer = 0L;
                                                    actor.dropChance++;
                                                } else {
                                                    actor.animDelay = 12;
                                                    actor.animation.frameSequence = SpriteSheet.framesLeap;
                                                    actor.animation.frameIndex = 1;
                                                    actor.animation.loopStart = 1;
                                                    actor.animation.frameCount = 2;
                                                    actor.dropChance = 0;
                                                }
                                                actor.delay = 0;
                                            }
                                        } else if (actor.animDelay == 12) {
                                            actor.velY = -1048576L;
                                            if (actor.facingRight) {
                                                actor.velX += GameCanvas.deltaMs * 4194304L / 1000L;
                                                actor.velX = GameCanvas.min(actor.velX, 8388608L);
                                            } else {
                                                actor.velX -= GameCanvas.deltaMs * 4194304L / 1000L;
                                                actor.velX = GameCanvas.max(actor.velX, -8388608L);
                                            }
                                            if (actor.delay > 400) {
                                                if (actor.dropChance < 4) {
                                                    actor.animation.frameTimer = 0L;
                                                    actor.animation.frameIndex = 0;
                                                    if (actor.facingRight) {
                                                        MidiPlayer.spawn((short) 27, (int) (actor.posX >> 16) + actor.attackOffset,
                                                                (int) (actor.posY >> 16) + 8, 2);
                                                    } else {
                                                        MidiPlayer.spawn((short) 27, (int) (actor.posX >> 16),
                                                                (int) (actor.posY >> 16) + 8, 3);
                                                    }
                                                    actor.dropChance++;
                                                } else {
                                                    actor.animDelay = 9;
                                                    actor.dropChance = 0;
                                                }
                                                actor.delay = 0;
                                            }
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 65:
                                        useCollision = true;
                                        if (actor.animDelay == 9) {
                                            actor.animation.frameSequence = SpriteSheet.framesSummon;
                                            actor.animation.loopStart = 1;
                                            actor.animation.frameCount = 2;
                                            if (actor.delay > 6000) {
                                                actor.animation.frameIndex = 0;
                                                actor.animation.frameTimer = 0L;
                                                if (actor.dropChance >= 3) {
                                                    actor.velY = -19398656L;
                                                    if (actor.facingRight) {
                                                        actor.velX = 4194304L;
                                                    } else {
                                                        actor.velX = -4194304L;
                                                    }
                                                    actor.animDelay = 12;
                                                    actor.dropChance = 0;
                                                    actor.delay = 0;
                                                    break move;
                                                }
                                                int burstX = (int) (actor.posX >> 16);
                                                int burstY = (int) (actor.posY >> 16);
                                                if (actor.facingRight) {
                                                    MidiPlayer.spawn((short) 29, burstX, burstY, 1);
                                                    MidiPlayer.spawn((short) 29, burstX, burstY, 9);
                                                    MidiPlayer.spawn((short) 29, burstX, burstY, 6);
                                                    MidiPlayer.spawn((short) 29, burstX, burstY, 2);
                                                    MidiPlayer.spawn((short) 29, burstX, burstY, 4);
                                                    MidiPlayer.spawn((short) 29, burstX, burstY, 11);
                                                } else {
                                                    MidiPlayer.spawn((short) 29, burstX, burstY, 0);
                                                    MidiPlayer.spawn((short) 29, burstX, burstY, 10);
                                                    MidiPlayer.spawn((short) 29, burstX, burstY, 5);
                                                    MidiPlayer.spawn((short) 29, burstX, burstY, 3);
                                                    MidiPlayer.spawn((short) 29, burstX, burstY, 7);
                                                    MidiPlayer.spawn((short) 29, burstX, burstY, 8);
                                                }
                                                actor.dropChance++;
                                                actor.delay = 0;
                                            }
                                            if (actor.dropChance > 0 && actor.delay > 2500) {
                                                if (actor.facingRight) {
                                                    GameCanvas.windSpeed += 4194304L * GameCanvas.deltaMs / 1000L;
                                                    GameCanvas.windSpeed = GameCanvas.min(GameCanvas.windSpeed, 8388608L);
                                                } else {
                                                    GameCanvas.windSpeed -= 4194304L * GameCanvas.deltaMs / 1000L;
                                                    GameCanvas.windSpeed = GameCanvas.max(GameCanvas.windSpeed, -8388608L);
                                                }
                                            } else {
                                                GameCanvas.windSpeed = 0L;
                                            }
                                        } else if (actor.animDelay == 12) {
                                            GameCanvas.windSpeed = 0L;
                                            if (actor.delay > 0 && actor.prevY == 0L && actor.velY > 0L) {
                                                actor.animation.frameSequence = SpriteSheet.framesRun;
                                                actor.animation.frameCount = 4;
                                                actor.animation.loopStart = 0;
                                            } else {
                                                actor.animation.frameSequence = SpriteSheet.framesAirborne;
                                            }
                                            if (actor.phase == 0L && actor.delay != 0) {
                                                actor.facingRight = !actor.facingRight;
                                                actor.velX = 0L;
                                                actor.delay = 5500;
                                                actor.animDelay = 9;
                                            }
                                        }
                                        actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 66:
                                        useCollision = true;
                                        if (actor.collisionWidth == 0) {
                                            actor.velX = 4194304L;
                                        } else {
                                            actor.velX = -4194304L;
                                        }
                                        if (actor.animDelay == 9) {
                                            actor.animation.frameSequence = SpriteSheet.framesRun;
                                            actor.animation.frameCount = 4;
                                            actor.animation.loopStart = 0;
                                            actor.facingRight = actor.velX > 0L;
                                            if (Battle.attackTimer < 1000L && actor.collisionHeight > 2500) {
                                                actor.animDelay = 12;
                                                actor.velY = -23278387L;
                                                actor.dropChance = 0;
                                            }
                                        } else if (actor.animDelay == 12) {
                                            actor.animation.frameSequence = SpriteSheet.framesLeap;
                                            actor.facingRight = dx >= 0;
                                            if (actor.dropChance == 0) {
                                                actor.animation.frameIndex = 1;
                                                actor.animation.loopStart = 1;
                                                actor.animation.frameCount = 2;
                                                if (actor.velY > 0L) {
                                                    MidiPlayer.spawn((short) 30, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16), 1);
                                                    actor.collisionHeight = 0;
                                                    actor.dropChance++;
                                                }
                                            } else {
                                                actor.animation.frameCount = 1;
                                                actor.animation.loopStart = 0;
                                            }
                                        }
                                        actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                        if (actor.phase == 0L && actor.delay != 0) {
                                            if (actor.collisionWidth == 0) {
                                                actor.collisionWidth = 1;
                                            } else {
                                                actor.collisionWidth = 0;
                                            }
                                            actor.delay = 0;
                                        } else if (actor.prevY == 0L && actor.delay != 0 && actor.velY > 0L
                                                && actor.animDelay == 12) {
                                            actor.animDelay = 9;
                                            actor.delay = 0;
                                        } else {
                                            actor.delay += (int) GameCanvas.deltaMs;
                                        }
                                        actor.collisionHeight += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 67:
                                        actor.facingRight = dx >= 0;
                                        if (actor.animDelay == 9) {
                                            actor.invulnerable = true;
                                            if (GameCanvas.abs(dx) < 64) {
                                                actor.animDelay = 12;
                                                actor.invulnerable = false;
                                                actor.delay = 0;
                                            }
                                        } else if (actor.animDelay == 12) {
                                            actor.animation.frameCount = 2;
                                            actor.animation.loopStart = 1;
                                            actor.velY = -4194304L;
                                            if (actor.delay > 1000) {
                                                actor.animDelay = 1;
                                                actor.delay = 0;
                                            }
                                        } else if (actor.animDelay == 1) {
                                            actor.velX = -4194304L;
                                            actor.velY = 0L;
                                            if (actor.dropChance == 0 && dx > 0) {
                                                actor.dropChance++;
                                                MidiPlayer.spawn((short) 27, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 0);
                                                MidiPlayer.spawn((short) 27, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 10);
                                                MidiPlayer.spawn((short) 27, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 11);
                                            }
                                            if (actor.delay > 1500) {
                                                actor.animDelay = 10;
                                            }
                                        } else if (actor.animDelay == 10) {
                                            actor.velX = 0L;
                                            actor.velY = 4194304L;
                                            if (dy < 0) {
                                                actor.animDelay = 13;
                                            }
                                        } else if (actor.animDelay == 13) {
                                            actor.velX = 8388608L;
                                            actor.velY = 0L;
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 68:
                                        useCollision = true;
                                        actor.facingRight = dx >= 0;
                                        if (actor.animDelay == 9) {
                                            actor.invulnerable = true;
                                            if (actor.collisionWidth == 0) {
                                                MidiPlayer.spawn((short) 31, (int) (actor.posX >> 16) - 8,
                                                        (int) (actor.posY >> 16) - 8, 6);
                                                MidiPlayer.spawn((short) 31, (int) (actor.posX >> 16) - 8,
                                                        (int) (actor.posY >> 16) + actor.height, 6);
                                                MidiPlayer.spawn((short) 31, (int) (actor.posX >> 16) + actor.attackOffset,
                                                        (int) (actor.posY >> 16) - 8, 6);
                                                MidiPlayer.spawn((short) 31, (int) (actor.posX >> 16) + actor.attackOffset,
                                                        (int) (actor.posY >> 16) + actor.height, 6);
                                                MidiPlayer.spawn((short) 31, (int) (actor.posX >> 16) - 8,
                                                        (int) (actor.posY >> 16) + (actor.height >> 1), 7);
                                                MidiPlayer.spawn((short) 31, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                        (int) (actor.posY >> 16) - 8, 7);
                                                MidiPlayer.spawn((short) 31, (int) (actor.posX >> 16) + actor.attackOffset,
                                                        (int) (actor.posY >> 16) + (actor.height >> 1), 7);
                                                MidiPlayer.spawn((short) 31, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                        (int) (actor.posY >> 16) + actor.height, 7);
                                                actor.collisionWidth = 1;
                                            }
                                            if (actor.delay > 400 && actor.dropChance < 4) {
                                                MidiPlayer.spawn((short) 31, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 1);
                                                actor.dropChance++;
                                                actor.delay = 0;
                                            } else if (actor.delay > 3000 && actor.dropChance < 5) {
                                                MidiPlayer.spawn((short) 31, 528, 0, 0);
                                                MidiPlayer.spawn((short) 31, 576, 0, 0);
                                                MidiPlayer.spawn((short) 31, 784, 0, 0);
                                                MidiPlayer.spawn((short) 31, 672, 0, 0);
                                                actor.dropChance = 5;
                                            } else if (actor.delay > 5000 && actor.dropChance < 6) {
                                                actor.animation.frameSequence = SpriteSheet.framesBlast;
                                                for (int i = 0; i < 25; i++) {
                                                    if (GameCanvas.projectiles[i].kind == 31
                                                            && GameCanvas.projectiles[i].direction != 0) {
                                                        GameCanvas.projectiles[i].active = false;
                                                    }
                                                }
                                                if (actor.facingRight) {
                                                    MidiPlayer.spawn((short) 31, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 2);
                                                    MidiPlayer.spawn((short) 31, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16) + actor.height, 2);
                                                    MidiPlayer.spawn((short) 31, (int) (actor.posX >> 16) + actor.attackOffset,
                                                            (int) (actor.posY >> 16), 2);
                                                    MidiPlayer.spawn((short) 31, (int) (actor.posX >> 16) + actor.attackOffset,
                                                            (int) (actor.posY >> 16) + actor.height, 2);
                                                } else {
                                                    MidiPlayer.spawn((short) 31, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 3);
                                                    MidiPlayer.spawn((short) 31, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16) + actor.height, 3);
                                                    MidiPlayer.spawn((short) 31, (int) (actor.posX >> 16) + actor.attackOffset,
                                                            (int) (actor.posY >> 16), 3);
                                                    MidiPlayer.spawn((short) 31, (int) (actor.posX >> 16) + actor.attackOffset,
                                                            (int) (actor.posY >> 16) + actor.height, 3);
                                                }
                                                actor.dropChance = 6;
                                                actor.delay = 0;
                                                actor.animDelay = 10;
                                            }
                                        } else if (actor.animDelay == 10) {
                                            actor.invulnerable = false;
                                            if (actor.delay > 1500) {
                                                actor.animation.frameSequence = SpriteSheet.framesAirborne;
                                                actor.animation.frameCount = 2;
                                                actor.animDelay = 12;
                                                actor.velY = -15518924L;
                                                if (actor.facingRight) {
                                                    actor.velX = 4194304L;
                                                } else {
                                                    actor.velX = -4194304L;
                                                }
                                                actor.delay = 0;
                                                actor.collisionWidth = 0;
                                                break move;
                                            }
                                        } else if (actor.animDelay == 12 && actor.delay > 0 && actor.prevY == 0L
                                                && actor.velY > 0L) {
                                            actor.velX = 0L;
                                            actor.animation.frameSequence = SpriteSheet.framesStand;
                                            actor.animation.frameCount = 1;
                                            actor.animDelay = 9;
                                            actor.delay = 0;
                                            actor.dropChance = 0;
                                            actor.collisionWidth = 0;
                                            break move;
                                        }
                                        actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 69:
                                        if (actor.animDelay == 9) {
                                            actor.animation.frameSequence = SpriteSheet.framesSummon;
                                            actor.animation.frameIndex = 1;
                                            actor.animation.loopStart = 1;
                                            actor.animation.frameCount = 2;
                                            actor.animDelay = 10;
                                            actor.animation.spriteIndex = 7;
                                        } else if (actor.animDelay == 10) {
                                            actor.velX = 0L;
                                            actor.facingRight = dx >= 0;
                                            if (actor.delay > 3000) {
                                                actor.animation.frameIndex = 0;
                                                actor.animation.frameTimer = 0L;
                                                actor.delay = 0;
                                                MidiPlayer.spawn((short) 32, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 1);
                                                MidiPlayer.spawn((short) 32, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 6);
                                                MidiPlayer.spawn((short) 32, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 7);
                                            }
                                            // Health changed since the last frame: the actor was hit.
                                            if (actor.collisionWidth != actor.health) {
                                                actor.animDelay = 1;
                                                actor.delay = 0;
                                                break move;
                                            }
                                        } else if (actor.animDelay == 1) {
                                            actor.invulnerable = true;
                                            actor.animation.frameSequence = SpriteSheet.framesShielded;
                                            actor.animation.frameIndex = 0;
                                            actor.animation.frameCount = 1;
                                            actor.animation.loopStart = 0;
                                            if (actor.delay > 1500) {
                                                actor.invulnerable = false;
                                                actor.animDelay = 13;
                                                actor.animation.spriteIndex = 10;
                                                actor.animation.frameSequence = SpriteSheet.framesDash;
                                                actor.delay = 0;
                                                break move;
                                            }
                                        } else if (actor.animDelay == 13) {
                                            if (actor.facingRight) {
                                                actor.velX = 8388608L;
                                            } else {
                                                actor.velX = -8388608L;
                                            }
                                            if (actor.delay > 0 && actor.phase == 0L
                                                    || actor.facingRight && (actor.posX >> 16) + actor.attackOffset > Battle.pixelX
                                                    || !actor.facingRight && actor.posX >> 16 < Battle.pixelX + 12) {
                                                actor.animDelay = 9;
                                                actor.delay = 2000;
                                            }
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        actor.collisionWidth = actor.health;
                                        break move;
                                    case 70:
                                        useCollision = true;
                                        actor.facingRight = dx >= 0;
                                        if (actor.animDelay == 9) {
                                            if (GameCanvas.abs(dx) < 48) {
                                                if (actor.collisionWidth == 1) {
                                                    actor.velX = 8388608L;
                                                    actor.collisionWidth = 0;
                                                } else {
                                                    actor.velX = -8388608L;
                                                    actor.collisionWidth = 1;
                                                }
                                                actor.delay = 0;
                                                actor.animDelay = 12;
                                                actor.velY = -23278387L;
                                                actor.dropChance = 0;
                                                actor.animation.frameSequence = SpriteSheet.framesLeap;
                                                actor.animation.frameIndex = 1;
                                                actor.animation.loopStart = 1;
                                                actor.animation.frameCount = 2;
                                                break move;
                                            }
                                            if (Battle.attackTimer < 250L) {
                                                actor.velX = 0L;
                                                actor.animDelay = 12;
                                                actor.velY = -23278387L;
                                                actor.dropChance = 0;
                                                actor.animation.frameSequence = SpriteSheet.framesLeap;
                                                actor.animation.frameIndex = 1;
                                                actor.animation.loopStart = 1;
                                                actor.animation.frameCount = 2;
                                            }
                                        } else if (actor.animDelay == 12) {
                                            if (actor.velY > 0L && actor.delay > 200 && actor.dropChance < 3) {
                                                MidiPlayer.spawn((short) 33, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 1);
                                                actor.dropChance++;
                                                actor.delay = 0;
                                                actor.animation.frameIndex = 0;
                                                actor.animation.frameTimer = 0L;
                                            }
                                            if (actor.velY > 0L && actor.prevY == 0L && actor.velX == 0L) {
                                                actor.animDelay = 9;
                                            } else if (actor.velX < 0L && actor.phase == 0L && actor.delay > 0) {
                                                actor.animDelay = 9;
                                            } else if (actor.velX > 0L && actor.phase == 0L && actor.delay > 0) {
                                                actor.animDelay = 9;
                                            }
                                            if (actor.animDelay == 9) {
                                                actor.animation.frameSequence = SpriteSheet.framesStand;
                                                actor.animation.frameCount = 1;
                                                actor.animation.loopStart = 0;
                                            }
                                        }
                                        actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 71:
                                        useCollision = true;
                                        actor.facingRight = dx >= 0;
                                        if (actor.animDelay == 9) {
                                            actor.velX = 0L;
                                            if (actor.delay > 250 && (GameCanvas.random() & 0xf) == 0) {
                                                long attack;
                                                if ((attack = GameCanvas.random() % 3) == 0L) {
                                                    actor.velY = -11639193L;
                                                    actor.animDelay = 1;
                                                } else if (attack == 1L) {
                                                    actor.velY = -23278387L;
                                                    actor.animDelay = 10;
                                                } else {
                                                    actor.velY = -23278387L;
                                                    actor.animDelay = 12;
                                                }
                                                if (attack != 1L) {
                                                    if (actor.facingRight) {
                                                        actor.velX = 6291456L;
                                                    } else {
                                                        actor.velX = -6291456L;
                                                    }
                                                }
                                                actor.dropChance = 0;
                                                actor.delay = 0;
                                            }
                                        } else if (actor.animDelay == 1) {
                                            if (actor.velY > 0L && actor.delay > 0 && actor.prevY == 0L) {
                                                actor.delay = 0;
                                                actor.animDelay = 9;
                                            }
                                        } else if (actor.animDelay == 10) {
                                            if (actor.velY > 0L) {
                                                actor.animDelay = 13;
                                                actor.delay = 0;
                                                actor.dropChance = 0;
                                            }
                                        } else if (actor.animDelay == 13) {
                                            actor.velX = 0L;
                                            actor.velY = 0L;
                                            if (actor.delay > 300 && actor.dropChance == 0) {
                                                MidiPlayer.spawn((short) 34, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 1);
                                                MidiPlayer.spawn((short) 34, (int) (actor.posX >> 16) - 48,
                                                        (int) (actor.posY >> 16), 1);
                                                MidiPlayer.spawn((short) 34, (int) (actor.posX >> 16) + 48,
                                                        (int) (actor.posY >> 16), 1);
                                                actor.dropChance++;
                                            } else if (actor.delay > 700) {
                                                actor.animDelay = 1;
                                            }
                                        } else if (actor.animDelay == 12 && actor.velY > 0L && actor.delay > 0
                                                && actor.prevY == 0L) {
                                            if (actor.dropChance < 3) {
                                                actor.velY = -15518924L;
                                                if (actor.facingRight) {
                                                    actor.velX = 6291456L;
                                                } else {
                                                    actor.velX = -6291456L;
                                                }
                                                actor.dropChance++;
                                            } else {
                                                actor.animDelay = 9;
                                                actor.delay = 0;
                                            }
                                        }
                                        if (actor.animDelay != 13) {
                                            actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 72:
                                        useCollision = true;
                                        if (actor.animDelay == 9) {
                                            actor.velY = 8388608L;
                                            actor.velX = 0L;
                                            if (actor.delay > 0 && actor.prevY == 0L) {
                                                actor.animDelay = 1;
                                                actor.delay = 0;
                                                actor.height = GameCanvas.sprites[actor.animation.spriteIndex].xOffsets[15];
                                                actor.attackOffset = GameCanvas.sprites[actor.animation.spriteIndex].xOffsets[6];
                                                actor.animation.frameSequence = SpriteSheet.frames72Walk;
                                                actor.animation.frameIndex = 1;
                                                actor.animation.loopStart = 1;
                                                actor.animation.frameCount = 2;
                                                break move;
                                            }
                                        } else {
                                            if (GameCanvas.levelId == 133 && GameCanvas.stage == 5) {
                                                if ((GameCanvas.random() & 0xf) == 0) {
                                                    spawnActor(GameCanvas.camX + GameCanvas.random() % GameCanvas.screenWidth,
                                                            0, 91, false, -1, false);
                                                }
                                                if (actor.animDelay == 1 && actor.delay > 1500) {
                                                    actor.velY = -15518924L;
                                                    actor.animDelay = 12;
                                                    actor.animation.frameSequence = SpriteSheet.frames72Jump;
                                                    actor.animation.frameCount = 2;
                                                    actor.animation.frameIndex = 1;
                                                    actor.animation.loopStart = 1;
                                                    actor.delay = 0;
                                                    break move;
                                                }
                                                if (actor.animDelay == 12) {
                                                    if (actor.delay > 200) {
                                                        actor.animation.frameIndex = 0;
                                                        actor.animation.frameTimer = 0L;
                                                        MidiPlayer.spawn((short) 27, (int) (actor.posX >> 16),
                                                                (int) (actor.posY + (actor.height >> 2) >> 16), 2);
                                                        actor.delay = 0;
                                                    }
                                                    if (actor.prevY == 0L && actor.velY > 0L && actor.delay > 0) {
                                                        actor.animDelay = 10;
                                                        for (int i = 0; i < 40; i++) {
                                                            if (GameCanvas.actors[i].kind == 90) {
                                                                GameCanvas.actors[i].active = false;
                                                                GameCanvas.spawnEffect(1, (int) (GameCanvas.actors[i].posX >> 16)
                                                                        + (GameCanvas.actors[i].attackOffset >> 1),
                                                                        (int) (GameCanvas.actors[i].posY >> 16)
                                                                        + (GameCanvas.actors[i].height >> 1));
                                                            }
                                                        }
                                                    }
                                                } else if (actor.animDelay == 10) {
                                                    actor.velX = 2097152L;
                                                    actor.animation.frameSequence = SpriteSheet.frames72Walk;
                                                    actor.animation.frameCount = 3;
                                                    actor.animation.loopStart = 0;
                                                    if (actor.posX > Battle.posX) {
                                                        actor.velX = 0L;
                                                        actor.animDelay = 7;
                                                    }
                                                } else {
                                                    if (actor.animDelay == 7) {
                                                        actor.velY = -25165824L;
                                                        Battle.velY = -25165824L;
                                                        actor.velX = 0L;
                                                        actor.animation.frameSequence = SpriteSheet.frames72Ascend;
                                                        actor.animation.frameCount = 1;
                                                        actor.animation.loopStart = 0;
                                                        Battle.animation.frameSequence = SpriteSheet.framesStill;
                                                        Battle.animation.frameIndex = 0;
                                                        Battle.animation.frameCount = 1;
                                                        Battle.animation.loopStart = 1;
                                                        if (actor.posY >> 16 < -16L) {
                                                            actor.animDelay = 4;
                                                            actor.delay = 0;
                                                        }
                                                        useCollision = false;
                                                        break move;
                                                    }
                                                    if (actor.animDelay == 4) {
                                                        actor.delay += (int) GameCanvas.deltaMs;
                                                        actor.velY = 0L;
                                                        Battle.velY = -4194304L;
                                                        if (actor.delay > 500) {
                                                            GameCanvas.gameState = 3;
                                                        }
                                                        break move;
                                                    }
                                                }
                                                actor.delay += (int) GameCanvas.deltaMs;
                                                actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                                break move;
                                            }
                                            if (actor.animDelay == 1) {
                                                actor.animation.frameSequence = SpriteSheet.frames72Walk;
                                                actor.animation.frameCount = 3;
                                                actor.animation.loopStart = 0;
                                                if (actor.prevY == 0L) {
                                                    actor.velY = 0L;
                                                }
                                                if ((actor.phase == 0L && actor.delay != 0
                                                        || GameCanvas.abs(dx) < 64 && actor.delay > 250)
                                                        && actor.prevY == 0L) {
                                                    actor.animDelay = 12;
                                                    actor.collisionHeight = 0;
                                                    actor.animation.frameSequence = SpriteSheet.frames72Jump;
                                                    actor.animation.frameCount = 2;
                                                    actor.animation.loopStart = 1;
                                                    actor.animation.frameIndex = 1;
                                                    actor.velY = -15518924L;
                                                    actor.delay = 0;
                                                    break move;
                                                }
                                            } else if (actor.animDelay == 12) {
                                                if (actor.velY > 0L) {
                                                    if (actor.phase == 0L && actor.collisionHeight == 0) {
                                                        actor.facingRight = !actor.facingRight;
                                                        actor.collisionHeight = 1;
                                                    } else if (actor.dropChance == 0) {
                                                        actor.animation.frameIndex = 0;
                                                        actor.animation.frameTimer = 0L;
                                                        long shotX = actor.posX;
                                                        long shotY = actor.posY + (actor.height >> 2);
                                                        int direction;
                                                        if (actor.facingRight) {
                                                            direction = 2;
                                                            shotX += (long) (actor.attackOffset << 16);
                                                        } else {
                                                            direction = 3;
                                                        }
                                                        MidiPlayer.spawn((short) 27, (int) (shotX >> 16), (int) (shotY >> 16),
                                                                direction);
                                                        actor.dropChance = 1;
                                                    }
                                                }
                                                if (actor.velY > 0L && actor.prevY == 0L && actor.delay > 0) {
                                                    actor.animDelay = 1;
                                                    actor.dropChance = 0;
                                                    actor.delay = 0;
                                                    break move;
                                                }
                                            } else if (actor.animDelay == 7) {
                                                actor.velY = -25165824L;
                                                actor.velX = 0L;
                                                actor.animation.frameSequence = SpriteSheet.frames72Ascend;
                                                actor.animation.frameCount = 1;
                                                actor.animation.loopStart = 0;
                                                if (actor.posY + (frameH << 16) < 0L) {
                                                    actor.active = false;
                                                    startTransition(true, actor.kind);
                                                    for (int i = 0; i < 40; i++) {
                                                        if (GameCanvas.actors[i].kind == 76) {
                                                            GameCanvas.spawnEffect(1, (int) (GameCanvas.actors[i].posX >> 16),
                                                                    (int) (GameCanvas.actors[i].posY >> 16));
                                                            GameCanvas.actors[i].active = false;
                                                        }
                                                    }
                                                    continue;
                                                }
                                                useCollision = false;
                                            }
                                        }
                                        if (actor.animDelay != 9 && actor.animDelay != 7) {
                                            if (actor.facingRight) {
                                                actor.velX = 4194304L;
                                            } else {
                                                actor.velX = -4194304L;
                                            }
                                        }
                                        actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 73:
                                        actor.facingRight = false;
                                        if (actor.animDelay == 9) {
                                            actor.velX = -2097152L;
                                            if (dx > -48) {
                                                actor.animDelay = 1;
                                                long scale = 8388608L;
                                                actor.velX = (dx + 6) * scale / (GameCanvas.abs(dx + 6) + 1);
                                                actor.velY = dy * scale / (GameCanvas.abs(dy) + 1);
                                            }
                                        }
                                        break move;
                                    case 74:
                                        useCollision = true;
                                        actor.invulnerable = true;
                                        if (actor.animDelay == 9) {
                                            long children = 0L;
                                            for (int i = 0; i < 40; i++) {
                                                if (GameCanvas.actors[i].active && GameCanvas.actors[i].kind == 75) {
                                                    children += 1L;
                                                }
                                            }
                                            if (actor.dropChance == 0) {
                                                spawnActor((int) (actor.posX >> 16), (int) (actor.posY >> 16) + actor.height,
                                                        75, false, -1, false);
                                                actor.dropChance = 1;
                                                break move;
                                            }
                                            if (children == 0L) {
                                                actor.delay = 0;
                                                if (actor.facingRight) {
                                                    actor.velX = 4194304L;
                                                } else {
                                                    actor.velX = -4194304L;
                                                }
                                                actor.delay = 0;
                                                actor.animDelay = 1;
                                                actor.facingRight = !actor.facingRight;
                                            }
                                            break move;
                                        }
                                        if (actor.animDelay == 1) {
                                            if (actor.delay != 0 && actor.phase == 0L) {
                                                actor.animDelay = 9;
                                                actor.dropChance = 0;
                                            }
                                            actor.delay += (int) GameCanvas.deltaMs;
                                        }
                                        break move;
                                    case 75: {
                                        actor.animation.spriteIndex = 7;
                                        useCollision = true;
                                        long moveSpeed;
                                        if (GameCanvas.actors[GameCanvas.playerIndex].health < 50) {
                                            moveSpeed = 8388608L;
                                        } else {
                                            moveSpeed = 4194304L;
                                        }
                                        if (actor.animDelay == 13) {
                                            actor.velY = moveSpeed;
                                            actor.velX = -moveSpeed;
                                            if (actor.delay > 0 && actor.phase == 0L) {
                                                actor.animDelay = 1;
                                                actor.facingRight = true;
                                                actor.delay = 0;
                                                actor.velX = moveSpeed;
                                                continue;
                                            }
                                            if (actor.delay > 0 && actor.prevY == 0L) {
                                                actor.animDelay = 12;
                                                actor.velY = -moveSpeed;
                                                actor.animation.frameSequence = SpriteSheet.frames75Up;
                                                break move;
                                            }
                                        } else if (actor.animDelay == 1) {
                                            actor.velX = moveSpeed;
                                            actor.velY = moveSpeed;
                                            if (actor.delay > 0 && actor.phase == 0L) {
                                                actor.animDelay = 13;
                                                actor.velX = -moveSpeed;
                                                actor.facingRight = false;
                                                break move;
                                            }
                                            if (actor.delay > 0 && actor.prevY == 0L) {
                                                actor.animDelay = 10;
                                                actor.velY = -moveSpeed;
                                                actor.animation.frameSequence = SpriteSheet.frames75Up;
                                                break move;
                                            }
                                        } else if (actor.animDelay == 12) {
                                            actor.velX = -moveSpeed;
                                            actor.velY = -moveSpeed;
                                            if (actor.phase == 0L && actor.delay > 0) {
                                                actor.animDelay = 10;
                                                actor.velX = moveSpeed;
                                                actor.facingRight = true;
                                                break move;
                                            }
                                            if (actor.posY >> 16 < 64L) {
                                                actor.animDelay = 13;
                                                actor.velY = moveSpeed;
                                                actor.animation.frameSequence = SpriteSheet.frames75Down;
                                                break move;
                                            }
                                        } else {
                                            actor.velX = moveSpeed;
                                            actor.velY = -moveSpeed;
                                            if (actor.phase == 0L && actor.delay > 0) {
                                                actor.velX = -moveSpeed;
                                                actor.animDelay = 12;
                                                actor.facingRight = false;
                                            } else if (actor.posY >> 16 < 64L) {
                                                actor.animDelay = 1;
                                                actor.velY = moveSpeed;
                                                actor.animation.frameSequence = SpriteSheet.frames75Down;
                                            }
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    }
                                    case 76:
                                        if (!GameCanvas.timeStopped) {
                                            actor.delay += (int) GameCanvas.deltaMs;
                                            break move;
                                        }
                                        actor.delay = 0;
                                        break move;
                                    case 77:
                                        actor.invulnerable = actor.animDelay != 10;
                                        if (actor.animDelay == 9) {
                                            if (actor.facingRight) {
                                                int row = -1;
                                                for (int r = 4; r >= 0; r--) {
                                                    for (int c = 0; c < 5; c++) {
                                                        if (!GameCanvas.rightSlots[r][c]) {
                                                            row = r;
                                                        }
                                                    }
                                                }
                                                if (row == -1) {
                                                    actor.animDelay = 10;
                                                    actor.collisionWidth = actor.health;
                                                    break move;
                                                }
                                                int column;
                                                do {
                                                    column = GameCanvas.random() % 5;
                                                } while (GameCanvas.rightSlots[row][column]);
                                                actor.collisionWidth = (short) column;
                                                actor.collisionHeight = (short) row;
                                                if (!GameCanvas.leftSlots[row][column]) {
                                                    actor.posX = GameCanvas.levelWidths[GameCanvas.levelId] - 19 << 4 << 16;
                                                } else {
                                                    actor.posX = (GameCanvas.levelWidths[GameCanvas.levelId] - 17 << 4)
                                                            + (4 - column << 4) << 16;
                                                }
                                                actor.posY = 10 - column << 4 << 16;
                                                actor.animDelay = 1;
                                                GameCanvas.leftSlots[row][column] = false;
                                                break move;
                                            }
                                            int row = -1;
                                            for (int r = 4; r >= 0; r--) {
                                                for (int c = 0; c < 5; c++) {
                                                    if (!GameCanvas.leftSlots[r][c]) {
                                                        row = r;
                                                    }
                                                }
                                            }
                                            if (row == -1) {
                                                actor.animDelay = 10;
                                                actor.collisionWidth = actor.health;
                                                break move;
                                            }
                                            int column;
                                            do {
                                                column = GameCanvas.random() % 5;
                                            } while (GameCanvas.leftSlots[row][column]);
                                            actor.collisionWidth = (short) column;
                                            actor.collisionHeight = (short) row;
                                            if (!GameCanvas.rightSlots[row][column]) {
                                                actor.posX = GameCanvas.levelWidths[GameCanvas.levelId] << 4 << 16;
                                            } else {
                                                actor.posX = (GameCanvas.levelWidths[GameCanvas.levelId] - 6 << 4)
                                                        + (4 - column << 4) << 16;
                                            }
                                            actor.posY = 10 - column << 4 << 16;
                                            actor.animDelay = 1;
                                            GameCanvas.rightSlots[row][column] = false;
                                            break move;
                                        }
                                        if (actor.animDelay == 1) {
                                            if (actor.facingRight) {
                                                actor.velX = 8388608L;
                                                if ((actor.posX >> 16) / 16L >= GameCanvas.levelWidths[GameCanvas.levelId]
                                                        - (2 + actor.collisionHeight)) {
                                                    GameCanvas.rightSlots[actor.collisionHeight][actor.collisionWidth] = true;
                                                    GameCanvas.spawnEffect(0, (int) (actor.posX >> 16), (int) (actor.posY >> 16));
                                                    actor.animDelay = 9;
                                                }
                                                break move;
                                            }
                                            actor.velX = -8388608L;
                                            if ((actor.posX >> 16) / 16L <= GameCanvas.levelWidths[GameCanvas.levelId]
                                                    - (17 - actor.collisionHeight)) {
                                                GameCanvas.leftSlots[actor.collisionHeight][actor.collisionWidth] = true;
                                                GameCanvas.spawnEffect(0, (int) (actor.posX >> 16), (int) (actor.posY >> 16));
                                                actor.animDelay = 9;
                                            }
                                            break move;
                                        }
                                        if (actor.animDelay == 10) {
                                            if (actor.facingRight) {
                                                actor.posX = (GameCanvas.levelWidths[GameCanvas.levelId] << 4) - 72 << 16;
                                            } else {
                                                actor.posX = (GameCanvas.levelWidths[GameCanvas.levelId] << 4) - 248 << 16;
                                            }
                                            actor.posY = 6291456L;
                                            actor.delay += (int) GameCanvas.deltaMs;
                                            if (actor.delay > 750) {
                                                actor.delay = 0;
                                                MidiPlayer.spawn((short) 35, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 1);
                                            }
                                            if (actor.health != actor.collisionWidth) {
                                                actor.facingRight = !actor.facingRight;
                                                actor.animDelay = 9;
                                            }
                                        }
                                        break move;
                                    case 78:
                                        break marcher;
                                    case 79:
                                        if (actor.animDelay == 9) {
                                            actor.animDelay = 1;
                                        }
                                        break marcher;
                                    case 80:
                                        if (actor.collisionHeight == 1) {
                                            if (GameCanvas.actors[3].active) {
                                                actor.health = GameCanvas.actors[3].health;
                                            } else {
                                                actor.health = 100;
                                                actor.collisionHeight = 2;
                                                actor.animDelay = 10;
                                                spawnActor((int) (actor.posX >> 16) + 22,
                                                        (int) (actor.posY >> 16)
                                                        - GameCanvas.sprites[actor.animation.spriteIndex].xOffsets[23], 83,
                                                        false, 4, false);
                                                GameCanvas.actors[4].delay = 0;
                                            }
                                        } else if (actor.collisionHeight == 2) {
                                            GameCanvas.playerIndex = 4;
                                            actor.health = GameCanvas.actors[4].health;
                                            if (!GameCanvas.actors[4].active) {
                                                actor.active = false;
                                                GameCanvas.actors[1].active = false;
                                                GameCanvas.actors[2].active = false;
                                            }
                                        }
                                        if (actor.animDelay == 9) {
                                            spawnActor((int) (actor.posX >> 16) - 32, (int) (actor.posY >> 16) - 48, 81,
                                                    false, 1, false);
                                            spawnActor((int) (actor.posX >> 16) + actor.attackOffset + 16,
                                                    (int) (actor.posY >> 16) - 48, 82, false, 2, false);
                                            spawnActor((int) (actor.posX >> 16) + (actor.attackOffset >> 1) - 16,
                                                    (int) (actor.posY >> 16) + actor.height, 84, false, 3, false);
                                            actor.collisionHeight = 1;
                                            actor.animDelay = 13;
                                            actor.delay = 0;
                                        } else if (actor.animDelay == 13) {
                                            if (actor.delay > 1000) {
                                                if (actor.facingRight) {
                                                    GameCanvas.actors[2].velX = 4194304L;
                                                    GameCanvas.actors[2].velY = -2097152L;
                                                    if (GameCanvas.actors[2].delay > 0 && GameCanvas.actors[2].phase == 0L) {
                                                        actor.collisionWidth = 1;
                                                    }
                                                } else {
                                                    GameCanvas.actors[1].velX = -4194304L;
                                                    GameCanvas.actors[1].velY = -2097152L;
                                                    if (GameCanvas.actors[1].delay > 0 && GameCanvas.actors[1].phase == 0L) {
                                                        actor.collisionWidth = 1;
                                                    }
                                                }
                                                GameCanvas.actors[2].delay += (int) GameCanvas.deltaMs;
                                                GameCanvas.actors[1].delay += (int) GameCanvas.deltaMs;
                                                if (actor.delay > 1500) {
                                                    actor.animDelay = 1;
                                                    actor.delay = 0;
                                                    GameCanvas.actors[2].delay = 0;
                                                    GameCanvas.actors[1].delay = 0;
                                                }
                                            }
                                        } else if (actor.animDelay == 1) {
                                            GameCanvas.actors[1].velX = GameCanvas.actors[2].velX = 0L;
                                            if (actor.facingRight) {
                                                GameCanvas.actors[2].velY = 4194304L;
                                                if (GameCanvas.actors[2].prevY == 0L && GameCanvas.actors[2].delay > 0) {
                                                    actor.animDelay = 12;
                                                    GameCanvas.actors[2].delay = 0;
                                                }
                                                GameCanvas.actors[2].delay += (int) GameCanvas.deltaMs;
                                            } else {
                                                GameCanvas.actors[1].velY = 4194304L;
                                                if (GameCanvas.actors[1].prevY == 0L && GameCanvas.actors[1].delay > 0) {
                                                    actor.animDelay = 12;
                                                    GameCanvas.actors[1].delay = 0;
                                                }
                                                GameCanvas.actors[1].delay += (int) GameCanvas.deltaMs;
                                            }
                                        } else if (actor.animDelay == 12) {
                                            if (actor.facingRight) {
                                                if ((GameCanvas.actors[2].posX >> 16)
                                                        - ((actor.posX >> 16) + actor.attackOffset) > 16L) {
                                                    actor.velX = 4194304L;
                                                } else {
                                                    actor.velX = 0L;
                                                    actor.animDelay = 4;
                                                }
                                            } else if ((actor.posX >> 16)
                                                    - ((GameCanvas.actors[1].posX >> 16) + GameCanvas.actors[1].attackOffset) > 16L) {
                                                actor.velX = -4194304L;
                                            } else {
                                                actor.velX = 0L;
                                                actor.animDelay = 4;
                                            }
                                        } else if (actor.animDelay == 4) {
                                            if (actor.facingRight) {
                                                if ((actor.posX >> 16)
                                                        - ((GameCanvas.actors[1].posX >> 16) + GameCanvas.actors[1].attackOffset) > 16L) {
                                                    GameCanvas.actors[1].velX = 2097152L;
                                                } else {
                                                    GameCanvas.actors[1].velX = 0L;
                                                    actor.animDelay = 0;
                                                    actor.delay = 0;
                                                }
                                            } else if ((GameCanvas.actors[2].posX >> 16)
                                                    - ((actor.posX >> 16) + actor.attackOffset) > 16L) {
                                                GameCanvas.actors[2].velX = -2097152L;
                                            } else {
                                                GameCanvas.actors[2].velX = 0L;
                                                actor.animDelay = 0;
                                                actor.delay = 0;
                                            }
                                        } else if (actor.animDelay == 0) {
                                            useCollision = true;
                                            if (actor.delay > 2000) {
                                                if (actor.collisionHeight == 2) {
                                                    actor.velY = -4194304L;
                                                }
                                                if (actor.posY >> 16 < 128L || actor.collisionHeight <= 1) {
                                                    actor.posY = 8912896L;
                                                    if (actor.collisionWidth == 1) {
                                                        actor.facingRight = !actor.facingRight;
                                                    }
                                                    actor.collisionWidth = 0;
                                                    actor.animDelay = 13;
                                                    actor.delay = 0;
                                                    GameCanvas.actors[1].delay = 0;
                                                    GameCanvas.actors[2].delay = 0;
                                                    actor.velY = 0L;
                                                }
                                            } else if (actor.delay > 1000) {
                                                if (actor.collisionHeight == 2) {
                                                    actor.velY = 4194304L;
                                                } else {
                                                    actor.delay = 2001;
                                                }
                                            }
                                        } else if (actor.animDelay == 10) {
                                            GameCanvas.actors[1].velX = GameCanvas.actors[2].velX = 0L;
                                            actor.velY = 0L;
                                            actor.velX = 0L;
                                            GameCanvas.actors[1].velY = GameCanvas.actors[2].velY = 4194304L;
                                            if (GameCanvas.actors[4].delay > 2500) {
                                                actor.animDelay = 13;
                                                actor.delay = 0;
                                            }
                                            GameCanvas.actors[4].delay += (int) GameCanvas.deltaMs;
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 81:
                                    case 82:
                                        useCollision = true;
                                        break move;
                                    case 83:
                                        actor.posX = GameCanvas.actors[0].posX + 1441792L;
                                        actor.posY = GameCanvas.actors[0].posY
                                                - (GameCanvas.sprites[actor.animation.spriteIndex].xOffsets[23] << 16);
                                        actor.invulnerable = actor.delay < 2500;
                                        if (actor.delay > 7000) {
                                            MidiPlayer.spawn((short) 35, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 1);
                                            actor.delay = 6000;
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 84:
                                        if (GameCanvas.actors[0].collisionHeight == 1) {
                                            actor.posX = GameCanvas.actors[0].posX + (GameCanvas.actors[0].attackOffset << 15)
                                                    - 1048576L;
                                            actor.posY = GameCanvas.actors[0].posY + (GameCanvas.actors[0].height << 16);
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        if (actor.delay > 2500) {
                                            actor.delay = 0;
                                            if (dx < 0) {
                                                MidiPlayer.spawn((short) 36, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                        (int) (actor.posY >> 16), 3);
                                            } else {
                                                MidiPlayer.spawn((short) 36, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                        (int) (actor.posY >> 16), 2);
                                            }
                                        }
                                        break move;
                                    case 85:
                                        break;
                                    case 88:
                                        if ((GameCanvas.random() & 0x3f) == 0) {
                                            if (dx < 0) {
                                                MidiPlayer.spawn((short) 37, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                        (int) (actor.posY >> 16), 3);
                                            } else {
                                                MidiPlayer.spawn((short) 37, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                        (int) (actor.posY >> 16), 2);
                                            }
                                        }
                                        break;
                                    case 89:
                                        actor.grounded = true;
                                        if (GameCanvas.freezeTime > 0) {
                                            actor.velX = 0L;
                                            actor.delay = 0;
                                            actor.animDelay = 12;
                                        }
                                        if (actor.animDelay == 9) {
                                            actor.velX = 4194304L;
                                            if (actor.posX >> 16 > GameCanvas.levelWidths[GameCanvas.levelId] << 4) {
                                                actor.animDelay = 12;
                                                actor.velX = 0L;
                                                actor.delay = 0;
                                            }
                                        } else if (actor.animDelay == 12) {
                                            if (actor.delay > 1500) {
                                                actor.animDelay = 1;
                                            }
                                        } else if (actor.animDelay == 1) {
                                            actor.velX = -4194304L;
                                            if (actor.posX >> 16 < 656L) {
                                                actor.animDelay = 10;
                                                actor.velX = 0L;
                                                actor.delay = 0;
                                            }
                                        } else if (actor.animDelay == 10 && actor.delay > 1500) {
                                            actor.animDelay = 9;
                                        }
                                        // Parts of the same machine move along with it.
                                        for (int i = 0; i < 40; i++) {
                                            if (GameCanvas.actors[i].kind == 87 || GameCanvas.actors[i].kind == 86) {
                                                if (GameCanvas.stage == 5) {
                                                    GameCanvas.actors[i].active = false;
                                                } else {
                                                    GameCanvas.actors[i].velX = actor.velX;
                                                }
                                            }
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        if (GameCanvas.stage == 5) {
                                            GameCanvas.spawnEffect(1, (int) (actor.posX >> 16), (int) (actor.posY >> 16));
                                            actor.active = false;
                                        }
                                        break move;
                                    case 90:
                                        if (GameCanvas.stage == 5 && GameCanvas.gameState == 1) {
                                            if (actor.animDelay == 9) {
                                                actor.delay += (int) GameCanvas.deltaMs;
                                                if (actor.delay > 2000) {
                                                    actor.delay = 0;
                                                    actor.animDelay = 10;
                                                }
                                                break move;
                                            }
                                            if (actor.animDelay == 10) {
                                                if (actor.delay == 0) {
                                                    GameCanvas.spawnEffect(1, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                            (int) (actor.posY >> 16) + (actor.height >> 1));
                                                }
                                                useCollision = true;
                                                actor.velY = 4194304L;
                                                if (actor.delay > 4000 && actor.prevY == 0L) {
                                                    spawnActor(512, 96, 72, false, -1, false);
                                                    actor.animDelay = 1;
                                                    actor.velY = 0L;
                                                }
                                                actor.delay += (int) GameCanvas.deltaMs;
                                            }
                                            break move;
                                        }
                                        actor.delay = 0;
                                        break move;
                                    case 91:
                                        useCollision = true;
                                        actor.velY = 12582912L;
                                        if (actor.delay > 0 && actor.prevY == 0L) {
                                            GameCanvas.spawnEffect(1, (int) (actor.posX >> 16), (int) (actor.posY >> 16));
                                            actor.active = false;
                                        }
                                        actor.delay++;
                                        break move;
                                    case 92:
                                        actor.velY += 38797312L * GameCanvas.deltaMs / 1000L;
                                        break move;
                                    default:
                                        break move;
                                }
                                // Kinds 85 and 88 fire periodically.
                                if (actor.delay > 1500) {
                                    MidiPlayer.spawn((short) 35, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                            (int) (actor.posY >> 16) + (actor.height >> 1), 1);
                                    actor.delay = 0;
                                }
                                actor.delay += (int) GameCanvas.deltaMs;
                                break move;
                            }
                            // Kinds 78 and 79.
                            if (actor.animDelay == 9 && actor.kind == 78) {
                                int firstRow;
                                int secondRow;
                                if (actor.posY >> 16 > 160L) {
                                    firstRow = 1;
                                    secondRow = 6;
                                } else if (actor.posY >> 16 > 64L) {
                                    firstRow = 1;
                                    secondRow = 11;
                                } else {
                                    secondRow = 6;
                                    firstRow = 11;
                                }
                                spawnActor(352, firstRow << 4, 79, false, -1, false);
                                spawnActor(352, secondRow << 4, 79, false, -1, false);
                                actor.animDelay = 1;
                                actor.dropChance = 0;
                            } else if (actor.animDelay == 1) {
                                if (actor.facingRight) {
                                    actor.animation.frameSequence = SpriteSheet.frames78Right;
                                    actor.animation.frameCount = 5;
                                    actor.animation.loopStart = 1;
                                    actor.velX = 4194304L;
                                    if (actor.posX >> 16 >= 416L) {
                                        actor.facingRight = false;
                                        actor.dropChance++;
                                    }
                                } else {
                                    actor.animation.frameSequence = SpriteSheet.frames78Left;
                                    actor.animation.frameCount = 5;
                                    actor.animation.loopStart = 1;
                                    actor.velX = -4194304L;
                                    if (actor.posX >> 16 <= 304L) {
                                        actor.facingRight = true;
                                        actor.dropChance++;
                                    }
                                }
                                if (actor.delay > 1500) {
                                    MidiPlayer.spawn((short) 35, (int) (actor.posX >> 16), (int) (actor.posY >> 16) + 8, 1);
                                    actor.delay = 0;
                                }
                                if (actor.dropChance >= 3 && actor.kind == 78) {
                                    dx = (int) GameCanvas.abs((actor.posX >> 16) + (actor.attackOffset >> 1) - 352L);
                                    if (actor.facingRight && actor.posX >> 16 > 368L
                                            || !actor.facingRight && actor.posX >> 16 < 368L) {
                                        for (int i = 0; i < 40; i++) {
                                            if (GameCanvas.actors[i].kind == 79 || GameCanvas.actors[i].kind == 78) {
                                                GameCanvas.actors[i].animDelay = 12;
                                                GameCanvas.actors[i].delay = 0;
                                                GameCanvas.actors[i].animation.frameSequence = SpriteSheet.framesStill;
                                                GameCanvas.actors[i].animation.frameCount = 3;
                                                GameCanvas.actors[i].animation.frameIndex = 0;
                                                GameCanvas.actors[i].velX = 0L;
                                            }
                                        }
                                    }
                                }
                            } else if (actor.animDelay == 12 && actor.kind == 78 && actor.delay > 500) {
                                for (int i = 0; i < 40; i++) {
                                    if (GameCanvas.actors[i].kind == 79) {
                                        GameCanvas.actors[i].active = false;
                                    }
                                }
                                int lane;
                                if ((lane = GameCanvas.random() % 3) == 0) {
                                    actor.posY = 1048576L;
                                    actor.facingRight = true;
                                } else if (lane == 1) {
                                    actor.posY = 5242880L;
                                    actor.facingRight = false;
                                } else {
                                    actor.posY = 10485760L;
                                    actor.facingRight = true;
                                }
                                actor.posX = 23068672L;
                                actor.speed = 1;
                                actor.animDelay = 9;
                            }
                            actor.delay += (int) GameCanvas.deltaMs;
                            break move;
                        }
                        // Kinds 39 and 40 shoot when the player is in front of them.
                        if (actor.delay > 1000 && (Battle.posX < actor.posX && !actor.facingRight
                                || Battle.posX > actor.posX && actor.facingRight)) {
                            MidiPlayer.spawn((short) 22, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 2);
                            actor.delay = 0;
                        }
                        actor.delay += (int) GameCanvas.deltaMs;
                        break move;
                    }
                    // Kinds 1 and 10.
                    if (actor.kind == 10) {
                        actor.invulnerable = actor.speed != 2;
                    }
                }
                // Kinds 1, 9 and 10 hop now and then.
                useCollision = true;
                if (actor.delay > 1500) {
                    actor.speed = 2;
                    actor.delay = 0;
                } else if (actor.speed != 2) {
                    actor.delay += (int) GameCanvas.deltaMs;
                }
            }
            if (useCollision) {
                long boxX = actor.posX;
                long boxY = actor.posY;
                short width = actor.attackOffset;
                int boxHeight = actor.height;
                if (actor.velX != 0L) {
                    long stepX = actor.velX * GameCanvas.deltaMs / 1000L;
                    long inset = width >> 2;
                    if (actor.kind == 49) {
                        boxY -= (long) (actor.collisionWidth << 16);
                        boxHeight += actor.collisionWidth;
                    }
                    int boxWidth = (int) (width - (inset << 1));
                    if (boxWidth <= 0) {
                        boxWidth = 1;
                    }
                    if (boxHeight < 2) {
                        boxHeight = 2;
                    }
                    if (actor.kind == 22 && actor.velX != 0L) {
                        boxX -= 2L * (inset << 16);
                        boxWidth = (int) (boxWidth + 4L * inset);
                    }
                    long movedX = GameCanvas.collide(boxX + (inset << 16), boxY, boxWidth, boxHeight - 1, stepX, 0L,
                            false);
                    if (actor.kind == 49) {
                        boxY += (long) (actor.collisionWidth << 16);
                        boxHeight -= actor.collisionWidth;
                    }
                    actor.phase = movedX;
                    actor.posX += movedX;
                    if (actor.kind == 28) {
                        if ((GameCanvas.levelWidths[GameCanvas.levelId] << 4) - (int) (actor.posX >> 16) < 64) {
                            actor.posX = (GameCanvas.levelWidths[GameCanvas.levelId] << 4) - 64 << 16;
                        } else if ((GameCanvas.levelWidths[GameCanvas.levelId] << 4) - (int) (actor.posX >> 16) > 224) {
                            actor.posX = (GameCanvas.levelWidths[GameCanvas.levelId] << 4) - 224 << 16;
                        }
                    }
                }
                if (actor.velY != 0L) {
                    long stepY = actor.velY * GameCanvas.deltaMs / 1000L;
                    long inset = width >> 2;
                    int boxWidth = (int) (width - (inset << 1) - 3L);
                    if (boxWidth <= 0) {
                        boxWidth = 1;
                    }
                    if (boxHeight < 2) {
                        boxHeight = 2;
                    }
                    long movedY = GameCanvas.collide(boxX + (inset << 16) + 65536L, boxY, boxWidth, boxHeight, 0L, stepY,
                            false);
                    actor.posY += movedY;
                    actor.prevY = movedY;
                    // Landing after a hop.
                    if (movedY == 0L && actor.speed == 2 && actor.delay != 0) {
                        if (actor.velY > 2097152L) {
                            if (actor.kind == 19) {
                                actor.delay = 0;
                            }
                            actor.speed = 6;
                            actor.animation.frameIndex = 0;
                            actor.animation.loopStart = 0;
                            actor.animation.frameCount = 1;
                            actor.velX = 0L;
                            if (faceOnLanding) {
                                actor.facingRight = dx >= 0;
                            }
                        }
                        actor.velY = 4194304L;
                    }
                }
            } else {
                long stepX = actor.velX * GameCanvas.deltaMs / 1000L;
                actor.posX += stepX;
                actor.phase = stepX;
                long stepY = actor.velY * GameCanvas.deltaMs / 1000L;
                actor.posY += stepY;
                actor.prevY = stepY;
            }
            int playerDx = (int) (Battle.pixelX + 6 - ((actor.posX >> 16) + (actor.attackOffset >> 1)));
            if (actor.despawnOffscreen && ((actor.posY >> 16) + frameH < -80L
                    || (actor.posX >> 16) + frameW < GameCanvas.leftBound || actor.posY >> 16 > 256L
                    || GameCanvas.abs(playerDx) > 256 && ((actor.posX >> 16) + frameW < GameCanvas.camX - 64
                    || actor.posX >> 16 > GameCanvas.camX + GameCanvas.screenWidth + 64))) {
                actor.active = false;
            } else if (cachedFrames[actor.kind] > 0 && frameW > 0 && frameH > 0) {
                // Contact with the player.
                int hitX = (int) ((actor.posX >> 16) + 2L);
                int hitWidth = actor.attackOffset - 4;
                if (hitWidth < 1) {
                    hitWidth = 1;
                }
                if (actor.kind == 33) {
                    hitWidth = GameCanvas.sprites[actor.animation.spriteIndex].xOffsets[
                            (actor.animation.frameSequence[actor.animation.frameIndex] << 2) + 2];
                    if (!actor.facingRight) {
                        hitX -= hitWidth - actor.attackOffset;
                    }
                }
                int hitY;
                int hitHeight;
                if (actor.kind == 49 && actor.animDelay == 10) {
                    hitY = (int) ((actor.posY >> 16) - actor.collisionWidth);
                    hitHeight = actor.collisionWidth + actor.height;
                } else {
                    hitY = (int) (actor.posY >> 16);
                    hitHeight = actor.height;
                }
                if (GameCanvas.intersects(hitX, hitY, hitWidth, hitHeight, Battle.pixelX + 4, Battle.pixelY, 12, 23)) {
                    if (Battle.state == 5 && Battle.attackTimer > 150L) {
                        applyDamage(index, 5, (int) (actor.posX >> 16), (int) (actor.posY >> 16));
                        Battle.attackTimer = 0L;
                    }
                    if (GameCanvas.actors[index].active) {
                        Battle.hurt(cachedFrames[actor.kind]);
                    }
                    if (actor.kind == 35) {
                        actor.active = false;
                        GameCanvas.spawnEffect(1, (int) (actor.posX >> 16), (int) (actor.posY >> 16));
                    }
                }
            }
            // A resting actor removes duplicates of itself at the same spot.
            if (actor.velX == 0L && actor.velY == 0L) {
                for (int i = 0; i < 40; i++) {
                    if (i != index && GameCanvas.actors[i].kind == actor.kind
                            && GameCanvas.actors[i].posX >> 16 == actor.posX >> 16
                            && GameCanvas.actors[i].posY >> 16 == actor.posY >> 16) {
                        GameCanvas.actors[i].active = false;
                    }
                }
            }
        }
        if (GameCanvas.platformIndex != -1 && Battle.velY > 0L) {
            Actor platform = GameCanvas.actors[GameCanvas.platformIndex];
            if ((platform.kind == 55 || platform.kind == 58)
                    && GameCanvas.abs(Battle.posY - platform.posY >> 16) > 128L) {
                return;
            }
            Battle.posY = platform.posY - 1441792L;
            Battle.posX += platform.phase;
            if (Battle.state == 2) {
                Battle.setState(0);
            }
            Battle.onPlatform = true;
            Battle.velY = 0L;
        }
    }
}
