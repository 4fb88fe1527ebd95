/*
 * Lets an item report a module type int, using the three codes declared here.
 */
package com.evbedor.baby.ui.boutique.entity;

public interface T5ModuleBaseEntity {
    int T5_TITLE = 10001;
    int T5_CONTENT_LEFT = 10002;
    int T5_CONTENT_RIGHT = 10003;

    int getModuleType();
}
