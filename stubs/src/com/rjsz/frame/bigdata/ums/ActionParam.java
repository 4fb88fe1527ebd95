// Stand-in for the PEP reader's UMS ActionParam (one analytics event).
package com.rjsz.frame.bigdata.ums;

public class ActionParam {
    public String action_type;
    public String action_title;
    public String group_type;
    public String passive_type;
}
