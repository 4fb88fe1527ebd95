// Stand-in for the PEP reader's UmsAgent analytics: records nothing and sends nothing.
package com.rjsz.frame.bigdata.ums;

public class UmsAgent {
    public static void onParamEventSyn(ActionParam param) {
    }
}
