/*
 * Groups fixed arrays of resource IDs for styleable attributes as public constants; nothing here
 * reads them. Within each array the values are in strictly ascending order with no repeats, and a
 * value's position is its index in the array, so inserting or removing one shifts every later
 * index. The same ID often appears in several arrays, so each array must be edited on its own.
 */
package app.ui.attrs;

/**
 * This class contains the arrays of resource IDs of styleable attributes.
 */
public abstract class StyleableAttrs
{
    // Constructor
    public StyleableAttrs() { /*empty*/ }

    /**
     * Has 24 entries; its first five are also the first five of attrsW.
     */
    public static final int[] attrsA = new int[]
    {
        16843039, 16843040, 16843840, 2130903123, 2130903148, 2130903149, 2130903150,
        2130903151, 2130903152, 2130903154, 2130903155, 2130903156, 2130903157, 2130903571, 2130903774, 2130903775,
        2130903776, 2130903919, 2130903921, 2130903922, 2130903926, 2130904001, 2130904009, 2130904013
    };

    /**
     * Eleven consecutive IDs, 2130903206 through 2130903216.
     */
    public static final int[] attrsB = new int[]
    {
        2130903206, 2130903207, 2130903208, 2130903209, 2130903210, 2130903211, 2130903212,
        2130903213, 2130903214, 2130903215, 2130903216
    };

    /**
     * Longest list after attrsUpperA; as in every array here, the smaller values come first.
     */
    public static final int[] attrsC = new int[]
    {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903225,
        2130903226, 2130903230, 2130903231, 2130903234, 2130903235, 2130903236, 2130903238, 2130903239, 2130903240,
        2130903241, 2130903242, 2130903243, 2130903244, 2130903249, 2130903250, 2130903251, 2130903253, 2130903268,
        2130903269, 2130903270, 2130903271, 2130903272, 2130903273, 2130903274, 2130903474, 2130903584, 2130903599,
        2130903603, 2130903981, 2130904001, 2130904009, 2130904019, 2130904169, 2130904184
    };

    public static final int[] attrsD = new int[]
    {
        2130903264, 2130903267
    };

    public static final int[] attrsE = new int[]
    {
        2130903265, 2130903805, 2130903999
    };

    /**
     * attrsG repeats this array's first entry on its own.
     */
    public static final int[] attrsF = new int[]
    {
        2130903146, 2130903147
    };

    public static final int[] attrsG = new int[]
    {
        2130903146
    };

    public static final int[] attrsH = new int[]
    {
        16843017, 16843264, 2130903567
    };

    /**
     * The last four entries, 2130904026 to 2130904029, are consecutive.
     */
    public static final int[] attrsI = new int[]
    {
        16843296, 16843916, 2130903450, 2130904026, 2130904027, 2130904028, 2130904029
    };

    /**
     * Shares 16843191 to 16843194 with attrsM, where those four come first.
     */
    public static final int[] attrsJ = new int[]
    {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903123, 2130903124,
        2130903383, 2130903458, 2130903598, 2130903600, 2130903601, 2130903602, 2130903604, 2130903605, 2130903981,
        2130904001, 2130904009, 2130904070, 2130904071, 2130904233
    };

    public static final int[] attrsK = new int[]
    {
        16842766, 2130903223, 2130903998, 2130904032
    };

    public static final int[] attrsL = new int[]
    {
        16843277, 2130903123, 2130903410, 2130903411, 2130903412, 2130903413, 2130903905,
        2130903966, 2130904302, 2130904303, 2130904304
    };

    public static final int[] attrsM = new int[]
    {
        16843191, 16843192, 16843193, 16843194, 2130903633, 2130903645, 2130903646,
        2130903653, 2130903654, 2130903659
    };

    /**
     * Contains both entries of attrsO, 2130903196 and 2130904273.
     */
    public static final int[] attrsN = new int[]
    {
        16843015, 2130903186, 2130903188, 2130903190, 2130903191, 2130903196, 2130903217,
        2130903232, 2130903475, 2130903482, 2130904273
    };

    public static final int[] attrsO = new int[]
    {
        2130903196, 2130904273
    };

    public static final int[] attrsP = new int[]
    {
        2130904001, 2130904009
    };

    /**
     * Differs from attrsR only in its first entry; both end with 16844159 and 2130903750.
     */
    public static final int[] attrsQ = new int[]
    {
        16843958, 16844159, 2130903750
    };

    public static final int[] attrsR = new int[]
    {
        16842804, 16844159, 2130903750
    };

    public static final int[] attrsS = new int[]
    {
        2130903769, 2130903771, 2130903899, 2130904079, 2130904219
    };

    /**
     * Its single entry also appears in attrsE.
     */
    public static final int[] attrsT = new int[]
    {
        2130903805
    };

    public static final int[] attrsU = new int[]
    {
        2130903153
    };

    /**
     * Ten IDs from 2130903378 to 2130903388, with 2130903383 absent.
     */
    public static final int[] attrsV = new int[]
    {
        2130903378, 2130903379, 2130903380, 2130903381, 2130903382, 2130903384, 2130903385,
        2130903386, 2130903387, 2130903388
    };

    public static final int[] attrsW = new int[]
    {
        16843039, 16843040, 16843840, 2130903123, 2130903148, 2130903377, 2130904001,
        2130904009
    };

    /**
     * Ends with 2130904001 and 2130904009, a pair that also closes attrsP and attrsW and appears
     * in attrsA, attrsC, attrsJ and attrsUpperA.
     */
    public static final int[] attrsX = new int[]
    {
        16843039, 2130903076, 2130903096, 2130903120, 2130903123, 2130903124, 2130903458,
        2130903825, 2130904001, 2130904009
    };

    /**
     * Sixteen entries, so valid indexes run from 0 to 15.
     */
    public static final int[] attrsY = new int[]
    {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
        16843107, 16843108, 16843692, 16844165, 2130903554, 2130903563, 2130904124, 2130904179
    };

    public static final int[] attrsZ = new int[]
    {
        2130904174
    };

    /**
     * Largest array here; keep the ascending order when inserting, since a misplaced ID shifts
     * every index after it.
     */
    public static final int[] attrsUpperA = new int[]
    {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903169,
        2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176, 2130903177, 2130903178,
        2130903179, 2130903389, 2130903390, 2130903391, 2130903392, 2130903393, 2130903394, 2130903397, 2130903398,
        2130903464, 2130903465, 2130903466, 2130903467, 2130903468, 2130903469, 2130903470, 2130903471, 2130903476,
        2130903477, 2130903478, 2130903479, 2130903480, 2130903481, 2130903483, 2130903484, 2130903487, 2130903579,
        2130903580, 2130903581, 2130903582, 2130903588, 2130903589, 2130903590, 2130903591, 2130903930, 2130903931,
        2130903932, 2130903933, 2130903934, 2130903943, 2130903944, 2130903945, 2130903952, 2130903953, 2130903954,
        2130904001, 2130904009, 2130904051, 2130904052, 2130904053, 2130904054, 2130904055, 2130904056, 2130904057,
        2130904083, 2130904084, 2130904085
    };

    /**
     * Three entries, so valid indexes are 0 to 2.
     */
    public static final int[] attrsUpperB = new int[]
    {
        16842804, 2130903472, 2130903473
    };
}
