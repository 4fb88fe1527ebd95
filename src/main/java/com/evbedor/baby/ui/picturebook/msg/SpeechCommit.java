/*
 * Has no fields, so only its type carries meaning.
 */
package com.evbedor.baby.ui.picturebook.msg;

public class SpeechCommit {
}
