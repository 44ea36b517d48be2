public final class Actor
{
	
	static short[]	cachedFrames		= null;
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
	
}
