/**
 * Per-kind default animation frame sequences, read by Actor.spawn: an actor of kind N
 * starts with kindNFrames as its animation's frame sequence (several kinds share one).
 * Values are frame indices (0..67) into the sheet of the sprite slot the kind is
 * drawn from (noted per line); each array is as long as the largest frameCount or
 * frameIndex + 1 that spawn and updateActors use while it is current.
 */
final class FrameTables {

    static final short[] kind0Frames   = {0}; // kind 0; slot 5
    static final short[] kind1Frames   = {0, 1}; // kind 1; slot 6, stage sheet 20
    static final short[] kind2Frames   = {2, 3}; // kind 2; slot 6, stage sheet 20
    static final short[] kind3Frames   = {3}; // kind 3; slot 5
    static final short[] kind4Frames   = {4, 5}; // kind 4; slot 5
    static final short[] kind5Frames   = {6, 7}; // kind 5; slot 5
    static final short[] kind6Frames   = {4, 5, 8}; // kind 6; slot 6, stage sheet 20
    static final short[] kind7Frames   = {9, 10}; // kinds 7, 73; slot 6, stage sheet 20
    static final short[] kind8Frames   = {8}; // kind 8; slot 5
    static final short[] kind9Frames   = {9, 10}; // kind 9; slot 5
    static final short[] kind10Frames  = {11, 12}; // kind 10; slot 5
    static final short[] kind11Frames  = {0}; // kinds 11, 12; slot 7, boss sheet 5
    static final short[] kind13Frames  = {59}; // kind 13; slot 5; frame 59 = door segment
    static final short[] kind14Frames  = {0, 1}; // kind 14; slot 6, stage sheet 22
    static final short[] kind15Frames  = {2, 3}; // kind 15; slot 6, stage sheet 22
    static final short[] kind16Frames  = {5}; // kind 16; slot 6, stage sheet 22
    static final short[] kind17Frames  = {13, 14, 15, 16}; // kind 17; slot 5
    static final short[] kind18Frames  = {17, 18, 19, 20, 21}; // kind 18; slot 5
    static final short[] kind19Frames  = {6, 7, 8, 9}; // kind 19; slot 6, stage sheet 22
    static final short[] kind20Frames  = {22}; // kind 20; slot 5
    static final short[] kind21Frames  = {23, 24, 25}; // kinds 21, 67; slot 5
    static final short[] kind22Frames  = {2, 3, 4, 5, 6}; // kind 22; slot 7, boss sheet 23
    static final short[] kind23Frames  = {0, 1}; // kind 23; slot 6, stage sheet 24
    static final short[] kind24Frames  = {26}; // kind 24; slot 5
    static final short[] kind25Frames  = {28, 30}; // kind 25; slot 5
    static final short[] kind26Frames  = {54, 55, 58, 57, 56}; // kind 26; slot 5; kind 24 centres it on frame 54; index 0-4 = aim direction
    static final short[] kind27Frames  = {2, 3}; // kind 27; slot 6, stage sheet 24
    static final short[] kind28Frames  = {4}; // kind 28; slot 7, boss sheet 25
    static final short[] kind29Frames  = {31, 32}; // kind 29; slot 5
    static final short[] kind30Frames  = {33, 34, 35}; // kind 30; slot 5
    static final short[] kind31Frames  = {36}; // kind 31; slot 5
    static final short[] kind32Frames  = {39, 40, 41, 42, 43, 44, 45, 46}; // kind 32; slot 5
    static final short[] kind33Frames  = {5}; // kind 33; slot 7, boss sheet 26
    static final short[] kind34Frames  = {4}; // kind 34; slot 6, stage sheet 24
    static final short[] kind35Frames  = {47, 50}; // kind 35; slot 5
    static final short[] kind36Frames  = {51, 52, 53}; // kind 36; slot 5
    static final short[] kind37Frames  = {1}; // kind 37; slot 7, boss sheet 27
    static final short[] kind38Frames  = {0}; // kind 38; slot 6, stage sheet 28
    static final short[] kind39Frames  = {1}; // kind 39; slot 6, stage sheet 28
    static final short[] kind40Frames  = {2}; // kind 40; slot 6, stage sheet 28
    static final short[] kind41Frames  = {4}; // kind 41; slot 6, stage sheet 28
    static final short[] kind42Frames  = {6}; // kind 42; slot 6, stage sheet 28
    static final short[] kind43Frames  = {60, 61, 62, 63, 66, 67}; // kind 43; slot 5
    static final short[] kind44Frames  = {0, 3}; // kind 44; slot 5
    static final short[] kind45Frames  = {4}; // kinds 45, 63, 76; slot 5
    static final short[] kind46Frames  = {9}; // kind 46; slot 6, stage sheet 28
    static final short[] kind47Frames  = {10, 11}; // kind 47; slot 6, stage sheet 28
    static final short[] kind48Frames  = {3, 4, 5}; // kind 48; slot 7, boss sheet 29
    static final short[] kind49Frames  = {5}; // kind 49; slot 5
    static final short[] kind50Frames  = {6, 7}; // kind 50; slot 5
    static final short[] kind51Frames  = {8}; // kind 51; slot 5
    static final short[] kind52Frames  = {4, 5, 6}; // kind 52; slot 7, boss sheet 30
    static final short[] kind53Frames  = {0, 1}; // kind 53; slot 6, stage sheet 31
    static final short[] kind54Frames  = {2, 3, 4}; // kind 54; slot 6, stage sheet 31
    static final short[] kind55Frames  = {5, 6}; // kinds 55, 58; slot 6, stage sheet 31
    static final short[] kind56Frames  = {3, 4, 5}; // kind 56; slot 7, boss sheet 32
    static final short[] kind57Frames  = {30}; // kind 57; slot 8, shot sheet
    static final short[] kind59Frames  = {7}; // kind 59; slot 6, stage sheet 31
    static final short[] kind60Frames  = {8, 9}; // kind 60; slot 6, stage sheet 31
    static final short[] kind61Frames  = {9}; // kind 61; slot 5
    static final short[] kind62Frames  = {0}; // kinds 62, 64-66, 68-71; slot 7, Doc Robot sheet 33
    static final short[] kind72Frames  = {0}; // kind 72; slot 7, sheet 38
    static final short[] kind74Frames  = {0}; // kind 74; slot 7, sheet 39
    static final short[] kind75Frames  = {1}; // kind 75; slot 7, sheet 39
    static final short[] kind77Frames  = {0}; // kind 77; slot 7, sheet 40
    static final short[] kind78Frames  = {36}; // kinds 78, 79; slot 2, hero sheet
    static final short[] kind80Frames  = {0}; // kind 80; slot 7, sheet 41
    static final short[] kind81Frames  = {3}; // kinds 81, 82; slot 7, sheet 41
    static final short[] kind83Frames  = {5}; // kind 83; slot 7, sheet 41; drawn as frame 5
    static final short[] kind84Frames  = {4}; // kind 84; slot 7, sheet 41
    static final short[] kind85Frames  = {0}; // kind 85; slot 7, sheet 42
    static final short[] kind86Frames  = {5}; // kind 86; slot 7, sheet 42; spaced by frame 5 width
    static final short[] kind87Frames  = {3}; // kind 87; slot 7, sheet 42; spaced by frame 3 height
    static final short[] kind88Frames  = {4}; // kind 88; slot 7, sheet 42; drawn as frame 4
    static final short[] kind89Frames  = {2}; // kind 89; slot 7, sheet 42
    static final short[] kind90Frames  = {1}; // kinds 90, 91; slot 7, sheet 42 (91: slot 0 with sheet 7 rects)
    static final short[] kind92Frames  = {10}; // kind 92; slot 5
}
