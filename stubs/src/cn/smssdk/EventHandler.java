// Stand-in for Mob SMSSDK's EventHandler (the result callback of an SMS request).
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
