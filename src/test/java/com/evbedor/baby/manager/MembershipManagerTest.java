/*
 * Feeds MembershipManager successive MembershipEntity snapshots and checks what it reports after
 * each: a single-subject membership, an all-subject one, and the reset.
 */
package com.evbedor.baby.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evbedor.baby.entity.MembershipEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MembershipManagerTest {

    @Test
    public void subjectMembershipFollowsTheServer() {
        MembershipManager manager = MembershipManager.getInstance();
        MembershipEntity english = new MembershipEntity();
        english.enIsVip = 1;
        english.enEndTime = 1_900_000_000L;
        manager.updateInfo(english);
        assertTrue(manager.isMembership());
        // Only the en fields are set, so isMembership(1) holds while 2 and 4 do not.
        assertTrue(manager.isMembership(1));
        assertFalse(manager.isMembership(2));
        assertFalse(manager.isMembership(4));
        assertEquals(1_900_000_000L, manager.getMaxEndTime());

        MembershipEntity all = new MembershipEntity();
        all.isVip = 1;
        all.endTime = -1;
        manager.updateInfo(all);
        assertTrue(manager.isMembership(4));
        // getMaxEndTime returns -1 even though 1_900_000_000 was seen before, so each updateInfo
        // replaces the earlier figures instead of keeping the largest.
        assertEquals(-1, manager.getMaxEndTime());

        // A failed check falls back to no membership.
        manager.defaultStatus();
        assertFalse(manager.isMembership());
        assertFalse(manager.isMembership(1));
    }
}
