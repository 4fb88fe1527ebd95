// Stand-in for thoughtbot expandable-recycler-view (not on Maven Central): a tap on a group header; true when it expanded the group.
package com.thoughtbot.expandablerecyclerview.listeners;

public interface OnGroupClickListener {
    boolean onGroupClick(int flatPos);
}
