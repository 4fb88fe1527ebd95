// Stand-in for AgentWeb (com.just.agentweb; not on Maven Central): pauses, resumes and destroys the page's WebView with its host.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
