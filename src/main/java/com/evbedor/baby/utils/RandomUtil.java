/*
 * Random helpers for ordering and picking integers. getIntervalRandom draws from an inclusive
 * range and drives the in-block swaps of getSequence, which permutes 0..length-1 only within
 * consecutive blocks. shufflePacket does the same block-wise shuffle for any list in place.
 * randomSet draws distinct values from a seeded Random, so a fixed seed repeats its output.
 */
package com.evbedor.baby.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 随机数工具
 */

public class RandomUtil {
    /**
     * 返回区间内的随机数
     */
    public static int getIntervalRandom(int min, int max) {
        // Both ends are included: for min 3, max 5 the product spans [0, 3), adding 3 gives [3,
        // 6), and the cast truncates to 3, 4 or 5.
        return (int) (Math.random() * (max - min + 1) + min);
    }

    public static int[] getSequence(int length, int group) {
        int[] sequence = new int[length];
        for (int index = 0; index < sequence.length; index++) {
            sequence[index] = index;
        }

        // Example: length 10 with group 4 gives quotient 2 and remainder 2, so three blocks are
        // needed.
        int quotient = length / group;
        int remainder = length % group;

        int configLenth = (remainder == 0) ? (quotient) : (quotient + 1);

        // 每组的索引开始位置
        int[] startIndex = new int[configLenth];

        // 每组的索引结束位置
        int[] endIndex = new int[configLenth];

        // For that example starts become 0, 4, 8 and exclusive ends 4, 8, 12; the last end is then
        // clamped to length, giving 10.
        for (int index = 0, start = 0, end = group; index < configLenth; index++) {
            startIndex[index] = start;
            start += group;

            endIndex[index] = end;
            end += group;
        }

        if (remainder != 0) {
            endIndex[configLenth - 1] = length;
        }

        // randomSequence
        for (int groupIndex = 0; groupIndex < configLenth; groupIndex++) {
            // 每组的随机数 起止位置
            int startRandom = startIndex[groupIndex];
            int endRandom = endIndex[groupIndex] - 1;

            // Each position in a block swaps with a random position of the same block, so values
            // never leave their block: 0..3 stay in the first four slots.
            for (int index = startIndex[groupIndex]; index < endIndex[groupIndex]; index++) {
                int randomStr = RandomUtil.getIntervalRandom(startRandom, endRandom);
                int key = sequence[index];
                sequence[index] = sequence[randomStr];
                sequence[randomStr] = key;
            }
        }

        return sequence;
    }

    /**
     * 生成一个随机的集合
     *
     * @param size 需要生成的随机数个数
     * @param max 上限（不含）
     * @param irregularity 不规则值，不规则数不会出现在结果中
     */
    public static Integer[] randomSet(int size, int max, int irregularity) {
        return randomSet(size, max, irregularity, System.currentTimeMillis());
    }

    /**
     * 生成一个随机的集合
     *
     * @param size 需要生成的随机数个数
     * @param max 上限（不含）
     * @param irregularity 不规则值，不规则数不会出现在结果中
     * @param seed 种子
     */
    public static Integer[] randomSet(int size, int max, int irregularity, long seed) {
        if (size < 1) {
            throw new RuntimeException("需要生成的随机数个数不能小于1");
        }

        // 排除值落在取值范围内时，可选的数少一个
        int available = (irregularity >= 0 && irregularity < max) ? max - 1 : max;
        if (size > available) {
            throw new RuntimeException("有无限循环风险，例如：total = 1，max = 1 ， excludePosition = 0");
        }

        Random random = new Random(seed);
        Set<Integer> result = new HashSet<>();
        int temp;
        // Draws repeat until enough distinct values are collected; the size check above ensures
        // enough candidates exist, so the loop can finish.
        do {
            temp = random.nextInt(max);
            if (temp != irregularity) {
                result.add(temp);
            }
        } while (result.size() < size);

        // Element order follows HashSet iteration, not the order of the draws.
        return result.toArray(new Integer[size]);
    }

    /**
     * 按分量分组，每组内部打乱
     *
     * @param list 数据源，Example：[0,1,2,3,4,5,6,7,8,9]
     * @param packet 分量，Example：2
     * 乱序结果可能有：[0,1,2,3,4,5,6,7,8,9]，[1,0,2,3,5,4,6,7,9,8]，[0,1,3,2,4,5,7,6,8,9]
     */
    public static <T> void shufflePacket(List<T> list, int packet) {
        if (null == list || list.isEmpty()) {
            return;
        }
        // 逻辑：每packet个元素对应一个集合
        ArrayList<ArrayList<T>> arrayLists = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Element i joins block i / packet, so five elements with packet 2 form blocks of
            // indices [0,1], [2,3] and [4]; the last block may be short.
            int index = i / packet;
            if (arrayLists.size() <= index) {
                ArrayList<T> mArrayList = new ArrayList<>();
                mArrayList.add(list.get(i));
                arrayLists.add(mArrayList);
            } else {
                ArrayList<T> cArrayList = arrayLists.get(index);
                cArrayList.add(list.get(i));
            }
        }

        // 对所有集合中数据进行打乱 并 填充到最后集合中
        list.clear();
        for (ArrayList<T> aList : arrayLists) {
            Collections.shuffle(aList);
            list.addAll(aList);
        }
    }
}
