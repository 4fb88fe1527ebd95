package com.evbedor.baby;

/**
 * Captured values of a lambda in StudyRemainderSettingAct; the guard helpers read them.
 */
public final class StudyRemainderSettingAct$$ExternalSyntheticLambda3 {
    public final StudyRemainderSettingAct f$0;

    public StudyRemainderSettingAct$$ExternalSyntheticLambda3(StudyRemainderSettingAct p0) {
        f$0 = p0;
    }
}
