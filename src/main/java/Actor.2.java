import javax.microedition.lcdui.Graphics;

public final class Actor {

    static short[] cachedFrames = null;
    public static final short[] frameDataD = {14, 8, 13, 1};
    public static final short[] frameDataL = {22, 13, 34, 0, 27, 8, 35, 0, 31, 11, 35, 0, 39, 11, 35, 0, 38,4,34,0,  43, 10, 35, 0, 50,5,35,0, 54,7,34,0,55,4,35,0};

    static short probeTiles(int tileX, int tileY, boolean flush)
    {
        short result;
        if (GameCanvas.dead || Battle.dead) {
            result = -1;
        } else {
            int i;
            if (flush) {
                for (i = 0; i < GameCanvas.ammo; i++) {
                    int tile = 0;
                    if (GameCanvas.frameIndex[3 + (i << 2)] == 1) {
                        spawn(GameCanvas.frameIndex[i << 2] << 4, GameCanvas.frameIndex[1 + (i << 2)] << 4, GameCanvas.frameIndex[2 + (i << 2)], false, -1, false);
                    }
                }
            }

            i = 0;
            while (i < GameCanvas.ammo) {
                int tile = GameCanvas.frameIndex[i << 2];
                int id = GameCanvas.frameIndex[2 + (i << 2)];
                int dir = id == 80 ? 0 : -1;
                if (id == 13 && tile << 4 > Battle.mapX && tile < tileY) {
                    GameCanvas.cacheCol = (short) tile;
                    return -1;
                }

                if (tile > tileX && tile <= tileY && GameCanvas.frameIndex[3 + (i << 2)] == 0) {
                    spawn(tile << 4, GameCanvas.frameIndex[1 + (i << 2)] << 4, id, false, dir, true);
                }
                
                i++;
            }
            
            result = 0;
        }
        return result;
    }

    static void selectTrack(short action, boolean play)
    {
        if (play) {
            if (action >= 0 && action <= 7 || action == 103) {
                if (GameCanvas.mainSprite != 20) {
                    GameCanvas.loadSprite((short) 6, (short) 20);
                }
            } else if (action >= 8 && action <= 18 || action == 113) {
                if (GameCanvas.mainSprite != 22) {
                    GameCanvas.loadSprite((short) 6, (short) 22);
                }
            } else if (action >= 19 && action <= 28 || action >= 114 && action <= 121 || action >= 35 && action <= 41 || action >= 86 && action <= 92) {
                if (GameCanvas.mainSprite != 24) {
                    GameCanvas.loadSprite((short) 6, (short) 24);
                }
            } else if (action >= 42 && action <= 51 || action >= 73 && action <= 78) {
                if (GameCanvas.mainSprite != 28) {
                    GameCanvas.loadSprite((short) 6, (short) 28);
                }
            } else if ((action >= 63 && action <= 72 || action == 102) && GameCanvas.mainSprite != 31) {
                GameCanvas.loadSprite((short) 6, (short) 31);
            }

            if (GameCanvas.sprites[6] != null) {
                return;
            }
        } else {
            GameCanvas.sprites[6] = null;

            for (int i = 0; i < 40; i++) {
                if (GameCanvas.actors[i].kind != 13 && GameCanvas.actors[i].kind != 76 && GameCanvas.actors[i].animation.spriteIndex != 7) {
                    GameCanvas.actors[i].active = false;
                }
            }
        }
    }

    static void startTransition(boolean save, int id)
    {
        changeState(save, id, false, GameCanvas.levelId);
    }

    static final short[] dataTable = {20, 23, 19, 29, 0, 14, 2, 4, 9, 1, 2, 1, 1, 3, 2, 11, 2, 0, 4, 7, 2, 2, 2, 3, 0, 0, 0,
        1, 4, 4, 12, 8, 1, 2, 4, 0, 1, 0, 3, 2, 20, 16, 7, 3, 4, 5, 1, 1, 0, 5, 1, 19, 1, 7, 1, 2, 1,
        4, 0, 0, 0, 3, 8, 10, 1, 0, 1, 3, 2, 1, 2, 1, 9, 25, 42, 45, 5, 2, 3,
        3, 10, 1, 0, 26, 0, 14, 0, 0, 0, 3, 1, 14, 22, 1, 1, 4, 0, 6, 0, 0, 0, 16, 2, 7, 0, 0, 4, 0, 1,
        1, 0, 0, 0, 18, 1, 1, 9, 1, 2, 0, 0, 2, 0, 1, 0, 1, 1, 1, 0, 1, 0, 0, 1, 3, 1
    };

    int kind;
    private int speed;
    Animation animation = new Animation();
    private boolean facingRight;
    long posX;
    long posY;
    long velX;
    long velY;
    private long phase;
    private long prevY;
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


    static void changeState(boolean restartTimer, int levelId, boolean changeId, short totalTime) {
        boolean triggerOnly = changeId;

        for (int i = 0; i < 25; i++) {
            GameCanvas.monsters[i].active = false;
        }

        Battle.hasPartner = false;

        if (restartTimer) {
            switch (totalTime) {
                case 7:
                    GameCanvas.intQ = 0;
                    GameCanvas.elapsed = 2;
                    GameCanvas.bossFlags[5] = true;
                    GameCanvas.cooldown = 1;
                    triggerOnly = true;
                    break;
                case 18:
                    GameCanvas.intQ = 0;
                    GameCanvas.elapsed = 4;
                    GameCanvas.bossFlags[3] = true;
                    GameCanvas.cooldown = 3;
                    triggerOnly = true;
                    break;
                case 28:
                    GameCanvas.intQ = 0;
                    GameCanvas.elapsed = 5;
                    GameCanvas.bossFlags[6] = true;
                    GameCanvas.cooldown = 4;
                    triggerOnly = true;
                    break;
                case 34:
                    GameCanvas.intQ = 0;
                    GameCanvas.elapsed = 3;
                    GameCanvas.bossFlags[2] = true;
                    GameCanvas.cooldown = 2;
                    triggerOnly = true;
                    break;
                case 41:
                    GameCanvas.intQ = 1;
                    GameCanvas.elapsed = 5;
                    GameCanvas.bossFlags[7] = true;
                    GameCanvas.cooldown = 10;
                    triggerOnly = true;
                    break;
                case 51:
                    GameCanvas.intQ = 1;
                    GameCanvas.elapsed = 1;
                    GameCanvas.bossFlags[1] = true;
                    GameCanvas.cooldown = 6;
                    triggerOnly = true;
                    break;
                case 62:
                    GameCanvas.intQ = 1;
                    GameCanvas.elapsed = 3;
                    GameCanvas.bossFlags[0] = true;
                    GameCanvas.cooldown = 8;
                    triggerOnly = true;
                    break;
                case 72:
                    GameCanvas.intQ = 0;
                    GameCanvas.elapsed = 6;
                    GameCanvas.bossFlags[4] = true;
                    GameCanvas.cooldown = 5;
                    triggerOnly = true;
                    break;
                case 109:
                    GameCanvas.bossFlags[13] = true;
                    triggerOnly = true;
                    GameCanvas.cooldown = -1;
                    break;
                case 113:
                    GameCanvas.bossFlags[14] = true;
                    triggerOnly = true;
                    GameCanvas.cooldown = -1;
                    break;
                case 121:
                    GameCanvas.bossFlags[15] = true;
                    triggerOnly = true;
                    GameCanvas.cooldown = -1;
                    break;
                case 129:
                case 130:
                    GameCanvas.spawnParticle(GameCanvas.actors[GameCanvas.playerIndex].posX, GameCanvas.actors[GameCanvas.playerIndex].posY, (short) 0, false, GameCanvas.levelId);
                    switch (levelId) {
                        case 11:
                            GameCanvas.flags2[2] = true;
                            break;
                        case 22:
                            GameCanvas.flags2[3] = true;
                            break;
                        case 28:
                            GameCanvas.flags2[1] = true;
                            break;
                        case 33:
                            GameCanvas.flags2[0] = true;
                            break;
                        case 37:
                            GameCanvas.flags2[5] = true;
                            break;
                        case 48:
                            GameCanvas.flags2[7] = true;
                            break;
                        case 52:
                            GameCanvas.flags2[6] = true;
                            break;
                        case 56:
                            GameCanvas.flags2[4] = true;
                    }
                    break;
                case 132:
                    GameCanvas.bossFlags[17] = true;
                    triggerOnly = true;
                    GameCanvas.cooldown = -1;
                    break;
                case 134:
                    GameCanvas.bossFlags[12] = true;
                    triggerOnly = true;
                    GameCanvas.cooldown = -1;
            }

            switch (levelId) {
                case 62:
                    Battle.lastInput = 85;
                    Battle.combo = 5;
                    GameCanvas.bonus = GameCanvas.levelId;
                    break;
                case 64:
                    GameCanvas.bossFlags[10] = true;
                    GameCanvas.cooldown = -1;
                    triggerOnly = true;
                    break;
                case 65:
                    Battle.lastInput = 50;
                    Battle.combo = 11;
                    GameCanvas.bonus = GameCanvas.levelId;
                    break;
                case 66:
                    GameCanvas.bossFlags[9] = true;
                    triggerOnly = true;
                    GameCanvas.cooldown = -1;
                    break;
                case 68:
                    Battle.lastInput = 53;
                    Battle.combo = 10;
                    GameCanvas.bonus = GameCanvas.levelId;
                    break;
                case 69:
                    GameCanvas.bossFlags[11] = true;
                    GameCanvas.cooldown = -1;
                    triggerOnly = true;
                    break;
                case 70:
                    Battle.lastInput = 82;
                    Battle.combo = 8;
                    GameCanvas.bonus = GameCanvas.levelId;
                    break;
                case 71:
                    GameCanvas.bossFlags[8] = true;
                    GameCanvas.cooldown = -1;
                    triggerOnly = true;
                    break;
                case 88:
                    GameCanvas.cooldown = -1;
                    triggerOnly = true;
            }

            if (triggerOnly) {
                Battle.lastTick = 0L;
                Battle.spawnTimer = 0L;
                GameCanvas.frameCounter = 5;
                if (GameCanvas.levelId != 133 && GameCanvas.cooldown > 0 && GameCanvas.cooldown < 12) {
                    Battle.cooldowns[GameCanvas.cooldown] = 0;
                }

                if (Battle.mapX < (GameCanvas.levelWidths[GameCanvas.levelId] - 8) << 4) {
                    Battle.facingLeft = true;
                } else {
                    Battle.facingLeft = false;
                }

                GameCanvas.mapHeight = 0;
                if (GameCanvas.playerIndex > 0 && GameCanvas.playerIndex < 40) {
                    GameCanvas.actors[GameCanvas.playerIndex].delay = (int) GameCanvas.elapsedTime2;
                }

                if (GameCanvas.levelId != 133) {
                    for (int i = 0; i < 40; i++) {
                        GameCanvas.actors[i].active = false;
                    }
                }
            }

            Battle.setState(0);
            GameCanvas.reloadRequested = true;
        }

        GameCanvas.dead = false;
        GameCanvas.elapsedTime = 0L;
        GameCanvas.sprites[10] = null;
        GameCanvas.sprites[7] = null;
        System.gc();
        if (triggerOnly && GameCanvas.levelId == 133) {
            GameCanvas.loadSprite((short) 10, (short) 42);
            for (int i = 0; i < 40; i++) {
                if (GameCanvas.actors[i].animation.spriteIndex == 7) {
                    GameCanvas.actors[i].animation.spriteIndex = 10;
                }
            }
        } else {
            if (GameCanvas.frameCounter != 5) {
                selectTrack(GameCanvas.levelId, true);
            }
        }
    }

    final void draw(Graphics g, short actorId) {
        int clipHeight;
        if (this.speed != 1) {
            boolean facingRight = this.facingRight ? true : false;
            if ((this.animation.spriteIndex == 8) || this.animation.spriteIndex == 10
                    || this.kind == 78 || this.kind == 79 || this.kind == 80 || this.kind == 81 || this.kind == 82 || this.kind == 84) {
                facingRight = false;
            }

            if (this.kind == 83) {
                clipHeight = GameCanvas.min(this.height, this.delay * this.height / 2500);
                GameCanvas.sprites[7].drawRegion(g, (int) (this.posX >> 16) - GameCanvas.camX, (int) (this.posY >> 16) - GameCanvas.camY + (this.height - clipHeight), GameCanvas.sprites[this.animation.spriteIndex].frameRects[22], clipHeight, GameCanvas.sprites[this.animation.spriteIndex].frameRects[20], GameCanvas.sprites[this.animation.spriteIndex].frameRects[21]);
                return;
            }

            if (this.kind == 88) {
                clipHeight = GameCanvas.min(this.height, (100 - GameCanvas.burnTimer) * this.height / 100);
                GameCanvas.sprites[7].drawRegion(g, (int) (this.posX >> 16) - GameCanvas.camX, (int) (this.posY >> 16) - GameCanvas.camY + (this.height - clipHeight), GameCanvas.sprites[this.animation.spriteIndex].frameRects[18], clipHeight, GameCanvas.sprites[this.animation.spriteIndex].frameRects[16], GameCanvas.sprites[this.animation.spriteIndex].frameRects[17]);
                return;
            }

            if (this.kind == 91) {
                clipHeight = this.collisionWidth << 4;
                GameCanvas.sprites[0].drawRegion(g, (int) (this.posX >> 16) - GameCanvas.camX, (int) (this.posY >> 16) - GameCanvas.camY, 16, 16, clipHeight, 0);
                return;
            }

            if (actorId == GameCanvas.playerIndex && GameCanvas.lifeTimer > 0 && this.kind < 74) {
                clipHeight = (int) (this.posY >> 16);
                int scaledY = (100 - GameCanvas.lifeTimer) * clipHeight / 100;
                if (this.kind >= 62 && this.kind != 72) {
                    GameCanvas.sprites[10].drawRegion(g, (int) (this.posX >> 16) - GameCanvas.camX, scaledY - GameCanvas.camY, GameCanvas.sprites[10].frameRects[(GameCanvas.mapWidth << 2) + 2], GameCanvas.sprites[10].frameRects[(GameCanvas.mapWidth << 2) + 3], GameCanvas.sprites[10].frameRects[GameCanvas.mapWidth << 2], GameCanvas.sprites[10].frameRects[(GameCanvas.mapWidth << 2) + 1]);
                } else {
                    this.animation.draw(g, (int) (this.posX >> 16) - GameCanvas.camX, scaledY - GameCanvas.camY, facingRight);
                    return;
                }
            }

            int offset;
            if (this.kind == 77) {
                for (int i = 0; i < 5; i++) {
                    for (int row = 0; row < 5; row++) {
                        offset = (short) (GameCanvas.levelWidths[GameCanvas.levelId] - 6 << 4);
                        if (GameCanvas.flags[i][row]) {
                            GameCanvas.sprites[7].drawRegion(g, offset + (4 - i << 4) - GameCanvas.camX, 96 + (4 - row << 4) - GameCanvas.camY, 16, 16, (4 - i << 4) + GameCanvas.sprites[GameCanvas.actors[GameCanvas.playerIndex].animation.spriteIndex].frameRects[4], (4 - row << 4) + GameCanvas.sprites[GameCanvas.actors[GameCanvas.playerIndex].animation.spriteIndex].frameRects[5]);
                        }

                        offset = (short) (GameCanvas.levelWidths[GameCanvas.levelId] - 17 << 4);
                        if (GameCanvas.visited[i][row]) {
                            GameCanvas.sprites[7].drawRegionMirrored(g, offset + (i << 4) - GameCanvas.camX, 96 + (4 - row << 4) - GameCanvas.camY, 16, 16, (4 - i << 4) + GameCanvas.sprites[GameCanvas.actors[GameCanvas.playerIndex].animation.spriteIndex].frameRects[4], (4 - row << 4) + GameCanvas.sprites[GameCanvas.actors[GameCanvas.playerIndex].animation.spriteIndex].frameRects[5]);
                        }
                    }
                }

                if (this.animDelay == 10 || this.animDelay == 9) {
                    return;
                }
            } else if (this.kind == 13) {
                for (clipHeight = 0; clipHeight < 4 - this.dropChance; clipHeight++) {
                    GameCanvas.sprites[5].drawRegion(g, (int) (this.posX >> 16) - GameCanvas.camX, (int) (this.posY >> 16) + clipHeight * this.height - GameCanvas.camY, GameCanvas.sprites[5].frameRects[238], GameCanvas.sprites[5].frameRects[239], GameCanvas.sprites[5].frameRects[236], GameCanvas.sprites[5].frameRects[237]);
                }

                return;
            } else if (this.kind == 76) {
                for (clipHeight = 0; clipHeight < this.collisionWidth; clipHeight++) {
                    GameCanvas.sprites[0].drawRegion(g, (int) (this.posX >> 16) - GameCanvas.camX + (clipHeight << 4), (int) (this.posY >> 16) - GameCanvas.camY, 16, 16, this.collisionHeight << 4, 0);
                }

                return;
            }

            this.animation.draw(g, (int) (this.posX >> 16) - GameCanvas.camX, (int) (this.posY >> 16) - GameCanvas.camY, facingRight);
            if (this.kind == 43 && this.dropChance == 0) {
                clipHeight = (int) (this.posX >> 16) - GameCanvas.camX;
                offset = (int) (this.posY >> 16) - GameCanvas.camY + GameCanvas.sprites[this.animation.spriteIndex].offsetY[29];
                if (this.facingRight) {
                    clipHeight += GameCanvas.sprites[this.animation.spriteIndex].mirroredOffsetX[29];
                    GameCanvas.sprites[5].drawRegionMirrored(g, clipHeight, offset + 8, GameCanvas.sprites[5].frameRects[118], GameCanvas.sprites[5].frameRects[119], GameCanvas.sprites[5].frameRects[116], GameCanvas.sprites[5].frameRects[117]);
                } else {
                    clipHeight += GameCanvas.sprites[this.animation.spriteIndex].frameRects[29];
                    GameCanvas.sprites[5].drawRegion(g, clipHeight, offset + 8, GameCanvas.sprites[this.animation.spriteIndex].frameRects[118], GameCanvas.sprites[this.animation.spriteIndex].frameRects[119], GameCanvas.sprites[this.animation.spriteIndex].frameRects[116], GameCanvas.sprites[this.animation.spriteIndex].frameRects[117]);
                }
            } else {
                if (this.kind == 81 || this.kind == 82) {
                    clipHeight = 17 + (int) (GameCanvas.actors[0].posY >> 16) - GameCanvas.camY;
                    GameCanvas.sprites[7].drawRegion(g, (int) (this.posX >> 16) - GameCanvas.camX, clipHeight, GameCanvas.sprites[this.animation.spriteIndex].frameRects[10], GameCanvas.sprites[this.animation.spriteIndex].frameRects[11], GameCanvas.sprites[this.animation.spriteIndex].frameRects[8], GameCanvas.sprites[this.animation.spriteIndex].frameRects[9]);
                    clipHeight += 8;
                    if (this.kind == 81) {
                        for (offset = (int) (this.posX >> 16) + this.attackOffset - GameCanvas.camX; offset < (GameCanvas.actors[0].posX >> 16) - GameCanvas.camX; offset += GameCanvas.sprites[this.animation.spriteIndex].frameRects[6]) {
                            GameCanvas.sprites[7].drawRegion(g, offset, clipHeight, GameCanvas.min(GameCanvas.sprites[this.animation.spriteIndex].frameRects[6], (int) (GameCanvas.actors[0].posX >> 16) - offset - GameCanvas.camX), GameCanvas.sprites[this.animation.spriteIndex].frameRects[6], GameCanvas.sprites[this.animation.spriteIndex].frameRects[4], GameCanvas.sprites[this.animation.spriteIndex].frameRects[5]);
                        }
                    } else {
                        for (offset = (int) (GameCanvas.actors[0].posX >> 16) + GameCanvas.actors[0].attackOffset - GameCanvas.camX; offset < (this.posX >> 16) - GameCanvas.camX; offset += GameCanvas.sprites[this.animation.spriteIndex].frameRects[6]) {
                            GameCanvas.sprites[7].drawRegion(g, offset, clipHeight, GameCanvas.min(GameCanvas.sprites[this.animation.spriteIndex].frameRects[6], (int) (this.posX >> 16) - GameCanvas.camX - offset), GameCanvas.sprites[this.animation.spriteIndex].frameRects[7], GameCanvas.sprites[this.animation.spriteIndex].frameRects[4], GameCanvas.sprites[this.animation.spriteIndex].frameRects[5]);
                        }
                    }
                } else if (this.kind == 40) {
                    for (clipHeight = 0; clipHeight < 3; clipHeight++) {
                        GameCanvas.sprites[6].drawRegion(g, (int) (this.posX >> 16) - GameCanvas.camX, (int) (this.posY >> 16) + this.height - (clipHeight + 1 << 4) - GameCanvas.camY, GameCanvas.sprites[6].frameRects[22], GameCanvas.sprites[6].frameRects[23], GameCanvas.sprites[6].frameRects[20], GameCanvas.sprites[6].frameRects[21]);
                    }
                } else if (this.kind == 6) {
                    GameCanvas.sprites[6].drawRegion(g, (int) (this.posX >> 16) - GameCanvas.camX, (int) (this.posY >> 16) + this.height - GameCanvas.sprites[6].frameRects[27] - GameCanvas.camY, GameCanvas.sprites[6].frameRects[26], GameCanvas.sprites[6].frameRects[27], GameCanvas.sprites[6].frameRects[24], GameCanvas.sprites[6].frameRects[25]);
                } else if (this.kind == 14 && this.animDelay != 7) {
                    GameCanvas.sprites[6].drawRegion(g, (int) (this.posX >> 16) - GameCanvas.camX + 8, (int) (this.posY >> 16) + this.height - GameCanvas.camY, GameCanvas.sprites[6].frameRects[18], GameCanvas.sprites[6].frameRects[19], GameCanvas.sprites[6].frameRects[16], GameCanvas.sprites[6].frameRects[17]);
                } else if (this.kind == 28 && this.animDelay == 10) {
                    if ((GameCanvas.animTick & 1) == 0L) {
                        GameCanvas.sprites[7].drawRegion(g, (int) (this.posX >> 16) - GameCanvas.sprites[this.animation.spriteIndex].frameRects[2] - GameCanvas.camX, (int) (this.posY >> 16) - GameCanvas.camY + 8, GameCanvas.sprites[this.animation.spriteIndex].frameRects[2], GameCanvas.sprites[this.animation.spriteIndex].frameRects[3], GameCanvas.sprites[this.animation.spriteIndex].frameRects[0], GameCanvas.sprites[this.animation.spriteIndex].frameRects[1]);
                        GameCanvas.sprites[7].drawRegion(g, (int) (this.posX >> 16) + this.attackOffset - GameCanvas.camX, (int) (this.posY >> 16) - GameCanvas.camY + 8, GameCanvas.sprites[this.animation.spriteIndex].frameRects[6], GameCanvas.sprites[this.animation.spriteIndex].frameRects[7], GameCanvas.sprites[this.animation.spriteIndex].frameRects[4], GameCanvas.sprites[this.animation.spriteIndex].frameRects[5]);
                    }
                } else if (this.kind == 41 && this.animDelay == 9) {
                    GameCanvas.sprites[6].drawRegion(g, (int) (this.posX >> 16) - GameCanvas.camX, (int) (this.posY >> 16) - GameCanvas.camY, GameCanvas.sprites[6].frameRects[14], GameCanvas.sprites[6].frameRects[15], GameCanvas.sprites[6].frameRects[12], GameCanvas.sprites[6].frameRects[13]);
                } else if (this.kind == 43 && this.animDelay == 9) {
                    GameCanvas.sprites[5].drawRegion(g, (int) (this.posX >> 16) - 8, (int) (this.posY >> 16) + 8 - GameCanvas.camY, GameCanvas.sprites[5].frameRects[118], GameCanvas.sprites[5].frameRects[119], GameCanvas.sprites[5].frameRects[116], GameCanvas.sprites[5].frameRects[117]);
                } else if (this.kind == 49) {
                    GameCanvas.sprites[5].drawRegion(g, (int) (this.posX >> 16) - GameCanvas.camX, (int) (this.posY >> 16) - this.collisionWidth - GameCanvas.camY, GameCanvas.sprites[5].frameRects[194], GameCanvas.sprites[5].frameRects[195], GameCanvas.sprites[5].frameRects[192], GameCanvas.sprites[5].frameRects[193]);
                    offset = (int) (GameCanvas.animTick & 7);
                    if (this.animDelay == 10) {
                        // Tile the segment down to collisionWidth, clipping the last piece.
                        for (clipHeight = GameCanvas.sprites[5].frameRects[195]; clipHeight < this.collisionWidth; offset = 0) {
                            GameCanvas.sprites[5].drawRegion(g, (int) (this.posX >> 16) + 4 - GameCanvas.camX, (int) (this.posY >> 16) - this.collisionWidth + clipHeight - GameCanvas.camY, GameCanvas.sprites[5].frameRects[262], GameCanvas.sprites[5].frameRects[263] - offset, GameCanvas.sprites[5].frameRects[260], GameCanvas.sprites[5].frameRects[261] + offset);
                            if (offset != 0) {
                                clipHeight += GameCanvas.sprites[5].frameRects[263] - offset;
                            } else {
                                clipHeight += GameCanvas.sprites[5].frameRects[263];
                            }

                            if (clipHeight + GameCanvas.sprites[5].frameRects[263] > this.collisionWidth) {
                                offset = (this.collisionWidth - clipHeight);
                                GameCanvas.sprites[5].drawRegion(g, (int) (this.posX >> 16) + 4 - GameCanvas.camX, (int) (this.posY >> 16) - this.collisionWidth + clipHeight - GameCanvas.camY, GameCanvas.sprites[5].frameRects[262], (int) offset, GameCanvas.sprites[5].frameRects[260], GameCanvas.sprites[5].frameRects[261]);
                                clipHeight = this.collisionWidth;
                            }
                        }
                    }
                } else if (this.kind == 51) {
                    if (this.speed == 6 && (GameCanvas.animTick & 15) >= 7L) {
                        offset = 2;
                    } else {
                        offset = 1;
                    }

                    GameCanvas.sprites[5].drawRegion(g, (int) (this.posX >> 16) - GameCanvas.camX - this.dropChance - this.collisionHeight, (int) (this.posY >> 16) - GameCanvas.camY, GameCanvas.sprites[5].frameRects[(offset << 2) + 2], GameCanvas.sprites[5].frameRects[(offset << 2) + 3], GameCanvas.sprites[5].frameRects[offset << 2], GameCanvas.sprites[5].frameRects[(offset << 2) + 1]);
                } else if (this.kind == 52 && this.animDelay == 10 && this.delay < 2500 && (GameCanvas.animTick & 1) == 0L) {
                    GameCanvas.sprites[7].drawRegion(g, (int) (this.posX >> 16) - GameCanvas.camX + 8, (int) (this.posY >> 16) - GameCanvas.camY - 8, GameCanvas.sprites[7].frameRects[2], GameCanvas.sprites[7].frameRects[3], GameCanvas.sprites[7].frameRects[0], GameCanvas.sprites[7].frameRects[1]);
                }
            }
        }

    }

    // Returns 1 if the hit had no effect, 2 if the player died and a transition started, otherwise 0.
    static int applyDamage(int actorIndex, int damageType, int x, int y) {
        if (!Battle.dead) {
            short damage;
            int target = actorIndex;
            damage = Entity.spriteOffsetY[GameCanvas.actors[target].kind * 12 + damageType];

            if (damageType == 5) {
                Battle.cooldowns[5] -= 5;
                if (Battle.cooldowns[5] < 0) {
                    Battle.cooldowns[5] = 0;
                }
            }

            if (damage != -1 && !GameCanvas.actors[target].invulnerable) {
                GameCanvas.actors[target].health -= damage;
                if (GameCanvas.actors[target].health <= 0) {
                    if (GameCanvas.actors[target].kind == 3) {
                        spawn(x, y, 4, false, -1, true);
                    } else if (GameCanvas.actors[target].kind == 35) {
                        GameCanvas.spawnEffect(1, x + 16, y + 16);
                    }

                    if (GameCanvas.actors[target].kind == 72) {
                        if (GameCanvas.actors[target].animDelay != 7) {
                            GameCanvas.actors[target].animDelay = 7;
                            GameCanvas.actors[target].delay = 0;
                        }

                        GameCanvas.actors[target].health = 1;
                        return 0;
                    }

                    GameCanvas.actors[target].active = false;
                    if (GameCanvas.actors[target].kind == 75) {
                        GameCanvas.actors[GameCanvas.playerIndex].health -= 20;
                        if (GameCanvas.actors[GameCanvas.playerIndex].health <= 0) {
                            target = GameCanvas.playerIndex;
                        }
                    }

                    GameCanvas.spawnEffect(0, x, y);
                    if (!GameCanvas.dead || target != GameCanvas.playerIndex) {
                        if ((GameCanvas.randomByte() & 255) < 50) {
                            GameCanvas.spawnParticle(x << 16, y << 16, (short) -1, true, (short) -1);
                        }

                        return 0;
                    }

                    if (GameCanvas.actors[target].kind == 85) {
                        GameCanvas.dead = false;
                        GameCanvas.playerIndex = -1;
                        spawn((int) (GameCanvas.actors[target].posX >> 16) - (GameCanvas.sprites[GameCanvas.actors[target].animation.spriteIndex].frameRects[18] - GameCanvas.sprites[GameCanvas.actors[target].animation.spriteIndex].frameRects[2]) / 2, y - (GameCanvas.sprites[GameCanvas.actors[target].animation.spriteIndex].frameRects[19] - GameCanvas.sprites[GameCanvas.actors[target].animation.spriteIndex].frameRects[3]), 88, false, -1, false);
                        return 0;
                    }

                    startTransition(true, GameCanvas.actors[target].kind);
                    return 2;
                } else {
                    if (target == GameCanvas.playerIndex && GameCanvas.dead && GameCanvas.actors[target].kind != 72) {
                        GameCanvas.spawnEffect(5, (int) (GameCanvas.actors[target].posX >> 16), (int) (GameCanvas.actors[target].posY >> 16));
                    }

                    return 0;
                }
            }

            return 1;
        } else {
            return 0;
        }
    }

}
