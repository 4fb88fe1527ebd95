/*
 * Lazily created singleton that has no state and no behaviour beyond returning its one instance.
 */
package com.evbedor.baby.yuwen.dictation.manager;

public class DictationPracticeHelper {

    private DictationPracticeHelper() {
    }

    private static class SingleTon {
        private static final DictationPracticeHelper MINSTANCE = new DictationPracticeHelper();
    }

    public static DictationPracticeHelper getInstance() {
        return SingleTon.MINSTANCE;
    }
}
