package com.evbedor.baby;

/**
 * Captured values of a lambda in StudyReportWebActivity; the guard helpers read them.
 */
public final class StudyReportWebActivity$$ExternalSyntheticLambda11 {
    public final StudyReportWebActivity f$0;

    public StudyReportWebActivity$$ExternalSyntheticLambda11(StudyReportWebActivity p0) {
        f$0 = p0;
    }
}
