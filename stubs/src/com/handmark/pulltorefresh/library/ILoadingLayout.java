// Stand-in for Android-PullToRefresh (handmark; not on Maven Central): the labels of the pull indicators.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);
}
