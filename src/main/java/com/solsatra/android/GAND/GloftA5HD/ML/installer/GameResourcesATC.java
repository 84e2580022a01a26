/*
 * Holds a fixed table of file names and their byte sizes as two parallel static arrays, and has no
 * methods that read or change them. The field initializer fills the name array and the static
 * block fills the size array. Java runs both in textual order when the class is first initialized,
 * so both arrays are ready before outside code can read either field. A lookup finds the index of
 * a name in mResourcesFiles and reads the same index of mResourcesFilesSize. That pairing holds
 * only because both literals list 307 entries in matching order.
 */
package com.solsatra.android.GAND.GloftA5HD.ML.installer;

/**
 * Every member is static, so the class works as a holder and creating an instance adds nothing.
 */
public class GameResourcesATC
{

    /**
     * Empty constructor, since there is no instance state to set up.
     */
    public GameResourcesATC()
    {
    }

    /**
     * Declared without an initializer and assigned only in the static block below, so it stays
     * null only until that block has run during class initialization. Each value is an int, which
     * caps any listed size at 2147483647 bytes; the largest here, 13955430 for index 0, is far
     * below that.
     */
    public static int mResourcesFilesSize[];
    /**
     * The 307 names are sorted alphabetically when compared in lower case. For example,
     * "FontMapping_JP.map" sorts after "font_title_sprite.bsprite" because the underscore comes
     * before "m". Inserting a new name at its sorted position shifts every later index, so its
     * size must go in at the same position in mResourcesFilesSize, or every following pair goes
     * out of step. The package_general.bar entries run from _001 to _075 and the raw entries from
     * _000 to _186, each zero-padded to three digits.
     */
    public static String mResourcesFiles[] = {
        "A5_Ultimate_VNFS_2.mp4", "A5_Ultimate_VNFS_2_854.mp4", "Cop_Music_C102_H264.mp4", "demodata", "font_hud_image.mp3", "font_hud_jp_image.mp3", "font_hud_jp_sprite.bsprite", "font_hud_kr_image.mp3", "font_hud_kr_sprite.bsprite", "font_hud_sprite.bsprite", 
        "font_info_image.mp3", "font_info_jp_image.mp3", "font_info_jp_sprite.bsprite", "font_info_kr_image.mp3", "font_info_kr_sprite.bsprite", "font_info_sprite.bsprite", "font_title_image.mp3", "font_title_jp_image.mp3", "font_title_jp_sprite.bsprite", "font_title_kr_image.mp3", 
        "font_title_kr_sprite.bsprite", "font_title_sprite.bsprite", "FontMapping_JP.map", "FontMapping_KR.map", "gamecfg.bar", "ia.bar", "igp_hud_image.mp3", "igp_hud_sprite.bsprite", "IGPConfig", "igpdata", 
        "Mechano_Music_A101_H264.mp4", "oconf.bar", "package_general.bar_001.cnk", "package_general.bar_002.cnk", "package_general.bar_003.cnk", "package_general.bar_004.cnk", "package_general.bar_005.cnk", "package_general.bar_006.cnk", "package_general.bar_007.cnk", "package_general.bar_008.cnk", 
        "package_general.bar_009.cnk", "package_general.bar_010.cnk", "package_general.bar_011.cnk", "package_general.bar_012.cnk", "package_general.bar_013.cnk", "package_general.bar_014.cnk", "package_general.bar_015.cnk", "package_general.bar_016.cnk", "package_general.bar_017.cnk", "package_general.bar_018.cnk", 
        "package_general.bar_019.cnk", "package_general.bar_020.cnk", "package_general.bar_021.cnk", "package_general.bar_022.cnk", "package_general.bar_023.cnk", "package_general.bar_024.cnk", "package_general.bar_025.cnk", "package_general.bar_026.cnk", "package_general.bar_027.cnk", "package_general.bar_028.cnk", 
        "package_general.bar_029.cnk", "package_general.bar_030.cnk", "package_general.bar_031.cnk", "package_general.bar_032.cnk", "package_general.bar_033.cnk", "package_general.bar_034.cnk", "package_general.bar_035.cnk", "package_general.bar_036.cnk", "package_general.bar_037.cnk", "package_general.bar_038.cnk", 
        "package_general.bar_039.cnk", "package_general.bar_040.cnk", "package_general.bar_041.cnk", "package_general.bar_042.cnk", "package_general.bar_043.cnk", "package_general.bar_044.cnk", "package_general.bar_045.cnk", "package_general.bar_046.cnk", "package_general.bar_047.cnk", "package_general.bar_048.cnk", 
        "package_general.bar_049.cnk", "package_general.bar_050.cnk", "package_general.bar_051.cnk", "package_general.bar_052.cnk", "package_general.bar_053.cnk", "package_general.bar_054.cnk", "package_general.bar_055.cnk", "package_general.bar_056.cnk", "package_general.bar_057.cnk", "package_general.bar_058.cnk", 
        "package_general.bar_059.cnk", "package_general.bar_060.cnk", "package_general.bar_061.cnk", "package_general.bar_062.cnk", "package_general.bar_063.cnk", "package_general.bar_064.cnk", "package_general.bar_065.cnk", "package_general.bar_066.cnk", "package_general.bar_067.cnk", "package_general.bar_068.cnk", 
        "package_general.bar_069.cnk", "package_general.bar_070.cnk", "package_general.bar_071.cnk", "package_general.bar_072.cnk", "package_general.bar_073.cnk", "package_general.bar_074.cnk", "package_general.bar_075.cnk", "Racer_Music_C100_H264.mp4", "raw_000.ogg", "raw_001.ogg", 
        "raw_002.ogg", "raw_003.ogg", "raw_004.ogg", "raw_005.ogg", "raw_006.ogg", "raw_007.ogg", "raw_008.ogg", "raw_009.ogg", "raw_010.ogg", "raw_011.ogg", 
        "raw_012.ogg", "raw_013.ogg", "raw_014.ogg", "raw_015.ogg", "raw_016.ogg", "raw_017.ogg", "raw_018.ogg", "raw_019.ogg", "raw_020.ogg", "raw_021.ogg", 
        "raw_022.ogg", "raw_023.ogg", "raw_024.ogg", "raw_025.ogg", "raw_026.ogg", "raw_027.ogg", "raw_028.ogg", "raw_029.ogg", "raw_030.ogg", "raw_031.ogg", 
        "raw_032.ogg", "raw_033.ogg", "raw_034.ogg", "raw_035.ogg", "raw_036.ogg", "raw_037.ogg", "raw_038.ogg", "raw_039.ogg", "raw_040.ogg", "raw_041.ogg", 
        "raw_042.ogg", "raw_043.ogg", "raw_044.ogg", "raw_045.ogg", "raw_046.ogg", "raw_047.ogg", "raw_048.ogg", "raw_049.ogg", "raw_050.ogg", "raw_051.ogg", 
        "raw_052.ogg", "raw_053.ogg", "raw_054.ogg", "raw_055.ogg", "raw_056.ogg", "raw_057.ogg", "raw_058.ogg", "raw_059.ogg", "raw_060.ogg", "raw_061.ogg", 
        "raw_062.ogg", "raw_063.ogg", "raw_064.ogg", "raw_065.ogg", "raw_066.ogg", "raw_067.ogg", "raw_068.ogg", "raw_069.ogg", "raw_070.ogg", "raw_071.ogg", 
        "raw_072.ogg", "raw_073.ogg", "raw_074.ogg", "raw_075.ogg", "raw_076.ogg", "raw_077.ogg", "raw_078.ogg", "raw_079.ogg", "raw_080.ogg", "raw_081.ogg", 
        "raw_082.ogg", "raw_083.ogg", "raw_084.ogg", "raw_085.ogg", "raw_086.ogg", "raw_087.ogg", "raw_088.ogg", "raw_089.ogg", "raw_090.ogg", "raw_091.ogg", 
        "raw_092.ogg", "raw_093.ogg", "raw_094.ogg", "raw_095.ogg", "raw_096.ogg", "raw_097.ogg", "raw_098.ogg", "raw_099.ogg", "raw_100.ogg", "raw_101.ogg", 
        "raw_102.ogg", "raw_103.ogg", "raw_104.ogg", "raw_105.ogg", "raw_106.ogg", "raw_107.ogg", "raw_108.ogg", "raw_109.ogg", "raw_110.ogg", "raw_111.ogg", 
        "raw_112.ogg", "raw_113.ogg", "raw_114.ogg", "raw_115.ogg", "raw_116.ogg", "raw_117.ogg", "raw_118.ogg", "raw_119.ogg", "raw_120.ogg", "raw_121.ogg", 
        "raw_122.ogg", "raw_123.ogg", "raw_124.ogg", "raw_125.ogg", "raw_126.ogg", "raw_127.ogg", "raw_128.ogg", "raw_129.ogg", "raw_130.ogg", "raw_131.ogg", 
        "raw_132.ogg", "raw_133.ogg", "raw_134.ogg", "raw_135.ogg", "raw_136.ogg", "raw_137.ogg", "raw_138.ogg", "raw_139.ogg", "raw_140.ogg", "raw_141.ogg", 
        "raw_142.ogg", "raw_143.ogg", "raw_144.ogg", "raw_145.ogg", "raw_146.ogg", "raw_147.ogg", "raw_148.ogg", "raw_149.ogg", "raw_150.ogg", "raw_151.ogg", 
        "raw_152.ogg", "raw_153.ogg", "raw_154.ogg", "raw_155.ogg", "raw_156.ogg", "raw_157.ogg", "raw_158.ogg", "raw_159.ogg", "raw_160.ogg", "raw_161.ogg", 
        "raw_162.ogg", "raw_163.ogg", "raw_164.ogg", "raw_165.ogg", "raw_166.ogg", "raw_167.ogg", "raw_168.ogg", "raw_169.ogg", "raw_170.ogg", "raw_171.ogg", 
        "raw_172.ogg", "raw_173.ogg", "raw_174.ogg", "raw_175.ogg", "raw_176.ogg", "raw_177.ogg", "raw_178.ogg", "raw_179.ogg", "raw_180.ogg", "raw_181.ogg", 
        "raw_182.ogg", "raw_183.ogg", "raw_184.ogg", "raw_185.ogg", "raw_186.ogg", "Reporter_Music_A101_H264.mp4", "shaderSettings.bar", "strings.bar", "sub_title_image.mp3", "sub_title_jp_image.mp3", 
        "sub_title_jp_sprite.bsprite", "sub_title_kr_image.mp3", "sub_title_kr_sprite.bsprite", "sub_title_sprite.bsprite", "textures", "Ultimate_Music_A101_H264.mp4", "window"
    };

    // File sizes in bytes, one per entry of mResourcesFiles, same order
    static 
    {
        // Worked pairs: index 0, "A5_Ultimate_VNFS_2.mp4", maps to 13955430, and index 3,
        // "demodata", maps to 4. The 75 package_general.bar chunks take indices 32 to 106. The
        // first 74 are 1048576 bytes each and the last, _075, is 676298, for a total of 74 ×
        // 1048576 + 676298 = 78270922 bytes. Index 107, "Racer_Music_C100_H264.mp4", holds
        // 2839753, and the raw entries then take indices 108 to 294, starting at 536727 for
        // raw_000. The list ends at index 306, where "window" maps to 55489, just after "textures"
        // at 10117828 and "Ultimate_Music_A101_H264.mp4" at 4000045.
        mResourcesFilesSize = new int[] {
            13955430, 14837630, 2912208, 4, 58832, 23109, 21781, 24183, 10981, 2777, 
            10382, 29707, 21783, 33507, 10983, 2791, 17896, 72695, 21785, 44813, 
            10985, 2753, 2582, 1216, 4256, 576, 96475, 1801, 912, 28, 
            2767649, 211, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 
            1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 
            1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 
            1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 
            1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 
            1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 
            1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 
            1048576, 1048576, 1048576, 1048576, 1048576, 1048576, 676298, 2839753, 536727, 92737, 
            39350, 136610, 472241, 517721, 571511, 468982, 623247, 647934, 447775, 484692, 
            547181, 508496, 527977, 517403, 395039, 458584, 8336, 7267, 12141, 10040, 
            12521, 6950, 7430, 7808, 7444, 7240, 7299, 6720, 11735, 21062, 
            18476, 18587, 6918, 9365, 5838, 5469, 5428, 10850, 7763, 7668, 
            9623, 7574, 12590, 8029, 16456, 9869, 31642, 9018, 8995, 15861, 
            9716, 9841, 13383, 8578, 6948, 13887, 11114, 10115, 14348, 9691, 
            10592, 7630, 9796, 14201, 6555, 11635, 5090, 8771, 12453, 15266, 
            11923, 16981, 7289, 8812, 6838, 8135, 7245, 8266, 5376, 6948, 
            6294, 6949, 6356, 14348, 8386, 6684, 6556, 6374, 6118, 5433, 
            6387, 9376, 11675, 5233, 19474, 14717, 20911, 10577, 9800, 6653, 
            5618, 6979, 6525, 6439, 6096, 13407, 19236, 21189, 7464, 29674, 
            34394, 33304, 5839, 6476, 5136, 7794, 4646, 19933, 12077, 10409, 
            9435, 14952, 6379, 7248, 11604, 9754, 9073, 7638, 7105, 6124, 
            7479, 8855, 7036, 4501, 4933, 11574, 6081, 4964, 5301, 11406, 
            13327, 12367, 12485, 13808, 10515, 24522, 4671, 4759, 5428, 4386, 
            3910, 7251, 6789, 38200, 37583, 55635, 55429, 33073, 33040, 43278, 
            42525, 62434, 60943, 51861, 50320, 36041, 35888, 67758, 35750, 76949, 
            37267, 58141, 55457, 52401, 73996, 25917, 11270, 11297, 9963, 12514, 
            11661, 11368, 10913, 14462, 12101, 3362295, 3200, 13324, 11063, 36758, 
            21783, 31579, 10983, 2783, 10117828, 4000045, 55489
        };
    }
}
