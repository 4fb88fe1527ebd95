/*
 * Empty EventBus event that makes ExtractWordDialog re-read its word's saved state.
 */
package com.evbedor.baby.ui.word.dialog;

public class WordDialogMsg {
}
