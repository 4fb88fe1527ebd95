/*
 * Resolves Android data-binding requests for this module's layouts. Given a layout resource id and
 * an inflated root view, it picks and constructs the matching generated binding class; given a
 * layout tag name, it returns the layout id. A layout id is first turned into a local index from 1
 * to 18 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then tested with
 * GuardedCalls.matchesTag against a value decoded from the shared ENCODED array. Tag names live in
 * the nested InnerLayoutIdLookup and the single name entry in InnerBrLookup, and each nested table
 * is built the first time its accessor reaches it. Every table and value array is handed out
 * through a getter that consults a helper check and may return null instead.
 */
package com.evbedor.baby;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbedor.baby.databinding.ActivityErrorWordCorrectionBindingImpl;
import com.evbedor.baby.databinding.ActivityPeriodicalExplainPointBindingImpl;
import com.evbedor.baby.databinding.ActivityProgramNatureSpellSectionListBindingImpl;
import com.evbedor.baby.databinding.ActivityWxAccountIntroduceBindingImpl;
import com.evbedor.baby.databinding.ActivityWyDianduHomeBindingImpl;
import com.evbedor.baby.databinding.DialogBookSelectBindingImpl;
import com.evbedor.baby.databinding.DialogBuyDianduBindingImpl;
import com.evbedor.baby.databinding.DialogJoinWxClassBindingImpl;
import com.evbedor.baby.databinding.ExplainPointSentenceItemBindingImpl;
import com.evbedor.baby.databinding.ItemEnglishTopBindingImpl;
import com.evbedor.baby.databinding.ItemExplainPointBindingImpl;
import com.evbedor.baby.databinding.ItemExplainPointTopBindingImpl;
import com.evbedor.baby.databinding.MessageSysDetailActivityBindingImpl;
import com.evbedor.baby.databinding.OralJiuyinActivityBindingImpl;
import com.evbedor.baby.databinding.OralJiuyinItemBindingImpl;
import com.evbedor.baby.databinding.PdfDialogBindingImpl;
import com.evbedor.baby.databinding.PeriodicalOralJiuyinActivityBindingImpl;
import com.evbedor.baby.databinding.PeriodicalOralJiuyinItemBindingImpl;
import com.evbedor.baby.manager.UiCallHelper;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.UiHelper;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.GuardedCalls;
import com.ly.model.ModelHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, so the library calls these overrides. collectDependencies
 * chains the library's base adapters mapper alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local indices run from 1 to 18 with no gaps and no zero. They are the values stored in
   * INTERNAL_LAYOUT_ID_LOOKUP and the case labels of the single-view getDataBinder switch, which
   * treats any lookup result of 0 or less as not one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYERRORWORDCORRECTION = 1;

  private static final int LAYOUT_ACTIVITYPERIODICALEXPLAINPOINT = 2;

  private static final int LAYOUT_ACTIVITYPROGRAMNATURESPELLSECTIONLIST = 3;

  private static final int LAYOUT_ACTIVITYWXACCOUNTINTRODUCE = 4;

  private static final int LAYOUT_ACTIVITYWYDIANDUHOME = 5;

  private static final int LAYOUT_DIALOGBOOKSELECT = 6;

  private static final int LAYOUT_DIALOGBUYDIANDU = 7;

  private static final int LAYOUT_DIALOGJOINWXCLASS = 8;

  private static final int LAYOUT_EXPLAINPOINTSENTENCEITEM = 9;

  private static final int LAYOUT_ITEMENGLISHTOP = 10;

  private static final int LAYOUT_ITEMEXPLAINPOINT = 11;

  private static final int LAYOUT_ITEMEXPLAINPOINTTOP = 12;

  private static final int LAYOUT_MESSAGESYSDETAILACTIVITY = 13;

  private static final int LAYOUT_ORALJIUYINACTIVITY = 14;

  private static final int LAYOUT_ORALJIUYINITEM = 15;

  private static final int LAYOUT_PDFDIALOG = 16;

  private static final int LAYOUT_PERIODICALORALJIUYINACTIVITY = 17;

  /**
   * The highest index. Adding a layout needs a new constant 19, a new lookup entry with that
   * value, a new switch case, and a new name in InnerLayoutIdLookup, all kept in step with each
   * other.
   */
  private static final int LAYOUT_PERIODICALORALJIUYINITEM = 18;

  // Encoded string data, decoded at the call sites
  private static final short[] ENCODED;

  /**
   * Written once in the static block below and only read afterwards, through
   * getInternalLayoutIdLookup, by both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  static {
    {
      // Each decode call passes this array, a position argument and two further ints. The
      // positions used by the switch cases fall as the cases go on: 1540 for the first layout,
      // 1430 for the second, down to 0 for the last. The two null-tag messages sit highest, at
      // 1644 and 1664. Inserting or removing values moves every later segment, so every position
      // argument after that point must change with it.
      short[] __values = new short[] {2276, 2281, 2289, 2279, 2301, 2300, 2215, 2296, 2285, 2298, 2273, 2279, 2284,
            2273, 2283, 2281, 2276, 2263, 2279, 2298, 2281, 2276, 2263, 2274, 2273, 2301, 2289, 2273, 2278, 2263, 2273,
            2300, 2285, 2277, 2263, 2232, 1524, 1480, 1477, 1408, 1492, 1473, 1479, 1408, 1478, 1487, 1490, 1408, 1488,
            1477, 1490, 1481, 1487, 1476, 1481, 1475, 1473, 1484, 1535, 1487, 1490, 1473, 1484, 1535, 1482, 1481, 1493,
            1497, 1481, 1486, 1535, 1481, 1492, 1477, 1485, 1408, 1481, 1491, 1408, 1481, 1486, 1494, 1473, 1484, 1481,
            1476, 1422, 1408, 1522, 1477, 1475, 1477, 1481, 1494, 1477, 1476, 1434, 1408, 691, 702, 678, 688, 682, 683,
            752, 687, 698, 685, 694, 688, 699, 694, 700, 702, 691, 640, 688, 685, 702, 691, 640, 693, 694, 682, 678,
            694, 689, 640, 702, 700, 683, 694, 681, 694, 683, 678, 640, 751, 946, 910, 899, 966, 914, 903, 897, 966,
            896, 905, 916, 966, 918, 899, 916, 911, 905, 898, 911, 901, 903, 906, 953, 905, 916, 903, 906, 953, 908,
            911, 915, 927, 911, 904, 953, 903, 901, 914, 911, 912, 911, 914, 927, 966, 911, 917, 966, 911, 904, 912,
            903, 906, 911, 898, 968, 966, 948, 899, 901, 899, 911, 912, 899, 898, 988, 966, 1164, 1153, 1177, 1167,
            1173, 1172, 1231, 1168, 1156, 1158, 1215, 1156, 1161, 1153, 1164, 1167, 1159, 1215, 1232, 937, 917, 920,
            989, 905, 924, 922, 989, 923, 914, 911, 989, 909, 921, 923, 930, 921, 916, 924, 913, 914, 922, 989, 916,
            910, 989, 916, 915, 907, 924, 913, 916, 921, 979, 989, 943, 920, 926, 920, 916, 907, 920, 921, 967, 989,
            304, 317, 293, 307, 297, 296, 371, 307, 302, 317, 304, 259, 310, 309, 297, 293, 309, 306, 259, 309, 296,
            313, 305, 259, 364, 1157, 1209, 1204, 1265, 1189, 1200, 1206, 1265, 1207, 1214, 1187, 1265, 1214, 1187,
            1200, 1213, 1166, 1211, 1208, 1188, 1192, 1208, 1215, 1166, 1208, 1189, 1204, 1212, 1265, 1208, 1186, 1265,
            1208, 1215, 1191, 1200, 1213, 1208, 1205, 1279, 1265, 1155, 1204, 1202, 1204, 1208, 1191, 1204, 1205, 1259,
            1265, 1746, 1759, 1735, 1745, 1739, 1738, 1681, 1745, 1740, 1759, 1746, 1761, 1748, 1751, 1739, 1735, 1751,
            1744, 1761, 1759, 1757, 1738, 1751, 1736, 1751, 1738, 1735, 1761, 1678, 1065, 1045, 1048, 1117, 1033, 1052,
            1050, 1117, 1051, 1042, 1039, 1117, 1042, 1039, 1052, 1041, 1058, 1047, 1044, 1032, 1028, 1044, 1043, 1058,
            1052, 1054, 1033, 1044, 1035, 1044, 1033, 1028, 1117, 1044, 1038, 1117, 1044, 1043, 1035, 1052, 1041, 1044,
            1049, 1107, 1117, 1071, 1048, 1054, 1048, 1044, 1035, 1048, 1049, 1095, 1117, 2380, 2369, 2393, 2383, 2389,
            2388, 2319, 2381, 2373, 2387, 2387, 2369, 2375, 2373, 2431, 2387, 2393, 2387, 2431, 2372, 2373, 2388, 2369,
            2377, 2380, 2431, 2369, 2371, 2388, 2377, 2390, 2377, 2388, 2393, 2431, 2320, 1653, 1609, 1604, 1537, 1621,
            1600, 1606, 1537, 1607, 1614, 1619, 1537, 1612, 1604, 1618, 1618, 1600, 1606, 1604, 1662, 1618, 1624, 1618,
            1662, 1605, 1604, 1621, 1600, 1608, 1613, 1662, 1600, 1602, 1621, 1608, 1623, 1608, 1621, 1624, 1537, 1608,
            1618, 1537, 1608, 1615, 1623, 1600, 1613, 1608, 1605, 1551, 1537, 1651, 1604, 1602, 1604, 1608, 1623, 1604,
            1605, 1563, 1537, 1690, 1687, 1679, 1689, 1667, 1666, 1753, 1695, 1666, 1683, 1691, 1705, 1683, 1678, 1670,
            1690, 1687, 1695, 1688, 1705, 1670, 1689, 1695, 1688, 1666, 1705, 1666, 1689, 1670, 1705, 1734, 2089, 2069,
            2072, 2141, 2057, 2076, 2074, 2141, 2075, 2066, 2063, 2141, 2068, 2057, 2072, 2064, 2082, 2072, 2053, 2061,
            2065, 2076, 2068, 2067, 2082, 2061, 2066, 2068, 2067, 2057, 2082, 2057, 2066, 2061, 2141, 2068, 2062, 2141,
            2068, 2067, 2059, 2076, 2065, 2068, 2073, 2131, 2141, 2095, 2072, 2078, 2072, 2068, 2059, 2072, 2073, 2119,
            2141, 1017, 1012, 1004, 1018, 992, 993, 954, 1020, 993, 1008, 1016, 970, 1008, 1005, 997, 1017, 1012, 1020,
            1019, 970, 997, 1018, 1020, 1019, 993, 970, 933, 387, 447, 434, 503, 419, 438, 432, 503, 433, 440, 421, 503,
            446, 419, 434, 442, 392, 434, 431, 423, 443, 438, 446, 441, 392, 423, 440, 446, 441, 419, 503, 446, 420,
            503, 446, 441, 417, 438, 443, 446, 435, 505, 503, 389, 434, 436, 434, 446, 417, 434, 435, 493, 503, 2042,
            2039, 2031, 2041, 2019, 2018, 1977, 2047, 2018, 2035, 2043, 1993, 2035, 2040, 2033, 2042, 2047, 2021, 2046,
            1993, 2018, 2041, 2022, 1993, 1958, 2314, 2358, 2363, 2430, 2346, 2367, 2361, 2430, 2360, 2353, 2348, 2430,
            2359, 2346, 2363, 2355, 2305, 2363, 2352, 2361, 2354, 2359, 2349, 2358, 2305, 2346, 2353, 2350, 2430, 2359,
            2349, 2430, 2359, 2352, 2344, 2367, 2354, 2359, 2362, 2416, 2430, 2316, 2363, 2365, 2363, 2359, 2344, 2363,
            2362, 2404, 2430, 2418, 2431, 2407, 2417, 2411, 2410, 2353, 2427, 2406, 2414, 2418, 2431, 2423, 2416, 2369,
            2414, 2417, 2423, 2416, 2410, 2369, 2413, 2427, 2416, 2410, 2427, 2416, 2429, 2427, 2369, 2423, 2410, 2427,
            2419, 2369, 2350, 2775, 2795, 2790, 2723, 2807, 2786, 2788, 2723, 2789, 2796, 2801, 2723, 2790, 2811, 2803,
            2799, 2786, 2794, 2797, 2780, 2803, 2796, 2794, 2797, 2807, 2780, 2800, 2790, 2797, 2807, 2790, 2797, 2784,
            2790, 2780, 2794, 2807, 2790, 2798, 2723, 2794, 2800, 2723, 2794, 2797, 2805, 2786, 2799, 2794, 2791, 2733,
            2723, 2769, 2790, 2784, 2790, 2794, 2805, 2790, 2791, 2745, 2723, 3006, 2995, 2987, 3005, 2983, 2982, 3069,
            2998, 3003, 2995, 3006, 3005, 2997, 2957, 3000, 3005, 3003, 3004, 2957, 2981, 2986, 2957, 2993, 3006, 2995,
            2977, 2977, 2957, 3042, 3056, 3020, 3009, 2948, 3024, 3013, 3011, 2948, 3010, 3019, 3030, 2948, 3008, 3021,
            3013, 3016, 3019, 3011, 3067, 3022, 3019, 3021, 3018, 3067, 3027, 3036, 3067, 3015, 3016, 3013, 3031, 3031,
            2948, 3021, 3031, 2948, 3021, 3018, 3026, 3013, 3016, 3021, 3008, 2954, 2948, 3062, 3009, 3015, 3009, 3021,
            3026, 3009, 3008, 2974, 2948, 1308, 1297, 1289, 1311, 1285, 1284, 1375, 1300, 1305, 1297, 1308, 1311, 1303,
            1327, 1298, 1285, 1289, 1327, 1300, 1305, 1297, 1310, 1300, 1285, 1327, 1344, 580, 632, 629, 560, 612, 625,
            631, 560, 630, 639, 610, 560, 628, 633, 625, 636, 639, 631, 591, 626, 613, 617, 591, 628, 633, 625, 638,
            628, 613, 560, 633, 611, 560, 633, 638, 614, 625, 636, 633, 628, 574, 560, 578, 629, 627, 629, 633, 614,
            629, 628, 554, 560, 2642, 2655, 2631, 2641, 2635, 2634, 2577, 2650, 2647, 2655, 2642, 2641, 2649, 2657,
            2652, 2641, 2641, 2645, 2657, 2637, 2651, 2642, 2651, 2653, 2634, 2657, 2574, 663, 683, 678, 739, 695, 674,
            676, 739, 677, 684, 689, 739, 679, 682, 674, 687, 684, 676, 668, 673, 684, 684, 680, 668, 688, 678, 687,
            678, 672, 695, 739, 682, 688, 739, 682, 685, 693, 674, 687, 682, 679, 749, 739, 657, 678, 672, 678, 682,
            693, 678, 679, 761, 739, 2836, 2841, 2817, 2839, 2829, 2828, 2903, 2841, 2843, 2828, 2833, 2830, 2833, 2828,
            2817, 2855, 2831, 2817, 2855, 2844, 2833, 2841, 2838, 2844, 2829, 2855, 2832, 2839, 2837, 2845, 2855, 2888,
            2297, 2245, 2248, 2189, 2265, 2252, 2250, 2189, 2251, 2242, 2271, 2189, 2252, 2254, 2265, 2244, 2267, 2244,
            2265, 2260, 2290, 2266, 2260, 2290, 2249, 2244, 2252, 2243, 2249, 2264, 2290, 2245, 2242, 2240, 2248, 2189,
            2244, 2270, 2189, 2244, 2243, 2267, 2252, 2241, 2244, 2249, 2179, 2189, 2303, 2248, 2254, 2248, 2244, 2267,
            2248, 2249, 2199, 2189, 1844, 1849, 1825, 1847, 1837, 1836, 1911, 1849, 1851, 1836, 1841, 1838, 1841, 1836,
            1825, 1799, 1839, 1824, 1799, 1849, 1851, 1851, 1847, 1837, 1846, 1836, 1799, 1841, 1846, 1836, 1834, 1847,
            1852, 1837, 1851, 1853, 1799, 1896, 1701, 1689, 1684, 1745, 1669, 1680, 1686, 1745, 1687, 1694, 1667, 1745,
            1680, 1682, 1669, 1688, 1671, 1688, 1669, 1672, 1710, 1670, 1673, 1710, 1680, 1682, 1682, 1694, 1668, 1695,
            1669, 1710, 1688, 1695, 1669, 1667, 1694, 1685, 1668, 1682, 1684, 1745, 1688, 1666, 1745, 1688, 1695, 1671,
            1680, 1693, 1688, 1685, 1759, 1745, 1699, 1684, 1682, 1684, 1688, 1671, 1684, 1685, 1739, 1745, 855, 858,
            834, 852, 846, 847, 788, 858, 856, 847, 850, 845, 850, 847, 834, 868, 843, 841, 852, 860, 841, 858, 854,
            868, 853, 858, 847, 846, 841, 862, 868, 840, 843, 862, 855, 855, 868, 840, 862, 856, 847, 850, 852, 853,
            868, 855, 850, 840, 847, 868, 779, 299, 279, 282, 351, 267, 286, 280, 351, 281, 272, 269, 351, 286, 284,
            267, 278, 265, 278, 267, 262, 288, 271, 269, 272, 280, 269, 286, 274, 288, 273, 286, 267, 266, 269, 282,
            288, 268, 271, 282, 275, 275, 288, 268, 282, 284, 267, 278, 272, 273, 288, 275, 278, 268, 267, 351, 278,
            268, 351, 278, 273, 265, 286, 275, 278, 283, 337, 351, 301, 282, 284, 282, 278, 265, 282, 283, 325, 351,
            2848, 2861, 2869, 2851, 2873, 2872, 2915, 2861, 2863, 2872, 2853, 2874, 2853, 2872, 2869, 2835, 2876, 2857,
            2878, 2853, 2851, 2856, 2853, 2863, 2861, 2848, 2835, 2857, 2868, 2876, 2848, 2861, 2853, 2850, 2835, 2876,
            2851, 2853, 2850, 2872, 2835, 2940, 1200, 1164, 1153, 1220, 1168, 1157, 1155, 1220, 1154, 1163, 1174, 1220,
            1157, 1159, 1168, 1165, 1170, 1165, 1168, 1181, 1211, 1172, 1153, 1174, 1165, 1163, 1152, 1165, 1159, 1157,
            1160, 1211, 1153, 1180, 1172, 1160, 1157, 1165, 1162, 1211, 1172, 1163, 1165, 1162, 1168, 1220, 1165, 1175,
            1220, 1165, 1162, 1170, 1157, 1160, 1165, 1152, 1226, 1220, 1206, 1153, 1159, 1153, 1165, 1170, 1153, 1152,
            1246, 1220, 672, 685, 693, 675, 697, 696, 739, 685, 687, 696, 677, 698, 677, 696, 693, 659, 681, 702, 702,
            675, 702, 659, 699, 675, 702, 680, 659, 687, 675, 702, 702, 681, 687, 696, 677, 675, 674, 659, 764, 1346,
            1406, 1395, 1334, 1378, 1399, 1393, 1334, 1392, 1401, 1380, 1334, 1399, 1397, 1378, 1407, 1376, 1407, 1378,
            1391, 1353, 1395, 1380, 1380, 1401, 1380, 1353, 1377, 1401, 1380, 1394, 1353, 1397, 1401, 1380, 1380, 1395,
            1397, 1378, 1407, 1401, 1400, 1334, 1407, 1381, 1334, 1407, 1400, 1376, 1399, 1402, 1407, 1394, 1336, 1334,
            1348, 1395, 1397, 1395, 1407, 1376, 1395, 1394, 1324, 1334, 1026, 1053, 1041, 1027, 1108, 1049, 1025, 1031,
            1024, 1108, 1052, 1045, 1026, 1041, 1108, 1045, 1108, 1024, 1045, 1043, 1206, 1193, 1189, 1207, 1248, 1197,
            1205, 1203, 1204, 1248, 1192, 1185, 1206, 1189, 1248, 1185, 1248, 1204, 1185, 1191};
      // Filled through a local inside its own nested block, so the final field is set exactly
      // once, before the lookup block below runs.
      ENCODED = __values;
    }
    {
      // Maps layout resource ids to the local LAYOUT_* indices
      int __size = UiCompat.XOR_KEY ^ 0x16e;
      // The initial capacity comes from a helper key XORed with a constant. The same __size value
      // is reused as the value of the last entry in this block.
      INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(__size);
      // Each entry pairs a key built from a hex constant XORed with one of several helper keys
      // with a value built the same way; only this first entry uses a literal value, 1. Values
      // must lie between 1 and 18 to reach a switch case; anything else makes the single-view
      // getDataBinder return null for that layout.
      UiHelper.addEntry(INTERNAL_LAYOUT_ID_LOOKUP, 0x7f0d0395 ^ ViewHelper.XOR_KEY, 1);
      UiHelper.addEntry(INTERNAL_LAYOUT_ID_LOOKUP, 0x80f2ff91 ^ ModelHelper.XOR_KEY, UiCompat.XOR_KEY ^ 0x17e);
      UiHelper.addEntry(INTERNAL_LAYOUT_ID_LOOKUP, 0x80f2ff59 ^ UiHelper.XOR_KEY, ViewHelper.XOR_KEY ^ 0x30d);
      UiHelper.addEntry(INTERNAL_LAYOUT_ID_LOOKUP, 0x7f0d025b ^ ViewHelper.XOR_KEY, ModelHelper.XOR_KEY ^ 0xffffff65);
      UiHelper.addEntry(INTERNAL_LAYOUT_ID_LOOKUP, 0x7f0d002a ^ UiCompat.XOR_KEY, UiHelper.XOR_KEY ^ 0xfffffe5b);
      UiHelper.addEntry(INTERNAL_LAYOUT_ID_LOOKUP, 0x7f0d00dd ^ UiCompat.XOR_KEY, UiCallHelper.XOR_KEY ^ 0x285);
      // Its key expression is identical to the id stored under the seventh name in
      // InnerLayoutIdLookup, so getLayoutId and getDataBinder agree on that layout.
      UiHelper.addEntry(INTERNAL_LAYOUT_ID_LOOKUP, 0x7f0d0325 ^ UiCallHelper.XOR_KEY, UiHelper.XOR_KEY ^ 0xfffffe59);
      UiHelper.addEntry(INTERNAL_LAYOUT_ID_LOOKUP, 0x7f0d02cc ^ ViewHelper.XOR_KEY, UiCallHelper.XOR_KEY ^ 0x28b);
      UiHelper.addEntry(INTERNAL_LAYOUT_ID_LOOKUP, 0x7f0d0081 ^ UiCompat.XOR_KEY, UiCompat.XOR_KEY ^ 0x175);
      // The key helper and the value helper differ from entry to entry, so a key and its value
      // must be edited as a pair and never mixed across lines.
      UiHelper.addEntry(INTERNAL_LAYOUT_ID_LOOKUP, 0x80f2fc5b ^ ModelHelper.XOR_KEY, StringDecoder.XOR_KEY ^ 0xffffff72);
      UiHelper.addEntry(INTERNAL_LAYOUT_ID_LOOKUP, 0x7f0d01ab ^ GuardedCalls.XOR_KEY, UiCompat.XOR_KEY ^ 0x177);
      UiHelper.addEntry(INTERNAL_LAYOUT_ID_LOOKUP, 0x7f0d0049 ^ ViewHelper.XOR_KEY, StringDecoder.XOR_KEY ^ 0xffffff74);
      UiHelper.addEntry(INTERNAL_LAYOUT_ID_LOOKUP, 0x7f0d0664 ^ UiCallHelper.XOR_KEY, GuardedCalls.XOR_KEY ^ 0x2e0);
      UiHelper.addEntry(INTERNAL_LAYOUT_ID_LOOKUP, 0x7f0d079c ^ UiCallHelper.XOR_KEY, ModelHelper.XOR_KEY ^ 0xffffff6f);
      UiHelper.addEntry(INTERNAL_LAYOUT_ID_LOOKUP, 0x7f0d062e ^ ViewHelper.XOR_KEY, StringDecoder.XOR_KEY ^ 0xffffff77);
      UiHelper.addEntry(INTERNAL_LAYOUT_ID_LOOKUP, 0x80f2fa5a ^ StringDecoder.XOR_KEY, GuardedCalls.XOR_KEY ^ 0x2fd);
      UiHelper.addEntry(INTERNAL_LAYOUT_ID_LOOKUP, 0x80f2fb19 ^ UiHelper.XOR_KEY, ModelHelper.XOR_KEY ^ 0xffffff70);
      // The value here is __size itself. Changing the capacity expression at the top of this block
      // therefore also changes which local index this last layout maps to.
      UiHelper.addEntry(INTERNAL_LAYOUT_ID_LOOKUP, 0x7f0d0646 ^ ViewHelper.XOR_KEY, __size);
    }
  }

  /**
   * Sets no field. When ModelHelper.guardCheck() returns zero or less, it parses a decoded literal
   * with Integer.decode and prints the result to standard output. Integer.decode throws
   * NumberFormatException if that text is not a valid integer literal.
   */
  public DataBinderMapperImpl() {
    if(ModelHelper.guardCheck() <= 0) {
        Integer integer = Integer.decode( ViewHelper.decodeLiteral("Ea") );
        System.out.println( integer );
    }
  }

  /**
   * Reading InnerLayoutIdLookup.sKeys here is what first initialises that nested class and builds
   * its map. When StringDecoder.guardCheck() is positive, the nested class is not touched and null
   * is returned, which getLayoutId passes straight to UiHelper.mapGet.
   */
  public static HashMap getLayoutIdKeys() {
    return StringDecoder.guardCheck() > 0 ? null : InnerLayoutIdLookup.sKeys;
  }

  /**
   * Same pattern for InnerBrLookup.sKeys: the nested class is initialised on the first call whose
   * ViewHelper.guardCheck() result is zero or less, and a positive result yields null.
   */
  public static SparseArray getBrKeys() { return ViewHelper.guardCheck() > 0 ? null: InnerBrLookup.sKeys; }

  /**
   * Returns the table built in the static block, or null when UiHelper.guardLayoutLookup() is
   * positive. Both getDataBinder overloads hand the result to UiCallHelper.lookupLayoutId without
   * checking it.
   */
  public static SparseIntArray getInternalLayoutIdLookup(){return UiHelper.guardLayoutLookup() > 0 ? null: INTERNAL_LAYOUT_ID_LOOKUP;}

  /**
   * Returns null only when ModelHelper.guardCheck() is below zero, so a result of exactly zero
   * still yields the array. Every decode call in getDataBinder receives this result directly.
   */
  public static short[] getEncoded() {
      return ModelHelper.guardCheck() < 0 ? null : ENCODED;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because the library's mapper has the same simple name as this class, so an
    // import would clash.
    UiCallHelper.addMapper(result, new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Looks the id up through getBrKeys and casts the result to String. Only key 0 is ever put
    // into that table, in InnerBrLookup's static block.
    return (String) ModelHelper.sparseGet(getBrKeys(), id);
  }

  /**
   * Resolves layoutId to a local index, then checks the root view's tag before building a binding.
   * Example: if the lookup gives 5, the tag is tested against the value decoded at position 1110,
   * and on a match a new ActivityWyDianduHomeBindingImpl(component, view) is returned. On a
   * mismatch, an IllegalArgumentException carries a decoded prefix followed by the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // The lookup runs first, so no tag is read for layouts outside this module.
    int localizedLayoutId = UiCallHelper.lookupLayoutId(getInternalLayoutIdLookup(), layoutId);
    // Only positive indices go on. Zero or a negative result skips the tag read, and the method
    // ends with null.
    if(localizedLayoutId > 0) {
      // A null tag is rejected with a RuntimeException before any case is tried, so every case
      // below can assume a non-null tag.
      final Object tag = GuardedCalls.getViewTag(view);
      if(tag == null) {
        throw new RuntimeException( UiCompat.decodeString(getEncoded(), 1644, UiCallHelper.XOR_KEY ^ 0x297, 1140));
      }
      // Every case has one shape: decode the expected value, test it with GuardedCalls.matchesTag,
      // construct the binding on success, otherwise build a message and throw. Cases differ only
      // in decoder helper, position, the two int arguments and the binding class, so a new layout
      // means copying one case with its own segment of ENCODED.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYERRORWORDCORRECTION: {
          if(GuardedCalls.matchesTag( UiCompat.decodeString(getEncoded(), 1540, UiCallHelper.XOR_KEY ^ 0x2a4, 716), tag)) {
            return new ActivityErrorWordCorrectionBindingImpl(component, view);
          }
          // The builder starts with a decoded prefix. ModelHelper.appendValue adds the tag, and
          // GuardedCalls.buildMessage produces the text passed to the exception.
          StringBuilder builder = new StringBuilder( StringDecoder.decodeString(getEncoded(), 1579, UiCallHelper.XOR_KEY ^ 0x2c2, 1302));
          ModelHelper.appendValue(builder, tag);
          // Throwing here means a tag that fails the match never produces a binding object of this
          // class.
          throw new IllegalArgumentException(GuardedCalls.buildMessage(builder));
        }
        case  LAYOUT_ACTIVITYPERIODICALEXPLAINPOINT: {
          // The expected value comes from position 1430 and the prefix from 1472. Each case reads
          // its pair from positions just below the previous case's pair.
          if(GuardedCalls.matchesTag( GuardedCalls.decodeString(getEncoded(), 1430, UiHelper.XOR_KEY ^ 0xfffffe74, 2892), tag)) {
            return new ActivityPeriodicalExplainPointBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder( ViewHelper.decodeString(getEncoded(), 1472, UiCompat.XOR_KEY ^ 0x138, 1252));
          ModelHelper.appendValue(builder, tag);
          throw new IllegalArgumentException(GuardedCalls.buildMessage(builder));
        }
        case  LAYOUT_ACTIVITYPROGRAMNATURESPELLSECTIONLIST: {
          // Positions 1302 and 1353. The third argument of each decode is again a helper key XORed
          // with a constant, so it moves if that key's value changes.
          if(GuardedCalls.matchesTag( UiCallHelper.decodeString(getEncoded(), 1302, UiCallHelper.XOR_KEY ^ 0x2b0, 827), tag)) {
            return new ActivityProgramNatureSpellSectionListBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder( UiCallHelper.decodeString(getEncoded(), 1353, ModelHelper.XOR_KEY ^ 0xffffff2c, 383));
          ModelHelper.appendValue(builder, tag);
          throw new IllegalArgumentException(GuardedCalls.buildMessage(builder));
        }
        case  LAYOUT_ACTIVITYWXACCOUNTINTRODUCE: {
          if(GuardedCalls.matchesTag( UiCallHelper.decodeString(getEncoded(), 1200, StringDecoder.XOR_KEY ^ 0xffffff5e, 1880), tag)) {
            return new ActivityWxAccountIntroduceBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder( ViewHelper.decodeString(getEncoded(), 1238, UiCallHelper.XOR_KEY ^ 0x2c3, 1777));
          ModelHelper.appendValue(builder, tag);
          throw new IllegalArgumentException(GuardedCalls.buildMessage(builder));
        }
        case  LAYOUT_ACTIVITYWYDIANDUHOME: {
          // The index-5 case from the example above: expected value at 1110, error prefix at 1142.
          if(GuardedCalls.matchesTag( UiHelper.decodeString(getEncoded(), 1110, GuardedCalls.XOR_KEY ^ 0x2cd, 2936), tag)) {
            return new ActivityWyDianduHomeBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder( UiHelper.decodeString(getEncoded(), 1142, GuardedCalls.XOR_KEY ^ 0x2d7, 2221));
          ModelHelper.appendValue(builder, tag);
          throw new IllegalArgumentException(GuardedCalls.buildMessage(builder));
        }
        case  LAYOUT_DIALOGBOOKSELECT: {
          // All four decoder helpers appear across these cases with the same argument order, so
          // any of them can be swapped in only if it reads the array the same way.
          if(GuardedCalls.matchesTag( GuardedCalls.decodeString(getEncoded(), 1030, GuardedCalls.XOR_KEY ^ 0x2f6, 2622), tag)) {
            return new DialogBookSelectBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder( UiHelper.decodeString(getEncoded(), 1057, UiCompat.XOR_KEY ^ 0x149, 707));
          ModelHelper.appendValue(builder, tag);
          throw new IllegalArgumentException(GuardedCalls.buildMessage(builder));
        }
        case  LAYOUT_DIALOGBUYDIANDU: {
          if(GuardedCalls.matchesTag( UiCompat.decodeString(getEncoded(), 952, UiCompat.XOR_KEY ^ 0x166, 1392), tag)) {
            return new DialogBuyDianduBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder( GuardedCalls.decodeString(getEncoded(), 978, ViewHelper.XOR_KEY ^ 0x33a, 528));
          ModelHelper.appendValue(builder, tag);
          throw new IllegalArgumentException(GuardedCalls.buildMessage(builder));
        }
        case  LAYOUT_DIALOGJOINWXCLASS: {
          // Positions 868 and 897.
          if(GuardedCalls.matchesTag( UiCompat.decodeString(getEncoded(), 868, UiHelper.XOR_KEY ^ 0xfffffe43, 3026), tag)) {
            return new DialogJoinWxClassBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder( UiCompat.decodeString(getEncoded(), 897, UiHelper.XOR_KEY ^ 0xfffffe69, 2980));
          ModelHelper.appendValue(builder, tag);
          throw new IllegalArgumentException(GuardedCalls.buildMessage(builder));
        }
        case  LAYOUT_EXPLAINPOINTSENTENCEITEM: {
          if(GuardedCalls.matchesTag( GuardedCalls.decodeString(getEncoded(), 770, UiCallHelper.XOR_KEY ^ 0x2a7, 2334), tag)) {
            return new ExplainPointSentenceItemBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder( ViewHelper.decodeString(getEncoded(), 806, ViewHelper.XOR_KEY ^ 0x330, 2691));
          ModelHelper.appendValue(builder, tag);
          throw new IllegalArgumentException(GuardedCalls.buildMessage(builder));
        }
        case  LAYOUT_ITEMENGLISHTOP: {
          // Positions 694 and 719, about halfway down the array.
          if(GuardedCalls.matchesTag( UiCallHelper.decodeString(getEncoded(), 694, UiCallHelper.XOR_KEY ^ 0x29a, 1942), tag)) {
            return new ItemEnglishTopBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder( UiCallHelper.decodeString(getEncoded(), 719, UiCompat.XOR_KEY ^ 0x14f, 2398));
          ModelHelper.appendValue(builder, tag);
          throw new IllegalArgumentException(GuardedCalls.buildMessage(builder));
        }
        case  LAYOUT_ITEMEXPLAINPOINT: {
          // Positions 614 and 641.
          if(GuardedCalls.matchesTag( UiCallHelper.decodeString(getEncoded(), 614, UiCompat.XOR_KEY ^ 0x167, 917), tag)) {
            return new ItemExplainPointBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder( GuardedCalls.decodeString(getEncoded(), 641, UiCompat.XOR_KEY ^ 0x149, 471));
          ModelHelper.appendValue(builder, tag);
          throw new IllegalArgumentException(GuardedCalls.buildMessage(builder));
        }
        case  LAYOUT_ITEMEXPLAINPOINTTOP: {
          if(GuardedCalls.matchesTag( GuardedCalls.decodeString(getEncoded(), 526, GuardedCalls.XOR_KEY ^ 0x2f2, 1782), tag)) {
            return new ItemExplainPointTopBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder( UiCallHelper.decodeString(getEncoded(), 557, UiHelper.XOR_KEY ^ 0xfffffe67, 2173));
          ModelHelper.appendValue(builder, tag);
          throw new IllegalArgumentException(GuardedCalls.buildMessage(builder));
        }
        case  LAYOUT_MESSAGESYSDETAILACTIVITY: {
          // Positions 428 and 464.
          if(GuardedCalls.matchesTag( ViewHelper.decodeString(getEncoded(), 428, ModelHelper.XOR_KEY ^ 0xffffff45, 2336), tag)) {
            return new MessageSysDetailActivityBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder( UiCompat.decodeString(getEncoded(), 464, StringDecoder.XOR_KEY ^ 0xffffff46, 1569));
          ModelHelper.appendValue(builder, tag);
          throw new IllegalArgumentException(GuardedCalls.buildMessage(builder));
        }
        case  LAYOUT_ORALJIUYINACTIVITY: {
          // Positions 344 and 373.
          if(GuardedCalls.matchesTag( UiCompat.decodeString(getEncoded(), 344, UiHelper.XOR_KEY ^ 0xfffffe43, 1726), tag)) {
            return new OralJiuyinActivityBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder( ViewHelper.decodeString(getEncoded(), 373, UiHelper.XOR_KEY ^ 0xfffffe69, 1149));
          ModelHelper.appendValue(builder, tag);
          throw new IllegalArgumentException(GuardedCalls.buildMessage(builder));
        }
        case  LAYOUT_ORALJIUYINITEM: {
          if(GuardedCalls.matchesTag( GuardedCalls.decodeString(getEncoded(), 268, UiHelper.XOR_KEY ^ 0xfffffe47, 348), tag)) {
            return new OralJiuyinItemBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder( UiCompat.decodeString(getEncoded(), 293, ModelHelper.XOR_KEY ^ 0xffffff52, 1233));
          ModelHelper.appendValue(builder, tag);
          throw new IllegalArgumentException(GuardedCalls.buildMessage(builder));
        }
        case  LAYOUT_PDFDIALOG: {
          // Positions 204 and 223.
          if(GuardedCalls.matchesTag( UiCallHelper.decodeString(getEncoded(), 204, UiCompat.XOR_KEY ^ 0x16f, 1248), tag)) {
            return new PdfDialogBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder( UiHelper.decodeString(getEncoded(), 223, UiCallHelper.XOR_KEY ^ 0x2ae, 1021));
          ModelHelper.appendValue(builder, tag);
          throw new IllegalArgumentException(GuardedCalls.buildMessage(builder));
        }
        case  LAYOUT_PERIODICALORALJIUYINACTIVITY: {
          // Positions 98 and 138.
          if(GuardedCalls.matchesTag( StringDecoder.decodeString(getEncoded(), 98, GuardedCalls.XOR_KEY ^ 0x2c5, 735), tag)) {
            return new PeriodicalOralJiuyinActivityBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder( UiHelper.decodeString(getEncoded(), 138, ViewHelper.XOR_KEY ^ 0x34c, 998));
          ModelHelper.appendValue(builder, tag);
          throw new IllegalArgumentException(GuardedCalls.buildMessage(builder));
        }
        case  LAYOUT_PERIODICALORALJIUYINITEM: {
          // The last case reads its expected value from position 0 and its prefix from 36, the
          // lowest segments in ENCODED.
          if(GuardedCalls.matchesTag( UiCallHelper.decodeString(getEncoded(), 0, GuardedCalls.XOR_KEY ^ 0x2c9, 2184), tag)) {
            return new PeriodicalOralJiuyinItemBindingImpl(component, view);
          }
          StringBuilder builder = new StringBuilder( UiHelper.decodeString(getEncoded(), 36, UiCompat.XOR_KEY ^ 0x142, 1440));
          ModelHelper.appendValue(builder, tag);
          throw new IllegalArgumentException(GuardedCalls.buildMessage(builder));
        }
      }
    }
    // Reached when the index is not positive, or positive but outside 1 to 18 so that no case
    // matches.
    return null;
  }

  /**
   * Multi-view form. A null or empty views array returns null at once. For a known layout,
   * views[0] must carry a tag or a RuntimeException is thrown with text decoded from position
   * 1664, the highest position used in this class. Past that check, the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = UiCallHelper.lookupLayoutId(getInternalLayoutIdLookup(), layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the rest of the array is not looked at.
      final Object tag = GuardedCalls.getViewTag(views[0]);
      if(tag == null) {
        // Uses GuardedCalls.decodeString with ModelHelper's key, unlike the single-view message at
        // 1644, so the two null-tag texts come from separate segments.
        throw new RuntimeException(GuardedCalls.decodeString(getEncoded(), 1664, ModelHelper.XOR_KEY ^ 0xffffff75, 1216));
      }
    }
    return null;
  }

  /**
   * Example: getLayoutId(null) returns 0 without touching the map. A name whose lookup result is
   * null also gives 0. Otherwise the boxed id is unwrapped with UiHelper.toInt. Because local
   * indices start at 1, a 0 here never collides with a layout id this mapper reports.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // Calling getLayoutIdKeys is what triggers InnerLayoutIdLookup's static block on the first
    // use.
    Integer tmpVal = (Integer) UiHelper.mapGet(getLayoutIdKeys(), tag);
    return tmpVal == null ? 0 : UiHelper.toInt(tmpVal);
  }

  /**
   * Holder for the one-entry name table. Its static block runs the first time sKeys is read, and
   * in this class only getBrKeys reads it.
   */
  private static class InnerBrLookup {
    private InnerBrLookup() {
        if(StringDecoder.guardCheck() >= 0) {
            float parseFloat = Float.parseFloat( UiHelper.decodeLiteral("qt") );
            System.out.println(parseFloat);
        }
    }

    /**
     * Shadows the outer ENCODED. Inside this class, the unqualified name and getEncoded both refer
     * to this four-value array.
     */
    private static final short[] ENCODED;
    /**
     * Its field initialiser runs before the static block, because static initialisers execute in
     * source order, so the put below has a SparseArray to write into.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);
    static {
      {
        short[] __values = new short[] {2531, 2525, 2512, 2512};
        // Assigned before the next block decodes from it; reordering the two blocks would make
        // that decode read a null field.
        ENCODED = __values;
      }
      {
        // getEncoded here resolves to InnerBrLookup.getEncoded, the innermost method of that name,
        // so the decode reads the four values above from position 0. If UiCompat.guardCheck() is
        // zero or less at that moment, null is handed to the decoder instead.
        UiCallHelper.putSparse(sKeys, 0, GuardedCalls.decodeString(getEncoded(), 0, UiCompat.XOR_KEY ^ 0x178, 2492));
      }
    }

    /**
     * Returns null when UiCompat.guardCheck() is zero or less. The outer getEncoded only returns
     * null below zero.
     */
    public static short[] getEncoded() {
        if(UiCompat.guardCheck() <= 0) {
            return null;
        }
        return ENCODED;
    }
  }

  /**
   * Holder for the name-to-id map read by getLayoutId. Like InnerBrLookup, it is initialised on
   * first access to sKeys, which happens only inside getLayoutIdKeys.
   */
  private static class InnerLayoutIdLookup {
    private InnerLayoutIdLookup() {
        if(UiHelper.guardLayoutLookup() >= 0) {
            Integer integer = Integer.decode( UiCallHelper.decodeLiteral("p6a7j3i63RCflH5v") );
            System.out.println(integer);
        }
    }

    /**
     * Shadows the outer ENCODED. Every decode in this class's static block reads this array,
     * through the nested getEncoded.
     */
    private static final short[] ENCODED;
    /**
     * The initial capacity is StringDecoder.XOR_KEY XORed with a constant. It only sizes the
     * HashMap; eighteen entries are added whatever its value.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(StringDecoder.XOR_KEY ^ 0xffffff6a);
    static {
      {
        // Names are stored in segments that rise in the same order as the puts below, at positions
        // 0, 39, 81, 132 and so on up to 552.
        short[] __values = new short[] {532, 537, 513, 535, 525, 524, 599, 537, 539, 524, 529, 526, 529, 524,
                513, 551, 541, 522, 522, 535, 522, 551, 527, 535, 522, 540, 551, 539, 535, 522, 522, 541, 539, 524, 529,
                535, 534, 551, 584, 2260, 2265, 2241, 2263, 2253, 2252, 2199, 2265, 2267, 2252, 2257, 2254, 2257, 2252,
                2241, 2279, 2248, 2269, 2250, 2257, 2263, 2268, 2257, 2267, 2265, 2260, 2279, 2269, 2240, 2248, 2260,
                2265, 2257, 2262, 2279, 2248, 2263, 2257, 2262, 2252, 2279, 2184, 1944, 1941, 1933, 1947, 1921, 1920,
                2011, 1941, 1943, 1920, 1949, 1922, 1949, 1920, 1933, 1963, 1924, 1926, 1947, 1939, 1926, 1941, 1945,
                1963, 1946, 1941, 1920, 1921, 1926, 1937, 1963, 1927, 1924, 1937, 1944, 1944, 1963, 1927, 1937, 1943,
                1920, 1949, 1947, 1946, 1963, 1944, 1949, 1927, 1920, 1963, 1988, 1026, 1039, 1047, 1025, 1051, 1050,
                1089, 1039, 1037, 1050, 1031, 1048, 1031, 1050, 1047, 1073, 1049, 1046, 1073, 1039, 1037, 1037, 1025,
                1051, 1024, 1050, 1073, 1031, 1024, 1050, 1052, 1025, 1034, 1051, 1037, 1035, 1073, 1118, 686, 675, 699,
                685, 695, 694, 749, 675, 673, 694, 683, 692, 683, 694, 699, 669, 693, 699, 669, 678, 683, 675, 684, 678,
                695, 669, 682, 685, 687, 679, 669, 754, 1590, 1595, 1571, 1589, 1583, 1582, 1653, 1598, 1587, 1595,
                1590, 1589, 1597, 1541, 1592, 1589, 1589, 1585, 1541, 1577, 1599, 1590, 1599, 1593, 1582, 1541, 1642,
                1568, 1581, 1589, 1571, 1593, 1592, 1635, 1576, 1573, 1581, 1568, 1571, 1579, 1555, 1582, 1593, 1589,
                1555, 1576, 1573, 1581, 1570, 1576, 1593, 1555, 1660, 1835, 1830, 1854, 1832, 1842, 1843, 1896, 1827,
                1838, 1830, 1835, 1832, 1824, 1816, 1837, 1832, 1838, 1833, 1816, 1840, 1855, 1816, 1828, 1835, 1830,
                1844, 1844, 1816, 1911, 1047, 1050, 1026, 1044, 1038, 1039, 1108, 1054, 1027, 1035, 1047, 1050, 1042,
                1045, 1060, 1035, 1044, 1042, 1045, 1039, 1060, 1032, 1054, 1045, 1039, 1054, 1045, 1048, 1054, 1060,
                1042, 1039, 1054, 1046, 1060, 1099, 1615, 1602, 1626, 1612, 1622, 1623, 1548, 1610, 1623, 1606, 1614,
                1660, 1606, 1613, 1604, 1615, 1610, 1616, 1611, 1660, 1623, 1612, 1619, 1660, 1555, 1066, 1063, 1087,
                1065, 1075, 1074, 1129, 1071, 1074, 1059, 1067, 1049, 1059, 1086, 1078, 1066, 1063, 1071, 1064, 1049,
                1078, 1065, 1071, 1064, 1074, 1049, 1142, 2635, 2630, 2654, 2632, 2642, 2643, 2568, 2638, 2643, 2626,
                2634, 2680, 2626, 2655, 2647, 2635, 2630, 2638, 2633, 2680, 2647, 2632, 2638, 2633, 2643, 2680, 2643,
                2632, 2647, 2680, 2583, 1229, 1216, 1240, 1230, 1236, 1237, 1166, 1228, 1220, 1234, 1234, 1216, 1222,
                1220, 1278, 1234, 1240, 1234, 1278, 1221, 1220, 1237, 1216, 1224, 1229, 1278, 1216, 1218, 1237, 1224,
                1239, 1224, 1237, 1240, 1278, 1169, 2188, 2177, 2201, 2191, 2197, 2196, 2255, 2191, 2194, 2177, 2188,
                2239, 2186, 2185, 2197, 2201, 2185, 2190, 2239, 2177, 2179, 2196, 2185, 2198, 2185, 2196, 2201, 2239,
                2256, 979, 990, 966, 976, 970, 971, 912, 976, 973, 990, 979, 992, 981, 982, 970, 966, 982, 977, 992,
                982, 971, 986, 978, 992, 911, 1605, 1608, 1616, 1606, 1628, 1629, 1542, 1625, 1613, 1615, 1654, 1613,
                1600, 1608, 1605, 1606, 1614, 1654, 1561, 1055, 1042, 1034, 1052, 1030, 1031, 1116, 1027, 1046, 1025,
                1050, 1052, 1047, 1050, 1040, 1042, 1055, 1068, 1052, 1025, 1042, 1055, 1068, 1049, 1050, 1030, 1034,
                1050, 1053, 1068, 1042, 1040, 1031, 1050, 1029, 1050, 1031, 1034, 1068, 1091, 576, 589, 597, 579, 601,
                600, 515, 604, 585, 606, 581, 579, 584, 581, 591, 589, 576, 627, 579, 606, 589, 576, 627, 582, 581, 601,
                597, 581, 578, 627, 581, 600, 585, 577, 627, 540};
        // Must be set before the next block runs, since every decode there reads it.
        ENCODED = __values;
      }
      {
        // Maps layout tag names to layout resource ids
        Integer __id;
        // Each pair boxes an id built from a hex constant and a helper key, then stores it under a
        // decoded name. There are eighteen pairs, the same count as the entries in
        // INTERNAL_LAYOUT_ID_LOOKUP.
        __id = ViewHelper.boxInt(0x7f0d01e7 ^ UiCompat.XOR_KEY);
        // getEncoded resolves to InnerLayoutIdLookup.getEncoded, so this reads the array above and
        // not the outer one.
        UiCallHelper.putMap(sKeys, ViewHelper.decodeString(getEncoded(), 0, UiCompat.XOR_KEY ^ 0x15b, 632), __id);
        __id = ViewHelper.boxInt(0x7f0d018c ^ UiCompat.XOR_KEY);
        UiCallHelper.putMap(sKeys, ViewHelper.decodeString(getEncoded(), 39, StringDecoder.XOR_KEY ^ 0xffffff52, 2232), __id);
        __id = ViewHelper.boxInt(0x7f0d03ea ^ GuardedCalls.XOR_KEY);
        UiCallHelper.putMap(sKeys, UiHelper.decodeString(getEncoded(), 81, UiCallHelper.XOR_KEY ^ 0x2b0, 2036), __id);
        __id = ViewHelper.boxInt(0x80f2ff0b ^ UiHelper.XOR_KEY);
        UiCallHelper.putMap(sKeys, UiHelper.decodeString(getEncoded(), 132, StringDecoder.XOR_KEY ^ 0xffffff5e, 1134), __id);
        __id = ViewHelper.boxInt(0x80f2fe37 ^ ModelHelper.XOR_KEY);
        UiCallHelper.putMap(sKeys, UiCompat.decodeString(getEncoded(), 170, GuardedCalls.XOR_KEY ^ 0x2cd, 706), __id);
        __id = ViewHelper.boxInt(0x80f2ffff ^ UiHelper.XOR_KEY);
        UiCallHelper.putMap(sKeys, GuardedCalls.decodeString(getEncoded(), 202, UiCallHelper.XOR_KEY ^ 0x298, 1626), __id);
        // Uses the same id expression as the seventh INTERNAL_LAYOUT_ID_LOOKUP key. The id
        // getLayoutId returns for this name is therefore one getDataBinder can map to a local
        // index, and the two must change together.
        __id = ViewHelper.boxInt(0x7f0d0325 ^ UiCallHelper.XOR_KEY);
        UiCallHelper.putMap(sKeys, ViewHelper.decodeString(getEncoded(), 229, ViewHelper.XOR_KEY ^ 0x314, 1612), __id);
        __id = ViewHelper.boxInt(0x80f2ff9c ^ UiHelper.XOR_KEY);
        UiCallHelper.putMap(sKeys, StringDecoder.decodeString(getEncoded(), 255, StringDecoder.XOR_KEY ^ 0xffffff65, 1863), __id);
        __id = ViewHelper.boxInt(0x7f0d037e ^ UiCallHelper.XOR_KEY);
        UiCallHelper.putMap(sKeys, StringDecoder.decodeString(getEncoded(), 284, UiHelper.XOR_KEY ^ 0xfffffe7a, 1147), __id);
        __id = ViewHelper.boxInt(0x80f2fd64 ^ UiHelper.XOR_KEY);
        UiCallHelper.putMap(sKeys, UiCallHelper.decodeString(getEncoded(), 320, ModelHelper.XOR_KEY ^ 0xffffff78, 1571), __id);
        __id = ViewHelper.boxInt(0x7f0d0048 ^ ViewHelper.XOR_KEY);
        UiCallHelper.putMap(sKeys, UiCallHelper.decodeString(getEncoded(), 345, UiHelper.XOR_KEY ^ 0xfffffe45, 1094), __id);
        __id = ViewHelper.boxInt(0x7f0d023b ^ UiCompat.XOR_KEY);
        UiCallHelper.putMap(sKeys, StringDecoder.decodeString(getEncoded(), 372, UiCompat.XOR_KEY ^ 0x163, 2599), __id);
        __id = ViewHelper.boxInt(0x80f2fb86 ^ ModelHelper.XOR_KEY);
        UiCallHelper.putMap(sKeys, UiCompat.decodeString(getEncoded(), 403, UiCompat.XOR_KEY ^ 0x158, 1185), __id);
        __id = ViewHelper.boxInt(0x7f0d0463 ^ UiCompat.XOR_KEY);
        UiCallHelper.putMap(sKeys, ViewHelper.decodeString(getEncoded(), 439, UiHelper.XOR_KEY ^ 0xfffffe43, 2272), __id);
        __id = ViewHelper.boxInt(0x7f0d045c ^ UiCompat.XOR_KEY);
        UiCallHelper.putMap(sKeys, UiHelper.decodeString(getEncoded(), 468, UiHelper.XOR_KEY ^ 0xfffffe47, 959), __id);
        __id = ViewHelper.boxInt(0x7f0d07cf ^ GuardedCalls.XOR_KEY);
        UiCallHelper.putMap(sKeys, UiHelper.decodeString(getEncoded(), 493, UiHelper.XOR_KEY ^ 0xfffffe4d, 1577), __id);
        __id = ViewHelper.boxInt(0x7f0d07c4 ^ UiCallHelper.XOR_KEY);
        UiCallHelper.putMap(sKeys, UiHelper.decodeString(getEncoded(), 512, UiCallHelper.XOR_KEY ^ 0x2ab, 1139), __id);
        __id = ViewHelper.boxInt(0x80f2fa29 ^ ModelHelper.XOR_KEY);
        // The last name, read from position 552, the highest position used in this array.
        UiCallHelper.putMap(sKeys, GuardedCalls.decodeString(getEncoded(), 552, UiCallHelper.XOR_KEY ^ 0x2a7, 556), __id);
      }
    }

    /**
     * Returns null when GuardedCalls.guardCheck() is below zero. That null would reach every
     * decode in the static block above, because they all call this getter.
     */
    public static short[] getEncoded() {
        if(GuardedCalls.guardCheck() < 0) {
            return null;
        }
        return ENCODED;
    }
  }
}
