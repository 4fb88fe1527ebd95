package com.evbedor.baby.ui.phonetic.fragment;

import com.evbedor.baby.ui.phonetic.entity.PhoneticDetailEntity;

/**
 * Second page of a two-sound lesson: the words of each of the two sounds, grouped under it, as the
 * word-group page shows them.
 */
public class PhoneticExamDouble2Fragment extends PhoneticExam4Fragment {

    public static PhoneticExamDouble2Fragment getInstance(PhoneticDetailEntity phoneticDetailEntity) {
        PhoneticExamDouble2Fragment fragment = new PhoneticExamDouble2Fragment();
        fragment.phoneticDetailEntity = phoneticDetailEntity;
        return fragment;
    }
}
