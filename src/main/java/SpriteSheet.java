/*
 * Holds one image plus optional per-frame metadata and draws rectangular regions of it, next to a
 * large set of public static short arrays of frame numbers and rectangle values for callers. One
 * constructor makes an empty mutable image that can be drawn into through getGraphics. The other
 * loads an image resource and, when a metadata resource is named, reads frame rectangles and x and
 * y offsets from it as big-endian shorts. Of the two drawing methods, one trims the source region
 * and has a fallback path, and the other mirrors the region horizontally. Both constructors wrap
 * their work between setPauseTracking(true) and setPauseTracking(false).
 */
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteSheet {

    /**
     * Four values, and not final, so any class can replace the whole array as well as change its
     * elements.
     */
    public static short defaultOffsets[] = {0, 0, 22, 28};

    // ================================================================
    //  FRAME INDEX ARRAYS
    // ================================================================

    public static final short walkFrames[]    = {37,  38};

    /**
     * Declaring an array final fixes only the reference; any class can still overwrite its
     * elements, and that changes the sequence for every reader.
     */
    public static final short idleFrames[]    = {53, 24, 25};
    public static final short blinkFrames[]    = {54};
    public static final short stopFrames[]    = {3};

    public static final short jumpFrames[]    = {39, 40};

    public static final short fallFrames[]    = {47};

    public static final short hurtFrames[]    = {67};

    public static final short runFrames[]    = {24, 25};

    public static final short deathFrames[]  = {30};

    /**
     * Six entries in which 34 appears twice, so stepping through gives 33, 34, 35, back to 34,
     * then 31 and 32.
     */
    public static final short attackFrames[]  = {33, 34, 35, 34, 31, 32};

    /**
     * Its first value, 67, also starts hurtFrames, pulseFrames and chargeFrames.
     */
    public static final short guardFrames[]    = {67, 66, 0};

    public static final short crouchFrames[]    = {17, 18};

    /**
     * Eight entries that begin and end with 67 and run 4, 5, 6 up and back down in between, so 4,
     * 5 and 6 each appear twice.
     */
    public static final short pulseFrames[]    = {67, 4,5,6,6,5,4, 67};

    public static final short winFrames[]      = {64};

    public static final short spinFrames[]    = {36};

    public static final short flashFrames[]    = {60, 61, 63};

    public static final short slideFrames[]    = {41, 42};

    public static final short kickFrames[]      = {11, 12};

    public static final short punchFrames[]    = {46};

    public static final short dashFrames[]    = {27};

    public static final short ladderFrames[]  = {14};

    public static final short climbFrames[]   = {9, 10};

    public static final short swimFrames[]    = {13};

    public static final short landFrames[]      = {22, 23};

    public static final short turnFrames[]    = {7, 8};

    public static final short throwFrames[]     = {59};

    public static final short chargeFrames[]  = {67, 16, 15, 15};

    /**
     * 52 fills the last three of the five steps.
     */
    public static final short comboFrames[]   = {50, 51, 52, 52, 52};

    public static final short rollFrames[]      = {49};

    public static final short floatFrames[]   = {26};

    public static final short healFrames[]      = {19, 20, 21};

    public static final short shootFrames[]   = {43};

    /**
     * Starts at 54, the single value of blinkFrames.
     */
    public static final short reloadFrames[]   = {54, 55, 58, 57, 56};

    public static final short pickupFrames[]   = {45, 44};

    // ================================================================
    //  PACKAGE-PRIVATE FRAME SEQUENCES
    // ================================================================

    static final short waveFrames[]            = {19, 20, 21};

    static final short smokeFrames[]           = {16};

    static final short sparkFrames[]           = {34, 35};

    static final short bubbleFrames[]          = {37};

    static final short dustFrames[]            = {26};

    static final short glowFrames[]            = {36};

    static final short shadowFrames[]          = {28};

    static final short beamFrames[]            = {11};

    static final short fogFrames[]             = {13};
    static final short wispFrames[]            = {12};
    static final short bladeFrames[]           = {14};
    static final short arrowFrames[]           = {3, 4};
    static final short boltFrames[]            = {5};
    static final short ringFrames[]            = {6};

    /**
     * tailFrames, bodyFrames, headFrames and legFrames all have five entries; bodyFrames and
     * legFrames repeat one value at positions 0, 1 and 3 and put other values at 2 and 4.
     */
    static final short tailFrames[]            = {8, 38, 39, 38, 40};

    static final short bodyFrames[]            = {29, 29, 24, 29, 25};

    static final short headFrames[]            = {7, 41, 42, 41, 43};

    static final short legFrames[]             = {27, 27, 22, 27, 23};

    static final short armFrames[]             = {31};

    static final short handFrames[]            = {30};

    /**
     * Public again, unlike the arrays just above, and its values fall: 6, 5, 1.
     */
    public static final short pauseFrames[]    = {6,5,1};

    public static final short mouthFrames[]    = {0};
    public static final short eyeFrames[]      = {3, 2, 4, 2};
    public static final short noseFrames[]     = {5, 5, 6};
    public static final short earFrames[]      = {2, 2};
    public static final short tailTipFrames[]  = {0, 1};
    public static final short wingFrames[]     = {7, 8, 9};
    public static final short beakFrames[]     = {3, 4};

    public static final short flutterFrames[]  = {1, 2, 3};
    /**
     * Five entries whose last two are both 0.
     */
    public static final short peckFrames[]     = {1, 3, 1, 0, 0};
    public static final short hatchFrames[]    = {1, 2, 3, 4};
    public static final short preenFrames[]    = {5, 6, 7};
    public static final short perkFrames[]     = {8, 9};
    public static final short featherFrames[]  = {2, 3};
    public static final short clawFrames[]     = {0, 1};
    public static final short crowFrames[]     = {4};

    public static final short tentacleFrames[] = {8, 7, 6, 5};

    public static final short shellFrames[]    = {0};

    public static final short spineFrames[]    = {3, 4, 5};

    public static final short jawFrames[]      = {2, 1};

    public static final short tongueFrames[]   = {4};

    public static final short pawFrames[]      = {2, 3};

    public static final short hoofFrames[]     = {0, 1};

    public static final short spikeFrames[]    = {2, 3, 5};

    public static final short quillFrames[]    = {2, 6, 7};

    public static final short fangFrames[]     = {3, 4};

    // ================================================================
    //  ADDITIONAL ANIMATION SLOTS
    // ================================================================
    public static final short halfFrames[]        = {10};

    /**
     * reverseFrames and mirrorFrames each hold a descending pair: 1 then 0, and 3 then 2.
     */
    public static final short reverseFrames[]     = {1, 0};
    public static final short mirrorFrames[]      = {3, 2};
    public static final short startFrames[]       = {0};
    public static final short endFrames[]         = {7};
    /**
     * Two entries, 7 then 0, so a cycle goes from the higher value straight back to 0.
     */
    public static final short loopFrames[]        = {7, 0};

    public static final short bounceFrames[]      = {8, 9, 7};

    public static final short wobbleFrames[]      = {4, 5, 6, 5};

    public static final short shakeFrames[]       = {1, 2};
    public static final short spawnFrames[]       = {3, 4, 5};
    public static final short vanishFrames[]      = {2, 6, 7, 8};
    public static final short fadeFrames[]        = {0, 1};
    public static final short growFrames[]        = {2, 4, 3};
    public static final short shrinkFrames[]      = {3, 2, 1};

    public static final short tickFrames[]        = {5};
    public static final short tockFrames[]        = {3, 5};
    public static final short bobFrames[]         = {4, 6};

    public static final short nodFrames[]         = {1};
    public static final short waveAltFrames[]     = {2};

    public static final short sipFrames[]         = {6, 2, 3, 4};

    public static final short gulpFrames[]        = {0};

    public static final short yawnFrames[]        = {2, 3, 4, 5};
    public static final short sneezeFrames[]      = {6, 7, 9, 8};
    public static final short coughFrames[]       = {0, 4, 5};
    public static final short hiccupFrames[]      = {3};
    public static final short sighFrames[]        = {0, 1, 2};
    public static final short laughFrames[]       = {0, 4, 5};
    public static final short cryFrames[]         = {1, 0};

    public static final short sleepFrames[]       = {6};

    public static final short wakeFrames[]        = {3};
    public static final short stretchFrames[]     = {4};
    public static final short bowFrames[]         = {2};

    public static final short saluteFrames[]      = {9};

    public static final short clapFrames[]        = {10};
    public static final short cheerFrames[]       = {7, 8};
    public static final short danceFrames[]       = {0, 1, 2};
    public static final short spinAltFrames[]     = {3, 4, 5, 4};

    public static final short flipFrames[]        = {1, 7, 8, 6};

    public static final short vaultFrames[]       = {1, 3, 2};

    public static final short perchFrames[]       = {0};
    public static final short hopFrames[]         = {2, 4};
    public static final short skipFrames[]        = {3, 5};
    public static final short tiptoeFrames[]      = {0, 1, 0};
    public static final short crawlFrames[]       = {3, 4};
    public static final short rollAltFrames[]     = {5, 6};

    public static final short diveFrames[]        = {8, 7};
    public static final short surfaceFrames[]     = {2};
    public static final short floatAltFrames[]    = {0, 1, 2};
    public static final short teleportFrames[]    = {2, 7, 8, 1, 0};
    public static final short warpFrames[]        = {3, 4, 5, 6};

    public static final short pulseAltFrames[]    = {1, 1, 5};
    public static final short beatFrames[]        = {1, 4, 4};
    public static final short rhythmFrames[]      = {1, 2, 3};

    public static final short tailSwishFrames[]   = {6};
    public static final short hairFrames[]        = {7};
    public static final short capeFrames[]        = {8};
    public static final short scarfFrames[]       = {10};
    public static final short ribbonFrames[]      = {9};

    public static final short dropFrames[]        = {21, 22};
    public static final short lowerFrames[]       = {25, 26};
    public static final short raiseFrames[]       = {23, 24};

    public static final short pivotFrames[]       = {0};
    public static final short anchorFrames[]      = {15};
    public static final short tetherFrames[]      = {18};
    public static final short chainFrames[]       = {19, 20};
    public static final short hookFrames[]        = {27, 28};

    public static final short weaponFrames[]      = {12};
    public static final short shieldFrames[]      = {11};
    public static final short helmFrames[]        = {13};
    public static final short visorFrames[]       = {14};
    public static final short crestFrames[]       = {29};

    public static final short borderFrames[]      = {0, 2, 2};
    public static final short frameAltFrames[]    = {1, 3, 3};

    public static final short tileFrames[]        = {5, 4};
    /**
     * Five entries in which 4 and 6 each appear twice and 5 once.
     */
    public static final short mosaicFrames[]      = {4, 5, 4, 6, 6};
    public static final short gridFrames[]        = {5, 6};

    public static final short cornerFrames[]      = {0};

    public static final short edgeFrames[]        = {1};

    public static final short centerFrames[]      = {2};

    public static final short cellFrames[]        = {0, 1};

    public static final short pixelFrames[]       = {5};

    public static final short rowFrames[]         = {4};

    public static final short columnFrames[]      = {3};

    /**
     * baseFrames and rootFrames hold the same single value, 0.
     */
    public static final short baseFrames[]        = {0};

    public static final short rootFrames[]        = {0};

    public static final short topFrames[]         = {1};

    public static final short bottomFrames[]      = {2};

    public static final short leftFrames[]        = {4};

    public static final short rightFrames[]       = {5};

    public static final short middleFrames[]      = {3};

    // Frame lists for Battle (hero, slot 2), Entity and Actor.updateActors (slot 7 boss sheets unless noted)
    public static final short frontFramesA[]      = {0};
    /**
     * From frontFramesA through lockFrames, each value from 0 to 35 appears exactly once, in
     * rising order.
     */
    public static final short frontFramesB[]      = {1};
    public static final short backFramesA[]       = {2};
    public static final short backFramesB[]       = {3};
    /**
     * heavyFramesA, heavyFramesB, lightFramesA and lightFramesB are runs of five consecutive
     * values: 4-8, 9-13, 14-18 and 19-23.
     */
    public static final short heavyFramesA[]      = {4, 5, 6, 7, 8};
    public static final short heavyFramesB[]      = {9, 10, 11, 12, 13};
    public static final short lightFramesA[]      = {14, 15, 16, 17, 18};
    public static final short lightFramesB[]      = {19, 20, 21, 22, 23};
    public static final short guardFramesA[]      = {24};
    public static final short guardFramesB[]      = {25};
    public static final short reloadFramesA[]     = {26};
    public static final short reloadFramesB[]     = {27};
    public static final short strikeFrames[]      = {28, 29};
    public static final short strikeFramesAlt[]   = {30};
    public static final short strikeFramesB[]     = {31};
    public static final short retreatFramesA[]    = {32};
    public static final short retreatFramesB[]    = {33};
    public static final short lockFrames[]        = {34, 35};

    public static final short furFrames[]         = {19, 20};

    /**
     * Arrays that share a number in their names hold disjoint values, for example frames22Shoot
     * 7-11, frames22Crouch 12-15 and frames22Land 16-18.
     */
    public static final short frames11Throw[]     = {2, 3, 4};
    public static final short frames11Jump[]      = {7};
    public static final short frames11Walk[]      = {8, 9, 10};
    public static final short frames22Shoot[]     = {7, 8, 9, 10, 11};
    public static final short frames22Crouch[]    = {12, 13, 14, 15};
    public static final short frames22Land[]      = {16, 17, 18};
    public static final short frames28Ready[]     = {6, 7, 8};
    public static final short frames28Jump[]      = {9, 10, 11};
    public static final short frames28Pull[]      = {12, 13};
    public static final short frames33Idle[]      = {6, 7, 8, 9};
    public static final short frames33Guard[]     = {10, 11, 12};
    public static final short frames37Cast[]      = {2, 3, 6};
    public static final short frames37Jump[]      = {7, 8, 9};
    public static final short frames37Run[]       = {10};
    public static final short frames48Walk[]      = {6, 7, 8, 9};
    public static final short frames48Leap[]      = {10, 11, 12, 13};
    public static final short frames52Hop[]       = {7, 8};
    public static final short frames52Fire[]      = {9, 10};
    public static final short frames56Cast[]      = {6, 7, 8, 9, 10};
    public static final short frames56Dash[]      = {11, 12, 13, 14};
    public static final short frames61Walk[]      = {11};  // slot 5
    public static final short frames61Climb[]     = {12, 13};  // slot 5
    /**
     * framesRun through framesShielded cover the values 1 to 20, each exactly once.
     */
    public static final short framesRun[]         = {1, 2, 3, 4};
    public static final short framesAirborne[]    = {5, 6, 7, 8};
    public static final short framesBarrage[]     = {9, 10, 11};
    public static final short framesShoot[]       = {12, 13};
    public static final short framesLeap[]        = {14, 15};
    public static final short framesSummon[]      = {16, 17};
    public static final short framesStand[]       = {18};
    public static final short framesBlast[]       = {19};
    public static final short framesShielded[]    = {20};
    public static final short framesDash[]        = {8};  // slot 10
    public static final short frames72Walk[]      = {1, 2, 3};
    public static final short frames72Jump[]      = {4, 5};
    public static final short frames72Ascend[]    = {6};
    public static final short frames75Up[]        = {2};
    public static final short frames75Down[]      = {3};
    public static final short frames78Right[]     = {37, 38, 39, 40, 41};  // slot 2
    public static final short frames78Left[]      = {42, 43, 44, 45, 46};  // slot 2
    /**
     * framesStill's 47-49 continue directly from frames78Left's 42-46, which follow
     * frames78Right's 37-41.
     */
    public static final short framesStill[]       = {47, 48, 49};  // slot 2 (hero and kinds 78/79)

    // ================================================================
    //  RECTANGLE TABLES
    // ================================================================
    public static final short bitmapRects[]      = {0, 0, 32, 40, 32, 0, 24, 20, 32, 20, 24, 21};

    public static final short sourceRects[]      = {0, 0, 16, 16, 16, 0, 80, 78};

    public static final short clipRectsA[]       = {60, 45, 20, 17, 96, 45, 8, 8, 80, 45, 16, 16, 0, 0, 16, 96, 16, 0, 90, 45, 16, 45, 44, 23};

    public static final short clipRectsB[]       = {86, 78, 32, 31, 0, 0, 112, 78, 71, 116, 49, 9, 0, 116, 71, 16, 0, 78, 86, 38, 112, 0, 16, 73};

    /**
     * Null when neither load path in the resource constructor succeeds; drawClipped checks for
     * null and drawRegionSafe catches the resulting exception.
     */
    Image image;
    /**
     * These arrays are null unless a metadata resource was named; their lengths come from the
     * constructor arguments.
     */
    short frameRects[];
    short offsetX[];
    /**
     * May be the very same array as offsetX when the metadata has no mirrored offsets.
     */
    short mirroredOffsetX[];
    short offsetY[];

	/**
	 * Creates a blank mutable image of w by h pixels, the kind getGraphics can draw into; the
	 * metadata arrays stay null.
	 */
	public SpriteSheet(int w, int h) {
		GameSettings.setPauseTracking(true);
		image = Image.createImage(w, h);
		GameSettings.setPauseTracking(false);
	}
	
    /**
     * The caller passes the metadata array lengths, and they must match the resource, since
     * nothing is read to learn them.
     */
    public SpriteSheet(String filename, String metaFilename, int frameRectsSize, int offsetXSize, int offsetYSize,
            boolean hasMirroredOffsetX) {

        GameSettings.setPauseTracking(true);

        try {
            InputStream in;
            // Reads the whole resource into a buffer sized by available() and decodes it; if any
            // step throws, the same name is tried again through Image.createImage(String).
            byte[] data = new byte[(in = this.getClass().getResourceAsStream(filename)).available()];
            in.read(data, 0, data.length);
            in.close();
            this.image = Image.createImage(data, 0, data.length);
        } catch (Exception e1) {
            this.image = null;
            try {
                // If this second attempt also fails, image stays null and the metadata is still
                // read.
                this.image = Image.createImage(filename);
            } catch (Exception e) {
                image = null;
            }
        }

        if (metaFilename != null) {
            this.frameRects = new short[frameRectsSize];
            this.offsetX = new short[offsetXSize];
            // Allocated even without mirrored data, then replaced by a reference to offsetX in
            // that case, so a write to one shows in the other.
            this.mirroredOffsetX = new short[offsetXSize];
            this.offsetY = new short[offsetYSize];

            try {
                InputStream in = this.getClass().getResourceAsStream(metaFilename);
                // Example: frameRectsSize 8, offsetXSize 2, offsetYSize 3 with mirrored offsets
                // reads 8 + 2 + 2 + 3 = 15 shorts, 30 bytes, in that order.
                DataInputStream ds = new DataInputStream(in);

                // Read the frame rectangles
                for (int i = 0; i < frameRectsSize; ++i) {
                    this.frameRects[i] = ds.readShort();
                }
                // Read the x offsets
                for (int i = 0; i < offsetXSize; ++i) {
                    this.offsetX[i] = ds.readShort();
                }
                // Read the mirrored x offsets if there are any
                if (hasMirroredOffsetX) {
                    for (int i = 0; i < offsetXSize; ++i) {
                        this.mirroredOffsetX[i] = ds.readShort();
                    }
                } else {
                    // If no alt variety use the normals
                    this.mirroredOffsetX = this.offsetX;
                }

                // Read the y offsets
                for (int i = 0; i < offsetYSize; ++i) {
                    this.offsetY[i] = ds.readShort();
                }

                ds.close();
            } catch (Exception e) {
                // After a read error the arrays keep what was read, with zeros after it, and the
                // loaded image is kept.
                System.err.println("Exception reading offsets");
            }
        } else {
            this.frameRects = null;
            this.offsetX = null;
            this.mirroredOffsetX = null;
            this.offsetY = null;
        }

        GameSettings.setPauseTracking(false);
    }

    /**
     * Returns null when no image was loaded or when getGraphics throws, which MIDP does for
     * immutable images such as ones decoded from a resource.
     */
    public final Graphics getGraphics() {
        if (this.image != null)
            try {
                return this.image.getGraphics();
            } catch (Exception e) {
                return null;
            }
        else
            return null;
    }

    // Draws the region at (srcX, srcY) of the image to (x, y), trimmed against the clip;
    // if drawRegion fails, the whole image is drawn through a clip rectangle instead.
    final void drawClipped(Graphics g, int x, int y, int width, int height, int srcX, int srcY) {
        if (g != null) {
            int fullClipWidth = g.getClipWidth();
            int fullClipHeight = g.getClipHeight();
            int sx = srcX;
            int sy = srcY;
            int w = width;
            int h = height;
            int clipWidth = g.getClipWidth();
            int clipHeight = g.getClipHeight();
            int clipX = g.getClipX();
            int clipY = g.getClipY();
            if (this.image != null) {
                // A negative source origin shortens the region by the same amount and moves the
                // origin to 0, while the destination stays put: srcX -3 with width 10 gives sx 0
                // and w 7.
                if (sx < 0) {
                    w = w + sx;
                    sx = 0;
                }

                if (sy < 0) {
                    h = h + sy;
                    sy = 0;
                }

                if (w <= 0 || h <= 0) {
                    return;
                }

                // Only the right and bottom edges are trimmed against the clip: a clip starting at
                // x 0 with width 240 and a 10-wide region at x 235 leaves w 5.
                if (x + w > clipWidth + clipX) {
                    w -= x + w - clipWidth - clipX;
                }

                if (y + h > clipHeight + clipY) {
                    h -= y + h - clipHeight - clipY;
                }

                if (w > 0) {
                    if (h > 0) {
                        try {
                            // Transform 0 draws unmirrored, and anchor 20 is TOP | LEFT, so (x, y)
                            // is the region's top-left corner.
                            g.drawRegion(this.image, sx, sy, w, h, 0, x, y, 20);
                        } catch (Exception e) {
                            try {
                                // The fallback uses the untrimmed width, height and source origin,
                                // clipping to the region and offsetting the whole image so that
                                // region lands at (x, y).
                                g.clipRect(x, y, width, height);
                                g.drawImage(this.image, x - srcX, y - srcY, 20);
                            } catch (Exception e2) {
                            }

                            // Puts back the clip read on entry, because clipRect narrowed it.
                            g.setClip(clipX, clipY, fullClipWidth, fullClipHeight);
                        }

                    }
                }
            }
        }
    }

    // Draws the region mirrored horizontally, cut off at the bottom of the image.
    final void drawRegionSafe(Graphics g, int x, int y, int width, int height, int srcX, int srcY) {
        if (g == null) {
            return;
        }

        try {
            // Only the bottom is trimmed: an image 64 high with srcY 60 and height 10 gives height
            // 4, while width passes unchanged.
            if (srcY + height > this.image.getHeight()) {
                height -= srcY + height - this.image.getHeight();
            }

            // Transform 2 is Sprite.TRANS_MIRROR, which flips the region left to right; anchor 20
            // puts its top-left at (x, y).
            g.drawRegion(this.image, srcX, srcY, width, height, 2, x, y, 20);

        } catch (Exception e) {
            // A null image also ends here, through getHeight, and nothing is drawn.
            System.err.println(e.getMessage());
        }
    }
}
