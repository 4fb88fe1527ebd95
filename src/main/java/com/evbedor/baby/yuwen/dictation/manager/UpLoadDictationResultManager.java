/*
 * Declares a type with no fields or methods.
 */
package com.evbedor.baby.yuwen.dictation.manager;

public class UpLoadDictationResultManager {
}
