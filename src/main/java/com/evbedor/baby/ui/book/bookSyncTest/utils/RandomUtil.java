/*
 * Builds index arrays of length size: either a seeded shuffle of 0 to size-1, or those indexes in
 * plain order.
 */
package com.evbedor.baby.ui.book.bookSyncTest.utils;

import java.util.Random;

public class RandomUtil {

    /**
     * Draws from a Random seeded with seed and redraws any value already placed, so the same seed
     * and size always give the same permutation; a size of 0 returns an empty array.
     */
    public static int[]  getRandomIndex(int seed,int size) {
        Random r = new Random(seed);
        int[] nNumArru = new int[size];
        int nRand = 0;
        for (int i = 0; i < nNumArru.length; i++) {
            nRand = r.nextInt(size);
            boolean bHave = false;
            for (int j = 0; j < i; j++) {
                if (nNumArru[j] == nRand) {
                    bHave = true;
                    break;
                }
            }
            if (bHave == true) {
                i--;
            } else {
                nNumArru[i] = nRand;
            }
        }
        return nNumArru;
    }

    public static int[] getIndex(int size){
        int[] nNumArru = new int[size];
        for (int i = 0; i < nNumArru.length; i++) {
            nNumArru[i] = i;
        }
        return nNumArru;
    }
}
