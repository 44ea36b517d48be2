/**
 * This class handles the battle states
 */
public final class Battle {

    /**
     * Horizontal position of the hero in 16.16 fixed point (mapX * 65536).
     */
    static long posX;
    /**
     * Vertical position of the hero (his top) in 16.16 fixed point (mapY * 65536).
     */
    static long posY;
    /**
     * The horizontal pixel position of the hero.
     */
    static int mapX;
    /**
     * The vertical pixel position of the hero.
     */
    static int mapY;
    /**
     * Horizontal slide speed in 16.16 px/s. Entering state 4 sets it to 96 px/s toward the facing
     * side (96 * 65536), and firing weapon 3 zeroes it.
     */
    static long slideSpeed;
    /**
     * Vertical velocity of the hero in 16.16 px/s.
     */
    static long velY;
    /**
     * Horizontal velocity of the hero in 16.16 px/s (pushes, carries).
     */
    static long velX;
    /**
     * Timer reset when the hero dies.
     */
    static long timer;
    /**
     * Restarted at 0 each time state 4 is entered.
     */
    static long slideTime;
    /**
     * Time since the last shot; a new shot needs at least 100.
     */
    static long attackTimer;
    /**
     * Remaining energy of each weapon; shooting needs it above 0.
     */
    static short weaponEnergy[];
    static short respawnX;
    static short respawnY;
    /**
     * When true and the projectile at rushSlot has kind 9, shots spawn on the right side and fly
     * right even while the hero faces left.
     */
    static boolean hasPartner;
    /**
     * First animation track of the hero. Its finished flag stores the facing that was current at
     * the last setState, which lets setState notice a turn.
     */
    static Animation leftTrack;
    /**
     * Second hero track, reset together with leftTrack. States 4 and 0x10 leave its frame sequence
     * as it was.
     */
    static Animation rightTrack;
    /**
     * The current active weapon.
     */
    static int weapon;
    /**
     * Life points of the hero.
     */
    static short health;
    static short ammo;
    static short shield;
    /**
     * Time of the last hit taken by the hero.
     */
    static long lastHitTime;
    /**
     * Set by canStep when a step is refused while pendingRetreat is on, and cleared by a
     * successful step. While it is true, weapon 5 fires nothing.
     */
    static boolean retreat;
    /**
     * The hero is looking right.
     */
    static boolean facingRight;
    /**
     * The hero just died.
     */
    static boolean dead;
    /**
     * Set only when state 3 is entered. Every other setState call that passes its guards clears
     * it.
     */
    static boolean pendingRetreat;
    /**
     * The hero stands on a moving platform actor.
     */
    static boolean onPlatform;
    /**
     * The current hero state.
     */
    static int state;

    /**
     * The fields are static, so each construction replaces the shared arrays and tracks. One
     * instance must exist before spawnUnit or setState run, because both dereference them. The 12
     * energy slots match weapon ids 0..11.
     */
    public Battle() {
        weaponEnergy = new short[12];
        leftTrack = new Animation();
        rightTrack = new Animation();
    }

    /**
     * Spawns a shot of the current weapon.
     *
     * @param isPressingDown true if the down input is held (used by weapon 10).
     * @param isPressingUp true if the up input is held (used by weapon 10).
     * @param isPressingRight true if the right input is held (used by weapon 10).
     * @param isPressingLeft true if the left input is held (used by weapon 10).
     */
    static void spawnUnit(boolean isPressingDown, boolean isPressingUp,
            boolean isPressingRight, boolean isPressingLeft) {
        if (dead) {
            return;
        }
        boolean alreadyActive = false;
        // A local copy, so the fallback to weapon 0 below does not change the selected weapon.
        int curWeapon = weapon;
        if (GameCanvas.bossActive) {
            // While the boss in bossSlot has kind 62 and animDelay 10, no shot is made and the
            // cooldown is left as it is.
            if (GameCanvas.actors[GameCanvas.bossSlot].kind == 62 && GameCanvas.actors[GameCanvas.bossSlot].animDelay == 10) {
                return;
            }
        }

        // Weapons 7, 9 and 11 can't be active together; fall back to weapon 0.
        if (curWeapon == 11 || curWeapon == 7 || curWeapon == 9) {
            // Any active projectile of kind 7, 9 or 11 in the 25 slots triggers the fallback,
            // hostile or not.
            for (short j = 0; j < 25; ++j) {
                if (GameCanvas.projectiles[j].active) {
                    if (GameCanvas.projectiles[j].kind == 11 || GameCanvas.projectiles[j].kind == 7 || GameCanvas.projectiles[j].kind == 9) {
                        alreadyActive = true;
                    }
                }
            }
            if (alreadyActive) {
                curWeapon = 0;
            }
        }

        // State 4 passes this test only to be rejected just below, so nothing fires during state 4
        // whatever the timer says.
        if (attackTimer >= 100L || state == 4) {
            // Counts the live friendly shots of curWeapon, to compare with Entity.maxActive.
            int mode = 0;
            if (state == 4) {
                return;
            }

            if (weaponEnergy[curWeapon] > 0) {
                for (short j = 0; j < 25; ++j) {
                    // count the active shots of the current weapon
                    if (GameCanvas.projectiles[j].active) {
                        if (!GameCanvas.projectiles[j].hostile && GameCanvas.projectiles[j].kind == (int) curWeapon) {
                            mode++;
                        }
                    }
                }
                // Example: with a cap of 3 and three friendly shots of this kind alive, no shot
                // spawns and the else branch only restarts the cooldown.
                if (mode < Entity.maxActive[curWeapon]) {

                    // take a free slot for the new shot
                    Entity momot = GameCanvas.projectiles[Entity.findFreeSlot()];
                    momot.velocityX = 0;

                    // 524288 is 8 px in 16.16, so shots start 8 px below the hero's top.
                    momot.y = posY + 524288;

                    // Base position
                    if (!facingRight && (!hasPartner || GameCanvas.projectiles[GameCanvas.rushSlot].kind != 9)) {
                        momot.x = posX;
                    } else {
                        momot.x = posX + 1048576;
                    }
                    momot.animation.frameIndex = 0;
                    momot.animation.spriteIndex = 8;
                    momot.animation.elapsedTime = 0;
                    momot.animation.loopStart = 0;
                    momot.hostile = false;
                    momot.timer = 0;
                    momot.kind = curWeapon;
                    momot.lifetime = 9;

                    // Sets a duration of 50 for the first five animation frames
                    for (short m = 0; m < 5; ++m) {
                        momot.animation.frameDurations[m] = 50;
                    }

                    // The bullet direction
                    if (!facingRight && (!hasPartner || GameCanvas.projectiles[GameCanvas.rushSlot].kind != 9)) {
                        momot.direction = 3;
                    } else {
                        momot.direction = 2;
                    }
                    // energy used by this shot
                    int cost = 0;
                    switch (curWeapon) {
                        case 0:
                            momot.animation.frameSequence = SpriteSheet.pivotFrames;
                            momot.animation.frameCount = 1;
                            break;
                        case 1:
                            momot.animation.frameSequence = SpriteSheet.tailSwishFrames;
                            momot.animation.frameCount = 1;
                            cost = 7;
                            break;
                        case 2:
                            momot.animation.frameCount = 1;
                            if (facingRight) {
                                momot.animation.frameSequence = SpriteSheet.anchorFrames;
                            } else {
                                momot.animation.frameSequence = SpriteSheet.tetherFrames;
                            }
                            cost = 1;
                            break;
                        case 3:
                            // stop the hero
                            velY = 0L;
                            slideSpeed = 0;
                            momot.animation.frameCount = 1;
                            momot.timer = 0;
                            if (facingRight) {
                                momot.animation.frameSequence = SpriteSheet.scarfFrames;
                                // 262144 is 4 px. Facing right moves the shot 4 px right and 4 px
                                // up. Facing left moves it 8 px left and 4 px up.
                                momot.x += 262144L;
                                momot.y -= 262144L;
                            } else {
                                momot.animation.frameSequence = SpriteSheet.ribbonFrames;
                                momot.y -= 262144L;
                                momot.x -= 524288L;
                            }
                            cost = 7;
                            break;
                        case 4:
                            momot.animation.frameCount = 1;
                            if (facingRight) {
                                momot.animation.frameSequence = SpriteSheet.shieldFrames;
                            } else {
                                momot.animation.frameSequence = SpriteSheet.visorFrames;
                            }
                            cost = 7;
                            break;
                        case 5:
                            // Weapon 5 spawns no projectile. It returns before the cooldown reset,
                            // the energy cost and activation, so the slot taken above stays
                            // inactive and only the hero state changes.
                            if (retreat) {
                                return;
                            }

                            setState(5);
                            return;
                        case 6:
                            momot.animation.frameCount = 2;
                            momot.timer = 0L;
                            if (facingRight) {
                                // Shift binds looser than plus, so the offset is (frame rect value
                                // + 2) << 16. A value of 10 moves the shot 12 px (786432).
                                momot.x += (long) (GameCanvas.sprites[8].frameRects[86] + 2 << 16);
                                momot.animation.frameSequence = SpriteSheet.dropFrames;
                            } else {
                                momot.x -= (long) (GameCanvas.sprites[8].frameRects[102] + 2 << 16);
                                momot.animation.frameSequence = SpriteSheet.lowerFrames;
                            }
                            cost = 2;
                            break;
                        case 7:
                            momot.animation.frameCount = 2;
                            momot.animation.loopStart = 1;
                            momot.animation.frameSequence = SpriteSheet.beatFrames;
                            momot.timer = 0L;
                            break;
                        case 8:
                            momot.animation.frameSequence = SpriteSheet.hookFrames;
                            momot.animation.frameCount = 2;
                            // a 4 pixels vertical offset
                            momot.y -= 262144L;
                            cost = 4;
                            break;
                        case 9:

                            momot.animation.frameCount = 2;
                            momot.animation.loopStart = 1;
                            momot.animation.frameSequence = SpriteSheet.rhythmFrames;
                            momot.timer = 0L;
                            // Weapon 9 always flies right, whatever the facing.
                            momot.direction = 2;

                            break;
                        case 10:

                            momot.animation.frameSequence = SpriteSheet.chainFrames;
                            momot.animation.frameCount = 2;
                            // Together with the +8 px base, this puts weapon 10 shots at posY.
                            momot.y -= 524288L;
                            // Direction codes follow the inputs: 0 up, 1 down, 2 right, 3 left, 4
                            // up-left, 5 up-right, 6 down-left, 7 down-right. Up wins over down,
                            // and right wins over left.
                            if (isPressingUp) {
                                if (isPressingRight) {
                                    momot.direction = 5;
                                } else if (isPressingLeft) {
                                    momot.direction = 4;
                                } else {
                                    momot.direction = 0;
                                }
                            } else if (isPressingDown) {
                                if (isPressingRight) {
                                    momot.direction = 7;
                                } else if (isPressingLeft) {
                                    momot.direction = 6;
                                } else {
                                    momot.direction = 1;
                                }
                            } else if (facingRight) {
                                momot.direction = 2;
                            } else {
                                momot.direction = 3;
                            }

                            // Shots with a vertical part start at posX, not at the 16 px right
                            // offset.
                            if (isPressingUp || isPressingDown) {
                                momot.x = posX;
                            }
                            cost = 2;
                            break;
                        case 11:
                            momot.animation.frameCount = 2;
                            momot.animation.loopStart = 1;
                            momot.animation.frameSequence = SpriteSheet.pulseAltFrames;
                            momot.timer = 0L;
                            break;
                    }
                    // reset the shot timer and consume the weapon energy
                    attackTimer = 0L;
                    // Energy can go below zero. With 3 left and a cost of 7 it becomes -4, and the
                    // next attempt takes the else branch that clamps it to 0.
                    weaponEnergy[curWeapon] -= cost;

                    // the bullet is now active
                    momot.active = true;
                } else {
                    // At the cap the cooldown restarts, and no energy is used.
                    attackTimer = 0L;
                }
            } else {
                attackTimer = 0L;
                // Energy at or below zero is clamped to exactly 0, and the cooldown restarts.
                weaponEnergy[curWeapon] = 0;
            }
        }
    }

    /**
     * Applies damage to the hero
     *
     * @param damage The amount of damage.
     */
    static void applyDamage(int damage) {
        // When both settings are on, damage is ignored entirely and lastHitTime does not move.
        if (GameSettings.getCheatsForced() && GameSettings.musicEnabled) {
            return;
        }
        // Only if 1800 ms have passed since the last hit
        if (GameCanvas.gameClock - lastHitTime >= 1800L && !dead) {
            // In playState 5 the hit is dropped and lastHitTime is not updated.
            if (GameCanvas.playState != 5) {
                // State 4 survives a hit. Any other state drops to 0, which also clears
                // pendingRetreat.
                if (state != 4) {
                    setState(0);
                }
                // The int damage is narrowed back into the short by the compound assignment. With
                // health 5 and damage 7 the result is -2, so the hero dies.
                health -= damage;
                // Remember the time of the hit
                lastHitTime = GameCanvas.gameClock;
                if (health <= 0) {
                    dead = true;
                    // timer restarts at 0 at the moment of death.
                    timer = 0L;
                }
            }
        }
    }

    /**
     * Checks if the hero can step on some map tile.
     *
     * @param heading the step direction (0 or 1).
     */
    static boolean canStep(int heading) {
        // For heading 0, a negative velY is cleared first, even if the step is refused afterwards.
        if (heading == 0 && velY < 0L) {
            velY = 0L;
        }
        if (GameCanvas.gameClock - lastHitTime < 600L) {
            return false;
        }
        int i;
        try {
            // Probes the tile column 10 px right of mapX. tileMap holds tile id + 1, so 0 becomes
            // -1, and ids above 0 are mapped through activeMapData to a kind. A step needs kind 2.
            i = (mapX + 4 + 6);
            int j = GameCanvas.tileMap[i / 16
                    + (mapY / 16 * GameCanvas.levelWidths[GameCanvas.levelId])]
                    - 1;
            if (j > 0) {
                j = GameCanvas.activeMapData[j];
            }
            // Kind of the column's row-0 tile. It stands in for the head tile when the hero is
            // above the map (mapY < 0).
            int k = GameCanvas.tileMap[i / 16] - 1;
            if (k > 0) {
                k = GameCanvas.activeMapData[k];
            }
            if (mapY < 0 && k == 2) {
                j = 2;
            }
            // Row 15 is the bottom row, because the map is 256 px (16 rows) tall. Its kind stands
            // in when mapY is 256 or more.
            k = GameCanvas.tileMap[i / 16 + (15 * GameCanvas.levelWidths[GameCanvas.levelId])] - 1;
            if (k > 0) {
                k = GameCanvas.activeMapData[k];
            }
            if (mapY >= 256 && k == 2) {
                j = 2;
            }

            // In playState 4 with a step pending, the head test counts as passed.
            if (GameCanvas.playState == 4 && pendingRetreat) {
                j = 2;
            }

            if (j != 2) {
                // The feet are at mapY + 23, clamped to row 15, and heading 1 looks 1 px higher.
                // Example: mapY 41 gives 64, row 4, but with heading 1 it gives 63, row 3.
                int l = mapY + 23;
                if (l >= 256) {
                    l = 255;
                }
                if (heading == 1) {
                    l--;
                }
                l = GameCanvas.tileMap[i / 16 + (l / 16 * GameCanvas.levelWidths[GameCanvas.levelId])] - 1;
                if (l > 0) {
                    l = GameCanvas.activeMapData[l];
                }
                // Neither probe found kind 2. During state 3 this ends the step: vertical motion
                // stops, retreat is set and the hero returns to state 0.
                if (l != 2) {
                    if (pendingRetreat) {
                        velY = 0;
                        retreat = true;
                        setState(0);
                    }
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
        // Snaps the hero to the probed column. Example: mapX 37 gives i 47, column 2, so mapX
        // becomes 32 and posX becomes 32 << 16.
        int dyn = i / 16 << 4;
        mapX = dyn;
        posX = dyn << 16;
        retreat = false;

        // setState may return early when state 3 and the facing are unchanged, so frameCount is
        // forced to 2 here either way.
        setState(3);
        leftTrack.frameCount = 2;
        // Heading 1 moves at -64 px/s and heading 0 at +64 px/s in 16.16. Other headings keep the
        // current velY.
        if (heading == 1) {
            velY = -64L * 65536L;
        } else if (heading == 0) {
            velY = 64L * 65536L;
        }
        return true;
    }

    /**
     * Sets the hero animation state
     *
     * @param newState the new hero state.
     */
    static void setState(int newState) {
        // A repeated call with the same state and unchanged facing leaves the running animation
        // alone. A turn reloads the mirrored sequences.
        if (leftTrack.finished == facingRight && state == newState) {
            return;
        }
        // State 5 can't be left for state 2, and state 5 can't be entered with no weapon 5 energy.
        // These guards return before any animation reset.
        if ((state == 5) && (newState == 2)) {
            return;
        }
        if (newState == 5 && weaponEnergy[5] <= 0) {
            return;
        }
        leftTrack.spriteIndex = 2;
        rightTrack.spriteIndex = 2;
        leftTrack.frameIndex = 0;
        rightTrack.frameIndex = 0;
        leftTrack.elapsedTime = 0L;
        rightTrack.elapsedTime = 0;

        // Cleared for every accepted state. Case 3 sets it again.
        pendingRetreat = false;
        // The first 20 durations of both tracks are set: 100 for state 1 and 150 for every other
        // state.
        for (short i = 0; i < 20; ++i) {
            switch (newState) {
                case 1:
                    // 0x64
                    leftTrack.frameDurations[i] = 100;
                    rightTrack.frameDurations[i] = 100;
                    break;

                default:
                    // 0x96
                    leftTrack.frameDurations[i] = 150;
                    rightTrack.frameDurations[i] = 150;
                    break;
            }
        }
        switch (newState) {
            case 0:
                if (facingRight) {
                    leftTrack.frameSequence = SpriteSheet.frontFramesA;
                    rightTrack.frameSequence = SpriteSheet.frontFramesB;
                } else {
                    leftTrack.frameSequence = SpriteSheet.backFramesA;
                    rightTrack.frameSequence = SpriteSheet.backFramesB;
                }
                leftTrack.loopStart = 0;
                rightTrack.loopStart = 0;
                leftTrack.frameCount = 1;
                rightTrack.frameCount = 1;
                break;
            case 1:
                if (facingRight) {
                    leftTrack.frameSequence = SpriteSheet.heavyFramesA;
                    rightTrack.frameSequence = SpriteSheet.heavyFramesB;
                } else {
                    leftTrack.frameSequence = SpriteSheet.lightFramesA;
                    rightTrack.frameSequence = SpriteSheet.lightFramesB;
                }
                leftTrack.frameCount = 5;
                rightTrack.frameCount = 5;
                leftTrack.loopStart = 1;
                rightTrack.loopStart = 1;
                break;
            case 2:
                if (facingRight) {
                    leftTrack.frameSequence = SpriteSheet.guardFramesA;
                    rightTrack.frameSequence = SpriteSheet.guardFramesB;
                } else {
                    leftTrack.frameSequence = SpriteSheet.reloadFramesA;
                    rightTrack.frameSequence = SpriteSheet.reloadFramesB;
                }
                leftTrack.loopStart = 0;
                rightTrack.loopStart = 0;
                leftTrack.frameCount = 1;
                rightTrack.frameCount = 1;
                break;
            case 3:
                leftTrack.frameCount = 2;
                leftTrack.loopStart = 0;
                leftTrack.frameSequence = SpriteSheet.strikeFrames;

                pendingRetreat = true;
                rightTrack.frameCount = 1;
                rightTrack.loopStart = 0;
                if (facingRight) {
                    rightTrack.frameSequence = SpriteSheet.strikeFramesAlt;
                } else {
                    rightTrack.frameSequence = SpriteSheet.strikeFramesB;
                }
                break;
            // State 4 changes only leftTrack's sequence. It also starts a 96 px/s slide and spawns
            // an effect at the feet, 12 px further right when facing left.
            case 4:
                if (facingRight) {
                    leftTrack.frameSequence = SpriteSheet.retreatFramesA;
                    slideSpeed = 96L * 65536L;
                } else {
                    leftTrack.frameSequence = SpriteSheet.retreatFramesB;
                    slideSpeed = -96L * 65536L;
                }
                leftTrack.loopStart = 0;
                leftTrack.frameCount = 1;
                slideTime = 0L;
                if (facingRight) {
                    GameCanvas.spawnEffect(2, mapX, mapY + 23);
                } else {
                    GameCanvas.spawnEffect(3, mapX + 12, mapY + 23);
                }
                break;
            case 5:
                leftTrack.frameSequence = SpriteSheet.lockFrames;
                leftTrack.loopStart = 0;
                leftTrack.frameCount = 2;
                rightTrack.frameSequence = SpriteSheet.lockFrames;
                rightTrack.loopStart = 0;
                rightTrack.frameCount = 2;
                break;
            // State 0x10 sets both frame counts to 0 and replaces only leftTrack's sequence.
            case 0x10:
                leftTrack.frameCount = 0;
                leftTrack.loopStart = 0;
                rightTrack.frameCount = 0;
                leftTrack.frameSequence = SpriteSheet.heavyFramesA;
                break;
        }
        // Other values, such as 6, are still stored after the timing reset, but they keep the
        // previous sequences. finished records the facing for the check at the top.
        state = newState;
        leftTrack.finished = facingRight;
    }
}
