/*
 * Two int codes that mark an item as a subject (1) or a result (2), so callers can switch on an
 * item's kind.
 */
package com.evbedor.baby.ui.book.readingtrain.entity;

public interface SubjectType {
    int EXAMPLE_TYPE_SUBJECT = 1;
    int EXAMPLE_TYPE_RESULT = 2;
}
