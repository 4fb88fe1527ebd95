package com.evbedor.baby;

/**
 * Captured values of a lambda in StudyReportWebActivity; the guard helpers read them.
 */
public final class StudyReportWebActivity$$ExternalSyntheticLambda10 {
    public final StudyReportWebActivity f$0;
    public final String f$1;

    public StudyReportWebActivity$$ExternalSyntheticLambda10(StudyReportWebActivity p0, String p1) {
        f$0 = p0;
        f$1 = p1;
    }
}
