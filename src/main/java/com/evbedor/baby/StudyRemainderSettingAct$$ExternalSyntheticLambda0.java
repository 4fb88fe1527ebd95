package com.evbedor.baby;

/**
 * Captured values of a lambda in StudyRemainderSettingAct; the guard helpers read them.
 */
public final class StudyRemainderSettingAct$$ExternalSyntheticLambda0 {
    public final StudyRemainderSettingAct f$0;

    public StudyRemainderSettingAct$$ExternalSyntheticLambda0(StudyRemainderSettingAct p0) {
        f$0 = p0;
    }
}
