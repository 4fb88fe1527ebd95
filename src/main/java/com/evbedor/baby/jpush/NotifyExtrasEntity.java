/*
 * Data holder for notification extras: a url and an activity uri.
 */
package com.evbedor.baby.jpush;

public class NotifyExtrasEntity {
    public String url;
    public String uri_activity;

}
