import javax.microedition.lcdui.Graphics;

/**
 * Game actor with a fixed-point position, velocity, animation state and per-kind setup.
 */
public final class Actor
{
	
	static short[]	contactDamage		= null;
	// Each table below is a flat list of entries of four values.
	public static final short[]	type85Frames	=
	{
	13, 9, 13, 1, 30, 9, 13, 1, 38, 3, 85, 0
	};
	public static final short[]	type80Frames	=
	{
	16, 8, 80, 0
	};
	public static final short[]	type13At14x8Frames	=
	{
	14, 8, 13, 1
	};
	public static final short[]	duckPose		=
	{
	15, 10, 13, 1
	};
	public static final short[]	jumpPose		=
	{
	9, 10, 18, 0
	};
	public static final short[]	crouchPose		=
	{
	3, 7, 18, 0
	};
	public static final short[]	fallPose		=
	{
	4, 10, 18, 0
	};
	public static final short[]	bounceFrames	=
	{
	14, 9, 13, 1, 22, 6, 78, 0
	};
	public static final short[]	climbFrames		=
	{
	9, 8, 10, 0, 26, 7, 10, 0
	};
	public static final short[]	type18At1x4Frames	=
	{
	1, 4, 18, 0
	};
	public static final short[]	types34And35Frames	=
	{
	22, 13, 34, 0, 27, 8, 35, 0, 31, 11, 35, 0, 39, 11, 35, 0, 38, 4, 34, 0, 43, 10, 35, 0, 50, 5, 35, 0, 54, 7, 34, 0, 55, 4, 35, 0
	};
	public static final short[]	type27At3x7Frames	=
	{
	3, 7, 27, 0
	};
	public static final short[]	dashFrames		=
	{
	6, 4, 27, 0
	};
	public static final short[]	type77Frames	=
	{
	7, 4, 17, 1, 9, 4, 17, 1, 11, 4, 17, 1, 13, 4, 17, 1, 17, 12, 17, 1, 21, 12, 17, 1, 25, 11, 17, 1, 29, 10, 17, 1, 35, 9, 17, 1, 38, 4, 14, 0, 39, 8, 17, 1, 43, 6, 17, 1, 47, 8, 17, 1, 49, 2, 14, 0, 51, 8, 17, 1, 64, 5, 14, 0, 108, 7, 13, 1, 122, 6, 77, 0
	};
	public static final short[]	twoType53Frames	=
	{
	19, 6, 53, 0, 37, 6, 53, 0
	};
	public static final short[]	type73Frames	=
	{
	29, 6, 73, 0, 38, 7, 73, 0, 43, 7, 73, 0, 44, 8, 73, 0, 45, 9, 73, 0, 54, 5, 73, 0, 57, 7, 73, 0
	};
	public static final short[]	fourType18Frames	=
	{
	11, 4, 18, 0, 23, 9, 18, 0, 32, 6, 18, 0, 42, 3, 18, 0
	};
	public static final short[]	type13At13x8Frames	=
	{
	13, 8, 13, 1
	};
	public static final short[]	type74Frames	=
	{
	11, 3, 74, 0
	};
	public static final short[]	hurtFrames		=
	{
	10, 0, 72, 1
	};
	public static final short[]	type71Frames	=
	{
	16, 8, 51, 0, 19, 9, 49, 1, 25, 8, 51, 0, 40, 8, 51, 0, 43, 8, 51, 0, 48, 8, 51, 0, 57, 11, 49, 1, 59, 9, 51, 0, 72, 7, 51, 0, 77, 6, 51, 0, 90, 4, 50, 0, 106, 4, 50, 0, 114, 4, 50, 0, 126, 7, 13, 1, 143, 7, 13, 1, 155, 9, 71, 0
	};
	public static final short[]	type70Frames	=
	{
	11, 10, 24, 0, 30, 7, 24, 0, 46, 7, 13, 1, 63, 7, 13, 1, 74, 10, 70, 0, 77, 9, 13, 1
	};
	public static final short[]	fourType50Frames	=
	{
	24, 3, 50, 0, 32, 3, 50, 0, 40, 3, 50, 0, 48, 3, 50, 0
	};
	public static final short[]	type44At2x1Frames	=
	{
	2, 1, 44, 1
	};
	public static final short[]	type25At4x5Frames	=
	{
	4, 5, 25, 1
	};
	public static final short[]	type69Frames	=
	{
	9, 5, 25, 0, 10, 11, 25, 0, 14, 9, 13, 1, 31, 9, 13, 1, 42, 9, 68, 0, 46, 9, 13, 1, 64, 11, 18, 0, 77, 9, 18, 0, 85, 7, 18, 0, 99, 1, 36, 0, 108, 1, 36, 0, 111, 11, 9, 0, 115, 1, 36, 0, 121, 11, 9, 0, 122, 1, 36, 0, 127, 1, 36, 0, 132, 1, 36, 0, 135, 11, 9, 0, 137, 1, 36, 0, 174, 9, 13, 1, 191, 9, 13, 1, 203, 10, 69, 0
	};
	public static final short[]	mixedAt11x11Frames	=
	{
	11, 11, 25, 0, 25, 10, 25, 0, 27, 6, 25, 0, 29, 4, 25, 0, 39, 1, 34, 0, 42, 12, 35, 0, 52, 4, 35, 0, 53, 1, 34, 0, 59, 4, 35, 0, 75, 1, 34, 0, 91, 1, 34, 0, 98, 10, 35, 0, 104, 12, 35, 0, 108, 8, 35, 0
	};
	public static final short[]	type10At4x10Frames	=
	{
	4, 10, 10, 0
	};
	public static final short[]	threeType25Frames	=
	{
	7, 10, 25, 0, 16, 12, 25, 0, 20, 3, 25, 0
	};
	public static final short[]	type66Frames	=
	{
	9, 10, 43, 0, 22, 11, 21, 0, 24, 11, 21, 0, 51, 11, 67, 0, 61, 9, 67, 0, 63, 5, 67, 0, 70, 8, 67, 0, 87, 9, 31, 0, 93, 7, 31, 0, 104, 11, 21, 0, 124, 5, 29, 0, 143, 10, 13, 1, 159, 10, 13, 1, 171, 10, 66, 0
	};
	public static final short[]	type65Frames	=
	{
	11, 11, 29, 0, 14, 10, 13, 1, 31, 10, 13, 1, 42, 11, 65, 0, 47, 10, 13, 1, 64, 0, 36, 0, 66, 0, 36, 0, 67, 3, 5, 0, 72, 0, 36, 0, 75, 0, 36, 0, 78, 0, 36, 0, 102, 3, 5, 0, 114, 0, 36, 0, 117, 0, 36, 0, 120, 0, 36, 0, 124, 0, 36, 0, 125, 3, 5, 0, 128, 0, 36, 0, 143, 0, 36, 0, 146, 0, 36, 0, 150, 0, 36, 0, 152, 3, 5, 0, 153, 3, 5, 0, 154, 0, 36, 0, 164, 0, 36, 0, 166, 0, 36, 0
	};
	public static final short[]	boltFrames		=
	{
	3, 10, 24, 1
	};
	public static final short[]	tenType32Frames	=
	{
	13, 9, 32, 1, 16, 9, 32, 1, 22, 4, 32, 1, 24, 4, 32, 1, 28, 4, 32, 1, 33, 9, 32, 1, 36, 9, 32, 1, 38, 9, 32, 1, 40, 9, 32, 1, 40, 2, 32, 1
	};
	public static final short[]	doorFrames		=
	{
	9, 11, 29, 0, 23, 8, 29, 0, 34, 11, 29, 0
	};
	public static final short[]	gateFrames		=
	{
	15, 6, 13, 1, 32, 6, 13, 1, 44, 10, 64, 0
	};
	public static final short[]	twoType63Frames	=
	{
	3, 1, 63, 1, 10, 1, 63, 1
	};
	public static final short[]	fiveType63Frames	=
	{
	13, 1, 63, 1, 14, 10, 63, 1, 23, 1, 63, 1, 39, 12, 63, 1, 40, 1, 63, 1
	};
	public static final short[]	type62Frames	=
	{
	9, 8, 3, 1, 9, 9, 3, 1, 9, 10, 3, 1, 9, 11, 3, 1, 10, 8, 3, 1, 10, 9, 3, 1, 10, 10, 3, 1, 10, 11, 3, 1, 11, 8, 3, 1, 11, 9, 3, 1, 11, 10, 3, 1, 11, 11, 3, 1, 12, 8, 3, 1, 12, 9, 3, 1, 13, 8, 3, 1, 13, 9, 3, 1, 14, 10, 3, 1, 14, 11, 3, 1, 15, 10, 3, 1, 15, 11, 3, 1, 26, 9, 3, 1, 26, 10, 3, 1, 26, 11, 3, 1, 27, 9, 3, 1, 28, 9, 3, 1, 29, 9, 3, 1, 29, 10, 3, 1, 29, 11, 3, 1, 35, 2, 41, 0, 37, 4, 41, 0, 46, 8, 13, 1, 63, 8, 13, 1, 74, 8, 62, 0, 79, 8, 13, 1, 99, 1, 63, 1, 128, 1, 41, 0, 129, 10, 8, 0, 134, 2, 41, 0, 135, 10, 8, 0, 141, 10, 8, 0, 144, 1, 41, 0, 153, 10, 8, 0, 164, 4, 41, 0, 166, 4, 41, 0, 168, 4, 41, 0
	};
	public static final short[]	blockType3With41Frames	=
	{
	15, 3, 41, 0, 20, 9, 41, 0, 30, 8, 3, 1, 30, 9, 3, 1, 30, 10, 3, 1, 30, 11, 3, 1, 31, 8, 3, 1, 31, 9, 3, 1, 31, 10, 3, 1, 31, 11, 3, 1, 32, 8, 3, 1, 32, 9, 3, 1, 32, 10, 3, 1, 32, 11, 3, 1, 33, 8, 3, 1, 33, 9, 3, 1, 33, 10, 3, 1, 33, 11, 3, 1, 34, 8, 3, 1, 34, 9, 3, 1, 34, 10, 3, 1, 34, 11, 3, 1, 35, 8, 3, 1, 35, 9, 3, 1, 35, 10, 3, 1, 35, 11, 3, 1, 36, 8, 3, 1, 36, 9, 3, 1, 36, 10, 3, 1, 36, 11, 3, 1, 37, 8, 3, 1, 37, 9, 3, 1, 37, 10, 3, 1, 37, 11, 3, 1, 38, 8, 3, 1, 38, 9, 3, 1, 38, 10, 3, 1, 38, 11, 3, 1, 39, 8, 3, 1, 39, 9, 3, 1, 39, 10, 3, 1, 39, 11, 3, 1
	};
	public static final short[]	type61Frames	=
	{
	23, 10, 61, 0, 29, 8, 0, 0, 35, 8, 0, 0, 38, 9, 61, 0, 39, 7, 0, 0, 46, 10, 0, 0, 54, 7, 0, 0, 59, 11, 61, 0, 61, 9, 0, 0, 82, 10, 0, 0, 83, 12, 61, 0, 85, 10, 0, 0, 92, 8, 0, 0, 97, 10, 61, 0, 100, 10, 0, 0, 104, 8, 0, 0, 108, 5, 0, 0, 109, 9, 61, 0, 116, 7, 0, 0, 122, 10, 0, 0, 123, 11, 61, 0, 130, 7, 0, 0, 131, 9, 61, 0, 136, 7, 0, 0, 140, 9, 0, 0
	};
	public static final short[]	bossFrames		=
	{
	9, 4, 53, 0, 27, 15, 55, 1, 32, 0, 55, 1, 37, 15, 55, 1, 42, 0, 55, 1, 47, 15, 55, 1, 60, 5, 13, 1, 79, 5, 13, 1, 90, 8, 56, 0
	};
	public static final short[]	type21At9x7Frames	=
	{
	9, 7, 21, 0
	};
	public static final short[]	type53And54Frames	=
	{
	23, 5, 53, 0, 40, 7, 54, 1
	};
	public static final short[]	type54Frames	=
	{
	7, 6, 54, 0
	};
	public static final short[]	twoType21At4x7Frames	=
	{
	4, 7, 21, 0, 7, 9, 21, 0
	};
	public static final short[]	threeType20At16x8Frames	=
	{
	16, 8, 20, 0, 33, 2, 20, 0, 40, 9, 20, 0
	};
	public static final short[]	ropeFrames		=
	{
	9, 8, 51, 0
	};
	public static final short[]	ledgeFrames		=
	{
	3, 4, 53, 1
	};
	public static final short[]	pipeFrames		=
	{
	16, 11, 51, 0, 17, 10, 51, 0, 26, 10, 51, 0, 29, 11, 9, 0, 36, 11, 9, 0, 44, 8, 9, 0, 45, 6, 51, 0, 52, 8, 51, 0, 52, 11, 51, 0, 53, 10, 9, 0
	};
	public static final short[]	type52Frames	=
	{
	27, 5, 51, 0, 33, 5, 51, 0, 37, 4, 51, 0, 49, 4, 51, 0, 54, 7, 51, 0, 62, 9, 13, 1, 79, 8, 13, 1, 91, 6, 52, 0
	};
	public static final short[]	threeType50Frames	=
	{
	19, 6, 50, 0, 29, 6, 50, 0, 39, 6, 50, 0
	};
	public static final short[]	fourType25Frames	=
	{
	12, 9, 25, 0, 16, 9, 25, 0, 19, 9, 25, 0, 22, 9, 25, 0
	};
	public static final short[]	type20At4x9Frames	=
	{
	4, 9, 20, 1
	};
	public static final short[]	twoType49Frames	=
	{
	34, 9, 49, 1, 42, 9, 49, 1
	};
	public static final short[]	type18At6x4Frames	=
	{
	6, 4, 18, 1
	};
	public static final short[]	type49And50Frames	=
	{
	10, 8, 49, 1, 23, 5, 50, 0, 32, 5, 50, 0, 37, 10, 49, 1, 40, 5, 50, 0, 44, 10, 49, 1, 48, 5, 50, 0
	};
	public static final short[]	type25At5x5Frames	=
	{
	5, 5, 25, 1
	};
	public static final short[]	type48Frames	=
	{
	16, 13, 45, 1, 22, 11, 45, 1, 28, 7, 45, 1, 34, 13, 45, 1, 35, 4, 47, 0, 40, 5, 45, 1, 41, 11, 47, 0, 44, 6, 47, 0, 46, 8, 45, 1, 47, 2, 47, 0, 58, 13, 45, 1, 62, 8, 47, 0, 66, 14, 47, 0, 68, 5, 47, 0, 69, 6, 47, 0, 76, 9, 47, 0, 78, 9, 13, 1, 96, 9, 13, 1, 106, 10, 48, 0
	};
	public static final short[]	flameFrames		=
	{
	7, 1, 44, 1
	};
	public static final short[]	type40And43Frames	=
	{
	13, 2, 40, 1, 24, 6, 43, 0, 33, 5, 43, 0, 51, 10, 43, 0, 57, 10, 43, 0
	};
	public static final short[]	type18At6x5Frames	=
	{
	6, 5, 18, 1
	};
	public static final short[]	type18At8x6Frames	=
	{
	8, 6, 18, 1
	};
	public static final short[]	type41And43Frames	=
	{
	20, 6, 41, 0, 27, 11, 43, 0, 34, 8, 41, 0, 39, 11, 43, 0, 40, 5, 43, 0
	};
	public static final short[]	type39Frames	=
	{
	13, 2, 40, 1, 26, 4, 41, 0, 41, 13, 39, 0, 42, 9, 41, 0
	};
	public static final short[]	chainFrames		=
	{
	9, 10, 39, 1, 7, 8, 39, 1, 5, 6, 39, 1
	};
	public static final short[]	mineFrames		=
	{
	17, 10, 38, 0, 20, 7, 39, 0, 30, 11, 38, 0, 33, 11, 39, 0, 42, 9, 39, 0, 46, 5, 38, 0, 60, 11, 38, 0
	};
	public static final short[]	type37Frames	=
	{
	16, 9, 9, 0, 19, 10, 9, 0, 29, 8, 9, 0, 33, 5, 9, 0, 44, 3, 9, 0, 58, 1, 36, 0, 63, 1, 36, 0, 68, 1, 36, 0, 73, 1, 36, 0, 78, 1, 36, 0, 83, 1, 36, 0, 88, 1, 36, 0, 96, 9, 9, 0, 126, 4, 13, 1, 143, 4, 13, 1, 155, 9, 37, 0
	};
	public static final short[]	mixedAt10x6Frames	=
	{
	10, 6, 25, 0, 12, 6, 25, 0, 21, 10, 25, 0, 24, 8, 25, 0, 26, 4, 25, 0, 30, 4, 25, 0, 34, 1, 34, 0, 37, 8, 35, 0, 38, 8, 25, 0, 48, 3, 34, 0, 48, 7, 35, 0, 56, 5, 25, 0, 66, 7, 35, 0, 66, 2, 34, 0, 72, 8, 35, 0, 77, 5, 25, 0, 84, 7, 35, 0, 92, 8, 35, 0, 99, 8, 35, 0, 99, 2, 34, 0
	};
	public static final short[]	type76And72At2x13Frames	=
	{
	2, 13, 76, 1, 4, 10, 72, 1
	};
	public static final short[]	type9And20Frames	=
	{
	4, 13, 9, 0, 8, 10, 9, 0, 23, 7, 20, 0
	};
	public static final short[]	type27At6x8Frames	=
	{
	6, 8, 27, 1
	};
	public static final short[]	coinFrames		=
	{
	14, 4, 10, 0, 26, 7, 13, 1, 48, 7, 13, 1, 60, 12, 33, 0
	};
	public static final short[]	starFrames		=
	{
	7, 8, 18, 1, 5, 3, 18, 1
	};
	public static final short[]	keyFrames		=
	{
	4, 6, 29, 0
	};
	public static final short[]	eightType32Frames	=
	{
	5, 4, 32, 1, 15, 10, 32, 1, 19, 10, 32, 1, 22, 10, 32, 1, 25, 7, 32, 1, 27, 7, 32, 1, 29, 7, 32, 1, 39, 3, 32, 1
	};
	public static final short[]	type21And31Frames	=
	{
	16, 10, 21, 0, 27, 6, 31, 0, 37, 7, 31, 0, 43, 3, 31, 0, 51, 6, 21, 0, 62, 1, 5, 0, 69, 7, 21, 0, 76, 2, 5, 0, 83, 7, 21, 0, 88, 6, 21, 0, 105, 4, 5, 0, 108, 2, 5, 0
	};
	public static final short[]	fourType29Frames	=
	{
	15, 10, 29, 0, 21, 7, 29, 0, 34, 6, 29, 0, 39, 4, 29, 0
	};
	public static final short[]	cloudFrames		=
	{
	8, 4, 24, 0, 15, 1, 13, 1, 31, 1, 13, 1, 43, 11, 28, 0
	};
	public static final short[]	bombFrames		=
	{
	6, 6, 27, 0
	};
	public static final short[]	anvilFrames		=
	{
	10, 9, 25, 0, 12, 9, 25, 0, 16, 6, 25, 0
	};
	public static final short[]	ringFrames		=
	{
	3, 3, 25, 0, 5, 5, 25, 0
	};
	public static final short[]	pearlFrames		=
	{
	7, 10, 24, 0, 27, 10, 24, 0
	};
	public static final short[]	shieldFrames	=
	{
	4, 12, 72, 1, 1, 14, 76, 1
	};
	public static final short[]	type23Frames	=
	{
	20, 6, 23, 0, 28, 10, 23, 0, 38, 7, 23, 0, 46, 7, 23, 0, 50, 9, 23, 0, 59, 5, 23, 0, 69, 6, 23, 0
	};
	public static final short[]	type22Frames	=
	{
	10, 8, 10, 0, 14, 10, 13, 1, 31, 10, 13, 1, 43, 11, 22, 0
	};
	public static final short[]	type76And72At5x11Frames	=
	{
	5, 11, 76, 1, 2, 10, 72, 1
	};
	public static final short[]	type17And14Frames	=
	{
	3, 12, 17, 0, 5, 12, 17, 0, 7, 12, 17, 0, 9, 12, 17, 0, 11, 12, 17, 0, 12, 6, 14, 0, 13, 14, 17, 0, 15, 12, 17, 0, 17, 12, 17, 0, 19, 13, 17, 0, 21, 12, 17, 0
	};
	public static final short[]	twoType21At2x10Frames	=
	{
	2, 10, 21, 0, 8, 1, 21, 0
	};
	public static final short[]	threeType20At15x7Frames	=
	{
	15, 7, 20, 0, 30, 10, 20, 0, 50, 3, 20, 0
	};
	public static final short[]	type19Frames	=
	{
	5, 7, 19, 0
	};
	public static final short[]	type18At4x3Frames	=
	{
	4, 3, 18, 1
	};
	public static final short[]	twoType19Frames	=
	{
	18, 8, 19, 0, 30, 4, 19, 0
	};
	public static final short[]	type18At6x5RepeatFrames	=
	{
	6, 5, 18, 1
	};
	public static final short[]	type14And17Frames	=
	{
	20, 8, 14, 0, 45, 7, 14, 0, 64, 5, 14, 0, 68, 14, 17, 0, 70, 14, 17, 0, 72, 14, 17, 0, 83, 8, 17, 0, 85, 8, 17, 0, 87, 8, 17, 0
	};
	public static final short[]	type11Frames	=
	{
	9, 9, 10, 0, 15, 10, 13, 1, 32, 10, 13, 1, 44, 11, 11, 0
	};
	public static final short[]	twoType9Frames	=
	{
	4, 7, 9, 0, 6, 9, 9, 0
	};
	public static final short[]	type8And5Frames	=
	{
	30, 13, 8, 0, 43, 13, 8, 0, 44, 2, 5, 0, 48, 13, 8, 0, 56, 13, 8, 0, 61, 2, 5, 0, 66, 13, 8, 0, 67, 2, 5, 0, 70, 13, 8, 0, 75, 2, 5, 0, 80, 13, 8, 0, 86, 2, 5, 0, 92, 13, 8, 0, 94, 2, 5, 0
	};
	public static final short[]	blockType3With5And6Frames	=
	{
	7, 9, 3, 1, 7, 10, 3, 1, 8, 7, 3, 1, 8, 8, 3, 1, 8, 9, 3, 1, 8, 10, 3, 1, 9, 2, 3, 1, 9, 3, 3, 1, 9, 4, 3, 1, 9, 5, 3, 1, 9, 6, 3, 1, 9, 7, 3, 1, 9, 8, 3, 1, 9, 9, 3, 1, 10, 2, 3, 1, 10, 3, 3, 1, 10, 4, 3, 1, 10, 5, 3, 1, 10, 6, 3, 1, 10, 7, 3, 1, 10, 8, 3, 1, 10, 9, 3, 1, 28, 6, 5, 0, 38, 6, 5, 0, 39, 6, 6, 0, 45, 6, 5, 0, 60, 6, 6, 0, 65, 6, 5, 0, 76, 6, 5, 0
	};
	public static final short[]	blockType3At1x11Frames	=
	{
	1, 11, 3, 1, 1, 12, 3, 1, 2, 1, 3, 1, 2, 2, 3, 1, 2, 4, 3, 1, 2, 5, 3, 1, 2, 6, 3, 1, 2, 7, 3, 1, 2, 8, 3, 1, 2, 9, 3, 1, 2, 10, 3, 1, 3, 3, 3, 1, 3, 9, 3, 1, 3, 10, 3, 1, 3, 11, 3, 1, 3, 12, 3, 1, 4, 11, 3, 1, 4, 12, 3, 1, 5, 12, 3, 1
	};
	public static final short[]	blockType3At23x6Frames	=
	{
	23, 6, 3, 1, 23, 7, 3, 1, 23, 8, 3, 1, 23, 9, 3, 1, 24, 6, 3, 1, 24, 7, 3, 1, 24, 8, 3, 1, 24, 9, 3, 1, 25, 6, 3, 1, 26, 7, 3, 1, 27, 8, 3, 1, 28, 7, 3, 1, 28, 9, 3, 1, 29, 8, 3, 1, 30, 7, 3, 1, 31, 6, 3, 1, 32, 7, 3, 1, 33, 8, 3, 1, 34, 9, 3, 1, 35, 8, 3, 1, 35, 9, 3, 1, 36, 8, 3, 1, 36, 9, 3, 1
	};
	public static final short[]	type0And1Frames	=
	{
	16, 7, 0, 0, 30, 9, 0, 0, 33, 9, 1, 0, 42, 8, 0, 0, 52, 7, 0, 0, 53, 9, 1, 0, 55, 8, 0, 0, 64, 8, 0, 0, 67, 11, 0, 0, 73, 7, 1, 0, 82, 9, 0, 0, 90, 6, 0, 0, 100, 8, 0, 0, 101, 10, 0, 0, 103, 7, 1, 0, 111, 7, 0, 0, 118, 8, 0, 0, 123, 9, 0, 0, 129, 5, 0, 0, 134, 7, 1, 0
	};

    public static final short[] frameDataD = {14, 8, 13, 1};
    public static final short[] frameDataL = {22, 13, 34, 0, 27, 8, 35, 0, 31, 11, 35, 0, 39, 11, 35, 0, 38,4,34,0,  43, 10, 35, 0, 50,5,35,0, 54,7,34,0,55,4,35,0};

    static final short[] dataTable = {20, 23, 19, 29, 0, 14, 2, 4, 9, 1, 2, 1, 1, 3, 2, 11, 2, 0, 4, 7, 2, 2, 2, 3, 0, 0, 0,
        1, 4, 4, 12, 8, 1, 2, 4, 0, 1, 0, 3, 2, 20, 16, 7, 3, 4, 5, 1, 1, 0, 5, 1, 19, 1, 7, 1, 2, 1,
        4, 0, 0, 0, 3, 8, 10, 1, 0, 1, 3, 2, 1, 2, 1, 9, 25, 42, 45, 5, 2, 3,
        3, 10, 1, 0, 26, 0, 14, 0, 0, 0, 3, 1, 14, 22, 1, 1, 4, 0, 6, 0, 0, 0, 16, 2, 7, 0, 0, 4, 0, 1,
        1, 0, 0, 0, 18, 1, 1, 9, 1, 2, 0, 0, 2, 0, 1, 0, 1, 1, 1, 0, 1, 0, 0, 1, 3, 1
    };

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

    // Frame tables below hold groups of four values per frame.

    public static final short[] idleFrames = {16, 8, 80, 0};

    public static final short[] crouchFrames = {14, 8, 13, 1};

    public static final short[] secondaryFrames = {1, 4, 18, 0};

    public static final short[] screamFrames = {22, 13, 34, 0, 27, 8, 35, 0, 31, 11, 35, 0, 39, 11, 35, 0, 38, 4, 34, 0, 43, 10,
            35, 0, 50, 5, 35, 0, 54, 7, 34, 0, 55, 4, 35, 0};

    public static final short[] wallJumpFrames = {19, 6, 53, 0, 37, 6, 53, 0};

    public static final short[] attackDashFrames = {29, 6, 73, 0, 38, 7, 73, 0, 43, 7, 73, 0, 44, 8, 73, 0, 45, 9, 73, 0, 54, 5, 73, 0,
            57, 7, 73, 0};

    public static final short[] careenFrames = {11, 4, 18, 0, 23, 9, 18, 0, 32, 6, 18, 0, 42, 3, 18, 0};

    public static final short[] chargeFrames = {11, 3, 74, 0};

    public static final short[] flipFrames = {11, 10, 24, 0, 30, 7, 24, 0, 46, 7, 13, 1, 63, 7, 13, 1, 74, 10, 70, 0, 77, 9, 13,
            1};

    public static final short[] hurtDeathFrames = {24, 3, 50, 0, 32, 3, 50, 0, 40, 3, 50, 0, 48, 3, 50, 0};

    public static final short[] attackFrames = {2, 1, 44, 1};

    public static final short[] climbPoseFrames = {4, 5, 25, 1};

    public static final short[] deathFrames = {4, 10, 10, 0};

    public static final short[] burstFrames = {13, 9, 32, 1, 16, 9, 32, 1, 22, 4, 32, 1, 24, 4, 32, 1, 28, 4, 32, 1, 33, 9, 32, 1,
            36, 9, 32, 1, 38, 9, 32, 1, 40, 9, 32, 1, 40, 2, 32, 1};

    public static final short[] recoveryFrames = {6, 4, 18, 1};

    public static final short[] collectFrames = {13, 2, 40, 1, 24, 6, 43, 0, 33, 5, 43, 0, 51, 10, 43, 0, 57, 10, 43, 0};

    public static final short[] tauntFrames = {6, 5, 18, 1};

    public static final short[] celebrateFrames = {8, 6, 18, 1};

    public static final short[] idlePoseFrames = {13, 2, 40, 1, 26, 4, 41, 0, 41, 13, 39, 0, 42, 9, 41, 0};

    public static final short[] swimFrames = {2, 13, 76, 1, 4, 10, 72, 1};

    public static final short[] dropFrames = {4, 13, 9, 0, 8, 10, 9, 0, 23, 7, 20, 0};

    public static final short[] geyserFrames = {6, 8, 27, 1};

    public static final short[] slideFrames = {5, 4, 32, 1, 15, 10, 32, 1, 19, 10, 32, 1, 22, 10, 32, 1, 25, 7, 32, 1, 27, 7, 32,
            1, 29, 7, 32, 1, 39, 3, 32, 1};

    public static final short[] crawlFrames = {15, 10, 29, 0, 21, 7, 29, 0, 34, 6, 29, 0, 39, 4, 29, 0};

    public static final short[] leapFrames = {8, 4, 24, 0, 15, 1, 13, 1, 31, 1, 13, 1, 43, 11, 28, 0};

    public static final short[] attackVariantFrames = {20, 6, 23, 0, 28, 10, 23, 0, 38, 7, 23, 0, 46, 7, 23, 0, 50, 9, 23, 0, 59, 5, 23,
            0, 69, 6, 23, 0};

    public static final short[] guardFrames = {6, 5, 18, 1};

    public static final short[] frameTableT = {4, 7, 21, 0, 7, 9, 21, 0};
    public static final short[] cannonFrames = {27, 5, 51, 0, 33, 5, 51, 0, 37, 4, 51, 0, 49, 4, 51, 0, 54, 7, 51, 0, 62, 9, 13, 1, 79, 8, 13, 1, 91, 6, 52, 0};
    public static final short[] frameTableZ = {19, 6, 50, 0, 29, 6, 50, 0, 39, 6, 50, 0};
    public static final short[] frameTableAa = {12, 9, 25, 0, 16, 9, 25, 0, 19, 9, 25, 0, 22, 9, 25, 0};
    public static final short[] frameTableAb = {4, 9, 20, 1};
    public static final short[] frameDataAd = {6, 4, 18, 1};
    public static final short[] frameTableAf = {5, 5, 25, 1};
    public static final short[] frameTableAl = {20, 6, 41, 0, 27, 11, 43, 0, 34, 8, 41, 0, 39, 11, 43, 0, 40, 5, 43, 0};
    public static final short[] frameDataAp = {6, 5, 18, 1};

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

    boolean despawnOffscreen;

    private boolean invulnerable;

    static short probeTiles(int tileX, int tileY, boolean flush)
    {
        short result;
        if (GameCanvas.bossActive || Battle.dead) {
            result = -1;
        } else {
            int i;
            if (flush) {
                for (i = 0; i < GameCanvas.spawnCount; i++) {
                    int tile = 0;
                    if (GameCanvas.spawnTable[3 + (i << 2)] == 1) {
                        spawn(GameCanvas.spawnTable[i << 2] << 4, GameCanvas.spawnTable[1 + (i << 2)] << 4, GameCanvas.spawnTable[2 + (i << 2)], false, -1, false);
                    }
                }
            }

            i = 0;
            while (i < GameCanvas.spawnCount) {
                int tile = GameCanvas.spawnTable[i << 2];
                int id = GameCanvas.spawnTable[2 + (i << 2)];
                int dir = id == 80 ? 0 : -1;
                if (id == 13 && tile << 4 > Battle.mapX && tile < tileY) {
                    GameCanvas.doorColumn = (short) tile;
                    return -1;
                }

                if (tile > tileX && tile <= tileY && GameCanvas.spawnTable[3 + (i << 2)] == 0) {
                    spawn(tile << 4, GameCanvas.spawnTable[1 + (i << 2)] << 4, id, false, dir, true);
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
            GameCanvas.mainSprite = -1;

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

    static void changeState(boolean restartTimer, int levelId, boolean changeId, short totalTime) {
        boolean triggerOnly = changeId;

        for (int i = 0; i < 25; i++) {
            GameCanvas.projectiles[i].active = false;
        }

        Battle.hasPartner = false;

        if (restartTimer) {
            switch (totalTime) {
                case 7:
                    GameCanvas.newWeaponColumn = 0;
                    GameCanvas.newWeaponRow = 2;
                    GameCanvas.bossFlags[5] = true;
                    GameCanvas.newWeapon = 1;
                    triggerOnly = true;
                    break;
                case 18:
                    GameCanvas.newWeaponColumn = 0;
                    GameCanvas.newWeaponRow = 4;
                    GameCanvas.bossFlags[3] = true;
                    GameCanvas.newWeapon = 3;
                    triggerOnly = true;
                    break;
                case 28:
                    GameCanvas.newWeaponColumn = 0;
                    GameCanvas.newWeaponRow = 5;
                    GameCanvas.bossFlags[6] = true;
                    GameCanvas.newWeapon = 4;
                    triggerOnly = true;
                    break;
                case 34:
                    GameCanvas.newWeaponColumn = 0;
                    GameCanvas.newWeaponRow = 3;
                    GameCanvas.bossFlags[2] = true;
                    GameCanvas.newWeapon = 2;
                    triggerOnly = true;
                    break;
                case 41:
                    GameCanvas.newWeaponColumn = 1;
                    GameCanvas.newWeaponRow = 5;
                    GameCanvas.bossFlags[7] = true;
                    GameCanvas.newWeapon = 10;
                    triggerOnly = true;
                    break;
                case 51:
                    GameCanvas.newWeaponColumn = 1;
                    GameCanvas.newWeaponRow = 1;
                    GameCanvas.bossFlags[1] = true;
                    GameCanvas.newWeapon = 6;
                    triggerOnly = true;
                    break;
                case 62:
                    GameCanvas.newWeaponColumn = 1;
                    GameCanvas.newWeaponRow = 3;
                    GameCanvas.bossFlags[0] = true;
                    GameCanvas.newWeapon = 8;
                    triggerOnly = true;
                    break;
                case 72:
                    GameCanvas.newWeaponColumn = 0;
                    GameCanvas.newWeaponRow = 6;
                    GameCanvas.bossFlags[4] = true;
                    GameCanvas.newWeapon = 5;
                    triggerOnly = true;
                    break;
                case 109:
                    GameCanvas.bossFlags[13] = true;
                    triggerOnly = true;
                    GameCanvas.newWeapon = -1;
                    break;
                case 113:
                    GameCanvas.bossFlags[14] = true;
                    triggerOnly = true;
                    GameCanvas.newWeapon = -1;
                    break;
                case 121:
                    GameCanvas.bossFlags[15] = true;
                    triggerOnly = true;
                    GameCanvas.newWeapon = -1;
                    break;
                case 129:
                case 130:
                    GameCanvas.spawnParticle(GameCanvas.actors[GameCanvas.bossSlot].posX, GameCanvas.actors[GameCanvas.bossSlot].posY, (short) 0, false, GameCanvas.levelId);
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
                    GameCanvas.newWeapon = -1;
                    break;
                case 134:
                    GameCanvas.bossFlags[12] = true;
                    triggerOnly = true;
                    GameCanvas.newWeapon = -1;
            }

            switch (levelId) {
                case 62:
                    Battle.respawnX = 85;
                    Battle.respawnY = 5;
                    GameCanvas.exitRoom = GameCanvas.levelId;
                    break;
                case 64:
                    GameCanvas.bossFlags[10] = true;
                    GameCanvas.newWeapon = -1;
                    triggerOnly = true;
                    break;
                case 65:
                    Battle.respawnX = 50;
                    Battle.respawnY = 11;
                    GameCanvas.exitRoom = GameCanvas.levelId;
                    break;
                case 66:
                    GameCanvas.bossFlags[9] = true;
                    triggerOnly = true;
                    GameCanvas.newWeapon = -1;
                    break;
                case 68:
                    Battle.respawnX = 53;
                    Battle.respawnY = 10;
                    GameCanvas.exitRoom = GameCanvas.levelId;
                    break;
                case 69:
                    GameCanvas.bossFlags[11] = true;
                    GameCanvas.newWeapon = -1;
                    triggerOnly = true;
                    break;
                case 70:
                    Battle.respawnX = 82;
                    Battle.respawnY = 8;
                    GameCanvas.exitRoom = GameCanvas.levelId;
                    break;
                case 71:
                    GameCanvas.bossFlags[8] = true;
                    GameCanvas.newWeapon = -1;
                    triggerOnly = true;
                    break;
                case 88:
                    GameCanvas.newWeapon = -1;
                    triggerOnly = true;
            }

            if (triggerOnly) {
                Battle.slideTime = 0L;
                Battle.attackTimer = 0L;
                GameCanvas.playState = 5;
                if (GameCanvas.levelId != 133 && GameCanvas.newWeapon > 0 && GameCanvas.newWeapon < 12) {
                    Battle.weaponEnergy[GameCanvas.newWeapon] = 0;
                }

                if (Battle.mapX < (GameCanvas.levelWidths[GameCanvas.levelId] - 8) << 4) {
                    Battle.facingRight = true;
                } else {
                    Battle.facingRight = false;
                }

                GameCanvas.mapHeight = 0;
                if (GameCanvas.bossSlot > 0 && GameCanvas.bossSlot < 40) {
                    GameCanvas.actors[GameCanvas.bossSlot].delay = (int) GameCanvas.gameClock;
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

        GameCanvas.bossActive = false;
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
            if (GameCanvas.playState != 5) {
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
                GameCanvas.sprites[7].drawClipped(g, (int) (this.posX >> 16) - GameCanvas.camX, (int) (this.posY >> 16) - GameCanvas.camY + (this.height - clipHeight), GameCanvas.sprites[this.animation.spriteIndex].frameRects[22], clipHeight, GameCanvas.sprites[this.animation.spriteIndex].frameRects[20], GameCanvas.sprites[this.animation.spriteIndex].frameRects[21]);
                return;
            }

            if (this.kind == 88) {
                clipHeight = GameCanvas.min(this.height, (100 - GameCanvas.burnTimer) * this.height / 100);
                GameCanvas.sprites[7].drawClipped(g, (int) (this.posX >> 16) - GameCanvas.camX, (int) (this.posY >> 16) - GameCanvas.camY + (this.height - clipHeight), GameCanvas.sprites[this.animation.spriteIndex].frameRects[18], clipHeight, GameCanvas.sprites[this.animation.spriteIndex].frameRects[16], GameCanvas.sprites[this.animation.spriteIndex].frameRects[17]);
                return;
            }

            if (this.kind == 91) {
                clipHeight = this.collisionWidth << 4;
                GameCanvas.sprites[0].drawClipped(g, (int) (this.posX >> 16) - GameCanvas.camX, (int) (this.posY >> 16) - GameCanvas.camY, 16, 16, clipHeight, 0);
                return;
            }

            if (actorId == GameCanvas.bossSlot && GameCanvas.dropTimer > 0 && this.kind < 74) {
                clipHeight = (int) (this.posY >> 16);
                int scaledY = (100 - GameCanvas.dropTimer) * clipHeight / 100;
                if (this.kind >= 62 && this.kind != 72) {
                    GameCanvas.sprites[10].drawClipped(g, (int) (this.posX >> 16) - GameCanvas.camX, scaledY - GameCanvas.camY, GameCanvas.sprites[10].frameRects[(GameCanvas.bossVariant << 2) + 2], GameCanvas.sprites[10].frameRects[(GameCanvas.bossVariant << 2) + 3], GameCanvas.sprites[10].frameRects[GameCanvas.bossVariant << 2], GameCanvas.sprites[10].frameRects[(GameCanvas.bossVariant << 2) + 1]);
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
                        if (GameCanvas.rightSlots[i][row]) {
                            GameCanvas.sprites[7].drawClipped(g, offset + (4 - i << 4) - GameCanvas.camX, 96 + (4 - row << 4) - GameCanvas.camY, 16, 16, (4 - i << 4) + GameCanvas.sprites[GameCanvas.actors[GameCanvas.bossSlot].animation.spriteIndex].frameRects[4], (4 - row << 4) + GameCanvas.sprites[GameCanvas.actors[GameCanvas.bossSlot].animation.spriteIndex].frameRects[5]);
                        }

                        offset = (short) (GameCanvas.levelWidths[GameCanvas.levelId] - 17 << 4);
                        if (GameCanvas.leftSlots[i][row]) {
                            GameCanvas.sprites[7].drawRegionSafe(g, offset + (i << 4) - GameCanvas.camX, 96 + (4 - row << 4) - GameCanvas.camY, 16, 16, (4 - i << 4) + GameCanvas.sprites[GameCanvas.actors[GameCanvas.bossSlot].animation.spriteIndex].frameRects[4], (4 - row << 4) + GameCanvas.sprites[GameCanvas.actors[GameCanvas.bossSlot].animation.spriteIndex].frameRects[5]);
                        }
                    }
                }

                if (this.animDelay == 10 || this.animDelay == 9) {
                    return;
                }
            } else if (this.kind == 13) {
                for (clipHeight = 0; clipHeight < 4 - this.dropChance; clipHeight++) {
                    GameCanvas.sprites[5].drawClipped(g, (int) (this.posX >> 16) - GameCanvas.camX, (int) (this.posY >> 16) + clipHeight * this.height - GameCanvas.camY, GameCanvas.sprites[5].frameRects[238], GameCanvas.sprites[5].frameRects[239], GameCanvas.sprites[5].frameRects[236], GameCanvas.sprites[5].frameRects[237]);
                }

                return;
            } else if (this.kind == 76) {
                for (clipHeight = 0; clipHeight < this.collisionWidth; clipHeight++) {
                    GameCanvas.sprites[0].drawClipped(g, (int) (this.posX >> 16) - GameCanvas.camX + (clipHeight << 4), (int) (this.posY >> 16) - GameCanvas.camY, 16, 16, this.collisionHeight << 4, 0);
                }

                return;
            }

            this.animation.draw(g, (int) (this.posX >> 16) - GameCanvas.camX, (int) (this.posY >> 16) - GameCanvas.camY, facingRight);
            if (this.kind == 43 && this.dropChance == 0) {
                clipHeight = (int) (this.posX >> 16) - GameCanvas.camX;
                offset = (int) (this.posY >> 16) - GameCanvas.camY + GameCanvas.sprites[this.animation.spriteIndex].offsetY[29];
                if (this.facingRight) {
                    clipHeight += GameCanvas.sprites[this.animation.spriteIndex].mirroredOffsetX[29];
                    GameCanvas.sprites[5].drawRegionSafe(g, clipHeight, offset + 8, GameCanvas.sprites[5].frameRects[118], GameCanvas.sprites[5].frameRects[119], GameCanvas.sprites[5].frameRects[116], GameCanvas.sprites[5].frameRects[117]);
                } else {
                    clipHeight += GameCanvas.sprites[this.animation.spriteIndex].frameRects[29];
                    GameCanvas.sprites[5].drawClipped(g, clipHeight, offset + 8, GameCanvas.sprites[this.animation.spriteIndex].frameRects[118], GameCanvas.sprites[this.animation.spriteIndex].frameRects[119], GameCanvas.sprites[this.animation.spriteIndex].frameRects[116], GameCanvas.sprites[this.animation.spriteIndex].frameRects[117]);
                }
            } else {
                if (this.kind == 81 || this.kind == 82) {
                    clipHeight = 17 + (int) (GameCanvas.actors[0].posY >> 16) - GameCanvas.camY;
                    GameCanvas.sprites[7].drawClipped(g, (int) (this.posX >> 16) - GameCanvas.camX, clipHeight, GameCanvas.sprites[this.animation.spriteIndex].frameRects[10], GameCanvas.sprites[this.animation.spriteIndex].frameRects[11], GameCanvas.sprites[this.animation.spriteIndex].frameRects[8], GameCanvas.sprites[this.animation.spriteIndex].frameRects[9]);
                    clipHeight += 8;
                    if (this.kind == 81) {
                        for (offset = (int) (this.posX >> 16) + this.attackOffset - GameCanvas.camX; offset < (GameCanvas.actors[0].posX >> 16) - GameCanvas.camX; offset += GameCanvas.sprites[this.animation.spriteIndex].frameRects[6]) {
                            GameCanvas.sprites[7].drawClipped(g, offset, clipHeight, GameCanvas.min(GameCanvas.sprites[this.animation.spriteIndex].frameRects[6], (int) (GameCanvas.actors[0].posX >> 16) - offset - GameCanvas.camX), GameCanvas.sprites[this.animation.spriteIndex].frameRects[7], GameCanvas.sprites[this.animation.spriteIndex].frameRects[4], GameCanvas.sprites[this.animation.spriteIndex].frameRects[5]);
                        }
                    } else {
                        for (offset = (int) (GameCanvas.actors[0].posX >> 16) + GameCanvas.actors[0].attackOffset - GameCanvas.camX; offset < (this.posX >> 16) - GameCanvas.camX; offset += GameCanvas.sprites[this.animation.spriteIndex].frameRects[6]) {
                            GameCanvas.sprites[7].drawClipped(g, offset, clipHeight, GameCanvas.min(GameCanvas.sprites[this.animation.spriteIndex].frameRects[6], (int) (this.posX >> 16) - GameCanvas.camX - offset), GameCanvas.sprites[this.animation.spriteIndex].frameRects[7], GameCanvas.sprites[this.animation.spriteIndex].frameRects[4], GameCanvas.sprites[this.animation.spriteIndex].frameRects[5]);
                        }
                    }
                } else if (this.kind == 40) {
                    for (clipHeight = 0; clipHeight < 3; clipHeight++) {
                        GameCanvas.sprites[6].drawClipped(g, (int) (this.posX >> 16) - GameCanvas.camX, (int) (this.posY >> 16) + this.height - (clipHeight + 1 << 4) - GameCanvas.camY, GameCanvas.sprites[6].frameRects[22], GameCanvas.sprites[6].frameRects[23], GameCanvas.sprites[6].frameRects[20], GameCanvas.sprites[6].frameRects[21]);
                    }
                } else if (this.kind == 6) {
                    GameCanvas.sprites[6].drawClipped(g, (int) (this.posX >> 16) - GameCanvas.camX, (int) (this.posY >> 16) + this.height - GameCanvas.sprites[6].frameRects[27] - GameCanvas.camY, GameCanvas.sprites[6].frameRects[26], GameCanvas.sprites[6].frameRects[27], GameCanvas.sprites[6].frameRects[24], GameCanvas.sprites[6].frameRects[25]);
                } else if (this.kind == 14 && this.animDelay != 7) {
                    GameCanvas.sprites[6].drawClipped(g, (int) (this.posX >> 16) - GameCanvas.camX + 8, (int) (this.posY >> 16) + this.height - GameCanvas.camY, GameCanvas.sprites[6].frameRects[18], GameCanvas.sprites[6].frameRects[19], GameCanvas.sprites[6].frameRects[16], GameCanvas.sprites[6].frameRects[17]);
                } else if (this.kind == 28 && this.animDelay == 10) {
                    if ((GameCanvas.animTick & 1) == 0L) {
                        GameCanvas.sprites[7].drawClipped(g, (int) (this.posX >> 16) - GameCanvas.sprites[this.animation.spriteIndex].frameRects[2] - GameCanvas.camX, (int) (this.posY >> 16) - GameCanvas.camY + 8, GameCanvas.sprites[this.animation.spriteIndex].frameRects[2], GameCanvas.sprites[this.animation.spriteIndex].frameRects[3], GameCanvas.sprites[this.animation.spriteIndex].frameRects[0], GameCanvas.sprites[this.animation.spriteIndex].frameRects[1]);
                        GameCanvas.sprites[7].drawClipped(g, (int) (this.posX >> 16) + this.attackOffset - GameCanvas.camX, (int) (this.posY >> 16) - GameCanvas.camY + 8, GameCanvas.sprites[this.animation.spriteIndex].frameRects[6], GameCanvas.sprites[this.animation.spriteIndex].frameRects[7], GameCanvas.sprites[this.animation.spriteIndex].frameRects[4], GameCanvas.sprites[this.animation.spriteIndex].frameRects[5]);
                    }
                } else if (this.kind == 41 && this.animDelay == 9) {
                    GameCanvas.sprites[6].drawClipped(g, (int) (this.posX >> 16) - GameCanvas.camX, (int) (this.posY >> 16) - GameCanvas.camY, GameCanvas.sprites[6].frameRects[14], GameCanvas.sprites[6].frameRects[15], GameCanvas.sprites[6].frameRects[12], GameCanvas.sprites[6].frameRects[13]);
                } else if (this.kind == 43 && this.animDelay == 9) {
                    GameCanvas.sprites[5].drawClipped(g, (int) (this.posX >> 16) - 8, (int) (this.posY >> 16) + 8 - GameCanvas.camY, GameCanvas.sprites[5].frameRects[118], GameCanvas.sprites[5].frameRects[119], GameCanvas.sprites[5].frameRects[116], GameCanvas.sprites[5].frameRects[117]);
                } else if (this.kind == 49) {
                    GameCanvas.sprites[5].drawClipped(g, (int) (this.posX >> 16) - GameCanvas.camX, (int) (this.posY >> 16) - this.collisionWidth - GameCanvas.camY, GameCanvas.sprites[5].frameRects[194], GameCanvas.sprites[5].frameRects[195], GameCanvas.sprites[5].frameRects[192], GameCanvas.sprites[5].frameRects[193]);
                    offset = (int) (GameCanvas.animTick & 7);
                    if (this.animDelay == 10) {
                        // Tile the segment down to collisionWidth, clipping the last piece.
                        for (clipHeight = GameCanvas.sprites[5].frameRects[195]; clipHeight < this.collisionWidth; offset = 0) {
                            GameCanvas.sprites[5].drawClipped(g, (int) (this.posX >> 16) + 4 - GameCanvas.camX, (int) (this.posY >> 16) - this.collisionWidth + clipHeight - GameCanvas.camY, GameCanvas.sprites[5].frameRects[262], GameCanvas.sprites[5].frameRects[263] - offset, GameCanvas.sprites[5].frameRects[260], GameCanvas.sprites[5].frameRects[261] + offset);
                            if (offset != 0) {
                                clipHeight += GameCanvas.sprites[5].frameRects[263] - offset;
                            } else {
                                clipHeight += GameCanvas.sprites[5].frameRects[263];
                            }

                            if (clipHeight + GameCanvas.sprites[5].frameRects[263] > this.collisionWidth) {
                                offset = (this.collisionWidth - clipHeight);
                                GameCanvas.sprites[5].drawClipped(g, (int) (this.posX >> 16) + 4 - GameCanvas.camX, (int) (this.posY >> 16) - this.collisionWidth + clipHeight - GameCanvas.camY, GameCanvas.sprites[5].frameRects[262], (int) offset, GameCanvas.sprites[5].frameRects[260], GameCanvas.sprites[5].frameRects[261]);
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

                    GameCanvas.sprites[5].drawClipped(g, (int) (this.posX >> 16) - GameCanvas.camX - this.dropChance - this.collisionHeight, (int) (this.posY >> 16) - GameCanvas.camY, GameCanvas.sprites[5].frameRects[(offset << 2) + 2], GameCanvas.sprites[5].frameRects[(offset << 2) + 3], GameCanvas.sprites[5].frameRects[offset << 2], GameCanvas.sprites[5].frameRects[(offset << 2) + 1]);
                } else if (this.kind == 52 && this.animDelay == 10 && this.delay < 2500 && (GameCanvas.animTick & 1) == 0L) {
                    GameCanvas.sprites[7].drawClipped(g, (int) (this.posX >> 16) - GameCanvas.camX + 8, (int) (this.posY >> 16) - GameCanvas.camY - 8, GameCanvas.sprites[7].frameRects[2], GameCanvas.sprites[7].frameRects[3], GameCanvas.sprites[7].frameRects[0], GameCanvas.sprites[7].frameRects[1]);
                }
            }
        }

    }

    // Returns 1 if the hit had no effect, 2 if the boss died and a transition started, otherwise 0.
    static int applyDamage(int actorIndex, int damageType, int x, int y) {
        if (!Battle.dead) {
            short damage;
            int target = actorIndex;
            damage = Entity.weaponDamage[GameCanvas.actors[target].kind * 12 + damageType];

            if (damageType == 5) {
                Battle.weaponEnergy[5] -= 5;
                if (Battle.weaponEnergy[5] < 0) {
                    Battle.weaponEnergy[5] = 0;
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
                        GameCanvas.actors[GameCanvas.bossSlot].health -= 20;
                        if (GameCanvas.actors[GameCanvas.bossSlot].health <= 0) {
                            target = GameCanvas.bossSlot;
                        }
                    }

                    GameCanvas.spawnEffect(0, x, y);
                    if (!GameCanvas.bossActive || target != GameCanvas.bossSlot) {
                        if ((GameCanvas.randomByte() & 255) < 50) {
                            GameCanvas.spawnParticle(x << 16, y << 16, (short) -1, true, (short) -1);
                        }

                        return 0;
                    }

                    if (GameCanvas.actors[target].kind == 85) {
                        GameCanvas.bossActive = false;
                        GameCanvas.bossSlot = -1;
                        spawn((int) (GameCanvas.actors[target].posX >> 16) - (GameCanvas.sprites[GameCanvas.actors[target].animation.spriteIndex].frameRects[18] - GameCanvas.sprites[GameCanvas.actors[target].animation.spriteIndex].frameRects[2]) / 2, y - (GameCanvas.sprites[GameCanvas.actors[target].animation.spriteIndex].frameRects[19] - GameCanvas.sprites[GameCanvas.actors[target].animation.spriteIndex].frameRects[3]), 88, false, -1, false);
                        return 0;
                    }

                    startTransition(true, GameCanvas.actors[target].kind);
                    return 2;
                } else {
                    if (target == GameCanvas.bossSlot && GameCanvas.bossActive && GameCanvas.actors[target].kind != 72) {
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
                    Battle.mapX, Battle.mapY + 11, 12,
                    11 + (int) (Battle.velY * GameCanvas.deltaMs / 1000L >> 16))) {
                GameCanvas.platformIndex = index;
            }
            boolean useCollision = false;
            boolean faceOnLanding = true;
            short frameW = GameCanvas.sprites[actor.animation.spriteIndex].frameRects[
                    (actor.animation.frameSequence[actor.animation.frameIndex] << 2) + 2];
            short frameH = GameCanvas.sprites[actor.animation.spriteIndex].frameRects[
                    (actor.animation.frameSequence[actor.animation.frameIndex] << 2) + 3];
            int dx = (int) (Battle.mapX + 6 - ((actor.posX >> 16) + (actor.attackOffset >> 1)));
            int dy = (int) (Battle.mapY + 11 - ((actor.posY >> 16) + (actor.height >> 1)));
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
                    actor.animation.frameDurations[1] = 10000;
                    actor.animation.frameCount = 2;
                    actor.animation.elapsedTime = 0L;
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
                        long distance = GameCanvas.max(GameCanvas.integerSqrt(dx * dx + dy * dy), 1L);
                        long dirX = (dx << 16) / distance;
                        actor.velX += (dirX << 6) / 4L;
                        long dirY = (dy << 16) / distance;
                        if ((GameCanvas.random() & 1) == 0) {
                            actor.velY += (dirY << 5) / 2L;
                        } else {
                            actor.velX += (dirY << 6) / 2L;
                        }
                        long length = GameCanvas.max(GameCanvas.integerSqrt((int) ((actor.velX >> 16) * (actor.velX >> 16)
                                + (actor.velY >> 16) * (actor.velY >> 16))), 1L);
                        actor.velX /= length;
                        actor.velY /= length;
                        if (actor.kind == 26) {
                            actor.animation.elapsedTime = 0L;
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
                spawn((int) ((actor.posX >> 16) + (actor.attackOffset >> 1)
                        - (GameCanvas.sprites[actor.animation.spriteIndex].frameRects[6] >> 1)),
                        (int) ((actor.posY >> 16) + actor.height), 90, false, -1, false);
                spawn(656, 160, 89, false, -1, false);
                int partX = 656 + GameCanvas.sprites[actor.animation.spriteIndex].frameRects[10];
                spawn(partX, 160, 86, false, -1, false);
                partX += GameCanvas.sprites[actor.animation.spriteIndex].frameRects[22];
                spawn(partX, 160, 86, false, -1, false);
                partX += GameCanvas.sprites[actor.animation.spriteIndex].frameRects[22];
                spawn(partX, 160, 86, false, -1, false);
                partX += GameCanvas.sprites[actor.animation.spriteIndex].frameRects[22];
                spawn(partX, 160, 86, false, -1, false);
                int columnX = 656 - (GameCanvas.sprites[actor.animation.spriteIndex].frameRects[14]
                        - GameCanvas.sprites[actor.animation.spriteIndex].frameRects[10]);
                int columnY = 160 + GameCanvas.sprites[actor.animation.spriteIndex].frameRects[11];
                spawn(columnX, columnY, 87, false, -1, false);
                columnY += GameCanvas.sprites[actor.animation.spriteIndex].frameRects[15];
                spawn(columnX, columnY, 87, false, -1, false);
                columnY += GameCanvas.sprites[actor.animation.spriteIndex].frameRects[15];
                spawn(columnX, columnY, 87, false, -1, false);
                spawn(columnX, columnY + GameCanvas.sprites[actor.animation.spriteIndex].frameRects[15], 87, false,
                        -1, false);
                actor.animDelay = 10;
            }
            // While time is stopped the frozen actors skip the rest of their update.
            if (GameCanvas.timeStopped && (GameCanvas.freezeTime > 0 || GameCanvas.stopTime > 0)
                    && (index == GameCanvas.bossSlot
                    || GameCanvas.actors[GameCanvas.bossSlot].kind == 11 && actor.kind != 13)) {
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
                                                Entity.spawn((short) 12, (int) ((actor.posX >> 16) + (frameW >> 1)),
                                                        (int) ((actor.posY >> 16) + frameH), 2);
                                                actor.dropChance++;
                                                actor.delay = 1;
                                            }
                                            actor.delay += (int) GameCanvas.deltaMs;
                                        }
                                        break move;
                                    case 1:
                                        if (actor.delay > 750 && (GameCanvas.random() & 0xf) == 0) {
                                            spawn((int) (actor.posX >> 16), (int) (actor.posY >> 16), 2,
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
                                                spawn((int) ((actor.posX >> 16) + (actor.attackOffset >> 1)),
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
                                            Entity.spawn((short) 13, (int) ((actor.posX >> 16) + (actor.attackOffset >> 2)),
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
                                        Actor leader = GameCanvas.actors[GameCanvas.bossSlot];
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
                                                    actor.animation.elapsedTime = 0L;
                                                    actor.animation.frameIndex = 0;
                                                    actor.facingRight = dx > 0;
                                                    Entity.spawn((short) 14, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16), direction);
                                                } else {
                                                    leader.animation.frameCount = 3;
                                                    leader.animation.frameSequence = SpriteSheet.frames11Throw;
                                                    leader.animation.elapsedTime = 0L;
                                                    leader.animation.frameIndex = 0;
                                                    dx = (int) (Battle.mapX + 6 - ((leader.posX >> 16) + (frameW >> 1)));
                                                    int direction;
                                                    if (dx > 0) {
                                                        direction = 2;
                                                    } else {
                                                        direction = 3;
                                                    }
                                                    leader.facingRight = dx > 0;
                                                    Entity.spawn((short) 14, (int) (leader.posX >> 16),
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
                                        actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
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
                                                    Battle.mapX = (int) (Battle.posX >> 16);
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
                                                GameCanvas.playState = 0;
                                                actor.animDelay = 16;
                                                int firstTile = GameCanvas.min(GameCanvas.camX / 16 - 3,
                                                        Battle.mapX / 16 - 11 - 3);
                                                int lastTile = GameCanvas.max((GameCanvas.camX + GameCanvas.viewWidth) / 16 + 3,
                                                        Battle.mapX / 16 + 11 + 3);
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
                                                    spawn((int) (actor.posX >> 16),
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
                                            spawn((int) (actor.posX >> 16), (int) (actor.posY >> 16), 15, false,
                                                    -1, true);
                                            spawn((int) (actor.posX >> 16) - 16, (int) (actor.posY >> 16) - 16,
                                                    15, false, -1, true);
                                            spawn((int) (actor.posX >> 16) + 16, (int) (actor.posY >> 16) - 16,
                                                    15, false, -1, true);
                                            spawn((int) (actor.posX >> 16) + 16, (int) (actor.posY >> 16) + 16,
                                                    15, false, -1, true);
                                            spawn((int) (actor.posX >> 16) - 16, (int) (actor.posY >> 16) + 16,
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
                                                actor.animation.elapsedTime = 0L;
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
                                                actor.animation.elapsedTime = 0L;
                                                actor.animation.frameIndex = 3;
                                                actor.animation.frameCount = 5;
                                                actor.animation.loopStart = 3;
                                                int direction;
                                                if (actor.facingRight) {
                                                    direction = 2;
                                                } else {
                                                    direction = 3;
                                                }
                                                Entity.spawn((short) 17, (int) (actor.posX >> 16),
                                                        (int) (actor.posY >> 16) + 16, direction);
                                            }
                                        } else if (actor.animDelay == 10) {
                                            actor.animation.frameCount = 5;
                                            actor.animation.loopStart = 3;
                                            actor.invulnerable = false;
                                            if (actor.delay > 1000) {
                                                actor.delay = 0;
                                                actor.animation.elapsedTime = 0L;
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
                                            if ((GameCanvas.playState & 1L) == 0L) {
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
                                                    Entity.spawn((short) 15, shotX, shotY, 2);
                                                    Entity.spawn((short) 15, shotX, shotY, 6);
                                                    Entity.spawn((short) 15, shotX, shotY, 4);
                                                } else {
                                                    Entity.spawn((short) 15, shotX, shotY, 3);
                                                    Entity.spawn((short) 15, shotX, shotY, 7);
                                                    Entity.spawn((short) 15, shotX, shotY, 5);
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
                                                        Entity.spawn((short) 16, (int) (actor.posX >> 16),
                                                                (int) (actor.posY >> 16), 1);
                                                    } else {
                                                        actor.dropChance = 0;
                                                        actor.animDelay = 12;
                                                        actor.animation.frameIndex = 0;
                                                        actor.animation.elapsedTime = 0L;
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
                                            actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
                                            if (actor.velX < 0L && dx > -16 || actor.velX > 0L && dx < 0
                                                    || actor.velX != 0L && actor.phase == 0L || actor.velY > 0L) {
                                                actor.animDelay = 13;
                                                actor.velX = 0L;
                                                actor.velY = 0L;
                                                actor.animation.frameIndex = 0;
                                                actor.animation.elapsedTime = 0L;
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
                                                actor.animation.elapsedTime = 0L;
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
                                                Battle.velY = -(GameCanvas.GRAVITY * GameCanvas.deltaMs) / 1000L;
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
                                                spawn((int) (actor.posX >> 16) + (frameW >> 1)
                                                        - (GameCanvas.sprites[5].frameRects[218] >> 1),
                                                        (int) (actor.posY >> 16) - GameCanvas.sprites[5].frameRects[219], 26,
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
                                            Entity.spawn((short) 15, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                    (int) (actor.posY >> 16) + (actor.height >> 1), 2);
                                            Entity.spawn((short) 15, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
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
                                            actor.animation.elapsedTime = 0L;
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
                                                actor.animation.elapsedTime = 0L;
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
                                                    Entity.spawn((short) 18, (int) (actor.posX >> 16),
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
                                            actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
                                        }
                                        break move;
                                    }
                                    case 29:
                                        actor.animation.elapsedTime = 0L;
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
                                                spawn(centerX, centerY, 30, false, 1, true);
                                                spawn(centerX, centerY, 30, false, 2, true);
                                                spawn(centerX, centerY, 30, false, 3, true);
                                                spawn(centerX, centerY, 30, false, 4, true);
                                                spawn(centerX, centerY, 30, false, 5, true);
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
                                            Entity.spawn((short) 19, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 3);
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
                                            actor.animation.elapsedTime = 0L;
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
                                                Entity.spawn((short) 20, (int) (actor.posX >> 16),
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
                                        actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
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
                                        actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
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
                                            actor.animation.elapsedTime = 0L;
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
                                                    Entity.spawn((short) 21, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16), 2);
                                                    Entity.spawn((short) 21, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16), 6);
                                                } else {
                                                    Entity.spawn((short) 21, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16), 3);
                                                    Entity.spawn((short) 21, (int) (actor.posX >> 16),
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
                                        actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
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
                                        actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
                                        break move;
                                    case 39:
                                        break turret;
                                    case 40:
                                        if (actor.delay > 500) {
                                            if (actor.dropChance > 5) {
                                                Entity.spawn((short) 22, (int) (actor.posX >> 16) - 16,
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
                                            spawn((int) (actor.posX >> 16), (int) (actor.posY >> 16), 42, false,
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
                                                    spawn((int) (actor.posX >> 16), (int) (actor.posY >> 16), 92,
                                                            true, -1, true);
                                                } else {
                                                    spawn((int) (actor.posX >> 16), (int) (actor.posY >> 16), 92,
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
                                            actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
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
                                            tile = GameCanvas.activeMapData[(int) tile];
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
                                            spawn((int) (actor.posX >> 16), (int) (actor.posY >> 16), 46, false,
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
                                                actor.velY = -(GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L);
                                                if (actor.delay > 350) {
                                                    if (actor.facingRight) {
                                                        Entity.spawn((short) 23, (int) (actor.posX >> 16),
                                                                (int) (actor.posY >> 16), 2);
                                                    } else {
                                                        Entity.spawn((short) 23, (int) (actor.posX >> 16),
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
                                            actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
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
                                            actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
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
                                                Entity.spawn((short) 24, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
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
                                            actor.collisionHeight = (short) (GameCanvas.sprites[5].frameRects[6]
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
                                                    actor.animation.elapsedTime = 0L;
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
                                                Entity.spawn((short) 24, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                        (int) (actor.posY >> 16) + (actor.height >> 1), 2);
                                                actor.dropChance++;
                                            }
                                            if (actor.delay > 2500 && actor.dropChance == 1) {
                                                actor.animation.frameCount = 2;
                                                actor.animation.frameIndex = 1;
                                                actor.animation.loopStart = 1;
                                                Entity.spawn((short) 25, (int) (actor.posX >> 16),
                                                        (int) (actor.posY >> 16), 2);
                                                actor.dropChance++;
                                            }
                                            if (actor.delay > 3500) {
                                                actor.animDelay = 12;
                                                actor.animation.frameIndex = 0;
                                                actor.animation.elapsedTime = 0L;
                                                actor.dropChance = 0;
                                            }
                                        }
                                        actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 53:
                                        actor.animation.loopStart = 1;
                                        actor.animation.frameCount = 2;
                                        actor.facingRight = dx >= 0;
                                        if (actor.delay > 1000 && actor.dropChance < 3) {
                                            actor.dropChance++;
                                            spawn((int) (actor.posX >> 16), (int) (actor.posY >> 16), 57,
                                                    actor.facingRight, -1, true);
                                            actor.delay = 0;
                                            actor.animation.frameIndex = 0;
                                            actor.animation.elapsedTime = 0L;
                                        } else if (actor.delay > 2000) {
                                            actor.dropChance = 0;
                                            actor.delay = 0;
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        break move;
                                    case 54:
                                        if (actor.animDelay == 9) {
                                            if (actor.delay > 1000) {
                                                actor.animation.elapsedTime = 0L;
                                                actor.animation.frameIndex = 1;
                                                spawn((int) (actor.posX >> 16), (int) (actor.posY >> 16), 59, false,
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
                                                actor.animation.elapsedTime = 0L;
                                                actor.animation.frameIndex = 1;
                                                spawn((int) (actor.posX >> 16), (int) (actor.posY >> 16), 60, false,
                                                        -1, true);
                                                spawn((int) (actor.posX >> 16) + 8, (int) (actor.posY >> 16), 60,
                                                        false, -1, true);
                                                spawn((int) (actor.posX >> 16) + 16, (int) (actor.posY >> 16), 60,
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
                                                spawn((int) (actor.posX >> 16), 256, 58, false, -1, false);
                                                actor.dropChance = 1;
                                            }
                                            break move;
                                        }
                                        if (actor.velY > 0L) {
                                            if (actor.posY >> 16 > 272L) {
                                                actor.posY = -1048576L;
                                            }
                                            if (actor.kind == 55 && actor.dropChance == 0 && actor.posY >> 16 > 128L) {
                                                spawn((int) (actor.posX >> 16), -16, 58, false, -1, false);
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
                                                Entity.spawn((short) 26, (int) (actor.posX >> 16),
                                                        (int) (actor.posY >> 16), 1);
                                                Entity.spawn((short) 26, (int) (actor.posX >> 16),
                                                        (int) (actor.posY >> 16), 2);
                                                Entity.spawn((short) 26, (int) (actor.posX >> 16),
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
                                        actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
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
                                                tileType = GameCanvas.activeMapData[(int) tileType];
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
                                                    tileType = GameCanvas.activeMapData[(int) tileType];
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
                                                actor.animation.elapsedTime = 0L;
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
                                                        Entity.spawn((short) 27, (int) (actor.posX >> 16) + actor.attackOffset,
                                                                (int) (actor.posY >> 16) + 8, 6);
                                                    } else if ((actor.dropChance & 3) == 2) {
                                                        Entity.spawn((short) 27, (int) (actor.posX >> 16) + actor.attackOffset,
                                                                (int) (actor.posY >> 16) + 8, 4);
                                                    } else {
                                                        Entity.spawn((short) 27, (int) (actor.posX >> 16) + actor.attackOffset,
                                                                (int) (actor.posY >> 16) + 8, 2);
                                                    }
                                                } else if ((actor.dropChance & 3) == 0) {
                                                    Entity.spawn((short) 27, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16) + 8, 7);
                                                } else if ((actor.dropChance & 3) == 2) {
                                                    Entity.spawn((short) 27, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16) + 8, 5);
                                                } else {
                                                    Entity.spawn((short) 27, (int) (actor.posX >> 16),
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
                                            actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
                                        }
                                        break move;
                                    case 63:
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        if (actor.delay > 3500) {
                                            spawn((int) (actor.posX >> 16), (int) (actor.posY >> 16) + 16, 61, false,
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
                                                        Entity.spawn((short) 28, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                                (int) (actor.posY >> 16), 2);
                                                    } else {
                                                        Entity.spawn((short) 28, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                                (int) (actor.posY >> 16), 3);
                                                    }
                                                    actor.animation.frameIndex = 0;
                                                    actor.animation.elapsedTime = 0L;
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
                                                    actor.animation.elapsedTime = 0L;
                                                    actor.animation.frameIndex = 0;
                                                    if (actor.facingRight) {
                                                        Entity.spawn((short) 27, (int) (actor.posX >> 16) + actor.attackOffset,
                                                                (int) (actor.posY >> 16) + 8, 2);
                                                    } else {
                                                        Entity.spawn((short) 27, (int) (actor.posX >> 16),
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
                                                actor.animation.elapsedTime = 0L;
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
                                                    Entity.spawn((short) 29, burstX, burstY, 1);
                                                    Entity.spawn((short) 29, burstX, burstY, 9);
                                                    Entity.spawn((short) 29, burstX, burstY, 6);
                                                    Entity.spawn((short) 29, burstX, burstY, 2);
                                                    Entity.spawn((short) 29, burstX, burstY, 4);
                                                    Entity.spawn((short) 29, burstX, burstY, 11);
                                                } else {
                                                    Entity.spawn((short) 29, burstX, burstY, 0);
                                                    Entity.spawn((short) 29, burstX, burstY, 10);
                                                    Entity.spawn((short) 29, burstX, burstY, 5);
                                                    Entity.spawn((short) 29, burstX, burstY, 3);
                                                    Entity.spawn((short) 29, burstX, burstY, 7);
                                                    Entity.spawn((short) 29, burstX, burstY, 8);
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
                                        actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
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
                                                    Entity.spawn((short) 30, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16), 1);
                                                    actor.collisionHeight = 0;
                                                    actor.dropChance++;
                                                }
                                            } else {
                                                actor.animation.frameCount = 1;
                                                actor.animation.loopStart = 0;
                                            }
                                        }
                                        actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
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
                                                Entity.spawn((short) 27, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 0);
                                                Entity.spawn((short) 27, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 10);
                                                Entity.spawn((short) 27, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 11);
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
                                                Entity.spawn((short) 31, (int) (actor.posX >> 16) - 8,
                                                        (int) (actor.posY >> 16) - 8, 6);
                                                Entity.spawn((short) 31, (int) (actor.posX >> 16) - 8,
                                                        (int) (actor.posY >> 16) + actor.height, 6);
                                                Entity.spawn((short) 31, (int) (actor.posX >> 16) + actor.attackOffset,
                                                        (int) (actor.posY >> 16) - 8, 6);
                                                Entity.spawn((short) 31, (int) (actor.posX >> 16) + actor.attackOffset,
                                                        (int) (actor.posY >> 16) + actor.height, 6);
                                                Entity.spawn((short) 31, (int) (actor.posX >> 16) - 8,
                                                        (int) (actor.posY >> 16) + (actor.height >> 1), 7);
                                                Entity.spawn((short) 31, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                        (int) (actor.posY >> 16) - 8, 7);
                                                Entity.spawn((short) 31, (int) (actor.posX >> 16) + actor.attackOffset,
                                                        (int) (actor.posY >> 16) + (actor.height >> 1), 7);
                                                Entity.spawn((short) 31, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                        (int) (actor.posY >> 16) + actor.height, 7);
                                                actor.collisionWidth = 1;
                                            }
                                            if (actor.delay > 400 && actor.dropChance < 4) {
                                                Entity.spawn((short) 31, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 1);
                                                actor.dropChance++;
                                                actor.delay = 0;
                                            } else if (actor.delay > 3000 && actor.dropChance < 5) {
                                                Entity.spawn((short) 31, 528, 0, 0);
                                                Entity.spawn((short) 31, 576, 0, 0);
                                                Entity.spawn((short) 31, 784, 0, 0);
                                                Entity.spawn((short) 31, 672, 0, 0);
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
                                                    Entity.spawn((short) 31, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 2);
                                                    Entity.spawn((short) 31, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16) + actor.height, 2);
                                                    Entity.spawn((short) 31, (int) (actor.posX >> 16) + actor.attackOffset,
                                                            (int) (actor.posY >> 16), 2);
                                                    Entity.spawn((short) 31, (int) (actor.posX >> 16) + actor.attackOffset,
                                                            (int) (actor.posY >> 16) + actor.height, 2);
                                                } else {
                                                    Entity.spawn((short) 31, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 3);
                                                    Entity.spawn((short) 31, (int) (actor.posX >> 16),
                                                            (int) (actor.posY >> 16) + actor.height, 3);
                                                    Entity.spawn((short) 31, (int) (actor.posX >> 16) + actor.attackOffset,
                                                            (int) (actor.posY >> 16), 3);
                                                    Entity.spawn((short) 31, (int) (actor.posX >> 16) + actor.attackOffset,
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
                                        actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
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
                                                actor.animation.elapsedTime = 0L;
                                                actor.delay = 0;
                                                Entity.spawn((short) 32, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 1);
                                                Entity.spawn((short) 32, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 6);
                                                Entity.spawn((short) 32, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 7);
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
                                                    || actor.facingRight && (actor.posX >> 16) + actor.attackOffset > Battle.mapX
                                                    || !actor.facingRight && actor.posX >> 16 < Battle.mapX + 12) {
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
                                                Entity.spawn((short) 33, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 1);
                                                actor.dropChance++;
                                                actor.delay = 0;
                                                actor.animation.frameIndex = 0;
                                                actor.animation.elapsedTime = 0L;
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
                                        actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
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
                                                Entity.spawn((short) 34, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 1);
                                                Entity.spawn((short) 34, (int) (actor.posX >> 16) - 48,
                                                        (int) (actor.posY >> 16), 1);
                                                Entity.spawn((short) 34, (int) (actor.posX >> 16) + 48,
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
                                            actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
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
                                                actor.height = GameCanvas.sprites[actor.animation.spriteIndex].frameRects[15];
                                                actor.attackOffset = GameCanvas.sprites[actor.animation.spriteIndex].frameRects[6];
                                                actor.animation.frameSequence = SpriteSheet.frames72Walk;
                                                actor.animation.frameIndex = 1;
                                                actor.animation.loopStart = 1;
                                                actor.animation.frameCount = 2;
                                                break move;
                                            }
                                        } else {
                                            if (GameCanvas.levelId == 133 && GameCanvas.playState == 5) {
                                                if ((GameCanvas.random() & 0xf) == 0) {
                                                    spawn(GameCanvas.camX + GameCanvas.random() % GameCanvas.screenWidth,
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
                                                        actor.animation.elapsedTime = 0L;
                                                        Entity.spawn((short) 27, (int) (actor.posX >> 16),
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
                                                        Battle.leftTrack.frameSequence = SpriteSheet.framesStill;
                                                        Battle.leftTrack.frameIndex = 0;
                                                        Battle.leftTrack.frameCount = 1;
                                                        Battle.leftTrack.loopStart = 1;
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
                                                actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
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
                                                        actor.animation.elapsedTime = 0L;
                                                        long shotX = actor.posX;
                                                        long shotY = actor.posY + (actor.height >> 2);
                                                        int direction;
                                                        if (actor.facingRight) {
                                                            direction = 2;
                                                            shotX += (long) (actor.attackOffset << 16);
                                                        } else {
                                                            direction = 3;
                                                        }
                                                        Entity.spawn((short) 27, (int) (shotX >> 16), (int) (shotY >> 16),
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
                                        actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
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
                                                spawn((int) (actor.posX >> 16), (int) (actor.posY >> 16) + actor.height,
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
                                        if (GameCanvas.actors[GameCanvas.bossSlot].health < 50) {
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
                                                Entity.spawn((short) 35, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 1);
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
                                                spawn((int) (actor.posX >> 16) + 22,
                                                        (int) (actor.posY >> 16)
                                                        - GameCanvas.sprites[actor.animation.spriteIndex].frameRects[23], 83,
                                                        false, 4, false);
                                                GameCanvas.actors[4].delay = 0;
                                            }
                                        } else if (actor.collisionHeight == 2) {
                                            GameCanvas.bossSlot = 4;
                                            actor.health = GameCanvas.actors[4].health;
                                            if (!GameCanvas.actors[4].active) {
                                                actor.active = false;
                                                GameCanvas.actors[1].active = false;
                                                GameCanvas.actors[2].active = false;
                                            }
                                        }
                                        if (actor.animDelay == 9) {
                                            spawn((int) (actor.posX >> 16) - 32, (int) (actor.posY >> 16) - 48, 81,
                                                    false, 1, false);
                                            spawn((int) (actor.posX >> 16) + actor.attackOffset + 16,
                                                    (int) (actor.posY >> 16) - 48, 82, false, 2, false);
                                            spawn((int) (actor.posX >> 16) + (actor.attackOffset >> 1) - 16,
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
                                                - (GameCanvas.sprites[actor.animation.spriteIndex].frameRects[23] << 16);
                                        actor.invulnerable = actor.delay < 2500;
                                        if (actor.delay > 7000) {
                                            Entity.spawn((short) 35, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 1);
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
                                                Entity.spawn((short) 36, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                        (int) (actor.posY >> 16), 3);
                                            } else {
                                                Entity.spawn((short) 36, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                        (int) (actor.posY >> 16), 2);
                                            }
                                        }
                                        break move;
                                    case 85:
                                        break;
                                    case 88:
                                        if ((GameCanvas.random() & 0x3f) == 0) {
                                            if (dx < 0) {
                                                Entity.spawn((short) 37, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
                                                        (int) (actor.posY >> 16), 3);
                                            } else {
                                                Entity.spawn((short) 37, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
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
                                                if (GameCanvas.playState == 5) {
                                                    GameCanvas.actors[i].active = false;
                                                } else {
                                                    GameCanvas.actors[i].velX = actor.velX;
                                                }
                                            }
                                        }
                                        actor.delay += (int) GameCanvas.deltaMs;
                                        if (GameCanvas.playState == 5) {
                                            GameCanvas.spawnEffect(1, (int) (actor.posX >> 16), (int) (actor.posY >> 16));
                                            actor.active = false;
                                        }
                                        break move;
                                    case 90:
                                        if (GameCanvas.playState == 5 && GameCanvas.gameState == 1) {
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
                                                    spawn(512, 96, 72, false, -1, false);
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
                                        actor.velY += GameCanvas.GRAVITY * GameCanvas.deltaMs / 1000L;
                                        break move;
                                    default:
                                        break move;
                                }
                                // Kinds 85 and 88 fire periodically.
                                if (actor.delay > 1500) {
                                    Entity.spawn((short) 35, (int) (actor.posX >> 16) + (actor.attackOffset >> 1),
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
                                spawn(352, firstRow << 4, 79, false, -1, false);
                                spawn(352, secondRow << 4, 79, false, -1, false);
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
                                    Entity.spawn((short) 35, (int) (actor.posX >> 16), (int) (actor.posY >> 16) + 8, 1);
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
                            Entity.spawn((short) 22, (int) (actor.posX >> 16), (int) (actor.posY >> 16), 2);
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
            int playerDx = (int) (Battle.mapX + 6 - ((actor.posX >> 16) + (actor.attackOffset >> 1)));
            if (actor.despawnOffscreen && ((actor.posY >> 16) + frameH < -80L
                    || (actor.posX >> 16) + frameW < GameCanvas.leftBound || actor.posY >> 16 > 256L
                    || GameCanvas.abs(playerDx) > 256 && ((actor.posX >> 16) + frameW < GameCanvas.camX - 64
                    || actor.posX >> 16 > GameCanvas.camX + GameCanvas.screenWidth + 64))) {
                actor.active = false;
            } else if (contactDamage[actor.kind] > 0 && frameW > 0 && frameH > 0) {
                // Contact with the player.
                int hitX = (int) ((actor.posX >> 16) + 2L);
                int hitWidth = actor.attackOffset - 4;
                if (hitWidth < 1) {
                    hitWidth = 1;
                }
                if (actor.kind == 33) {
                    hitWidth = GameCanvas.sprites[actor.animation.spriteIndex].frameRects[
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
                if (GameCanvas.intersects(hitX, hitY, hitWidth, hitHeight, Battle.mapX + 4, Battle.mapY, 12, 23)) {
                    if (Battle.state == 5 && Battle.attackTimer > 150L) {
                        applyDamage(index, 5, (int) (actor.posX >> 16), (int) (actor.posY >> 16));
                        Battle.attackTimer = 0L;
                    }
                    if (GameCanvas.actors[index].active) {
                        Battle.applyDamage(contactDamage[actor.kind]);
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

    /**
     * Spawn a new actor of the given kind into a free (or reused) actor slot.
     */
    static void spawn(int x, int y, int kind, boolean facingRight, int index, boolean despawnOffscreen) {
        int slot;
        if (index < 0 || index >= 40 || kind == 30) {
            // Find a free slot; if none is free, reuse one that despawns off screen or pick one at random.
            for (slot = 0; slot < 40; slot++) {
                if (slot == 39) {
                    for (int i = 0; i < 40; i++) {
                        if (GameCanvas.actors[i].despawnOffscreen) {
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
        boolean isBoss = false;
        boolean facingRightInit = Battle.mapX < x;
        boolean removeOnDeath = false;
        boolean despawns = despawnOffscreen;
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
        a.animation.frameIndex = 0;
        a.animation.elapsedTime = 0L;
        a.animation.frameCount = 1;
        a.animation.loopStart = 0;
        a.animation.spriteIndex = -1;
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
                a.animation.frameSequence = FrameTables.kind0Frames;
                break;
            case 1:
                a.collisionWidth = 2;
                a.collisionHeight = 2;
                a.speed = 1;
                a.animation.frameSequence = FrameTables.kind1Frames;
                break;
            case 2:
                a.collisionHeight = 4;
                a.collisionWidth = 2;
                a.speed = 2;
                a.animation.frameSequence = FrameTables.kind2Frames;
                a.facingRight = facingRight;
                break;
            case 3:
                despawns = false;
                a.grounded = true;
                a.animation.frameSequence = FrameTables.kind3Frames;
                removeOnDeath = true;
                break;
            case 4:
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind4Frames;
                a.animation.frameCount = 2;
                a.speed = 4;
                a.collisionWidth = 1;
                break;
            case 5:
                a.animation.frameCount = 2;
                a.animation.frameSequence = FrameTables.kind5Frames;
                removeOnDeath = true;
                break;
            case 6:
                a.animation.frameSequence = FrameTables.kind6Frames;
                a.animation.frameCount = 3;
                a.speed = 1;
                a.height = (short) (GameCanvas.sprites[6].frameRects[31] + GameCanvas.sprites[6].frameRects[27]);
                speedInit = 250;
                break;
            case 7:
                a.animation.frameSequence = FrameTables.kind7Frames;
                a.animation.frameCount = 2;
                a.speed = 3;
                break;
            case 8:
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind8Frames;
                a.animDelay = 9;
                a.speed = 3;
                break;
            case 9:
                a.collisionWidth = 2;
                a.collisionHeight = 2;
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind9Frames;
                a.speed = 1;
                break;
            case 10:
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind10Frames;
                a.collisionWidth = 4;
                a.collisionHeight = 4;
                a.speed = 1;
                break;
            case 11:
                a.animDelay = 16;
                GameCanvas.loadSprite((short) 7, (short) 5);
                a.speed = 1;
                isBoss = true;
                a.animation.spriteIndex = 7;
                a.animation.frameSequence = FrameTables.kind11Frames;
                spawn((int) (a.posX >> 16), (int) (a.posY >> 16), 12, false, (short) (slot + 1), false);
                break;
            case 12:
                a.velY = -27158118L;
                a.animDelay = 12;
                a.speed = 1;
                a.animation.frameSequence = FrameTables.kind11Frames;
                a.animation.spriteIndex = 7;
                isBoss = true;
                break;
            case 13:
                a.grounded = true;
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind13Frames;
                break;
            case 14:
                a.animation.frameSequence = FrameTables.kind14Frames;
                a.animation.frameCount = 2;
                a.posX = GameCanvas.camX << 16;
                break;
            case 15:
                a.speed = 5;
                a.animation.frameSequence = FrameTables.kind15Frames;
                a.animDelay = 9;
                a.animation.frameCount = 2;
                break;
            case 16:
                a.velY = 8388608L;
                a.animation.frameSequence = FrameTables.kind16Frames;
                break;
            case 17:
                a.posY -= 1048576L;
                a.animation.frameSequence = FrameTables.kind17Frames;
                a.animation.frameCount = 1;
                removeOnDeath = true;
                break;
            case 18:
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind18Frames;
                a.animation.frameCount = 2;
                a.speed = 1;
                break;
            case 19:
                a.animation.frameSequence = FrameTables.kind19Frames;
                a.animation.frameCount = 1;
                a.speed = 1;
                a.collisionWidth = 4;
                a.collisionHeight = 4;
                break;
            case 20:
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind20Frames;
                a.speed = 1;
                break;
            case 21:
            case 67:
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind21Frames;
                a.speed = 1;
                break;
            case 22:
                a.speed = 1;
                a.animation.frameSequence = FrameTables.kind22Frames;
                a.animation.frameCount = 5;
                a.animation.spriteIndex = 7;
                GameCanvas.loadSprite((short) 7, (short) 23);
                a.speed = 1;
                isBoss = true;
                break;
            case 23:
                a.animation.frameCount = 2;
                a.animation.frameSequence = FrameTables.kind23Frames;
                break;
            case 24:
                removeOnDeath = true;
                a.speed = 1;
                a.animation.frameSequence = FrameTables.kind24Frames;
                break;
            case 25:
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind25Frames;
                a.animation.frameCount = 2;
                a.speed = 1;
                speedInit = 300;
                break;
            case 26:
                removeOnDeath = true;
                a.speed = 5;
                a.animation.frameSequence = FrameTables.kind26Frames;
                a.animation.frameCount = 5;
                a.velY = -8388608L;
                break;
            case 27:
                a.animation.frameSequence = FrameTables.kind27Frames;
                a.animation.frameCount = 2;
                a.speed = 1;
                break;
            case 28:
                a.speed = 1;
                a.animation.frameSequence = FrameTables.kind28Frames;
                a.animation.spriteIndex = 7;
                GameCanvas.loadSprite((short) 7, (short) 25);
                isBoss = true;
                break;
            case 29:
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind29Frames;
                a.speed = 1;
                break;
            case 30:
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind30Frames;
                switch (index) {
                    case 1:
                        a.facingRight = false;
                        a.animation.frameIndex = 2;
                        a.animation.loopStart = 2;
                        a.animation.frameCount = 3;
                        a.velX = -8388608L;
                        break;
                    case 2:
                        a.facingRight = false;
                        a.animation.frameIndex = 1;
                        a.animation.frameCount = 2;
                        a.animation.loopStart = 1;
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
                        a.animation.frameIndex = 1;
                        a.animation.loopStart = 1;
                        break;
                    case 5:
                        a.velX = 8388608L;
                        a.facingRight = true;
                        a.animation.frameIndex = 2;
                        a.animation.loopStart = 2;
                        a.animation.frameCount = 3;
                        break;
                    default:
                        break;
                }
                break;
            case 31:
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind31Frames;
                a.speed = 1;
                break;
            case 32:
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind32Frames;
                a.animation.frameCount = 8;
                // Start frame depends on the horizontal tile position.
                a.animation.frameIndex = (short) (8 - x / 16 % 8);
                if (a.animation.frameIndex == 8) {
                    a.animation.frameIndex = 0;
                } else if (a.animation.frameIndex < 0) {
                    a.animation.frameIndex += 8;
                }
                speedInit = 200;
                break;
            case 33:
                a.speed = 1;
                a.animation.frameSequence = FrameTables.kind33Frames;
                a.animation.spriteIndex = 7;
                GameCanvas.loadSprite((short) 7, (short) 26);
                isBoss = true;
                break;
            case 34:
                a.animation.frameSequence = FrameTables.kind34Frames;
                break;
            case 35:
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind35Frames;
                a.animation.frameCount = 2;
                a.speed = 1;
                a.facingRight = !facingRightInit;
                break;
            case 36:
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind36Frames;
                break;
            case 37:
                a.speed = 1;
                a.animation.frameSequence = FrameTables.kind37Frames;
                a.animation.spriteIndex = 7;
                GameCanvas.loadSprite((short) 7, (short) 27);
                isBoss = true;
                break;
            case 38:
                a.speed = 1;
                a.animation.frameSequence = FrameTables.kind38Frames;
                break;
            case 39:
                if (Battle.posX < a.posX) {
                    a.facingRight = false;
                } else {
                    a.facingRight = true;
                }
                a.speed = 1;
                a.animation.frameSequence = FrameTables.kind39Frames;
                break;
            case 40:
                a.animation.frameSequence = FrameTables.kind40Frames;
                a.speed = 1;
                a.grounded = true;
                a.posY += 524288L;
                break;
            case 41:
                a.animation.frameSequence = FrameTables.kind41Frames;
                if (facingRightInit) {
                    a.velX = -4194304L;
                    break;
                }
                a.velX = 4194304L;
                break;
            case 42:
                a.animation.frameSequence = FrameTables.kind42Frames;
                a.velY = 4194304L;
                break;
            case 43:
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind43Frames;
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
                a.animation.frameSequence = FrameTables.kind44Frames;
                a.velY = 2097152L;
                a.animation.frameCount = 2;
                break;
            case 45:
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind45Frames;
                break;
            case 46:
                a.animation.frameSequence = FrameTables.kind46Frames;
                a.grounded = true;
                a.posX += 524288L;
                break;
            case 47:
                a.animation.frameSequence = FrameTables.kind47Frames;
                break;
            case 48:
                a.animation.frameCount = 3;
                a.speed = 1;
                GameCanvas.loadSprite((short) 7, (short) 29);
                a.animation.frameSequence = FrameTables.kind48Frames;
                a.animation.spriteIndex = 7;
                isBoss = true;
                break;
            case 49:
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind49Frames;
                a.speed = 1;
                break;
            case 50:
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind50Frames;
                break;
            case 51:
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind51Frames;
                a.collisionWidth = 1;
                a.dropChance = 96;
                break;
            case 52:
                a.animation.frameCount = 3;
                a.speed = 1;
                a.animation.frameSequence = FrameTables.kind52Frames;
                a.animation.spriteIndex = 7;
                GameCanvas.loadSprite((short) 7, (short) 30);
                isBoss = true;
                break;
            case 53:
                a.animation.frameIndex = 1;
                speedInit = 500;
                a.animation.frameSequence = FrameTables.kind53Frames;
                a.speed = 1;
                despawns = false;
                break;
            case 54:
                a.animation.frameSequence = FrameTables.kind54Frames;
                a.animation.frameCount = 3;
                a.animation.loopStart = 2;
                a.animation.frameIndex = 2;
                a.speed = 1;
                a.facingRight = false;
                break;
            case 55:
            case 58:
                a.animation.frameSequence = FrameTables.kind55Frames;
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
                a.animation.frameSequence = FrameTables.kind56Frames;
                a.animation.spriteIndex = 7;
                GameCanvas.loadSprite((short) 7, (short) 32);
                isBoss = true;
                break;
            case 57:
                a.animation.frameSequence = FrameTables.kind57Frames;
                a.animation.spriteIndex = 8;
                break;
            case 59:
                a.speed = 1;
                a.animation.frameSequence = FrameTables.kind59Frames;
                break;
            case 60:
                a.speed = 1;
                a.animation.frameSequence = FrameTables.kind60Frames;
                a.collisionWidth = a.collisionHeight = (short) (GameCanvas.randomByte() % 3 + 1);
                break;
            case 61:
                removeOnDeath = true;
                a.animation.frameSequence = FrameTables.kind61Frames;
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
                                GameCanvas.loadSprite((short) 10, (short) 37);
                            }
                        } else {
                            GameCanvas.loadSprite((short) 10, (short) 36);
                        }
                    } else {
                        GameCanvas.loadSprite((short) 10, (short) 35);
                    }
                } else {
                    GameCanvas.loadSprite((short) 10, (short) 34);
                }
                isBoss = true;
                a.speed = 1;
                a.animation.frameSequence = FrameTables.kind62Frames;
                a.animation.spriteIndex = 7;
                GameCanvas.loadSprite((short) 7, (short) 33);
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
                a.animation.frameSequence = FrameTables.kind45Frames;
                break;
            case 72:
                a.animation.frameCount = 1;
                a.speed = 1;
                a.animation.frameSequence = FrameTables.kind72Frames;
                a.animation.spriteIndex = 7;
                GameCanvas.loadSprite((short) 7, (short) 38);
                isBoss = true;
                a.posY -= 2097152L;
                break;
            case 73:
                a.animation.frameSequence = FrameTables.kind7Frames;
                a.animation.frameCount = 2;
                break;
            case 74:
                a.animation.frameCount = 1;
                a.animation.frameSequence = FrameTables.kind74Frames;
                a.animation.spriteIndex = 7;
                GameCanvas.loadSprite((short) 7, (short) 39);
                isBoss = true;
                break;
            case 75:
                a.animation.frameCount = 1;
                a.animation.frameSequence = FrameTables.kind75Frames;
                a.animation.spriteIndex = 7;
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
                a.animation.frameSequence = FrameTables.kind45Frames;
                a.grounded = true;
                if (GameCanvas.levelId == 20) {
                    a.collisionWidth = 2;
                    a.collisionHeight = 5;
                } else if (GameCanvas.levelId == 16) {
                    a.collisionWidth = 5;
                    a.collisionHeight = 0;
                } else if (GameCanvas.levelId == 39) {
                    a.collisionWidth = 2;
                    a.collisionHeight = 8;
                }
                a.attackOffset = (short) (16 * a.collisionWidth);
                a.height = 16;
                break;
            case 77:
                a.animation.frameCount = 1;
                a.animation.spriteIndex = 7;
                GameCanvas.loadSprite((short) 7, (short) 40);
                a.animation.frameSequence = FrameTables.kind77Frames;
                a.facingRight = true;
                isBoss = true;
                for (int i = 0; i < 5; i++) {
                    for (int j = 0; j < 5; j++) {
                        GameCanvas.rightSlots[i][j] = false;
                        GameCanvas.leftSlots[i][j] = false;
                    }
                }
                break;
            case 78:
            case 79:
                removeOnDeath = false;
                a.animation.frameCount = 1;
                a.animation.spriteIndex = 2;
                a.animation.frameSequence = FrameTables.kind78Frames;
                if (kind == 78) {
                    isBoss = true;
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
                isBoss = true;
                a.animation.spriteIndex = 7;
                a.animation.frameSequence = FrameTables.kind80Frames;
                GameCanvas.loadSprite((short) 7, (short) 41);
                a.posY += 524288L;
                break;
            case 81:
            case 82:
                a.speed = 1;
                a.animation.frameSequence = FrameTables.kind81Frames;
                a.animation.spriteIndex = 7;
                break;
            case 83:
                a.animation.frameSequence = FrameTables.kind83Frames;
                a.animation.spriteIndex = 7;
                break;
            case 84:
                a.animation.frameSequence = FrameTables.kind84Frames;
                a.animation.spriteIndex = 7;
                break;
            case 85:
                GameCanvas.loadSprite((short) 7, (short) 42);
                a.animation.spriteIndex = 7;
                isBoss = true;
                a.animation.frameSequence = FrameTables.kind85Frames;
                break;
            case 86:
            case 87:
                a.animation.spriteIndex = 7;
                if (kind == 86) {
                    a.animation.frameSequence = FrameTables.kind86Frames;
                    break;
                }
                a.animation.frameSequence = FrameTables.kind87Frames;
                break;
            case 88:
                isBoss = true;
                a.facingRight = false;
                a.animation.spriteIndex = 7;
                a.animation.frameSequence = FrameTables.kind88Frames;
                break;
            case 89:
                a.animation.spriteIndex = 7;
                a.animation.frameSequence = FrameTables.kind89Frames;
                break;
            case 90:
                a.animation.spriteIndex = 7;
                a.animation.frameSequence = FrameTables.kind90Frames;
                break;
            case 91:
                a.collisionWidth = (short) (GameCanvas.randomByte() & 7);
                a.animation.spriteIndex = 0;
                a.animation.frameSequence = FrameTables.kind90Frames;
                GameCanvas.sprites[0].image = GameCanvas.sprites[7].image;
                GameCanvas.sprites[0].frameRects = GameCanvas.sprites[7].frameRects;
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
                a.animation.frameSequence = FrameTables.kind92Frames;
                a.animation.frameCount = 1;
                a.animation.frameIndex = 0;
                a.animation.loopStart = 0;
                removeOnDeath = true;
                break;
            default:
                break;
        }
        if (isBoss) {
            if (GameCanvas.sprites[7] != null) {
                GameCanvas.sprites[7].image.getWidth();
            }
            if (Battle.posX > a.posX && kind != 72 && kind != 88) {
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
            despawns = false;
            selectTrack(GameCanvas.levelId, false);
            for (int i = 0; i < 40; i++) {
                if (GameCanvas.actors[i].animation.spriteIndex == 6) {
                    GameCanvas.actors[i].active = false;
                }
            }
            if (GameCanvas.levelId == 130) {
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
            a.animation.spriteIndex = 5;
        } else if (a.animation.spriteIndex != 7 && a.kind != 57 && a.kind != 75 && a.kind != 79 && a.kind != 91) {
            a.animation.spriteIndex = 6;
        }
        // Default size comes from the first frame's entry in the sprite sheet.
        short firstFrame = a.animation.frameSequence[0];
        if (a.attackOffset == 0) {
            a.attackOffset = GameCanvas.sprites[a.animation.spriteIndex].frameRects[(firstFrame << 2) + 2];
        }
        if (a.height == 0) {
            a.height = GameCanvas.sprites[a.animation.spriteIndex].frameRects[(firstFrame << 2) + 3];
        }
        if (a.kind == 40) {
            a.height += 48;
            a.posY += 262144L;
        }
        a.active = true;
        a.despawnOffscreen = despawns;
        for (int i = 0; i < 10; i++) {
            a.animation.frameDurations[i] = (short) speedInit;
        }
    }

    // Puts the player actor into the chosen pose: loads its sprite, sets its start position
    // (16.16 fixed point) and the offset toward the target point, and restarts its animation.
    static void setState(int newState) {
        short spriteIndex = 7;
        int baseX = GameCanvas.screenWidth - 102 >> 1;
        int baseY = GameCanvas.screenHeight - 102 >> 1;
        GameCanvas.bossSlot = 0;
        Actor player = GameCanvas.actors[GameCanvas.bossSlot];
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
            player.animation.frameCount = 2;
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
            player.animation.frameSequence = SpriteSheet.eyeFrames;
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
        int targetX = GameCanvas.centerX - GameCanvas.sprites[spriteIndex].frameRects[(player.animation.frameSequence[0] << 2) + 2] / 2 << 16;
        int targetY = GameCanvas.anchorY - GameCanvas.lineHeight - GameCanvas.sprites[spriteIndex].frameRects[(player.animation.frameSequence[0] << 2) + 3] / 2 << 16;
        player.velX = targetX - player.posX;
        player.velY = targetY - player.posY;
        player.animation.spriteIndex = spriteIndex;
        player.animation.frameIndex = 0;
        player.animation.elapsedTime = 0L;
        player.facingRight = false;
    }

}
