package com.evbedor.baby;

/**
 * Captured values of a lambda in StudyReportWebActivity; the guard helpers read them.
 */
public final class StudyReportWebActivity$$ExternalSyntheticLambda0 {
    public final StudyReportWebActivity f$0;

    public StudyReportWebActivity$$ExternalSyntheticLambda0(StudyReportWebActivity p0) {
        f$0 = p0;
    }
}
